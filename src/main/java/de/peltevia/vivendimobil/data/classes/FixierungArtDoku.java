/*
 * Links a restraint entry to a document kind, with JSON names that differ from the field names.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class FixierungArtDoku extends ObjectDB {

    @SerializedName("Fixierung")
    public Integer FixierungVerwaltungId = null;
    @SerializedName("ArtDokument")
    public Integer ArtDokumentId = null;
}
