/*
 * Maps each ReportTyp ordinal to a fixed number: Angebot to 1, StelllisteReportPD to 2,
 * StelllisteReportNG to 3, and every other constant to 0.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.ReportTyp;

public abstract class ReportTypeOrdinalMap {
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$ReportTyp = new int[ReportTyp.values().length];

    static {
        // Each entry has its own try block. A constant missing at run time then leaves only its
        // slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$ReportTyp[ReportTyp.Angebot.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$ReportTyp[ReportTyp.StelllisteReportPD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$ReportTyp[ReportTyp.StelllisteReportNG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
