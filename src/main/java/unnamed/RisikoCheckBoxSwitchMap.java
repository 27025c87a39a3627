/*
 * Maps each SISRisiko.RisikoCheckBox constant's ordinal to a fixed case number from 1 to 5, for
 * code that switches on these values.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.SISRisiko;

public abstract class RisikoCheckBoxSwitchMap {
    /**
     * Sized to the number of constants so every ordinal is a valid index; slots that are never
     * assigned stay 0.
     */
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$SISRisiko$RisikoCheckBox = new int[SISRisiko.RisikoCheckBox.values().length];

    static {
        // Each assignment is guarded on its own: if a constant is absent at run time, the
        // NoSuchFieldError is swallowed, that slot stays 0, and the other slots are still filled.
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$SISRisiko$RisikoCheckBox[SISRisiko.RisikoCheckBox.ANTWORT_JA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$SISRisiko$RisikoCheckBox[SISRisiko.RisikoCheckBox.ANTWORT_NEIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$SISRisiko$RisikoCheckBox[SISRisiko.RisikoCheckBox.EINSCHAETZUNG_JA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$SISRisiko$RisikoCheckBox[SISRisiko.RisikoCheckBox.EINSCHAETZUNG_NEIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$SISRisiko$RisikoCheckBox[SISRisiko.RisikoCheckBox.BERATUNG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
