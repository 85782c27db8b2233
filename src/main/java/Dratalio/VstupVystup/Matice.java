/*
 * Converts graphs to and from a text file holding an n × n weight matrix, and renders int or
 * double matrices as aligned text tables. nacti reads the vertex count and the "N"/"O" type line,
 * then hands the open reader to nactiNeorientovany or nactiOrientovany. Those read one matrix row
 * per line and add an edge for each entry that is neither 0 nor ∞. uloz writes the same layout
 * from the double[][] that Floyd.vyrvorMaticiDelek returns, so its output can be read back by
 * nacti. The two vypisMatici overloads are independent of the file code and only build strings.
 */
package Dratalio.VstupVystup;

import Dratalio.GrafoveDratalio.Floyd;

import RenteRix.Hrana;
import RenteRix.IGraf;
import RenteRix.IHrana;
import RenteRix.IVrchol;
import RenteRix.NeorientovanyGraf;
import RenteRix.OrientovanyGraf;
import RenteRix.Vrchol;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Matice
{

    int[][] matice;
    boolean orientovany;

    /**
     * The first index is sized by sirka and the second by vyska, so an element is addressed as
     * matice[x][y].
     */
    public Matice(int sirka, int vyska, boolean jeOrientovany)
    {
        matice = new int[sirka][vyska];
        orientovany = jeOrientovany;
    }

    /**
     * The given array reference is stored directly, so later changes to that array are seen
     * through this object.
     */
    public Matice(int[][] matice, boolean jeOrientovany)
    {
        this.matice = matice;
        orientovany = jeOrientovany;
    }

    /**
     * Builds the whole table as one string: a header row of column indices, a separator row, one
     * row per matrix row, and a trailing blank line. Every cell is right-aligned to spaceSize
     * characters. Column indices are counted from the number of rows, so the layout only lines up
     * for square matrices.
     */
    public static String vypisMatici(int[][] matice, int spaceSize)
    {
        String size = Integer.toString(spaceSize);
        String vypis = "";
        // Turns spaceSize into a format prefix, so 3 gives "%3" and cells become "%3s" or "%3d".
        size = '%' + size;
        vypis += String.format(size + "s", "*");
        vypis += String.format(size + "s", "|");
        int value = 0;
        for (int[] i : matice)
        {
            vypis += String.format(size + "d", value);
            value++;

        }
        vypis += String.format("\n");
        // Writes matice.length + 1 cells, with "+" in the second one under the "|" column, and
        // then one more "-". For a 2 × 2 matrix with spaceSize 3 this gives "  -  +  -  -", one
        // cell under each of "*", "|", "0" and "1".
        for (int i = 0; i <= matice.length; i++)
        {
            if (i == 1)
                vypis += String.format(size + "s", "+");
            else
                vypis += String.format(size + "s", "-");
        }
        vypis += String.format(size + "s", "-");
        
        
        vypis += String.format("\n");
        
        value = 0;
        for (int[] i : matice)
        {
            vypis += String.format(size + "d", value);
            vypis += String.format(size + "s", "|");
            value++;
            for (int j : i)
            {
                // Integer.MAX_VALUE marks a missing value and is printed as the ∞ character
                // instead of the number.
                if(j != Integer.MAX_VALUE)
                    vypis += String.format(size + "d", j);
                else
                    vypis += String.format(size + "c", '\u221E');
            }
            vypis += String.format(size + "s", "|");
            vypis += String.format("\n");
        }
        vypis += String.format("\n");
        return vypis;
    }
    
    /**
     * Same layout as the int version, but values are printed through "%s", which uses Double's own
     * text such as "2.5", and Double.MAX_VALUE is shown as ∞. Row and column indices stay int and
     * still use "%d".
     */
    public static String vypisMatici(double[][] matice, int spaceSize)
    {
        String size = Integer.toString(spaceSize);
        String vypis = "";
        size = '%' + size;
        vypis += String.format(size + "s", "*");
        vypis += String.format(size + "s", "|");
        int value = 0;
        for (double[] i : matice)
        {
            vypis += String.format(size + "d", value);
            value++;

        }
        vypis += String.format("\n");
        for (int i = 0; i <= matice.length; i++)
        {
            if (i == 1)
                vypis += String.format(size + "s", "+");
            else
                vypis += String.format(size + "s", "-");
        }
        vypis += String.format(size + "s", "-");
        
        
        vypis += String.format("\n");
        
        value = 0;
        for (double[] i : matice)
        {
            vypis += String.format(size + "d", value);
            vypis += String.format(size + "s", "|");
            value++;
            for (double j : i)
            {
                if(j != Double.MAX_VALUE)
                    vypis += String.format(size + "s", j);
                else
                    vypis += String.format(size + "c", '\u221E');
            }
            vypis += String.format(size + "s", "|");
            vypis += String.format("\n");
        }
        vypis += String.format("\n");
        return vypis;
    }

    /**
     * Načte graf ze zadaného souboru. První řádek musí obsahovat pouze celé
     * číslo n, které vyjadřuje počet vrcholů v grafu. Dále se nacházejí řádky,
     * které jsou organizovány v následujícím formátu
     * "index_1 index_2 index_3 ... index_n" tato reprezentace je jedno řádková
     * matice řádek bude n a součet takovýchto řádků musí mít n prvků. Matice
     * má tedy n × n prvků. Dále určuje zda je či není graf orientovaný. Každý
     * řádek matice vyjadřuje hodnoty u hrany, která začíná v daném vrcholu a
     * vstupuje do jiného vrcholu. Každý řádek odpovídá pořadí hrany vytvořené z
     * výachozího daného vrcholu tzn. první prvek v matici tedy bude ohodnocení
     * hrany, která vyjde z vrcholu 1 do vrcholu 1 a to bude vždy 0.
     *
     * @param soubor - soubor, ze kterého načteme daný graf v matici.
     */
    public static IGraf nacti(File soubor)
    {
        // The file must start with the vertex count, then a line that is exactly "N" (undirected)
        // or "O" (directed), then the matrix rows. A first line that is not an integer throws
        // NumberFormatException, which is not caught here. An unknown type line returns null.
        FileReader fr = null;
        BufferedReader br = null;
        try
        {
            fr = new FileReader(soubor);
            br = new BufferedReader(fr);
            Integer pocetVrcholu = Integer.parseInt(br.readLine());

            String typ = br.readLine();
            // The return inside try still runs the finally block, so the reader is closed only
            // after the helper has read all remaining lines.
            if (typ.equals("N"))
            {
                return nactiNeorientovany(br, pocetVrcholu);
            } 
            else if (typ.equals("O"))
            {
                return nactiOrientovany(br, pocetVrcholu);
            } 
            else
            {
                return null;
            }
        } 
        catch (FileNotFoundException ex)
        {
            // I/O failures are logged and end in the null return after the finally block.
            Logger.getLogger(SpojovaReprezentace.class.getName()).log(Level.SEVERE, null, ex);
        } 
        catch (IOException ex)
        {
            Logger.getLogger(SpojovaReprezentace.class.getName()).log(Level.SEVERE, null, ex);
        } 
        finally
        {
            try
            {
                if (fr != null)
                    fr.close();
                if (br != null)
                    br.close();
            } catch (IOException ex)
            {
                Logger.getLogger(SpojovaReprezentace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        return null;
    }

    /**
     * Metoda načítající orientovaný graf v matici.
     *
     * @param br - proud
     * @param pocetVrcholu - počet vrcholů
     */
    private static OrientovanyGraf nactiOrientovany(BufferedReader br, int pocetVrcholu)
    {
        // Creates vertices 0 to n-1 first, because rows refer to them by index. Line i after the
        // header is the row for vertex i. Each row must have at least pocetVrcholu space-separated
        // tokens; a shorter row throws ArrayIndexOutOfBoundsException.
        String radek;
        try
        {
            OrientovanyGraf orientovanyGraf = new OrientovanyGraf();
            for (int i = 0; i < pocetVrcholu; i++)
            {
                orientovanyGraf.pridejVrchol(new Vrchol(i));
            }
            // iterace po všech řádcích
            int i = 0;
            while ((radek = br.readLine()) != null)
            {
                IVrchol zacatek = orientovanyGraf.mapaVrcholu.get(i);
                String[] vrcholAHrany = radek.split(" ");

                // matice prvky 
                for (int j = 0; j < pocetVrcholu; j++)
                {
                    // The ∞ token written by uloz marks a missing edge, so it is skipped before
                    // parsing, because Double.parseDouble would reject it.
                    if (!"\u221E".equals(vrcholAHrany[j]))
                    {

                        double hodnota = Double.parseDouble(vrcholAHrany[j]);
                        // Both 0 and Double.MAX_VALUE mean "no edge", so the zero diagonal adds no
                        // loops. For n = 3, the row "0 2.5 ∞" for vertex 0 adds only the edge 0→1
                        // with weight 2.5.
                        if (hodnota != Double.MAX_VALUE && hodnota != 0)
                        {
                            IVrchol konec = orientovanyGraf.mapaVrcholu.get(j);
                            // The edge is stored only in the list of its start vertex, which gives
                            // the directed form.
                            IHrana hranaGrafu = new Hrana(zacatek, konec, hodnota, 0);
                            zacatek.pridejHranu(hranaGrafu);
                        }
                    }
                }
                i++;
            }
            return orientovanyGraf;
        } catch (IOException ex)
        {
            Logger.getLogger(Matice.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Same parsing as nactiOrientovany, except that each edge is attached to both endpoints and a
     * Double.MAX_VALUE token is not filtered out.
     */
    private static NeorientovanyGraf nactiNeorientovany(BufferedReader br, int pocetVrcholu)
    {
        String radek;
        try
        {
            NeorientovanyGraf neorientovanyGraf = new NeorientovanyGraf();
            for (int i = 0; i < pocetVrcholu; i++)
            {
                neorientovanyGraf.pridejVrchol(new Vrchol(i));
            }
            // iterace po všech řádcích
            int i = 0;
            while ((radek = br.readLine()) != null)
            {
                IVrchol zacatek = neorientovanyGraf.mapaVrcholu.get(i);
                String[] vrcholAHrany = radek.split(" ");
                
                // matice prvky 
                for (int j = 0; j < pocetVrcholu; j++)
                {
                    if (!"\u221E".equals(vrcholAHrany[j]))
                    {
                        double hodnota = Double.parseDouble(vrcholAHrany[j]);
                        // In a symmetric matrix a weight appears at both [i][j] and [j][i]. Each
                        // occurrence builds a new Hrana, so the contains checks below decide,
                        // through Hrana's equals, whether the second one is added again.
                        if (hodnota != 0)
                        {
                            IVrchol konec = neorientovanyGraf.mapaVrcholu.get(j);
                            IHrana hranaGrafu = new Hrana(zacatek, konec, hodnota,0);
                            // The edge is put in the lists of both zacatek and konec, so each
                            // endpoint can reach it.
                            if(!zacatek.getListHran().contains(hranaGrafu))
                                zacatek.pridejHranu(hranaGrafu);
                            if(!konec.getListHran().contains(hranaGrafu))
                                konec.pridejHranu(hranaGrafu);
                        }
                    }
                }
                i++;
            }
            return neorientovanyGraf;
        } catch (IOException ex)
        {
            Logger.getLogger(Matice.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
    
    /**
     * Saves the graph as count, type letter and one matrix row per vertex, in the layout nacti
     * reads. Any graph that is neither NeorientovanyGraf nor OrientovanyGraf leaves matice null,
     * and nothing is written.
     */
    public static void uloz(IGraf graf, String cesta)
    {
        
        String druh = "";
        int pocetVrcholu = graf.getPocetVrcholu();
        double[][] matice;
        if (graf instanceof NeorientovanyGraf)
        {
            druh = "N";
            matice = Floyd.vyrvorMaticiDelek((NeorientovanyGraf) graf);
        } 
        else if (graf instanceof OrientovanyGraf)
        {
            druh = "O";
            matice = Floyd.vyrvorMaticiDelek((OrientovanyGraf) graf);
        }
        else
            matice = null;
        
        if (matice != null)
        {
            try
                {
                    // PrintWriter(String) throws FileNotFoundException, a subclass of IOException,
                    // so a path that cannot be opened is logged by the catch below and no file is
                    // produced.
                    PrintWriter pw = new PrintWriter(cesta);
                    pw.println(pocetVrcholu);
                    pw.println(druh);

                    for (int i = 0; i < pocetVrcholu; i++)
                    {
                        String radek = "";

                        for (int j = 0; j < pocetVrcholu; j++)
                        {
                            // Double.MAX_VALUE is written as the ∞ character, which the loaders
                            // skip; other values use Double.toString, for example "0.0" or "2.5",
                            // and Double.parseDouble reads these back.
                            if(matice[i][j] != Double.MAX_VALUE)
                                radek += Double.toString(matice[i][j]);
                            else
                                radek += '\u221E';
                               
                            // Spaces go only between values, because the loaders split rows on a
                            // single space.
                            if (j != pocetVrcholu - 1)
                            {
                                radek += " ";
                            }
                        }
                        pw.println(radek);

                    }
                    pw.close();
                } 
                catch (IOException ex)
                {
                    Logger.getLogger(Matice.class.getName()).log(Level.SEVERE, null, ex);
                }
        }
    }
}
