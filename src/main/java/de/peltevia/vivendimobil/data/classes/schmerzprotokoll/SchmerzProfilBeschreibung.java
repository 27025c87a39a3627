/*
 * Assigns a descriptive data list to a pain profile and records whether filling it in is required.
 * Both ids use the lower-case JSON keys "SchmerzprofilId" and "SchmerzdatenId".
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class SchmerzProfilBeschreibung extends ObjectDB {

    @SerializedName("SchmerzprofilId")
    public Integer SchmerzProfilId = null;

    @SerializedName("SchmerzdatenId")
    public Integer SchmerzProfilDatenId = null;



    public boolean Pflichtfeld = false;

    private static final long serialVersionUID = -527373488586673292L;
}
