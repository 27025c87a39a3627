/*
 * Lookup table for switching on MenueBestellungStatus. Indexed by enum ordinal, it gives 1 to 6
 * for the six listed statuses and 0 for any other constant.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.mms.MenueBestellungStatus;

public abstract class OrderStatusSwitchMap {
    // Maps MenueBestellungStatus ordinals to switch case numbers
    public static final int[] statusCases = new int[MenueBestellungStatus.values().length];

    static {
        // Each entry sits in its own try, so a constant missing from the enum at run time
        // (NoSuchFieldError) only leaves its slot at 0 instead of failing class initialization.
        try {
            statusCases[MenueBestellungStatus.KeinStatus.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusCases[MenueBestellungStatus.Eingelesen.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusCases[MenueBestellungStatus.InBearbeitung.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusCases[MenueBestellungStatus.Abgeschlossen.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusCases[MenueBestellungStatus.Stoniert.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusCases[MenueBestellungStatus.Abgelehnt.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
