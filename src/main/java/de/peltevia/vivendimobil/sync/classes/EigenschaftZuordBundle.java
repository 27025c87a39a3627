/*
 * Groups property assignments together with the type they belong to.
 */
package de.peltevia.vivendimobil.sync.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;

public class EigenschaftZuordBundle {

    public EigenschaftZuord[] Eigenschaften;

    /**
     * This field is read and written under the JSON key "EignschaftType", not under the field's
     * name.
     */
    @SerializedName("EignschaftType")
    public int EigenschaftType;
}
