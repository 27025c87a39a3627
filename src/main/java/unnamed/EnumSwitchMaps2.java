/*
 * Builds two lookup tables, one for WarningType and one for ReadStateType, that map each listed
 * constant's ordinal to a fixed case number counted from 1 in listing order. A switch can index a
 * table with constant.ordinal() and branch on the stored number, which stays the same even if an
 * enum's declaration order changes. Both tables are filled once, in the static initializer, when
 * the class is first loaded.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.WarningType;

public abstract class EnumSwitchMaps2 {
    /**
     * Sized to the enum's full constant count, so every ordinal is a valid index; constants not
     * listed below keep the default 0, which matches no assigned case number.
     */
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$WarningType = new int[WarningType.values().length];
    /**
     * Left without an initializer and allocated in the static block, after all WarningType entries
     * are filled.
     */
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$ReadStateType;

    static {
        try {
            // Each assignment sits in its own try, so a constant missing from the loaded
            // WarningType throws NoSuchFieldError that only leaves its own slot at 0 while the
            // remaining entries are still set.
            $SwitchMap$de$connext$vivendimobil$data$classes$WarningType[WarningType.KlientBewilligung.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$WarningType[WarningType.Verordnung.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$WarningType[WarningType.KlientMassnahmenPlanung.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Numbers follow listing order, not ordinals: KlientBemerkungen gets 4 whatever its
            // ordinal is, so if it were declared third, index 2 of the array would hold 4.
            $SwitchMap$de$connext$vivendimobil$data$classes$WarningType[WarningType.KlientBemerkungen.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$WarningType[WarningType.KlientVitalwert.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$WarningType[WarningType.KlientMerkmale.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$WarningType[WarningType.KlientAnstehendeEvaluierungen.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$WarningType[WarningType.KlientHygiene.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        // Allocated here so its length tracks ReadStateType's own constant count, independent of
        // WarningType's.
        $SwitchMap$de$connext$vivendimobil$data$classes$ReadStateType = new int[ReadStateType.values().length];
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$ReadStateType[ReadStateType.Bericht.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // KlientVitalwert exists in both enums but gets 2 here and 5 in the WarningType table,
            // so a case number only has meaning together with its table.
            $SwitchMap$de$connext$vivendimobil$data$classes$ReadStateType[ReadStateType.KlientVitalwert.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$ReadStateType[ReadStateType.MedikamentVerordnungen.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$ReadStateType[ReadStateType.KlientSchmerzProtokoll.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$ReadStateType[ReadStateType.Wunddaten.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Likewise KlientHygiene maps to 6 here against 8 in the WarningType table.
            $SwitchMap$de$connext$vivendimobil$data$classes$ReadStateType[ReadStateType.KlientHygiene.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$ReadStateType[ReadStateType.KlientInkontinenz.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$ReadStateType[ReadStateType.Einsatz.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$ReadStateType[ReadStateType.KlientErnaehrung.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$ReadStateType[ReadStateType.KlientImpfung.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Notizen is listed last and gets 11, the highest number; any ReadStateType constant
            // beyond these eleven keeps 0.
            $SwitchMap$de$connext$vivendimobil$data$classes$ReadStateType[ReadStateType.Notizen.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
    }
}
