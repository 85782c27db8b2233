package RenteRix;

import javafx.util.Pair;

/**
 * Třída obsahující konrkétní datovou strukturu hrany
 * Implementuje rozhraní {@link IHrana}
 */
public class Hrana implements IHrana {

    /**
     * Reference na počáteční vrchol hrany
     */
    IVrchol zacatek;

    /**
     * reference na koncový vrchol hrany
     */
    IVrchol konec;

    /**
     * ohodnocení hrany
     */
    double hodnota;

    /**
     * Informace o tom zda daná hrana je již využita
     */
    boolean pouzita;

    /**
     * Konstruktor třídy (varianta s neohodnocenou hranou)
     * @param  zacatek - Reference na počateční vrchol hrany zcela implementovaného typu {@link Vrchol}
     * @param  konec - Reference na koncový vrchol hrany zcela implementovaného typu {@link Vrchol}
     * @param  smer - Směr vedení hrany (v této implementaci se nevyužije)
     */
    public Hrana(IVrchol zacatek, IVrchol konec, int smer) {
        // Without a value the edge gets Double.MAX_VALUE as infinity, which toString prints as ∞.
        // The smer argument is ignored in both constructors.
        this.zacatek = zacatek;
        this.konec = konec;
        //hodnota v podobě nekonečna
        hodnota = Double.MAX_VALUE;
        pouzita = false;
    }

    /**
     * Konstruktor třídy (varianta s ohodnocenou hranou)
     * @param  zacatek - Reference na počateční vrchol hrany zcela implementovaného typu {@link Vrchol}
     * @param  konec - Reference na koncový vrchol hrany zcela implementovaného typu {@link Vrchol}
     * @param  hodnota - Ohodnocení hrany
     * @param  smer - Směr vedení hrany (v této implementaci se nevyužije)
     */
    public Hrana(IVrchol zacatek, IVrchol konec,double hodnota, int smer) {
        this.zacatek = zacatek;
        this.konec = konec;
        this.hodnota = hodnota;
        pouzita = false;
    }

    /**
     * Mutátor - metoda umožňující přistnutí k proměnné hodnota z jiné třídy
     * @param  hodnota - nastavena hodnota v podobě parametru této metody
     */
    public void setHodnota(double hodnota) {
        this.hodnota = hodnota;
    }

    /**
     * Gettr na vrchol na konci hrany
     * @return Vrchol - referenci na vrchol na konci hrany zcela implementovaného typu {@link Vrchol}
     */
    @Override
    public IVrchol getKonec() {
        return konec;
    }

    /**
     * Gettr na vrchol na začátku hrany
     * @return Vrchol - referenci na vrchol na začátku hrany zcela implementovaného typu {@link Vrchol}
     */
    @Override
    public IVrchol getZacatek() {
        return zacatek;
    }

    /**
     * Gettr na hodnoceí hrany
     * @return double - hodnota hrany
     */
    @Override
    public double getHodnota() {
        return hodnota;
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
        if (!(obj instanceof Hrana)) {
            // Only Hrana instances can be equal, never other IHrana implementations.
            return false;
        }
        //pokud vše sedí, tak sě můžeme konkrétně podívat na jednotlivé instanční proměnné
        IHrana testovanaHrana = (Hrana) obj;
        // Edges are equal when their values are equal and their endpoints match by poradi in
        // either order, so 3–7 equals 7–3.
        if (testovanaHrana.getHodnota() == hodnota
                && (testovanaHrana.getKonec().getPoradi() == konec.getPoradi())
                && testovanaHrana.getZacatek().getPoradi() == zacatek.getPoradi()) {
            return true;

        } //Nezáležím zda hrana vede stejným směrem
        //zjistím zda není druhý vrchol v kopii zároveň na místě počátku uložené hrany a obráceně
        else if (testovanaHrana.getHodnota() == hodnota
                && ((testovanaHrana.getKonec().getPoradi() == zacatek.getPoradi())
                && (testovanaHrana.getZacatek().getPoradi() == konec.getPoradi()))) {
            return true;
        }
       
        return false;
    }

    @Override
    public int hashCode() {
        //Z důvů eliminace zaokrouhlení si vezmem «číslo»*10000 a převedeme na int
        int hash = 3;
        // Only hodnota is hashed, so reversed equal edges share a hash. Scaling truncates toward
        // zero: 2.5 gives 47 * 3 + 25000 = 25141, and 2.50001 gives the same. An infinite value
        // casts to Integer.MAX_VALUE and the sum wraps.
        hash = 47 * hash + (int) (this.hodnota * 10000);

        return hash;
    }

    @Override
    public String toString() {
        return " Zacatek: " + zacatek.getPoradi() + " Konec: " + konec.getPoradi() + " Hordnota: " + (hodnota == Double.MAX_VALUE ? "\u221E" : hodnota);
    }

    /**
     * Implementace abstraktní metody z třídy {@link IClassUnique},
     * která zaručí unikátnost uložených objektů ve frontě s prioritou
     * Metoda vrací dvou číselný klíč (poř.č počátečního vrcholu - poř.č koncového vrcholu)
     * @return String - 2 číselný klíč uložený jako řetězec
     */
    @Override
    public String getClassUnique() {
       // The key follows direction, so "3 - 7" and "7 - 3" differ even though equals treats those
       // edges as equal.
       return zacatek.getPoradi()+" - "+konec.getPoradi();
        
    }

    /**
     * Implementace abstraktní metody z třídy {@link IClassUnique},
     * Metoda vrací dvojici vrcholů, mezi kterými hrana spojuje
     * @param key - V této implementaci se nevyužije
     * @return Pair<IVrchol,IVrchol> - vrací dvojici zcela implementovaných typů {@link Vrchol}
     */
    @Override
    public Pair<IVrchol,IVrchol> getItem(int key) {
    // The key is ignored, and every call builds a new pair in (zacatek, konec) order.
    return new Pair<>(zacatek,konec);
    
    }

}
