package Program;

import Dratalio.GrafoveDratalio.Astar;
import Dratalio.GrafoveDratalio.Dijkstra;
import Dratalio.GrafoveDratalio.Floyd;
import Dratalio.VstupVystup.Generator;

import RenteRix.IGraf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

/**
 * Tato třída testuje rychlost výpočtů A*, Dijkstra a Floyd-Warshall nejkratších cest ze všech vrcholů
 *
 */
public class Test2 {

    /**
     * Metoda provede testovací sadu č. 2 a výsledky zapíše do souboru test2.csv
     *
     */
    public static void TestovaciTrida2() throws FileNotFoundException {
        //vytvoříme si soubor

        try (PrintWriter pw = new PrintWriter(new File("test2.csv"))) {
            
            //řešíme A*,Dijkstra a Floyda na různých určitých počtu vrcholů
            String[] prvniTest = testAstarAndDijkstraAndFloyd(400, 405);
            String[] druhyTest = testAstarAndDijkstraAndFloyd(500, 520);
            String[] tretiTest = testAstarAndDijkstraAndFloyd(800, 900);
            String[] ctvrtyTest = testAstarAndDijkstraAndFloyd(1000, 1005);
            String[] patyTest = testAstarAndDijkstraAndFloyd(1000, 1200);
            String[] sestyTest = testAstarAndDijkstraAndFloyd(1000, 2500);

            // Writing starts only after all six cases are measured, so an exception in any case
            // leaves test2.csv empty. A missing file is not caught here; it propagates to the
            // caller.
            pw.write("400 vrcholu a 405 hran\n");
            pw.write("Astar\n");
            pw.write(prvniTest[0] + "\n");
            pw.write("Dijkstra\n");
            pw.write(prvniTest[1] + "\n");
            pw.write("Floyd\n");
            pw.write(prvniTest[2] + "\n");

            pw.write("500 vrcholu a 520 hran\n");
            pw.write("Astar\n");
            pw.write(druhyTest[0] + "\n");
            pw.write("Dijkstra\n");
            pw.write(druhyTest[1] + "\n");
            pw.write("Floyd\n");
            pw.write(druhyTest[2] + "\n");

            pw.write("800 vrcholu a 900 hran\n");
            pw.write("Astar\n");
            pw.write(tretiTest[0] + "\n");
            pw.write("Dijkstra\n");
            pw.write(tretiTest[1] + "\n");
            pw.write("Floyd\n");
            pw.write(tretiTest[2] + "\n");

            pw.write("1000 vrcholu a 1005 hran\n");
            pw.write("Astar\n");
            pw.write(ctvrtyTest[0] + "\n");
            pw.write("Dijkstra\n");
            pw.write(ctvrtyTest[1] + "\n");
            pw.write("Floyd\n");
            pw.write(ctvrtyTest[2] + "\n");

            pw.write("1000 vrcholu a 1200 hran\n");
            pw.write("Astar\n");
            pw.write(patyTest[0] + "\n");
            pw.write("Dijkstra\n");
            pw.write(patyTest[1] + "\n");
            pw.write("Floyd\n");
            pw.write(patyTest[2] + "\n");

            pw.write("1000 vrcholu a 2500 hran\n");
            pw.write("Astar\n");
            pw.write(sestyTest[0] + "\n");
            pw.write("Dijkstra\n");
            pw.write(sestyTest[1] + "\n");
            pw.write("Floyd\n");
            pw.write(sestyTest[2] + "\n");
        }
    }

    /**
     *
     * Metoda na 20 náhodných grafech změří čas výpočtu nejkratších cest algoritmy A*, Dijkstra a Floyd
     *
     * @param pocetVrcholu počet vrcholů generovaných grafů
     * @param pocetHran počet hran generovaných grafů
     * @return String[] - pole s naměřenými časy (A*, Dijkstra, Floyd) oddělenými středníkem
     */
    private static String[] testAstarAndDijkstraAndFloyd(int pocetVrcholu, int pocetHran) {
        //připravím si 3 stringové pole, které na konci vrátí konkrétní řetězec
        String[] vysledky = {"", "", ""};

        //zahřátí JVM
        //vůbec neuvažuju naměřené hodnoty, jen tím provedu dummy test
        IGraf dummyGraf = Generator.getRandomNeorientovanyGraf(pocetVrcholu, pocetHran, 0.0, 100.0, 4);

        // One throwaway graph runs all three algorithms once so the measured runs are not the
        // first calls. Its times are never recorded.
        Astar.astartToAll(dummyGraf, 0);
        Dijkstra.dijkstraToAll(dummyGraf);
        Floyd.floyd(dummyGraf);

        //20 měření, každé na novém grafu
        for (int i = 0; i < 20; i++) {
            //každá iterace = nový graf
            IGraf graf = Generator.getRandomNeorientovanyGraf(pocetVrcholu, pocetHran, 0.0, 100.0, 4);

            //Astar         
            long startTimeAstar = System.currentTimeMillis();
            // A* starts from vertex 0 on every graph, while Dijkstra and Floyd receive only the
            // graph.
            Astar.astartToAll(graf, 0);
            long endTimeAstar = System.currentTimeMillis();

            //Dijkstra
            long startTimeDijkstra = System.currentTimeMillis();
            // Each algorithm is timed separately on the same graph, always in the order A*,
            // Dijkstra, Floyd.
            Dijkstra.dijkstraToAll(graf);
            long endTimeDijkstra = System.currentTimeMillis();

            //Floyd
            long startTimeFloyd = System.currentTimeMillis();
            // Floyd-Warshall grows with the cube of the vertex count: 1000 vertices take 10^9
            // inner steps per graph, and this repeats for 20 graphs.
            Floyd.floyd(graf);
            long endTimeFloyd = System.currentTimeMillis();

            //doba běhu v milisekundách
            long diffAstar = (endTimeAstar - startTimeAstar);
            long diffDijkstra = (endTimeDijkstra - startTimeDijkstra);
            long diffFloyd = (endTimeFloyd - startTimeFloyd);

            // Index 0 holds A*, 1 Dijkstra and 2 Floyd. Each gets 20 entries of the form "ms;",
            // one per generated graph.
            vysledky[0] += Long.toString(diffAstar) + ";";
            vysledky[1] += Long.toString(diffDijkstra) + ";";
            vysledky[2] += Long.toString(diffFloyd) + ";";

        }

        return vysledky;
    }

}
