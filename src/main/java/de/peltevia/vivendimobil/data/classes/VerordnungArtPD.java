/*
 * Lists categories and states of a PD Verordnung by numeric value. getByValue maps stored ints
 * back to constants and falls back to KeineAngabe, and toString() returns the localized label. The
 * four states from 101 to 104 have no label resource.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum VerordnungArtPD
{
    KeineAngabe(-1, R.string.keine_angabe),
    Massnahme(0, R.string.massnahme),
    Medikation(1, R.string.medikation),
    Eigenmedikation(2, R.string.eigenmedikation),
    Hilfsmittel(3, R.string.hilfsmittel),
    Infusion(4, R.string.infusion),
    Beatmung(5, R.string.beatmung),
    Therapie(6, R.string.therapie),

    PrivaterAuftrag(100, R.string.privater_auftrag),
    /**
     * A string id of -1 means no label, so toString() returns "" for these constants.
     */
    Ausstehend(101,-1),
    Genehmigt(102,-1),
    Aenderung(103,-1),
    Abgelehnt(104,-1);

    public int value;
    private int stringId = -1;

    private VerordnungArtPD(int val)
    {
        value = val;
    }

    VerordnungArtPD(int val, int s_id){
        value = val;
        stringId = s_id;
    }

    /**
     * Searches the constants one by one. An unmatched id, such as 50, returns KeineAngabe (-1).
     */
    public static VerordnungArtPD getByValue(int id)
    {
        for (VerordnungArtPD e : values())
            if (e.value == id) return e;
        return KeineAngabe;
    }

    public int getId(){
        return value;
    }

    public String toString() {
        // The resource is read through Global.appContext on each call, not cached in the constant.
        if(stringId != -1){
            return Global.appContext.getString(stringId);
        }
        return "";
    }

}
