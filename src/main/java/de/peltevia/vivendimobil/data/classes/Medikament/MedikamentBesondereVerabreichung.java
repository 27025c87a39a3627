/*
 * Maps stored ids to constants, each carrying an optional string resource id where -1 means no
 * text.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.common.Global;

public enum MedikamentBesondereVerabreichung
{
    KeineAngabe(0, -1),
    WeitereInfos(1, -1);

    int id;
    int stringId;

    MedikamentBesondereVerabreichung(int id, int stringId)
    {
        this.id = id;
        this.stringId = stringId;
    }

    public static MedikamentBesondereVerabreichung getById(int id)
    {
        for(MedikamentBesondereVerabreichung val : MedikamentBesondereVerabreichung.values())
        {
            if(val.id == id) return val;
        }

        return KeineAngabe;
    }

    public int getId()
    {
        return id;
    }

    @Override
    public String toString()
    {
        // Both shown constants use -1, so this returns an empty string without reading
        // Global.appContext. A new constant with a real resource id would need Global.appContext
        // to be set before toString is called.
        if(stringId != -1)
        {
            return Global.appContext.getString(stringId);
        }

        return "";
    }
}
