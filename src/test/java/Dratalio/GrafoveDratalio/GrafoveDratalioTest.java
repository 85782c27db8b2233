/*
 * Tests that Dijkstra, A* and Floyd find the same shortest paths on the generator's fixed graphs,
 * on small graphs given as text and on random graphs. Graph text goes through nacti, which writes
 * it into the JUnit temporary folder and parses it with SpojovaReprezentace. Results are compared
 * in two ways: as lists of vertex order numbers via poradi, or as total weights via delka.
 * Comparing weights lets equally short alternative paths pass in the random tests.
 * Floyd.vypisCestu rebuilds paths not only from Floyd's matrix but also from the matrices of
 * Dijkstra.dijkstraToAll and Astar.astartToAll.
 */
package Dratalio.GrafoveDratalio;

import Dratalio.VstupVystup.Generator;
import Dratalio.VstupVystup.SpojovaReprezentace;

import RenteRix.IGraf;
import RenteRix.IHrana;
import RenteRix.IVrchol;
import RenteRix.OrientovanyGraf;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Testy algoritmů Dijkstra, A* a Floyd na grafech se známými nejkratšími cestami
 */
public class GrafoveDratalioTest {

    /**
     * JUnit injects a fresh temporary directory into this field for each test method, so files
     * written by one test never reach another.
     */
    @TempDir
    Path slozka;

    /**
     * Malý orientovaný graf: 0→1 (1), 0→2 (5), 1→2 (1), 2→0 (1), 2→3 (1), z vrcholu 3 nevede nic
     */
    private IGraf orientovanyGraf() throws IOException {
        // The first line is the vertex count and O gives an oriented graph. Each further line is
        // "vertex-neighbour/weight,...". Here 0→3 costs 1+1+1 = 3 through 1 and 2, against 5+1 = 6
        // through the direct edge to 2, so the expected path is 0,1,2,3.
        return nacti("4\nO\n0-1/1.0,2/5.0\n1-2/1.0\n2-0/1.0,3/1.0\n3-\n");
    }

    private IGraf nacti(String obsah) throws IOException {
        // Every call overwrites the same graf.txt, which is harmless because the file is parsed
        // before nacti returns.
        Path soubor = slozka.resolve("graf.txt");
        Files.writeString(soubor, obsah);
        return SpojovaReprezentace.nacti(soubor.toFile());
    }

    /**
     * Mapping to order numbers lets assertEquals compare plain integer lists instead of vertex
     * objects.
     */
    private static List<Integer> poradi(List<IVrchol> cesta) {
        return cesta.stream().map(IVrchol::getPoradi).collect(Collectors.toList());
    }

    /**
     * Délka cesty jako součet nejlehčích hran mezi sousedními vrcholy cesty
     */
    private static double delka(List<IVrchol> cesta) {
        // For each consecutive pair, it scans the edge list of the earlier vertex. The neighbour
        // is whichever end is not that vertex, so edges stored in either direction count, and the
        // lightest parallel edge wins. A pair with no joining edge adds Double.MAX_VALUE. A path
        // of zero or one vertex has length 0. Example: 0,1,2 in orientovanyGraf gives 1+1 = 2.
        double delka = 0;
        for (int i = 1; i < cesta.size(); i++) {
            IVrchol vrchol = cesta.get(i - 1);
            double nejlehci = Double.MAX_VALUE;
            for (IHrana hrana : vrchol.getListHran()) {
                IVrchol druhy = hrana.getKonec().getPoradi() == vrchol.getPoradi() ? hrana.getZacatek() : hrana.getKonec();
                if (druhy.getPoradi() == cesta.get(i).getPoradi()) {
                    nejlehci = Math.min(nejlehci, hrana.getHodnota());
                }
            }
            delka += nejlehci;
        }
        return delka;
    }

    @Test
    public void dijkstraNajdeNejkratsiCestu() throws IOException {
        assertEquals(List.of(1, 2, 6, 4, 5), poradi(Dijkstra.getNejkratsiCesta(Generator.getStaticGraf1(), 1, 5)));
        IGraf graf = orientovanyGraf();
        assertEquals(List.of(0, 1, 2, 3), poradi(Dijkstra.getNejkratsiCesta(graf, 0, 3)));
        // Only 0 has an edge into 1, so from 2 the path must go back over 2→0 (1) and then 0→1
        // (1).
        assertEquals(List.of(2, 0, 1), poradi(Dijkstra.getNejkratsiCesta(graf, 2, 1)));
    }

    @Test
    public void astarNajdeNejkratsiCestu() throws IOException {
        assertEquals(List.of(0, 13, 17, 15, 7), poradi(Astar.getNejkratsiCesta(Generator.getStaticGraf3(), 0, 7, false, 0)));
        IGraf graf = orientovanyGraf();
        assertEquals(List.of(0, 1, 2, 3), poradi(Astar.getNejkratsiCesta(graf, 0, 3, false, 0)));
        assertEquals(List.of(2, 0, 1), poradi(Astar.getNejkratsiCesta(graf, 2, 1, false, 0)));
    }

    @Test
    public void floydVypiseCestuMeziVrcholy() throws IOException {
        IGraf graf = Generator.getStaticGraf1();
        // The same Floyd path lookup is checked on an undirected fixed graph and on the oriented
        // one, where 2→1 must again pass through 0.
        assertEquals(List.of(1, 0, 7), poradi(Floyd.vypisCestu(graf, new LinkedList<>(), Floyd.floyd(graf), 1, 7)));
        IGraf orientovany = orientovanyGraf();
        assertEquals(List.of(2, 0, 1), poradi(Floyd.vypisCestu(orientovany, new LinkedList<>(), Floyd.floyd(orientovany), 2, 1)));
    }

    @Test
    public void maticePredchudcuZeVsechVrcholu() throws IOException {
        IGraf graf = Generator.getStaticGraf3();
        // Matrices from dijkstraToAll and from astartToAll with start 0 are read by the same
        // vypisCestu as Floyd's matrix, so they must use the same layout.
        assertEquals(List.of(0, 13, 17), poradi(Floyd.vypisCestu(graf, new LinkedList<>(), Dijkstra.dijkstraToAll(graf), 0, 17)));
        assertEquals(List.of(0, 13, 17), poradi(Floyd.vypisCestu(graf, new LinkedList<>(), Astar.astartToAll(graf, 0), 0, 17)));

        // vrchol 2 je z vrcholů 0 a 1 dosažitelný jen přes poslední vrchol 5, vrcholy 3 a 4 leží v jiné komponentě než vrchol 5
        for (IGraf jinyGraf : List.of(orientovanyGraf(), nacti("6\nN\n0-1/1.0\n1-5/1.0\n5-2/1.0\n3-4/1.0\n"))) {
            // For every ordered pair, the path rebuilt from each of the three matrices must equal
            // Dijkstra's path exactly, and each diagonal entry must be -1. Unreachable pairs,
            // where Dijkstra gives an empty path, therefore require an empty reconstruction too.
            for (int[][] matice : List.of(Floyd.floyd(jinyGraf), Dijkstra.dijkstraToAll(jinyGraf), Astar.astartToAll(jinyGraf, 0))) {
                for (int zacatek = 0; zacatek < jinyGraf.getPocetVrcholu(); zacatek++) {
                    for (int konec = 0; konec < jinyGraf.getPocetVrcholu(); konec++) {
                        if (zacatek == konec) {
                            assertEquals(-1, matice[zacatek][konec]);
                        } else {
                            assertEquals(poradi(Dijkstra.getNejkratsiCesta(jinyGraf, zacatek, konec)),
                                    poradi(Floyd.vypisCestu(jinyGraf, new LinkedList<>(), matice, zacatek, konec)));
                        }
                    }
                }
            }
        }
    }

    @Test
    public void nahodneGrafyMajiStejneDelkyCestJakoFloyd() {
        List<IGraf> grafy = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Each round adds one undirected and one oriented graph with 30 to 80 vertices and
            // twice as many edges, with weights between 1 and 100.
            int pocetVrcholu = Generator.getRandomIntInRange(30, 80);
            grafy.add(Generator.getRandomNeorientovanyGraf(pocetVrcholu, 2 * pocetVrcholu, 1, 100));
            grafy.add(Generator.getRandomOrientovanyGraf(pocetVrcholu, 2 * pocetVrcholu, 1.0, 100.0, 2));
        }
        for (IGraf graf : grafy) {
            int[][] matice = Floyd.floyd(graf);
            int pocetVrcholu = graf.getPocetVrcholu();
            // v orientovaném grafu je z vrcholu 0 dosažitelný každý vrchol
            int pocetZacatku = graf instanceof OrientovanyGraf ? 1 : pocetVrcholu;
            for (int zacatek = 0; zacatek < pocetZacatku; zacatek++) {
                for (int konec = 0; konec < pocetVrcholu; konec++) {
                    if (zacatek == konec) {
                        continue;
                    }
                    // Only lengths are compared, because random weights can tie between different
                    // paths. The 1e-9 tolerance absorbs rounding from summing doubles in a
                    // different order.
                    double floyd = delka(Floyd.vypisCestu(graf, new LinkedList<>(), matice, zacatek, konec));
                    assertEquals(floyd, delka(Dijkstra.getNejkratsiCesta(graf, zacatek, konec)), 1e-9);
                    assertEquals(floyd, delka(Astar.getNejkratsiCesta(graf, zacatek, konec, false, 0)), 1e-9);
                }
            }
        }
    }

    @Test
    public void nedosazitelnyCilDavaPrazdnouCestu() throws IOException {
        // Vertex 2 has no edges at all, so neither algorithm can reach it from 0.
        IGraf graf = nacti("3\nN\n0-1/2.0\n1-\n2-\n");
        assertTrue(Dijkstra.getNejkratsiCesta(graf, 0, 2).isEmpty());
        assertTrue(Astar.getNejkratsiCesta(graf, 0, 2, false, 0).isEmpty());
        IGraf orientovany = orientovanyGraf();
        // Vertex 3 has no outgoing edges, so nothing is reachable from it in the oriented graph.
        assertTrue(Dijkstra.getNejkratsiCesta(orientovany, 3, 0).isEmpty());
        assertTrue(Astar.getNejkratsiCesta(orientovany, 3, 0, false, 0).isEmpty());
    }

    @Test
    public void floydVybereLehciZRovnobeznychHran() throws IOException {
        // Vertices 0 and 1 are joined by parallel edges of weight 1 and 10. If the heavier edge
        // replaced the lighter one, 0,2,1 with weight 2 would win over the direct edge.
        IGraf graf = nacti("3\nN\n0-1/1.0,1/10.0,2/1.0\n1-2/1.0\n2-\n");
        assertEquals(List.of(0, 1), poradi(Floyd.vypisCestu(graf, new LinkedList<>(), Floyd.floyd(graf), 0, 1)));
    }

    @Test
    public void stejnyZacatekAKonecANeexistujiciVrchol() throws IOException {
        for (IGraf graf : List.of(Generator.getStaticGraf2(), orientovanyGraf())) {
            // Equal start and end, and an index 99 outside both graphs, both give an empty path
            // from Dijkstra and A*, while Floyd's reconstruction of 1 to 1 gives the single
            // vertex.
            assertTrue(Dijkstra.getNejkratsiCesta(graf, 1, 1).isEmpty());
            assertTrue(Astar.getNejkratsiCesta(graf, 1, 1, false, 0).isEmpty());
            assertTrue(Dijkstra.getNejkratsiCesta(graf, 0, 99).isEmpty());
            assertTrue(Astar.getNejkratsiCesta(graf, 0, 99, false, 0).isEmpty());
            assertEquals(List.of(1), poradi(Floyd.vypisCestu(graf, new LinkedList<>(), Floyd.floyd(graf), 1, 1)));
        }
    }
}
