package RenteRix;

import java.util.Map;

/**
 * Rozhraní specifického grafu (Orientovaný a neorientovaný), které obsahuje stejné metody
 */
public interface IGraf extends IClassUnique<IVrchol> {
        
        void pridejVrchol(IVrchol vrchol);
        
        Map<Integer,IVrchol> getMapaVrcholu();
        
        int getPocetVrcholu();

    
}
