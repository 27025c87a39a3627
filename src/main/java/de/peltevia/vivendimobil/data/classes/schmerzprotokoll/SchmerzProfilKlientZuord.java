/*
 * Assigns a pain profile to a client over the time span inherited from Zeitraum. It also holds a
 * default flag and two cut-off values, for rest and movement, that both start at -1.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.Zeitraum;

public class SchmerzProfilKlientZuord extends Zeitraum {

    @SerializedName("PflegebedId")
    public Integer       KlientId = null;

    @SerializedName("SchmerzprofilId")
    public Integer SchmerzProfilId = null;

    public boolean IsStandard = false;

    public int CutOffWertRuheOhne = -1;
    public int CutOffWertBewegung = -1;


    private static final long serialVersionUID = 5424925170207903201L;
}
