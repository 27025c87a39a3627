/*
 * Enumerates Verordnung types, each with a stored numeric Id, a localized name, a color resource,
 * a short code and a leistChooseMode value. The constructor reads names from Android resources
 * through Global.appContext, so that context has to be set before the enum is first used.
 * getByValue turns stored Ids back into constants.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum VerordnungArt
{
    Auftrag(0, R.string.auftrag, R.color.vo_auftrag, "A", 3),
    Verordnung(1, R.string.verordnung, R.color.vo_verordnung, "V", 5),

    PeriodischeLeistung(-2, R.string.periodische, R.color.vo_periodisch, "P", 6),
    Angebot(-3, R.string.angebot, R.color.vo_angebot, "A", 3);

    public int Id;
    private int colorId = R.color.transparent;
    private String Name = "";
    private String kuerzel = "";
    private int leistChooseMode = 0;

    private VerordnungArt(int Id)
    {
        this.Id = Id;
    }

    VerordnungArt(int Id, int nameRes, int colorId, String kuerzel, int LeistChooseMode)
    {
        this.Id = Id;
        this.colorId = colorId;
        this.kuerzel = kuerzel;
        this.leistChooseMode = LeistChooseMode;
        // Only positive resource ids are looked up; for any other value Name stays "" and
        // toString() returns that.
        if(nameRes > 0)
            Name = Global.appContext.getResources().getString(nameRes);
    }

    /**
     * Searches the constants one by one. An Id that matches none returns Verordnung, never null.
     */
    public static VerordnungArt getByValue(int value)
    {
        for(VerordnungArt e : values())
            if(e.Id == value)
                return e;
        return VerordnungArt.Verordnung;
    }

    public int getColor()
    {
        // Resolves colorId to a color value through the app context on every call; getColorId()
        // returns the raw resource id instead.
        return Global.appContext.getResources().getColor(colorId);
    }

    public int getColorId()
    {
        return colorId;
    }

    public String getKuerzel()
    {
        return kuerzel;
    }

    public int getLeistChooseMode()
    {
        return leistChooseMode;
    }

    @Override
    public String toString()
    {
        return Name;
    }
}
