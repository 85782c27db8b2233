/*
 * Computes shortest routes between all pairs with the Floyd–Warshall algorithm and rebuilds paths
 * from the result. floyd builds a weight matrix from the vertices' edge lists (vyrvorMaticiDelek),
 * seeds a predecessor matrix from it (vytvorMaticiPredchudcu), relaxes both through every
 * intermediate vertex, and returns only the predecessor matrix. vypisCestu then turns that matrix
 * into a vertex list by recursion. Matrix indices are the vertices' getPoradi numbers, so those
 * numbers must lie between 0 and pocetVrcholu - 1.
 */
package Dratalio.GrafoveDratalio;

import RenteRix.IGraf;
import RenteRix.IHrana;
import RenteRix.IVrchol;
import RenteRix.NeorientovanyGraf;
import RenteRix.OrientovanyGraf;

import java.util.LinkedList;

public class Floyd {

    /**
     * Metoda, která aplikuje Floydův algoritmus na objekt graf
     * @return  2-dimenzionální pole - matice předchůdců, kterou dále lze využít
     ve vlastní implementaci metody, která vrátí_list_vrcholu nejkratší cesty
     * @param graf orientovaný nebo neorientovaný graf
     */
    public static int[][] floyd(IGraf graf){
        if(graf instanceof NeorientovanyGraf){
            return floyd((NeorientovanyGraf) graf);
        }
        else if(graf instanceof OrientovanyGraf) {
            return floyd((OrientovanyGraf) graf);
        }
        else{
            // Unhandled graph types give an empty 0×0 matrix.
            return new int[0][0];
        }
    }

    /**
     * Aplikuje Floydův algoritmus na neorientovaný graf pomocí
     * matice vzdáleností mezi jednotlivými uzly.
     * @return  2-dimenzionální pole - matice předchůdců, kterou dále lze využít
     ve vlastní implementaci metody, která vrátí_list_vrcholu nejkratší cesty
     * @param graf neorientovaný graf
     */
    public static int[][] floyd(NeorientovanyGraf graf) {
        double[][] maticeDelek = vyrvorMaticiDelek(graf);
        int[][] maticePredchudcu = vytvorMaticiPredchudcu(maticeDelek);

        for (IVrchol vrchol: graf.mapaVrcholu.values()){
            vrchol.setFCost(Double.MAX_VALUE);
        }

        // The intermediate vertex i must be the outermost loop: after pass i, every entry is the
        // shortest route using only intermediates 0..i; j is the source and k the target.
        for (int i = 0; i < maticeDelek.length; i++) {
            for (int j = 0; j < maticeDelek.length; j++) {
                for (int k = 0; k < maticeDelek.length; k++) {

                    // MAX_VALUE marks a missing edge, and the guards keep such entries out of the
                    // sum. On improvement, k's predecessor becomes its predecessor on the route
                    // from i. Example: 0→1 weight 2 and 1→2 weight 3; in pass i=1, [0][2] becomes
                    // 5 and its predecessor becomes 1.
                    if(maticeDelek[j][i] != Double.MAX_VALUE  && maticeDelek[i][k] != Double.MAX_VALUE && maticeDelek[j][k] > maticeDelek[j][i] + maticeDelek[i][k]) {
                        maticeDelek[j][k] = maticeDelek[j][i] + maticeDelek[i][k];
                        maticePredchudcu[j][k] = maticePredchudcu[i][k];
                    }
                }
            }
        }
        return maticePredchudcu;
    }

    /**
     * Aplikuje Floydův algoritmus na orientovaný graf pomocí
     * matice vzdáleností mezi jednotlivými vrcholy.
     * @return  2-dimenzionální pole - matice předchůdců, kterou dále lze využít
     ve vlastní implementaci metody, která vrátí_list_vrcholu nejkratší cesty
     * @param graf orientovaný graf
     */
    public static int[][] floyd(OrientovanyGraf graf) {
        double[][] matice = vyrvorMaticiDelek(graf);
        int[][] maticePredchudcu = vytvorMaticiPredchudcu(matice);

        for (IVrchol vrchol: graf.mapaVrcholu.values()){
            vrchol.setFCost(Double.MAX_VALUE);
        }

        // The relaxation is identical to the undirected version; only the weight matrix differs.
        for (int i = 0; i < matice.length; i++) {
            for (int j = 0; j < matice.length; j++) {
                for (int k = 0; k < matice.length; k++) {

                    if(matice[j][i] != Double.MAX_VALUE  && matice[i][k] != Double.MAX_VALUE && matice[j][k] > matice[j][i] + matice[i][k]) {
                        matice[j][k] = matice[j][i] + matice[i][k];
                        maticePredchudcu[j][k] = maticePredchudcu[i][k];
                    }
                }
            }
        }
        return maticePredchudcu;
    }

    /**
     * Produces MAX_VALUE where there is no edge and 0 on the diagonal. For each edge in a vertex's
     * list, it sets the entry from that vertex to the edge's other end. When several edges join
     * the same pair, the cheapest weight is kept.
     */
    public static double[][] vyrvorMaticiDelek(NeorientovanyGraf graf){
        int velikost = graf.pocetVrcholu;
        double[][] matice = new double[velikost][velikost];

        for (int i = 0; i < velikost; i++) {
            for (int j = 0; j < velikost; j++) {
                matice[i][j] = Double.MAX_VALUE;
            }
        }

        for (int i = 0; i < velikost; i++) {
            matice[i][i] = 0.0;
        }

        for (IVrchol vrchol: graf.mapaVrcholu.values()){
            for (IHrana hrana: vrchol.getListHran()){
                IVrchol koncovyVrchol;
                // The other end is whichever end is not this vertex, as in the undirected Dijkstra
                // search.
                if(hrana.getKonec().getPoradi() == vrchol.getPoradi()){
                    koncovyVrchol = hrana.getZacatek();
                }
                else{
                    koncovyVrchol = hrana.getKonec();
                }

                int i = vrchol.getPoradi();
                int j = koncovyVrchol.getPoradi();
                double value = hrana.getHodnota();

                matice[i][j] = Math.min(matice[i][j], value);
            }
        }
        return matice;
    }

    public static double[][] vyrvorMaticiDelek(OrientovanyGraf graf){
        int velikost = graf.pocetVrcholu;
        double[][] matice = new double[velikost][velikost];

        for (int i = 0; i < velikost; i++) {
            for (int j = 0; j < velikost; j++) {
                matice[i][j] = Double.MAX_VALUE;
            }
        }

        for (int i = 0; i < velikost; i++) {
            matice[i][i] = 0.0;
        }

        for (IVrchol vrchol: graf.mapaVrcholu.values()){
            for (IHrana hrana: vrchol.getListHran()){
                // Only the entry from this vertex to the edge's konec end is set, so the matrix is
                // not symmetric.
                IVrchol koncovyVrchol = hrana.getKonec();

                int i = vrchol.getPoradi();
                int j = koncovyVrchol.getPoradi();
                double value = hrana.getHodnota();

                matice[i][j] = Math.min(matice[i][j], value);
            }
        }
        return matice;
    }

    private static int[][] vytvorMaticiPredchudcu(double[][] matice) {
        int[][] maticePredchudcu = new int[matice.length][matice.length];

        for (int i = 0; i < matice.length; i++) {
            for (int j = 0; j < matice.length; j++) {
                maticePredchudcu[i][j] = Integer.MAX_VALUE;
            }
        }

        // Seeds each entry with i for a direct edge from i to j, and with -1 on the diagonal and
        // for missing edges.
        for (int i = 0; i < matice.length; i++) {
            for (int j = 0; j < matice.length; j++) {
                if(i != j && matice[i][j] != Double.MAX_VALUE){
                    maticePredchudcu[i][j] = i;
                }
                else{
                    maticePredchudcu[i][j] = -1;
                }
            }
        }
        return maticePredchudcu;
    }

    /**
     * Appends the path from zacatek to konec by recursing on konec's predecessor and then adding
     * konec; -1 leaves the list unchanged. Rows are sources and columns targets, the layout
     * dijkstraToAll also fills. Example: with [0][2]=1 and [0][1]=0, the call for 0→2 recurses to
     * 0→1, which yields [0, 1], then 2 is appended, giving [0, 1, 2].
     */
    public static LinkedList<IVrchol> vypisCestu(IGraf graf, LinkedList<IVrchol> listVrcholu, int[][] matice, int zacatek, int konec){
        if(zacatek == konec){
            listVrcholu.add(graf.getMapaVrcholu().get(zacatek));
        }
        else if(matice[zacatek][konec] == -1){
            // cesta neexistuje
            return listVrcholu;
        }
        else if(matice[zacatek][konec] == zacatek){
            // The base case: addFirst puts the start at the head even when the list already holds
            // vertices.
            listVrcholu.addFirst(graf.getMapaVrcholu().get(zacatek));
            listVrcholu.add(graf.getMapaVrcholu().get(konec));
            return listVrcholu;
        }
        else{
            vypisCestu(graf, listVrcholu, matice, zacatek, matice[zacatek][konec]);
            listVrcholu.add(graf.getMapaVrcholu().get(konec));
        }

        return listVrcholu;
    }
}
