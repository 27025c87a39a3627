/*
 * Kinds of protocol answer with numeric ids. Gson reads and writes each constant by the string of
 * its id, so "2" maps to JaNein.
 */
package de.peltevia.vivendimobil.data.classes.protokoll;

import com.google.gson.annotations.SerializedName;

public enum ProtAntwortArt {

    @SerializedName("-1")
    Unbekannt(-1),
    @SerializedName("0")
    DropDown(0),
    @SerializedName("1")
    Mehrfachauswahl(1),
    @SerializedName("2")
    JaNein(2),
    @SerializedName("3")
    Text(3),
    @SerializedName("4")
    Wertebereich(4),
    @SerializedName("5")
    Bewertung(5);

    public int Id;

    ProtAntwortArt(int id) {
        this.Id = id;
    }

    /**
     * Returns the constant with the given id, or Unbekannt for any other value such as 6.
     */
    public static ProtAntwortArt getById(int id) {
        for (ProtAntwortArt e : values()) {
            if (e.Id == id) {
                return e;
            }
        }
        return Unbekannt;
    }
}
