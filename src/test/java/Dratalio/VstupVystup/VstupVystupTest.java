/*
 * Tests reading and saving graphs in the matrix and adjacency-list text formats, text output of
 * matrices, and the Generator's fixed and random graphs and random numbers. Input files are
 * written into the JUnit temporary folder by soubor. Graphs are compared through hrany, which
 * flattens every vertex's edge list into sorted strings, so edge order does not matter and an
 * undirected edge shows up once from each end. Round-trip checks save a graph and read it back,
 * expecting the same class and the same edge strings.
 */
package Dratalio.VstupVystup;

import Dratalio.GrafoveDratalio.Floyd;

import RenteRix.IGraf;
import RenteRix.IHrana;
import RenteRix.IVrchol;
import RenteRix.NeorientovanyGraf;
import RenteRix.OrientovanyGraf;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Testy čtení a ukládání grafů, výpisu matic a generátoru
 */
public class VstupVystupTest {

    @TempDir
    Path slozka;

    private File soubor(String nazev, String obsah) throws IOException {
        Path soubor = slozka.resolve(nazev);
        Files.writeString(soubor, obsah);
        return soubor.toFile();
    }

    /**
     * Seřazené hrany grafu ve tvaru "vrchol>soused/hodnota" tak, jak je má každý vrchol ve svém listu hran
     */
    private static List<String> hrany(IGraf graf) {
        // The neighbour is the end that is not the current vertex, so an undirected 0–1 edge of
        // weight 2 gives both "0>1/2.0" and "1>0/2.0". Sorting removes any dependence on map
        // iteration or edge-list order.
        List<String> hrany = new ArrayList<>();
        for (IVrchol vrchol : graf.getMapaVrcholu().values()) {
            for (IHrana hrana : vrchol.getListHran()) {
                IVrchol soused = hrana.getKonec().getPoradi() == vrchol.getPoradi() ? hrana.getZacatek() : hrana.getKonec();
                hrany.add(vrchol.getPoradi() + ">" + soused.getPoradi() + "/" + hrana.getHodnota());
            }
        }
        Collections.sort(hrany);
        return hrany;
    }

    @Test
    public void maticeNactiAUloz() throws IOException {
        // Matrix format: vertex count, N or O, then one row per vertex with ∞ where there is no
        // edge. Neither the 0 diagonal nor ∞ produces an edge.
        IGraf neorientovany = Matice.nacti(soubor("n.txt", "3\nN\n0 2.0 ∞\n2.0 0 3.5\n∞ 3.5 0\n"));
        assertInstanceOf(NeorientovanyGraf.class, neorientovany);
        assertEquals(List.of("0>1/2.0", "1>0/2.0", "1>2/3.5", "2>1/3.5"), hrany(neorientovany));
        // Entry [1][2] is 0 yet yields no edge, so an off-diagonal zero means no edge as well. A
        // directed edge is listed only by its start vertex.
        IGraf orientovany = Matice.nacti(soubor("o.txt", "3\nO\n0 1.5 ∞\n∞ 0 0\n4.0 ∞ 0\n"));
        assertInstanceOf(OrientovanyGraf.class, orientovany);
        assertEquals(List.of("0>1/1.5", "2>0/4.0"), hrany(orientovany));

        for (IGraf graf : List.of(neorientovany, orientovany)) {
            // Both iterations save to the same file, each overwriting the previous one before
            // reading it back.
            String cesta = slozka.resolve("ulozeny.txt").toString();
            Matice.uloz(graf, cesta);
            IGraf nacteny = Matice.nacti(new File(cesta));
            assertEquals(graf.getClass(), nacteny.getClass());
            assertEquals(hrany(graf), hrany(nacteny));
        }

        // An unknown type letter makes nacti return null.
        assertNull(Matice.nacti(soubor("x.txt", "2\nX\n0 1.0\n1.0 0\n")));
    }

    @Test
    public void spojovaReprezentaceNactiAUloz() throws IOException {
        // Edge 0–1 is written on both vertex lines, yet the result has one edge string per end, so
        // the reverse listing adds no second edge.
        IGraf neorientovany = SpojovaReprezentace.nacti(soubor("n.txt", "3\nN\n0-1/2.0\n1-0/2.0\n2-\n"));
        assertInstanceOf(NeorientovanyGraf.class, neorientovany);
        assertEquals(List.of("0>1/2.0", "1>0/2.0"), hrany(neorientovany));
        IGraf orientovany = SpojovaReprezentace.nacti(soubor("o.txt", "3\nO\n0-1/2.0,2/1.5\n1-\n2-0/4.0\n"));
        assertInstanceOf(OrientovanyGraf.class, orientovany);
        assertEquals(List.of("0>1/2.0", "0>2/1.5", "2>0/4.0"), hrany(orientovany));

        for (IGraf graf : List.of(Generator.getStaticGraf2(), orientovany)) {
            String cesta = slozka.resolve("ulozeny.txt").toString();
            SpojovaReprezentace.uloz(graf, cesta);
            IGraf nacteny = SpojovaReprezentace.nacti(new File(cesta));
            assertEquals(graf.getClass(), nacteny.getClass());
            assertEquals(hrany(graf), hrany(nacteny));
        }
    }

    @Test
    public void vypisMaticeUkazeHodnotyANekonecno() {
        // Values are right-aligned to the given width, and Integer.MAX_VALUE prints as ∞. For
        // example, 5 at width 4 becomes "   5".
        String celociselna = Matice.vypisMatici(new int[][]{{0, 5}, {Integer.MAX_VALUE, 0}}, 4);
        assertTrue(celociselna.contains("   5"));
        assertTrue(celociselna.contains("   ∞"));

        // For a double matrix, the output must not contain E308, which is how Double.MAX_VALUE
        // would print as a plain number.
        String desetinna = Matice.vypisMatici(Floyd.vyrvorMaticiDelek(Generator.getStaticGraf2()), 6);
        assertTrue(desetinna.contains("   3.0"));
        assertTrue(desetinna.contains("     ∞"));
        assertFalse(desetinna.contains("E308"));
    }

    @Test
    public void pevneGrafyGeneratoru() {
        assertEquals(List.of("0>1/3.0", "0>2/1.0", "1>0/3.0", "1>2/1.0", "1>3/2.0",
                "2>0/1.0", "2>1/1.0", "2>3/8.0", "3>1/2.0", "3>2/8.0"), hrany(Generator.getStaticGraf2()));
        assertEquals(11, Generator.getStaticGraf1().getPocetVrcholu());
        // Each undirected edge is seen from both ends, so 18 edges give 36 strings.
        assertEquals(2 * 18, hrany(Generator.getStaticGraf1()).size());
        assertEquals(18, Generator.getStaticGraf3().getPocetVrcholu());
        assertEquals(2 * 21, hrany(Generator.getStaticGraf3()).size());
    }

    @Test
    public void nahodneGrafyMajiZadanyPocetHranAJsouSouvisle() {
        // Both overloads of the undirected generator are checked: the one with plain bounds and
        // the one taking bounds plus a precision of 2.
        for (IGraf graf : List.of(Generator.getRandomNeorientovanyGraf(50, 70, 1, 100),
                Generator.getRandomNeorientovanyGraf(50, 70, 0.0, 100.0, 2))) {
            assertEquals(50, graf.getPocetVrcholu());
            assertEquals(2 * 70, hrany(graf).size());
            // prohledání do šířky z vrcholu 0 dosáhne všech vrcholů
            Set<Integer> dosazene = new HashSet<>(List.of(0));
            // Breadth-first search queues both ends of every edge. dosazene.add returns false for
            // vertices already seen, so each vertex is queued at most once.
            LinkedList<IVrchol> fronta = new LinkedList<>(List.of(graf.getMapaVrcholu().get(0)));
            while (!fronta.isEmpty()) {
                IVrchol vrchol = fronta.remove();
                for (IHrana hrana : vrchol.getListHran()) {
                    for (IVrchol soused : List.of(hrana.getZacatek(), hrana.getKonec())) {
                        if (dosazene.add(soused.getPoradi())) {
                            fronta.add(soused);
                        }
                    }
                }
            }
            assertEquals(50, dosazene.size());
        }

        OrientovanyGraf orientovany = Generator.getRandomOrientovanyGraf(50, 70, 0.0, 100.0, 2);
        assertEquals(50, orientovany.getPocetVrcholu());
        // An oriented edge appears only in its start vertex's list, so 70 edges give exactly 70
        // strings.
        assertEquals(70, hrany(orientovany).size());

        // With 50 vertices, 48 edges are fewer than the 49 that connecting them needs, and every
        // generator returns null.
        assertNull(Generator.getRandomNeorientovanyGraf(50, 48, 1, 100));
        assertNull(Generator.getRandomNeorientovanyGraf(50, 48, 0.0, 100.0, 2));
        assertNull(Generator.getRandomOrientovanyGraf(50, 48, 0.0, 100.0, 2));
        // s jediným vrcholem nelze vytvořit žádnou hranu
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
            assertNull(Generator.getRandomNeorientovanyGraf(1, 1, 1, 100));
            assertNull(Generator.getRandomNeorientovanyGraf(1, 1, 0.0, 100.0, 2));
            assertNull(Generator.getRandomOrientovanyGraf(1, 1, 0.0, 100.0, 2));
        });
    }

    @Test
    public void nahodnaCislaVRozmezi() {
        // Bounds are checked as inclusive over 1000 samples. Rounding to 2 places is checked by
        // value*100 lying within 1e-6 of a whole number, for example 12.34*100 = 1234.
        for (int i = 0; i < 1000; i++) {
            int cele = Generator.getRandomIntInRange(3, 7);
            assertTrue(cele >= 3 && cele <= 7);
            double desetinne = Generator.getRandomDoubleInRange(1.5, 2.5);
            assertTrue(desetinne >= 1.5 && desetinne <= 2.5);
            double zaokrouhlene = Generator.getRoundRandomDoubleInRange(0.0, 100.0, 2);
            assertTrue(zaokrouhlene >= 0.0 && zaokrouhlene <= 100.0);
            assertEquals(Math.round(zaokrouhlene * 100), zaokrouhlene * 100, 1e-6);
        }
    }
}
