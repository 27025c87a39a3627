/*
 * A single pain rating that keeps the raw value on its scale (Wert) and a value normalized by
 * FormatRelativ (WertRelativ). The setters update both values and mark the record as modified.
 * setValuesFormProtokoll copies the client, times, author codes, self or external assessment and
 * remark from a SchmerzProtokoll, which is the reverse of SchmerzProtokoll.createTemp.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class SchmerzBewertung extends ObjectDB {
    @SerializedName("PflegebedId")
    public Integer KlientId = null;
    @SerializedName("DatumZeit")
    public MyDateTime Datum = new MyDateTime();
    public int Wert = 0;
    public int WertRelativ = 0;
    public Integer Einschaetzung = null;
    public Integer Einschaetzung2 = null;

    /**
     * The default scale is VRS. The JSON key is "Skala".
     */
    @SerializedName("Skala")
    public int SkalaTypId = SkalaTyp.VRS.Id;
    public String Hdz = null;

    @SerializedName("HdzMod")
    public String HdzLetzterMod = null;
    public MyDateTimeSeconds Systemzeit = new MyDateTimeSeconds();

    @SerializedName("SystemzeitMod")
    public MyDateTime LetzterModAm = new MyDateTime();
    public int Kennz = 0;
    public String Bemerkung = "";

    public int PlanStatus = 0;
    /**
     * The default capture kind is SchmerzBewertungTyp.Keine, whose Id is null.
     */
    public Integer ErfassungsArt = SchmerzBewertungTyp.Keine.Id;

    public Integer WunddatenId = null;
    public Integer TerminPbId = null;

    public int State = 0;


    public final static int SchmerzCutOffRuhe = 141;
    public final static int SchmerzCutOffBewegung = 142;
    public final static int SchmerzCutOffAllgemein = 143;

    /**
     * Scales a raw value to 0–100. NRS 0–10 is multiplied by 10 (7 → 70) and VRS levels are
     * multiplied by 20 (3 → 60). Any other scale id, such as NRS_100, is returned unchanged.
     */
    public static int FormatRelativ(int wert, int skala) {
        if (skala == SkalaTyp.NRS_10.Id) {
            return wert * 10;
        } else if (skala == SkalaTyp.VRS.Id) {
            return wert * 20;
        }
        return wert;
    }

    public void setValue(int value, int skalaTyp, Integer errfass) {
        Wert = value;
        WertRelativ = value;
        ErfassungsArt = errfass;
        SkalaTypId = skalaTyp;
        WertRelativ = SchmerzBewertung.FormatRelativ(value, skalaTyp);
        setModified();
    }

    public void setValueDaldaro(int value, int skalaTyp, Integer errfass)
    {
        // The value here is on a 0–10 basis. Wert keeps it as is for NRS_10 and multiplies it by
        // 10 for any other scale (4 → 40). WertRelativ is always value × 10.
        Wert = value * (skalaTyp == SkalaTyp.NRS_10.Id ? 1 : 10);
        WertRelativ = value * 10;
        ErfassungsArt = errfass;
        SkalaTypId = skalaTyp;
        setModified();
    }


    public void setValuesFormProtokoll(SchmerzProtokoll protokoll)
    {
        KlientId = protokoll.KlientId;
        Datum = new MyDateTime(protokoll.ErstelltAm);
        Systemzeit = new MyDateTimeSeconds(protokoll.SystemZeit);
        Hdz = protokoll.Hdz;
        LetzterModAm = new MyDateTime(protokoll.LetzterModAm);
        HdzLetzterMod = protokoll.HdzLetzterMod;
        Einschaetzung = null;
        Einschaetzung2 = null;

        // External assessment is stored as Einschaetzung 2, with the assessor kind in
        // Einschaetzung2. Self assessment is stored as 1, with Einschaetzung2 left null.
        if (protokoll.IstFremdEinschaetzung) {
            Einschaetzung = 2;
            Einschaetzung2 = protokoll.Fremdeinschaetzung;
        } else {
            Einschaetzung = 1;
        }
        // If the protocol has no remark object, Bemerkung keeps its previous value.
        if (protokoll.Bemerkung2!=null)
        {
            Bemerkung = protokoll.Bemerkung2.Bemerkung;
        }
    }


    private static final long serialVersionUID = 7849401590594730018L;





}
