/*
 * Resource types whose Gson names are the ids written as strings, from "-1" to "2". getById
 * returns SONSTIGE, not UNGUELTIG, for an unmatched id.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import com.google.gson.annotations.SerializedName;

public enum PlanungRessourceTyp
{
    @SerializedName("-1") UNGUELTIG (-1),
    @SerializedName("0") MITARBEITER (0),
    @SerializedName("1") SONSTIGE (1),
    @SerializedName("2") ORT (2);

    PlanungRessourceTyp(int iId)
    {
        Id = iId;
    }
    public int Id;

    public static PlanungRessourceTyp getById(int value)
    {
        for (PlanungRessourceTyp z : values())
            if (z.Id == value)
                return z;

        return SONSTIGE;
    }
}
