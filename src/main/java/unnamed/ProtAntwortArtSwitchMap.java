/*
 * Maps each ProtAntwortArt constant, indexed by ordinal, to a fixed number from 1 to 6. Entries
 * are set by constant name, so an int switch over this array stays tied to the same six constants
 * even if their order changes.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortArt;

public abstract class ProtAntwortArtSwitchMap {
    /**
     * Sized to the enum's constant count; any constant not assigned below keeps 0.
     */
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$protokoll$ProtAntwortArt = new int[ProtAntwortArt.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing at runtime skips only its
        // entry and the rest still fill.
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$protokoll$ProtAntwortArt[ProtAntwortArt.JaNein.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$protokoll$ProtAntwortArt[ProtAntwortArt.DropDown.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$protokoll$ProtAntwortArt[ProtAntwortArt.Mehrfachauswahl.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$protokoll$ProtAntwortArt[ProtAntwortArt.Text.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$protokoll$ProtAntwortArt[ProtAntwortArt.Wertebereich.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$protokoll$ProtAntwortArt[ProtAntwortArt.Bewertung.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
