package RenteRix;

import java.util.List;

/**
 * Obecné rozhraní v rámci generálního dědění
 * Poskytuje metody potřebné k vyřešení problému uložení dvou stejných objektů do fronty s prioritou, které se pak budou zpracovávat v algoritmu
 */
public interface IVrchol extends IClassUnique<IHrana> {

    /**
     * Metoda,která v instaci vrcholu přidá hranu do listu hran uložených do dané instance vrcholu
     *
     * @param hrana - hrana v podobě zcela implementovaného typu {@link Hrana}
     */
    void pridejHranu(IHrana hrana);

    /**
     *
     * @return List - list ze závislého typu hran
     */
    List<IHrana> getListHran();

    /**
     * Gettr vrací informaci o pořadových číslech vrcholu
     *
     * @return Integer - pořadové číslo vrcholu
     */
    int getPoradi();

    boolean isZpracovany();

    /**
     * Mutátor - metoda umožňující přistnutí k proměnné zpracovaný z jiné třídy
     *
     * @param zpracovany - nastavení proměnné
     */
    void setZpracovany(boolean zpracovany);

    /**
     * Gettr vrací informaci o tom zda vrchol je již ohodnocený algoritmem
     *
     * @return boolean
     */
    boolean isOhodnoceny();

    /**
     * Mutátor - metoda umožňující přistnutí k proměnné ohodnocený z jiné třídy
     *
     * @param ohodnoceny - nastaví proměnou ohodnoceno
     */
    void setOhodnoceny(boolean ohodnoceny);

    /**
     * klíčový parametr v algoritmu A*, který nám zajišťuje hledání nejkratší cesty
     *
     * @return double
     */
    double getGCost();

    /**
     * klíčový parametr v algoritmu A*, který nám zajišťuje hledání nejkratší cesty
     */
    void setGCost(double gCost);

    /**
     * heuristická složka algoritmu A*
     *
     * @return double
     */
    double getHeuristicCost();

    void setHeuristicCost(double hCost);

    /**
     * klíčový parametr v algoritmu A*, který nám zajišťuje hledání nejkratší cesty
     *
     * @return double
     */
    double getFCost();

    /**
     * klíčový parametr v algoritmu A*, který nám zajišťuje hledání nejkratší cesty
     */
    void setFCost(double fCost);

    /**
     * klíčový parametr v algoritmu A*, který nám zajišťuje hledání nejkratší cesty
     *
     * @return boolean
     */
    boolean isOceneny();

    /**
     * klíčový parametr v algoritmu A*, který nám zajišťuje hledání nejkratší cesty
     *
     * @param oceneny
     */
    void setOceneny(boolean oceneny);

    /**
     * získá předchozí vrchol, ve vygenerované nejkratší cestě
     *
     * @return Vrchol
     */
    IVrchol getPredchudce();

    /**
     * Nastavuje předchozí vrchol, ve vygenerované nejkratší cestě
     */
    void setPredchudce(IVrchol predchudce);

}
