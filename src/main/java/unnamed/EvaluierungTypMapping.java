/*
 * Maps each EvaluierungTyp ordinal to a fixed case number from 1 to 4, filled once when the class
 * loads, so switches over the type do not depend on declaration order. A constant missing from the
 * enum at run time throws NoSuchFieldError, which its try block catches, leaving that slot at 0.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;

// Ordinal lookup table for switches over EvaluierungTyp.
public abstract class EvaluierungTypMapping {
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$EvaluierungTyp = new int[EvaluierungTyp.values().length];

    static {
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$EvaluierungTyp[EvaluierungTyp.EinzelneMassnahme.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$EvaluierungTyp[EvaluierungTyp.Massnahmenplan.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$EvaluierungTyp[EvaluierungTyp.Sis.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$EvaluierungTyp[EvaluierungTyp.GesamtePflegesituation.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
