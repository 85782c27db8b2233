package Program;

import Dratalio.GrafoveDratalio.Astar;
import Dratalio.GrafoveDratalio.Dijkstra;
import Dratalio.VstupVystup.Generator;

import RenteRix.IGraf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Tato třída ověřuje rychlost funkce algoritmů A* a Dijkstra na řídkých grafech
 * s různým počtem vrcholů a hran
 *
 */
public class Test1 {

    /**
     * Metoda provede testovací sadu č. 1 a výsledky zapíše do souboru test.csv
     *
     */
    public static void TestovaciTrida1() {
        //vytvoftme si soubor

        try (PrintWriter pw = new PrintWriter(new File("test.csv"))) {
            // All six sizes are measured before anything is written, so an exception in any case
            // leaves test.csv created but empty. The last case, with a million vertices, dominates
            // the run time.
            String[] prvniTest = testAstarAndDijkstra(1000, 1005);
            String[] druhyTest = testAstarAndDijkstra(1000, 1200);
            String[] tretiTest = testAstarAndDijkstra(1000, 2500);
            String[] ctvrtyTest = testAstarAndDijkstra(5000, 5200);
            String[] patyTest = testAstarAndDijkstra(10000, 11000);
            String[] sestyTest = testAstarAndDijkstra(1000000, 1100000);

            // Each block is a header line, then "Astar" with result index 0, then "Dijkstra" with
            // result index 1.
            pw.write("1000 vrcholu a 1005 hran\n");
            pw.write("Astar\n");
            pw.write(prvniTest[0] + "\n");
            pw.write("Dijkstra\n");
            pw.write(prvniTest[1] + "\n");
            pw.write("1000 vrcholu a 1200 hran\n");
            pw.write("Astar\n");
            pw.write(druhyTest[0] + "\n");
            pw.write("Dijkstra\n");
            pw.write(druhyTest[1] + "\n");
            pw.write("1000 vrcholu a 2500 hran\n");
            pw.write("Astar\n");
            pw.write(tretiTest[0] + "\n");
            pw.write("Dijkstra\n");
            pw.write(tretiTest[1] + "\n");
            pw.write("5000 vrcholu a 5200 hran\n");
            pw.write("Astar\n");
            pw.write(ctvrtyTest[0] + "\n");
            pw.write("Dijkstra\n");
            pw.write(ctvrtyTest[1] + "\n");
            pw.write("10000 vrcholu a 11000 hran\n");
            pw.write("Astar\n");
            pw.write(patyTest[0] + "\n");
            pw.write("Dijkstra\n");
            pw.write(patyTest[1] + "\n");
            pw.write("1000000 vrcholu a 1100000 hran\n");
            pw.write("Astar\n");
            pw.write(sestyTest[0] + "\n");
            pw.write("Dijkstra\n");
            pw.write(sestyTest[1] + "\n");
        } catch (FileNotFoundException ex) {
            // Only a failure to create test.csv is caught and logged, and nothing is measured in
            // that case.
            Logger.getLogger(Test1.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     *
     * Metoda na 10 náhodných grafech změří čas hledání nejkratší cesty algoritmy A* a Dijkstra
     * pro 20 náhodně vygenerovaných dvojic vrcholů
     *
     * @param pocetVrcholu počet vrcholů generovaných grafů
     * @param pocetHran počet hran generovaných grafů
     * @return String[] - pole s naměřenými časy (A*, Dijkstra) oddělenými středníkem
     */
    private static String[] testAstarAndDijkstra(int pocetVrcholu, int pocetHran) {
        // Index 0 collects A* times and index 1 collects Dijkstra times. Each ends up with 10
        // graphs × 20 pairs = 200 entries, each followed by ";", e.g. "2;0;1;...".
        String[] vysledky = {"", ""};
        //chci zachovat 20 dvojic, které bych zaměřil
        int[][] nahodneDvojice = new int[20][2];

        //vygeneruji 20 náhodných dvojic
        for (int i = 0; i < 20; i++) {
            // The pairs are drawn once and reused on all 10 graphs, so every graph is queried with
            // the same start and goal numbers.
            nahodneDvojice[i][0] = Generator.getRandomIntInRange(0, pocetVrcholu);
            nahodneDvojice[i][1] = Generator.getRandomIntInRange(0, pocetVrcholu);
        }

        //graf pro zahřátí
        IGraf memGraf = Generator.getRandomNeorientovanyGraf(pocetVrcholu, pocetHran, 0.0, 100.0, 4);
        //Nejprve nastartuji algoritmy, aby se zahřála JVM
        Astar.getNejkratsiCesta(memGraf, 0, pocetVrcholu - 1, false, 0);
        // The warm-up results are discarded and use the fixed pair 0 and pocetVrcholu - 1, not the
        // random pairs.
        Dijkstra.getNejkratsiCesta(memGraf, 0, pocetVrcholu - 1);

        //udělám si 10 cyklů (graf jiný)
        //v každm cyklu budu brat v potaz náhodně vygenerované dvojice
        for (int i = 0; i < 10; i++) {
            //vygeneruji graf
            IGraf testovanyGraf = Generator.getRandomNeorientovanyGraf(pocetVrcholu, pocetHran, 0.0, 100.0, 4);

            //pro každou dvojici změřím čas hledání nejkratší cesty
            for (int j = 0; j < 20; j++) {
                // Times are whole milliseconds, so searches shorter than the clock step are
                // recorded as 0.
                long startTimeAstar = System.currentTimeMillis();
                Astar.getNejkratsiCesta(testovanyGraf, nahodneDvojice[j][0], nahodneDvojice[j][1], false, 0);
                long endTimeAstar = System.currentTimeMillis();

                // A* always runs before Dijkstra on the same graph and pair, so this order is part
                // of every measurement.
                long startTimeDijkstra = System.currentTimeMillis();
                Dijkstra.getNejkratsiCesta(testovanyGraf, nahodneDvojice[j][0], nahodneDvojice[j][1]);
                long endTimeDijkstra = System.currentTimeMillis();

                //doba běhu v milisekundách
                long diffAstar = (endTimeAstar - startTimeAstar);
                long diffDijkstra = (endTimeDijkstra - startTimeDijkstra);
                //měření budou oddělena středníkem
                vysledky[0] += Long.toString(diffAstar) + ";";
                vysledky[1] += Long.toString(diffDijkstra) + ";";
            }

        }

        return vysledky;
    }

}
