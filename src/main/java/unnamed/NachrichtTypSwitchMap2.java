/*
 * Lookup table that maps each NachrichtOrdner.NachrichtTyp constant, by its ordinal, to a fixed
 * case number from 1 to 4 for a switch statement. The switch therefore keeps working if the enum's
 * constants are reordered.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;

public abstract class NachrichtTypSwitchMap2
{

    public static final int $SwitchMap$de$connext$vivendimobil$data$classes$NachrichtOrdner$NachrichtTyp[];

    static 
    {
        // The array is sized to the enum's current constant count. Any constant not listed keeps
        // 0, which matches no case.
        int ai[] = new int[NachrichtOrdner.NachrichtTyp.values().length];
        $SwitchMap$de$connext$vivendimobil$data$classes$NachrichtOrdner$NachrichtTyp = ai;
        // Each store is wrapped on its own, so a constant missing at run time raises a
        // NoSuchFieldError that is swallowed and leaves the other entries in place.
        try
        {
            ai[NachrichtOrdner.NachrichtTyp.MAIL_HISTORY.ordinal()] = 1;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$de$connext$vivendimobil$data$classes$NachrichtOrdner$NachrichtTyp[NachrichtOrdner.NachrichtTyp.MAIL.ordinal()] = 2;
        }
        catch (NoSuchFieldError nosuchfielderror1) { }
        try
        {
            $SwitchMap$de$connext$vivendimobil$data$classes$NachrichtOrdner$NachrichtTyp[NachrichtOrdner.NachrichtTyp.CHAT.ordinal()] = 3;
        }
        catch (NoSuchFieldError nosuchfielderror2) { }
        try
        {
            $SwitchMap$de$connext$vivendimobil$data$classes$NachrichtOrdner$NachrichtTyp[NachrichtOrdner.NachrichtTyp.AUFGABE.ordinal()] = 4;
        }
        catch (NoSuchFieldError nosuchfielderror3) { }
    }
}
