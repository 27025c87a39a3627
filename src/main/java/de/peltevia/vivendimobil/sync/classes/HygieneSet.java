/*
 * Wraps hygiene records as one sync payload.
 */
package de.peltevia.vivendimobil.sync.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.Hygiene;

public class HygieneSet extends RequestDataBase {

    /**
     * Gson maps this field to the JSON key "MobilHygieneListe" rather than to the field's name.
     */
    @SerializedName("MobilHygieneListe")
    public Hygiene[] Hygiene;
}
