/*
 * Builds, once when the class initializes, a table from each SISThemenfeld constant's ordinal to a
 * small positive number for switches to branch on. EINLEITUNGSFRAGE maps to 1, and THEMENFELD1 to
 * THEMENFELD6 map to 2 through 7.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.SISThemenfeld;

public abstract class ThemenfeldOrdinalMap {
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$SISThemenfeld;

    static {
        // The table is sized by the enum's constant count at run time, so any constant not listed
        // below keeps the default 0, outside the 1 to 7 range used for listed ones.
        int[] iArr = new int[SISThemenfeld.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // raises NoSuchFieldError for that entry only and the rest of the table is still filled.
        try {
            iArr[SISThemenfeld.EINLEITUNGSFRAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[SISThemenfeld.THEMENFELD1.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[SISThemenfeld.THEMENFELD2.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[SISThemenfeld.THEMENFELD3.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[SISThemenfeld.THEMENFELD4.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[SISThemenfeld.THEMENFELD5.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[SISThemenfeld.THEMENFELD6.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$de$connext$vivendimobil$data$classes$SISThemenfeld = iArr;
    }
}
