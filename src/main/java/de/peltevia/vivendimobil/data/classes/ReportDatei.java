/*
 * A report file record holding its name, metadata, type, date, reference id, error text and
 * content. The content travels in JSON as the string InhaltString under the key "Inhalt".
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportDatei extends ObjectDB {

    /** Name */
    public String Dateiname;

    public String Metadaten;

    public int Typ;

    public MyDateTime Datum;

    /** Referenz */
    public int ExternRefId;

    /** Fehlermeldung */
    public String ErrorText;

    @SerializedName("Inhalt")
    public String InhaltString;

    /** Inhalt als Byte-Array */
    @Expose(serialize = false, deserialize = false)
    public byte[] DateiInhalt = null;

    /** Parameter */
    public String SerializedParams = "";

    /**
     * Default constructor.
     */
    public ReportDatei() {
        // Only Metadaten and SerializedParams are non-null on a new instance; the other strings
        // and Datum start as null.
        Metadaten = "";
    }
}
