/*
 * Maps each OcrType ordinal to a small case number for switch statements: BANKVERBINDUNG to 1,
 * KOSTENTRAEGER to 2, UNBEKANNT to 3, and any other constant keeps 0.
 */
package unnamed;

import de.peltevia.vivendimobil.sync.classes.OcrType;

public abstract class OcrTypeSwitchMap {
    public static final int[] $SwitchMap$de$connext$vivendimobil$sync$classes$OcrType = new int[OcrType.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at run time raises
        // NoSuchFieldError only for that slot, which stays 0, and class loading continues.
        try {
            $SwitchMap$de$connext$vivendimobil$sync$classes$OcrType[OcrType.BANKVERBINDUNG.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$sync$classes$OcrType[OcrType.KOSTENTRAEGER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$sync$classes$OcrType[OcrType.UNBEKANNT.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
    }
}
