/*
 * One detail row of a rights exception; StandardId is read from and written to the JSON key
 * "LeistungId".
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class RechteAusnahmeDetail extends ObjectDB {

    @SerializedName("LeistungId")
    public Integer StandardId = null;
    public Integer RechteAusnahmeId = null;

}
