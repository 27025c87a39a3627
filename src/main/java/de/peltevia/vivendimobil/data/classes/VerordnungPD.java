/*
 * Data holder for a PD Verordnung that Gson maps to JSON. Most fields carry @SerializedName, so
 * the JSON uses keys such as Type, ResidentId and FromDate while the Java fields keep their German
 * names. It extends ObjectDB and declares its own AbDatum and BisDatum. VerordnungsArt holds a
 * VerordnungArtPD value.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerordnungPD extends ObjectDB implements Serializable, Cloneable{

    private static final long serialVersionUID = 7008626807288885785L;

    @SerializedName("Type")
    public int VerordnungsArt = VerordnungArtPD.KeineAngabe.getId();

    @SerializedName("ResidentId")
    public Integer KlientId = null;                 // Verknüpfung zu Klient (ID)

    @SerializedName("DoctorId")
    public Integer ArztId = null;

    @SerializedName("Remark")
    public String Bemerkung = "";               // Bemerkung zur Verordnung

    @SerializedName("Reason")
    public String Grund = "";

    @SerializedName("CreatedBy")
    public String HDZ = "";                     // Verantwortliches Human-Ressource Profil (wird gefüllt)

    @SerializedName("CreatedOn")
    public MyDateTime VerordnetAm = null;     // Datum der Verordnung

    @SerializedName("FromDate")
    public MyDateTime AbDatum = null;

    @SerializedName("ToDate")
    public MyDateTime BisDatum = null;

    public Integer BestellenBeiId = null;
    /**
     * Appears in JSON as "PlanState".
     */
    @SerializedName("PlanState")
    public int Status = 0;

    public VerordnungPD(){

    }
}
