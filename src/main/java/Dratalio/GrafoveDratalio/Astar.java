/*
 * Finds cheapest paths between numbered vertices of directed and undirected graphs with a
 * best-first search kept in a TreeSet, storing all search state (costs, flags, predecessor link)
 * on the vertex objects themselves. The public entry points choose the per-kind search from the
 * graph's runtime class, then either walk predecessor links back from the goal into a path or copy
 * every vertex's predecessor into one matrix row per start vertex. Before a goal-directed search,
 * a breadth-first pass outward from the goal gives vertices a heuristic cost, either a hop count
 * or an accumulated root of squared edge weights. Each search overwrites the shared vertex fields,
 * so only the latest run's results can be read back.
 */
package Dratalio.GrafoveDratalio;

import RenteRix.IGraf;
import RenteRix.IHrana;
import RenteRix.IVrchol;
import RenteRix.NeorientovanyGraf;
import RenteRix.OrientovanyGraf;

import java.util.LinkedList;
import java.util.TreeSet;

/**
 * Has only static methods and no fields, so every piece of state lives in the graph's vertices.
 */
public class Astar {

    /**
     * A graph of any other IGraf class yields an empty list, the same result as invalid indices or
     * an unreachable goal.
     */
    public static LinkedList<IVrchol> getNejkratsiCesta(IGraf graf, int _zacatekHledani, int _konecHledani, boolean isHeuristic, int typHeuristiky) {
        if (graf instanceof NeorientovanyGraf) {
            return getNejkratsiCesta((NeorientovanyGraf) graf, _zacatekHledani, _konecHledani, isHeuristic, typHeuristiky);
        } else if (graf instanceof OrientovanyGraf) {
            return getNejkratsiCesta((OrientovanyGraf) graf, _zacatekHledani, _konecHledani, isHeuristic, typHeuristiky);
        }
        return new LinkedList<>();
    }

    /**
     * Returns false for any other graph class, which callers treat like refused input.
     */
    private static boolean astar(IGraf graf, int _zacatekHledani, int _konecHledani, boolean isHeuristic, boolean optimalizovat, int typHeuristiky) {
        if (graf instanceof NeorientovanyGraf) {
            return astar((NeorientovanyGraf) graf, _zacatekHledani, _konecHledani, isHeuristic, optimalizovat, typHeuristiky);
        } else if (graf instanceof OrientovanyGraf) {
            return astar((OrientovanyGraf) graf, _zacatekHledani, _konecHledani, isHeuristic, optimalizovat, typHeuristiky);
        }
        return false;
    }

    /**
     * Always searches in goal-directed mode; an empty result means refused input or an unreachable
     * goal.
     */
    private static LinkedList<IVrchol> getNejkratsiCesta(NeorientovanyGraf neorientovanyGraf, int _zacatekHledani, int _konecHledani, boolean isHeuristic, int typHeuristiky) {
        LinkedList<IVrchol> frontaVrcholu = new LinkedList<>();
        IVrchol konecHledani = neorientovanyGraf.mapaVrcholu.get(_konecHledani);

        if (!astar(neorientovanyGraf, _zacatekHledani, _konecHledani, isHeuristic, true, typHeuristiky)){
            return frontaVrcholu;
        }
        // Looks the goal up again by its getPoradi value, so vertex map keys must equal vertex
        // order numbers.
        frontaVrcholu.add(neorientovanyGraf.mapaVrcholu.get(konecHledani.getPoradi()));
        IVrchol aktualniVrchol = frontaVrcholu.getFirst();

        // Prepending each predecessor orders the list from start to goal, e.g. links goal→B→start
        // give [start, B, goal]. The walk ends at the first vertex whose link is null and, unlike
        // the directed version, does not compare that vertex with the start.
        while (true) {
            if (aktualniVrchol.getPredchudce() == null) {
                // cíl bez předchůdce je nedosažitelný
                if (aktualniVrchol.getPoradi() == konecHledani.getPoradi()) {
                    frontaVrcholu.clear();
                }
                break;
            }
            aktualniVrchol = aktualniVrchol.getPredchudce();
            frontaVrcholu.addFirst(aktualniVrchol);
        }
        return frontaVrcholu;
    }

    /**
     * Here the walk stops explicitly at the start and empties the list if it meets a null link
     * anywhere before reaching it.
     */
    private static LinkedList<IVrchol> getNejkratsiCesta(OrientovanyGraf orientovanyGraf, int _zacatekHledani, int _konecHledani, boolean isHeuristic, int typHeuristiky) {
        LinkedList<IVrchol> frontaVrcholu = new LinkedList<>();
        IVrchol zacatekHledani = orientovanyGraf.mapaVrcholu.get(_zacatekHledani);
        IVrchol konecHledani = orientovanyGraf.mapaVrcholu.get(_konecHledani);

        // The search checks both indices first, so the vertices fetched above are non-null by the
        // time the loop below uses them.
        if (!astar(orientovanyGraf, _zacatekHledani, _konecHledani, isHeuristic, true, typHeuristiky)){
            return frontaVrcholu;
        }
        frontaVrcholu.add(orientovanyGraf.mapaVrcholu.get(konecHledani.getPoradi()));
        IVrchol aktualniVrchol = frontaVrcholu.getFirst();
        while (true) {
            if (aktualniVrchol.getPredchudce() == null && aktualniVrchol.getPoradi() != zacatekHledani.getPoradi()) {
                frontaVrcholu.clear();
                break;
            }
            if (aktualniVrchol.getPoradi() == zacatekHledani.getPoradi()) {
                break;
            }
            aktualniVrchol = aktualniVrchol.getPredchudce();
            frontaVrcholu.addFirst(aktualniVrchol);
        }
        return frontaVrcholu;
    }

    /*
    *  zacatekHledani = číslo vrcholu který chceme považovat za počátek a se kterého začneme hledat
    *  konecHledani =  číslo vrcholu které chceme považovat za konec.
    *  optimalizovat = hledání se zastaví v okamžiku kdy f koeficient dalšího vrcholu ve frontě je větší než f koeficient konce
    *  bez optimalizace se prohledá celý graf i za koncem a bez heuristiky, která vede jen ke konci
    *
    *  vracíme false, pokud graf nemá začátek, některý z vrcholů neexistuje nebo je začátek shodný s koncem
    *
    * */
    private static boolean astar(NeorientovanyGraf neorientovanyGraf, int _zacatekHledani, int _konecHledani, boolean isHeuristic, boolean optimalizovat, int typHeuristiky) {
        // Natural ordering is used, so IVrchol must be Comparable; pollFirst takes whichever
        // vertex that order ranks lowest.
        TreeSet<IVrchol> prioritniFrontaVrcholu = new TreeSet<>();

        if (neorientovanyGraf.zacatek == null) {
            return false;
        }
        // These checks run before the reset, so a refused call leaves every vertex holding what an
        // earlier run wrote.
        if (!neorientovanyGraf.mapaVrcholu.containsKey(_zacatekHledani) || !neorientovanyGraf.mapaVrcholu.containsKey(_konecHledani)){
            return false;
        }

        // Start equal to goal is refused, which getNejkratsiCesta turns into an empty list rather
        // than a one-vertex path.
        if (_zacatekHledani == _konecHledani){
            return false;
        }

        IVrchol zacatekHledani = neorientovanyGraf.mapaVrcholu.get(_zacatekHledani);
        IVrchol konecHledani = neorientovanyGraf.mapaVrcholu.get(_konecHledani);

        // Both branches clear costs, flags and links from earlier runs; only with isHeuristic
        // false is the heuristic also set to MAX_VALUE, otherwise old heuristic values stay and
        // the estimate pass below can only lower them.
        if (isHeuristic) {
            for (IVrchol en : neorientovanyGraf.mapaVrcholu.values()) {
                en.setGCost(Double.MAX_VALUE);
                en.setFCost(Double.MAX_VALUE);
                en.setOhodnoceny(false);
                en.setZpracovany(false);
                en.setOceneny(false);
                en.setPredchudce(null);
            }
        } else {
            for (IVrchol en : neorientovanyGraf.mapaVrcholu.values()) {
                en.setGCost(Double.MAX_VALUE);
                en.setFCost(Double.MAX_VALUE);
                en.setOhodnoceny(false);
                en.setZpracovany(false);
                en.setOceneny(false);
                en.setPredchudce(null);
                en.setHeuristicCost(Double.MAX_VALUE);
            }

        }

        // Heuristics are computed only in goal-directed mode: 0 gives hop counts, 1 the
        // root-of-squares variant, and any other value leaves heuristic costs as they stand after
        // the reset.
        if (optimalizovat && typHeuristiky == 0){
            calculateHeuristicsCost(neorientovanyGraf, konecHledani);
        }else if (optimalizovat && typHeuristiky == 1){
            calculateEuclidHeuristicCost(neorientovanyGraf, konecHledani);
        }

        prioritniFrontaVrcholu.add(zacatekHledani);
        // Costs are set after the insert; with the start as the only element, changing its key
        // cannot leave it misplaced.
        prioritniFrontaVrcholu.first().setGCost(0);
        prioritniFrontaVrcholu.first().setFCost(optimalizovat ? prioritniFrontaVrcholu.first().getHeuristicCost() : 0);

        while (!prioritniFrontaVrcholu.isEmpty()) {
            IVrchol aktualniVrchol = prioritniFrontaVrcholu.pollFirst();
            for (IHrana hrana : aktualniVrchol.getListHran()) {

                IVrchol pomocnyVrchol;
                // The current vertex can be either end of an edge in its list, so the neighbour is
                // whichever end is not the current vertex.
                if (hrana.getKonec().getPoradi() == aktualniVrchol.getPoradi()) {
                    pomocnyVrchol = hrana.getZacatek();
                } else {
                    pomocnyVrchol = hrana.getKonec();
                }

                // Example: weight 3 from a vertex with g 2 gives g 5; with neighbour heuristic 4
                // the candidate f is 9, which beats an untouched neighbour's MAX_VALUE. Outside
                // goal-directed mode f equals g, so ordering rests on path cost alone.
                double gCost = hrana.getHodnota() + aktualniVrchol.getGCost();
                double fCost = optimalizovat ? gCost + pomocnyVrchol.getHeuristicCost() : gCost;

                if (fCost < pomocnyVrchol.getFCost()) {
                    // vrchol čekající ve frontě se z ní vyjme a po snížení ceny vloží znovu, aby se přeřadil
                    boolean veFronte = prioritniFrontaVrcholu.remove(pomocnyVrchol);
                    pomocnyVrchol.setFCost(fCost);
                    pomocnyVrchol.setGCost(gCost);
                    pomocnyVrchol.setPredchudce(aktualniVrchol);
                    // Only a vertex that was already queued is put back here; a newly seen one is
                    // added by the discovery step below, after its cost is already set.
                    if (veFronte) {
                        prioritniFrontaVrcholu.add(pomocnyVrchol);
                    }
                }

                // The ohodnoceny flag lets a vertex enter the queue through this step at most
                // once. In goal-directed mode the goal is never queued, so it is never expanded,
                // yet its cost and link still update through relaxation.
                if (!pomocnyVrchol.isZpracovany() && !pomocnyVrchol.isOhodnoceny()) {
                    pomocnyVrchol.setOhodnoceny(true);

                    if (!optimalizovat || pomocnyVrchol.getPoradi() != konecHledani.getPoradi()) {
                        prioritniFrontaVrcholu.add(pomocnyVrchol);
                    }
                }

            }
            // The start never gets the ohodnoceny flag, so this flag alone keeps it from being
            // queued again.
            aktualniVrchol.setZpracovany(true);

            // Early exit once the goal has been reached and the best queued f exceeds the goal's
            // f. Without this mode the loop drains the queue and every reachable vertex keeps its
            // cheapest-found predecessor.
            if (optimalizovat && konecHledani.isOhodnoceny() && !prioritniFrontaVrcholu.isEmpty()) {
                if (prioritniFrontaVrcholu.first().getFCost() > konecHledani.getFCost()) {
                    return true;
                }
            }
        }
        // True also when the goal was never reached; callers detect that from the goal's null
        // predecessor.
        return true;
    }

    /**
     * Same checks, reset, heuristic choice and early exit as the undirected search, but each edge
     * is followed only to its getKonec vertex, so paths obey edge direction.
     */
    private static boolean astar(OrientovanyGraf orientovanyGraf, int _zacatekHledani, int _konecHledani, boolean isHeuristic, boolean optimalizovat, int typHeuristiky) {
        TreeSet<IVrchol> prioritniFrontaVrcholu = new TreeSet<>();

        if (orientovanyGraf.zacatek == null) {
            return false;
        }
        if (!orientovanyGraf.mapaVrcholu.containsKey(_zacatekHledani) || !orientovanyGraf.mapaVrcholu.containsKey(_konecHledani)){
            return false;
        }
        if (_zacatekHledani == _konecHledani){
            return false;
        }
        IVrchol zacatekHledani = orientovanyGraf.mapaVrcholu.get(_zacatekHledani);
        IVrchol konecHledani = orientovanyGraf.mapaVrcholu.get(_konecHledani);

        if (isHeuristic) {
            for (IVrchol en : orientovanyGraf.mapaVrcholu.values()) {
                en.setGCost(Double.MAX_VALUE);
                en.setFCost(Double.MAX_VALUE);
                en.setOhodnoceny(false);
                en.setZpracovany(false);
                en.setOceneny(false);
                en.setPredchudce(null);
            }
        } else {
            for (IVrchol en : orientovanyGraf.mapaVrcholu.values()) {
                en.setGCost(Double.MAX_VALUE);
                en.setFCost(Double.MAX_VALUE);
                en.setOhodnoceny(false);
                en.setZpracovany(false);
                en.setOceneny(false);
                en.setPredchudce(null);
                en.setHeuristicCost(Double.MAX_VALUE);
            }

        }

        if (optimalizovat && typHeuristiky == 0){
            calculateHeuristicsCost(orientovanyGraf, konecHledani);
        }else if (optimalizovat && typHeuristiky == 1){
          calculateEuclidHeuristicCost(orientovanyGraf, konecHledani);
        }

        prioritniFrontaVrcholu.add(zacatekHledani);
        prioritniFrontaVrcholu.first().setGCost(0);
        prioritniFrontaVrcholu.first().setFCost(optimalizovat ? prioritniFrontaVrcholu.first().getHeuristicCost() : 0);

        while (!prioritniFrontaVrcholu.isEmpty()) {
            IVrchol aktualniVrchol = prioritniFrontaVrcholu.pollFirst();
            for (IHrana hrana : aktualniVrchol.getListHran()) {

                IVrchol pomocnyVrchol = hrana.getKonec();

                double gCost = hrana.getHodnota() + aktualniVrchol.getGCost();
                double fCost = optimalizovat ? gCost + pomocnyVrchol.getHeuristicCost() : gCost;

                if (fCost < pomocnyVrchol.getFCost()) {
                    // vrchol čekající ve frontě se z ní vyjme a po snížení ceny vloží znovu, aby se přeřadil
                    boolean veFronte = prioritniFrontaVrcholu.remove(pomocnyVrchol);
                    pomocnyVrchol.setFCost(fCost);
                    pomocnyVrchol.setGCost(gCost);
                    pomocnyVrchol.setPredchudce(aktualniVrchol);
                    if (veFronte) {
                        prioritniFrontaVrcholu.add(pomocnyVrchol);
                    }
                }

                if (!pomocnyVrchol.isZpracovany() && !pomocnyVrchol.isOhodnoceny()) {
                    pomocnyVrchol.setOhodnoceny(true);

                    if (!optimalizovat || pomocnyVrchol.getPoradi() != konecHledani.getPoradi()) {
                        prioritniFrontaVrcholu.add(pomocnyVrchol);
                    }
                }

            }
            aktualniVrchol.setZpracovany(true);

            if (optimalizovat && konecHledani.isOhodnoceny() && !prioritniFrontaVrcholu.isEmpty()) {
                if (prioritniFrontaVrcholu.first().getFCost() > konecHledani.getFCost()) {
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Entry [i][j] is the order number of j's predecessor on the cheapest paths found from i, or
     * -1 when j has no predecessor, as for vertices not reached from i.
     */
    public static int[][] astartToAll(IGraf graf, int typHeuristiky) {
        int pocetVrcholu = graf.getPocetVrcholu();
        int[][] maticePredchudcu = new int[pocetVrcholu][pocetVrcholu];

        for (int i = 0; i < pocetVrcholu; i++) {
                // The target (i + 1) % n only has to pass the checks; with goal-directed mode off
                // the search never consults it, drains the whole queue and computes no heuristic,
                // so typHeuristiky has no effect here.
                if (!astar(graf, i, (i + 1) % pocetVrcholu, false, false, typHeuristiky)) {
                    // With one vertex the target wraps to the start and is refused, so n = 1 gives
                    // the matrix {{-1}} and the loop ends.
                    if (i == pocetVrcholu - 1) {
                        maticePredchudcu[i][pocetVrcholu - 1] = -1;
                        break;
                    }
                }
            for (int j = 0; j < pocetVrcholu; j++) {
                // Reads links straight from the vertices, which relies on map keys 0 to n-1 and on
                // the run just made for row i.
                if (graf.getMapaVrcholu().get(j).getPredchudce() != null) {
                    maticePredchudcu[i][j] = graf.getMapaVrcholu().get(j).getPredchudce().getPoradi();
                } else {
                    maticePredchudcu[i][j] = -1;
                }
            }
        }
        return maticePredchudcu;
    }

    /**
     * Breadth-first pass outward from the goal setting each reached vertex's heuristic to its
     * fewest-edges distance, ignoring weights: goal 0, its neighbours 1, their unvisited
     * neighbours 2. A value is lowered only when above the current one plus one, so correct counts
     * need high starting values; vertices not reached keep what they had.
     */
    public static void calculateHeuristicsCost(NeorientovanyGraf graf, IVrchol konecHledani){
        LinkedList<IVrchol> frontaVrcholu = new LinkedList<>();
        frontaVrcholu.addFirst(konecHledani);
        frontaVrcholu.getFirst().setHeuristicCost(0);
        while (!frontaVrcholu.isEmpty()){
            IVrchol aktualniVrchol = frontaVrcholu.getFirst();
            for (IHrana aktualniHrana : aktualniVrchol.getListHran()){
                IVrchol pomocnyVrchol;
                if (aktualniHrana.getKonec().getPoradi() == aktualniVrchol.getPoradi()){
                    pomocnyVrchol = aktualniHrana.getZacatek();
                }else{
                    pomocnyVrchol = aktualniHrana.getKonec();
                }
                if (pomocnyVrchol.getHeuristicCost() > (aktualniVrchol.getHeuristicCost()+1)){
                    pomocnyVrchol.setHeuristicCost(aktualniVrchol.getHeuristicCost()+1);
                }
                if (!pomocnyVrchol.isOceneny()){
                    frontaVrcholu.add(pomocnyVrchol);
                    pomocnyVrchol.setOceneny(true);
                }
            }
            // Removing the head after handling it makes the list a FIFO queue; the oceneny flag
            // stops flagged vertices from being queued again, so the pass ends.
            frontaVrcholu.remove(aktualniVrchol);
        }
    }

    /**
     * Walks edges backwards: for each dequeued vertex it scans every vertex's edge list for edges
     * ending there, so the count is edges on the fewest-edges path from a vertex to the goal.
     * Every dequeued vertex costs a scan of all edges.
     */
    public static void calculateHeuristicsCost(OrientovanyGraf graf, IVrchol konecHledani){
        LinkedList<IVrchol> frontaVrcholu = new LinkedList<>();
        frontaVrcholu.addFirst(konecHledani);
        frontaVrcholu.getFirst().setHeuristicCost(0);
        while (!frontaVrcholu.isEmpty()) {
            IVrchol aktualniVrchol = frontaVrcholu.getFirst();
            for (IVrchol vrchol :graf.mapaVrcholu.values()){
                for (IHrana aktualniHrana : vrchol.getListHran()){
                    IVrchol pomocnyVrchol = aktualniHrana.getKonec();
                    if (pomocnyVrchol.getPoradi() == aktualniVrchol.getPoradi()){
                        if (vrchol.getHeuristicCost() > (aktualniVrchol.getHeuristicCost()+1)){
                            vrchol.setHeuristicCost(aktualniVrchol.getHeuristicCost()+1);
                        }
                        if (!vrchol.isOceneny()){
                            frontaVrcholu.add(vrchol);
                            vrchol.setOceneny(true);
                        }
                    }

                }
            }
            frontaVrcholu.remove(aktualniVrchol);
        }

    }

    /**
     * Same walk, but a lowered value becomes the square root of the current heuristic squared plus
     * the edge weight squared: current 3 across weight 4 gives 5. The test still compares with
     * current value plus one, so a value within one of the current one is kept.
     */
    private static void calculateEuclidHeuristicCost(NeorientovanyGraf graf, IVrchol konecHledani){
        LinkedList<IVrchol> frontaVrcholu = new LinkedList<>();
        frontaVrcholu.addFirst(konecHledani);
        frontaVrcholu.getFirst().setHeuristicCost(0);
        while (!frontaVrcholu.isEmpty()) {
            IVrchol aktualniVrchol = frontaVrcholu.getFirst();
            for (IHrana aktualniHrana : aktualniVrchol.getListHran()){
                IVrchol pomocnyVrchol;
                if (aktualniHrana.getKonec().getPoradi() == aktualniVrchol.getPoradi()){
                    pomocnyVrchol = aktualniHrana.getZacatek();
                }else{
                    pomocnyVrchol = aktualniHrana.getKonec();
                }
                if (pomocnyVrchol.getHeuristicCost() > (aktualniVrchol.getHeuristicCost()+1)){
                    double hodnota = Math.sqrt(Math.pow(aktualniVrchol.getHeuristicCost(),2) + Math.pow(aktualniHrana.getHodnota(),2));
                    pomocnyVrchol.setHeuristicCost(hodnota);
                }
                if (!pomocnyVrchol.isOceneny()){
                    frontaVrcholu.add(pomocnyVrchol);
                    pomocnyVrchol.setOceneny(true);
                }
            }
            frontaVrcholu.remove(aktualniVrchol);
        }
    }

    /**
     * Directed form of the same formula, scanning all edge lists for edges that end at the
     * dequeued vertex, as the hop-count pass does.
     */
    private static void calculateEuclidHeuristicCost(OrientovanyGraf graf, IVrchol konecHledani){
        LinkedList<IVrchol> frontaVrcholu = new LinkedList<>();
        frontaVrcholu.addFirst(konecHledani);
        frontaVrcholu.getFirst().setHeuristicCost(0);
        while (!frontaVrcholu.isEmpty()) {
            IVrchol aktualniVrchol = frontaVrcholu.getFirst();
            for (IVrchol vrchol :graf.mapaVrcholu.values()){
                for (IHrana aktualniHrana : vrchol.getListHran()){
                    IVrchol pomocnyVrchol = aktualniHrana.getKonec();
                    if (pomocnyVrchol.getPoradi() == aktualniVrchol.getPoradi()){
                        if (vrchol.getHeuristicCost() > (aktualniVrchol.getHeuristicCost()+1)){
                            double hodnota = Math.sqrt(Math.pow(aktualniVrchol.getHeuristicCost(),2) + Math.pow(aktualniHrana.getHodnota(),2));
                            vrchol.setHeuristicCost(hodnota);
                        }
                        if (!vrchol.isOceneny()){
                            frontaVrcholu.add(vrchol);
                            vrchol.setOceneny(true);
                        }
                    }

                }
            }
            frontaVrcholu.remove(aktualniVrchol);
        }

    }
}
