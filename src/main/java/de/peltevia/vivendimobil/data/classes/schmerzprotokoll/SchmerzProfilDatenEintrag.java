/*
 * One selectable entry of a profile data list, linked by SchmerzDatenId (JSON key
 * "SchmerzdatenId"), with an active flag and a sort position. toString shows its Name.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class SchmerzProfilDatenEintrag extends ObjectDB {

    @SerializedName("SchmerzdatenId")
    public Integer SchmerzDatenId = null;

    public String Name = "";
    public boolean IsAktiv = true;
    public int Reihenfolge = 0;

    @Override
    public String toString() {
        return Name;
    }

    private static final long serialVersionUID = 4959566826378898302L;

}
