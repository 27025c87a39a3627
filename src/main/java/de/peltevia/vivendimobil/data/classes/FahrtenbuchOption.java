/*
 * Odometer modes of the logbook. Each one carries a numeric id, and Gson reads and writes it as
 * that number in string form.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public enum FahrtenbuchOption
{
    @SerializedName("1")
    MODE_KM_STAND(1),
    @SerializedName("2")
    MODE_KM_STAND_FORTLAUFEND(2),
    @SerializedName("3")
    MODE_KM_STRECKE(3),
    @SerializedName("4")
    MODE_KM_KEIN_FAHRTENBUCH(4);

    private final int Id;

    FahrtenbuchOption(int value)
    {
        this.Id = value;
    }

    /**
     * Searches by id and falls back to MODE_KM_KEIN_FAHRTENBUCH for an unknown id, so getById(7)
     * returns that constant.
     */
    static public FahrtenbuchOption getById(int id)
    {
        for (FahrtenbuchOption item : values())
        {
            if (item.getId() == id)
                return item;
        }
        return MODE_KM_KEIN_FAHRTENBUCH;
    }

    public int getId(){ return Id;}
}
