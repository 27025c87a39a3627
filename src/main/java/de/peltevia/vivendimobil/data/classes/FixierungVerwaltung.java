/*
 * A plain data holder for one restraint measure, adding its details to the time span inherited
 * from Zeitraum. The SerializedName on one field shows it is mapped to JSON by Gson.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.MyArrayList;

public class FixierungVerwaltung extends Zeitraum {

    /**
     * Integer rather than int, so an unset client or doctor stays null instead of becoming 0.
     */
    public Integer KlientId = null;
    public int MassnahmeId = 0;
    public int TypId = 0;
    public String Hdz = null;
    public String MassnahmeVon = null;
    public MyDateTime MassnahmeAm = new MyDateTime();
    public String Aktenzeichen = null;
    public int GrundId = 0;
    public String ICD10 = null;
    public Integer ArztId = null;
    /**
     * Starts as the Ungueltig code until a real reporting kind is set.
     */
    public int MeldungsArt = FixierungMeldeverfahrenArt.Ungueltig.getId();

    public MyDateTime ErstellungsDatum = new MyDateTime();

    /**
     * The JSON key is spelled differently from the field, so renaming either side breaks the
     * mapping.
     */
    @SerializedName("MassZurAbwehrGeignet")
    public boolean MassZurAbwehrGeeignet = false;

    public String VersuchtMassnahme = null;

    public String Gefaehrdung = null;
    public String MediDiagnose = null;
    public String Bemerkung = null;
    public String Medikation = null;

    public MyArrayList<FixierungArtDoku> ArtAerztlicheDokumente = new MyArrayList<>();
    public MyArrayList<FixierungMeldeverfahren> Meldeverfahren = new MyArrayList<>();

}
