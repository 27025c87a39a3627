/*
 * Holds one entry of the export queue for a local record: its key, sync type, priority, sync
 * state, timestamp and modification state. The constructor that takes a record reads the key and
 * modification flag from it, finds the sync type from the record's runtime class, then derives the
 * priority from that type. The explicit constructor takes key, type and modification state
 * directly and also derives the priority. getStatusString turns the modification state into a
 * German label, and ExportDataCodes reads the type together with ErrorCode to build a readable
 * error message.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.res.Resources;
import unnamed.AppServices;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestellung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordnung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;

import unnamed.SyncType;
import unnamed.FilterDefaults;

public class ExportData extends ObjectDB
{
    private static final long serialVersionUID = -5060013671560168022L;
    /**
     * Taken from the source record's externalId; null when the entry is built with the no-argument
     * constructor.
     */
    public Integer ExportKey = null;
    /**
     * Stays Alle when the no-argument constructor is used or when setType finds no matching class;
     * a Survey without a resolvable role sets it to null.
     */
    public SyncType Type = SyncType.Alle;
    public Integer Priority = 0;
    /**
     * Every new entry starts in EXPORT; nothing in this class moves it on to the later states.
     */
    public SyncState State = SyncState.EXPORT;
    public MyDateTime Date = new MyDateTime();
    /**
     * Copied from the record's ModFlag; getStatusString gives labels only for 1, 2 and 3.
     */
    public int ExportModState = 0;

    public enum SyncState
    {
        EXPORT,
        SENDING,
        READY,
        FAILURE,
        ERROR
    }

    /**
     * Meaning depends on Type: ExportDataCodes.getErrorString maps the pair to a message and
     * returns an empty string when this is null.
     */
    public Integer ErrorCode = null;
    public String ErrorString = null;
    public int GruppeId = 0;

    /**
     * Date keeps the value from new MyDateTime() here instead of being set to the current time as
     * the other two constructors do; the priority is computed from the given type.
     */
    public ExportData(Integer exportKey, SyncType type, int modState)
    {
        this.ExportKey = exportKey;
        this.Type = type;
        this.ExportModState = modState;
        setPriority();
    }

    public ExportData(ObjectDB obj)
    {
        this.ExportKey = obj.externalId;
        this.ExportModState = obj.ModFlag;
        this.Date.setDateTime(MyDateTime.getCurrentDateTime());

        // setType must run before setPriority because setPriority reads Type; for a Klient record
        // this yields Type Klient and then Priority 1000.
        setType(obj);
        setPriority();
    }

    /**
     * Only stamps the current time; Type stays Alle and Priority stays 0 because setPriority is
     * not called.
     */
    public ExportData()
    {
        this.Date.setDateTime(MyDateTime.getCurrentDateTime());
    }

    /**
     * Maps 2 to "Neu", 1 to "Geändert" and 3 to "Gelöscht"; any other value, including 0, gives an
     * empty string.
     */
    public String getStatusString(Resources res)
    {
        switch (this.ExportModState)
        {
            case 2:
                return "Neu";
            case 1:
                return "Geändert";
            case 3:
                return "Gelöscht";
            default:
                return "";
        }
    }

    /**
     * Assigns a fixed number per sync type. Example: Easyplan gets 500, EasyplanSort 450,
     * EasyplanFreigabe 400 and EasyplanBeenden 300. Types not listed, and a null Type, fall
     * through every comparison and get 100.
     */
    private void setPriority()
    {
        // These four Easyplan levels are also reused for the wound, care-visit and vital-sign
        // types below.
        final Integer normalEasyplan = 400;
        final Integer hoherEasyplan = 500;
        final Integer niedrigEasyplan = 300;
        final Integer mediumEasyplan = 450;

        if (Type == SyncType.Klient)
        {
            Priority = 1000;
        }
        else if (Type == SyncType.KlientVerlegung)
        {
            Priority = 900;
        }
        else if (Type == SyncType.Kontakt)
        {
            Priority = 800;
        }
        else if (Type == SyncType.KlientInstitutionen)
        {
            Priority = 750;
        }
        else if (Type == SyncType.Verordnung)
        {
            Priority = 700;
        }
        else if (Type == SyncType.Easyplan)
        {
            Priority = hoherEasyplan;
        }
        else if (Type == SyncType.EasyplanSort)
        {
            Priority = mediumEasyplan;
        }
        else if (Type == SyncType.EasyplanFreigabe)
        {
            Priority = normalEasyplan;
        }
        else if (Type == SyncType.EasyplanBeenden)
        {
            Priority = niedrigEasyplan;
        }
        else if (Type == SyncType.KlientWunde)
        {
            Priority = hoherEasyplan;
        }
        else if (Type == SyncType.Wunddaten)
        {
            Priority = normalEasyplan;
        }
        else if (Type == SyncType.Pflegevisite)
        {
            Priority = normalEasyplan;
        }
        else if (Type == SyncType.KlientVitalwert)
        {
            Priority = niedrigEasyplan;
        }
        else if (Type == SyncType.Einsatz)
        {
            Priority = 200;
        }
        else if (Type == SyncType.Dateiablage)
        {
            Priority = 50;
        }
        else if (Type == SyncType.Sitzung)
        {
            Priority = 600;
        }
        else
            Priority = 100;
    }

    /**
     * Checks the record against one instanceof test after another, and the first test that matches
     * sets Type. A class that matches none of them leaves Type unchanged.
     */
    private void setType(ObjectDB obj)
    {
        if (obj instanceof Klient)
            Type = SyncType.Klient;
        else if (obj instanceof Einsatz)
            Type = SyncType.Einsatz;
        else if (obj instanceof Dienst)
            Type = SyncType.Arbeitszeit;
        else if (obj instanceof Fahrtenbuch)
            Type = SyncType.Fahrtenbuch;
        else if (obj instanceof Tankbuch)
            Type = SyncType.Tankbuch;
        else if (obj instanceof MedikamentBestellung)
            Type = SyncType.Medikamentbestellung;
        else if (obj instanceof Pflegebericht)
            Type = SyncType.Bericht;
        else if (obj instanceof Wunde)
            Type = SyncType.KlientWunde;
        else if (obj instanceof Wunddaten || obj instanceof WundFoto)
            Type = SyncType.Wunddaten;
        else if (obj instanceof Vitalwert)
            Type = SyncType.KlientVitalwert;
        else if (obj instanceof Verordnung)
            Type = SyncType.Verordnung;
        else if (obj instanceof Kontakt)
            Type = SyncType.Kontakt;
        else if (obj instanceof Sign)
            Type = SyncType.Unterschrift;
        else if (obj instanceof Sitzung)
            Type = SyncType.Sitzung;
        else if (obj instanceof Survey)
        {
            // For surveys the type depends on the role of the linked assessment. It stays null
            // when the assessment is not found, its role is null, or the role is not one of the
            // five handled here.
            SyncType type = null;

            Survey sur = ((Survey) obj);
            // Looks up the assessment by the survey's AssessmentId through the shared assessment
            // filter's DAO and casts the result.
            Assessment assessment = (Assessment) AppServices.assessmentListFilter.dao.findById(sur.AssessmentId);
            if (assessment != null)
            {
                AssessmentRole role = assessment.getRole();
                if(role != null) {
                    switch (role) {
                        case ASSESSMENT:
                            type = SyncType.Assessments;
                            break;
                        case FORMULAR:
                            type = SyncType.ErfasssteFormulare;
                            break;
                        case INFOSAMMLUNG:
                            type = SyncType.ErfassteInfosammlungen;
                            break;
                        case BIOGRAPHIE:
                            type = SyncType.ErfassteBiographie;
                            break;
                        case PFLEGEVISITEN:
                            type = SyncType.Pflegevisite;
                            break;
                        default:
                            // Bleibt null
                            break;
                    }
                }
            }

            // May assign null, and setPriority then falls back to 100.
            Type = type;
        }
        else if (obj instanceof NachrichtMail)
            Type = SyncType.Nachrichten;
        else if (obj instanceof NachrichtAufgabe)
            Type = SyncType.Aufgaben;
        else if (obj instanceof Chat)
            Type = SyncType.Chat;
        else if (obj instanceof ChatMessage)
            Type = SyncType.ChatMessage;
        else if (obj instanceof ChatBenutzer)
            Type = SyncType.ChatBenutzer;
        else if (obj instanceof Barcode)
            Type = SyncType.Barcodes;
        else if (obj instanceof KlientFoto)
            Type = SyncType.Klientfoto;
        else if (obj instanceof ProtokollEintrag)
            Type = SyncType.Protokoll;
        else if (obj instanceof Besonderes)
            Type = SyncType.Besonderes;
        else if (obj instanceof EasyplanDomainElement)
            Type = SyncType.Easyplan;
        else if (obj instanceof PlanungMassnahme)
            Type = SyncType.EasyplanBeobachten;
        else if (obj instanceof EasyplanFreigabe)
            Type = SyncType.EasyplanFreigabe;
        else if (obj instanceof EasyplanBeendeDomainElement)
            Type = SyncType.EasyplanBeenden;
        else if (obj instanceof PlanungMassnahmeSort)
            Type = SyncType.EasyplanSort;
        else if (obj instanceof Kostentraeger)
            Type = SyncType.KlientInstitutionen;
        else if (obj instanceof KlientBemerkung)
            Type = SyncType.KlientBemerkungen;
        else if (obj instanceof KlientMerkmal)
            Type = SyncType.KlientMerkmale;
        else if (obj instanceof Diagnosen)
            Type = SyncType.Diagnosen;
        else if (obj instanceof KlientSchluessel)
            Type = SyncType.KlientSchluessel;
        else if (obj instanceof HNRDeviceZuord)
            Type = SyncType.KlientHNRDeviceZuord;
        else if (obj instanceof HNRDeviceWartungsprotokoll)
            Type = SyncType.HNRProtokolle;
        else if (obj instanceof SIS)
            Type = SyncType.SISErhebung;
        else if (obj instanceof MedikamentVerordnung)
            Type = SyncType.MedikamentVerordnungen;
        else if (obj instanceof CRMKontakt)
            Type = SyncType.CRMKontakt;
        else if (obj instanceof SchmerzProtokoll)
            Type = SyncType.KlientSchmerzProtokoll;
        else if (obj instanceof Hygiene)
            Type = SyncType.KlientHygiene;
        else if (obj instanceof Dateiablage)
            Type = SyncType.Dateiablage;
        else if (obj instanceof Inkontinenz)
            Type = SyncType.KlientInkontinenz;
        else if (obj instanceof KlientImpfung)
            Type = SyncType.KlientImpfung;
        else if (obj instanceof MenueBestellung)
            Type = SyncType.PostMenueBestellung;
        else if (obj instanceof Evaluierung)
            Type = SyncType.KlientEvaluierung;
        else if (obj instanceof FixierungProtokoll)
            Type = SyncType.FixierungPost;
        else if (obj instanceof ProtZuordnung)
            Type = SyncType.ProtZuord;
        else if (obj instanceof BenutzerKonfig)
            Type = SyncType.BenutzerKonfig;
        else if (obj instanceof Verlegung)
            Type = SyncType.KlientVerlegung;
    }


    /**
     * Returns the display name of the sync type.
     */
    public String toString(Resources res)
    {
        return Type.getName();
    }
}
