package Program;

import Dratalio.GrafoveDratalio.Astar;
import Dratalio.GrafoveDratalio.Dijkstra;
import Dratalio.GrafoveDratalio.Floyd;
import Dratalio.VstupVystup.Generator;

import RenteRix.IGraf;

import java.io.IOException;
import java.util.LinkedList;

/**
 * Třída zkoumá chování algoritmů při vysokém zatížení
 *
 */
public class Test3 {

    /**
     * Metoda provede testovací sadu č. 3, před a po testu čeká na vstup z konzole
     *
     * @throws java.io.IOException
     */
    public static void TestovaciTrida3() throws IOException {
        System.in.read();
        testFloyd(3000, 3200);
        System.in.read();

    }

    /**
     * Vypočte nejkratší cesty algoritmem Dijkstra a vypíše cestu mezi prvním a posledním vrcholem
     *
     * @param pocetVrcholu počet vrcholů generovaného grafu
     * @param pocetHran počet hran generovaného grafu
     */
    private static void testDijkstra(int pocetVrcholu, int pocetHran) {
        //vygeneruji si graf
        IGraf graf = Generator.getRandomNeorientovanyGraf(pocetVrcholu, pocetHran, 0.0, 100.0, 4);
        int[][] matice = Dijkstra.dijkstraToAll(graf);
        LinkedList list = new LinkedList<>();
        System.out.println(Floyd.vypisCestu(graf, list, matice, 0, pocetVrcholu - 1));
    }

    /**
     * Vypočte nejkratší cesty algoritmem A* a vypíše cestu mezi prvním a posledním vrcholem
     *
     * @param pocetVrcholu počet vrcholů generovaného grafu
     * @param pocetHran počet hran generovaného grafu
     */
    private static void testAstar(int pocetVrcholu, int pocetHran) {

        //vygeneruji si graf
        IGraf graf = Generator.getRandomNeorientovanyGraf(pocetVrcholu, pocetHran, 0.0, 100.0, 4);
        int[][] matice = Astar.astartToAll(graf, 0);
        LinkedList list = new LinkedList<>();
        System.out.println(Floyd.vypisCestu(graf, list, matice, 0, pocetVrcholu - 1));

    }
    
        
    /**
     * Vypočte nejkratší cesty algoritmem Floyd a vypíše cestu mezi prvním a posledním vrcholem
     *
     * @param pocetVrcholu počet vrcholů generovaného grafu
     * @param pocetHran počet hran generovaného grafu
     */
    private static void testFloyd(int pocetVrcholu, int pocetHran) {

        //vygeneruji si graf
        IGraf graf = Generator.getRandomNeorientovanyGraf(pocetVrcholu, pocetHran, 0.0, 100.0, 4);
        int[][] matice = Floyd.floyd(graf);
        LinkedList list = new LinkedList<>();
        System.out.println(Floyd.vypisCestu(graf, list, matice, 0, pocetVrcholu - 1));

    }

}
