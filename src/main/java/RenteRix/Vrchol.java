package RenteRix;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Třída obsahující konrkétní datovou strukturu vrcholu
 * Implementuje rozhraní {@link IVrchol}
 */
public class Vrchol implements IVrchol, Comparable<IVrchol> {

    /**
     * Proměnná obsahující všechny hrany dané instance vrcholu
     */
    private List<IHrana> listHran;

    /**
     * Pořadové číslo vrcholu
     */
    private int poradi;

    /**
     * příznak zda vrchol byl již daným algoritmem zpracován
     */
    private boolean zpracovany;

    /**
     * příznak zda vrchol byl již algoritmem ohodnocen
     */
    private boolean ohodnoceny;

    /**
     * klíčový parametr, algoritmu A star, který nám zajišťuje hledání nejkratší cesty
     */
    private double gCost;

    /**
     * heuristická složka algoritmu A* (pomocník pro nalezení).
     */
    private double heuristicCost;

    /**
     * klíčový parametr, algoritmu A star, který nám zajišťuje hledání nejkratší cesty
     */
    private double fCost;

    /**
     * klíčový parametr, algoritmu A star, který nám zajišťuje hledání nejkratší cesty
     */
    private boolean oceneny;

    /**
     * Předchozí vrchol na nalezené nejkratší cestě
     */
    IVrchol predchudce;

    /**
     * Konstruktor vrcholu vygeneruje proměnnou listHran a nastaví základní hodnoty logickým proměnným
     */
    public Vrchol(int poradi, int hodnota) {
        // This variant seeds fCost from hodnota, while gCost and heuristicCost start at
        // Double.MAX_VALUE, as in the other constructor.
        super();
        this.poradi = poradi;
        this.listHran = new ArrayList<>();
        zpracovany = false;
        ohodnoceny = false;
        oceneny = false;
        this.gCost = Double.MAX_VALUE;//backup inicializace
        this.heuristicCost = Double.MAX_VALUE;
        this.fCost = hodnota;// backup inicializace
    }

    public Vrchol(int poradi) {
        super();
        this.poradi = poradi;
        this.listHran = new ArrayList<>();
        zpracovany = false;
        ohodnoceny = false;
        oceneny = false;
        this.gCost = Double.MAX_VALUE;//backup inicializace
        this.heuristicCost = Double.MAX_VALUE;
        // Double.MAX_VALUE stands for infinity here, and toString prints it as ∞.
        this.fCost = Double.MAX_VALUE;// backup inicializace
    }

    /**
     * Metoda,která v instaci vrcholu přidá hranu do listu hran uložených do daného vrcholu
     *
     * @param hrana - hrana v podobě zcela implementovaného typu {@link Hrana}
     */
    @Override
    public void pridejHranu(IHrana hrana) {
        this.listHran.add(hrana);

    }

    //gettry (zejména třídní list hran)
    @Override
    public List<IHrana> getListHran() {
        // The live list is returned, so edges added through it are visible to every holder of this
        // vertex.
        return listHran;
    }

    //gettry (zejména pro základní orientaci)
    @Override
    public int getPoradi() {
        return poradi;
    }

    @Override
    public boolean isZpracovany() {
        return zpracovany;
    }

    @Override
    public void setZpracovany(boolean zpracovany) {
        this.zpracovany = zpracovany;
    }

    @Override
    public boolean isOhodnoceny() {
        return ohodnoceny;
    }

    @Override
    public void setOhodnoceny(boolean ohodnoceny) {
        this.ohodnoceny = ohodnoceny;
    }

    @Override
    public double getGCost() {
        return gCost;
    }

    @Override
    public void setGCost(double gCost) {
        this.gCost = gCost;
    }

    @Override
    public double getHeuristicCost() {
        return heuristicCost;
    }

    @Override
    public void setHeuristicCost(double hCost) {
        this.heuristicCost = hCost;
    }

    @Override
    public double getFCost() {
        return fCost;
    }

    @Override
    public void setFCost(double fCost) {
        this.fCost = fCost;
    }

    @Override
    public boolean isOceneny() {
        return oceneny;
    }

    @Override
    public void setOceneny(boolean oceneny) {
        this.oceneny = oceneny;
    }

    @Override
    public IVrchol getPredchudce() {
        return predchudce;
    }

    @Override
    public void setPredchudce(IVrchol predchudce) {
        this.predchudce = predchudce;
    }

    @Override
    public boolean equals(Object obj) {
        //test na null
        if (obj == null) {
            return false;
        }
        //test na sebe sama
        if (obj == this) {
            return true;
        }
        //test typu
        if (!(obj instanceof Vrchol)) {
            return false;
        }
        //pokud tyto testy ok, tak vezmu konkrétní Vrchol a porovnám jeho pořadí
        IVrchol testovanyVrchol = (Vrchol) obj;
        // Identity is poradi alone, matching hashCode. Search fields such as fCost or predchudce
        // play no part.
        if (poradi == testovanyVrchol.getPoradi()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(poradi);
    }

    @Override
    public String toString() {
        return "\n Vrchol: " + poradi + ", hodnota: " + (fCost == Double.MAX_VALUE ? "\u221E" : fCost);
    }

    /**
     * Porovná vrcholy podle hodnoty fCost, při shodě podle pořadí,
     * aby se ve frontě s prioritou ({@link java.util.TreeSet}) rozlišily vrcholy se stejnou cenou
     */
    @Override
    public int compareTo(IVrchol o) {
        // Ordering is by fCost, with ties broken by poradi. In a TreeSet, two vertices with equal
        // cost are therefore both kept, and compareTo is zero only for the same poradi. fCost must
        // not change while the vertex sits in a TreeSet: remove it, update the cost, then add it
        // back, or lookups and removal miss it.
        if (this.fCost < o.getFCost()) {
            return -1;
        } else if (this.fCost == o.getFCost()) {
            return Integer.compare(poradi, o.getPoradi());
        } else {
            return 1;
        }

    }


    /**
     * Implementace abstraktní metody z třídy {@link IClassUnique},
     * která zaručí unikátnost uložených objektů ve frontě s prioritou
     * 
     * @return String - pořadové číslo vrcholu převedené na řetězec
     */
    @Override
    public String getClassUnique() {
        return Integer.toString(poradi);
    }

    /**
     * Implementace abstraktní metody z třídy {@link IClassUnique},
     *
     * @param key - index hrany v listu hran
     * @return IHrana - vrací referenci na konkrétní hranu
     */
    @Override
    public IHrana getItem(int key) {
        // The key is an index into listHran, and List.get throws for an index outside 0 to size -
        // 1.
        return listHran.get(key);
    }

}
