/*
 * Converts speech-assistant forms from the SeniorCareForm model into the app's own records and
 * applies them to Einsatz objects. convertForm dispatches on the concrete form subtype. It builds
 * a Vitalwert, Hygiene, Inkontinenz, FixierungProtokoll, SchmerzProtokoll, Verlegung,
 * EinsatzZusatz, SIS or similar object and wraps it in a SpeechAssistantResult; some subtypes and
 * failed lookups yield null. For measure forms it looks the Einsatz up through findEinsatz, which
 * caches loaded instances in the data cache's callback map. applyForms then converts the nested
 * forms by calling convertForm again and saves each result with an EinsatzZusatz, before
 * completeEinsatz or postponeEinsatz persists the Einsatz. The fallbackId field is never assigned
 * within this class and is read only in the MeasureDone branch.
 */
package unnamed;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BewegungsplanFingertest;
import de.peltevia.vivendimobil.data.classes.BilanzierungTyp;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.FixierungProtokoll;
import de.peltevia.vivendimobil.data.classes.FixierungProtokollType;
import de.peltevia.vivendimobil.data.classes.FixierungVerwaltung;
import de.peltevia.vivendimobil.data.classes.FremdeinschaetzungEnum;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Hygiene;
import de.peltevia.vivendimobil.data.classes.Inkontinenz;
import de.peltevia.vivendimobil.data.classes.KategorieWichtigFuer;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.data.classes.SISDetail;
import de.peltevia.vivendimobil.data.classes.SISKonfig;
import de.peltevia.vivendimobil.data.classes.SISKonfigSet;
import de.peltevia.vivendimobil.data.classes.SISThemenfeld;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.Verlegung;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBemerkung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBeschreibung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBewertung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBewertungTyp;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzKoerperstelle;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzLokalisation;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfil;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilLokalisation;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantBericht;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantBilanzierung;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantDeepLink;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantEinsatz;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantErnaehrung;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantFixierung;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantGruppenangebot;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantHygiene;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantInkontinenz;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantLagerung;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantMerkmal;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantNotiz;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantResult;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantSchmerz;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantSis;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantVerlegung;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantVitalwert;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantVitalwertMedigabe;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.sdk.api.seniorcare.datamodel.SingleOrMultiDictionaryValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlinx.datetime.LocalDateTime;

/**
 * Apart from fallbackId, the only instance state is the data cache used by findEinsatz; the
 * remaining helpers are static and reach shared services through AppServices and DaoHolderMain.
 */
public final class SpeechAssistantFormMapper {

    /**
     * Volatile so a value written by another thread is seen here. It is used only as the Einsatz
     * id for MeasureDone forms whose measure id ends in " MOZ" or " BM".
     */
    public volatile Integer fallbackId;
    /**
     * Supplies the callback map that findEinsatz reads and fills, keyed by Einsatz id.
     */
    public final DaldaroSpeechAssistant dataCache;

    public SpeechAssistantFormMapper(final DaldaroSpeechAssistant dataCache) {
        this.dataCache = dataCache;
    }

    /**
     * Returns null for the five ignored form subtypes and when a needed lookup comes up empty: no
     * SpO2 art, no pain profile, or no Einsatz for a measure id. Those cases fall through to the
     * final return. Each non-null result is tagged with the same SpeechAssistantType constant. The
     * measure branches do more than convert: they modify the Einsatz, save it and leave it in the
     * callback map before returning.
     */
    public final SpeechAssistantResult convertForm(final SeniorCareForm form, final int klientId) {
        // Assigned only by the FluidIntake, Urination and Positioning branches and passed to their
        // result objects as the record date.
        MyDateTime datum;
        if (form instanceof SeniorCareForm.BloodPressure bp) {
            final Vitalwert vw = createVitalwertOfType(VitalwertArtTyp.Blutdruck, klientId, bp.getDocumentedAt());
            // Joins systolic and diastolic as integers truncated by the cast, e.g. 128.7 and 84.2
            // give "128/84". A missing side is rendered as the text "null", so 120 with no
            // diastolic gives "120/null".
            vw.Wert = String.valueOf(bp.getSystolic() != null ? (int)bp.getSystolic().doubleValue() : null)
                    + "/" + (bp.getDiastolic() != null ? (int)bp.getDiastolic().doubleValue() : null);
            // Messart comes from the measurement-type string through AppHelper.parseIntOr, with 0
            // as the fallback argument; the other vital branches use the same call.
            vw.Messart = AppHelper.parseIntOr(0, bp.getMeasurementType());
            vw.Bemerkung = bp.getComment();
            return new SpeechAssistantVitalwert(vw, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.BloodSugar bs) {
            final Vitalwert vw = createVitalwertOfType(VitalwertArtTyp.Blutzucker, klientId, bs.getDocumentedAt());
            // Shares fillBloodSugar with the VitalDependentMedication branch so both write Wert,
            // Messart and Bemerkung identically.
            fillBloodSugar(bs, vw);
            return new SpeechAssistantVitalwert(vw, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.BodyHeight bh) {
            final Vitalwert vw = createVitalwertOfType(VitalwertArtTyp.Groesse, klientId, bh.getDocumentedAt());
            // Height goes through formatGermanNumber and keeps its fraction, while pulse,
            // breathing frequency and blood pressure are cut to integers by a cast.
            vw.Wert = bh.getHeight() != null ? TextFormatUtils.formatGermanNumber(bh.getHeight().doubleValue()) : null;
            vw.Messart = AppHelper.parseIntOr(0, bh.getMeasurementType());
            vw.Bemerkung = bh.getComment();
            return new SpeechAssistantVitalwert(vw, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.BodyWeight bw) {
            final Vitalwert vw = createVitalwertOfType(VitalwertArtTyp.Gewicht, klientId, bw.getDocumentedAt());
            // A null weight leaves Wert null, unlike the integer branches, where String.valueOf
            // yields the text "null".
            vw.Wert = bw.getWeight() != null ? TextFormatUtils.formatGermanNumber(bw.getWeight().doubleValue()) : null;
            vw.Messart = AppHelper.parseIntOr(0, bw.getMeasurementType());
            vw.Bemerkung = bw.getComment();
            return new SpeechAssistantVitalwert(vw, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.BreathingFrequency bf) {
            final Vitalwert vw = createVitalwertOfType(VitalwertArtTyp.Atemfrequenz, klientId, bf.getDocumentedAt());
            // The cast truncates toward zero, so 17.9 becomes "17"; a missing frequency becomes
            // the string "null".
            vw.Wert = String.valueOf(bf.getFrequency() != null ? (int)bf.getFrequency().doubleValue() : null);
            vw.Messart = AppHelper.parseIntOr(0, bf.getMeasurementType());
            vw.Bemerkung = bf.getComment();
            return new SpeechAssistantVitalwert(vw, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.Pulse p) {
            final Vitalwert vw = createVitalwertOfType(VitalwertArtTyp.Puls, klientId, p.getDocumentedAt());
            // Same truncation as breathing frequency: a pulse of 72.6 is stored as "72".
            vw.Wert = String.valueOf(p.getPulse() != null ? (int)p.getPulse().doubleValue() : null);
            vw.Messart = AppHelper.parseIntOr(0, p.getMeasurementType());
            vw.Bemerkung = p.getComment();
            return new SpeechAssistantVitalwert(vw, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.Temperature temp) {
            final Vitalwert vw = createVitalwertOfType(VitalwertArtTyp.Temperatur, klientId, temp.getDocumentedAt());
            // Temperature keeps its decimals through formatGermanNumber; null stays null.
            vw.Wert = temp.getTemperature() != null ? TextFormatUtils.formatGermanNumber(temp.getTemperature().doubleValue()) : null;
            vw.Messart = AppHelper.parseIntOr(0, temp.getMeasurementType());
            vw.Bemerkung = temp.getComment();
            return new SpeechAssistantVitalwert(vw, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.OxygenSaturation os) {
            // Unlike the other vital values, the art comes from vitalwertFilter.getSpO2Art rather
            // than createVitalwertOfType. When it is null, no result is built and convertForm
            // reaches its final return null.
            final VitalwertArt satArt = AppServices.vitalwertFilter.getSpO2Art();
            if (satArt != null) {
                // createVitalwert is called directly because the VitalwertArt is already in hand.
                final Vitalwert vw = createVitalwert(satArt, klientId, os.getDocumentedAt());
                vw.Wert = os.getSaturation() != null ? TextFormatUtils.formatGermanNumber(os.getSaturation().doubleValue()) : null;
                vw.Messart = AppHelper.parseIntOr(0, os.getMeasurementType());
                vw.Bemerkung = os.getComment();
                return new SpeechAssistantVitalwert(vw, SpeechAssistantType.DALDARO);
            }
        } else if (form instanceof SeniorCareForm.VitalDependentMedication vdm) {
            // No documented time is passed for this form, so createVitalwert stamps the Vitalwert
            // with the current time.
            final Vitalwert vw = createVitalwertOfType(VitalwertArtTyp.Blutzucker, klientId, null);
            fillBloodSugar(vdm.getBloodSugar(), vw);
            // The dosage travels with the Vitalwert so applyForms can save the value and then
            // update vital amounts on the Einsatz.
            return new SpeechAssistantVitalwertMedigabe(vw, vdm.getDosage(), SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.Hygiene hyg) {
            final Hygiene hygiene = new Hygiene();
            hygiene.KlientId = klientId;
            // The hygiene type string becomes Typ via parseIntOr with fallback 0; applyForms later
            // copies Typ into the EinsatzZusatz IntValue1.
            hygiene.Typ = AppHelper.parseIntOr(0, hyg.getHygieneType());
            // Art is set to null explicitly, leaving Typ as the hygiene type id.
            hygiene.Art = null;
            // The documented time is read without a null check, so a Hygiene form must carry one.
            // Only year through minute are copied; seconds are dropped.
            hygiene.Datum = new MyDateTime(hyg.getDocumentedAt().getYear(), hyg.getDocumentedAt().getMonthNumber(),
                    hyg.getDocumentedAt().getDayOfMonth(), hyg.getDocumentedAt().getHour(), hyg.getDocumentedAt().getMinute());
            hygiene.Bemerkung = hyg.getComment();
            // Systemzeit records the save moment with seconds, while Datum holds the documented
            // minute.
            hygiene.Systemzeit = MyDateTimeSeconds.getCurrentDateTime();
            hygiene.Hdz = AppServices.hashFilter.getHandzeichen();
            hygiene.ModFlag = 2;
            // Looks up a Zeitraum record for the documented time through
            // flagFilter.findLatestInitAt; when that returns null, the Zeitraum field is left
            // unset.
            final ObjectDB zeitraum = AppServices.flagFilter.findLatestInitAt(hygiene.Datum);
            if (zeitraum != null)
                hygiene.Zeitraum = zeitraum.externalId.intValue();
            return new SpeechAssistantHygiene(hygiene, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.Incontinence inc) {
            final Inkontinenz inkontinenz = new Inkontinenz();
            inkontinenz.KlientId = klientId;
            inkontinenz.ArtikelId = AppHelper.parseIntOr(0, inc.getProduct());
            // Uses the current time, not a documented one, and records a quantity of 1 for the
            // product id parsed from the form.
            inkontinenz.Datum = MyDateTime.getCurrentDateTime();
            inkontinenz.Systemzeit = MyDateTimeSeconds.getCurrentDateTime();
            inkontinenz.Hdz = AppServices.hashFilter.getHandzeichen();
            inkontinenz.setMenge(1);
            inkontinenz.ModFlag = 2;
            return new SpeechAssistantInkontinenz(inkontinenz, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.Fixation fix) {
            final FixierungProtokoll fixProt = new FixierungProtokoll();
            // A missing documented time falls back to now. Systemzeit is then given the very same
            // MyDateTime object as Datum, not a copy.
            if (fix.getDocumentedAt() != null)
                fixProt.Datum = new MyDateTime(fix.getDocumentedAt().getYear(), fix.getDocumentedAt().getMonthNumber(),
                        fix.getDocumentedAt().getDayOfMonth(), fix.getDocumentedAt().getHour(), fix.getDocumentedAt().getMinute());
            else
                fixProt.Datum = MyDateTime.getCurrentDateTime();
            fixProt.Systemzeit = fixProt.Datum;
            fixProt.KlientId = klientId;
            fixProt.ModFlag = 2;
            // The fixation id must be numeric, or Integer.parseInt throws NumberFormatException.
            // The FixierungVerwaltung found here supplies MassnahmeId and, through its own
            // MassnahmeId, the Art text below; it is dereferenced without a null check.
            final FixierungVerwaltung fixVerw = (FixierungVerwaltung) AppServices.fixierungVerwaltungRepository.findByExtId(Integer.parseInt(fix.getFixationId()));
            // Maps the three SDK action-type enum names to FixierungProtokollType ids.
            final Map<String, Integer> actionTypes = MapsKt.mapOf(
                    TuplesKt.to("START", FixierungProtokollType.Start.getId()),
                    TuplesKt.to("END", FixierungProtokollType.Ende.getId()),
                    TuplesKt.to("CHECK", FixierungProtokollType.Kontrolle.getId()));
            fixProt.MassnahmeId = fixVerw.externalId;
            final Integer typeId = actionTypes.get(fix.getActionType().name());
            // The lookup is by enum name, so any action type whose name is not START, END or CHECK
            // is stored as a Start entry.
            fixProt.TypeId = typeId != null ? typeId : FixierungProtokollType.Start.getId();
            fixProt.Bemerkung = fix.getComment();
            // Massnahme and Beobachtung are set to empty strings rather than left null.
            fixProt.Massnahme = "";
            fixProt.Beobachtung = "";
            fixProt.Signature = AppServices.hashFilter.getHandzeichen();
            // Art holds the description that globalInitFixierungDao returns for the Verwaltung's
            // MassnahmeId.
            fixProt.Art = DaoHolderMain.globalInitFixierungDao.describeById(fixVerw.MassnahmeId);
            return new SpeechAssistantFixierung(fixProt, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.Pain pain) {
            // The SchmerzProtokoll is filled and returned only when a pain profile is found;
            // otherwise the branch falls through to return null.
            final SchmerzProtokoll intensity = new SchmerzProtokoll();
            final EntityDao schmerzProfilRepository = AppServices.schmerzProfilRepository;
            // Profiles active now for this client are tried first, then the full profile list;
            // findActivePainProfile picks from whichever list is given.
            SchmerzProfil profil = AppHelper.findActivePainProfile(
                    schmerzProfilRepository.findActiveProfiles(MyDateTime.getCurrentDateTime(), klientId));
            if (profil == null)
                profil = AppHelper.findActivePainProfile(schmerzProfilRepository.loadProfilList());
            if (profil != null) {
                intensity.Profil = profil;
                intensity.SchmerzProfilId = profil.externalId;
                intensity.KlientId = klientId;
                intensity.ModFlag = 2;
                intensity.Hdz = AppServices.hashFilter.getHandzeichen();
                // HdzLetzterMod and LetzterModAm copy the creation values, so a new protocol
                // starts with its creator as last modifier and creation time as last change.
                intensity.HdzLetzterMod = intensity.Hdz;
                intensity.SystemZeit = MyDateTimeSeconds.getCurrentDateTime();
                intensity.ErstelltAm = MyDateTime.getCurrentDateTime();
                intensity.LetzterModAm = intensity.ErstelltAm;
                final SchmerzBemerkung bemerkung = new SchmerzBemerkung();
                bemerkung.Bemerkung = pain.getComment();
                // Bemerkung holds the free comment, and Bemerkung1 holds the text on where the
                // pain radiates to.
                bemerkung.Bemerkung1 = pain.getPainRadiatesTo();
                bemerkung.ModFlag = 2;
                intensity.Bemerkung2 = bemerkung;
                // Regions and body locations are taken over only when the profile asks for
                // localisation. Each id must be numeric or parseInt throws; ids without a matching
                // record are skipped.
                if (intensity.Profil.IstLokalasationErfassen) {
                    // The lists are cleared before filling so they hold only the entries from this
                    // form.
                    intensity.Region.clear();
                    for (String r : pain.getBodyRegions()) {
                        final SchmerzProfilLokalisation findById = DaoHolderMain.schmerzProfilLokalisationDao
                                .findById(Integer.parseInt(r));
                        if (findById != null)
                            intensity.Region.add(new SchmerzLokalisation(findById));
                    }
                    intensity.Koerperstellen.clear();
                    for (String k : pain.getBodyLocations()) {
                        final GlobalInit findById = DaoHolderMain.globalInitKoerperstelleDao
                                .findById(Integer.parseInt(k));
                        if (findById != null)
                            intensity.Koerperstellen.add(new SchmerzKoerperstelle(findById));
                    }
                }
                // A rest rating is written only when the profile has one. A missing level is
                // stored as 0, and fractional levels are truncated, e.g. 4.8 becomes 4; the
                // profile's Instrument is passed along with the Ruhe type id.
                if (intensity.Profil.hasBewertungInRuhe()) {
                    // The rating object is created on demand, with ModFlag 2, when the protocol
                    // has none yet.
                    if (intensity.BewertungRuhe == null) {
                        intensity.BewertungRuhe = new SchmerzBewertung();
                        intensity.BewertungRuhe.ModFlag = 2;
                    }
                    intensity.IstInRuhe = true;
                    final Double levelAtRest = pain.getLevelAtRest();
                    intensity.BewertungRuhe.setValueDaldaro(levelAtRest != null ? (int)levelAtRest.doubleValue() : 0,
                            intensity.Profil.Instrument, SchmerzBewertungTyp.Ruhe.Id);
                }
                // Same rule for the motion rating: written only if the profile has one, null level
                // becomes 0, and the Bewegung type id is used.
                if (intensity.Profil.hasBewertungBewegung()) {
                    if (intensity.BewertungBewegung == null) {
                        intensity.BewertungBewegung = new SchmerzBewertung();
                        intensity.BewertungBewegung.ModFlag = 2;
                    }
                    intensity.IstBelastungBewegung = true;
                    final Double levelInMotion = pain.getLevelInMotion();
                    intensity.BewertungBewegung.setValueDaldaro(levelInMotion != null ? (int)levelInMotion.doubleValue() : 0,
                            intensity.Profil.Instrument, SchmerzBewertungTyp.Bewegung.Id);
                }
                // The form is recorded as a pure self-assessment, with the matching
                // FremdeinschaetzungEnum id.
                intensity.IstFremdEinschaetzung = false;
                intensity.Fremdeinschaetzung = FremdeinschaetzungEnum.NurSelbsteinschaetzung.Id;
                final var beschreibung = new MyArrayList<SchmerzBeschreibung>();
                // Each property key is a SchmerzDaten id, and keys and values must be numeric. A
                // multi-value entry yields one SchmerzBeschreibung per value, e.g. key "12" with
                // values "3" and "5" gives (12,3) and (12,5). A single-value entry yields exactly
                // one, with a null entry id when no value was chosen.
                for (Map.Entry<String, SeniorCareForm.Pain.PropertyValue> entry : pain.getProperties().entrySet()) {
                    SeniorCareForm.Pain.PropertyValue propValue = entry.getValue();
                    List<SchmerzBeschreibung> beschreibungen;
                    if (propValue instanceof SeniorCareForm.Pain.PropertyValue.MultiDictionary multiDict) {
                        beschreibungen = new ArrayList<SchmerzBeschreibung>();
                        for (String val : multiDict.getValues()) {
                            final SchmerzBeschreibung b = new SchmerzBeschreibung();
                            b.ModFlag = 2;
                            b.SchmerzDatenEintragId = Integer.parseInt(val);
                            b.SchmerzDatenId = Integer.parseInt(entry.getKey());
                            beschreibungen.add(b);
                        }
                    } else if (propValue instanceof SeniorCareForm.Pain.PropertyValue.Dictionary dict) {
                        final SchmerzBeschreibung b = new SchmerzBeschreibung();
                        b.ModFlag = 2;
                        b.SchmerzDatenEintragId = dict.getValue() != null ? Integer.valueOf(Integer.parseInt(dict.getValue())) : null;
                        b.SchmerzDatenId = Integer.parseInt(entry.getKey());
                        beschreibungen = CollectionsKt.listOf(b);
                    } else {
                        // Any other PropertyValue subtype invokes the guard, and null is returned
                        // for the whole form.
                        ExhaustiveGuard.unreachable();
                        return null;
                    }
                    beschreibung.addAll(beschreibungen);
                }
                intensity.Beschreibung = beschreibung;
                return new SpeechAssistantSchmerz(intensity, SpeechAssistantType.DALDARO);
            }
        } else if (form instanceof SeniorCareForm.Absence absence) {
            final Verlegung verlegung = new Verlegung();
            verlegung.KlientId = klientId;
            // The absence status string becomes PflegeStatus through parseIntOr with fallback 0.
            verlegung.PflegeStatus = AppHelper.parseIntOr(0, absence.getStatus());
            final MyDateTime today = MyDateTime.getCurrentDateTime();
            // A Zeitraum from the start to the end of today is used to find the client's areas for
            // today.
            final Zeitraum zr = new Zeitraum(MyDateTime.getTagesBeginn(today), MyDateTime.getTagesEnde(today));
            final BereichZuordDao bereichZuordDao = AppServices.verlaufFilter;
            // getBereichenInZeitraum is called on the class itself, while the fallback globalInit
            // is read from the verlaufFilter instance.
            final MyArrayList bereiche = BereichZuordDao.getBereichenInZeitraum(klientId, zr);
            // With exactly one area today, that area's GlobalInit becomes the Verlaufsart. With
            // zero or several areas, the dao's globalInit is used, e.g. a client assigned to two
            // areas gets that fallback.
            final GlobalInit verlaufsart = bereiche.size() == 1 ? (GlobalInit) bereiche.get(0)
                    : bereichZuordDao.globalInit;
            verlegung.VerlaufsArtId = verlaufsart.externalId.intValue();
            verlegung.Ort = absence.getLocation();
            verlegung.Bemerkung = absence.getComment();
            // A start time is required and is copied to the minute; the end time is optional, and
            // without it BisDatum stays unset.
            verlegung.AbDatum = new MyDateTime(absence.getStartsAt().getYear(), absence.getStartsAt().getMonthNumber(),
                    absence.getStartsAt().getDayOfMonth(), absence.getStartsAt().getHour(), absence.getStartsAt().getMinute());
            if (absence.getEndsAt() != null) {
                verlegung.BisDatum = new MyDateTime(absence.getEndsAt().getYear(), absence.getEndsAt().getMonthNumber(),
                        absence.getEndsAt().getDayOfMonth(), absence.getEndsAt().getHour(), absence.getEndsAt().getMinute());
            }
            verlegung.Hdz = AppServices.hashFilter.getHandzeichen();
            verlegung.ModFlag = 2;
            return new SpeechAssistantVerlegung(verlegung, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.FluidIntake fi) {
            final EinsatzZusatz zusatz = new EinsatzZusatz();
            // Fluid intake and urination both become a Bilanzierung EinsatzZusatz and differ in
            // direction (EINFUHR or AUSFUHR) and in how the date is read.
            zusatz.Typ = EinsatzZusatzTyp.Bilanzierung.typeId;
            zusatz.StringValue3 = fi.getComment();
            // The amount is truncated to an integer string, e.g. 250.6 gives "250"; no amount
            // gives the text "null".
            zusatz.StringValue1 = String.valueOf(fi.getAmount() != null
                    ? Integer.valueOf((int)fi.getAmount().doubleValue()) : null);
            zusatz.StringValue2 = fi.getFluidType();
            zusatz.IntValue1 = BilanzierungTyp.EINFUHR.Id;
            fi.getDocumentedAt();
            // The documented time is required here, whereas Urination tolerates a missing one.
            datum = new MyDateTime(fi.getDocumentedAt().getYear(), fi.getDocumentedAt().getMonthNumber(),
                    fi.getDocumentedAt().getDayOfMonth(), fi.getDocumentedAt().getHour(), fi.getDocumentedAt().getMinute());
            return new SpeechAssistantBilanzierung(zusatz, datum, klientId, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.Urination urination) {
            final EinsatzZusatz zusatz = new EinsatzZusatz();
            zusatz.Typ = EinsatzZusatzTyp.Bilanzierung.typeId;
            zusatz.StringValue3 = urination.getComment();
            zusatz.StringValue1 = String.valueOf(urination.getAmount() != null
                    ? Integer.valueOf((int)urination.getAmount().doubleValue()) : null);
            zusatz.StringValue2 = urination.getFluidType();
            zusatz.IntValue1 = BilanzierungTyp.AUSFUHR.Id;
            // A missing documented time leaves datum null, and applyForms passes it as is when it
            // must create an Einsatz for the Zusatz.
            datum = urination.getDocumentedAt() != null ? new MyDateTime(
                    urination.getDocumentedAt().getYear(), urination.getDocumentedAt().getMonthNumber(),
                    urination.getDocumentedAt().getDayOfMonth(), urination.getDocumentedAt().getHour(),
                    urination.getDocumentedAt().getMinute()) : null;
            return new SpeechAssistantBilanzierung(zusatz, datum, klientId, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.Positioning pos) {
            final EinsatzZusatz zusatz = new EinsatzZusatz();
            zusatz.Typ = EinsatzZusatzTyp.Lagerung.typeId;
            zusatz.StringValue1 = pos.getPositioning();
            final SingleOrMultiDictionaryValue tools = pos.getTools();
            // Only a single, non-blank tool id is resolved, to its description from
            // globalInitHilfsmittelLagerungDao; a multi-value tools entry leaves StringValue2
            // unset.
            if (tools instanceof SingleOrMultiDictionaryValue.Single toolSingle) {
                if (toolSingle.getValue() != null && !kotlin.text.StringsKt.isBlank(toolSingle.getValue())) {
                    zusatz.StringValue2 = DaoHolderMain.globalInitHilfsmittelLagerungDao
                            .describeById(toolSingle.getValue() != null ? Integer.valueOf(Integer.parseInt(toolSingle.getValue())) : null);
                }
            }
            // Finger-test data is written only when PlanningFeature.hasValidInit is true, and
            // IntValue2 is then set to 1.
            if (PlanningFeature.hasValidInit()) {
                final String fingertest = pos.getFingerTest();
                // A missing finger-test value is stored as the None id; a present one must be
                // numeric.
                zusatz.IntValue1 = fingertest != null ? Integer.parseInt(fingertest)
                        : BewegungsplanFingertest.None.Id;
                zusatz.IntValue2 = 1;
                // Body regions are recorded only for a finger-test id greater than the
                // KeineRoetung id. The raw ids are joined with a comma into StringValue4, and
                // their formatted names, with each ", " changed to "; ", go into AdditionText1.
                if (zusatz.IntValue1 > BewegungsplanFingertest.KeineRoetung.Id) {
                    zusatz.StringValue4 = TextFormatUtils.joinStrings(",", pos.getBodyRegions());
                    List<Integer> regionIds;
                    if (pos.getBodyRegions() != null) {
                        regionIds = new ArrayList<Integer>();
                        for (String region : pos.getBodyRegions())
                            regionIds.add(Integer.parseInt(region));
                    } else {
                        // Null body regions give an empty list, so AdditionText1 stays untouched.
                        regionIds = CollectionsKt.emptyList();
                    }
                    if (!regionIds.isEmpty()) {
                        zusatz.AdditionText1 = AppServices.dateRangeSecond.formatNames(
                                new ArrayList<Integer>(regionIds), false).replace(", ", "; ");
                    }
                }
            }
            datum = pos.getDocumentedAt() != null ? new MyDateTime(
                    pos.getDocumentedAt().getYear(), pos.getDocumentedAt().getMonthNumber(),
                    pos.getDocumentedAt().getDayOfMonth(), pos.getDocumentedAt().getHour(),
                    pos.getDocumentedAt().getMinute()) : null;
            // The comment is passed to the result separately instead of being stored in the
            // EinsatzZusatz.
            return new SpeechAssistantLagerung(zusatz, pos.getComment(), datum, klientId, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.NutritionVariant1 nutr1) {
            final EinsatzZusatz zusatz = new EinsatzZusatz();
            zusatz.Typ = EinsatzZusatzTyp.Ernaehrung.typeId;
            // Unit and nutrition type must be numeric strings, while percentage and amount are
            // truncated, e.g. 75.5 gives 75. Any of the four may be null and is passed on as null.
            return new SpeechAssistantErnaehrung(zusatz, nutr1.getDescription(),
                    nutr1.getUnit() != null ? Integer.valueOf(Integer.parseInt(nutr1.getUnit())) : null,
                    nutr1.getPercentage() != null ? Integer.valueOf((int)nutr1.getPercentage().doubleValue()) : null,
                    nutr1.getAmount() != null ? Integer.valueOf((int)nutr1.getAmount().doubleValue()) : null,
                    nutr1.getNutritionType() != null ? Integer.valueOf(Integer.parseInt(nutr1.getNutritionType())) : null,
                    klientId, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.MeasureDone done) {
            // When the measure id ends in " MOZ" or " BM", the id is not parsed and
            // fallbackId is looked up instead. Any other id must be numeric, or Integer.parseInt
            // throws NumberFormatException.
            final Einsatz einsatz = this.findEinsatz(
                    done.getMeasureId().endsWith(" MOZ") || done.getMeasureId().endsWith(" BM")
                            ? fallbackId : Integer.valueOf(Integer.parseInt(done.getMeasureId())));
            // The prefill gets only the current time here; excluded sub-measure ids are applied
            // afterwards by applyKomplexStandards.
            if (einsatz != null) {
                einsatz.setVorbelegungDurchfuehrung(MyDateTime.getCurrentDateTime());
                // The order matters. Nested forms are applied first and may return a different
                // Einsatz instance from saveZusatz; complex standards are then added to that
                // instance, and completeEinsatz saves it.
                final Einsatz updated = applyForms(done.getForms(), einsatz, klientId);
                applyKomplexStandards(updated, done.getExcludedSubMeasureIds());
                completeEinsatz(updated, done.getDuration());
                return new SpeechAssistantEinsatz(updated, SpeechAssistantType.DALDARO);
            }
        } else if (form instanceof SeniorCareForm.MeasureDeviation dev) {
            // The measure id must be numeric here; the fallback used by MeasureDone does not
            // apply.
            final Einsatz einsatz = this.findEinsatz(Integer.parseInt(dev.getMeasureId()));
            if (einsatz != null) {
                final MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
                final ArrayList<Integer> excludedIds = new ArrayList<Integer>();
                // Excluded ids must be numeric; they reach the prefill as integers and
                // applyKomplexStandards again as strings.
                for (String excludedId : dev.getExcludedSubMeasureIds())
                    excludedIds.add(Integer.parseInt(excludedId));
                einsatz.setVorbelegungDurchfuehrung(currentDateTime, excludedIds);
                // The care report is appended to the nested forms so applyForms saves it as a
                // Bericht on the same Einsatz.
                final Einsatz updated = applyForms(
                        CollectionsKt.plus(dev.getForms(), dev.getCareReport()),
                        einsatz, klientId);
                applyKomplexStandards(updated, dev.getExcludedSubMeasureIds());
                completeEinsatz(updated, dev.getDuration());
                return new SpeechAssistantEinsatz(updated, SpeechAssistantType.DALDARO);
            }
        } else if (form instanceof SeniorCareForm.MeasureNotDone notDone) {
            final Einsatz einsatz = this.findEinsatz(Integer.parseInt(notDone.getMeasureId()));
            if (einsatz != null) {
                // The Einsatz is set to BEGONNEN, and each item is reset to GEPLANT with zero
                // actual duration, before the care report is applied and completeEinsatz saves
                // with a null duration.
                einsatz.Status = EinsatzStatus.BEGONNEN.Id;
                einsatz.setHDZ();
                einsatz.setModified();
                for (EinsatzItem item : einsatz.getItems()) {
                    item.IstDauer = 0;
                    item.Status = EinsatzStatus.GEPLANT.Id;
                    item.setModified();
                }
                final Einsatz updated = applyForms(CollectionsKt.listOf(notDone.getCareReport()), einsatz, klientId);
                completeEinsatz(updated, null);
                return new SpeechAssistantEinsatz(updated, SpeechAssistantType.DALDARO);
            }
        } else if (form instanceof SeniorCareForm.MeasurePostponement postponement) {
            // The measure id must be numeric.
            final Einsatz einsatz = this.findEinsatz(Integer.parseInt(postponement.getMeasureId()));
            if (einsatz != null) {
                // A parent with children is marked VERSCHOBEN and each child is moved; an Einsatz
                // without children is moved itself and keeps its status.
                if (!einsatz.ChildEinsaetze.isEmpty()) {
                    einsatz.Status = EinsatzStatus.VERSCHOBEN.Id;
                    // For a Medigabe parent, the first child's Bericht is remembered after that
                    // child is moved and handed to each later child's move. For other parents,
                    // null is passed every time.
                    Pflegebericht bericht = null;
                    for (Einsatz child : einsatz.ChildEinsaetze) {
                        postponeEinsatz(child, postponement, bericht);
                        if (einsatz.isMedigabe() && bericht == null)
                            bericht = child.Bericht;
                    }
                } else {
                    postponeEinsatz(einsatz, postponement, null);
                }
                // The parent Einsatz is returned even when only its children were moved.
                return new SpeechAssistantEinsatz(einsatz, SpeechAssistantType.DALDARO);
            }
        } else if (form instanceof SeniorCareForm.SimpleIntent simple) {
            // The intent string is mapped to a DeepLinkDestination by value; the klientId goes
            // with it.
            return new SpeechAssistantDeepLink(DeepLinkDestination.getByValue(simple.getIntent()),
                    klientId, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.CareReport report) {
            // Uses the static converter, which applyForms and the GroupOffering branch also rely
            // on.
            return convertCareReport(report, klientId);
        } else if (form instanceof SeniorCareForm.GroupOffering groupOffering) {
            // The group report is optional. In the three id lists, entries that are not integers
            // are dropped by toIntOrNull and the null filter, e.g. "3", "x", "5" gives 3 and 5.
            SpeechAssistantBericht gruppenBericht = null;
            if (groupOffering.getGroupCareReport() != null)
                gruppenBericht = convertCareReport(groupOffering.getGroupCareReport(), klientId);
            return new SpeechAssistantGruppenangebot(
                    groupOffering.getSelectedOfferingIds().stream()
                            .map(s -> kotlin.text.StringsKt.toIntOrNull(s)).filter(i -> i != null)
                            .collect(Collectors.toList()),
                    groupOffering.getSelectedParticipantIds().stream()
                            .map(s -> kotlin.text.StringsKt.toIntOrNull(s)).filter(i -> i != null)
                            .collect(Collectors.toList()),
                    groupOffering.getSelectedAdditionalParticipantIds().stream()
                            .map(s -> kotlin.text.StringsKt.toIntOrNull(s)).filter(i -> i != null)
                            .collect(Collectors.toList()),
                    gruppenBericht, groupOffering.getComments(), SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.Note note) {
            return new SpeechAssistantNotiz(note.getText(), SpeechAssistantType.DALDARO, klientId);
        } else if (form instanceof SeniorCareForm.SisConversation sisConv) {
            // When the client has no active SIS, or it is closed, a new SIS is built with one
            // detail per configured topic, and the previous SIS (possibly null) is passed to its
            // constructor. Otherwise, existing details whose KonfigId matches a configuration are
            // overwritten.
            SIS sis = AppServices.formFilter.findActiveByKlient(klientId);
            if (sis == null || sis.isAbgeschlossen()) {
                sis = new SIS(sis);
                sis.ModFlag = 2;
                sis.PflegebedId = klientId;
                sis.ErstelltDate = MyDateTime.getCurrentDateTime();
                sis.ErstelltHdz = AppServices.hashFilter.getHandzeichen();
                // The conversation date is a separate copy of the creation date, and the
                // conversation is credited to the creator's Handzeichen.
                sis.GespraechAmDate = new MyDateTime(sis.ErstelltDate);
                sis.GespraechDurchText = sis.ErstelltHdz;
                // Picks the config set whose ist_gueltig column is 1; if none is found,
                // KonfigSetId stays unset.
                final SISKonfigSet konfigSet = (SISKonfigSet) AppServices.sisKonfigSetRepository.dao
                        .findUnique("ist_gueltig=?", new String[]{"1"});
                if (konfigSet != null)
                    sis.KonfigSetId = konfigSet.externalId;
                // Called after KonfigSetId is assigned, because the configurations are looked up
                // from the SIS as built so far.
                final List<SISKonfig> konfigs = AppServices.sisKonfigRepository.findKonfigsForSis(sis);
                final ArrayList<SISDetail> details = new ArrayList<SISDetail>();
                for (SISKonfig konfig : konfigs) {
                    final SISDetail detail = new SISDetail();
                    detail.ModFlag = 2;
                    detail.KonfigId = konfig.externalId;
                    // A configuration whose ThemenFeld maps to no SISThemenfeld, or to a constant
                    // not listed in the switch, gets no detail.
                    final SISThemenfeld themenfeld = SISThemenfeld.getById(konfig.ThemenFeld);
                    if (themenfeld == null)
                        continue;
                    switch (themenfeld) {
                        case EINLEITUNGSFRAGE:
                            detail.sInhalt = sisConv.getResult().getIntro();
                            details.add(detail);
                            break;
                        case THEMENFELD1:
                            detail.sInhalt = sisConv.getResult().getCognitiveAndCommunication();
                            details.add(detail);
                            break;
                        case THEMENFELD2:
                            detail.sInhalt = sisConv.getResult().getMobility();
                            details.add(detail);
                            break;
                        case THEMENFELD3:
                            detail.sInhalt = sisConv.getResult().getChallenges();
                            details.add(detail);
                            break;
                        case THEMENFELD4:
                            detail.sInhalt = sisConv.getResult().getSelfSufficiency();
                            details.add(detail);
                            break;
                        case THEMENFELD5:
                            detail.sInhalt = sisConv.getResult().getSocial();
                            details.add(detail);
                            break;
                        case THEMENFELD6:
                            detail.sInhalt = sisConv.getResult().getContextual();
                            details.add(detail);
                            break;
                        default:
                            break;
                    }
                }
                sis.Details = details;
            } else {
                // Configurations without a matching detail are skipped and no detail is created,
                // so a topic missing from the active SIS stays missing.
                final List<SISKonfig> konfigs = AppServices.sisKonfigRepository.findKonfigsForSis(sis);
                for (SISKonfig konfig : konfigs) {
                    SISDetail matching = null;
                    // Linear search for the first detail whose KonfigId equals the configuration's
                    // externalId.
                    for (Object candidate : sis.Details) {
                        if (konfig.externalId.equals(((SISDetail) candidate).KonfigId)) {
                            matching = (SISDetail) candidate;
                            break;
                        }
                    }
                    if (matching != null) {
                        final SISThemenfeld themenfeld = SISThemenfeld.getById(konfig.ThemenFeld);
                        if (themenfeld == null)
                            continue;
                        switch (themenfeld) {
                            case THEMENFELD1:
                                matching.sInhalt = sisConv.getResult().getCognitiveAndCommunication();
                                break;
                            case THEMENFELD2:
                                matching.sInhalt = sisConv.getResult().getMobility();
                                break;
                            case THEMENFELD3:
                                matching.sInhalt = sisConv.getResult().getChallenges();
                                break;
                            case THEMENFELD4:
                                matching.sInhalt = sisConv.getResult().getSelfSufficiency();
                                break;
                            case THEMENFELD5:
                                matching.sInhalt = sisConv.getResult().getSocial();
                                break;
                            case THEMENFELD6:
                                matching.sInhalt = sisConv.getResult().getContextual();
                                break;
                            case EINLEITUNGSFRAGE:
                                matching.sInhalt = sisConv.getResult().getIntro();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            return new SpeechAssistantSis(sis, klientId, SpeechAssistantType.DALDARO);
        } else if (form instanceof SeniorCareForm.NutritionVariant2) {
            // The five form types in this run are recognised but produce no result; applyForms
            // skips null results.
            return null;
        } else if (form instanceof SeniorCareForm.Fingertest) {
            return null;
        } else if (form instanceof SeniorCareForm.Assessment) {
            return null;
        } else if (form instanceof SeniorCareForm.WoundDevelopment) {
            return null;
        } else if (form instanceof SeniorCareForm.Excretion) {
            return null;
        } else {
            // unknown form type
            ExhaustiveGuard.unreachable();
            return null;
        }
        // Reached by branches whose lookup failed: no SpO2 art, no pain profile, or no Einsatz for
        // a measure id.
        return null;
    }

    /**
     * Converts each form in order and persists the result against a current Einsatz that is
     * threaded through the loop: whenever a save returns a non-null Einsatz, later forms attach to
     * it. Null results and result kinds with no Einsatz-level meaning are skipped, while an
     * unexpected kind invokes the guard and makes the whole call return null. Otherwise the last
     * current Einsatz is returned.
     */
    public final Einsatz applyForms(final List<? extends SeniorCareForm> forms, final Einsatz einsatz, final int klientId) {
        Einsatz current = einsatz;
        for (SeniorCareForm form : forms) {
            final SpeechAssistantResult result = convertForm(form, klientId);
            if (result instanceof SpeechAssistantBericht bericht) {
                // The two importance flags are combined by bitwise OR: both set give
                // Schichtuebergabe.Id | Notfallblatt.Id, neither gives 0.
                final int wichtigKey = (bericht.fuerSchicht() ? KategorieWichtigFuer.Schichtuebergabe.Id : 0)
                        | (bericht.fuerNotfallblatt() ? KategorieWichtigFuer.Notfallblatt.Id : 0);
                EinsatzZusatzService.saveBericht(current, bericht.eintrag(), wichtigKey, bericht.datum(),
                        AppServices.hashFilter.getHandzeichen(), bericht.kategorien());
            } else if (result instanceof SpeechAssistantFixierung fix) {
                // The record is saved before its externalId is copied into RefId, so the
                // EinsatzZusatz references the stored record.
                AppServices.fixierungProtokollRepository.saveRecord(fix.fixierung(), true);
                final EinsatzZusatz zusatz = new EinsatzZusatz();
                zusatz.Typ = EinsatzZusatzTyp.Freiheitsbeschraenkung.typeId;
                zusatz.RefId = fix.fixierung().externalId;
                final Einsatz saved = EinsatzZusatzService.saveZusatz(current, zusatz, fix.fixierung().KlientId, true);
                // A null return from saveZusatz leaves current unchanged.
                if (saved != null)
                    current = saved;
            } else if (result instanceof SpeechAssistantHygiene hyg) {
                AppServices.hygieneRepository.saveRecord(hyg.hygiene(), true);
                final EinsatzZusatz zusatz = new EinsatzZusatz();
                zusatz.Typ = EinsatzZusatzTyp.Hygiene.typeId;
                zusatz.IntValue1 = hyg.hygiene().Typ;
                zusatz.RefId = hyg.hygiene().externalId;
                final Einsatz saved = EinsatzZusatzService.saveZusatz(current, zusatz, hyg.hygiene().KlientId, true);
                if (saved != null)
                    current = saved;
            } else if (result instanceof SpeechAssistantInkontinenz inc) {
                AppServices.inkontinenzRepository.saveRecord(inc.inkontinenz(), true);
                final EinsatzZusatz zusatz = new EinsatzZusatz();
                zusatz.Typ = EinsatzZusatzTyp.Toilettentraining.typeId;
                zusatz.RefId = inc.inkontinenz().externalId;
                final Einsatz saved = EinsatzZusatzService.saveZusatz(current, zusatz, inc.inkontinenz().KlientId, true);
                if (saved != null)
                    current = saved;
            } else if (result instanceof SpeechAssistantSchmerz schmerz) {
                AppServices.schmerzProtokollRepository.saveSchmerzProtokoll(schmerz.schmerz(), true);
                final EinsatzZusatz zusatz = new EinsatzZusatz();
                zusatz.Typ = EinsatzZusatzTyp.Schmerzprotokoll.typeId;
                zusatz.RefId = schmerz.schmerz().externalId;
                // Both integer fields are set to 0 for a pain-protocol Zusatz.
                zusatz.IntValue1 = zusatz.IntValue2 = 0;
                final Einsatz saved = EinsatzZusatzService.saveZusatz(current, zusatz, schmerz.schmerz().KlientId, true);
                if (saved != null)
                    current = saved;
            } else if (result instanceof SpeechAssistantVitalwert vw) {
                AppServices.vitalwertRepository.saveRecord(vw.vitalwert(), true);
                final EinsatzZusatz zusatz = new EinsatzZusatz();
                zusatz.Typ = EinsatzZusatzTyp.Vitalwert.typeId;
                // The Vitalwert's Typ, the VitalwertArt id, is copied into IntValue1 beside the
                // reference.
                zusatz.IntValue1 = vw.vitalwert().Typ;
                zusatz.RefId = vw.vitalwert().externalId;
                final Einsatz saved = EinsatzZusatzService.saveZusatz(current, zusatz, vw.vitalwert().KlientId, true);
                if (saved != null)
                    current = saved;
            } else if (result instanceof SpeechAssistantBilanzierung bil) {
                // If the Zusatz cannot be attached, a standalone Einsatz is created for it at the
                // form's date and saved, while current stays as it was.
                final Einsatz z = EinsatzZusatzService.saveZusatz(current, bil.einsatzZusatz(), klientId, true);
                if (z != null) {
                    current = z;
                } else {
                    final Einsatz created = EinsatzZusatzService.createEinsatzForZusatz(bil.einsatzZusatz(), klientId, bil.datum());
                    AppServices.kostentraegerFilter.saveEinsatzWithSplit(created, true);
                }
            } else if (result instanceof SpeechAssistantErnaehrung ern) {
                final Einsatz e = EinsatzZusatzService.saveZusatz(current, ern.einsatzZusatz(), klientId, true);
                if (e != null) {
                    current = e;
                } else {
                    // Here the new Einsatz, dated now, becomes current, so later forms in the list
                    // attach to it.
                    current = EinsatzZusatzService.createEinsatzForZusatz(ern.einsatzZusatz(), klientId, MyDateTime.getCurrentDateTime());
                    AppServices.kostentraegerFilter.saveEinsatzWithSplit(current, true);
                }
            } else if (result instanceof SpeechAssistantLagerung lag) {
                final Einsatz e = EinsatzZusatzService.saveZusatz(current, lag.einsatzZusatz(), klientId, true);
                if (e != null) {
                    current = e;
                } else {
                    // Same as Ernaehrung: the created Einsatz is dated now and becomes current.
                    current = EinsatzZusatzService.createEinsatzForZusatz(lag.einsatzZusatz(), klientId, MyDateTime.getCurrentDateTime());
                    AppServices.kostentraegerFilter.saveEinsatzWithSplit(current, true);
                }
            } else if (result instanceof SpeechAssistantVitalwertMedigabe vwm) {
                AppServices.vitalwertRepository.saveRecord(vwm.vitalwert(), true);
                final EinsatzZusatz zusatz = new EinsatzZusatz();
                zusatz.Typ = EinsatzZusatzTyp.Vitalwert.typeId;
                zusatz.IntValue1 = vwm.vitalwert().Typ;
                zusatz.RefId = vwm.vitalwert().externalId;
                final Einsatz saved = EinsatzZusatzService.saveZusatz(current, zusatz, vwm.vitalwert().KlientId, true);
                // Vital amounts are updated from the current Einsatz's fields, before current is
                // replaced by the saved one, and only when the Zusatz was saved.
                if (saved != null) {
                    MobileEntityDao.updateVitalwertAmounts(current.ZeitraumPD, current.Items, current.AddOns);
                    current = saved;
                }
            } else if (result instanceof SpeechAssistantGruppenangebot go) {
                // Newly added clients each get their own client Einsatz, built from the first
                // child's first item: its MassnahmeId and RefKomplexId, both null when there is no
                // child or no item.
                if (!go.neuHinzugefuegteKlienten().isEmpty()) {
                    final Einsatz subEin = kotlin.collections.CollectionsKt.firstOrNull(current.ChildEinsaetze);
                    final MyArrayList<EinsatzItem> subItems = subEin != null ? subEin.getItems() : null;
                    final EinsatzItem item = subItems != null ? kotlin.collections.CollectionsKt.firstOrNull(subItems) : null;
                    final Integer komplexId = item != null ? item.RefKomplexId : null;
                    final Integer massnahmeId = item != null ? item.getMassnahmeId() : null;
                    for (int extKlientId : go.neuHinzugefuegteKlienten())
                        EinsatzZusatzService.createClientEinsatz(current, extKlientId, massnahmeId, komplexId,
                                Global.appContext);
                }
                final List<Integer> standardIds = go.durchgefuehrteStandards();
                // Clients marked as done and newly added clients together get their item status
                // updated for the performed standards.
                final List<Integer> tiKlientIds = CollectionsKt.plus(
                        go.durchgefuehrteKlienten(), go.neuHinzugefuegteKlienten());
                // The parent and every child are marked DURCHGEFUEHRT before item status and
                // reports are written.
                current.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                for (Einsatz subEin : current.ChildEinsaetze)
                    subEin.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                EinsatzZusatzService.updateItemStatus(current, standardIds, tiKlientIds);
                final SpeechAssistantBericht gruppenBericht = go.gruppenBericht();
                final Map<String, String> einzelBerichte = go.einzelBerichte();
                final Boolean fuerSchicht = gruppenBericht != null ? gruppenBericht.fuerSchicht() : null;
                final Boolean fuerNotfallblatt = gruppenBericht != null ? gruppenBericht.fuerNotfallblatt() : null;
                // Same OR combination as for a single report; without a group report the key is 0.
                final int gruppenBerichtWichtigKey =
                        (fuerNotfallblatt != null && fuerNotfallblatt ? KategorieWichtigFuer.Notfallblatt.Id : 0)
                        | (fuerSchicht != null && fuerSchicht ? KategorieWichtigFuer.Schichtuebergabe.Id : 0);
                // Each child gets its own text from einzelBerichte, keyed by the client id as a
                // string, followed by the group entry. A child that was not performed gets only
                // its own text, e.g. own "ate well" and group "walk" give "ate well\r\nwalk".
                // Blank results are skipped.
                for (Einsatz subEin : current.ChildEinsaetze) {
                    String berichtText = einzelBerichte != null ? einzelBerichte.get(String.valueOf(subEin.KlientId)) : null;
                    if (berichtText == null)
                        berichtText = "";
                    final String gruppenEintrag = gruppenBericht != null ? gruppenBericht.eintrag() : null;
                    // separate the individual report from the group report
                    if (berichtText.length() > 0 && gruppenEintrag != null && !kotlin.text.StringsKt.isBlank(gruppenEintrag))
                        berichtText = berichtText.concat("\r\n");
                    if (!subEin.isNichtDurchgefuehrt())
                        berichtText = berichtText.concat(gruppenEintrag != null ? gruppenEintrag : "");
                    if (kotlin.text.StringsKt.isBlank(berichtText))
                        continue;
                    // Without a group report, or without categories in it, an empty list is
                    // passed.
                    List<Integer> kategorien = gruppenBericht != null ? gruppenBericht.kategorien() : null;
                    if (kategorien == null)
                        kategorien = kotlin.collections.CollectionsKt.emptyList();
                    EinsatzZusatzService.saveBericht(subEin, berichtText, gruppenBerichtWichtigKey,
                            gruppenBericht != null ? gruppenBericht.datum() : null,
                            AppServices.hashFilter.getHandzeichen(),
                            kategorien);
                }
            } else if (result instanceof SpeechAssistantEinsatz) {
                // valid result but not applicable here
                continue;
            } else if (result instanceof SpeechAssistantDeepLink) {
                // valid result but not applicable here
                continue;
            } else if (result instanceof SpeechAssistantNotiz) {
                // valid result but not applicable here
                continue;
            } else if (result instanceof SpeechAssistantMerkmal) {
                // valid result but not applicable here
                continue;
            } else if (result instanceof SpeechAssistantSis) {
                // valid result but not applicable here
                continue;
            } else if (result instanceof SpeechAssistantVerlegung) {
                // valid result but not applicable here
                continue;
            } else if (result == null) {
                // Null results come from ignored form types or failed lookups in convertForm.
                continue;
            } else {
                // A result kind not handled above invokes the guard and aborts with null.
                ExhaustiveGuard.unreachable();
                return null;
            }
        }
        return current;
    }

    /**
     * Categories must be a multi-value entry, because a single value fails the cast. Non-numeric
     * categories become 0 via parseIntOr, and the documented time is required and truncated to the
     * minute. The importance flags are passed as Booleans that may be null.
     */
    public static SpeechAssistantBericht convertCareReport(final SeniorCareForm.CareReport form, final int klientId) {
        final String eintrag = form.getText();
        final SingleOrMultiDictionaryValue categories = form.getCategories();
        final ArrayList<Integer> kategorien = new ArrayList<Integer>();
        for (String category : ((SingleOrMultiDictionaryValue.Multi) categories).getValues())
            kategorien.add(AppHelper.parseIntOr(0, category));
        final Boolean fuerSchicht = form.getImportantForShiftTransition();
        final Boolean fuerNotfallblatt = form.getImportantForEmergency();
        final MyDateTime datum = new MyDateTime(form.getDocumentedAt().getYear(),
                form.getDocumentedAt().getMonthNumber(), form.getDocumentedAt().getDayOfMonth(),
                form.getDocumentedAt().getHour(), form.getDocumentedAt().getMinute());
        return new SpeechAssistantBericht(eintrag, kategorien, fuerSchicht, fuerNotfallblatt, datum,
                klientId, SpeechAssistantType.DALDARO);
    }

    /**
     * Builds a new Vitalwert of the given art, dated at the documented time to the minute, or now
     * when that is null. Einheit is copied from the art. Systemzeit is updated in place, so the
     * Vitalwert must already hold a non-null Systemzeit object.
     */
    public static Vitalwert createVitalwert(final VitalwertArt art, final int klientId, final LocalDateTime documentedAt) {
        final Vitalwert vitalwert = new Vitalwert();
        vitalwert.ModFlag = 2;
        vitalwert.KlientId = klientId;
        vitalwert.Typ = art.externalId.intValue();
        if (documentedAt != null) {
            vitalwert.Datum = new MyDateTime(documentedAt.getYear(), documentedAt.getMonthNumber(),
                    documentedAt.getDayOfMonth(), documentedAt.getHour(), documentedAt.getMinute());
        } else {
            vitalwert.Datum = MyDateTime.getCurrentDateTime();
        }
        vitalwert.Einheit = art.Einheit;
        vitalwert.Systemzeit.setDateTime(MyDateTime.getCurrentDateTime());
        vitalwert.HDZ = AppServices.hashFilter.getHandzeichen();
        return vitalwert;
    }

    /**
     * Looks up the VitalwertArt by the type id and fails when it is absent. Any Throwable,
     * including the checked Exception raised here, is rethrown unchanged through sneakyThrow, so
     * callers see it without a throws clause.
     */
    public static Vitalwert createVitalwertOfType(final VitalwertArtTyp typ, final int klientId, final LocalDateTime documentedAt) {
        try {
            final VitalwertArtRepository repository = AppServices.vitalwertFilter;
            final VitalwertArt art = (VitalwertArt) repository.dao.findById(typ.getId());
            if (art == null) {
                throw new Exception("VitalwertArt " + typ.getId() + " not found");
            }
            return createVitalwert(art, klientId, documentedAt);
        } catch (Throwable thrown) {
            // Written as throw so the compiler accepts the branch; sneakyThrow always throws
            // itself, so nothing is returned.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Marks the Einsatz DURCHGEFUEHRT, fills in actual durations of executed items, applies
     * medication quantities and saves through saveEinsatzWithSplit. Add-ons are added with false
     * here, while findEinsatz passes true.
     */
    public static void completeEinsatz(final Einsatz einsatz, final Integer duration) {
        MobileEntityDao.addAddOnsRecursive(einsatz, false);
        einsatz.setHDZ();
        einsatz.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
        AppContext.employeeModule.refreshKlient(einsatz.KlientId);
        for (EinsatzItem item : einsatz.getItems()) {
            if (item.isDurchgefuehrt()) {
                // A null or zero duration keeps the planned SollDauer: duration 15 sets IstDauer
                // 15 on each executed item, while duration 0 with SollDauer 10 sets 10.
                item.IstDauer = duration != null && duration.intValue() != 0 ? duration.intValue() : item.SollDauer;
                item.setModified();
            }
        }
        // The prescription is read from the parent; for a group Einsatz, each child receives the
        // quantity from that same prescription.
        final MedikamentVerordnung medikamentVerordnung = einsatz.getMedikamentVerordnung();
        if (einsatz.isGruppenEinsatz()) {
            for (Einsatz child : einsatz.ChildEinsaetze)
                EinsatzManager.applyMedikamentMenge(child, medikamentVerordnung);
        } else {
            EinsatzManager.applyMedikamentMenge(einsatz, medikamentVerordnung);
        }
        // Marked modified just before the save so the status and item changes above are written.
        einsatz.setModified();
        AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, true);
    }

    /**
     * Does nothing without a care report. Otherwise, the report's text, categories and importance
     * flags go to moveEinsatz, together with the postponed time, the Zeitraum id for that time and
     * the given Pflegebericht.
     */
    public static void postponeEinsatz(final Einsatz einsatz, final SeniorCareForm.MeasurePostponement postponement,
            final Pflegebericht pflegebericht) {
        if (postponement.getCareReport() == null) {
            return;
        }
        final MyDateTime time = new MyDateTime();
        time.setDateTime(postponement.getPostponedTo().getYear(), postponement.getPostponedTo().getMonthNumber(),
                postponement.getPostponedTo().getDayOfMonth(), postponement.getPostponedTo().getHour(),
                postponement.getPostponedTo().getMinute());
        final SeniorCareForm.CareReport careReport = postponement.getCareReport();
        // Both importance flags are used as plain booleans here; e.g. both true give NOTFALLBLATT
        // | SCHICHT, neither gives 0.
        int wichtigKey = careReport.getImportantForEmergency() ? Pflegebericht.NOTFALLBLATT : 0;
        if (careReport.getImportantForShiftTransition())
            wichtigKey |= Pflegebericht.SCHICHT;
        // The Zeitraum returned for the postponed time is dereferenced without a null check.
        final int zeitraumId = AppServices.zeitraumRepository.findLatestInitAt(time).externalId.intValue();
        final String text = careReport.getText();
        final SingleOrMultiDictionaryValue categories = careReport.getCategories();
        final ArrayList<Integer> kategorien = new ArrayList<Integer>();
        // Same category rule as convertCareReport: a multi-value entry is required, and
        // non-numeric entries become 0.
        for (String category : ((SingleOrMultiDictionaryValue.Multi) categories).getValues())
            kategorien.add(AppHelper.parseIntOr(0, category));
        EinsatzManager.moveEinsatz(einsatz, time, zeitraumId, false, wichtigKey, text, kategorien, true,
                pflegebericht);
    }

    public static void fillBloodSugar(final SeniorCareForm.BloodSugar sugar, final Vitalwert vitalwert) {
        final Number glucose = sugar.getGlucose();
        // Glucose keeps its decimals via formatGermanNumber; a null glucose leaves Wert null.
        vitalwert.Wert = glucose != null ? TextFormatUtils.formatGermanNumber(glucose.doubleValue()) : null;
        vitalwert.Messart = AppHelper.parseIntOr(0, sugar.getMeasurementType());
        vitalwert.Bemerkung = sugar.getComment();
    }

    public static void applyKomplexStandards(final Einsatz einsatz, final List<String> excludedSubMeasureIds) {
        // Acts only on an optional complex that is not a group-offering Einsatz and has items;
        // otherwise the Einsatz is left untouched.
        if (!einsatz.isGruppenAngebotEinsatz() && einsatz.isOptionalKomplex && !einsatz.getItems().isEmpty()) {
            final PlanungMassnahmeCache planungRepository = AppServices.planungRepository;
            final EinsatzItem first = einsatz.getItems().getFirst();
            final PlanungMassnahme massnahme = PlanungMassnahmeCache.getMassnahmeForItem(first);
            if (massnahme != null) {
                // Finds all measures sharing the first item's complex, goal, client and measure
                // group.
                final ArrayList<PlanungMassnahme> massnahmen = planungRepository.findByKomplexAndZiel(
                        massnahme.KomplexId, massnahme.PlanungZielId, massnahme.KlientId,
                        massnahme.PlanungMassnahmeGruppeId);
                final ArrayList<Integer> excludedIds = new ArrayList<Integer>();
                // Excluded ids must be numeric. For example, measures with externalIds 10, 11 and
                // 12 and excluded "11" contribute the standards of 10 and 12.
                for (String excludedId : excludedSubMeasureIds)
                    excludedIds.add(Integer.parseInt(excludedId));
                final ArrayList<Integer> standardIds = new ArrayList<Integer>();
                for (PlanungMassnahme candidate : massnahmen) {
                    if (!excludedIds.contains(candidate.externalId))
                        standardIds.add(candidate.StandardId);
                }
                final ArrayList<Standard> standards = new ArrayList<Standard>();
                for (Integer standardId : standardIds) {
                    // Standards that cannot be found are skipped.
                    final Standard standard = (Standard) AppServices.standardRepository.dao.findById(standardId);
                    if (standard != null)
                        standards.add(standard);
                }
                // The full measure list, excluded ones included, is passed along with the filtered
                // standards, which are added as DURCHGEFUEHRT items.
                EinsatzZusatzService.addMassnahmeItems(einsatz, standards, massnahmen, massnahme.KomplexId, EinsatzStatus.DURCHGEFUEHRT);
            }
        }
    }

    /**
     * Checks the callback map first, so repeated lookups for one id return the same, already
     * modified instance. On a miss, it loads the Einsatz, rejects group-offering and group ones,
     * adds add-ons with true and caches the result. A null id, an unknown id or a rejected kind
     * gives null, and rejected ones are not cached, so they are loaded again on each call.
     */
    public final Einsatz findEinsatz(final Integer einsatzId) {
        final DaldaroSpeechAssistant assistant = this.dataCache;
        final Einsatz cached = einsatzId == null ? null : (Einsatz) assistant.getCallbackMap().get(einsatzId);
        if (cached != null) {
            return cached;
        }
        if (einsatzId != null) {
            final Einsatz loaded = AppServices.kostentraegerFilter.findByExtId(einsatzId);
            if (loaded != null && !loaded.isGruppenAngebotEinsatz() && !loaded.isGruppenEinsatz()) {
                MobileEntityDao.addAddOnsRecursive(loaded, true);
                assistant.getCallbackMap().put(einsatzId, loaded);
                return loaded;
            }
        }
        return null;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so this rethrows the original Throwable whatever
        // its type; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
