/*
 * Describes one supplier with a name and an inactive flag; its text form is the name.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class InkontinenzFirma extends ObjectDB {
    private static final long serialVersionUID = -165426554074738663L;
    public String Name="";
    /**
     * The JSON key differs from the field name, as given in the annotation.
     */
    @SerializedName("IsInactiv")
    public boolean IsInaktiv =false;

    @Override
    public String toString() {
        return Name;
    }
}
