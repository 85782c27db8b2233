/*
 * Finds shortest paths with Dijkstra's algorithm and stores the results on the graph's own vertex
 * objects. The search methods write a cost and a predecessor into every vertex they reach, and the
 * other methods read those fields back afterwards. getNejkratsiCesta picks the undirected or
 * directed variant by runtime type, runs the search with early stopping, then walks predecessor
 * links from the target back to the start. dijkstraToAll runs a full search from every vertex in
 * turn and copies each run's predecessors into one row of a matrix. Because results live in the
 * vertices, each search resets them first, and its output must be read before the next search on
 * the same graph starts.
 */
package Dratalio.GrafoveDratalio;

import RenteRix.IGraf;
import RenteRix.IHrana;
import RenteRix.IVrchol;
import RenteRix.NeorientovanyGraf;
import RenteRix.OrientovanyGraf;

import java.util.LinkedList;
import java.util.TreeSet;

public class Dijkstra {

    /**
     * Najde nejkratší možnou cestu mezi dvěma vrcholy
     * @return LinkedList - seznam vrcholů ze zdroje do cíle
     * @param _zacatekHledani   - source
     * @param _konecHledani     - destination
     */
    public static LinkedList<IVrchol> getNejkratsiCesta(IGraf graf, int _zacatekHledani, int _konecHledani){
        // Dispatch is by runtime type; the casts make the compiler bind these calls to the typed
        // private overloads below rather than back to this method.
        if(graf instanceof NeorientovanyGraf){
            return getNejkratsiCesta((NeorientovanyGraf) graf, _zacatekHledani, _konecHledani);
        }
        else if(graf instanceof OrientovanyGraf) {
            return getNejkratsiCesta((OrientovanyGraf) graf, _zacatekHledani, _konecHledani);
        }
        else{
            // Any other IGraf implementation yields an empty list, the same result a caller gets
            // for an unreachable target.
            return new LinkedList<>();
        }
    }

    /**
     * Same runtime-type dispatch for the search itself; a graph of any other type gives false,
     * which dijkstraToAll treats like a failed search.
     */
    private static boolean dijkstra(IGraf graf, int _zacatekHledani, int _konecHledani, boolean optimalizovat) {
        if(graf instanceof NeorientovanyGraf){
            return dijkstra((NeorientovanyGraf) graf, _zacatekHledani, _konecHledani, optimalizovat);
        }
        else if(graf instanceof OrientovanyGraf) {
            return dijkstra((OrientovanyGraf) graf, _zacatekHledani, _konecHledani, optimalizovat);
        }
        return false;
    }

    /**
     * Vrátí nejkratší cestu s optimalizací dle Dijkstry algoritmu.
     * @return  LinkedList vrcholů nejkratší cesty
     * @param neorientovanyGraf graf, na kterém znázorňujeme nejkratší cestu
     * @param _zacatekHledani source
     * @param _konecHledani    destinace
     */
    private static LinkedList<IVrchol> getNejkratsiCesta(NeorientovanyGraf neorientovanyGraf, int _zacatekHledani, int _konecHledani) {
        LinkedList<IVrchol> frontaVrcholu = new LinkedList<>();
        // This lookup may be null when the key is absent, but it is only dereferenced after
        // dijkstra has returned true, which requires both keys to be in mapaVrcholu.
        IVrchol konecHledani = neorientovanyGraf.mapaVrcholu.get(_konecHledani);

        // False means the search did not run (missing key, start equal to target, or a null
        // zacatek on the graph) and gives an empty list; true does not imply the target was
        // reached, so reachability is checked by the walk below.
        if(!dijkstra(neorientovanyGraf, _zacatekHledani, _konecHledani, true)){
            return frontaVrcholu;
        }

        // The path is built backwards: it starts with the target and each predecessor is pushed to
        // the front, so the finished list runs from start to target.
        frontaVrcholu.add(neorientovanyGraf.mapaVrcholu.get(konecHledani.getPoradi()));
        IVrchol aktualniVrchol = frontaVrcholu.getFirst();
        // The second clause matters only on the first pass, when the target has no predecessor, so
        // that case reaches the empty-result check below. Otherwise the walk ends at the first
        // vertex with no predecessor. Example: predecessors 3→1 and 1→0 give [0, 1, 3].
        while (aktualniVrchol.getPredchudce() != null || aktualniVrchol.getPoradi() == konecHledani.getPoradi()){
            // cíl bez předchůdce je nedosažitelný
            if(aktualniVrchol.getPredchudce() == null){
                frontaVrcholu.clear();
                return frontaVrcholu;
            }
            aktualniVrchol = aktualniVrchol.getPredchudce();
            frontaVrcholu.addFirst(aktualniVrchol);
        }
        return frontaVrcholu;
    }

    /**
     * Vrátí nejkratší cestu s optimalizací dle Dijkstry algoritmu.
     * @return  LinkedList vrcholů nejkratší cesty
     * @param orientovanyGraf graf, na kterém znázorňujeme nejkratší cestu
     * @param _zacatekHledani source
     * @param _konecHledani    destinace
     */
    private static LinkedList<IVrchol> getNejkratsiCesta(OrientovanyGraf orientovanyGraf, int _zacatekHledani, int _konecHledani) {
        LinkedList<IVrchol> frontaVrcholu = new LinkedList<>();
        // Unlike the undirected walk, this one stops when it reaches the start's number, so it
        // needs the start vertex as well as the target; both lookups are dereferenced only after
        // dijkstra confirmed their keys.
        IVrchol zacatekHledani = orientovanyGraf.mapaVrcholu.get(_zacatekHledani);
        IVrchol konecHledani = orientovanyGraf.mapaVrcholu.get(_konecHledani);

        if(!dijkstra(orientovanyGraf, _zacatekHledani, _konecHledani,true)){
            return frontaVrcholu;
        }

        frontaVrcholu.add(orientovanyGraf.mapaVrcholu.get(konecHledani.getPoradi()));
        IVrchol aktualniVrchol = frontaVrcholu.getFirst();

        while (true){
            // Vertices are compared by getPoradi; reaching the start ends the walk with the start
            // already at the head of the list.
            if(aktualniVrchol.getPoradi() == zacatekHledani.getPoradi()){
                break;
            }

            // A vertex with no predecessor that is not the start means the chain broke before the
            // start, so an empty list is returned instead of a partial path.
            if((aktualniVrchol.getPredchudce() == null && aktualniVrchol.getPoradi() != zacatekHledani.getPoradi())){
                frontaVrcholu.clear();
                return frontaVrcholu;
            }

            aktualniVrchol = aktualniVrchol.getPredchudce();
            frontaVrcholu.addFirst(aktualniVrchol);
        }
        return frontaVrcholu;
    }

    /**
     * Vrátí matici předchůdců pro všechny vrcholy
     * @return  matice s pořadím předchůdců vrcholů
     * @param graf graf, k němuž najdeme nejkratší cesty
     */
    public static int[][] dijkstraToAll(IGraf graf){
        // With zero vertices the loop never runs and a 0×0 matrix is returned, so the modulo below
        // is never taken by zero.
        int pocetVrcholu = graf.getPocetVrcholu();
        int[][] maticePredchudcu = new int[pocetVrcholu][pocetVrcholu];
        for (int i = 0; i<pocetVrcholu ; i++) {
            // The target (i+1) % n only has to exist and differ from i, because with optimisation
            // off the search runs until its queue is empty. With a single vertex, start and target
            // coincide, the search returns false, and the lone cell is set to -1.
            if(!dijkstra(graf, i, (i+1) % pocetVrcholu, false)){
                if(i == pocetVrcholu-1){
                    maticePredchudcu[i][pocetVrcholu-1] = -1;
                    break;
                }
            }
            // Row i records, for each vertex j, the number of j's predecessor on the shortest
            // route from i, or -1 where it has none, such as vertices the run did not reach.
            // Example: edges 0→1 and 1→2 give row 0 = [-1, 0, 1].
            for(int j = 0; j<pocetVrcholu; j++){
                if (graf.getMapaVrcholu().get(j).getPredchudce()!=null){
                    maticePredchudcu[i][j] = graf.getMapaVrcholu().get(j).getPredchudce().getPoradi();
                }
                else{
                    maticePredchudcu[i][j] = -1;
                }
            }
        }
        return maticePredchudcu;
    }

    /**
     * Spustí Dijkstrův algoritmus a nastaví vrcholům ceny a předchůdce.
     * @return  true, pokud hledání proběhlo, jinak false
     * @param neorientovanyGraf graf, na kterém hledáme nejkratší cestu
     * @param _zacatekHledani source
     * @param _konecHledani    destinace
     * @param optimalizovat ukončí hledání, jakmile je cena cíle konečná
     */
    private static boolean dijkstra(NeorientovanyGraf neorientovanyGraf, int _zacatekHledani, int _konecHledani, boolean optimalizovat) {
        // The queue is a TreeSet ordered by IVrchol's own compareTo; pollFirst takes the vertex
        // that ordering ranks first, and a queued vertex is re-sorted only by removing and
        // re-adding it.
        TreeSet<IVrchol> prioritniFrontaVrcholu = new TreeSet<>();
        if(neorientovanyGraf.zacatek == null){
            return false;
        }
        // Fails without touching any vertex when either key is missing or start equals target;
        // otherwise it returns true whether or not the target was reached, leaving reachability to
        // the predecessor fields.
        if(neorientovanyGraf.mapaVrcholu.containsKey(_zacatekHledani) && neorientovanyGraf.mapaVrcholu.containsKey(_konecHledani)){
            if (_zacatekHledani == _konecHledani) {
                return false;
            }

            IVrchol zacatekHledani = neorientovanyGraf.mapaVrcholu.get(_zacatekHledani);
            IVrchol konecHledani = neorientovanyGraf.mapaVrcholu.get(_konecHledani);

            // Costs, flags and predecessors persist on the vertex objects between runs, so every
            // vertex is reset; a stale predecessor would otherwise splice an old path into this
            // one.
            for(IVrchol en: neorientovanyGraf.mapaVrcholu.values()){
                en.setFCost(Double.MAX_VALUE);
                en.setGCost(Double.MAX_VALUE);
                en.setHeuristicCost(Double.MAX_VALUE);
                en.setOceneny(false);
                en.setOhodnoceny(false);
                en.setZpracovany(false);
                en.setPredchudce(null);
            }

            prioritniFrontaVrcholu.add(neorientovanyGraf.mapaVrcholu.get(zacatekHledani.getPoradi()));
            // The cost is changed after insertion, but the set holds only this vertex, so no
            // ordering is disturbed.
            prioritniFrontaVrcholu.first().setFCost(0);

            while (!prioritniFrontaVrcholu.isEmpty()){
                IVrchol aktualniVrchol = prioritniFrontaVrcholu.pollFirst();

                for(IHrana hrana: aktualniVrchol.getListHran()){

                    IVrchol docasnyVrchol;
                    // Edges are undirected, so the neighbour is whichever end is not the current
                    // vertex: an edge with ends 3 and 5, seen from vertex 5, leads to 3.
                    if(hrana.getKonec().getPoradi() == aktualniVrchol.getPoradi()){
                        docasnyVrchol = hrana.getZacatek();
                    }
                    else{
                        docasnyVrchol = hrana.getKonec();
                    }

                    // Example: a current cost of 4 plus an edge weight of 3 gives 7, which
                    // replaces a neighbour cost of 9 or MAX_VALUE but not 6.
                    double hodnota = aktualniVrchol.getFCost() + hrana.getHodnota();

                    if(hodnota < docasnyVrchol.getFCost()){
                        // vrchol čekající ve frontě se z ní vyjme a po snížení ceny vloží znovu, aby se přeřadil
                        boolean veFronte = prioritniFrontaVrcholu.remove(docasnyVrchol);
                        docasnyVrchol.setFCost(hodnota);
                        docasnyVrchol.setPredchudce(aktualniVrchol);
                        if(veFronte){
                            prioritniFrontaVrcholu.add(docasnyVrchol);
                        }
                    }

                    // The ohodnoceny flag queues a vertex on its first discovery; later cost drops
                    // reach the queue only through the remove-and-re-add above. With optimisation
                    // on, the target is marked but never queued, so it is never expanded.
                    if((!docasnyVrchol.isZpracovany() && !docasnyVrchol.isOhodnoceny())){
                        docasnyVrchol.setOhodnoceny(true);
                        if(!optimalizovat || docasnyVrchol.getPoradi() != konecHledani.getPoradi()){
                            prioritniFrontaVrcholu.add(docasnyVrchol);
                        }
                    }
                }

                aktualniVrchol.setZpracovany(true);
                // Early stop: once the target has a cost and the head of the queue already costs
                // more, no remaining vertex can lower it when weights are non-negative. Example: a
                // target cost of 7 with a head cost of 8 stops; a head cost of 7 continues.
                if(optimalizovat && konecHledani.isOhodnoceny() && !prioritniFrontaVrcholu.isEmpty() && prioritniFrontaVrcholu.first().getFCost() > konecHledani.getFCost()){
                    break;
                }
            }
        }
        else{
            return false;
        }
        return true;
    }

    /**
     * Spustí Dijkstrův algoritmus a nastaví vrcholům ceny a předchůdce.
     * @return   true, pokud hledání proběhlo, jinak false
     * @param orientovanyGraf graf, na kterém hledáme nejkratší cestu
     * @param _zacatekHledani source
     * @param _konecHledani destinace
     * @param optimalizovat ukončí hledání, jakmile je cena cíle konečná
     */
    public static boolean dijkstra(OrientovanyGraf orientovanyGraf, int _zacatekHledani, int _konecHledani, boolean optimalizovat) {
        TreeSet<IVrchol> prioritniFrontaVrcholu = new TreeSet<>();
        if(orientovanyGraf.zacatek == null){
            return false;
        }
        if(orientovanyGraf.mapaVrcholu.containsKey(_zacatekHledani) && orientovanyGraf.mapaVrcholu.containsKey(_konecHledani)){
            if (_zacatekHledani == _konecHledani) {
                return false;
            }

            IVrchol zacatekHledani = orientovanyGraf.mapaVrcholu.get(_zacatekHledani);
            IVrchol konecHledani = orientovanyGraf.mapaVrcholu.get(_konecHledani);

            for(IVrchol en: orientovanyGraf.mapaVrcholu.values()){
                en.setFCost(Double.MAX_VALUE);
                en.setGCost(Double.MAX_VALUE);
                en.setHeuristicCost(Double.MAX_VALUE);
                en.setOceneny(false);
                en.setOhodnoceny(false);
                en.setZpracovany(false);
                en.setPredchudce(null);
            }

            // The start vertex is added directly; its cost is then set to 0 while it is the only
            // member of the set.
            prioritniFrontaVrcholu.add(zacatekHledani);
            prioritniFrontaVrcholu.first().setFCost(0);

            while (!prioritniFrontaVrcholu.isEmpty()){
                IVrchol aktualniVrchol = prioritniFrontaVrcholu.pollFirst();
                for(IHrana hrana: aktualniVrchol.getListHran()){
                    // Same procedure as the undirected search, but each edge leads only to its
                    // konec end, so edges are followed one way.
                    IVrchol pomocnyVrchol = hrana.getKonec();

                    double hodnota = aktualniVrchol.getFCost() + hrana.getHodnota();

                    if(hodnota < pomocnyVrchol.getFCost()){
                        // vrchol čekající ve frontě se z ní vyjme a po snížení ceny vloží znovu, aby se přeřadil
                        boolean veFronte = prioritniFrontaVrcholu.remove(pomocnyVrchol);
                        pomocnyVrchol.setFCost(hodnota);
                        pomocnyVrchol.setPredchudce(aktualniVrchol);
                        if(veFronte){
                            prioritniFrontaVrcholu.add(pomocnyVrchol);
                        }
                    }

                    if((!pomocnyVrchol.isZpracovany() && !pomocnyVrchol.isOhodnoceny())){
                        pomocnyVrchol.setOhodnoceny(true);
                        if(!optimalizovat || pomocnyVrchol.getPoradi() != konecHledani.getPoradi()){
                            prioritniFrontaVrcholu.add(pomocnyVrchol);                 }
                    }
                }
                aktualniVrchol.setZpracovany(true);
                if(optimalizovat && konecHledani.isOhodnoceny() && !prioritniFrontaVrcholu.isEmpty() && prioritniFrontaVrcholu.first().getFCost() > konecHledani.getFCost()){
                    break;
                }
            }
        }
        else{
            return false;
        }
        return true;
    }
}
