/*
 * Holds a remark attached to a tour on one date.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class TourBemerkung extends ObjectDB {
    private static final long serialVersionUID = -8910691181438935024L;

    /**
     * Gson reads and writes TourId under the JSON name "iTour".
     */
    @SerializedName("iTour")
    public Integer TourId = null;

    public MyDateTime Datum = new MyDateTime();

    public String Bemerkung = "";

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TourBemerkung)) {
            return false;
        }

        TourBemerkung bemerkung = (TourBemerkung) o;

        return super.equals(o)
                && isFieldEqual(this.TourId, bemerkung.TourId)
                && isFieldEqual(this.Datum, bemerkung.Datum)
                && isFieldEqual(this.Bemerkung, bemerkung.Bemerkung);
    }

    /**
     * Renders externalId and Datum joined by an underscore.
     */
    @Override
    public String toString() {
        return externalId + "_" + Datum;
    }
}
