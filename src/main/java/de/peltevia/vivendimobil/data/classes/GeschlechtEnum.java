/*
 * Lists the gender values with the numeric Id that Gson writes as a string, a display text
 * returned by toString, an icon view id and two further codes.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil5.R;

public enum GeschlechtEnum {
    @SerializedName("0")
    Weiblich(0, "weiblich", R.id.icon_frau, 2, 2),
    @SerializedName("1")
    Maennlich(1, "männlich", R.id.icon_mann, 1, 1),
    @SerializedName("2")
    Neutral(2, "", R.id.icon_neutral, 0, 3),
    @SerializedName("3")
    Unbekannt(3, "Unbekannt", R.id.icon_neutral, 0, 3);


    public int Id;
    int IconID;
    String Kuerzel;
    public int AMTSId;
    public int SummaryId;

    GeschlechtEnum(int id, String kuerzel, int iconID, int amtsid, int summaryid) {
        Id = id;
        Kuerzel = kuerzel;
        IconID = iconID;
        AMTSId = amtsid;
        SummaryId = summaryid;
    }

    /**
     * An unknown id falls back to Neutral, whose toString is the empty string.
     */
    public static GeschlechtEnum getById(int id) {
        for (GeschlechtEnum gs : GeschlechtEnum.values()) {
            if (gs.Id == id)
                return gs;
        }
        return Neutral;
    }

    public int getIconId() {
        return IconID;
    }

    @Override
    public String toString() {
        return Kuerzel;
    }
}
