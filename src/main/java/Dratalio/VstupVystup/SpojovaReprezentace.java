/*
 * Reads and writes graphs in an adjacency-list text format: the vertex count, a type line "N" or
 * "O", then one line per vertex of the form "vertex-target/weight,target/weight". nacti reads the
 * two header lines and passes the same reader to one of the two private loaders. Each loader first
 * creates vertices 0 to n-1 and then attaches edges by looking up indices in mapaVrcholu. uloz
 * writes this layout from a graph's vertex map, and the undirected loader removes the duplicates
 * that arise when an edge is listed under both endpoints.
 */
package Dratalio.VstupVystup;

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
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Třída SpojovaReprezentace obsahuje metody, které pracují s uspořádanou
 * strukturou grafu. Obsahuje metody na načítání z grafu ze souboru a na jeho
 * ukládání.
 */
public class SpojovaReprezentace
{

    /**
     * Metoda, která načte graf ze souboru v daném formátu.
     *
     * @param soubor Soubor, ze kterého načítáme daný graf.
     * @return Vrací načtený graf.
     */
    public static IGraf nacti(File soubor)
    {
        FileReader fr = null;
        BufferedReader br = null;
        try
        {
            fr = new FileReader(soubor);
            br = new BufferedReader(fr);
            // A non-numeric first line throws NumberFormatException, which is not caught here.
            Integer pocetVrcholu = Integer.parseInt(br.readLine());
            
            String typ = br.readLine();
            IGraf graf = null;
            // A type line other than "N" or "O" leaves graf null, and null is returned.
            if(typ.equals("N"))
            {
                graf = nactiNeorientovany(br, pocetVrcholu);
            } else if(typ.equals("O"))
            {
                graf = nactiOrientovany(br, pocetVrcholu);
            }

            return graf;
            
        } catch (FileNotFoundException ex)
        {
            Logger.getLogger(SpojovaReprezentace.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex)
        {
            Logger.getLogger(SpojovaReprezentace.class.getName()).log(Level.SEVERE, null, ex);
        } finally
        {
            // The finally block runs after either loader returns, so the reader stays open until
            // all edge lines are read.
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
     * Metoda načítající orientovaný graf ve spojové reprezentaci.
     *
     * @param br - proud
     * @param pocetVrcholu - počet vrcholů
     * @return vrací načtený graf
     */
    private static OrientovanyGraf nactiOrientovany(BufferedReader br, int pocetVrcholu)
    {
        String radek;
        try
        {
            OrientovanyGraf orientovanyGraf = new OrientovanyGraf();
            for(int i = 0; i < pocetVrcholu;i++)
            {
                orientovanyGraf.pridejVrchol(new Vrchol(i));
            }
            // iterace po všech řádcích
            while ((radek = br.readLine()) != null)
            {
                // Splits a line such as "0-1/2.5,2/1.0" into the vertex index and its edge list. A
                // vertex with no edges is written as "3-", and split drops the trailing empty
                // string, so the result has length 1.
                String[] vrcholAHrany = radek.split("-");
                
                int poradiVrcholu = Integer.parseInt(vrcholAHrany[0]);
                
                // Without this check an edgeless vertex line would index past the array.
                if (vrcholAHrany.length > 1)
                {
                    String[] hrany = vrcholAHrany[1].split(",");
                    IVrchol zacatek = orientovanyGraf.mapaVrcholu.get(poradiVrcholu);

                    for(String hrana : hrany)
                    {
                        // Each entry is "target/weight". Both target and source must be indices of
                        // vertices created above, since they are looked up in mapaVrcholu.
                        String[] dataHrany  = hrana.split("/");
                        int konecnyVrchol = Integer.parseInt(dataHrany[0]);
                        double hodnota = Double.parseDouble(dataHrany[1]);
                        
                        IVrchol konec = orientovanyGraf.mapaVrcholu.get(konecnyVrchol);
                        IHrana hranaGrafu = new Hrana(zacatek, konec, hodnota,0);
                        // Stored only on the source vertex, so the edge is directed.
                        zacatek.pridejHranu(hranaGrafu);
                    }
                }
            }
            return orientovanyGraf;
        } catch (IOException ex)
        {
            Logger.getLogger(SpojovaReprezentace.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
    
    /**
     * Metoda načítající neorientovaný graf ze spojové reprezentace.
     * @param br - proud
     * @param pocetVrcholu - počet vrcholů
     * @return - vrací načtený graf
     */
    private static NeorientovanyGraf nactiNeorientovany(BufferedReader br, int pocetVrcholu)
    {
        String radek;
        try
        {
            NeorientovanyGraf neorientovanyGraf = new NeorientovanyGraf();
            for(int i = 0; i < pocetVrcholu;i++)
            {
                neorientovanyGraf.pridejVrchol(new Vrchol(i));
            }
            // iterace po všech řádcích
            while ((radek = br.readLine()) != null)
            {
                String[] vrcholAHrany = radek.split("-");
                
                int poradiVrcholu = Integer.parseInt(vrcholAHrany[0]);
                
                if (vrcholAHrany.length > 1)
                {
                    String[] hrany = vrcholAHrany[1].split(",");
                    IVrchol zacatek = neorientovanyGraf.mapaVrcholu.get(poradiVrcholu);

                    for(String hrana : hrany)
                    {
                        String[] dataHrany  = hrana.split("/");
                        int konecnyVrchol = Integer.parseInt(dataHrany[0]);
                        double hodnota = Double.parseDouble(dataHrany[1]);
                        
                        IVrchol konec = neorientovanyGraf.mapaVrcholu.get(konecnyVrchol);
                        IHrana hranaGrafu = new Hrana(zacatek, konec, hodnota,0);
                        // uloz writes an undirected edge under both endpoints, so reading it back
                        // builds the edge twice. The contains checks, through Hrana's equals,
                        // decide whether the second copy is added to the lists.
                        if(!zacatek.getListHran().contains(hranaGrafu))
                            zacatek.pridejHranu(hranaGrafu);
                        if(!konec.getListHran().contains(hranaGrafu))
                            konec.pridejHranu(hranaGrafu);
                    }
                }
            }
            return neorientovanyGraf;
        } catch (IOException ex)
        {
            Logger.getLogger(SpojovaReprezentace.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Uloží daný graf
     * @param graf graf, který se uloží
     * @param cesta cesta kam se má uložit soubor, včetně plného názvu.
     */
    public static void uloz(IGraf graf, String cesta)
    {
        
        String druh = "";
        int pocetVrcholu = graf.getPocetVrcholu();
        
        if (graf instanceof NeorientovanyGraf)
        {
            druh = "N";
        } else if (graf instanceof OrientovanyGraf)
        {
            druh = "O";
        } else
        {
            druh = null;
        }
        
        if (druh != null)
        {

            try
            {
                // FileNotFoundException from this constructor is an IOException and is logged by
                // the catch below.
                PrintWriter pw = new PrintWriter(cesta);
                pw.println(pocetVrcholu);
                pw.println(druh);

                for (IVrchol vrchol : graf.getMapaVrcholu().values())
                {
                    String radek = Integer.toString(vrchol.getPoradi());
                    radek += "-";

                    List<IHrana> listHran = vrchol.getListHran();
                    int pocetHran = listHran.size();
                    for (int i = 0; i < pocetHran; i++)
                    {
                        IHrana hrana = listHran.get(i);
                        // An undirected edge is stored on both endpoints, so for each vertex this
                        // picks the endpoint that is not the current vertex. For an edge 1–4 this
                        // writes "4" on vertex 1's line and "1" on vertex 4's line. For a loop,
                        // both endpoints are the vertex itself.
                        String konec = Integer.toString((hrana.getKonec().getPoradi() == vrchol.getPoradi() ? hrana.getZacatek() : hrana.getKonec()).getPoradi());
                        String hodnota = Double.toString(hrana.getHodnota());
                        radek += konec + "/" + hodnota;

                        // Commas go only between entries, so a vertex with edges to 1 weighing 2.5
                        // and to 2 weighing 1.0 gives the line "0-1/2.5,2/1.0".
                        if (i != pocetHran - 1)
                            radek += ",";
                    }
                    pw.println(radek);
                }
                pw.close();
            } catch (IOException ex)
            {
                Logger.getLogger(SpojovaReprezentace.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

}
