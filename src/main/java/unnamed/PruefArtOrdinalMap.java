/*
 * Builds a static table from HilfsmittelPruefArt ordinals to the values 1 to 4 for Wartung, STK,
 * Messtechnisch and Instandhaltung, and the slot of any other constant stays 0.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.HNRDeviceWartungsprotokoll;

public abstract class PruefArtOrdinalMap {
    // Maps enum ordinals to switch case labels
    public static final int[] pruefArtSwitchMap = new int[HNRDeviceWartungsprotokoll.HilfsmittelPruefArt.values().length];

    static {
        // Each entry is set in its own try, so a constant missing at runtime leaves only its own
        // slot at 0 while the others still fill.
        try {
            pruefArtSwitchMap[HNRDeviceWartungsprotokoll.HilfsmittelPruefArt.Wartung.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            pruefArtSwitchMap[HNRDeviceWartungsprotokoll.HilfsmittelPruefArt.STK.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            pruefArtSwitchMap[HNRDeviceWartungsprotokoll.HilfsmittelPruefArt.Messtechnisch.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            pruefArtSwitchMap[HNRDeviceWartungsprotokoll.HilfsmittelPruefArt.Instandhaltung.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
