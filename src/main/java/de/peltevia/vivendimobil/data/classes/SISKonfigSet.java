/*
 * A named SIS configuration set with its areas text and a validity flag. The JSON keys keep the
 * "s" prefixes that the Java field names drop, and IstGueltig is false until set.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class SISKonfigSet extends ObjectDB {

    @SerializedName("sBezeichnung")
    public String Bezeichnung;

    @SerializedName("sBereiche")
    public String Bereiche;

    public boolean IstGueltig = false;
}
