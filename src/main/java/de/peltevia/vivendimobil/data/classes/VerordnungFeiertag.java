/*
 * Options for how a Verordnung treats public holidays, keyed by the Id that Verordnung.Feiertage
 * stores. Localized names are read from resources when the enum loads. getByValue maps an unknown
 * Id, for example 7, to NachVorgabe.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum VerordnungFeiertag
{
    NachVorgabe(0,R.string.verordnung_feiertag_vorgabe),     // Feiertage nach Vorgabe behandeln
    WieSonntag(1,R.string.verordnung_feiertag_sonntag),     // Feiertage wie Sonntage behandeln
    WieWerktag(2,R.string.verordnung_feiertag_werktag);     // Feiertage wie Werktage behandeln

    public int Id;
    private String Name = "";

    private VerordnungFeiertag(int Id)
    {
        this.Id = Id;
    }
    VerordnungFeiertag(int Id, int nameRes)
    {
        this.Id = Id;
        // Only positive resource ids are looked up; otherwise Name stays "".
        if( nameRes > 0)
            Name = Global.appContext.getResources().getString(nameRes);
    }
    public static VerordnungFeiertag getByValue(int value)
    {
        for (VerordnungFeiertag e : values())
            if (e.Id == value) return e;
        return VerordnungFeiertag.NachVorgabe;
    }
    public String toString() {
        return Name;
    }
}
