/*
 * Maps stored integer codes to a distribution status. getById returns KeineAngabe for any
 * unmatched id, for example 7. Every constant has stringId -1, so toString skips the resource
 * lookup and returns an empty string.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.common.Global;

public enum MedikamentVertriebstatus
{
    KeineAngabe(0, -1),
    AusserVertrieb(1, -1),
    ImVertrieb(2, -1),
    Zurueckgezogen(3, -1);

    MedikamentVertriebstatus(int value, int stringID)
    {
        id = value;
        stringId = stringID;

    }

    int id;
    int stringId;

    public static MedikamentVertriebstatus getById(int value)
    {
        for (MedikamentVertriebstatus z : values())
            if (z.id == value)
                return z;

        return KeineAngabe;
    }

    public int getId()
    {
        return id;
    }


    @Override
    public String toString()
    {
        if (stringId != -1)
            return Global.appContext.getString(stringId);

        return "";
    }
}
