/*
 * Builds one table, indexed by VerordnungPeriode ordinal, that assigns each listed period a case
 * number from 1 to 9 in listing order, so a switch can branch on the stored number independent of
 * the enum's declaration order. It is filled once, in the static initializer, when the class
 * loads.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;

public abstract class VerordnungPeriodSwitchMap {
    /**
     * Length equals the enum's constant count, so every ordinal indexes safely; any constant not
     * listed keeps 0, which no case number uses.
     */
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$VerordnungPeriode = new int[VerordnungPeriode.values().length];

    static {
        try {
            // A constant absent from the loaded enum throws NoSuchFieldError, caught per entry so
            // only that slot stays 0 and later entries are still filled.
            $SwitchMap$de$connext$vivendimobil$data$classes$VerordnungPeriode[VerordnungPeriode.Einmalig.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$VerordnungPeriode[VerordnungPeriode.NachBedarf.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$VerordnungPeriode[VerordnungPeriode.TaeglichPeriodisch.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$VerordnungPeriode[VerordnungPeriode.MonatlichAm.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Numbers come from listing position, not ordinal: Taeglich gets 5 whatever its
            // ordinal is, so if it were the enum's first constant, index 0 would hold 5.
            $SwitchMap$de$connext$vivendimobil$data$classes$VerordnungPeriode[VerordnungPeriode.Taeglich.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$VerordnungPeriode[VerordnungPeriode.Woechentlich.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$VerordnungPeriode[VerordnungPeriode.Monatlich.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$VerordnungPeriode[VerordnungPeriode.Zyklisch.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            // EinmalZeitraum is listed last and gets 9, the highest number in this table.
            $SwitchMap$de$connext$vivendimobil$data$classes$VerordnungPeriode[VerordnungPeriode.EinmalZeitraum.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
