/*
 * Holds the free-text remark fields for a pain record, stored through ObjectDB.
 * SchmerzProtokoll.createTemp fills Bemerkung, and SchmerzBewertung.setValuesFormProtokoll copies
 * it back into a rating.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class SchmerzBemerkung extends ObjectDB {

    /**
     * Gson reads and writes this field under the JSON key "Bemerkung11", not "Bemerkung".
     */
    @SerializedName("Bemerkung11")
    public String Bemerkung = null;

    @SerializedName("Bemerkung1")
    public String Bemerkung1 = null;
    public String Bemerkung2 = null;

    public String Bemerkung3 = null;
    public String Bemerkung4 = null;
    public String Bemerkung5 = null;

    public String Bemerkung6 = null;


    private static final long serialVersionUID = 7565631381797991804L;

}
