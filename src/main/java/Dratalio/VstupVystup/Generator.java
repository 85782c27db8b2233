/*
 * Builds weighted graphs from the RenteRix graph types: three fixed undirected graphs, random
 * undirected graphs with integer or rounded decimal weights, and random directed graphs, plus the
 * random-number helpers they rely on. Every builder follows the same order: create Vrchol objects,
 * create each Hrana and attach it to its endpoints with pridejHranu, then register the vertices in
 * the graph with pridejVrchol. The random builders first chain all vertices in the map's iteration
 * order, so each vertex gets an edge, and then add the remaining edges between randomly chosen
 * distinct vertices. All randomness comes from one static Random shared by every method, and the
 * random builders return null when the requested counts cannot be met.
 */
package Dratalio.VstupVystup;

import RenteRix.Hrana;
import RenteRix.IGraf;
import RenteRix.IHrana;
import RenteRix.IVrchol;
import RenteRix.NeorientovanyGraf;
import RenteRix.OrientovanyGraf;
import RenteRix.Vrchol;

import java.util.Iterator;
import java.util.Random;

/**
 * Třída pro generování grafů a náhodných čísel.
 */
public class Generator {
    /**
     * Seeded from System.nanoTime, so each run gives different graphs; the class offers no way to
     * set the seed, so a random graph cannot be reproduced from outside.
     */
    private static Random rand = new Random(System.nanoTime());

    /**
     * Funkce pro vytvoření statického neorientovaného grafu.
     * @return staticky graf.
     */
    public static NeorientovanyGraf getStaticGraf1() {
        // Builds 11 vertices numbered 0 to 10 and 18 edges; the third Hrana argument carries the
        // edge value, and the fourth is 0 for every edge here.
        NeorientovanyGraf neorientovanyGraf = new NeorientovanyGraf();

        IVrchol vrchol0 = new Vrchol(0);
        IVrchol vrchol1 = new Vrchol(1);
        IVrchol vrchol2 = new Vrchol(2);
        IVrchol vrchol3 = new Vrchol(3);
        IVrchol vrchol4 = new Vrchol(4);
        IVrchol vrchol5 = new Vrchol(5);
        IVrchol vrchol6 = new Vrchol(6);
        IVrchol vrchol7 = new Vrchol(7);
        IVrchol vrchol8 = new Vrchol(8);
        IVrchol vrchol9 = new Vrchol(9);
        IVrchol vrchol10 = new Vrchol(10);

        // Each edge is attached to both of its endpoints because the graph is undirected; dropping
        // one of the two calls would make the edge visible only from one side.
        IHrana hrana1 = new Hrana(vrchol0, vrchol1, 2,0);
        vrchol0.pridejHranu(hrana1);
        vrchol1.pridejHranu(hrana1);

        IHrana hrana2 = new Hrana(vrchol0, vrchol2, 8,0);
        vrchol0.pridejHranu(hrana2);
        vrchol2.pridejHranu(hrana2);

        IHrana hrana3 = new Hrana(vrchol0, vrchol6, 20,0);
        vrchol0.pridejHranu(hrana3);
        vrchol6.pridejHranu(hrana3);

        IHrana hrana4 = new Hrana(vrchol0, vrchol7, 5,0);
        vrchol0.pridejHranu(hrana4);
        vrchol7.pridejHranu(hrana4);

        IHrana hrana5 = new Hrana(vrchol0, vrchol8, 1,0);
        vrchol0.pridejHranu(hrana5);
        vrchol8.pridejHranu(hrana5);

        IHrana hrana6 = new Hrana(vrchol1, vrchol2, 2,0);
        vrchol1.pridejHranu(hrana6);
        vrchol2.pridejHranu(hrana6);

        IHrana hrana7 = new Hrana(vrchol2, vrchol4, 30,0);
        vrchol2.pridejHranu(hrana7);
        vrchol4.pridejHranu(hrana7);

        IHrana hrana8 = new Hrana(vrchol2, vrchol6, 10,0);
        vrchol2.pridejHranu(hrana8);
        vrchol6.pridejHranu(hrana8);

        IHrana hrana9 = new Hrana(vrchol8, vrchol7, 20,0);
        vrchol8.pridejHranu(hrana9);
        vrchol7.pridejHranu(hrana9);

        IHrana hrana10 = new Hrana(vrchol7, vrchol6, 6,0);
        vrchol7.pridejHranu(hrana10);
        vrchol6.pridejHranu(hrana10);

        IHrana hrana11 = new Hrana(vrchol6, vrchol4, 12,0);
        vrchol6.pridejHranu(hrana11);
        vrchol4.pridejHranu(hrana11);

        IHrana hrana12 = new Hrana(vrchol4, vrchol3, 10,0);
        vrchol4.pridejHranu(hrana12);
        vrchol3.pridejHranu(hrana12);

        IHrana hrana13 = new Hrana(vrchol4, vrchol5, 5,0);
        vrchol4.pridejHranu(hrana13);
        vrchol5.pridejHranu(hrana13);

        IHrana hrana14 = new Hrana(vrchol3, vrchol5, 5,0);
        vrchol3.pridejHranu(hrana14);
        vrchol5.pridejHranu(hrana14);

        IHrana hrana15 = new Hrana(vrchol3, vrchol9, 10,0);
        vrchol3.pridejHranu(hrana15);
        vrchol9.pridejHranu(hrana15);

        IHrana hrana16 = new Hrana(vrchol5, vrchol9, 15,0);
        vrchol5.pridejHranu(hrana16);
        vrchol9.pridejHranu(hrana16);

        IHrana hrana17 = new Hrana(vrchol5, vrchol10, 50,0);
        vrchol5.pridejHranu(hrana17);
        vrchol10.pridejHranu(hrana17);

        IHrana hrana18 = new Hrana(vrchol9, vrchol10, 1,0);
        vrchol9.pridejHranu(hrana18);
        vrchol10.pridejHranu(hrana18);

        // Vertices are registered only after all their edges are attached; a vertex left out here
        // would still be reachable through edges but would not be part of the graph's vertex set.
        neorientovanyGraf.pridejVrchol(vrchol0);
        neorientovanyGraf.pridejVrchol(vrchol1);
        neorientovanyGraf.pridejVrchol(vrchol2);
        neorientovanyGraf.pridejVrchol(vrchol3);
        neorientovanyGraf.pridejVrchol(vrchol4);
        neorientovanyGraf.pridejVrchol(vrchol5);
        neorientovanyGraf.pridejVrchol(vrchol6);
        neorientovanyGraf.pridejVrchol(vrchol7);
        neorientovanyGraf.pridejVrchol(vrchol8);
        neorientovanyGraf.pridejVrchol(vrchol9);
        neorientovanyGraf.pridejVrchol(vrchol10);

        return neorientovanyGraf;
    }

    /**
     * Funkce vrátí staticky graf.
     * @return vrátí staticky neorientovaný graf.
     */
    public static NeorientovanyGraf getStaticGraf2(){
        // Four vertices and five edges; the graph object is created last, which gives the same
        // result as creating it first because edges live on the vertices. Example of a path cost:
        // from 0 to 3, the path 0-2-1-3 costs 1+1+2=4, less than 0-1-3 at 5 or 0-2-3 at 9.
        IVrchol vrchol0 = new Vrchol(0);
        IVrchol vrchol1 = new Vrchol(1);
        IVrchol vrchol2 = new Vrchol(2);
        IVrchol vrchol3 = new Vrchol(3);

        Hrana h1 = new Hrana(vrchol0, vrchol1, 3, 0);
        vrchol0.pridejHranu(h1);
        vrchol1.pridejHranu(h1);

        Hrana h2 = new Hrana(vrchol0, vrchol2, 1, 0);
        vrchol0.pridejHranu(h2);
        vrchol2.pridejHranu(h2);

        Hrana h3 = new Hrana(vrchol1, vrchol2, 1, 0);
        vrchol1.pridejHranu(h3);
        vrchol2.pridejHranu(h3);

        Hrana h4 = new Hrana(vrchol1, vrchol3, 2, 0);
        vrchol1.pridejHranu(h4);
        vrchol3.pridejHranu(h4);

        Hrana h5 = new Hrana(vrchol2, vrchol3, 8, 0);
        vrchol2.pridejHranu(h5);
        vrchol3.pridejHranu(h5);

        NeorientovanyGraf g1 = new NeorientovanyGraf();

        g1.pridejVrchol(vrchol0);
        g1.pridejVrchol(vrchol1);
        g1.pridejVrchol(vrchol2);
        g1.pridejVrchol(vrchol3);

        return g1;
    }

    /**
     * Funkce pro vytvoření statického neorientovaného grafu.
     * @return staticky graf.
     */
    public static NeorientovanyGraf getStaticGraf3() {
        // Builds 18 vertices numbered 0 to 17 and 21 edges; vertices 3 and 8 each get only one
        // edge (to 4 and to 7).
        NeorientovanyGraf neorientovanyGraf = new NeorientovanyGraf();

        IVrchol vrchol0 = new Vrchol(0);
        IVrchol vrchol1 = new Vrchol(1);
        IVrchol vrchol2 = new Vrchol(2);
        IVrchol vrchol3 = new Vrchol(3);
        IVrchol vrchol4 = new Vrchol(4);
        IVrchol vrchol5 = new Vrchol(5);
        IVrchol vrchol6 = new Vrchol(6);
        IVrchol vrchol7 = new Vrchol(7);
        IVrchol vrchol8 = new Vrchol(8);
        IVrchol vrchol9 = new Vrchol(9);
        IVrchol vrchol10 = new Vrchol(10);
        IVrchol vrchol11 = new Vrchol(11);
        IVrchol vrchol12 = new Vrchol(12);
        IVrchol vrchol13 = new Vrchol(13);
        IVrchol vrchol14 = new Vrchol(14);
        IVrchol vrchol15 = new Vrchol(15);
        IVrchol vrchol16 = new Vrchol(16);
        IVrchol vrchol17 = new Vrchol(17);

        IHrana hrana1 = new Hrana(vrchol0, vrchol1, 75,0);
        vrchol0.pridejHranu(hrana1);
        vrchol1.pridejHranu(hrana1);

        IHrana hrana2 = new Hrana(vrchol0, vrchol12, 118,0);
        vrchol0.pridejHranu(hrana2);
        vrchol12.pridejHranu(hrana2);

        IHrana hrana3 = new Hrana(vrchol0, vrchol13, 140,0);
        vrchol0.pridejHranu(hrana3);
        vrchol13.pridejHranu(hrana3);

        IHrana hrana4 = new Hrana(vrchol1, vrchol2, 71,0);
        vrchol1.pridejHranu(hrana4);
        vrchol2.pridejHranu(hrana4);

        IHrana hrana5 = new Hrana(vrchol2, vrchol13, 151,0);
        vrchol2.pridejHranu(hrana5);
        vrchol13.pridejHranu(hrana5);

        IHrana hrana6 = new Hrana(vrchol3, vrchol4, 87,0);
        vrchol3.pridejHranu(hrana6);
        vrchol4.pridejHranu(hrana6);

        IHrana hrana7 = new Hrana(vrchol4, vrchol5, 92,0);
        vrchol4.pridejHranu(hrana7);
        vrchol5.pridejHranu(hrana7);

        IHrana hrana8 = new Hrana(vrchol5, vrchol6, 142,0);
        vrchol5.pridejHranu(hrana8);
        vrchol6.pridejHranu(hrana8);

        IHrana hrana9 = new Hrana(vrchol6, vrchol7, 85,0);
        vrchol6.pridejHranu(hrana9);
        vrchol7.pridejHranu(hrana9);

        IHrana hrana10 = new Hrana(vrchol7, vrchol8, 90,0);
        vrchol7.pridejHranu(hrana10);
        vrchol8.pridejHranu(hrana10);

        IHrana hrana11 = new Hrana(vrchol7, vrchol14, 211,0);
        vrchol7.pridejHranu(hrana11);
        vrchol14.pridejHranu(hrana11);

        IHrana hrana12 = new Hrana(vrchol7, vrchol15, 101,0);
        vrchol7.pridejHranu(hrana12);
        vrchol15.pridejHranu(hrana12);

        IHrana hrana13 = new Hrana(vrchol14, vrchol13, 99,0);
        vrchol14.pridejHranu(hrana13);
        vrchol13.pridejHranu(hrana13);

        IHrana hrana14 = new Hrana(vrchol15, vrchol17, 97,0);
        vrchol15.pridejHranu(hrana14);
        vrchol17.pridejHranu(hrana14);

        IHrana hrana15 = new Hrana(vrchol15, vrchol16, 138,0);
        vrchol15.pridejHranu(hrana15);
        vrchol16.pridejHranu(hrana15);

        IHrana hrana16 = new Hrana(vrchol17, vrchol13, 80,0);
        vrchol17.pridejHranu(hrana16);
        vrchol13.pridejHranu(hrana16);

        IHrana hrana17 = new Hrana(vrchol17, vrchol16, 146,0);
        vrchol17.pridejHranu(hrana17);
        vrchol16.pridejHranu(hrana17);

        IHrana hrana18 = new Hrana(vrchol16, vrchol9, 120,0);
        vrchol16.pridejHranu(hrana18);
        vrchol9.pridejHranu(hrana18);

        IHrana hrana19 = new Hrana(vrchol9, vrchol10, 75,0);
        vrchol9.pridejHranu(hrana19);
        vrchol10.pridejHranu(hrana19);

        IHrana hrana20 = new Hrana(vrchol10, vrchol11, 70,0);
        vrchol10.pridejHranu(hrana20);
        vrchol11.pridejHranu(hrana20);

        IHrana hrana21 = new Hrana(vrchol11, vrchol12, 111,0);
        vrchol11.pridejHranu(hrana21);
        vrchol12.pridejHranu(hrana21);

        neorientovanyGraf.pridejVrchol(vrchol0);
        neorientovanyGraf.pridejVrchol(vrchol1);
        neorientovanyGraf.pridejVrchol(vrchol2);
        neorientovanyGraf.pridejVrchol(vrchol3);
        neorientovanyGraf.pridejVrchol(vrchol4);
        neorientovanyGraf.pridejVrchol(vrchol5);
        neorientovanyGraf.pridejVrchol(vrchol6);
        neorientovanyGraf.pridejVrchol(vrchol7);
        neorientovanyGraf.pridejVrchol(vrchol8);
        neorientovanyGraf.pridejVrchol(vrchol9);
        neorientovanyGraf.pridejVrchol(vrchol10);
        neorientovanyGraf.pridejVrchol(vrchol11);
        neorientovanyGraf.pridejVrchol(vrchol12);
        neorientovanyGraf.pridejVrchol(vrchol13);
        neorientovanyGraf.pridejVrchol(vrchol14);
        neorientovanyGraf.pridejVrchol(vrchol15);
        neorientovanyGraf.pridejVrchol(vrchol16);
        neorientovanyGraf.pridejVrchol(vrchol17);

        return neorientovanyGraf;
    }

    /**
     * Funkce vytvoří náhodný neorientovaný graf.
     * @param pocetVrcholu udává počet vrcholů grafu.
     * @param pocetHran udává počet hran grafu.
     * @param dolniRozmeziOhodnoceni udává nejnižší možnou ohodnocení hrany grafu.
     * @param horniRozmeziOhodnoceni udává nejvyšší možnou ohodnocení hrany grafu.
     * @return náhodný neorientovaný graf.
     */
    public static NeorientovanyGraf getRandomNeorientovanyGraf(int pocetVrcholu, int pocetHran,
                                                               int dolniRozmeziOhodnoceni, int horniRozmeziOhodnoceni) {
        // The graph is created before the argument check, but it is simply dropped when null is
        // returned.
        NeorientovanyGraf graf = new NeorientovanyGraf();
        // Starts at the requested total and is decremented once per chain edge, so what remains is
        // the number of edges to place at random.
        int pocetHranNaVytvoreni = pocetHran;

        // A chain through n vertices needs n-1 edges, so fewer than that gives null; zero vertices
        // would make iter.next() throw; one vertex with edges requested would make the random loop
        // below repeat forever because it can never pick two distinct vertices. Example: 5
        // vertices and 3 edges gives 4 < 5, so null; 5 vertices and 4 edges uses all 4 in the
        // chain.
        if((pocetHran+1) < pocetVrcholu || pocetVrcholu == 0 || (pocetVrcholu == 1 && pocetHran > 0))
            return null;

        for (int i = 0; i < pocetVrcholu; i++) {
            graf.pridejVrchol(new Vrchol(i));
        }

        // udělá hranovou souvislost grafu
        Iterator<IVrchol> iter = graf.mapaVrcholu.values().iterator();
        // Cannot throw here because the check above guarantees at least one vertex.
        IVrchol predchoziVrchol = iter.next();
        while(iter.hasNext()) {
            IVrchol aktualniVrchol = iter.next();
            // Each edge gets its own value drawn from the inclusive range dolniRozmeziOhodnoceni
            // to horniRozmeziOhodnoceni.
            IHrana hrana = new Hrana(predchoziVrchol, aktualniVrchol,
                    getRandomIntInRange(dolniRozmeziOhodnoceni, horniRozmeziOhodnoceni), 0);
            predchoziVrchol.pridejHranu(hrana);
            aktualniVrchol.pridejHranu(hrana);
            // Moving forward one vertex links the vertices as v0-v1, v1-v2 and so on, so n
            // vertices use exactly n-1 edges.
            predchoziVrchol = aktualniVrchol;
            pocetHranNaVytvoreni--;
        }

        // doplní zbylé hrany mezi náhodnými vrcholy grafu
        for(int i = 0; i < pocetHranNaVytvoreni; i++) {
            // Pairs already joined are not checked, so two vertices can end up with more than one
            // edge between them.
            predchoziVrchol = getRandomVrchol(graf);
            IVrchol aktualniVrchol = getRandomVrchol(graf);
            // When both picks are the same vertex, i-- repeats the iteration, so exactly the
            // remaining number of edges is added no matter how many draws are needed.
            if(predchoziVrchol.getPoradi() != aktualniVrchol.getPoradi()) {
                IHrana hrana = new Hrana(predchoziVrchol, aktualniVrchol,
                        getRandomIntInRange(dolniRozmeziOhodnoceni, horniRozmeziOhodnoceni), 0);
                predchoziVrchol.pridejHranu(hrana);
                aktualniVrchol.pridejHranu(hrana);
            } else
                i--;
        }
        // The graph holds exactly pocetHran edges: n-1 from the chain plus the rest at random.
        // Example: 4 vertices and 6 edges gives 3 chain edges and 3 random ones.
        return graf;
    }

    /**
     * Funkce vytvoří náhodný neorientovaný graf.
     * @param pocetVrcholu udává počet vrcholů grafu.
     * @param pocetHran udává počet hran grafu.
     * @param dolniRozmeziOhodnoceni udává nejnižší možnou ohodnocení hrany grafu.
     * @param horniRozmeziOhodnoceni udává nejvyšší možnou ohodnocení hrany grafu.
     * @param zaokrouhleniRozmezi udává na kolik desetinných míst se má zaokrouhlit.
     * @return náhodný neorientovaný graf.
     */
    public static NeorientovanyGraf getRandomNeorientovanyGraf(int pocetVrcholu, int pocetHran,
                                                               double dolniRozmeziOhodnoceni, double horniRozmeziOhodnoceni, int zaokrouhleniRozmezi) {
        // Same steps as the integer version, except that every edge value comes from
        // getRoundRandomDoubleInRange with zaokrouhleniRozmezi decimal places.
        NeorientovanyGraf graf = new NeorientovanyGraf();
        int pocetHranNaVytvoreni = pocetHran;

        // Same limits as the integer version: at least pocetVrcholu-1 edges, at least one vertex,
        // and no edges for a single vertex.
        if((pocetHran+1) < pocetVrcholu || pocetVrcholu == 0 || (pocetVrcholu == 1 && pocetHran > 0))
            return null;

        for (int i = 0; i < pocetVrcholu; i++) {
            graf.pridejVrchol(new Vrchol(i));
        }

        // udělá hranovou souvislost grafu
        Iterator<IVrchol> iter = graf.mapaVrcholu.values().iterator();
        IVrchol predchoziVrchol = iter.next();
        while(iter.hasNext()) {
            IVrchol aktualniVrchol = iter.next();
            // The value is drawn and rounded separately for each edge, so two edges between the
            // same vertices can differ.
            IHrana hrana = new Hrana(predchoziVrchol, aktualniVrchol,
                    getRoundRandomDoubleInRange(dolniRozmeziOhodnoceni, horniRozmeziOhodnoceni,
                            zaokrouhleniRozmezi), 0);
            predchoziVrchol.pridejHranu(hrana);
            aktualniVrchol.pridejHranu(hrana);
            predchoziVrchol = aktualniVrchol;
            pocetHranNaVytvoreni--;
        }

        // doplní zbylé hrany mezi náhodnými vrcholy grafu
        for(int i = 0; i < pocetHranNaVytvoreni; i++) {
            predchoziVrchol = getRandomVrchol(graf);
            IVrchol aktualniVrchol = getRandomVrchol(graf);
            // An equal getPoradi means the same vertex was drawn twice; i-- retries so the edge
            // count stays exact.
            if(predchoziVrchol.getPoradi() != aktualniVrchol.getPoradi()) {
                IHrana hrana = new Hrana(predchoziVrchol, aktualniVrchol,
                        getRoundRandomDoubleInRange(dolniRozmeziOhodnoceni, horniRozmeziOhodnoceni,
                                zaokrouhleniRozmezi), 0);
                predchoziVrchol.pridejHranu(hrana);
                aktualniVrchol.pridejHranu(hrana);
            } else
                i--;
        }
        return graf;
    }

    /**
     * Funkce vytvoří náhodný orientovaný graf.
     * @param pocetVrcholu udává počet vrcholů grafu.
     * @param pocetHran udává počet hran grafu.
     * @param dolniRozmeziOhodnoceni udává nejnižší možnou ohodnocení hrany grafu.
     * @param horniRozmeziOhodnoceni udává nejvyšší možnou ohodnocení hrany grafu.
     * @param zaokrouhleniRozmezi udává na kolik desetinných míst se má zaokrouhlit.
     * @return náhodný orientovaný graf.
     */
    public static OrientovanyGraf getRandomOrientovanyGraf(int pocetVrcholu, int pocetHran,
                                                           double dolniRozmeziOhodnoceni, double horniRozmeziOhodnoceni, int zaokrouhleniRozmezi) {
        // Same steps and limits as the undirected decimal version, except that each edge is
        // attached only to its first vertex.
        OrientovanyGraf graf = new OrientovanyGraf();
        int pocetHranNaVytvoreni = pocetHran;

        // A single vertex with edges requested is refused here too, because the retry loop below
        // would never finish.
        if((pocetHran+1) < pocetVrcholu || pocetVrcholu == 0 || (pocetVrcholu == 1 && pocetHran > 0))
            return null;

        for (int i = 0; i < pocetVrcholu; i++) {
            graf.pridejVrchol(new Vrchol(i));
        }

        // udělá hranovou souvislost grafu
        Iterator<IVrchol> iter = graf.mapaVrcholu.values().iterator();
        // The chain starts at this vertex and its edges lead from each vertex to the next one in
        // iteration order.
        IVrchol predchoziVrchol = iter.next();
        while(iter.hasNext()) {
            IVrchol aktualniVrchol = iter.next();
            IHrana hrana = new Hrana(predchoziVrchol, aktualniVrchol,
                    getRoundRandomDoubleInRange(dolniRozmeziOhodnoceni, horniRozmeziOhodnoceni,
                            zaokrouhleniRozmezi), 0);
            // Only the source vertex receives the edge, which makes it outgoing from
            // predchoziVrchol; the target is not told about it.
            predchoziVrchol.pridejHranu(hrana);
            predchoziVrchol = aktualniVrchol;
            pocetHranNaVytvoreni--;
        }

        // doplní zbylé hrany mezi náhodnými vrcholy grafu
        for(int i = 0; i < pocetHranNaVytvoreni; i++) {
            // The first pick becomes the source and the second the target, so the direction of
            // each random edge is random too.
            predchoziVrchol = getRandomVrchol(graf);
            IVrchol aktualniVrchol = getRandomVrchol(graf);
            if(predchoziVrchol.getPoradi() != aktualniVrchol.getPoradi()) {
                IHrana hrana = new Hrana(predchoziVrchol, aktualniVrchol,
                        getRoundRandomDoubleInRange(dolniRozmeziOhodnoceni, horniRozmeziOhodnoceni,
                                zaokrouhleniRozmezi), 0);
                // As in the chain, only the source vertex stores the random edge.
                predchoziVrchol.pridejHranu(hrana);
            } else
                i--;
        }
        return graf;
    }

    /**
     * Funkce vrátí náhodné celé číslo ve specifikovaném rozmezí.
     * @param min udává nejnižší možné celé číslo.
     * @param max udává nejvyšší možné celé číslo.
     * @return celé číslo v dané ohraničení.
     */
    public static int getRandomIntInRange(int min, int max) {
        // Both ends are included because nextInt(bound) returns 0 to bound-1. Example: min 1, max
        // 10 gives nextInt(10), so 0 to 9, shifted to 1 to 10. With max equal to min the result is
        // always min; with max below min the bound is zero or negative and nextInt throws
        // IllegalArgumentException; max - min + 1 must also fit in an int.
        return min + (rand.nextInt((max - min) + 1));
    }

    /**
     * Funkce vrátí náhodné desetinné číslo ve specifikovaném rozmezí.
     * @param min udává nejnižší možné desetinné číslo.
     * @param max udává nejvyšší možné desetinné číslo.
     * @return desetinné číslo v dané ohraničení.
     */
    public static double getRandomDoubleInRange(double min, double max) {
        // nextDouble lies in [0, 1), so the result lies in [min, max): min can occur, max itself
        // cannot.
        return (min + ((max - min) * rand.nextDouble()));
    }

    /**
     * Funkce vrátí zaokrouhlené, náhodné desetinné číslo ve specifikovaném rozmezí.
     * @param min udává nejnižší možné desetinné číslo.
     * @param max udává nejvyšší možné desetinné číslo.
     * @param places udává na kolik desetinných míst se má zaokrouhlit.
     * @return zaokrouhlené desetinné číslo v dané ohraničení.
     */
    public static double getRoundRandomDoubleInRange(double min, double max, int places) {
        // The unrounded value lies in [min, max), but rounding can move it by up to half a unit in
        // the last kept place. Example: min 0, max 10, places 2: a draw of 3.14159 becomes
        // 314.159, rounds to 314 and gives 3.14; a draw of 9.996 rounds up to 10.0, equal to max.
        double returnDouble = (min + ((max - min) * rand.nextDouble()));
        // With places 0 this is 1, so the result is a whole number stored as a double.
        long mocnina = (long) Math.pow(10, places);
        returnDouble = returnDouble * mocnina;
        // Math.round rounds to the nearest long, with halves going up.
        long pomocna = Math.round(returnDouble);
        returnDouble = (double) pomocna / mocnina;
        return returnDouble;
    }

    /**
     * Funkce vrátí náhodný vrchol z grafu (pro interní generování).
     * @param graf graf, ze kterého se vrchol vybere.
     * @return náhodný vrchol.
     */
    private static IVrchol getRandomVrchol(IGraf graf){
        // The highest valid index is the vertex count minus one, which getRandomIntInRange then
        // includes.
        int pocetVrcholu = graf.getPocetVrcholu() - 1;
        int cisloNahodnehoVrcholu = getRandomIntInRange(0,pocetVrcholu);
        // The drawn number is used directly as the map key, so a vertex is returned only when the
        // map's keys are the numbers 0 to count-1, as the random builders create with new
        // Vrchol(i).
        return graf.getMapaVrcholu().get(cisloNahodnehoVrcholu);
    }
}
