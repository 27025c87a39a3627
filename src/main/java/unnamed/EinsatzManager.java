/*
 * Creates, loads, groups, moves, splits, deletes and prepares for sync the Einsatz records with
 * their EinsatzItem and EinsatzZusatz children, working on the DAO held by BaseDao. The save path
 * runs through saveEinsatzWithSplit, which may cut an Einsatz at midnight and hands each part to
 * saveEinsatzRecursive. That method writes group children and items, then asks isSaveAllowed
 * whether BaseDao.groupAndExport should export the record. Read methods build SQL clauses whose
 * value lists must match the placeholders in order, then attach items. buildSyncData gathers
 * pending exports and runs passThrough, and onElementResult handles the server reply.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzItemSyncStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzItemTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzItemZuordTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzTerminTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokoll;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.IZusatzInterface;
import de.peltevia.vivendimobil.data.classes.KlientGruppe;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.LeistungStandards;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungAenderung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PflegeberichtSource;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeTyp;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungLeistung;
import de.peltevia.vivendimobil.data.classes.SitzungStatus;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StandardZusatz;
import de.peltevia.vivendimobil.data.classes.TerminKennzeichen;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoEinsatz;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEdit;
import de.peltevia.vivendimobil.sync.classes.Data;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class EinsatzManager extends BaseDao {
    public int[] indices;

    /**
     * For a Medigabe Einsatz whose Verordnung has a variable amount, writes the Medikament name
     * and amount into every Vitalwert referenced by a Vitalwert add-on and saves it. The
     * Vitalwert, Medikament and unit are looked up again for each add-on, and nothing is written
     * unless all three resolve and the Einsatz has items. With several Medikament items each save
     * overwrites the one before, so the Vitalwert ends up with the amount of the last Medikament
     * item in list order. A null Verordnung or an Einsatz without add-ons leaves everything
     * unchanged.
     */
    public static void applyMedikamentMenge(Einsatz einsatz, MedikamentVerordnung mv) {
        if (mv != null && einsatz.isMedigabe() && mv.hasVariableMenge() && einsatz.AddOns.size() > 0) {
            for (EinsatzZusatz ez : einsatz.AddOns) {
                if (!EinsatzZusatzTyp.isVitalwert(ez.Typ)) {
                    continue;
                }
                Vitalwert vw = (Vitalwert) AppServices.vitalwertRepository.dao.findById(ez.RefId);
                Medikament medi = (Medikament) AppServices.medikamentRepository.dao.findById(mv.MedikamentId);
                GlobalInit einheit = Medikament.getEinheit(mv.EinheitId);
                if (vw != null && medi != null && einheit != null && einsatz.getItems().size() > 0) {
                    for (EinsatzItem item : einsatz.getItems()) {
                        if (item.isMedikament()) {
                            vw.MediName = medi.MediName;
                            // Anzahl is in hundredths. An Anzahl of 250 gives "2,5" followed by the unit
                            // text.
                            vw.MediMenge = TextFormatUtils.formatGermanNumber(item.Anzahl / 100.0) + " " + einheit.InitCont;
                            vw.setModified();
                            AppServices.vitalwertRepository.saveRecord(vw, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills IntValue2 of every Pflegevisite add-on of the item with the value surveyRepository
     * gives for its RefId. Add-ons of other types, and Pflegevisite add-ons whose RefId is null or
     * 0, keep their IntValue2. passThrough calls this for each item of executed stationaer
     * Einsaetze and for all items of Pflegevisite Einsaetze before sending.
     */
    public static void resolvePflegevisiteValues(EinsatzItem einsatzItem) {
        for (EinsatzZusatz ez : einsatzItem.Zusaetze) {
            if (ez.Typ != EinsatzZusatzTyp.Pflegevisite.typeId) {
                continue;
            }
            Integer refId = ez.RefId;
            if (refId != null && refId.intValue() != 0) {
                ez.IntValue2 = AppServices.surveyRepository.toExtIdOrNull(ez.RefId);
            }
        }
    }

    /**
     * For every executed Medikament item, flags the Einsatz for Medikament assignment and adds a
     * Massnahme item for the Standard that valueFilter links to that item. The new item copies the
     * actual duration, status, Einsatz and Termin reference. A multi-person Einsatz is handled
     * through its child Einsaetze only, so the parent itself gets no item. The new items are only
     * added to the in-memory lists, and saving is left to the caller.
     */
    public static void createMassnahmenForMedikamente(Einsatz einsatz) {
        ArrayList allEinsaetze = new ArrayList<>();
        if (einsatz.isMultiPersonEinsatz()) {
            allEinsaetze.addAll(einsatz.ChildEinsaetze);
        } else {
            allEinsaetze.add(einsatz);
        }
        for (Einsatz ei : (ArrayList<Einsatz>) allEinsaetze) {
            // Keyed by Massnahme id and seeded with the existing Massnahme items, so a Standard
            // that is already present gets no second item, and two Medikamente pointing at the
            // same Standard produce only one.
            HashMap<Object, EinsatzItem> map = new HashMap<>();
            for (EinsatzItem item : ei.getItems()) {
                if (item.isMassnahme()) {
                    map.put(item.getMassnahmeId(), item);
                }
            }
            for (EinsatzItem mi : ei.getItems()) {
                if (!mi.isDurchgefuehrt() || !mi.isMedikament()) {
                    continue;
                }
                // DetailTabellen and ZuordnungTyp are bit sets, and OR-ing keeps the flags already
                // set on the Einsatz. The Medikament item's own ZuordnungTyp is overwritten with
                // timestamp plus Medikation.
                ei.DetailTabellen |= EinsatzTerminTyp.MEDIKAMENT_ZUORDNUNG.Id;
                mi.ZuordnungTyp = EinsatzItemZuordTyp.ZEITSTEMPEL.Id | EinsatzItemZuordTyp.MEDIKATION.Id;
                Integer refStandardId = AppServices.valueFilter.getStandardIdForEinsatz(mi);
                if (refStandardId != null) {
                    Standard standard = (Standard) AppServices.dateiGroupFilter.dao.findById(refStandardId);
                    if (standard != null) {
                        EinsatzItem item2 = new EinsatzItem(standard.externalId, null, EinsatzItemTyp.Massnahme);
                        item2.ModFlag = 2;
                        item2.SollDauer = standard.Zeitwert;
                        item2.IstDauer = mi.IstDauer;
                        item2.Status = mi.Status;
                        item2.EinsatzId = mi.EinsatzId;
                        item2.RefTerminId = mi.RefTerminId;
                        item2.ZuordnungTyp |= EinsatzItemZuordTyp.AUSLOESER.Id | EinsatzItemZuordTyp.MEDIKATION.Id;
                        // An Einsatz that has no server id yet also puts the timestamp flag on the
                        // generated item.
                        if (ei.getExtId() == null) {
                            item2.ZuordnungTyp |= EinsatzItemZuordTyp.ZEITSTEMPEL.Id;
                        }
                        if (!map.containsKey(standard.externalId)) {
                            map.put(standard.externalId, item2);
                            ei.DetailTabellen |= EinsatzTerminTyp.LEISTUNG_ZUORDNUNG.Id;
                            // Einsatz-level add-ons that are neither Vitalwert nor ad hoc are
                            // attached to the generated item. EinsatzItemId is cleared and the
                            // add-on marked modified, so it is stored again under the new item.
                            // The AddOns list itself is not changed, so each further generated
                            // item of the same Einsatz receives the same add-ons.
                            if (ei.AddOns.size() > 0) {
                                for (EinsatzZusatz ez : ei.AddOns) {
                                    if (!EinsatzZusatzTyp.isVitalwert(ez.Typ) && !ez.isAdhoc()) {
                                        ez.setModified();
                                        ez.EinsatzItemId = null;
                                        item2.Zusaetze.add(ez);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only map entries whose externalId is still null are appended; the Massnahme items
            // that seeded the map and already carry one are left in place.
            for (EinsatzItem item : map.values()) {
                if (item.externalId == null) {
                    ei.addItem(item);
                }
            }
        }
    }

    /**
     * Empties the Einsatz-related DAO tables, children first. The order is protocol articles,
     * nutrition protocols, item add-ons and items, with the Einsatz table last, all after a
     * breadcrumb is logged.
     */
    public static void clearDaoCaches() {
        AppHelpers.logBreadcrumb("replaceDataComplete");
        DaoHolderMain.ernaehrungProtokollArtikelDao.clearTable();
        DaoHolderMain.ernaehrungProtokollDao.clearTable();
        DaoHolderMain.einsatzItemZusatzDao.clearTable();
        DaoHolderMain.einsatzItemDao.clearTable();
        DaoHolderMain.einsatzDao.clearTable();
    }

    /**
     * Builds a grouping key from the group id, the ZeitraumNG slot and the status; group 7, slot 3
     * and status 1 give "7_3_1". getEinsaetzeForTag puts Einsaetze with equal keys into one group
     * Einsatz. Negative temporary group ids are used as they are, giving keys such as "-2_3_1".
     */
    public static String buildEinsatzKey(Einsatz ein, Integer gruppierungsId) {
        return gruppierungsId + "_" + ein.ZeitraumNG + "_" + ein.Status;
    }

    /**
     * Builds and saves a stationaer Bedarf group offer Einsatz for a PlanungMassnahme. When the
     * measure belongs to a Komplex that is found and not optional, every measure of that Komplex
     * with the same goal, Klient and group becomes an item. Otherwise, including an unknown
     * Komplex, only the measure itself does. The save runs with syncSaveMode false, so
     * saveEinsatzWithSplit neither splits at midnight nor lets isSaveAllowed export it.
     */
    public static Einsatz createEinsatzFromPlanung(PlanungMassnahme pm) {
        MyArrayList newItems = new MyArrayList<>();
        if (pm.KomplexId != null) {
            Standard standard = (Standard) AppServices.dateiGroupFilter.dao.findById(pm.KomplexId);
            if (standard != null && !standard.IstOptionalKomplex) {
                for (PlanungMassnahme massnahme : (ArrayList<PlanungMassnahme>) AppServices.planungMassnahmeRepository.findByKomplexAndZiel(pm.KomplexId,
                        pm.PlanungZielId, pm.KlientId, pm.PlanungMassnahmeGruppeId)) {
                    newItems.add(createItemFromPlanung(massnahme));
                }
            } else {
                newItems.add(createItemFromPlanung(pm));
            }
        } else {
            newItems.add(createItemFromPlanung(pm));
        }
        Einsatz newEinsatz = new Einsatz();
        newEinsatz.Items.addAll(newItems);
        newEinsatz.DetailTabellen |= EinsatzTerminTyp.LEISTUNG_ZUORDNUNG.Id;
        newEinsatz.EinsatzTypId = EinsatzTyp.Stationaer.Id;
        newEinsatz.GruppierungsId = pm.PlanungMassnahmeGruppeId;
        newEinsatz.KlientId = pm.KlientId;
        newEinsatz.isBedarfsGruppenangebot = true;
        newEinsatz.MitUhrzeit = false;
        AppServices.kostentraegerFilter.saveEinsatzWithSplit(newEinsatz, false);
        return newEinsatz;
    }

    /**
     * Turns one PlanungMassnahme into an unsaved Massnahme item with Anzahl 1, carrying the
     * Standard, planning, Komplex and group offer references. SollDauer comes from the first entry
     * of Zeiten; a null or empty Zeiten list leaves the item's default duration.
     */
    public static EinsatzItem createItemFromPlanung(PlanungMassnahme pm) {
        EinsatzItem einsatzItem = new EinsatzItem();
        einsatzItem.Anzahl = 1;
        einsatzItem.EinsatzItemTypId = EinsatzItemTyp.Massnahme.Id;
        einsatzItem.RefGruppenAngebotId = pm.PlanungMassnahmeGruppeId;
        einsatzItem.RefId = pm.StandardId;
        einsatzItem.RefPlanungId = pm.getExtId();
        einsatzItem.RefKomplexId = pm.KomplexId;
        if (pm.Zeiten != null && !pm.Zeiten.isEmpty()) {
            einsatzItem.SollDauer = pm.Zeiten.getFirst().Dauer;
        }
        return einsatzItem;
    }

    // Sitzungen are shown as Einsaetze with negated ids
    public static Einsatz createEinsatzFromSitzung(Sitzung sitzung) {
        Einsatz ein = new Einsatz();
        ein.EinsatzTypId = EinsatzTyp.Sitzung.Id;
        ein.ModFlag = sitzung.ModFlag;
        // A Sitzung with externalId 12 becomes Einsatz -12. findStartedEinsatz negates the Sitzung
        // id the same way to leave out the Sitzung being edited, so both places have to stay in
        // step.
        ein.externalId = sitzung.externalId.intValue() * -1;
        ein.KlientId = sitzung.KlientId;
        ein.Datum.setDate(sitzung.Datum);
        ein.AbDatum.setDateTime(sitzung.Datum);
        // The end is the start plus the Sitzung's Dauer in minutes, so 09:00 plus 45 gives 09:45.
        ein.BisDatum.setDateTime(ein.AbDatum);
        ein.BisDatum.addMinutes(sitzung.Dauer);
        ein.SortTime.setDateTime(sitzung.SortTime);
        if (sitzung.TourId != null) {
            ein.TourId = sitzung.TourId;
        }
        ein.Status = SitzungStatus.getEinsatzStatus(sitzung).Id;
        for (SitzungLeistung sitzungLeistung : sitzung.Leistungen) {
            EinsatzItem einsatzItem = new EinsatzItem();
            einsatzItem.setLeistungId(sitzungLeistung.LeistungId);
            einsatzItem.EinsatzItemTypId = EinsatzItemTyp.Fachleistung.Id;
            einsatzItem.ModFlag = sitzungLeistung.ModFlag;
            einsatzItem.externalId = sitzungLeistung.externalId.intValue() * -1;
            // The Leistung's units, computed against the Sitzung's units, are cast to int for
            // Anzahl.
            einsatzItem.Anzahl = (int) sitzungLeistung.getEinheiten(sitzung.getEinheiten());
            ein.Items.add(einsatzItem);
        }
        // For a group Sitzung the list holds the Klient of every Sitzung that assessmentFilter
        // finds with the same Gruppenzaehler; a single Sitzung lists only its own Klient.
        ein.KlientenIndizes = new ArrayList<>();
        if (sitzung.isGruppenSitzung()) {
            for (Sitzung gruppenSitzung : (MyArrayList<Sitzung>) AppServices.assessmentFilter.findByGruppenzaehler(sitzung.Gruppenzaehler)) {
                ein.KlientenIndizes.add(gruppenSitzung.KlientId);
            }
            return ein;
        }
        ein.KlientenIndizes.add(sitzung.KlientId);
        return ein;
    }

    /**
     * Builds an unsaved, planned Einsatz of zero length at abDatum for the current employee. It
     * returns null when no free time slot is left. For a Pflegevisite it also returns null when no
     * Pflegevisite Leistung exists or when the assessment is missing or ambiguous.
     * createAdhocMassnahmeEinsatz saves the result, and passThrough attaches it to an item's
     * FolgeEinsaetze. passThrough passes a null activity, in which case the missing slot is only
     * logged.
     */
    public static Einsatz createEinsatz(int tourId, MyDateTime abDatum, int klientId, int aufgabeId, int einsatzType, BaseActivity baseActivity, Integer pdTerminId) {
        Einsatz einsatz = new Einsatz();
        einsatz.Datum.setDate(abDatum);
        einsatz.AbDatum.setDateTime(abDatum);
        einsatz.BisDatum.setDateTime(abDatum);
        einsatz.SortTime.setDateTime(abDatum);
        int pd = 0;
        // A tour id of zero or below is stored as 0.
        einsatz.TourId = tourId <= 0 ? 0 : tourId;
        einsatz.KlientId = klientId;
        einsatz.AufgabeId = aufgabeId;
        // Travel time is 5 minutes when the EinsatzStopAnfahrt option is on and 0 otherwise. true
        // is passed as the option's fallback.
        einsatz.Fahrzeit = AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_EinsatzStopAnfahrt, true) ? 5 : 0;
        einsatz.MitarbeiterId = AppServices.hashFilter.getMitarbeiterId();
        einsatz.Status = EinsatzStatus.GEPLANT.Id;
        einsatz.ModFlag = 2;
        einsatz.EinsatzTypId = einsatzType;
        // The slot assignment decides whether the Einsatz can exist at all. On failure a warning
        // toast appears only when an activity is given, the attempt is logged and null is
        // returned.
        if (!AppServices.ownerFilter.assignNextFreeSlot(einsatz)) {
            if (baseActivity != null) {
                baseActivity.showToast(Toast.LENGTH_LONG, baseActivity.getString(R.string.warning_einsatz_zeitraum));
            }
            AppHelpers.logUserAction("Kein freier Einsatzzeitraum");
            return null;
        }
        if (einsatz.EinsatzTypId == EinsatzTyp.Pflegevisite.Id) {
            if (pdTerminId != null) {
                pd = pdTerminId;
            } else {
                // exactly one active Pflegevisite assessment is expected; -1 marks several
                ArrayList roleVals = new ArrayList<>();
                roleVals.add("" + AssessmentRole.PFLEGEVISITEN.getId());
                // Two active assessments give activeCount 2 and pd -1. One active assessment plus
                // any number of disabled ones gives the active one's ext id. With none found, pd
                // stays 0.
                int activeCount = 0;
                ObjectDB lastActive = null;
                for (Assessment assessment : (ArrayList<Assessment>) AppServices.assessmentRepository.dao.findList(
                        "parentId is null AND role =?", null, (String[]) roleVals.toArray(new String[roleVals.size()]))) {
                    if (!assessment.IsDisabled) {
                        activeCount++;
                        lastActive = assessment;
                    }
                }
                if (lastActive != null) {
                    if (activeCount > 1) {
                        pd = -1;
                    } else {
                        pd = lastActive.getExtId();
                    }
                }
            }
            // Every Leistung flagged for Pflegevisite becomes a planned item with Anzahl 1 and its
            // Zeitwert as actual duration. The Pflegevisite add-on carrying the assessment id is
            // attached only when pd is positive.
            ArrayList leistungen = AppServices.LeistungRepository.queryRaw("isFuerPflegevisite=?", new String[]{"1"});
            for (Leistung leistung : (ArrayList<Leistung>) leistungen) {
                EinsatzItem ei = new EinsatzItem();
                ei.setLeistungId(leistung.externalId);
                ei.ModFlag = 2;
                ei.Anzahl = 1;
                ei.IstDauer = leistung.Zeitwert;
                ei.Status = EinsatzStatus.GEPLANT.Id;
                if (pd > 0) {
                    EinsatzZusatz ez = new EinsatzZusatz();
                    ez.Typ = EinsatzZusatzTyp.Pflegevisite.typeId;
                    ez.IntValue1 = pd;
                    ei.Zusaetze.add(ez);
                }
                einsatz.Items.addNew(ei);
            }
            AlertDialog.Builder b;
            // The three checks run only after the items are built. Each shows a dialog with
            // baseActivity as its context and returns null, so nothing reaches the database.
            // Missing Leistungen are reported first, then a missing assessment (pd 0), then
            // several assessments (pd -1).
            if (leistungen.size() == 0) {
                b = new AlertDialog.Builder(baseActivity);
                b.setTitle(R.string.warning_no_pv_leistung_title);
                b.setMessage(R.string.warning_no_pv_leistung_msg);
                PathUtils2.showConfirmDialog(null, b, R.string.ok);
                return null;
            }
            if (pd == 0) {
                b = new AlertDialog.Builder(baseActivity);
                b.setTitle(R.string.warning_no_pv_found_title);
                b.setMessage(R.string.warning_no_pv_found_msg);
                PathUtils2.showConfirmDialog(null, b, R.string.ok);
                return null;
            }
            if (pd == -1) {
                b = new AlertDialog.Builder(baseActivity);
                b.setTitle(R.string.warning_multiple_pv_found_title);
                b.setMessage(R.string.warning_multiple_pv_found_msg);
                PathUtils2.showConfirmDialog(null, b, R.string.ok);
                return null;
            }
            if (einsatz.Items.size() == 0) {
                baseActivity.showToast(Toast.LENGTH_LONG, baseActivity.getString(R.string.warning_einsatz_pv));
                return einsatz;
            }
        } else if (aufgabeId != 0) {
            EinsatzItem ei = new EinsatzItem();
            if (einsatzType == EinsatzTyp.Bereichmassnahme.Id) {
                einsatz.AufgabeId = 0;
                ei.RefId = aufgabeId;
                ei.EinsatzItemTypId = EinsatzItemTyp.Massnahme.Id;
            }
            ei.Anzahl = 1;
            ei.Status = EinsatzStatus.GEPLANT.Id;
            ei.ModFlag = 2;
            ei.IstDauer = 0;
            einsatz.Items.addNew(ei);
        }
        return einsatz;
    }

    /**
     * Loads Einsaetze of one day and Klient, filtered by status and add-on type, and attaches
     * nutrition protocols. With durchgefuehrt only executed Einsaetze match; otherwise every
     * status except deleted matches. A null date or Klient drops that condition. Each placeholder
     * value must be added to vals in the order its ? appears in selClause.
     */
    public static MyArrayList findEinsaetzeByZusatzTyp(MyDateTime abDatum, Integer klientId, EinsatzZusatzTyp zusatzTyp, boolean durchgefuehrt) {
        ArrayList vals = new ArrayList<>();
        StringBuilder selClause = new StringBuilder();
        if (!MyDateTime.isNullOrEmpty(abDatum)) {
            Zeitraum zeitraum = new Zeitraum();
            zeitraum.AbDatum.setDateTime(MyDateTime.getTagesBeginn(abDatum));
            zeitraum.BisDatum.setDateTime(MyDateTime.getTagesEnde(abDatum));
            // The range runs from the start to the end of the day, so any time on abDatum matches
            // the whole calendar day.
            selClause.append("( einsatz.datum BETWEEN ? AND ? )  AND ");
            vals.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
            vals.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        }
        if (klientId != null) {
            selClause.append("einsatz.klient_ref=? AND ");
            vals.add("" + klientId);
        }
        StringBuilder statusConnectAND;
        int status;
        if (durchgefuehrt) {
            statusConnectAND = PathAndStringHelpers.prependAndReset("einsatz.status = ?", selClause);
            status = EinsatzStatus.DURCHGEFUEHRT.Id;
        } else {
            statusConnectAND = PathAndStringHelpers.prependAndReset("einsatz.status != ?", selClause);
            status = EinsatzStatus.GELOESCHT.Id;
        }
        ComposeAndTextHelpers.appendAndAddToList(statusConnectAND, status, "", vals);
        if (zusatzTyp != null) {
            StringBuilder typConnectAND;
            int typeId;
            if (zusatzTyp == EinsatzZusatzTyp.Bilanzierung) {
                vals.add(PathAndStringHelpers.prependAndReset(" AND (leistzuord_zusatz.Typ =? OR leistzuord_zusatz.Typ =? OR leistzuord_zusatz.Typ =?)",
                        selClause).append(zusatzTyp.typeId).append("").toString());
                vals.add("" + EinsatzZusatzTyp.InkoBilanzierung.typeId);
                typConnectAND = new StringBuilder();
                typeId = EinsatzZusatzTyp.Ernaehrung.typeId;
            } else {
                typConnectAND = PathAndStringHelpers.prependAndReset(" AND leistzuord_zusatz.Typ =?", selClause);
                typeId = zusatzTyp.typeId;
            }
            ComposeAndTextHelpers.appendAndAddToList(typConnectAND, typeId, "", vals);
        }
        ArrayList einsaetze = DaoHolderMain.einsatzDao.queryEinsaetze(selClause.toString(), (String[]) vals.toArray(new String[vals.size()]));
        MyArrayList list = new MyArrayList<>();
        // Nutrition add-ons whose protocol is not loaded yet get it loaded and their RefId set to
        // the item's EinsatzId. For a Bilanzierung search, a loaded protocol with zero fluid
        // clears addEinsatz. Any later add-on of another type, or a nutrition add-on whose
        // protocol was already loaded, sets the flag back to true, so the last add-on visited
        // decides.
        for (Einsatz einsatz : (ArrayList<Einsatz>) einsaetze) {
            boolean addEinsatz = true;
            for (EinsatzItem ei : einsatz.Items) {
                for (EinsatzZusatz ez : ei.Zusaetze) {
                    if (ez.Typ == EinsatzZusatzTyp.Ernaehrung.typeId && ez.ErnaehrungProtokoll == null) {
                        ErnaehrungProtokoll ernaehrungProtokoll = MobileEntityDao.getErnaehrungProtokoll(ez.externalId, true);
                        ez.ErnaehrungProtokoll = ernaehrungProtokoll;
                        ez.RefId = ei.EinsatzId;
                        if (ernaehrungProtokoll != null && zusatzTyp == EinsatzZusatzTyp.Bilanzierung
                                && ernaehrungProtokoll.getMengeFluessigkeit() == 0) {
                            addEinsatz = false;
                        }
                        continue;
                    }
                    addEinsatz = true;
                }
            }
            if (addEinsatz) {
                list.add(einsatz);
            }
        }
        return list;
    }

    /**
     * Loads Einsaetze with an executed item, ordered by datum_ab, optionally restricted to an item
     * type, a Klient and a planning reference in RefPlanungId. With a date, the window runs from
     * the start of the previous day to the end of datum's day, so 10 March 14:00 covers 9 March
     * 00:00 to the end of 10 March. Without a date, all dates are searched.
     */
    public static MyArrayList findEinsaetzeByItemTyp(MyDateTime datum, Integer klientId, EinsatzItemTyp itemTyp, Integer pdTerminId, boolean descending) {
        ArrayList vals = new ArrayList<>();
        StringBuilder selClause = new StringBuilder();
        if (!MyDateTime.isNullOrEmpty(datum)) {
            Zeitraum zeitraum = new Zeitraum();
            zeitraum.AbDatum.setDateTime(datum);
            zeitraum.AbDatum.setDateTime(MyDateTime.getTagesBeginn(zeitraum.AbDatum));
            zeitraum.AbDatum.addDays(-1);
            zeitraum.BisDatum.setDateTime(datum);
            selClause.append("( einsatz.datum BETWEEN ? AND ? )  AND ");
            vals.add(DaoHelper.formatDateTime(zeitraum.AbDatum, true));
            vals.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        }
        if (klientId != null) {
            selClause.append("einsatz.klient_ref=? AND ");
            vals.add("" + klientId);
        }
        if (itemTyp != null) {
            ComposeAndTextHelpers.appendAndAddToList(PathAndStringHelpers.prependAndReset("leistzuord.EinsatzItemTypId =? AND ", selClause), itemTyp.Id, "", vals);
        }
        if (pdTerminId != null) {
            selClause.append("leistzuord.RefPlanungId =? AND ");
            vals.add(pdTerminId.toString());
        }
        ComposeAndTextHelpers.appendAndAddToList(PathAndStringHelpers.prependAndReset("leistzuord.Status = ? ORDER BY einsatz.datum_ab", selClause),
                EinsatzStatus.DURCHGEFUEHRT.Id, "", vals);
        // DESC is appended after the ORDER BY column, so it must stay the last part of the clause.
        // getLastDurchfuehrungTime relies on it to see the newest Einsatz first.
        if (descending) {
            selClause.append(" DESC ");
        }
        return DaoHolderMain.einsatzDao.queryEinsaetze(selClause.toString(), (String[]) vals.toArray(new String[vals.size()]));
    }

    /**
     * Returns the planned Einsaetze of a Klient that are not group offers, whose sort time lies in
     * the current shift and which have a planned item. Einsaetze loaded without items are left
     * out. The shift period is cached in optionChipModule.zeitraum. It is computed anew when
     * nothing is cached or when the cached end lies after the current time; otherwise the cached
     * period is used.
     */
    public static ArrayList getOpenBedarfEinsaetze(int klientId) {
        ChipInfoCache optionChipModule = AppContext.optionChipModule;
        Zeitraum period = optionChipModule.zeitraum;
        if (period == null || period.BisDatum.afterTime(MyDateTime.getCurrentDateTime())) {
            // determine the current shift from the configured shift start times
            MyDateTime lastStart = new MyDateTime();
            MyDateTime shiftStart = MyDateTime.getCurrentDateTime();
            MyDateTime shiftEnd = MyDateTime.getCurrentDateTime();
            MyDateTime now = MyDateTime.getCurrentDateTime();
            Zeitraum zeitraum = new Zeitraum(MyDateTime.getCurrentDateTime(), MyDateTime.getCurrentDateTime());
            ArrayList schichten = DaoHolderMain.globalInitWithTimeSchichtDao.findAll();
            // Shifts matched by the predicate are removed. When none remain, three defaults
            // starting at 06:00, 14:00 and 22:00 are used.
            schichten.removeIf(new DispatchPredicate(22));
            if (schichten.isEmpty()) {
                schichten = new MyArrayList<>();
                GlobalInitWithTime frueh = new GlobalInitWithTime(6, 0);
                GlobalInitWithTime spaet = new GlobalInitWithTime(14, 0);
                GlobalInitWithTime nacht = new GlobalInitWithTime(22, 0);
                schichten.add(frueh);
                schichten.add(spaet);
                schichten.add(nacht);
            }
            for (int idx = 0; idx < schichten.size(); idx++) {
                GlobalInitWithTime schicht = (GlobalInitWithTime) schichten.get(idx);
                shiftStart.setTime(schicht.Uhrzeit);
                // Each shift ends where the next one begins, and the last wraps to the first, so
                // with the defaults 22:00 pairs with 06:00.
                GlobalInitWithTime naechste = (GlobalInitWithTime) (idx < schichten.size() - 1 ? schichten.get(idx + 1) : schichten.get(0));
                shiftEnd.setTime(naechste.Uhrzeit);
                // When a shift's start is not after the next start and the shift has already begun
                // today, the start is tried one day earlier. It stays there only if that period
                // contains now.
                if (schicht.Uhrzeit.beforeEqualTime(naechste.Uhrzeit) && shiftStart.beforeEqualTime(now)) {
                    shiftStart.addDays(-1);
                    if (!new Zeitraum(shiftStart, shiftEnd).includesDateTime(now)) {
                        shiftStart.addDays(1);
                    }
                }
                // A shift is taken only when now lies at or before its start and that start is at
                // or before lastStart. lastStart then takes over just the time of the chosen
                // start.
                if (now.beforeEqualTime(shiftStart) && shiftStart.beforeEqualTime(lastStart)) {
                    zeitraum.AbDatum.setDateTime(shiftStart);
                    zeitraum.BisDatum.setDateTime(shiftEnd);
                    // When the start is before the end, the end moves one day later. One minute is
                    // then subtracted in every case, so a start of 14:00 and an end of 22:00 on
                    // one day give BisDatum 21:59 on the next day.
                    if (shiftStart.beforeTime(shiftEnd)) {
                        zeitraum.BisDatum.addDays(1);
                    }
                    zeitraum.BisDatum.addMinutes(-1);
                    lastStart.setTime(shiftStart);
                }
            }
            optionChipModule.zeitraum = zeitraum;
        }
        Zeitraum zeitraum = optionChipModule.zeitraum;
        ArrayList vals = new ArrayList<>();
        ArrayList einsaetze = new ArrayList<>();
        vals.add(DaoHelper.formatDateTime(zeitraum.AbDatum, true));
        vals.add(DaoHelper.formatDateTime(zeitraum.BisDatum, true));
        vals.add("" + klientId);
        vals.add("" + EinsatzStatus.GEPLANT.Id);
        // The statement has five placeholders, filled in this order: period start, period end,
        // Klient, Einsatz status and item status. The helper call supplies the fifth value, which
        // is the planned status again.
        ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), EinsatzStatus.GEPLANT.Id, "", vals);
        for (Einsatz e : (MyArrayList<Einsatz>) DaoHolderMain.einsatzDao.queryEinsaetze("einsatz.sort_time BETWEEN ? AND ?  AND klient_ref=? AND einsatz.status = ? AND IsBedarfGruppenAngebot = 0 AND leistzuord.Status = ?",
                (String[]) vals.toArray(new String[vals.size()]))) {
            if (e.Items.isEmpty()) {
                continue;
            }
            einsaetze.add(e);
        }
        return einsaetze;
    }

    /**
     * Looks through the candidates for an Einsatz whose GruppierungsId equals the measure's group.
     * For EinsatzTyp.Gruppe the first such Einsatz is returned. For other types, that Einsatz's
     * child for the measure's Klient is returned, and the search moves on to further matching
     * Einsaetze when a group has no such child. Returns null when nothing matches.
     */
    public static Einsatz findMatchingEinsatz(ArrayList einsaetze, PlanungMassnahme pm, EinsatzTyp einsatzTyp) {
        for (Einsatz ein : (ArrayList<Einsatz>) einsaetze) {
            if (ein.GruppierungsId == pm.PlanungMassnahmeGruppeId.intValue()) {
                if (einsatzTyp == EinsatzTyp.Gruppe) {
                    return ein;
                }
                for (Einsatz e : ein.ChildEinsaetze) {
                    if (e.KlientId == pm.KlientId.intValue()) {
                        return e;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Finds when the given item type was last executed for a Klient and the planning reference
     * refId, skipping the Einsatz einsatzId and Einsaetze that are not executed. The descending
     * query puts the newest datum_ab first, so the first Einsatz with an executed item of the type
     * wins, and that Einsatz's own AbDatum object is returned. Only Massnahme and Medikament are
     * checked; other types, or no match, give null.
     */
    public static MyDateTime getLastDurchfuehrungTime(Integer einsatzId, Integer klientId, EinsatzItemTyp itemTyp, Integer refId) {
        ArrayList einsaetze = findEinsaetzeByItemTyp(null, klientId, itemTyp, refId, true);
        if (einsaetze.size() > 0) {
            for (Einsatz einsatz : (ArrayList<Einsatz>) einsaetze) {
                if (!einsatz.isDurchgefuehrt() || einsatzId != null && einsatzId.equals(einsatz.externalId)) {
                    continue;
                }
                for (EinsatzItem item : einsatz.getItems()) {
                    if (itemTyp == EinsatzItemTyp.Massnahme) {
                        if (item.isMassnahme() && item.isDurchgefuehrt()) {
                            return einsatz.AbDatum;
                        }
                        continue;
                    }
                    if (itemTyp == EinsatzItemTyp.Medikament && item.isMedikament() && item.isDurchgefuehrt()) {
                        return einsatz.AbDatum;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sums Anzahl of executed Medikament items whose RefPlanungId equals pdTerminId, over executed
     * Einsaetze found from the start of the day before datum. Einsaetze whose start lies after the
     * moment one day before now are skipped. With now at 10 March 12:00, a start at 9 March 08:00
     * counts and one at 9 March 15:00 does not; amounts 250 and 100 then sum to 350.
     */
    public static long sumMedikamentAnzahl(MyDateTime datum, Integer klientId, Integer pdTerminId) {
        ArrayList einsaetze = findEinsaetzeByItemTyp(datum, klientId, EinsatzItemTyp.Medikament, pdTerminId, false);
        MyDateTime todayMinus1 = MyDateTime.getCurrentDateTime();
        todayMinus1.addDays(-1);
        long summe = 0L;
        for (Einsatz einsatz : (ArrayList<Einsatz>) einsaetze) {
            if (!einsatz.isDurchgefuehrt() || todayMinus1.beforeTime(AppServices.flagFilter.getEinsatzStartTime(einsatz))) {
                continue;
            }
            for (EinsatzItem med : einsatz.getItems()) {
                if (med.isMedikament() && med.isDurchgefuehrt() && med.RefPlanungId.equals(pdTerminId)) {
                    summe += (long) med.Anzahl;
                }
            }
        }
        return summe;
    }

    /**
     * Moves an Einsatz to another day and slot by saving a copy and keeping the original as moved.
     * The copy keeps the duration, gets no server ids and links each item to its original through
     * RefParentId. With resetStatus, the copy and its items become planned again. The original and
     * its items are marked moved, tied to a care report and saved too. Both saves run in sync
     * mode, so either may be split at midnight and exported.
     */
    public static void moveEinsatz(Einsatz einsatz, MyDateTime neuerTag, int newZeitraumNg, boolean aktualisiereMedigabeTermine, int wichtig, String ba, ArrayList berichtKategorien, boolean resetStatus, Pflegebericht pflegebericht) {
        Einsatz neuerEinsatz = einsatz.cloneWithItemsAndZusaetze();
        // The copy keeps the original length: 08:00 to 08:45 gives 45 minutes, so a move to 10:00
        // ends at 10:45.
        int duration = new Zeitraum(neuerEinsatz.AbDatum, neuerEinsatz.BisDatum).getDauerMinuten();
        neuerEinsatz.Datum.setDate(neuerTag);
        neuerEinsatz.AbDatum.setDateTime(neuerTag);
        neuerEinsatz.BisDatum.setDateTime(neuerEinsatz.AbDatum);
        neuerEinsatz.BisDatum.addMinutes(duration);
        neuerEinsatz.SortTime.setDateTime(neuerEinsatz.AbDatum);
        // MitUhrzeit follows whether neuerTag carries a time.
        neuerEinsatz.MitUhrzeit = !MyDateTime.isTimeNullOrEmpty(neuerEinsatz.AbDatum);
        neuerEinsatz.ZeitraumNG = newZeitraumNg;
        neuerEinsatz.ZeitraumPD = TimeSlotResolver.getEinsatzRangeNumber(newZeitraumNg);
        neuerEinsatz.setExtIdNull();
        for (EinsatzItem item : neuerEinsatz.getItems()) {
            // RefParentId must be read before setExtIdNull clears the id it comes from.
            item.RefParentId = item.getExtIdAsLong();
            item.RefTerminId = null;
            item.setExtIdNull();
            item.ZuordnungTyp |= EinsatzItemZuordTyp.ZEITSTEMPEL.Id;
            if (resetStatus) {
                item.Status = EinsatzStatus.GEPLANT.Id;
            }
            if (aktualisiereMedigabeTermine && item.isMedikament() && item.RefPlanungId != null) {
                MedikamentVerordnung mv = AppContext.medicationPrescriptionModule.getVerordnung(item.RefPlanungId);
                if (AppContext.medicationPrescriptionModule.isDailyRepeating(mv)) {
                    // close the current Verordnung and continue it with a new interval
                    Long refParentId = item.RefParentId;
                    // A Verordnung that started before neuerTag is closed on its own start date,
                    // and neuerTag moves forward by AlleXPerioden days. Otherwise it ends one
                    // minute before neuerTag, so 12 March 00:00 gives 11 March 23:59. neuerTag is
                    // the caller's object, so this shift reaches the following items and the
                    // caller. The copy's dates were set earlier and keep the day passed in.
                    if (mv.AbDatum.beforeTime(neuerTag)) {
                        mv.BisDatum = mv.AbDatum;
                        neuerTag.addDays(mv.AlleXPerioden);
                    } else {
                        (mv.BisDatum = new MyDateTime(neuerTag)).addMinutes(-1);
                    }
                    mv.Beobachten = false;
                    mv.setModified();
                    AppServices.valueFilter.saveRecord(mv, false);
                    // The follow-up Verordnung starts at neuerTag with a fresh BisDatum. It
                    // records its predecessor's id and end, the new-interval change type and the
                    // moved item's RefParentId, and is then saved and exported as an action.
                    MedikamentVerordnung neueVerordnung = AppServices.valueFilter.copyVerordnung(mv.externalId);
                    neueVerordnung.AktionHDZ = neueVerordnung.HDZ = AppServices.hashFilter.getHandzeichen();
                    neueVerordnung.AbDatum = neuerTag;
                    neueVerordnung.BisDatum = new MyDateTime();
                    MedikamentVerordnungAenderung aenderung = MedikamentVerordnungAenderung.NeuerIntervall;
                    neueVerordnung.AenderungType = aenderung.Id;
                    neueVerordnung.AktionDatum = MyDateTime.getCurrentDateTime();
                    neueVerordnung.AktionVorgaenerBisDatum = new MyDateTime(mv.BisDatum);
                    neueVerordnung.AktionVorgaengerId = mv.getExtId();
                    neueVerordnung.AktionAenderungType = aenderung.Id;
                    neueVerordnung.AktionRefId = refParentId;
                    AppServices.valueFilter.saveRecord(neueVerordnung, false);
                    AppServices.valueFilter.exportAktion(neueVerordnung);
                }
            }
            for (EinsatzZusatz ez : item.Zusaetze) {
                if (ez.Typ == EinsatzZusatzTyp.Ernaehrung.typeId && ez.ErnaehrungProtokoll != null) {
                    // Nutrition protocols take the new date; their time part is left at whatever a
                    // fresh MyDateTime holds.
                    ez.ErnaehrungProtokoll.EinsatzDatum = new MyDateTime();
                    ez.ErnaehrungProtokoll.EinsatzDatum.setDate(neuerEinsatz.Datum);
                }
            }
        }
        if (resetStatus) {
            neuerEinsatz.Status = EinsatzStatus.GEPLANT.Id;
        }
        AppServices.kostentraegerFilter.saveEinsatzWithSplit(neuerEinsatz, true);
        // The original is marked moved only after its copy has been saved.
        Iterator<EinsatzItem> it = einsatz.getItems().iterator();
        while (it.hasNext()) {
            it.next().Status = EinsatzStatus.VERSCHOBEN.Id;
        }
        einsatz.Status = EinsatzStatus.VERSCHOBEN.Id;
        einsatz.setHDZ();
        einsatz.setModified();
        Pflegebericht pb;
        // A new report is created and filled only when none is passed; a passed report is attached
        // as it is, without updating its text or saving it. The source is Medikation for a
        // Medigabe Einsatz and Massnahme otherwise.
        if (pflegebericht == null) {
            pb = PflegeberichtDao.newPflegebericht(einsatz.KlientId, einsatz.TourId, einsatz);
        } else {
            pb = pflegebericht;
        }
        if (pflegebericht == null) {
            pb.setDateTime(einsatz.AbDatum, einsatz.ZeitraumPD);
            pb.Systemzeit = MyDateTimeSeconds.getCurrentDateTime();
            pb.Eintrag = ba;
            pb.Wichtig = wichtig;
            if (einsatz.isMedigabe()) {
                pb.Source = PflegeberichtSource.KlientMedikation.Id;
            } else {
                pb.Source = PflegeberichtSource.KlientMassnahme.Id;
            }
            pb.Kategorien.clear();
            pb.Kategorien.addAll(berichtKategorien);
            pb.setModified();
            AppServices.gruppenFilter.saveWithReferences(pb, false);
        }
        AppHelpers.logUserAction("Pflegebericht");
        einsatz.Bericht = pb;
        einsatz.BerichtId = pb.externalId;
        // Child Einsaetze share the report id, and their Massnahme and Medikament items take the
        // report text as Bemerkung. The final save writes the children through
        // saveEinsatzRecursive.
        for (Einsatz eins : einsatz.ChildEinsaetze) {
            eins.BerichtId = einsatz.BerichtId;
            for (EinsatzItem item2 : eins.Items) {
                if (!item2.isMassnahme() && !item2.isMedikament()) {
                    continue;
                }
                item2.Bemerkung = einsatz.Bericht.Eintrag;
            }
        }
        AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, true);
    }

    /**
     * Reloads the items and reports whether the Einsatz should open for editing. An Einsatz that
     * is not yet executed and may be edited under simplified registration is first prefilled with
     * the current time, saved and stored as CURRENT_EINSATZ. After add-ons are loaded, any Bericht
     * add-on makes the result depend only on the executed state. Otherwise, an Einsatz with at
     * most one add-on and at most one item gives false, such as one item and one add-on. Every
     * other Einsatz gives true unless it is executed.
     */
    public static boolean checkEinsatzEditable(Einsatz einsatz) {
        einsatz.Items = AppServices.einsatzItemRepository.getItemsForEinsatz(einsatz.externalId, false, false);
        if (!einsatz.isDurchgefuehrt()) {
            if (EinsatzRules.canEdit(einsatz) && EinsatzRules.isVereinfachteReg()) {
                einsatz.setVorbelegungDurchfuehrung(MyDateTime.getCurrentDateTime());
                AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, false);
                AppServices.hashFilter.setValue("CURRENT_EINSATZ", einsatz.externalId);
            }
        }
        MobileEntityDao.addAddOnsRecursive(einsatz, false);
        Iterator<EinsatzZusatz> it = einsatz.getAddOnsByTyp(EinsatzZusatzTyp.Bericht).iterator();
        while (it.hasNext()) {
            if (it.next().Typ == EinsatzZusatzTyp.Bericht.typeId) {
                return !einsatz.isDurchgefuehrt();
            }
        }
        if (einsatz.getAddOns().size() <= 1 && einsatz.getItems().size() <= 1) {
            return false;
        }
        return !einsatz.isDurchgefuehrt();
    }

    /**
     * Fills the item's sync fields from the LeistungStandards of its Massnahme; an unknown
     * Massnahme leaves them unchanged. A PlanungMassnahme status overrides the standard's unless
     * it is the follow-master-data value. With the approvals flag set and a status other than
     * no-sync, the Bewilligung id is set to -1. It is then replaced by the first valid Bewilligung
     * for the date, Klient and Leistung, so -1 remains when none is found.
     */
    public static void syncMassnahmeBewilligung(Einsatz einsatz, EinsatzItem item, boolean mapKlientIds) {
        LeistungStandards standard = LeistungRepository.findStandard(item.getMassnahmeId());
        if (standard != null) {
            item.SyncMassnahmeLeistungId = standard.LeistungId;
            item.SyncMassnahmeStatus = standard.SyncMassnahmeStatus;
            item.SyncMassnahmeBemerkung = standard.SyncMassnahmeBemerkung;
            PlanungMassnahme pm = PlanungMassnahmeCache.getMassnahmeForItem(item);
            if (pm != null && pm.SyncMassnahmeStatus.intValue() != EinsatzItemSyncStatus.WieInStammdatenLeistungSync.Id) {
                item.SyncMassnahmeStatus = pm.SyncMassnahmeStatus;
            }
            if (AppContext.approvalsModule.isFlagSet() && item.SyncMassnahmeStatus.intValue() != EinsatzItemSyncStatus.KeinMassnahmeLeistungSync.Id) {
                item.SyncMassnahmeBewilligungId = -1;
                // With mapKlientIds, the Klient id is first translated through
                // klientDao.getIdMap(true). passThrough passes true after it has already replaced
                // KlientId using getIdMap(false).
                int klientId = mapKlientIds ? DaoHolderMain.klientDao.getIdMap(true).get(einsatz.KlientId) : einsatz.KlientId;
                ArrayList bewilligungen = AppServices.bewilligungRepository.findValidBewilligungen(einsatz.Datum, Integer.valueOf(klientId), item.SyncMassnahmeLeistungId);
                if (bewilligungen.size() > 0) {
                    item.SyncMassnahmeBewilligungId = ((Bewilligung) bewilligungen.get(0)).getExtId();
                }
            }
        }
    }

    /**
     * Decides whether a save also exports the Einsatz, and when it does, returns the result of
     * BaseDao.groupAndExport. Nothing is exported for a null Einsatz or when createChanges is
     * false. Executed and moved Einsaetze are exported. Planned and deleted ones are exported only
     * when the care visit planning flag is set or the Einsatz is stationaer. Every other status
     * returns false. Calling super avoids re-entering this class's groupAndExport override, which
     * forwards here.
     */
    public final boolean isSaveAllowed(Einsatz einsatz, boolean createChanges) {
        if (einsatz != null && createChanges) {
            if (!einsatz.isGeplant() && !einsatz.isGeloescht()) {
                if (einsatz.isDurchgefuehrt() || einsatz.isVerschoben()) {
                    return super.groupAndExport(einsatz, createChanges);
                }
            } else if (AppContext.careVisitPlanningModule.isFlagSet() || einsatz.isStationaerEinsatz()) {
                return super.groupAndExport(einsatz, createChanges);
            }
        }
        return false;
    }

    /**
     * Lists the Klient names of a tour's open Einsaetze on a day, one per line, each followed by a
     * newline. Left out are Einsaetze with ModFlag 3, executed ones, those without a Klient, those
     * the user may not view, and stationaer ones of absent Klienten. A Klient appears once per
     * Einsatz, so two open Einsaetze give the name twice. A tourId of 0 gives an empty string.
     */
    public final String getKlientNamesText(MyDateTime datum, int tourId) {
        String result = "";
        if (tourId != 0) {
            MyArrayList tourEinsaetze = new MyArrayList<>();
            for (Einsatz e : (MyArrayList<Einsatz>) getEinsaetzeForTag(tourId, datum, false)) {
                if (e.ModFlag != 3 && !e.isDurchgefuehrt() && e.KlientId != 0) {
                    if (!KlientAccessManager.canViewEinsatz(e)) {
                        continue;
                    }
                    if (e.isStationaerEinsatz() && KlientAbsenceChecker.isAbsent(e.Datum, e.KlientId)) {
                        continue;
                    }
                    tourEinsaetze.add(e);
                }
            }
            if (tourEinsaetze.size() > 0) {
                for (Einsatz e : (MyArrayList<Einsatz>) tourEinsaetze) {
                    Person klient = AppServices.contactFilter.findByExtId(e.KlientId);
                    if (klient != null) {
                        result = PathAndStringHelpers.newBuilder(result).append(klient.toString()).append("\n").toString();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Finds an Einsatz or Sitzung that is in approach or begun, other than the one the calling
     * screen shows, and loads its items. With an activity, it shows a toast naming the result.
     * Sitzungen are converted with negative ids, so the SitzungEdit exclusion negates its id too.
     * Returns null when none is left.
     */
    public final Einsatz findStartedEinsatz(BaseActivity baseActivity) {
        MyArrayList vorbereitetEinsaetze = new MyArrayList<>();
        ArrayList vals = new ArrayList<>();
        vals.add("" + EinsatzStatus.ANFAHRT.Id);
        // The helper call supplies BEGONNEN as the second placeholder value after ANFAHRT.
        ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), EinsatzStatus.BEGONNEN.Id, "", vals);
        vorbereitetEinsaetze.addAll(dao.findList("(status=? OR status=?)", null, (String[]) vals.toArray(new String[vals.size()])));
        ArrayList sitzungVals = new ArrayList<>();
        sitzungVals.add("" + SitzungStatus.getBegonnen());
        sitzungVals.add("" + SitzungStatus.getAnfahrt());
        for (Sitzung sitzung : (ArrayList<Sitzung>) AppServices.assessmentFilter.dao.findList("(Status=? OR Status=?)", null,
                (String[]) sitzungVals.toArray(new String[sitzungVals.size()]))) {
            vorbereitetEinsaetze.add(createEinsatzFromSitzung(sitzung));
        }
        if (baseActivity != null) {
            ArrayList ignoreEinsatzIds = new ArrayList<>();
            if (baseActivity instanceof EinsatzDetails) {
                int einsatzId = baseActivity.getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0);
                if (einsatzId > 0) {
                    Einsatz einsatz = (Einsatz) dao.findById(einsatzId);
                    if (einsatz != null) {
                        ignoreEinsatzIds.add(einsatz.externalId);
                        for (Einsatz child : einsatz.ChildEinsaetze) {
                            ignoreEinsatzIds.add(child.externalId);
                        }
                    }
                }
            } else if (baseActivity instanceof SitzungEdit) {
                int sitzungId = baseActivity.getIntent().getIntExtra("IN_PARAM_SITZUNG_INDEX", 0);
                if (sitzungId > 0) {
                    ObjectDB sitzung = AppServices.assessmentFilter.findByExtId(sitzungId);
                    if (sitzung != null) {
                        ignoreEinsatzIds.add(Integer.valueOf(sitzung.externalId.intValue() * -1));
                    }
                }
            }
            for (Integer ignoreId : (ArrayList<Integer>) ignoreEinsatzIds) {
                vorbereitetEinsaetze.removeById(ignoreId);
            }
        }
        Einsatz einsatzBegonnen = null;
        if (vorbereitetEinsaetze.size() > 0) {
            // The loop keeps overwriting, so the last group Einsatz in the list is chosen; without
            // one, the first entry is taken.
            for (Einsatz einsatz : (MyArrayList<Einsatz>) vorbereitetEinsaetze) {
                if (einsatz.isGruppenEinsatz()) {
                    einsatzBegonnen = einsatz;
                }
            }
            if (einsatzBegonnen == null) {
                einsatzBegonnen = (Einsatz) vorbereitetEinsaetze.get(0);
            }
            einsatzBegonnen.Items = AppServices.einsatzItemRepository.getItemsForEinsatz(einsatzBegonnen.externalId, false, false);
        }
        if (baseActivity != null && einsatzBegonnen != null) {
            // The message text depends on the SYNC_AFTER_DB_UPDATE user setting; the tour
            // description and the Einsatz title follow it.
            String title = baseActivity.getString(UserPreferenceStore.getUserBoolean(Global.appContext, "SYNC_AFTER_DB_UPDATE").booleanValue()
                    ? R.string.warning_einsatz_begonnen_db_sync : R.string.warning_einsatz_begonnen);
            EinsatzFormatter format = new EinsatzFormatter(baseActivity, einsatzBegonnen);
            baseActivity.showToast(Toast.LENGTH_LONG, MiscUtilHelpers.concatFourStrings(title, "\n\n",
                    AppServices.tourListFilter.describeRecordWithSuffix(einsatzBegonnen.TourId, "\n"), format.getTitleString()));
        }
        return einsatzBegonnen;
    }

    /**
     * Closes an Einsatz by local id: TerminKennzeichen.Del marks it deleted, any other value marks
     * it executed, and items still planned become not executed. It is saved without sync mode, so
     * it is neither split nor exported here. Unless skipAction is set, a change carrying the
     * Klient's ext id, the status code and the reason is recorded for sync. An unknown id does
     * nothing.
     */
    public final void deleteOrFinishEinsatz(Integer einsatzId, String grund, TerminKennzeichen status, boolean skipAction) {
        Einsatz delEinsatz = (Einsatz) findByExtIdString(einsatzId);
        if (delEinsatz != null) {
            delEinsatz.Items = AppServices.einsatzItemRepository.getItemsForEinsatz(delEinsatz.externalId, false, false);
        }
        if (delEinsatz != null) {
            delEinsatz.Status = (status == TerminKennzeichen.Del ? EinsatzStatus.GELOESCHT : EinsatzStatus.DURCHGEFUEHRT).Id;
            for (EinsatzItem item : delEinsatz.getItems()) {
                if (item.Status == EinsatzStatus.GEPLANT.Id) {
                    item.Status = EinsatzStatus.VX_NICHT_DURCHGEFUEHRT.Id;
                }
            }
            saveEinsatzWithSplit(delEinsatz, false);
            if (!skipAction) {
                Integer klientExtId = AppServices.contactFilter.toExtIdOrNull(delEinsatz.KlientId);
                AppServices.aktionRepository.recordChange(SyncType.EinsatzAktion, delEinsatz.getExtId(), klientExtId, status.id, grund);
            }
        }
    }

    /**
     * Creates and saves a stationaer ad hoc Einsatz for one Massnahme on the current tour at
     * datum. Returns the local id, or null when the user may not edit the item or createEinsatz
     * gives null. An unknown Standard still yields an Einsatz, but without items.
     */
    public final Integer createAdhocMassnahmeEinsatz(EinsatzItem einsatzItem, MyDateTime datum, Integer klientId, SwipeRefreshListFragment baseActivity) {
        if (KlientAccessManager.canEditItem(einsatzItem)) {
            Einsatz einsatz = createEinsatz(AppServices.hashFilter.getIntValue("CurrentTour"), new MyDateTime(datum, MyDateTime.getCurrentDateTime()), klientId,
                    0, EinsatzTyp.Stationaer.Id, baseActivity, null);
            if (einsatz != null) {
                Standard standard = (Standard) AppServices.dateiGroupFilter.dao.findById(einsatzItem.getMassnahmeId());
                if (standard != null) {
                    // A non-optional Komplex is replaced by one item per Leistung of the Komplex,
                    // each with its Zeitwert as planned and actual duration; the passed item
                    // itself is not added. An optional Komplex or a single Standard adds the
                    // passed item, with the Standard's Zeitwert and the add-ons built for it.
                    if (standard.IstKomplex && !standard.IstOptionalKomplex) {
                        for (Standard kind : (MyArrayList<Standard>) AppServices.komplexDao.findLeistungenByKomplex(standard.externalId)) {
                            EinsatzItem item = new EinsatzItem(kind.externalId, null, EinsatzItemTyp.Massnahme);
                            item.RefKomplexId = standard.externalId;
                            item.IstDauer = item.SollDauer = kind.Zeitwert;
                            einsatz.Items.add(item);
                        }
                        einsatz.isOptionalKomplex = standard.IstOptionalKomplex;
                    } else {
                        if (standard.IstOptionalKomplex) {
                            einsatzItem.RefKomplexId = standard.externalId;
                            einsatz.isOptionalKomplex = true;
                        }
                        einsatzItem.IstDauer = einsatzItem.SollDauer = standard.Zeitwert;
                        einsatz.Items.add(einsatzItem);
                        einsatzItem.Zusaetze.addAll(AppServices.dateiGroupFilter.buildEinsatzZusaetze(einsatz, einsatzItem));
                    }
                }
                GlobalInit init = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_ADHOC_MASSNAHME_MIT_BERICHT);
                Integer bereich;
                // A report add-on is added unless the OPTION_ADHOC_MASSNAHME_MIT_BERICHT entry
                // exists with Bereich 1. A missing entry or a null Bereich also adds it.
                if (init == null || (bereich = init.Bereich) == null || !bereich.equals(1)) {
                    MobileEntityDao.addReportZusatz(einsatz, null, Global.appContext.getString(R.string.einsatz_addons_bericht_abweichung));
                }
                // ZeitraumPD is derived from the slot number that createEinsatz assigned. The type
                // is switched to ad hoc only here, after createEinsatz has run its checks for the
                // stationaer type.
                einsatz.ZeitraumPD = TimeSlotResolver.getEinsatzRangeNumber(einsatz.ZeitraumNG);
                einsatz.Fahrzeit = 0;
                einsatz.EinsatzTypId = EinsatzTyp.StationaerAdhokMassnahme.Id;
                saveEinsatzWithSplit(einsatz, false);
                return einsatz.externalId;
            }
        }
        return null;
    }

    /**
     * Acts only on an Einsatz whose ModFlag is 3 and returns false for other values. The ext id is
     * refreshed from the local id before isNew decides the path. An Einsatz that is not new is
     * kept, marked deleted together with its items, and the method returns true. A new one loses
     * its items, then its add-ons, then itself, and the result of deleteEntity is returned.
     * deleteLocal routes here.
     */
    public final boolean persistEinsatz(Einsatz einsatz) {
        if (einsatz.ModFlag == 3) {
            einsatz.setExtId(toExtIdOrNull(einsatz.externalId));
            if (!einsatz.isNew()) {
                for (EinsatzItem item : einsatz.Items) {
                    item.Status = EinsatzStatus.GELOESCHT.Id;
                    AppServices.einsatzItemRepository.updateLocal(item);
                }
                einsatz.Status = EinsatzStatus.GELOESCHT.Id;
                updateLocal(einsatz);
                return true;
            }
            for (EinsatzItem item : einsatz.Items) {
                item.ModFlag = 3;
                AppServices.einsatzItemRepository.deleteEinsatzItem(item);
            }
            einsatz.Items.clear();
            for (EinsatzZusatz zusatz : (ArrayList<EinsatzZusatz>) AppServices.einsatzZusatzRepository.getZusaetzeByEinsatz(einsatz.externalId)) {
                AppServices.einsatzZusatzRepository.deleteLocal(zusatz);
            }
            return dao.deleteEntity(einsatz);
        }
        return false;
    }

    /**
     * Loads by local id and attaches the items; an unknown id gives null.
     */
    @Override
    public final Einsatz findByExtId(Integer einsatzId) {
        Einsatz e = (Einsatz) dao.findById(einsatzId);
        if (e != null) {
            e.Items = AppServices.einsatzItemRepository.getItemsForEinsatz(einsatzId, false, false);
        }
        return e;
    }

    /**
     * Loads the Einsaetze of one day, optionally for one tour, leaving out deleted ones and
     * Bilanzierung Einsaetze, and attaches their items from one bulk query. With
     * Einsatz-Massnahmen configured, groupEinsaetze merges them. Otherwise, when the user may
     * group or the grouping option is on, Einsaetze of Klienten in the same group share a group
     * Einsatz per slot and status. With the sessions module, Sitzungen are appended as Einsaetze.
     * Group records are saved as a side effect.
     */
    public final MyArrayList getEinsaetzeForTag(int tourId, MyDateTime datum, boolean forTourPlan) {
        Zeitraum zeitraum = new Zeitraum();
        zeitraum.AbDatum.setDateTime(MyDateTime.getTagesBeginn(datum));
        zeitraum.BisDatum.setDateTime(MyDateTime.getTagesEnde(datum));
        MyArrayList result = new MyArrayList<>();
        MyArrayList einsatze = new MyArrayList<>();
        ArrayList vals = new ArrayList<>();
        StringBuilder hql = new StringBuilder("( datum BETWEEN ? AND ? )  AND status != ?");
        vals.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
        vals.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), EinsatzStatus.GELOESCHT.Id, "", vals);
        Einsatz einsatz = null;
        Integer[] tourIds;
        if (tourId > 0) {
            hql.append(" AND tour_ref=?");
            vals.add("" + tourId);
            tourIds = new Integer[]{tourId};
        } else {
            tourIds = null;
        }
        MyArrayList allFilteredEinsaetze = new MyArrayList<>();
        allFilteredEinsaetze.addAll(dao.findList(hql.toString(), null, (String[]) vals.toArray(new String[vals.size()])));
        // The last Einsatz found is reused while consecutive items share its EinsatzId, so the
        // list search runs once per run of items. Items whose Einsatz was not loaded above are
        // dropped.
        for (EinsatzItem item : (ArrayList<EinsatzItem>) AppServices.einsatzItemRepository.getLeistzuordnungen(zeitraum, tourIds)) {
            if (einsatz == null || !einsatz.externalId.equals(item.EinsatzId)) {
                einsatz = (Einsatz) allFilteredEinsaetze.find(item.EinsatzId);
            }
            if (einsatz != null) {
                einsatz.Items.add(item);
            }
        }
        for (Einsatz e : (MyArrayList<Einsatz>) allFilteredEinsaetze) {
            if (e.isBilanzierungsEinsatz()) {
                continue;
            }
            einsatze.add(e);
        }
        if (PflegeConfigHelper.hasEinsatzMassnahmen()) {
            einsatze = groupEinsaetze(einsatze, tourId, false, forTourPlan);
        } else if (AccessRights.canWrite(BenutzerRecht.ActionEnum.CareVisitGroupe)
                || AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_EinsatzGruppieren, false)) {
            // klient id -> group id, negative ids for groups without GruppierungsId
            SparseIntArray klientGruppen = new SparseIntArray();
            if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_EinsatzGruppieren, false)) {
                DeviceConfig config = AppServices.katalogFilter.getConfig(DeviceConfig.Option_EinsatzGruppieren);
                for (KlientGruppe gruppe : (ArrayList<KlientGruppe>) AppServices.klientGruppeRepository.dao.findAll()) {
                    // A Num1 of 0 accepts every group; any other value accepts only groups with
                    // that ParentId. SparseIntArray keeps one value per key, so a Klient in
                    // several groups ends up with the last group written.
                    int parentFilter = config.Num1;
                    if (parentFilter != 0 && parentFilter != gruppe.ParentId.intValue()) {
                        continue;
                    }
                    for (Integer klientId : gruppe.KlientIds) {
                        klientGruppen.append(klientId, gruppe.externalId);
                    }
                }
            }
            MyArrayList grouped = new MyArrayList<>();
            MyArrayList gruppen = new MyArrayList<>();
            HashMap groupMap = new HashMap<>();
            if (tourId > 0) {
                Iterator it = einsatze.iterator();
                int negGruppenId = -1;
                // Every Einsatz except group Einsaetze with KlientId -1 and those with neither
                // members nor children becomes a reusable group record: its children are cleared,
                // ModFlag is set to 3 and it is keyed by buildEinsatzKey. A record without
                // GruppierungsId gets a fresh negative id, -2 for the first and -3 for the next.
                // That id is mapped to each of its members, so those Klienten regroup around it.
                while (it.hasNext()) {
                    Einsatz einsatz2 = (Einsatz) it.next();
                    if (einsatz2.isGruppenEinsatz() && einsatz2.KlientId == -1
                            || einsatz2.KlientenIndizes.size() <= 0 && einsatz2.ChildEinsaetze.size() <= 0) {
                        continue;
                    }
                    einsatz2.ChildEinsaetze.clear();
                    einsatz2.ModFlag = 3;
                    gruppen.add(einsatz2);
                    int gruppierungsId = einsatz2.GruppierungsId;
                    if (gruppierungsId != 0) {
                        groupMap.put(buildEinsatzKey(einsatz2, gruppierungsId), einsatz2);
                        continue;
                    }
                    if (einsatz2.KlientenIndizes.size() > 0) {
                        negGruppenId--;
                        for (Integer klientId : einsatz2.KlientenIndizes) {
                            klientGruppen.append(klientId, negGruppenId);
                        }
                        einsatz2.KlientenIndizes.clear();
                        groupMap.put(buildEinsatzKey(einsatz2, negGruppenId), einsatz2);
                    }
                }
                // Group Einsaetze with a real Klient are left out of the result. Sonderaufgabe,
                // Bedarf, Pflegevisite and stationaer Einsaetze pass through unchanged. Others are
                // added and, when their Klient has a group, joined to the group of their key; if
                // no group exists yet, one is created by cloning the first member.
                for (Einsatz ecpy : (MyArrayList<Einsatz>) einsatze) {
                    if (ecpy.isGruppenEinsatz() && ecpy.KlientId != -1) {
                        continue;
                    }
                    if (!ecpy.isSonderaufgabe() && !ecpy.isBedarfEinsatz() && !ecpy.isPflegevisite()
                            && !ecpy.isStationaerEinsatz()) {
                        grouped.add(ecpy);
                        // klientGruppen maps a Klient to a configured group id or a temporary
                        // negative id; 0 means the Klient has no group.
                        int gruppenId = klientGruppen.get(ecpy.KlientId, 0);
                        if (gruppenId != 0) {
                            String key = buildEinsatzKey(ecpy, gruppenId);
                            Einsatz egruppe = (Einsatz) groupMap.get(key);
                            if (egruppe == null) {
                                egruppe = ecpy.clone(true);
                                egruppe.ModFlag = ecpy.ModFlag;
                                // A negative temporary id is stored as GruppierungsId 0 while the
                                // key keeps it, so -2 gives GruppierungsId 0 and a key starting
                                // with "-2_".
                                if (gruppenId <= 0) {
                                    gruppenId = 0;
                                }
                                egruppe.GruppierungsId = gruppenId;
                                egruppe.Items.clear();
                                groupMap.put(key, egruppe);
                            }
                            egruppe.ChildEinsaetze.add(ecpy);
                            egruppe.KlientenIndizes.add(Integer.valueOf(ecpy.KlientId));
                            // A group replaces its members only when the second one joins. Both
                            // members are removed, the group becomes type Gruppe and enters the
                            // result, and a reused record with ModFlag 3 is set to 0. Further
                            // members are just removed from the result. A group with one member
                            // therefore never shows, and a reused record without a second member
                            // stays at ModFlag 3.
                            if (egruppe.ChildEinsaetze.size() > 1) {
                                grouped.remove(ecpy);
                                if (egruppe.ChildEinsaetze.size() == 2) {
                                    grouped.removeById(egruppe.ChildEinsaetze.get(0).externalId);
                                    grouped.removeById(egruppe.ChildEinsaetze.get(1).externalId);
                                    egruppe.EinsatzTypId = EinsatzTyp.Gruppe.Id;
                                    if (egruppe.ModFlag == 3) {
                                        egruppe.ModFlag = 0;
                                    }
                                    grouped.add(egruppe);
                                    if (!gruppen.contains(egruppe)) {
                                        gruppen.add(egruppe);
                                    }
                                }
                            }
                        }
                        continue;
                    }
                    grouped.add(ecpy);
                }
                // Planned group Einsaetze and every executed entry take their times from the
                // sorted children: the start of the first child plus the sum of all children's
                // durations. Children of 30 and 15 minutes from 08:00 give 08:00 to 08:45. Each
                // entry is saved, including ones still at ModFlag 3.
                for (Einsatz gruppe : (MyArrayList<Einsatz>) gruppen) {
                    if (gruppe.isGruppenEinsatz() && gruppe.isGeplant() || gruppe.isDurchgefuehrt()) {
                        Collections.sort(gruppe.ChildEinsaetze, new Einsatz(1));
                        for (int idx = 0; idx < gruppe.ChildEinsaetze.size(); idx++) {
                            Einsatz kind = gruppe.ChildEinsaetze.get(idx);
                            if (idx == 0) {
                                gruppe.AbDatum.setDateTime(kind.AbDatum);
                                gruppe.BisDatum.setDateTime(gruppe.AbDatum);
                                gruppe.Datum.setDate(gruppe.AbDatum);
                                gruppe.Fahrzeit = kind.Fahrzeit;
                            }
                            gruppe.BisDatum.addMinutes(kind.getDauerMinuten());
                        }
                    }
                    dao.save(gruppe);
                }
            } else {
                // Without a tour, nothing is grouped.
                grouped.addAll(einsatze);
            }
            einsatze = grouped;
        }
        result.addAll(einsatze);
        // Sitzungen come after all Einsaetze and carry negated ids.
        if (AppContext.sessionsModule.isFlagSet()) {
            MyArrayList matchedSitzungen = new MyArrayList<>();
            Iterator it = AppServices.assessmentFilter.findByMitarbeiterTourZeitraum(zeitraum, 0, tourId, true).iterator();
            while (it.hasNext()) {
                matchedSitzungen.add(createEinsatzFromSitzung((Sitzung) it.next()));
            }
            result.addAll(matchedSitzungen);
        }
        return result;
    }

    /**
     * Loads a Klient's Einsaetze, excluding deleted ones and Bedarf group offers. The period
     * applies only when both of its ends are set. Items are loaded per Einsatz; with a timeslot
     * other than All, intake items not valid for that slot are removed first. Bilanzierung
     * Einsaetze and those left without items are skipped.
     */
    public final ArrayList getEinsaetzeForKlient(int klientId, Zeitraum period, Integer timeslot) {
        ArrayList vals = new ArrayList<>();
        StringBuilder hql = new StringBuilder();
        ArrayList einsaetze = new ArrayList<>();
        if (period != null && !MyDateTime.isNullOrEmpty(period.AbDatum)
                && !MyDateTime.isNullOrEmpty(period.BisDatum)) {
            hql.append("( einsatz.datum BETWEEN ? AND ? )  AND ");
            vals.add(DaoHelper.formatDateStart(period.AbDatum));
            vals.add(DaoHelper.formatDateEnd(period.BisDatum));
        }
        hql.append("klient_ref=? AND status != ? AND IsBedarfGruppenAngebot = 0");
        vals.add("" + klientId);
        ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), EinsatzStatus.GELOESCHT.Id, "", vals);
        for (Einsatz e : (ArrayList<Einsatz>) dao.findList(hql.toString(), null, (String[]) vals.toArray(new String[vals.size()]))) {
            e.Items = AppServices.einsatzItemRepository.getItemsForEinsatz(e.externalId, false, false);
            if (timeslot != null && timeslot.intValue() != FilterLocationOption.All.code) {
                MobileEntityDao.removeInvalidEinnahmeItems(e.Items, timeslot, e.ZeitraumPD);
            }
            if (e.isBilanzierungsEinsatz() || e.Items.isEmpty()) {
                continue;
            }
            einsaetze.add(e);
        }
        return einsaetze;
    }

    /**
     * Finds executed stationaer Bedarf group offer Einsaetze whose Klient is in the given id list
     * on datum's day. It then loads the Gruppe Einsaetze of the same flag whose COL_iGroupId is
     * one of their GruppierungsIds. An empty first result gives an empty list without running the
     * second query.
     */
    public final MyArrayList getGruppenangebotEinsaetze(ArrayList gruppenIds, MyDateTime datum) {
        MyArrayList result = new MyArrayList<>();
        StringBuilder hqlMembers = new StringBuilder("klient_ref IN (");
        StringBuilder hqlGroups = new StringBuilder();
        ArrayList vals = new ArrayList<>();
        Zeitraum zeitraum = new Zeitraum();
        zeitraum.AbDatum.setDateTime(MyDateTime.getTagesBeginn(datum));
        zeitraum.BisDatum.setDateTime(MyDateTime.getTagesEnde(datum));
        hqlMembers.append(TextFormatUtils.joinIntegerList(",", gruppenIds));
        vals.add(PathAndStringHelpers.prependAndReset(") AND status = ? AND (datum = ? OR (datum BETWEEN ? AND ?)) AND IsBedarfGruppenAngebot = 1 AND einsatz_typ = ?",
                hqlMembers).append(EinsatzStatus.DURCHGEFUEHRT.Id).append("").toString());
        vals.add(DaoHelper.formatDateTime(new MyDateTime(), false).concat(" 00:00:00"));
        vals.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
        vals.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        vals.add("" + EinsatzTyp.Stationaer.Id);
        ArrayList list = queryRaw(hqlMembers.toString(), (String[]) vals.toArray(new String[0]));
        if (!list.isEmpty()) {
            hqlGroups.append("IsBedarfGruppenAngebot = 1 AND einsatz_typ = ");
            hqlGroups.append(EinsatzTyp.Gruppe.Id);
            hqlGroups.append(" AND COL_iGroupId IN (");
            // The group ids are joined with commas, so 4 and 9 give "4, 9"; repeated ids are kept.
            for (int i = 0; i < list.size(); i++) {
                hqlGroups.append(((Einsatz) list.get(i)).GruppierungsId);
                if (i < list.size() - 1) {
                    hqlGroups.append(", ");
                }
            }
            result.addAll(queryRaw(hqlGroups.append(")").toString(), new String[0]));
        }
        return result;
    }

    /**
     * Finds the Einsatz of a Klient tied to a care report id, loading items for every match. A
     * single match is returned as is. With several, the first group Einsatz wins. No match, or
     * several without a group Einsatz, gives null.
     */
    public final Einsatz findEinsatzByBericht(Integer klientId, Integer pdBerichtId) {
        ArrayList vals = new ArrayList<>();
        vals.add("" + klientId);
        vals.add("" + pdBerichtId);
        ArrayList results = dao.findList("klient_ref=? AND COL_BerichtId =?", null, (String[]) vals.toArray(new String[vals.size()]));
        for (Einsatz e : (ArrayList<Einsatz>) results) {
            e.Items = AppServices.einsatzItemRepository.getItemsForEinsatz(e.externalId, false, false);
        }
        if (results.size() == 1) {
            return (Einsatz) results.get(0);
        }
        if (results.size() > 1) {
            for (Einsatz e : (ArrayList<Einsatz>) results) {
                if (e.isGruppenEinsatz()) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Loads the day's Einsaetze with Massnahme items that belong to a group offer, either to the
     * given groups or to any. The stationaer ones sharing status, ZeitraumPD, SortTime and
     * GruppierungsId are grouped into Gruppe Einsaetze. Existing Gruppe records are reused before
     * new ones are cloned, and every group record is saved. With includeNotPlanned false, only
     * planned Einsaetze are kept. Missing group references found through PlanungMassnahme are
     * written back to the items.
     */
    public final MyArrayList getMassnahmeEinsaetze(MyDateTime neuerZeitraumAbDatum, List gruppenIds, boolean includeNotPlanned) {
        ArrayList matchedEinsaetze = new ArrayList<>();
        ArrayList itemsToSave = new ArrayList<>();
        AbstractGenericDao einsatzDao = DaoHolderMain.einsatzDao;
        ArrayList results = new MyArrayList<>();
        Zeitraum zeitraum = new Zeitraum();
        zeitraum.AbDatum.setDateTime(MyDateTime.getTagesBeginn(neuerZeitraumAbDatum));
        zeitraum.BisDatum.setDateTime(MyDateTime.getTagesEnde(neuerZeitraumAbDatum));
        // The raw SQL selects Einsaetze of the day whose items are Massnahmen linked to a group
        // offer, either by RefGruppenAngebotId or through PlanungMassnahme.
        StringBuilder hql = new StringBuilder("SELECT * FROM einsatz WHERE ( einsatz.datum BETWEEN ? AND ? )  AND einsatz._id IN (SELECT leistzuord.EinsatzId FROM leistzuord LEFT JOIN PlanungMassnahme ON leistzuord.RefPlanungId = PlanungMassnahme.ext_id WHERE ");
        ArrayList vals = new ArrayList<>();
        vals.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
        vals.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        hql.append("leistzuord.EinsatzItemTypId = " + EinsatzItemTyp.Massnahme.Id);
        hql.append(" AND ");
        hql.append("leistzuord.EinsatzItemTypId = " + EinsatzItemTyp.Massnahme.Id);
        hql.append(" AND (");
        if (gruppenIds != null && !gruppenIds.isEmpty()) {
            hql.append("leistzuord.RefGruppenAngebotId IN (");
            hql.append(TextFormatUtils.joinIntegerList(",", gruppenIds));
            hql.append(") ");
        } else {
            hql.append("(leistzuord.RefGruppenAngebotId IS NOT NULL AND leistzuord.RefGruppenAngebotId != 0)");
        }
        hql.append(" OR ");
        if (gruppenIds != null && !gruppenIds.isEmpty()) {
            hql.append("PlanungMassnahme.PlanungMassnahmeGruppeId IN (");
            hql.append(TextFormatUtils.joinIntegerList(",", gruppenIds));
            hql.append(") ");
        } else {
            // Without group ids, the PlanungMassnahme branch matches the Gruppenangebot planning
            // type through a bound value, which follows the two date values in vals.
            ComposeAndTextHelpers.appendAndAddToList(PathAndStringHelpers.prependAndReset("PlanungMassnahme.PlanungsTyp = ?", hql), PlanungMassnahmeTyp.Gruppenangebot.Id, "", vals);
        }
        hql.append("))");
        Cursor cursor = null;
        try {
            cursor = einsatzDao.getDatabase().rawQuery(hql.toString(), (String[]) vals.toArray(new String[vals.size()]));
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // A row that fails to convert is skipped and the remaining rows are still
                    // read; the cursor is closed in every case.
                    try {
                        results.add(DaoEinsatz.cursorToEinsatz(cursor));
                    } catch (Exception e) {
                    }
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        for (Einsatz einsatz : (ArrayList<Einsatz>) results) {
            if (!includeNotPlanned && !einsatz.isGeplant()) {
                continue;
            }
            einsatz.Items = AppServices.einsatzItemRepository.getItemsForEinsatz(einsatz.externalId, true, false);
            // The first Massnahme item with a group offer sets the Einsatz's GruppierungsId and
            // adds the Einsatz once. A missing group id is filled from a Gruppenangebot
            // PlanungMassnahme and queued for saving.
            for (EinsatzItem einsItem : einsatz.getItems()) {
                if (einsItem.isMassnahme()) {
                    if (einsItem.RefGruppenAngebotId == null) {
                        PlanungMassnahme planungMassnahme = PlanungMassnahmeCache.getMassnahmeForItem(einsItem);
                        if (planungMassnahme != null && planungMassnahme.PlanungsTyp == PlanungMassnahmeTyp.Gruppenangebot.Id) {
                            einsItem.RefGruppenAngebotId = planungMassnahme.PlanungMassnahmeGruppeId;
                            itemsToSave.add(einsItem);
                        }
                    }
                    Integer gruppenAngebotId = einsItem.RefGruppenAngebotId;
                    if (gruppenAngebotId != null) {
                        einsatz.GruppierungsId = gruppenAngebotId;
                        matchedEinsaetze.add(einsatz);
                        break;
                    }
                }
            }
        }
        // The backfilled items are written in one transaction.
        VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
        for (EinsatzItem item : (ArrayList<EinsatzItem>) itemsToSave) {
            AppServices.einsatzItemRepository.saveEinsatzItem(item, false);
        }
        VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
        VivendimobilDatabase.getInstance().getDatabase().endTransaction();
        ArrayList gruppeVals = new ArrayList<>();
        gruppeVals.add("" + EinsatzTyp.Gruppe.Id);
        // All non-Bedarf Gruppe Einsaetze are added, regardless of date, so they can be reused as
        // group records below.
        matchedEinsaetze.addAll(dao.findList("einsatz_typ = ? AND IsBedarfGruppenAngebot = 0", null, (String[]) gruppeVals.toArray(new String[gruppeVals.size()])));
        MyArrayList matchedGruppen = new MyArrayList<>();
        MyArrayList result = new MyArrayList<>();
        MyArrayList gruppen = new MyArrayList<>();
        HashMap gruppenDistinct = new HashMap<>();
        // Existing groups are reset to no children, no members and ModFlag 3, and queued in
        // matchedGruppen for reuse.
        for (Einsatz e : (ArrayList<Einsatz>) matchedEinsaetze) {
            if (e.isGruppenEinsatz()) {
                e.ChildEinsaetze.clear();
                e.KlientenIndizes.clear();
                e.ModFlag = 3;
                gruppen.add(e);
                matchedGruppen.add(e);
            }
        }
        for (Einsatz einsatz2 : (ArrayList<Einsatz>) matchedEinsaetze) {
            if (einsatz2.isGruppenEinsatz()) {
                continue;
            }
            // Members of absent Klienten are dropped, non-stationaer Einsaetze pass through
            // ungrouped, and stationaer ones need rights.
            if (KlientAbsenceChecker.isAbsent(einsatz2.SortTime, einsatz2.KlientId)) {
                continue;
            }
            if (!einsatz2.isStationaerEinsatz()) {
                result.add(einsatz2);
                continue;
            }
            if (!KlientAccessManager.checkStationaerRights(einsatz2, false)) {
                continue;
            }
            result.add(einsatz2);
            // Status 1, ZeitraumPD 2 and GruppierungsId 5 give a key of the form "1_2_<formatted
            // SortTime>_5"; Einsaetze with equal keys share a group.
            String key = einsatz2.Status + "_" + einsatz2.ZeitraumPD + "_"
                    + TextFormatUtils.formatDateTime(einsatz2.SortTime, true, true, false, false) + "_" + einsatz2.GruppierungsId;
            Einsatz gruppe = (Einsatz) gruppenDistinct.get(key);
            if (gruppe == null) {
                // A reused Gruppe record keeps its database id but copies the first member's
                // fields; otherwise the member is cloned. Either way the report id is cleared and
                // the type is set to Gruppe.
                gruppe = (Einsatz) matchedGruppen.getFirst();
                if (gruppe != null) {
                    Integer dbId = gruppe.externalId;
                    gruppe.copy(einsatz2, false, false);
                    gruppe.externalId = dbId;
                    gruppe.ModFlag = 3;
                    gruppe.BerichtId = 0;
                    gruppe.EinsatzTypId = EinsatzTyp.Gruppe.Id;
                    matchedGruppen.remove(gruppe);
                } else {
                    gruppe = einsatz2.clone(true);
                    gruppe.ModFlag = einsatz2.ModFlag;
                    gruppe.Items.clear();
                    gruppe.BerichtId = 0;
                    gruppe.EinsatzTypId = EinsatzTyp.Gruppe.Id;
                }
                gruppenDistinct.put(key, gruppe);
            }
            gruppe.ChildEinsaetze.add(einsatz2);
            gruppe.KlientenIndizes.add(Integer.valueOf(einsatz2.KlientId));
            // In this path a group replaces its member from the first member on. The member leaves
            // the result, the group enters it once, and a reused record with ModFlag 3 is set to
            // 0.
            if (gruppe.ChildEinsaetze.size() > 0) {
                result.remove(einsatz2);
                if (gruppe.ChildEinsaetze.size() == 1) {
                    result.removeById(gruppe.ChildEinsaetze.get(0).externalId);
                    gruppe.EinsatzTypId = EinsatzTyp.Gruppe.Id;
                    if (gruppe.ModFlag == 3) {
                        gruppe.ModFlag = 0;
                    }
                    result.add(gruppe);
                    if (!gruppen.contains(gruppe)) {
                        gruppen.add(gruppe);
                    }
                }
            }
        }
        // Group times come from the first child after sorting, and Position from the first child
        // with a positive one. Here BisDatum is set equal to AbDatum and not extended by the
        // children's durations. Records still at ModFlag 3 are saved as well.
        for (Einsatz ievt : (MyArrayList<Einsatz>) gruppen) {
            if (ievt.isGruppenEinsatz() && ievt.isGeplant() || ievt.isDurchgefuehrt()) {
                Collections.sort(ievt.ChildEinsaetze, new Einsatz(1));
                for (int idx = 0; idx < ievt.ChildEinsaetze.size(); idx++) {
                    Einsatz kind = ievt.ChildEinsaetze.get(idx);
                    if (idx == 0) {
                        ievt.AbDatum.setDateTime(kind.AbDatum);
                        ievt.BisDatum.setDateTime(ievt.AbDatum);
                        ievt.Datum.setDate(ievt.AbDatum);
                        ievt.Fahrzeit = kind.Fahrzeit;
                    }
                    if (ievt.Position == 0 && kind.Position > 0) {
                        ievt.Position = kind.Position;
                    }
                }
            }
            dao.save(ievt);
        }
        return result;
    }

    /**
     * Collects nonzero Klient ids from each tour's Einsaetze on the day before datum, datum
     * itself and the day after.
     */
    public final HashSet getKlientIdsForTours(MyDateTime datum, List tourIds) {
        HashSet activeKlientIds = new HashSet<>();
        MyDateTime vortag = new MyDateTime(datum);
        MyDateTime heute = new MyDateTime(datum);
        MyDateTime folgetag = new MyDateTime(datum);
        // vortag and folgetag are reset from datum for each tour because addDays changes them in
        // place; heute is never changed. Each tour costs three day loads, and each load may save
        // group records.
        for (Integer tourId : (List<Integer>) tourIds) {
            vortag.setDateTime(datum);
            vortag.addDays(-1);
            for (Einsatz einsatz : (MyArrayList<Einsatz>) getEinsaetzeForTag(tourId, vortag, false)) {
                int klientId = einsatz.KlientId;
                if (klientId != 0 && !activeKlientIds.contains(klientId)) {
                    activeKlientIds.add(einsatz.KlientId);
                }
            }
            for (Einsatz einsatz : (MyArrayList<Einsatz>) getEinsaetzeForTag(tourId, heute, false)) {
                int klientId = einsatz.KlientId;
                if (klientId != 0 && !activeKlientIds.contains(klientId)) {
                    activeKlientIds.add(einsatz.KlientId);
                }
            }
            folgetag.setDateTime(datum);
            folgetag.addDays(1);
            for (Einsatz einsatz : (MyArrayList<Einsatz>) getEinsaetzeForTag(tourId, folgetag, false)) {
                int klientId = einsatz.KlientId;
                if (klientId != 0 && !activeKlientIds.contains(klientId)) {
                    activeKlientIds.add(einsatz.KlientId);
                }
            }
        }
        return activeKlientIds;
    }

    /**
     * Routes BaseDao's export decision through the Einsatz rules in isSaveAllowed.
     */
    @Override
    public final boolean groupAndExport(ObjectDB ot, boolean createChanges) {
        return isSaveAllowed((Einsatz) ot, createChanges);
    }

    /**
     * After the server answers for a stationaer Einsatz with a report, reloads that report. When
     * the Einsatz has a server id and the report's is 0, the report takes the Einsatz's id both as
     * its own and as TerminPdId. When the Einsatz has no server id, the report's id is set to 1. A
     * report id that is null or another nonzero value is left as is. The report is then saved with
     * its references.
     */
    @Override
    public final void onElementResult(PostElementResult elementResult, ObjectDB dataObject) {
        Einsatz einsatz = (Einsatz) dataObject;
        if (einsatz != null && einsatz.isStationaerEinsatz() && einsatz.hasBerichtsEintrag()) {
            PflegeberichtDao dao2 = AppServices.gruppenFilter;
            if ((einsatz.Bericht = (Pflegebericht) dao2.dao.findById(einsatz.BerichtId)) != null) {
                if (einsatz.getExtId() != null) {
                    if (einsatz.Bericht.getExtId() != null && einsatz.Bericht.getExtId().intValue() == 0) {
                        einsatz.Bericht.setExtId(einsatz.getExtId());
                        einsatz.Bericht.TerminPdId = einsatz.getExtId();
                    }
                } else {
                    einsatz.Bericht.setExtId(Integer.valueOf(1));
                }
                dao2.saveWithReferences(einsatz.Bericht, false);
            }
        }
    }

    /**
     * Returns the group Einsatz containing the given one, or else the Einsatz itself. For a
     * non-Bedarf Einsatz whose item belongs to a Gruppenangebot PlanungMassnahme,
     * getMassnahmeEinsaetze builds and saves that group's Einsaetze for the day. The one with
     * equal SortTime and ZeitraumPD is returned. An unknown id gives null.
     */
    public final Einsatz getGruppeEinsatz(Integer einsatzId) {
        Einsatz compareEinsatz = AppServices.kostentraegerFilter.findByExtId(einsatzId);
        if (compareEinsatz != null && !compareEinsatz.isBedarfsGruppenangebot) {
            for (EinsatzItem item : compareEinsatz.getItems()) {
                PlanungMassnahme pm = PlanungMassnahmeCache.getMassnahmeForItem(item);
                if (pm != null && pm.PlanungsTyp == PlanungMassnahmeTyp.Gruppenangebot.Id) {
                    MyDateTime datum = compareEinsatz.Datum;
                    Integer refId = pm.PlanungMassnahmeGruppeId;
                    ArrayList gruppenIds = new ArrayList<>();
                    gruppenIds.add(refId);
                    for (Einsatz einsatz : (MyArrayList<Einsatz>) getMassnahmeEinsaetze(datum, gruppenIds, true)) {
                        if (einsatz.SortTime.equals(compareEinsatz.SortTime) && einsatz.ZeitraumPD == compareEinsatz.ZeitraumPD) {
                            return einsatz;
                        }
                    }
                }
            }
        }
        return compareEinsatz;
    }

    /**
     * Works like findByExtId but sets the third flag of getItemsForEinsatz.
     */
    public final Einsatz getEinsatzWithItemsDetail(Integer einsatzId) {
        Einsatz einsatz = (Einsatz) dao.findById(einsatzId);
        if (einsatz != null) {
            einsatz.Items = AppServices.einsatzItemRepository.getItemsForEinsatz(einsatzId, false, true);
        }
        return einsatz;
    }

    /**
     * Merges stationaer Einsaetze of one Klient that share start, sort time, status and Systemzeit
     * presence into a Gruppe Einsatz. Without a tour and without the Medigabe check, group
     * Einsaetze are only filtered out. Existing non-Bedarf group records are reset and reused
     * before any clone is made. Stationaer Einsaetze need view rights for the tour plan and edit
     * rights otherwise, and Bereichsmassnahmen never join a group. Group records are saved in one
     * transaction, and records that did not become a group leave the result.
     */
    public final MyArrayList groupEinsaetze(ArrayList myEinsaetze, int tourId, boolean checkMedigabe, boolean fuerTourPlan) {
        MyArrayList gruppen = new MyArrayList<>();
        MyArrayList result = new MyArrayList<>();
        MyArrayList matchedEinsaetze = new MyArrayList<>();
        HashMap groupMap = new HashMap<>();
        if (tourId <= 0 && !checkMedigabe) {
            for (Einsatz einsatz : (ArrayList<Einsatz>) myEinsaetze) {
                if (!einsatz.isGruppenEinsatz()) {
                    result.add(einsatz);
                }
            }
            return result;
        }
        for (Einsatz einsatz : (ArrayList<Einsatz>) myEinsaetze) {
            if (einsatz.isGruppenEinsatz() && !einsatz.isBedarfsGruppenangebot) {
                einsatz.ChildEinsaetze.clear();
                einsatz.ModFlag = 3;
                matchedEinsaetze.add(einsatz);
                gruppen.add(einsatz);
            }
        }
        for (Einsatz einsatz : (ArrayList<Einsatz>) myEinsaetze) {
            if (einsatz.isGruppenEinsatz() && !einsatz.isBedarfsGruppenangebot) {
                continue;
            }
            if (einsatz.isStationaerEinsatz() && !einsatz.isBedarfsGruppenangebot) {
                if (fuerTourPlan) {
                    if (!KlientAccessManager.canViewEinsatz(einsatz)) {
                        continue;
                    }
                } else {
                    if (!KlientAccessManager.canEditEinsatzForUser(einsatz)) {
                        continue;
                    }
                }
                result.add(einsatz);
                if (einsatz.isBereichsmassnahme()) {
                    continue;
                }
                // Einsaetze failing the Medigabe check stay in the result, where they were added
                // just above, but join no group. The check passes when the first open Medikament
                // item of a planned Einsatz has a Verordnung without Vitalwert amount, without
                // Standard and without a Medigabe add-on.
                if (checkMedigabe) {
                    // only the first open Medikament item decides whether the Einsatz belongs to the Medigabe list
                    boolean found = false;
                    if (einsatz.isGeplant()) {
                        for (EinsatzItem item : einsatz.getItems()) {
                            if (!item.isMedikament() || item.isDurchgefuehrt()) {
                                continue;
                            }
                            MedikamentVerordnung verordnung = AppContext.medicationPrescriptionModule.getVerordnung(item.RefPlanungId);
                            if (verordnung != null && verordnung.VitalwertMenge.isEmpty()
                                    && verordnung.StandardId == null) {
                                found = true;
                                int verordnungId = verordnung.externalId;
                                for (PlanungMassnahmeZusatz zusatz : MedikamentVerordnungDao.getZusaetze(verordnungId)) {
                                    if (EinsatzZusatzTyp.isMedigabeZusatz(zusatz.Type)) {
                                        found = false;
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }
                    if (!found) {
                        continue;
                    }
                }
                // Two Einsaetze of Klient 8 with the same start, sort time and status, both with a
                // Systemzeit, share a key ending in "_8_1" and are grouped. One without a
                // Systemzeit ends in "_0" and stays apart.
                String key = TextFormatUtils.formatDateTime(einsatz.AbDatum, true, true, false, false) + "_"
                        + TextFormatUtils.formatDateTime(einsatz.SortTime, true, true, false, false) + "_" + einsatz.Status + "_"
                        + einsatz.KlientId + "_" + (einsatz.Systemzeit != null ? "1" : "0");
                Einsatz egruppe = (Einsatz) groupMap.get(key);
                if (egruppe == null) {
                    egruppe = (Einsatz) gruppen.getFirst();
                    if (egruppe != null) {
                        Integer einsatzId = egruppe.externalId;
                        egruppe.copy(einsatz, false, false);
                        egruppe.externalId = einsatzId;
                        egruppe.ModFlag = 3;
                        // Group records carry the negated ext_id of their first member, so 40
                        // becomes -40. When a reused record becomes a real group and its ModFlag
                        // goes from 3 to 0, the value is negated again and is 40. A clone whose
                        // ModFlag is not 3 keeps -40.
                        Long extId = einsatz.ext_id;
                        if (extId != null) {
                            egruppe.ext_id = extId * -1L;
                        }
                        gruppen.remove(egruppe);
                    } else {
                        egruppe = einsatz.clone(true);
                        egruppe.ModFlag = einsatz.ModFlag;
                        Long extId = einsatz.ext_id;
                        if (extId != null) {
                            egruppe.ext_id = extId * -1L;
                        }
                        egruppe.Items.clear();
                    }
                    groupMap.put(key, egruppe);
                }
                egruppe.ChildEinsaetze.add(einsatz);
                if (egruppe.ChildEinsaetze.size() > 1) {
                    result.remove(einsatz);
                    if (egruppe.ChildEinsaetze.size() == 2) {
                        result.removeById(egruppe.ChildEinsaetze.get(0).externalId);
                        result.removeById(egruppe.ChildEinsaetze.get(1).externalId);
                        egruppe.EinsatzTypId = EinsatzTyp.Gruppe.Id;
                        if (egruppe.ModFlag == 3) {
                            egruppe.ModFlag = 0;
                            Long extId = egruppe.ext_id;
                            if (extId != null) {
                                egruppe.ext_id = extId * -1L;
                            }
                        }
                        result.add(egruppe);
                        if (!matchedEinsaetze.contains(egruppe)) {
                            matchedEinsaetze.add(egruppe);
                        }
                    }
                }
                continue;
            }
            result.add(einsatz);
        }
        // Group times come from the children sorted with the Einsatz(1) comparator: the start of
        // the first child plus the sum of all durations, and Position from the first positive one.
        // Records still at ModFlag 3 had fewer than two members and are removed from the result,
        // but every record is saved.
        dao.getDatabase().beginTransaction();
        for (Einsatz ievt : (MyArrayList<Einsatz>) matchedEinsaetze) {
            if (ievt.isGruppenEinsatz() && ievt.isGeplant() || ievt.isDurchgefuehrt()) {
                Collections.sort(ievt.ChildEinsaetze, new Einsatz(1));
                for (int idx = 0; idx < ievt.ChildEinsaetze.size(); idx++) {
                    Einsatz kind = ievt.ChildEinsaetze.get(idx);
                    if (idx == 0) {
                        ievt.AbDatum.setDateTime(kind.AbDatum);
                        ievt.BisDatum.setDateTime(ievt.AbDatum);
                        ievt.Datum.setDate(ievt.AbDatum);
                        ievt.Fahrzeit = kind.Fahrzeit;
                    }
                    if (ievt.Position == 0 && kind.Position > 0) {
                        ievt.Position = kind.Position;
                    }
                    ievt.BisDatum.addMinutes(kind.getDauerMinuten());
                }
            }
            if (ievt.ModFlag == 3) {
                result.remove(ievt);
            }
            dao.save(ievt);
        }
        dao.getDatabase().setTransactionSuccessful();
        dao.getDatabase().endTransaction();
        return result;
    }

    @Override
    public final void deleteLocal(ObjectDB ot) {
        persistEinsatz((Einsatz) ot);
    }

    /**
     * Lays the movable Einsaetze of the list out back to back from abDatum, each after its own
     * travel time, in one transaction. From 08:00, A with Fahrzeit 5 and 30 minutes becomes 08:05
     * to 08:35; then B with Fahrzeit 10 and 20 minutes becomes 08:45 to 09:05. Non-movable
     * Einsaetze are skipped and do not advance the clock. Only Einsaetze whose start changes are
     * saved, in sync mode.
     */
    public final void shiftEinsaetze(MyDateTime abDatum, List einsaetze) {
        VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
        MyDateTime curTime = new MyDateTime(abDatum);
        for (Einsatz einsatz : (List<Einsatz>) einsaetze) {
            if (!EinsatzRules.isMovable(einsatz)) {
                continue;
            }
            curTime.addMinutes(einsatz.Fahrzeit);
            if (!einsatz.AbDatum.equals(curTime)) {
                int duration = einsatz.getDauerMinuten();
                einsatz.AbDatum.setDateTime(curTime);
                einsatz.BisDatum.setDateTime(curTime);
                einsatz.BisDatum.addMinutes(duration);
                einsatz.SortTime.setDateTime(einsatz.AbDatum);
                einsatz.setModified();
                saveEinsatzWithSplit(einsatz, true);
            }
            // The clock moves to this Einsatz's end whether or not it was changed.
            curTime.setDateTime(einsatz.BisDatum);
        }
        PathAndRequestHelpers.commitTransaction();
    }

    /**
     * Deletes the Bereichmassnahme Einsaetze in the date range that are not in geladeneEinsaetze,
     * then saves the selected ones through removeDuplicateEinsaetze. Add-ons are deleted first,
     * then items, then the Einsaetze, because both child deletes find their rows through the
     * subselect on einsatz. An empty loaded list drops the NOT IN part, so every match in the
     * range is deleted. The subselect inlines the dates as literals, while the final delete binds
     * them.
     */
    public final void deleteBereichmassnahmenForDate(ArrayList menuSelectedIds, MyArrayList geladeneEinsaetze, Zeitraum dateRange) {
        AbstractGenericDao einsatzDao = DaoHolderMain.einsatzDao;
        StringBuilder einsAusloeserSubselect = new StringBuilder("SELECT einsatz._id FROM einsatz WHERE ");
        if (geladeneEinsaetze.size() > 0) {
            einsAusloeserSubselect.append("einsatz._id NOT IN (");
            einsAusloeserSubselect.append(TextFormatUtils.joinIds(geladeneEinsaetze));
            einsAusloeserSubselect.append(") AND ");
        }
        einsAusloeserSubselect.append(" (einsatz.datum BETWEEN ");
        einsAusloeserSubselect.append("'" + DaoHelper.formatDateStart(dateRange.AbDatum) + "'");
        einsAusloeserSubselect.append(" AND ");
        einsAusloeserSubselect.append("'" + DaoHelper.formatDateEnd(dateRange.BisDatum) + "'");
        einsAusloeserSubselect.append(") AND ( einsatz.einsatz_typ");
        einsAusloeserSubselect.append(" = " + EinsatzTyp.Bereichmassnahme.Id);
        einsAusloeserSubselect.append(")");
        String subselect = " IN (" + einsAusloeserSubselect.toString() + ")";
        einsatzDao.getDatabase().rawExecSQL("DELETE from leistzuord_zusatz WHERE leistzuord_zusatz.LeistungId IN ( SELECT leistzuord._id FROM leistzuord WHERE leistzuord.EinsatzId"
                + subselect + ")");
        String subselect2 = " IN (" + einsAusloeserSubselect.toString() + ")";
        einsatzDao.getDatabase().rawExecSQL("DELETE from leistzuord WHERE leistzuord.EinsatzId".concat(subselect2));
        ArrayList vals = new ArrayList<>();
        StringBuilder clause = new StringBuilder();
        if (geladeneEinsaetze.size() > 0) {
            clause.append("_id NOT IN (");
            clause.append(TextFormatUtils.joinIds(geladeneEinsaetze));
            clause.append(") AND ");
        }
        clause.append("( datum BETWEEN ? AND ? )  AND einsatz_typ");
        vals.add(DaoHelper.formatDateStart(dateRange.AbDatum));
        vals.add(DaoHelper.formatDateEnd(dateRange.BisDatum));
        clause.append(" = " + EinsatzTyp.Bereichmassnahme.Id);
        einsatzDao.getDatabase().delete("einsatz", clause.toString(), (String[]) vals.toArray(new String[vals.size()]));
        removeDuplicateEinsaetze(menuSelectedIds, geladeneEinsaetze);
    }

    /**
     * Uses the same three-step delete as deleteBereichmassnahmenForDate, restricted to one Klient
     * instead of the Bereichmassnahme type.
     */
    public final void deleteEinsaetzeForKlient(ArrayList menuSelectedIds, MyArrayList geladeneEinsaetze, Integer klientId, Zeitraum dateRange) {
        AbstractGenericDao einsatzDao = DaoHolderMain.einsatzDao;
        Integer[] einsatzKlientIds = {klientId};
        StringBuilder einsatzSubselect = new StringBuilder("SELECT einsatz._id FROM einsatz WHERE ");
        if (geladeneEinsaetze.size() > 0) {
            einsatzSubselect.append("einsatz._id NOT IN (");
            einsatzSubselect.append(TextFormatUtils.joinIds(geladeneEinsaetze));
            einsatzSubselect.append(") AND ");
        }
        einsatzSubselect.append(" (einsatz.datum BETWEEN ");
        einsatzSubselect.append("'" + DaoHelper.formatDateStart(dateRange.AbDatum) + "'");
        einsatzSubselect.append(" AND ");
        einsatzSubselect.append("'" + DaoHelper.formatDateEnd(dateRange.BisDatum) + "'");
        einsatzSubselect.append(") AND ( einsatz.klient_ref");
        einsatzSubselect.append(" IN (" + TextFormatUtils.joinIntegers(", ", einsatzKlientIds) + ")");
        einsatzSubselect.append(")");
        String subselect = " IN (" + einsatzSubselect.toString() + ")";
        einsatzDao.getDatabase().rawExecSQL("DELETE from leistzuord_zusatz WHERE leistzuord_zusatz.LeistungId IN ( SELECT leistzuord._id FROM leistzuord WHERE leistzuord.EinsatzId"
                + subselect + ")");
        String subselect2 = " IN (" + einsatzSubselect.toString() + ")";
        einsatzDao.getDatabase().rawExecSQL("DELETE from leistzuord WHERE leistzuord.EinsatzId".concat(subselect2));
        ArrayList vals = new ArrayList<>();
        StringBuilder clause = new StringBuilder();
        if (geladeneEinsaetze.size() > 0) {
            clause.append("_id NOT IN (");
            clause.append(TextFormatUtils.joinIds(geladeneEinsaetze));
            clause.append(") AND ");
        }
        clause.append("( datum BETWEEN ? AND ? )  AND klient_ref IN (");
        vals.add(DaoHelper.formatDateStart(dateRange.AbDatum));
        vals.add(DaoHelper.formatDateEnd(dateRange.BisDatum));
        clause.append(TextFormatUtils.joinIntegers(", ", einsatzKlientIds)).append(")");
        einsatzDao.getDatabase().delete("einsatz", clause.toString(), (String[]) vals.toArray(new String[vals.size()]));
        removeDuplicateEinsaetze(menuSelectedIds, geladeneEinsaetze);
    }

    /**
     * Uses the same three-step delete, restricted to one tour.
     */
    public final void deleteEinsaetzeForTour(ArrayList menuSelectedIds, MyArrayList geladeneEinsaetze, Integer tourId, Zeitraum dateRange) {
        AbstractGenericDao einsatzDao = DaoHolderMain.einsatzDao;
        Integer[] einsatzTourIds = {tourId};
        StringBuilder einsatzSubselect = new StringBuilder("SELECT einsatz._id FROM einsatz WHERE ");
        if (geladeneEinsaetze.size() > 0) {
            einsatzSubselect.append("einsatz._id NOT IN (");
            einsatzSubselect.append(TextFormatUtils.joinIds(geladeneEinsaetze));
            einsatzSubselect.append(") AND ");
        }
        einsatzSubselect.append(" (einsatz.datum BETWEEN ");
        einsatzSubselect.append("'" + DaoHelper.formatDateStart(dateRange.AbDatum) + "'");
        einsatzSubselect.append(" AND ");
        einsatzSubselect.append("'" + DaoHelper.formatDateEnd(dateRange.BisDatum) + "'");
        einsatzSubselect.append(") AND ( einsatz.tour_ref");
        einsatzSubselect.append(" IN (" + TextFormatUtils.joinIntegers(", ", einsatzTourIds) + ")");
        einsatzSubselect.append(")");
        String subselect = " IN (" + einsatzSubselect.toString() + ")";
        einsatzDao.getDatabase().rawExecSQL("DELETE from leistzuord_zusatz WHERE leistzuord_zusatz.LeistungId IN ( SELECT leistzuord._id FROM leistzuord WHERE leistzuord.EinsatzId"
                + subselect + ")");
        String subselect2 = " IN (" + einsatzSubselect.toString() + ")";
        einsatzDao.getDatabase().rawExecSQL("DELETE from leistzuord WHERE leistzuord.EinsatzId".concat(subselect2));
        ArrayList vals = new ArrayList<>();
        StringBuilder clause = new StringBuilder();
        if (geladeneEinsaetze.size() > 0) {
            clause.append("_id NOT IN (");
            clause.append(TextFormatUtils.joinIds(geladeneEinsaetze));
            clause.append(") AND ");
        }
        clause.append("( datum BETWEEN ? AND ? )  AND tour_ref IN (");
        vals.add(DaoHelper.formatDateStart(dateRange.AbDatum));
        vals.add(DaoHelper.formatDateEnd(dateRange.BisDatum));
        clause.append(TextFormatUtils.joinIntegers(", ", einsatzTourIds)).append(")");
        einsatzDao.getDatabase().delete("einsatz", clause.toString(), (String[]) vals.toArray(new String[vals.size()]));
        removeDuplicateEinsaetze(menuSelectedIds, geladeneEinsaetze);
    }

    /**
     * Central save for Einsaetze; Sitzung-type Einsaetze are not written. In sync mode, an Einsatz
     * that is not Bedarf and ends on a later date than it starts is cut at the end of its Datum. A
     * group offer is only clipped. Outside simplified registration, the remainder becomes a second
     * Einsatz running from the start of BisDatum's day to the old end, with no travel time. So
     * 22:30 to 01:15 gives 22:30 to day end and 00:00 to 01:15, and the second part is saved
     * first.
     */
    public final void saveEinsatzWithSplit(Einsatz einsatzToSplit, boolean syncSaveMode) {
        if (einsatzToSplit == null) {
            AppHelpers.logBreadcrumb("Einsatz NULL - Save");
        }
        if (einsatzToSplit.EinsatzTypId == EinsatzTyp.Sitzung.Id) {
            return;
        }
        // an Einsatz reaching into the next day is split at midnight
        if (!einsatzToSplit.AbDatum.equalsDate(einsatzToSplit.BisDatum) && !einsatzToSplit.isBedarfEinsatz() && syncSaveMode) {
            if (einsatzToSplit.isGruppenAngebotEinsatz()) {
                einsatzToSplit.BisDatum = MyDateTime.getTagesEnde(einsatzToSplit.Datum);
            } else if (!EinsatzRules.isVereinfachteReg()) {
                Einsatz splittedPart = einsatzToSplit.clone(true);
                einsatzToSplit.BisDatum = MyDateTime.getTagesEnde(einsatzToSplit.Datum);
                MyDateTime splitBis = splittedPart.BisDatum;
                splittedPart.Datum.setDate(splitBis.Year, splitBis.Month, splitBis.Day);
                MyDateTime splitAb = splittedPart.AbDatum = MyDateTime.getTagesBeginn(splittedPart.Datum);
                splittedPart.Fahrzeit = 0;
                // The second part's slot is looked up for its new start; when none is found, it
                // keeps the slot copied from the first part.
                ObjectDB timeslot = AppServices.ownerFilter.findTimeSlot(splitAb);
                if (timeslot != null) {
                    int zeitraumNg = splittedPart.ZeitraumNG = timeslot.externalId;
                    splittedPart.ZeitraumPD = TimeSlotResolver.getEinsatzRangeNumber(zeitraumNg);
                }
                // For an executed non-stationaer Einsatz, both parts recompute their durations.
                // Items other than Leistungen then get their old actual durations back in the
                // first part and are marked ModFlag 3 in the second, so only Leistungen are
                // divided between the days.
                if (einsatzToSplit.isDurchgefuehrt() && !einsatzToSplit.isStationaerEinsatz()) {
                    HashMap oldIstDauers = new HashMap<>();
                    for (EinsatzItem item : einsatzToSplit.getItems()) {
                        if (item.isLeistung()) {
                            continue;
                        }
                        oldIstDauers.put(item.externalId, item.IstDauer);
                    }
                    einsatzToSplit.adjustLeistungsDauern(EinsatzRules.getZeitbasiertMode());
                    splittedPart.adjustLeistungsDauern(EinsatzRules.getZeitbasiertMode());
                    if (!oldIstDauers.isEmpty()) {
                        for (EinsatzItem item2 : einsatzToSplit.getItems()) {
                            Integer itemDauer = (Integer) oldIstDauers.get(item2.externalId);
                            if (itemDauer == null) {
                                continue;
                            }
                            item2.IstDauer = itemDauer;
                        }
                        for (EinsatzItem item22 : splittedPart.getItems()) {
                            if (item22.isLeistung()) {
                                continue;
                            }
                            item22.ModFlag = 3;
                        }
                    }
                }
                // Children are split as well unless the parent is being deleted. The child copies
                // get copies of the dates of the second part.
                if (einsatzToSplit.ModFlag != 3) {
                    splittedPart.ChildEinsaetze.clear();
                    for (Einsatz childEinsatz : einsatzToSplit.ChildEinsaetze) {
                        Einsatz childSplit = new Einsatz();
                        childSplit = childEinsatz.clone(true);
                        childSplit.Datum = new MyDateTime(splittedPart.Datum);
                        childSplit.AbDatum = new MyDateTime(splittedPart.AbDatum);
                        childSplit.BisDatum = new MyDateTime(splittedPart.BisDatum);
                        childSplit.ZeitraumNG = splittedPart.ZeitraumNG;
                        childSplit.ZeitraumPD = splittedPart.ZeitraumPD;
                        saveEinsatzRecursive(childSplit, syncSaveMode);
                        splittedPart.ChildEinsaetze.add(childSplit);
                    }
                }
                saveEinsatzRecursive(splittedPart, syncSaveMode);
            }
        }
        saveEinsatzRecursive(einsatzToSplit, syncSaveMode);
    }

    /**
     * Collects the Einsaetze waiting for export of syncType; with ausloeser, only those whose
     * export date is at or after it. Each found Einsatz gets its items and the ModFlag stored with
     * the export, and the export entry is set to SENDING. Export entries whose Einsatz is gone are
     * deleted. After passThrough, only executed, planned, deleted and moved Einsaetze are sent,
     * and export entries of other statuses are deleted.
     */
    @Override
    public final Data buildSyncData(SyncType syncType, MyDateTime ausloeser) {
        ArrayList awaitingData = AppServices.leistungFilter.findByType(syncType);
        ArrayList einsaetze = new MyArrayList<>();
        for (ExportData exportData : (ArrayList<ExportData>) awaitingData) {
            if (ausloeser != null && !exportData.Date.afterEqualTime(ausloeser)) {
                continue;
            }
            Integer exportKey = exportData.ExportKey;
            Einsatz einsatz = (Einsatz) dao.findById(exportKey);
            if (einsatz != null) {
                einsatz.Items = AppServices.einsatzItemRepository.getItemsForEinsatz(exportKey, true, true);
            }
            if (einsatz != null) {
                einsatz.ModFlag = exportData.ExportModState;
                einsaetze.add(einsatz);
                exportData.State = ExportData.SyncState.SENDING;
                AppServices.leistungFilter.updateLocal(exportData);
                continue;
            }
            AppServices.leistungFilter.deleteLocal(exportData);
        }
        List wrappedValues = passThrough(einsaetze);
        ArrayList ogdsNew = new ArrayList<>();
        ArrayList ogdsInvalid = new ArrayList<>();
        for (Einsatz wrapper : (ArrayList<Einsatz>) wrappedValues) {
            if (wrapper.isDurchgefuehrt()) {
                ogdsNew.add(wrapper);
                continue;
            }
            if (wrapper.isGeplant()) {
                ogdsNew.add(wrapper);
                continue;
            }
            if (wrapper.isGeloescht()) {
                ogdsNew.add(wrapper);
                continue;
            }
            if (wrapper.isVerschoben()) {
                ogdsNew.add(wrapper);
                continue;
            }
            ogdsInvalid.add(wrapper);
        }
        if (ogdsInvalid.size() > 0) {
            Iterator it = ogdsInvalid.iterator();
            while (it.hasNext()) {
                ObjectDB invalidWrapper = (Einsatz) it.next();
                AppServices.leistungFilter.deleteByTypeAndKey(syncType, invalidWrapper.externalId);
            }
        }
        Data syncData = new Data();
        syncData.Values = (ObjectDB[]) ogdsNew.toArray(new ObjectDB[0]);
        return syncData;
    }

    /**
     * Writes an Einsatz with its items and lets isSaveAllowed decide on export. A MitarbeiterId of
     * -1 is replaced by the current employee. A group Einsatz with children is saved together with
     * them in a transaction, except that one with ModFlag 3 is saved alone. A group without
     * children is saved like a single Einsatz but never exported. Items with ModFlag 3 and a
     * status other than deleted are removed from the list after being saved.
     */
    public final void saveEinsatzRecursive(Einsatz einsatzToSave, boolean syncSaveMode) {
        if (einsatzToSave.MitarbeiterId == -1) {
            einsatzToSave.MitarbeiterId = AppServices.hashFilter.getMitarbeiterId();
        }
        if (einsatzToSave.isGruppenEinsatz()) {
            if (einsatzToSave.ChildEinsaetze.size() > 0) {
                PathUtils2.beginDatabaseTransaction();
                if (einsatzToSave.ModFlag == 3) {
                    super.saveRecord(einsatzToSave, false);
                } else {
                    einsatzToSave.Items.clear();
                    int persCount = 0;
                    // Children take the group's status, employee, tour, initials and a copy of its
                    // Systemzeit; outside simplified registration they also take its times. Travel
                    // time remains only on the first child. persCount counts the children that
                    // report executed after these changes.
                    for (Einsatz childSaveEin : einsatzToSave.ChildEinsaetze) {
                        childSaveEin.Fahrzeit = 0;
                        childSaveEin.Status = einsatzToSave.Status;
                        childSaveEin.MitarbeiterId = einsatzToSave.MitarbeiterId;
                        childSaveEin.TourId = einsatzToSave.TourId;
                        childSaveEin.HDZ = einsatzToSave.HDZ;
                        childSaveEin.Systemzeit = einsatzToSave.Systemzeit != null ? new MyDateTimeSeconds(einsatzToSave.Systemzeit) : null;
                        if (!EinsatzRules.isVereinfachteReg()) {
                            childSaveEin.AbDatum.setDateTime(einsatzToSave.AbDatum);
                            childSaveEin.BisDatum.setDateTime(einsatzToSave.BisDatum);
                        }
                        if (childSaveEin.isDurchgefuehrt()) {
                            persCount++;
                        }
                        childSaveEin.setModified();
                    }
                    if (einsatzToSave.ChildEinsaetze.size() > 0) {
                        einsatzToSave.ChildEinsaetze.get(0).Fahrzeit = einsatzToSave.Fahrzeit;
                    }
                    int persNr = 1;
                    if (einsatzToSave.isGeplant() || einsatzToSave.isDurchgefuehrt()) {
                        if (!EinsatzRules.isVereinfachteReg()) {
                            // Outside simplified registration, planned or executed groups place
                            // their children by Leistungen: the full duration when GruppierungsId
                            // is set, otherwise a proportional share with the last child flagged.
                            // Only a multi-person group chains them, so with 20 and 30 minutes
                            // from 08:00 they take 08:00 to 08:20 and 08:20 to 08:50; otherwise
                            // each starts at 08:00. Group offer children take the group's times.
                            MyDateTime curTime = new MyDateTime(einsatzToSave.AbDatum);
                            for (Einsatz childSaveEin2 : einsatzToSave.ChildEinsaetze) {
                                if (!einsatzToSave.isGruppenAngebotEinsatz()) {
                                    childSaveEin2.AbDatum.setDateTime(curTime);
                                    childSaveEin2.BisDatum.setDateTime(childSaveEin2.AbDatum);
                                    if (einsatzToSave.GruppierungsId != 0) {
                                        childSaveEin2.BisDatum.addMinutes(childSaveEin2.getGesamtDauerLeistungen(einsatzToSave.isDurchgefuehrt()));
                                    } else {
                                        boolean isLast = einsatzToSave.ChildEinsaetze.indexOf(childSaveEin2)
                                                == einsatzToSave.ChildEinsaetze.size() - 1;
                                        childSaveEin2.BisDatum.addMinutes(childSaveEin2.getAnteiligeDauerLeistungen(einsatzToSave.isDurchgefuehrt(),
                                                einsatzToSave.ChildEinsaetze.size(), isLast));
                                    }
                                    if (einsatzToSave.isMultiPersonEinsatz()) {
                                        curTime.setDateTime(childSaveEin2.BisDatum);
                                    }
                                    continue;
                                }
                                childSaveEin2.AbDatum.setDateTime(einsatzToSave.AbDatum);
                                childSaveEin2.BisDatum.setDateTime(einsatzToSave.BisDatum);
                            }
                        }
                    }
                    // Group offer children are numbered 1, 2, and so on, with the group's
                    // participant count; multi-person children are numbered the same way with
                    // persCount. Each child and its items are saved and checked for export before
                    // the group record itself is saved.
                    for (Einsatz childSaveEin3 : einsatzToSave.ChildEinsaetze) {
                        if (einsatzToSave.isGruppenAngebotEinsatz()) {
                            childSaveEin3.Teilnehmer = einsatzToSave.Teilnehmer;
                            childSaveEin3.TeilnehmerNummer = persNr;
                            persNr++;
                        } else if (einsatzToSave.isMultiPersonEinsatz()) {
                            childSaveEin3.Teilnehmer = persCount;
                            childSaveEin3.TeilnehmerNummer = persNr;
                            persNr++;
                        }
                        AppServices.kostentraegerFilter.saveRecord(childSaveEin3, false);
                        if (childSaveEin3.ModFlag != 3) {
                            ArrayList deleteItems = new ArrayList<>();
                            for (EinsatzItem childItem : childSaveEin3.Items) {
                                childItem.EinsatzId = childSaveEin3.externalId;
                                AppServices.einsatzItemRepository.saveRecord(childItem, false);
                                if (childItem.ModFlag == 3 && childItem.Status != EinsatzStatus.GELOESCHT.Id) {
                                    deleteItems.add(childItem);
                                }
                            }
                            childSaveEin3.Items.removeAll(deleteItems);
                        }
                        isSaveAllowed(childSaveEin3, syncSaveMode);
                    }
                    super.saveRecord(einsatzToSave, false);
                }
                PathAndRequestHelpers.commitTransaction();
                return;
            }
            syncSaveMode = false;
        }
        super.saveRecord(einsatzToSave, false);
        if (einsatzToSave.ModFlag != 3) {
            ArrayList deleteItems2 = new ArrayList<>();
            for (EinsatzItem childItem2 : einsatzToSave.Items) {
                childItem2.EinsatzId = einsatzToSave.externalId;
                AppServices.einsatzItemRepository.saveRecord(childItem2, false);
                if (childItem2.ModFlag == 3 && childItem2.Status != EinsatzStatus.GELOESCHT.Id) {
                    deleteItems2.add(childItem2);
                }
            }
            einsatzToSave.Items.removeAll(deleteItems2);
        }
        isSaveAllowed(einsatzToSave, syncSaveMode);
    }

    /**
     * Drops from the selected Einsaetze those equal to a loaded non-group Einsatz, then saves the
     * rest without sync mode. Before saving, each item's local id is moved into its ext id and the
     * local id cleared, so the items are stored without their previous local id.
     */
    public final void removeDuplicateEinsaetze(ArrayList menuSelectedIds, MyArrayList geladeneEinsaetze) {
        ArrayList toRemove = new MyArrayList<>();
        if (geladeneEinsaetze.size() > 0) {
            for (Einsatz einsatz : (ArrayList<Einsatz>) menuSelectedIds) {
                for (Einsatz dbEinsatz : (MyArrayList<Einsatz>) geladeneEinsaetze) {
                    if (dbEinsatz.isGruppenEinsatz() || !dbEinsatz.equal(einsatz)) {
                        continue;
                    }
                    toRemove.add(einsatz);
                    break;
                }
            }
        }
        menuSelectedIds.removeAll(toRemove);
        for (Einsatz einsatz2 : (ArrayList<Einsatz>) menuSelectedIds) {
            Iterator<EinsatzItem> it = einsatz2.Items.iterator();
            while (it.hasNext()) {
                ObjectDB leistung = it.next();
                Integer localId = leistung.externalId;
                if (localId != null) {
                    leistung.setExtId(localId);
                    leistung.externalId = null;
                }
            }
            saveEinsatzWithSplit(einsatz2, false);
        }
    }

    /**
     * Every BaseDao-level save goes through the midnight split, with createChanges used as sync
     * mode.
     */
    @Override
    public final void saveRecord(ObjectDB ot, boolean createChanges) {
        saveEinsatzWithSplit((Einsatz) ot, createChanges);
    }

    /**
     * Prepares Einsaetze for sending and returns the list to send. With Leistungen and Medikamente
     * enabled and Einsatz-Massnahmen off, ambulant Einsaetze hand their non-Leistung items that
     * have a Termin id to stationaer copies, one per Termin id. Einsaetze for which isAbgesagt
     * holds are sent as executed. Sonderaufgaben and Bereichsmassnahmen pass unchanged. All others
     * get the mapped Klient id and are dropped when the map gives 0.
     */
    @Override
    public final List passThrough(List dataIn) {
        ArrayList result = new ArrayList<>();
        SparseIntArray klientIdMap = DaoHolderMain.klientDao.getIdMap(false);
        boolean leistungSyncEnabled = DateLimit.isLeistungSyncEnabled();
        ArrayList mappedIntensive = new ArrayList<>();
        // ambulant Einsaetze carrying Termin items are split into separate stationaer Einsaetze
        if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.EinsatzLeistungen, false) && !PflegeConfigHelper.hasEinsatzMassnahmen()
                && AppServices.katalogFilter.isOptionEnabled(DeviceConfig.EinsatzMedikamente, false)) {
            for (Einsatz psplit : (List<Einsatz>) dataIn) {
                if (psplit.isAmbulantEinsatz()) {
                    HashMap<Long, Einsatz> map = new HashMap<>();
                    for (EinsatzItem item : psplit.Items) {
                        if (!item.isLeistung()) {
                            Long refTerminId = item.RefTerminId;
                            if (refTerminId == null) {
                                continue;
                            }
                            Einsatz ps = map.get(refTerminId);
                            if (ps == null) {
                                // Each copy takes the Termin id as ext_id and shares the source's
                                // local id. The moved items are removed from the source only after
                                // all copies are built.
                                ps = psplit.clone(false, false);
                                ps.EinsatzTypId = EinsatzTyp.Stationaer.Id;
                                Long terminId = ps.ext_id = item.RefTerminId;
                                ps.externalId = psplit.externalId;
                                map.put(terminId, ps);
                            }
                            ps.Items.add(item);
                        }
                    }
                    for (Einsatz ps2 : map.values()) {
                        mappedIntensive.add(ps2);
                        psplit.Items.removeAll(ps2.Items);
                    }
                }
            }
        }
        dataIn.addAll(mappedIntensive);
        for (Einsatz myEinz : (List<Einsatz>) dataIn) {
            if (myEinz.isAbgesagt()) {
                myEinz.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
            }
            if (!myEinz.isSonderaufgabe() && !myEinz.isBereichsmassnahme()) {
                if ((myEinz.KlientId = klientIdMap.get(myEinz.KlientId)) != 0) {
                    if (myEinz.isStationaerEinsatz()) {
                        myEinz.EinsatzTypId = EinsatzTyp.Stationaer.Id;
                        // A report is sent only when it has a Systemzeit and non-empty initials,
                        // and then together with its references; otherwise Bericht is cleared.
                        if (myEinz.hasBerichtsEintrag()) {
                            Pflegebericht dbBericht = (Pflegebericht) AppServices.gruppenFilter.dao.findById(myEinz.BerichtId);
                            myEinz.Bericht = dbBericht;
                            if (dbBericht != null) {
                                if (!MyDateTime.isNullOrEmpty(dbBericht.Systemzeit)) {
                                    String hdz = myEinz.Bericht.HDZ;
                                    if (hdz != null && !hdz.isEmpty()) {
                                        myEinz.Bericht.KlientId = myEinz.KlientId;
                                        Pflegebericht sentBericht = myEinz.Bericht;
                                        sentBericht.References.addAll(PflegeberichtDao.getByReportId(sentBericht.externalId.intValue()));
                                    } else {
                                        myEinz.Bericht = null;
                                    }
                                } else {
                                    myEinz.Bericht = null;
                                }
                            }
                        }
                        if (myEinz.Items != null && myEinz.isDurchgefuehrt()) {
                            // The loop reads the size each round, so a balance item appended below
                            // is visited too. Its add-on is then no longer InkoBilanzierung, so it
                            // is not copied again.
                            for (int i = 0; i < myEinz.Items.size(); i++) {
                                EinsatzItem myItem = myEinz.Items.get(i);
                                if ((myItem.isDurchgefuehrt() || myItem.Anzahl == -1) && myItem.isMedikament()) {
                                    // A Medikament item with a temporary Vitalwert id gets that
                                    // Vitalwert attached. This happens through a new add-on when
                                    // none refers to it, or into an existing ready one. A
                                    // Vitalwert without a positive ext id is reported through
                                    // recordThrowable and is still attached.
                                    int tempVitalwert = myItem.tempVitalwert;
                                    if (tempVitalwert > 0) {
                                        Vitalwert vw = (Vitalwert) AppServices.vitalwertRepository.dao.findById(tempVitalwert);
                                        if (vw != null) {
                                            if (vw.getExtId() == null || vw.getExtId().intValue() <= 0) {
                                                TextFormatUtils.formatDateTime(vw.Datum, true, true, false, false);
                                                vw.getExtId();
                                                TextFormatUtils.formatDateTime(myEinz.Datum, true, true, false, false);
                                                myEinz.getExtId();
                                                AppHelpers.recordThrowable(new Exception());
                                            }
                                            EinsatzZusatz wrapper = null;
                                            for (EinsatzZusatz zusatz : myItem.Zusaetze) {
                                                Integer refId = zusatz.RefId;
                                                if (refId != null && myItem.tempVitalwert == refId.intValue()) {
                                                    wrapper = zusatz;
                                                    break;
                                                }
                                            }
                                            if (wrapper == null) {
                                                EinsatzZusatz newWrapper = new EinsatzZusatz();
                                                newWrapper.IntValue1 = vw.Typ;
                                                newWrapper.Vitalwert = vw;
                                                newWrapper.RefId = vw.externalId;
                                                vw.KlientId = myEinz.KlientId;
                                                myItem.Zusaetze.add(newWrapper);
                                            } else if (wrapper.isReady()) {
                                                wrapper.Vitalwert = vw;
                                                vw.KlientId = myEinz.KlientId;
                                            }
                                        }
                                    }
                                }
                                resolvePflegevisiteValues(myItem);
                                if (myItem.isDurchgefuehrt() && myItem.isMedikament()) {
                                    myItem.ZuordnungTyp = EinsatzItemZuordTyp.ZEITSTEMPEL.Id | EinsatzItemZuordTyp.MEDIKATION.Id;
                                    MedikamentVerordnung mv = AppContext.medicationPrescriptionModule.getVerordnung(myItem.RefPlanungId);
                                    if (mv != null) {
                                        int verordnungId = mv.externalId;
                                        for (IZusatzInterface zusatz : (ArrayList<IZusatzInterface>) (ArrayList) MedikamentVerordnungDao.getZusaetze(verordnungId)) {
                                            StandardZusatz.FolgeaktionPlan plan = StandardZusatz.FolgeaktionPlan.getByString(zusatz.getStringValue2());
                                            // A CreateFolgeaktion add-on of the Verordnung creates
                                            // a follow-up Einsatz when its plan is IMMER, or when
                                            // it is NUR_BEDARF_MEDIKATION and the Verordnung is
                                            // as-needed.
                                            if (zusatz.getType() == EinsatzZusatzTyp.CreateFolgeaktion.typeId
                                                    && (StandardZusatz.FolgeaktionPlan.IMMER.equals(plan)
                                                    || StandardZusatz.FolgeaktionPlan.NUR_BEDARF_MEDIKATION.equals(plan)
                                                    && mv.getPeriode() == VerordnungPeriode.NachBedarf.Id)) {
                                                MyDateTime folgeDatum = new MyDateTime(myEinz.AbDatum);
                                                // Without a valid time, the follow-up starts at the
                                                // Systemzeit time for a negative ZeitraumPD.
                                                // Otherwise it starts at the beginning of the next
                                                // slot, falling back to Systemzeit for the last or
                                                // an unknown slot. IntValue2 minutes are then added,
                                                // so a next slot at 12:00 and a value of 30 give
                                                // 12:30.
                                                if (!myEinz.hasValidTime()) {
                                                    int zeitraumPd = myEinz.ZeitraumPD;
                                                    if (zeitraumPd < 0) {
                                                        folgeDatum.setTime(myEinz.Systemzeit);
                                                    } else {
                                                        // start of the following time slot
                                                        GlobalInitWithTime currentZeitraum = (GlobalInitWithTime) AppServices.flagFilter.dao.findById(zeitraumPd);
                                                        GlobalInitWithTime nextZeitraum = null;
                                                        if (currentZeitraum != null) {
                                                            ArrayList zeitraeume = (ArrayList) AppServices.flagFilter.getAllRecords();
                                                            int indexOf = zeitraeume.indexOf(currentZeitraum);
                                                            if (indexOf >= 0) {
                                                                indexOf++;
                                                                if (indexOf <= zeitraeume.size() - 1) {
                                                                    nextZeitraum = (GlobalInitWithTime) zeitraeume.get(indexOf);
                                                                }
                                                            }
                                                        }
                                                        if (nextZeitraum != null) {
                                                            folgeDatum.setTime(nextZeitraum.Uhrzeit);
                                                        } else {
                                                            folgeDatum.setTime(myEinz.Systemzeit);
                                                        }
                                                    }
                                                }
                                                folgeDatum.addMinutes(zusatz.getIntValue2());
                                                // The follow-up is built by createEinsatz without an
                                                // activity and is skipped when no slot is free. It
                                                // holds one Massnahme item for the add-on's
                                                // IntValue1, with the Standard's Zeitwert. Here it
                                                // is only attached to FolgeEinsaetze.
                                                Einsatz eb = createEinsatz(myEinz.TourId, folgeDatum, myEinz.KlientId, 0, EinsatzTyp.Stationaer.Id, null, null);
                                                if (eb == null) {
                                                    continue;
                                                }
                                                eb.ZeitraumPD = TimeSlotResolver.getEinsatzRangeNumber(eb.ZeitraumNG);
                                                eb.Fahrzeit = 0;
                                                eb.DetailTabellen |= EinsatzTerminTyp.LEISTUNG_ZUORDNUNG.Id;
                                                EinsatzItem ebi = new EinsatzItem(zusatz.getIntValue1(), null,
                                                        EinsatzItemTyp.Massnahme);
                                                Standard sb = (Standard) AppServices.dateiGroupFilter.dao.findById(ebi.getMassnahmeId());
                                                if (sb != null) {
                                                    ebi.SollDauer = sb.Zeitwert;
                                                }
                                                ebi.ZuordnungTyp = EinsatzItemZuordTyp.FOLGE.Id
                                                        | EinsatzItemZuordTyp.ZEITSTEMPEL.Id;
                                                eb.Items.addNew(ebi);
                                                myItem.FolgeEinsaetze.add(eb);
                                            }
                                        }
                                    }
                                }
                                // A new InkoBilanzierung add-on of an executed Massnahme is
                                // retyped as Bilanzierung and moved to a clone of the item. The
                                // clone has its references and ext id cleared and is added as a
                                // new balance item.
                                if (myItem.isDurchgefuehrt() && myItem.isMassnahme()) {
                                    EinsatzZusatz addit = null;
                                    for (EinsatzZusatz wrapper : myItem.Zusaetze) {
                                        if (wrapper.isNew() && wrapper.Typ == EinsatzZusatzTyp.InkoBilanzierung.typeId) {
                                            addit = wrapper;
                                            break;
                                        }
                                    }
                                    if (addit != null) {
                                        addit.Typ = EinsatzZusatzTyp.Bilanzierung.typeId;
                                        myItem.Zusaetze.remove(addit);
                                        EinsatzItem cpItem = myItem.clone(false);
                                        cpItem.Zusaetze.addNew(addit);
                                        cpItem.RefId = null;
                                        cpItem.RefPlanungId = null;
                                        cpItem.RefTerminId = null;
                                        cpItem.setExtIdNull();
                                        cpItem.ModFlag = 2;
                                        cpItem.ZuordnungTyp = EinsatzItemZuordTyp.BILANZIERUNG.Id;
                                        myEinz.Items.addNew(cpItem);
                                    }
                                }
                            }
                        }
                        // With Leistung sync on, executed Massnahme items without a sync status
                        // get their approval data, with Klient ids mapped.
                        if (leistungSyncEnabled && myEinz.isDurchgefuehrt()) {
                            for (EinsatzItem myItem2 : myEinz.Items) {
                                if (myItem2.isMassnahme() && myItem2.SyncMassnahmeStatus == null) {
                                    syncMassnahmeBewilligung(myEinz, myItem2, true);
                                }
                            }
                        }
                        // A new executed Einsatz without Systemzeit and initials gets the current
                        // time and the initials of the user stored as LastMitarbeiter. When that
                        // user is not found the initials are an empty string, and the case is
                        // logged.
                        if (myEinz.Status == EinsatzStatus.DURCHGEFUEHRT.Id && myEinz.isNew()
                                && myEinz.Systemzeit == null && TextUtils.isEmpty(myEinz.HDZ)) {
                            myEinz.Systemzeit = new MyDateTimeSeconds(MyDateTimeSeconds.getCurrentDateTime());
                            Integer lastMitarbeiter = AppServices.hashFilter.getIntValue("LastMitarbeiter");
                            Benutzer b = (Benutzer) AppServices.benutzerRepository.dao.findById(lastMitarbeiter);
                            myEinz.HDZ = b != null ? b.Handzeichen : "";
                            AppHelpers.logBreadcrumb("Ad Hoc Ma\u00dfnahme ohne Systemzeit.: "
                                    .concat(myEinz.Systemzeit + "Uhr, Ger\u00e4t: " + AppHelper.getProfileId()));
                        }
                    } else if (myEinz.isPflegevisite()) {
                        // Pflegevisite Einsaetze that are not stationaer resolve their
                        // Pflegevisite add-on values for every item before being sent.
                        for (EinsatzItem np : myEinz.getItems()) {
                            resolvePflegevisiteValues(np);
                        }
                    }
                    result.add(myEinz);
                }
                continue;
            }
            result.add(myEinz);
        }
        return result;
    }

    /**
     * The DAO becomes BaseDao's dao, which the queries and saves of this class use.
     */
    public EinsatzManager(AbstractGenericDao einsatzDao) {
        super(einsatzDao);
    }
}
