/*
 * Stock account for a client. Gson maps BestandskontoTyp, EinheitId and KlientId to the JSON keys
 * TypBestandskonto, Einheit and PflegebedId, and writes the type as BestandskontoType's quoted id.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.text.DecimalFormat;

public class MedikamentBestandKonto extends ObjectDB
{
    private static final long serialVersionUID = 1370144307857923554L;

    public Double BestandskontoId = null;
    public int Bestand = 0;
    @SerializedName("TypBestandskonto")
    public BestandskontoType BestandskontoTyp = BestandskontoType.MEDI_VERORDNUNG;
    @SerializedName("Einheit")
    public Integer EinheitId = null;
    @SerializedName("PflegebedId")
    public Integer KlientId = null;

    /**
     * Returns null for an unset id, otherwise the Double as a plain integer string without
     * grouping or exponent: 1234567.0 gives "1234567" and a fraction is rounded half-even.
     */
    public String getBestankontoIdString() {

        if(BestandskontoId == null) return null;

        DecimalFormat df = new DecimalFormat("#");
        df.setMaximumFractionDigits(0);

        return df.format(BestandskontoId);
    }

}
