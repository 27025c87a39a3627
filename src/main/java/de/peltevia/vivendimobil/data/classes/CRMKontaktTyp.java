/*
 * Links a CRM contact to one contact type and one person; the SerializedName annotations map the
 * JSON keys, while Datum is read under its own field name.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class CRMKontaktTyp extends ObjectDB {
    private static final long serialVersionUID = -5946993766310609274L;
    @SerializedName("iCRM_Kontakt")
    public Integer CRMKontaktId = null;
    @SerializedName("iKontaktTyp")
    public Integer KontaktTyp = null;
    @SerializedName("iKontakt")
    public Integer PersonId = null;
    @SerializedName("sKontaktPerson")
    public String KontaktPerson = null;
    @SerializedName("sHDZ")
    public String HDZ = "";
    public MyDateTime Datum = new MyDateTime();
}
