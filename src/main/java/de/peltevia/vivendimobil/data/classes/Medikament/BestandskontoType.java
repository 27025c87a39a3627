/*
 * Numeric stock-account kinds. Gson reads and writes each constant as its quoted id string ("0",
 * "1", "2") rather than its name.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import com.google.gson.annotations.SerializedName;

public enum BestandskontoType {


    @SerializedName("0")
    MEDI_VERORDNUNG(0),
    @SerializedName("1")
    MEDIKAMENT(1),
    @SerializedName("2")
    FERTIGARZNEIMITTEL(2);

    public int Id;

    BestandskontoType(int id) {
        Id = id;
    }

    /**
     * Looks up the constant whose Id matches; any unknown id falls back to MEDI_VERORDNUNG instead
     * of returning null.
     */
    public static BestandskontoType getById(int id) {

        for (BestandskontoType e : values()) {

            if (e.Id == id) return e;

        }

        return MEDI_VERORDNUNG;
    }
}
