/*
 * Builds, once during class initialization, a table from each NachrichtTyp constant's ordinal to a
 * fixed case number, so a switch over that enum can run on these numbers instead of ordinals.
 * Seven constants get 1 to 7. Any constant not listed keeps the array's default of 0.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;

public abstract class NachrichtTypSwitchMap {
    // Maps NachrichtTyp ordinals to switch case indices.
    public static final int[] SWITCH_MAP;

    static {
        // Sized from the enum's value count at run time, so every ordinal is a valid index.
        int[] mapping = new int[NachrichtOrdner.NachrichtTyp.values().length];
        // Each assignment has its own NoSuchFieldError catch, so a constant missing at run time
        // skips only its own entry and leaves 0 there.
        try {
            mapping[NachrichtOrdner.NachrichtTyp.MAIL.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            mapping[NachrichtOrdner.NachrichtTyp.TERMIN.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            mapping[NachrichtOrdner.NachrichtTyp.CHAT.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            mapping[NachrichtOrdner.NachrichtTyp.AUFGABE.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            mapping[NachrichtOrdner.NachrichtTyp.MAIL_HISTORY.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            mapping[NachrichtOrdner.NachrichtTyp.MAIL_OUT.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            mapping[NachrichtOrdner.NachrichtTyp.OVERVIEW.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // Assigned only after every entry has been attempted, still within static initialization.
        SWITCH_MAP = mapping;
    }
}
