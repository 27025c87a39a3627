/*
 * Ways an answer can be displayed. Gson maps each constant to and from the string form of its id.
 */
package de.peltevia.vivendimobil.data.classes.protokoll;

import com.google.gson.annotations.SerializedName;

public enum ProtAntwortDarstellung {

    @SerializedName("0")
    Standard(0),
    @SerializedName("1")
    AlsAuflistung(1),
    @SerializedName("2")
    Slider(2),
    @SerializedName("3")
    StufenAnzeigen(3),
    @SerializedName("4")
    InUeberschriftAnzeigen(4);

    public int Id;

    ProtAntwortDarstellung(int id) {
        this.Id = id;
    }

    /**
     * An unknown id such as 9 yields Standard, so an unrecognised display setting acts as the
     * default.
     */
    public static ProtAntwortDarstellung getById(int id) {
        for (ProtAntwortDarstellung e : values()) {
            if (e.Id == id) {
                return e;
            }
        }
        return Standard;
    }
}
