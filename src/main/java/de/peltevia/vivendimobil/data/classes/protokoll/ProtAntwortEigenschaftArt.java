/*
 * Kinds of answer property that ProtAntwort.setEigenschaft switches on. Gson maps each constant by
 * the string of its id.
 */
package de.peltevia.vivendimobil.data.classes.protokoll;

import com.google.gson.annotations.SerializedName;

public enum ProtAntwortEigenschaftArt {

    @SerializedName("-1") Unbekannt(-1),
    @SerializedName("0") Min(0),
    @SerializedName("1") Max(1),
    @SerializedName("2") Pflichtfeld(2),
    @SerializedName("3") BewertungLabel(3),
    @SerializedName("4") Nachkommastellen(4),
    @SerializedName("5") Darstellung(5);

    public int Id;

    ProtAntwortEigenschaftArt(int id) {
        this.Id = id;
    }

    /**
     * Returns the matching constant, or Unbekannt for an unknown id such as 8; setEigenschaft then
     * ignores that property.
     */
    public static ProtAntwortEigenschaftArt getById(int id) {
        for (ProtAntwortEigenschaftArt e : values()) {
            if (e.Id == id) {
                return e;
            }
        }
        return Unbekannt;
    }
}
