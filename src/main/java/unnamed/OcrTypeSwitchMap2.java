/*
 * Fills an int array once, when the class is initialized. The array is indexed by OcrType ordinal
 * and maps each of the seven listed constants to case numbers 1 to 7 in the order shown.
 */
package unnamed;

import de.peltevia.vivendimobil.sync.classes.OcrType;

// Ordinal lookup table used by switch statements over OcrType.
public abstract class OcrTypeSwitchMap2 {
    /**
     * Sized from values() at run time, so any constant not listed below keeps the value 0.
     */
    public static final int[] $SwitchMap$de$connext$vivendimobil$sync$classes$OcrType = new int[OcrType.values().length];

    static {
        // Each assignment has its own try block, so a constant missing from the OcrType loaded at
        // run time throws NoSuchFieldError for that slot only. That slot stays 0 while the
        // remaining slots are still filled.
        try {
            $SwitchMap$de$connext$vivendimobil$sync$classes$OcrType[OcrType.KOSTENTRAEGER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$sync$classes$OcrType[OcrType.BANKVERBINDUNG.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$sync$classes$OcrType[OcrType.BUNDESMEDIKATIONSPLAN.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$sync$classes$OcrType[OcrType.MEDIKAMENT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$sync$classes$OcrType[OcrType.QRCODE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$sync$classes$OcrType[OcrType.HNR.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$sync$classes$OcrType[OcrType.UNBEKANNT.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
