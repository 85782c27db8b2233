package RenteRix;

import java.util.HashMap;
import java.util.Map;

/**
 * Třída obsahující konrkétní datovou strukturu orientovaného grafu
 * Implementuje rozhraní {@link IGraf}
 */
public class OrientovanyGraf implements IGraf {

    /**
     * Počet vrcholů grafu
     */
    public int pocetVrcholu;

    //Na začátku je proměnná zacatek prázdná
    public IVrchol zacatek = null;

    public Map<Integer, IVrchol> mapaVrcholu;

    /**
     * Konstruktor grafu vytvoří prázdnou mapu vrcholů a vynuluje jejich počet
     *
     */
    public OrientovanyGraf() {
        this.mapaVrcholu = new HashMap<>();
        this.pocetVrcholu = 0;
    }

    /**
     * Metoda,která přidá vrchol do grafu
     * Přidávání má algoritmickou složitost O(1)
     *
     * @param vrchol - vrchol v podobě zcela implementovaného typu {@link Vrchol}
     */
    @Override
    public void pridejVrchol(IVrchol vrchol) {
        if (this.zacatek != null) {
            //vrchol uložíme do mapy pod jeho pořadovým číslem
            this.mapaVrcholu.put(vrchol.getPoradi(), vrchol);
            pocetVrcholu++;
        } else {
            //Pokud je graf prázdný, tak tento nový vrchol nastavíme jako začátek
            this.zacatek = vrchol;
            this.mapaVrcholu.put(vrchol.getPoradi(), vrchol);
            pocetVrcholu++;
        }
    }

    /**
     * Implementace abstraktní metody z třídy {@link IClassUnique},
     * která zaručí unikátnost uložených objektů ve frontě s prioritou
     *
     * @return String - počet vrcholů jako řetězec
     */
    @Override
    public String getClassUnique() {
        return Integer.toString(this.pocetVrcholu);
    }

    /**
     * Implementace abstraktní metody z třídy {@link IClassUnique},
     *
     * @param key - pořadové číslo hledaného vrcholu
     * @return IVrchol - vrací referenci na konkrétní vrchol
     */
    @Override
    public IVrchol getItem(int key) {
        return this.mapaVrcholu.get(key);
    }

    /**
     * Getr na požadovanou hodnotu
     *
     * @return Map
     */
    @Override
    public Map<Integer, IVrchol> getMapaVrcholu() {
        return mapaVrcholu;
    }

    //gettr
    @Override
    public int getPocetVrcholu() {
        return pocetVrcholu;
    }

    @Override
    public String toString() {
        String vypis = ""; // iniciální výpis
        //Iterujeme celou mapou a vypíšme vrchol obsahující výpis hran
        for (IVrchol vrchol : this.mapaVrcholu.values()) {
            vypis += "Vrchol:";
            vypis += vrchol + "\n";
            vypis += "Hrany: \n";

            for (IHrana hrana : vrchol.getListHran()) {
                vypis += hrana + "\n";

            }

        }
        return vypis;
    }

}
