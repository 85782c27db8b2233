package RenteRix;

/**
 * Obecné rozhraní v rámci generálního dědění
 * Poskytuje metody potřebné k vyřešení problému uložení dvou stejných objektů do fronty s prioritou, které se pak budou zpracovávat v algoritmu
 *
 * @param <E> Každý objekt (Hrana,Vrchol) musí mít stringový klíč a zároveň obecný klíč daného specifického objektu
 */
public interface IClassUnique<E> {

    /**
     * Metoda, která zaručí unikátnost uložených objektů ve frontě s prioritou
     * Do této fronty, která slouží pro navigaci napříč grafem se může stejný objekt dostat několikrát
     * Z toho důvodu se hrany pojmenují svými krajními vrcholy a ukládají tyto dva vrcholy do jednoho stringu
     *
     * @return String - unikátní klíč objektu
     */
    abstract String getClassUnique();

    /**
     * Metoda, která vrátí buď referenci na vrchol anebo hranu, metoda je záměrně takto generalizovaná, aby jí bylo možné využít pro vrcholy i hrany
     *
     * @param key - klíč hledané položky
     * @return E - nalezená položka
     */
    abstract E getItem(int key);
}
