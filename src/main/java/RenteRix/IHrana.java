package RenteRix;

import javafx.util.Pair;

/**
 * Obecné rozhraní v rámci generálního dědění
 * Poskytuje metody potřebné k vyřešení problému uložení dvou stejných objektů do fronty s prioritou, které se pak budou zpracovávat v algoritmu
 */
public interface IHrana extends IClassUnique<Pair<IVrchol,IVrchol>>{

    IVrchol getKonec();

    IVrchol getZacatek();

    double getHodnota();
}
