/*
 * Fills a static table indexed by KlientInfoChipTyp ordinal, giving six constants the labels 1 to
 * 6, so code can switch on int labels; any other constant keeps the default 0.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.KlientInfoChipTyp;

// Maps KlientInfoChipTyp ordinals to switch case labels.
public abstract class KlientInfoChipTypSwitchMap {
    /**
     * Sized from values(), so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$KlientInfoChipTyp = new int[KlientInfoChipTyp.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError only for that entry: its slot stays 0 and the other labels are still
        // set, for example Blutdruck's slot still holds 4.
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$KlientInfoChipTyp[KlientInfoChipTyp.Bilanzierung.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$KlientInfoChipTyp[KlientInfoChipTyp.Bewegung.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$KlientInfoChipTyp[KlientInfoChipTyp.Hygiene.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$KlientInfoChipTyp[KlientInfoChipTyp.Blutdruck.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$KlientInfoChipTyp[KlientInfoChipTyp.Blutzucker.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$KlientInfoChipTyp[KlientInfoChipTyp.Gewicht.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
