/*
 * A pain protocol for a client. It is either based on a profile or wraps one SchmerzBewertung
 * built by createTemp. The serialized fields carry ids, author codes and timestamps, while the
 * fields excluded through @Expose hold the loaded ratings, remark, profile and the lists of body
 * sites, regions, contours and descriptions. hasSchmerz combines the ratings with an assessment
 * score, compareTo orders protocols by ErstelltAm, and the UserReadStateInterface methods expose
 * the id, date, author and read-state type.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

import android.text.TextUtils;
import unnamed.AppServices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.SurveyResults;
import de.peltevia.vivendimobil.data.classes.UserReadStateInterface;

import java.util.ArrayList;

import unnamed.FilterDefaults;

public class SchmerzProtokoll extends ObjectDB implements UserReadStateInterface {

    public SchmerzProtokoll() {
    }

    @SerializedName("PflegebedId")
    public Integer KlientId = null;

    public Integer SchmerzProfilId = null;
    public Integer SchmerzInRuheId = null;
    public Integer SchmerzBewegungId = null;
    public Integer AssessmentId = null;
    public Integer ExpertSchmerzId = null;

    public Integer Fremdeinschaetzung = null;
    public boolean IstFremdEinschaetzung = false;

    public boolean IstInRuhe = false;
    public boolean IstBelastungBewegung = false;

    public String Hdz = null;
    public String HdzUngueltig = null;
    public String HdzLetzterMod = null;

    public MyDateTime ErstelltAm = null;
    public MyDateTimeSeconds SystemZeit = null;
    public MyDateTime LetzterModAm = null;
    public MyDateTime UngueltigAm = null;

    @SerializedName("Bemerkung")
    public Integer BemerkungId = null;
    public Integer KoerperBildId = null;
    public Integer WundeId = null;
    public Integer WundDatenId = null;
    public Integer TerminPbId = null;


    @Expose(deserialize=false,serialize=false)
    public SchmerzBewertung BewertungRuhe = null;

    @Expose(deserialize=false,serialize=false)
    public SchmerzBewertung BewertungBewegung = null;

    @Expose(deserialize=false,serialize=false)
    public SchmerzBewertung Bewertung = null;

    @Expose(deserialize=false,serialize=false)
    public SchmerzBemerkung Bemerkung2 = null;

    @Expose(deserialize=false,serialize=false)
    public SchmerzProfil Profil = null;


    @Expose(deserialize=false,serialize=false)
    public MyArrayList<SchmerzKoerperstelle> Koerperstellen = new MyArrayList<>();

    @Expose(deserialize=false,serialize=false)
    public MyArrayList<SchmerzLokalisation> Region =
            new MyArrayList<>();

    @Expose(deserialize=false,serialize=false)
    public MyArrayList<SchmerzLokalisationKontur> RegionKontur =
            new MyArrayList<>();

    @Expose(deserialize=false,serialize=false)
    public MyArrayList<SchmerzBeschreibung> Beschreibung =
            new MyArrayList<>();

    public int State = 0;


    /**
     * Wraps one SchmerzBewertung as a protocol. The protocol shares the rating's extId and keeps
     * the rating itself in Bewertung. For example, a VRS rating (SkalaTypId 3) gives
     * SchmerzProfilId -3, so isProfilBased is true but getReadStateTyp reports
     * KlientSchmerzBewertung.
     */
    public static SchmerzProtokoll createTemp(SchmerzBewertung schmerz) {

        SchmerzProtokoll tmp = new SchmerzProtokoll();
        // A remark object is created only for non-empty text; otherwise Bemerkung2 stays null.
        if (!TextUtils.isEmpty(schmerz.Bemerkung)) {
            tmp.Bemerkung2 = new SchmerzBemerkung();
            tmp.Bemerkung2.Bemerkung = schmerz.Bemerkung;
        }
        tmp.setExtId(schmerz.getExtId());
        tmp.Bewertung = schmerz;

        tmp.KlientId = schmerz.KlientId;
        tmp.ExpertSchmerzId = schmerz.externalId;

        // SystemZeit and LetzterModAm are built as new objects from the rating's values.
        // ErstelltAm refers to the rating's own Datum instance.
        tmp.SystemZeit = new MyDateTimeSeconds(schmerz.Systemzeit);
        tmp.Hdz = schmerz.Hdz;
        tmp.HdzLetzterMod = schmerz.HdzLetzterMod;
        tmp.LetzterModAm = new MyDateTime(schmerz.LetzterModAm);
        tmp.ErstelltAm = schmerz.Datum;
        // Skala als negative Profil-Id
        tmp.SchmerzProfilId = -1 * schmerz.SkalaTypId;

        // Fremdeinschaetzung is 0 for self assessment. For Einschaetzung 2 it takes
        // Einschaetzung2, or 1 when Einschaetzung2 is null.
        tmp.Fremdeinschaetzung = 0;
        tmp.IstFremdEinschaetzung = schmerz.Einschaetzung != null
                && schmerz.Einschaetzung != 0 && schmerz.Einschaetzung == 2;
        if (tmp.IstFremdEinschaetzung) {
            tmp.Fremdeinschaetzung = 1;
            if (schmerz.Einschaetzung2 != null)
                tmp.Fremdeinschaetzung = schmerz.Einschaetzung2;
        }
        return tmp;
    }


    /**
     * True if any loaded rating (movement, rest or single) has a Wert above 0, or if the linked
     * assessment's survey results score above 0. A null rating counts as no pain.
     */
    public boolean hasSchmerz() {
        boolean ret = false;
        if (BewertungBewegung != null && BewertungBewegung.Wert > 0)
            ret = true;

        if (BewertungRuhe != null && BewertungRuhe.Wert > 0)
            ret = true;

        if (this.Bewertung != null && this.Bewertung.Wert > 0)
            ret = true;

        // The assessment is queried through AppServices whenever AssessmentId is set, even if a
        // rating has already shown pain.
        if(isSchmerzAssessment())
        {
            ArrayList values =
                    AppServices.enumNinth.findSurveyChildren(this.AssessmentId);
            SurveyResults rs = new SurveyResults(values);
            if(rs.getScore() > 0) {
                ret = true;
            }

        }

        return ret;
    }

    /**
     * Sorts ascending by ErstelltAm. Both protocols need ErstelltAm set, because it starts null,
     * and the argument must be a SchmerzProtokoll.
     */
    @Override
    public int compareTo(ObjectDB obj) {
        SchmerzProtokoll org = (SchmerzProtokoll) obj;
        if (org.ErstelltAm.afterTime(this.ErstelltAm))
            return -1;
        if (org.ErstelltAm.beforeTime(this.ErstelltAm))
            return 1;
        return 0;
    }

    @Override
    public boolean isNewDBItem() {
        return isNew();
    }

    @Override
    public Integer getItemExternID() {
        return getExtId();
    }

    @Override
    public MyDateTime getItemDate() {
        return ErstelltAm;
    }

    @Override
    public ReadStateType getReadStateTyp() {
        // Protocols with a positive SchmerzProfilId are tracked as KlientSchmerzProtokoll, all others as
        // KlientSchmerzBewertung.
        return isProfilBased() && SchmerzProfilId > 0
        ? ReadStateType.KlientSchmerzProtokoll
        : ReadStateType.KlientSchmerzBewertung;
    }

    @Override
    public String getHDZ() {
        return Hdz;
    }

    /**
     * A null SchmerzProfilId means the protocol has no profile. createTemp sets the negated scale
     * id here instead.
     */
    public boolean isProfilBased()
    {
        return SchmerzProfilId != null;
    }

    public boolean isSchmerzAssessment()
    {
        return AssessmentId != null;
    }

    private static final long serialVersionUID = 7845576602403010220L;
}
