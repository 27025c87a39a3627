/*
 * Reads, saves, deletes and prepares for sync the medication prescriptions (MedikamentVerordnung)
 * of clients, each hung on a VerordnungPD body row. Loaders fetch the prescription rows and then
 * attach their children: Einnahme rows, VitalwertMenge rows, sort rows and Freigaben. saveRecord
 * writes the body first and then the children, all keyed by the prescription's local id. On the
 * sync side, buildSyncData runs collected rows through passThrough, which maps local ids to server
 * ids, and onElementResult stores the ids the server returns. Rows with mod status 3 are left out
 * of most queries. A cache held by the prescription module is cleared on every update and delete.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Medikament.FreigabeTabellenTyp;
import de.peltevia.vivendimobil.data.classes.Medikament.MediVerordEinnahmeRessource;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentTyp;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungAenderung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungEinnahme;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungKnz;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungVitalwertMenge;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungZeitpunkt;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungRessourceTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.PlanungItemFreigabe;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeSort;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.VerordnungArtPD;
import de.peltevia.vivendimobil.data.classes.VerordnungPD;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.Data;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil.sync.classes.PostElementResultDetail;
import de.peltevia.vivendimobil.sync.classes.PostMedikamentAktion;
import de.peltevia.vivendimobil.sync.classes.PostMedikamentVerordnung;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.stream.Collectors;

public final class MedikamentVerordnungDao extends BaseDao {

    /**
     * Lazily filled by getCachedMedikamentId from the medication service type option; once set it
     * is never read again from the option, so setting it back to null forces a new lookup.
     */
    public Integer cachedMedikamentId;

    /**
     * Builds an unsaved daily prescription for the client, together with a new PD body. Both carry
     * ModFlag 2, the value copyVerordnung also gives to rows that are to be inserted. AbDatum and
     * VerordnetAm come from the same current time. The doctor and the order-at contact are filled
     * only when the client has a primary contact; otherwise they stay null. The quantity starts at
     * 0 and every 1 period, so the caller is expected to edit the result before saving.
     */
    public static MedikamentVerordnung createDauerVerordnung(int klientId) {
        MyDateTime currentDate = new MyDateTime();
        currentDate.setDate(MyDateTime.getCurrentDateTime());

        MedikamentVerordnung newMedikament = new MedikamentVerordnung();
        newMedikament.Verordnung = new VerordnungPD(); // (Rumpf PD-Verordnung)
        newMedikament.Verordnung.ModFlag = 2;
        newMedikament.Verordnung.KlientId = klientId;
        newMedikament.Verordnung.AbDatum = new MyDateTime(currentDate);
        newMedikament.Verordnung.VerordnetAm = new MyDateTime(currentDate);
        newMedikament.Verordnung.HDZ = AppServices.hashFilter.getHandzeichen();
        newMedikament.Verordnung.VerordnungsArt = VerordnungArtPD.Medikation.getId();
        Person person = AppServices.kontaktFilter.findPrimaryContact(klientId);
        if (person != null) {
            newMedikament.Verordnung.ArztId = person.PersonId;
            newMedikament.Verordnung.BestellenBeiId = person.PersonId;
        }

        newMedikament.Type = MedikamentTyp.DauerMedikation.Id;
        newMedikament.ModFlag = 2;
        newMedikament.AenderungType = MedikamentVerordnungAenderung.Neu.Id;
        newMedikament.AktionAenderungType = MedikamentVerordnungAenderung.Neu.Id;
        newMedikament.StatusFreigabe = PlanungItemFreigabe.KeineFreigabe.Id;
        newMedikament.StatusFreigabeAbgesetzt = PlanungItemFreigabe.KeineFreigabeAbgesetzt.Id;
        newMedikament.HDZ = newMedikament.Verordnung.HDZ;
        newMedikament.KlientId = newMedikament.Verordnung.KlientId;
        newMedikament.AbDatum = new MyDateTime(currentDate);
        newMedikament.Periode = VerordnungPeriode.Taeglich.Id;
        newMedikament.AlleXPerioden = 1;
        newMedikament.EinnahmeZeitpunkt = MedikamentVerordnungZeitpunkt.None.getId();
        newMedikament.setMenge(0d);
        return newMedikament;
    }

    /**
     * Kombiniert die Standards der Leistungsarten für Medikamente, BTM und Infusionen
     * mit den Standards der Eigenschaft 1503.
     */
    public static MyArrayList getMedikamentStandardValues() {
        MyArrayList medikamentValues = new MyArrayList();
        StringBuilder inBuilder = new StringBuilder("_id IN(");
        StringBuilder idList = new StringBuilder();
        // The three option keys are bound to the three placeholders, so a result holds at most one
        // GlobalInit per key.
        String[] keys = {GlobalInit.OPTION_SERVICE_TYPE_FOR_MEDICATION, GlobalInit.OPTION_SERVICE_TYPE_FOR_BTM, GlobalInit.OPTION_SERVICE_TYPE_FOR_INFUSION};
        ArrayList<Integer> ids = new ArrayList<>();
        for (GlobalInit globalInit : (ArrayList<GlobalInit>) DaoHolderMain.globalInitPdOptionenDao.findList("str=? OR str=? OR str=?", null, keys)) {
            // InitCont2 holds the id of the service type's Standard; a non-numeric value becomes a
            // null entry, which the next loop drops.
            try {
                ids.add(Integer.parseInt(globalInit.InitCont2));
            } catch (NumberFormatException e) {
                ids.add(null);
            }
        }
        // Example: parsed ids 12, null and 30 give "12,30,", which the step below trims to "_id
        // IN(12,30)"; with no valid id the clause becomes "_id IN()".
        for (Integer id : ids) {
            if (id != null) {
                idList.append(id).append(",");
            }
        }
        // drop the trailing separator, if any id was found
        inBuilder.append(idList.length() > 0 ? idList.subSequence(0, idList.length() - 1) : "").append(")");

        // Standards without an externalId are skipped here, so every entry of this first pass has
        // a value.
        for (Standard standard : (ArrayList<Standard>) AppServices.dateiGroupFilter.queryRaw(inBuilder.toString(), null)) {
            if (standard.externalId != null) {
                medikamentValues.add(new de.peltevia.vivendimobil.data.classes.StringValue(standard.toString(), standard.externalId));
            }
        }

        // Second pass: every Standard that has the property 1503 is added after the service type
        // Standards, without the externalId check of the first pass.
        keys = new String[]{"1503"};
        for (Standard standard : (ArrayList<Standard>) AppServices.dateiGroupFilter.queryRaw("standard._id IN(SELECT standard_eigenschaft.StandardId from standard_eigenschaft inner join standard on standard_eigenschaft.StandardId = standard._id WHERE EigenschaftId=? )", keys)) {
            medikamentValues.add(new de.peltevia.vivendimobil.data.classes.StringValue(standard.toString(), standard.externalId));
        }

        return medikamentValues;
    }

    /**
     * Hilfsmethode zur PrefLoad
     */
    public static void loadDetails(MedikamentVerordnung med, VerordnungPD pd) {
        // Without a given body the PD is loaded by the prescription's VerordnungId;
        // getVerordnungen passes the body it already has, to avoid one query per row.
        if (pd == null) {
            pd = DaoHolderMain.verordnungPdDao.findById(med.VerordnungId);
        }
        med.Verordnung = pd;
        // KlientId is copied from the body, since the prescription row itself is found through the
        // body.
        med.KlientId = pd.KlientId;

        // The child lists are appended to, not replaced, so the same object must not be loaded
        // twice or its children appear twice.
        int verordnungId = med.externalId;
        ArrayList<String> einnahmeParameter = new ArrayList<>();
        einnahmeParameter.add("" + verordnungId);
        einnahmeParameter.add("3");
        // Einnahme rows are linked by MedikamentVerordId, and rows with status 3 are left out.
        med.Einnahme.addAll(DaoHolderMain.medikamentVerordnungEinnahmeDao.findList("MedikamentVerordId=? AND NOT mod_status=?", null,
                einnahmeParameter.toArray(new String[einnahmeParameter.size()])));
        med.VitalwertMenge.addAll(getVitalwertMengen(med.externalId));

        int klientId = pd.KlientId;
        ArrayList<String> sortParameter = new ArrayList<>();
        sortParameter.add("" + klientId);
        sortParameter.add("" + PlanungMassnahmeSort.SortTyp_Medikament);
        // The sort rows belong to the client, not to the prescription: every prescription of a
        // client receives the same set of rows with the medication sort type.
        med.Sort.addAll(AppServices.planungMassnahmeSortDao.queryRaw("KlientId=? AND SortTyp=?",
                sortParameter.toArray(new String[sortParameter.size()])));

        int freigabeIndex = med.externalId;
        ArrayList<String> freigabeParameter = new ArrayList<>();
        freigabeParameter.add("" + FreigabeTabellenTyp.MedikamenteVerord.Id);
        freigabeParameter.add("" + freigabeIndex);
        // Freigaben are shared by several tables, so the table type and the prescription id
        // together select the rows of this prescription.
        med.Freigaben.addAll(DaoHolderMain.freigabenDao.findList("Tabelle=? AND TabelleIndex=?", null,
                freigabeParameter.toArray(new String[freigabeParameter.size()])));
    }

    public static MyArrayList getVitalwertArtValues() {
        MyArrayList values = new MyArrayList();
        for (VitalwertArt art : (ArrayList<VitalwertArt>) AppServices.vitalwertArtDao.getAllRecords()) {
            // Only kinds with an id above 0 and below 1000 are offered.
            if (art.externalId.intValue() > 0 && art.externalId.intValue() < 1000) {
                if (art.externalId.intValue() == VitalwertArtTyp.Blutdruck.Id) {
                    // Blutdruck wird getrennt als Systole und Diastole angeboten
                    values.add(new StringValue("Systole", VitalwertArtTyp.Systole.Id));
                    values.add(new StringValue("Diastole", VitalwertArtTyp.Diastole.Id));
                    continue;
                }
                values.add(new StringValue(art.Bezeichung, art.externalId));
            }
        }
        return values;
    }

    public static MyArrayList getZeitValues() {
        MyArrayList values = new MyArrayList();
        // The first entry stands for all times and has a null id, so a caller can tell it apart
        // from the real Einsatzzeit entries that follow.
        values.add(new StringValue(Global.appContext.getString(R.string.medikament_verordnung_all), null));
        for (GlobalInitWithTime zeit : (ArrayList<GlobalInitWithTime>) DaoHolderMain.globalInitWithTimeEinsatzzeitDao.findAll()) {
            values.add(new StringValue(zeit.toString(), zeit.externalId));
        }
        return values;
    }

    /**
     * Liefert den Tagesbeginn von heute bzw., wenn AbDatum schon erreicht ist, des Tages nach AbDatum.
     */
    public static MyDateTime getMinBisDatum(MedikamentVerordnung verordnung) {
        // Example: with AbDatum yesterday the current time is after it, so the result is the start
        // of today; with AbDatum tomorrow the date stays today. A null prescription gives null.
        if (verordnung != null) {
            MyDateTime date = new MyDateTime();
            date.setDate(MyDateTime.getCurrentDateTime());
            // Example: with AbDatum a week ago, the result is the start of the day six days ago,
            // not today.
            if (date.afterEqual(verordnung.AbDatum)) {
                date.setDate(verordnung.AbDatum);
                date.addDays(1);
            }
            return MyDateTime.getTagesBeginn(date);
        }
        return null;
    }

    /**
     * Lädt ein {@link MedikamentVerordnung} mit Kindern(Number 1:n)
     * <p>
     *
     * @param id The id
     * @return die Verordnung oder null
     */
    public MedikamentVerordnung findById(Integer id) {
        // Returns null when no row has that id; otherwise the body and all child lists are loaded.
        MedikamentVerordnung medikamentVerordnung = (MedikamentVerordnung) dao.findById(id);
        if (medikamentVerordnung != null) {
            loadDetails(medikamentVerordnung, null);
        }
        return medikamentVerordnung;
    }

    /** The export queue loads the prescriptions it sends with their children, as findById does. */
    @Override
    public ObjectDB findByExtId(Integer id) {
        // The id is passed on unchanged, so the export queue receives an object with its children
        // loaded.
        return findById(id);
    }

    public List getByKlient(int klientId) {
        // All prescriptions of the client with any BisDatum, without the reference element.
        return getVerordnungen(klientId, false /* loadAll */, false);
    }

    /**
     * Loads in two steps: first the client's PD bodies of kind Medikation or Eigenmedikation that
     * are not status 3, then the prescription rows whose VerordnungId is among those bodies. With
     * the last flag set, only bodies with no BisDatum or a BisDatum from today on are kept. The
     * sorted result is also kept in lastResult for getByResultIndex.
     */
    public ArrayList getVerordnungen(int klientId, boolean loadAll, boolean onlyActiveOrDatedInTheFutureIfNotAllDataAreLoaded) {
        ArrayList<String> bindKlientId = new ArrayList<>();
        StringBuilder query = new StringBuilder("KlientId=?");
        MyDateTime now = onlyActiveOrDatedInTheFutureIfNotAllDataAreLoaded ? MyDateTime.getCurrentDateTime() : null;

        List<Integer> medikationArt = new ArrayList<>();
        medikationArt.add(VerordnungArtPD.Medikation.getId());
        medikationArt.add(VerordnungArtPD.Eigenmedikation.getId());

        // Bind order must match the placeholders in order: the client id, then the date when
        // filtering by date, then the status 3.
        IdArgFiller.addConcatenated(klientId, "", bindKlientId);
        if (now != null) {
            // BisDatum is null or not before today
            query.append("AND (BisDatum IS NULL OR BisDatum = '");
            query.append(DaoHelper.formatDateTime(new MyDateTime(), true /* justDate */)).append("' OR BisDatum>");
            query.append("=?)");
            // The date part of now plus midnight, so a BisDatum of today at any time is still
            // kept.
            bindKlientId.add(DaoHelper.formatDateTime(now, false /* justDate */) + " 00:00:00");
        }
        query.append(" AND VerordnungsArt IN (");
        query.append(TextFormatUtils.joinIntegerList(",", medikationArt));
        query.append(")  AND NOT mod_status=?");
        bindKlientId.add("3");
        String[] strings = new String[bindKlientId.size()];
        bindKlientId.toArray(strings);

        List<VerordnungPD> verordnungPDs = DaoHolderMain.verordnungPdDao.findList(query.toString(), null, strings);

        // Collectors.toMap throws IllegalStateException on a duplicate key, so every body must
        // have its own externalId.
        Map<Integer, VerordnungPD> verordnungenPD = verordnungPDs.stream().collect(Collectors.toMap(pd -> pd.externalId, pd -> pd));

        // The ids of the found bodies make up the IN list of the second query; an empty body list
        // leaves that list empty.
        MyArrayList perfLoadIds = new MyArrayList(verordnungenPD.keySet());
        bindKlientId = new ArrayList<>();

        String valueList = TextFormatUtils.joinIntegerList(",", perfLoadIds);
        StringBuilder myQueryBuilder = new StringBuilder();
        myQueryBuilder.append("VerordnungId IN (").append(valueList).append(" )  AND NOT mod_status=?");

        bindKlientId.add("3");
        strings = new String[bindKlientId.size()];
        bindKlientId.toArray(strings);

        String myQuery = myQueryBuilder.toString();
        List<MedikamentVerordnung> list = queryRaw(myQuery, strings);

        // Each row gets its body from the map instead of from a new query.
        for (MedikamentVerordnung medikamentVerordnung : list) {
            loadDetails(medikamentVerordnung, verordnungenPD.get(medikamentVerordnung.VerordnungId));
            if (loadAll) {
                // The reference element is looked up only when loadAll is set, as it costs one
                // extra lookup per row.
                medikamentVerordnung.EP_Element = AppServices.myListFilter.findReferenceElement(medikamentVerordnung, 10);
            }
        }
        ArrayList<MedikamentVerordnung> rv = new ArrayList<>(list);
        // Sorted by the natural order of MedikamentVerordnung; lastResult holds this sorted order.
        Collections.sort(rv);
        lastResult = rv;
        return rv;
    }


    /**
     * Holt die aktuellen Verordnungen des Klienten, gefiltert nach Kennzeichen (-1: alle).
     */
    public ArrayList getFilteredByKnz(int klientId, int knz) {
        // Only active or future Verordnungen are considered. With knz -1 all of them are returned.
        // With None only those that have gestellte Medikamente. Any other knz is decided by
        // its bit in Attribute.
        ArrayList<MedikamentVerordnung> rv = new ArrayList<>();
        List<MedikamentVerordnung> verordnungen = getVerordnungen(klientId, false /* loadAll */, true);

        // Example: knz 4 keeps a prescription with Attribute 6 (6 & 4 = 4) and drops one with
        // Attribute 2 (2 & 4 = 0).
        if (knz != -1) {
            for (MedikamentVerordnung verordnung : verordnungen) {
                // && binds tighter than ||, so each half tests its own kind of knz.
                if (knz == MedikamentVerordnungKnz.None.getId() && verordnung.hasGestellteMedikamente() || knz != MedikamentVerordnungKnz.None.getId() &&
                        (verordnung.Attribute & knz) != 0) {
                    rv.add(verordnung);
                }
            }
        } else {
            rv.addAll(verordnungen);
        }
        return rv;
    }

    /**
     * The ids are joined straight into the IN list, so the query has no placeholders and the bind
     * array stays empty.
     */
    public ArrayList getByIds(MyArrayList ids) {
        ArrayList<String> bindParameter = new ArrayList<>();
        String selektion = "_id IN (" + DaoHelper.joinWithSeparator(ids, ",") + ")";
        String whereClause = selektion;
        List<MedikamentVerordnung> list = queryRaw(whereClause, bindParameter.toArray(new String[bindParameter.size()]));
        // Sorted before the children are loaded; the order does not depend on them.
        Collections.sort(list);
        for (MedikamentVerordnung medikamentVerordnung : list) {
            loadDetails(medikamentVerordnung, null);
        }
        return (ArrayList) list;
    }



    /**
     * A null id gives an empty list; found rows are sorted, but their children and bodies are not
     * loaded.
     */
    public ArrayList getByVerlauf(Integer verlaufId) {
        ArrayList<MedikamentVerordnung> list = new ArrayList<>();
        if (verlaufId != null) {
            ArrayList<String> bindParameter = new ArrayList<>();
            bindParameter.add(verlaufId + "");
            bindParameter.add("3");
            String[] whereArgs = new String[bindParameter.size()];
            whereArgs = bindParameter.toArray(whereArgs);
            String whereClause = "IDVerlauf=? AND NOT mod_status=?";
            list.addAll(dao.findList(whereClause, null, whereArgs));
            Collections.sort(list);
        }
        return list;
    }

    public Integer getCachedMedikamentId() {
        if (cachedMedikamentId == null) {
            // Uses the same option as the first key of getMedikamentStandardValues.
            GlobalInit init = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_SERVICE_TYPE_FOR_MEDICATION);
            // An empty or missing value leaves the field null, so the lookup is tried again on the
            // next call.
            if (init != null && !TextUtils.isEmpty(init.InitCont2)) {
                try {
                    cachedMedikamentId = Integer.parseInt(init.InitCont2);
                } catch (NumberFormatException e) {
                    // A non-numeric value counts as missing, as in getMedikamentStandardValues.
                }
            }
        }
        return cachedMedikamentId;
    }

    /**
     * Loads the prescription with its children and turns it into an unsaved copy: the ids are
     * cleared, ModFlag is set to 2, and Freigaben and sort rows are dropped. The children lose
     * their parent id, which saveRecord sets again once the copy has its own id.
     */
    public MedikamentVerordnung copyVerordnung(Integer verordnungId) {
        MedikamentVerordnung verordnung = findById(verordnungId);

        verordnung.externalId = null;
        verordnung.setExtIdNull();
        verordnung.ModFlag = 2;
        verordnung.Freigaben.clear();
        verordnung.Sort.clear();

        for (MedikamentVerordnungEinnahme einnahme : verordnung.Einnahme) {
            einnahme.externalId = null;
            einnahme.setExtIdNull();
            einnahme.ModFlag = 2;
            einnahme.MedikamentVerordId = null;
        }

        for (MedikamentVerordnungVitalwertMenge vitalwertMenge : verordnung.VitalwertMenge) {
            vitalwertMenge.externalId = null;
            vitalwertMenge.setExtIdNull();
            vitalwertMenge.ModFlag = 2;
            vitalwertMenge.MedikamentVerordId = null;
        }

        // Zusaetze are not part of loadDetails, so they are read here from the source id and added
        // as new objects, leaving the source's own rows untouched.
        for (PlanungMassnahmeZusatz zusatz : getZusaetze(verordnungId)) {
            PlanungMassnahmeZusatz zusatz0 = new PlanungMassnahmeZusatz(zusatz);
            zusatz0.externalId = null;
            zusatz0.setExtIdNull();
            zusatz0.ModFlag = 2;
            zusatz0.MedikamentVerordnungId = null;
            verordnung.Zusaetze.add(zusatz0);
        }

        return verordnung;
    }

    /**
     * RefPlanungId of the Einsatz is used as the prescription id; null when there is no item or no
     * matching prescription.
     */
    public Integer getStandardIdForEinsatz(EinsatzItem item) {
        if (item != null) {
            MedikamentVerordnung verordnung = findById(item.RefPlanungId);
            if (verordnung != null) {
                loadDetails(verordnung, null);
            }

            if (verordnung != null) {
                // A prescription without its own StandardId falls back to the medication service
                // type's Standard.
                return verordnung.StandardId == null ? getCachedMedikamentId() : verordnung.StandardId;
            }
        }
        return null;
    }

    @Override
    public boolean enqueueExport(ExportData exportData) {
        // a queued Aktion export for the same key replaces the Verordnung export
        if (exportData.Type == SyncType.MedikamentVerordnungen) {
            ObjectDB exportedAktion = AppServices.leistungFilter.findByTypeAndKey(SyncType.MedikamentVerordnungenAktion, exportData.ExportKey);
            exportData.externalId = exportedAktion != null ? exportedAktion.externalId : null;
        }
        // Any ExportData that already has an externalId, whether set above or by the caller, is
        // reported as handled without being queued.
        if (exportData.externalId == null) {
            return super.enqueueExport(exportData);
        }
        return true;

    }

    @Override
    public void onElementResult(PostElementResult elementResult, ObjectDB obj) {
        MedikamentVerordnung verordnung = (MedikamentVerordnung) obj;
        if (verordnung != null) {
            // The first result sets the Verlauf id to the prescription's own ext id, which is then
            // saved.
            if (verordnung.IDVerlauf == null) {
                verordnung.IDVerlauf = verordnung.getExtId();
                DaoHolderMain.medikamentVerordnungDao.save(verordnung);
            }

            if (elementResult.Details != null && !elementResult.Details.isEmpty()) {
                for (PostElementResultDetail detail : elementResult.Details) {
                    // Only details with State 1 are applied; other states leave the local rows
                    // unchanged.
                    if (detail.State == 1) {
                        if (detail.Type == PostElementResultDetail.Medikament) {
                            Medikament medikament = DaoHolderKatalog.medikament.findById(detail.ExternalId);
                            if (medikament != null) {
                                // The catalog medicine is given the server id in place of its
                                // local id, but only when it exists locally.
                                DaoHolderKatalog.medikament.setIds(detail.ExternalId, detail.ServerId);
                            }
                        } else if (detail.Type == PostElementResultDetail.Verordnung) {
                            VerordnungPD verordnungPD = DaoHolderMain.verordnungPdDao.findById(detail.ExternalId);
                            if (verordnungPD != null) {
                                // A body marked 3 is removed once the server has confirmed it; any
                                // other body takes over the server id.
                                if (verordnungPD.ModFlag == 3) {
                                    DaoHolderMain.verordnungPdDao.deleteEntity(verordnungPD);
                                } else {
                                    DaoHolderMain.verordnungPdDao.setIds(detail.ExternalId, detail.ServerId);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void deleteLocal(ObjectDB obj) {
        MedikamentVerordnung verordnung = (MedikamentVerordnung) obj;
        // The same removal as deleteVerordnung, which also clears the cache entry.
        deleteVerordnung(verordnung);
    }

    /**
     * Baut die Sync-Daten für den gegebenen Typ.
     * @param syncType represents the sync type
     * @param synonum Zeitpunkt, ab dem gesammelt wird
     * @return die zu sendenden Daten
     */
    @Override
    public Data buildSyncData(SyncType syncType, MyDateTime synonum) {
        List postables = new ArrayList();
        Data sync = new Data();

        // passThrough may drop rows, so the sent array can be shorter than what collectForSync
        // returned.
        List<MedikamentVerordnung> list = passThrough(collectForSync(syncType, synonum));
        // Each type is wrapped in its own post class; for any other type Values is not set.
        if (SyncType.MedikamentVerordnungen == syncType) {
            for (MedikamentVerordnung syncAble : list) postables.add(new PostMedikamentVerordnung(syncAble));
            sync.Values = (ObjectDB[]) postables.toArray(new ObjectDB[0]);
        }
        if (SyncType.MedikamentVerordnungenAktion == syncType) {
            postables = new ArrayList();
            for (MedikamentVerordnung syncAble : list) postables.add(new PostMedikamentAktion(syncAble));
            sync.Values = (ObjectDB[]) postables.toArray(new ObjectDB[0]);

        }

        return sync;
    }

    @Override
    public Integer getCurrentId() {
        return 40;
    }

    /**
     * Speichert die Verordnung samt Einnahmen, Vitalwertmengen und Zusätzen.
     * @param entity die Verordnung
     * @param flagsOnly wird an {@link BaseDao#groupAndExport} weitergegeben
     */
    @Override
    public void saveRecord(ObjectDB entity, boolean flagsOnly) {
        // The body is saved first, so a new body has its externalId before the prescription row
        // refers to it.
        MedikamentVerordnung medikamentVerordnung = (MedikamentVerordnung) entity;
        DaoHolderMain.verordnungPdDao.save(medikamentVerordnung.Verordnung);
        // New rows are inserted with the body's id; existing rows not marked 3 are updated and
        // lose all their Einnahme rows, which the loop further down writes again from the list.
        if (clearStaleId(medikamentVerordnung)) {
            medikamentVerordnung.VerordnungId = medikamentVerordnung.Verordnung.externalId;
            insertLocal(medikamentVerordnung);
        } else {
            if (medikamentVerordnung.ModFlag != 3) {
                updateLocal(medikamentVerordnung);
                int medikamentVerordnungid = medikamentVerordnung.externalId;
                final ArrayList<String> bindParameter = new ArrayList<>();

                IdArgFiller.addConcatenated(medikamentVerordnungid, "", bindParameter);
                DaoHolderMain.medikamentVerordnungEinnahmeDao.deleteWhere("MedikamentVerordId=?", ((bindParameter.toArray(new String[bindParameter.size()]))));
            }
        }

        if (medikamentVerordnung.ModFlag == 3) {
            // For a row marked 3, a known server id keeps the row locally so the deletion can be
            // sent; without one the row and its VitalwertMenge rows are removed at once.
            medikamentVerordnung.setExtId(toExtIdOrNull(medikamentVerordnung.externalId));
            if (medikamentVerordnung.getExtId() != null) {
                updateLocal(medikamentVerordnung);
            } else {
                for (MedikamentVerordnungVitalwertMenge medikamentVerordnungVitalwertMenge : medikamentVerordnung.VitalwertMenge) {
                    DaoHolderMain.medikamentVerordnungVitalwertMengeDao.deleteEntity(medikamentVerordnungVitalwertMenge);
                }
                deleteVerordnung(medikamentVerordnung);
            }

        } else {
            for (MedikamentVerordnungEinnahme medikamentVerordnungEinnahme : medikamentVerordnung.Einnahme) {
                // Each Einnahme is inserted again with the prescription's id, which after an
                // insert is the newly assigned one.
                medikamentVerordnungEinnahme.MedikamentVerordId = medikamentVerordnung.externalId;
                DaoHolderMain.medikamentVerordnungEinnahmeDao.insert(medikamentVerordnungEinnahme);
            }

            Collection<MedikamentVerordnungVitalwertMenge> deleteCollection = new ArrayList<>();
            for (MedikamentVerordnungVitalwertMenge medikamentVerordnungVitalwertMenge : medikamentVerordnung.VitalwertMenge) {
                medikamentVerordnungVitalwertMenge.MedikamentVerordId = medikamentVerordnung.externalId;
                // VitalwertMenge rows are saved one by one instead of being replaced; their own
                // ModFlag decides how each is stored.
                DaoHolderMain.medikamentVerordnungVitalwertMengeDao.save(medikamentVerordnungVitalwertMenge);
                if (medikamentVerordnungVitalwertMenge.ModFlag == 3) {
                    deleteCollection.add(medikamentVerordnungVitalwertMenge);
                }
            }
        }

        // Zusaetze are saved in every case, also for rows marked 3.
        for (PlanungMassnahmeZusatz zusatz : medikamentVerordnung.Zusaetze) {
            zusatz.MedikamentVerordnungId = medikamentVerordnung.externalId;
            DaoHolderMain.medikamentVerordnungZusatzDao.save(zusatz);
        }

        // The export is queued only after every row has been written.
        groupAndExport(medikamentVerordnung, flagsOnly);
    }

    /**
     * Bereitet die Verordnungen für den Sync vor und verwirft solche ohne Klient.
     */
    @Override
    public List passThrough(List entities) {
        // Each passed entity is changed in place: empty texts become null, contact, stock account
        // and client ids are mapped to server ids, and the Zusaetze are added. Only entities whose
        // client has a nonzero server id are returned.
        List rv = new ArrayList();
        SparseIntArray LocalToServerMap = DaoHolderMain.klientDao.getIdMap(false);
        for (Object entity : entities) {
            MedikamentVerordnung verordnung = (MedikamentVerordnung) entity;
            verordnung.State = verordnung.ModFlag;
            if (TextUtils.isEmpty(verordnung.Massnahme)) {
                verordnung.Massnahme = null;
            }
            if (TextUtils.isEmpty(verordnung.EinnahmeBedarf)) {
                verordnung.EinnahmeBedarf = null;
            }
            // negative ids reference local contacts
            if (verordnung.Verordnung.ArztId != null && verordnung.Verordnung.ArztId < 0) {
                // Example: ArztId -17 is looked up as contact 17 and replaced by its PersonId; if
                // no such contact exists the id becomes null.
                Person found = (Kontakt) DaoHolderMain.kontaktDao.findById(verordnung.Verordnung.ArztId * -1);
                verordnung.Verordnung.ArztId = null;
                if (found != null) {
                    verordnung.Verordnung.ArztId = found.PersonId;
                }
            }
            if (verordnung.Verordnung.BestellenBeiId != null && verordnung.Verordnung.BestellenBeiId < 0) {
                Person found = (Kontakt) DaoHolderMain.kontaktDao.findById(verordnung.Verordnung.BestellenBeiId * -1);
                verordnung.Verordnung.BestellenBeiId = null;
                if (found != null) {
                    verordnung.Verordnung.BestellenBeiId = found.PersonId;
                }
            }

            if (verordnung.BestandskontoId != null) {
                // Without a server id for the stock account, the local id is kept.
                Integer bestandskontoId = AppServices.bestandskontoDao.toExtIdOrNull(verordnung.BestandskontoId);
                if (bestandskontoId != null) {
                    verordnung.BestandskontoId = bestandskontoId;
                }
            }

            // Appends to the Zusaetze list, so each pass over the same object adds the rows again.
            verordnung.Zusaetze.addAll(getZusaetze(verordnung.externalId));

            // A client with no server id ends with null or 0 here, and the check below then leaves
            // the prescription out.
            verordnung.Verordnung.KlientId = ComposeAndTextHelpers.lookupSparseValue(verordnung.Verordnung.KlientId, LocalToServerMap);

            if (verordnung.Verordnung.KlientId != null && verordnung.Verordnung.KlientId != 0) {
                rv.add(verordnung);
            }
        }
        return rv;
    }

    public static ArrayList<PlanungMassnahmeZusatz> getZusaetze(int medikamentVerordnungId) {
        ArrayList<String> bindParameter = new ArrayList<>();
        // Rows are selected by parent id only, with no status filter, unlike getVitalwertMengen.
        IdArgFiller.addConcatenated(medikamentVerordnungId, "", bindParameter);
        return DaoHolderMain.medikamentVerordnungZusatzDao.findList("MedikamentVerordnungId=?", null, bindParameter.toArray(new String[bindParameter.size()]));
    }

    /**
     * Loads the non-status-3 rows of a prescription and regroups them by Zeitraum. Within a group
     * the rows with neither number come first, then the remaining rows sorted, then the rows with
     * only the first number, sorted. Groups are placed in front of one another in HashMap
     * iteration order, so the order of groups is not fixed.
     */
    public static ArrayList<MedikamentVerordnungVitalwertMenge> getVitalwertMengen(int medikamentVerordnungId) {
        ArrayList<MedikamentVerordnungVitalwertMenge> rv = new ArrayList<>();
        ArrayList<String> bindParameter = new ArrayList<>();
        bindParameter.add(medikamentVerordnungId + "");
        bindParameter.add("3");
        String whereClause = "MedikamentVerordId=? AND NOT mod_status=?";
        ArrayList<MedikamentVerordnungVitalwertMenge> list = DaoHolderMain.medikamentVerordnungVitalwertMengeDao.findList(whereClause, "Zeitraum", bindParameter.toArray(new String[bindParameter.size()]));
        Map<Object, List<MedikamentVerordnungVitalwertMenge>> map = new HashMap<>();
        for (MedikamentVerordnungVitalwertMenge vitalwertMenge : list) {
            if (!map.containsKey(vitalwertMenge.Zeitraum)) {
                map.put(vitalwertMenge.Zeitraum, new ArrayList<>());
            }
            // Inserting at index 0 reverses the Zeitraum order of the query within each group; the
            // rows with neither number keep this reversed order, since their list is not sorted.
            map.get(vitalwertMenge.Zeitraum).add(0, vitalwertMenge);
        }
        for (List<MedikamentVerordnungVitalwertMenge> collection : map.values()) {
            ArrayList<MedikamentVerordnungVitalwertMenge> singleList = new ArrayList<>();
            ArrayList<MedikamentVerordnungVitalwertMenge> dualList = new ArrayList<>();
            for (ListIterator<MedikamentVerordnungVitalwertMenge> iter = collection.listIterator(); iter.hasNext(); ) {
                MedikamentVerordnungVitalwertMenge vwMenge = iter.next();
                // The two tests exclude each other, as the first needs ZahlWert1 null and the
                // second non-null, so no row is removed twice.
                if (vwMenge.getZahlWert1() == null && vwMenge.getZahlWert2() == null) {
                    singleList.add(vwMenge);
                    iter.remove();
                }
                if (vwMenge.getZahlWert1() != null && vwMenge.getZahlWert2() == null) {
                    dualList.add(vwMenge);
                    iter.remove();
                }
            }
            Collections.sort(collection);
            collection.addAll(0, singleList);
            Collections.sort(dualList);
            collection.addAll(dualList);
            rv.addAll(0, collection);
        }

        return rv;
    }

    public static boolean isBestandEnabled() {
        // True unless some row's InitCont is exactly "ohne Bestand"; an empty table also gives
        // true.
        boolean rv = true;
        for (GlobalInit globalInit : (ArrayList<GlobalInit>) DaoHolderMain.globalInitBestandsfuehrungDao.findAll()) {
            if (globalInit.InitCont.equals("ohne Bestand")) {
                rv = false;
                break;
            }
        }
        return rv;
    }

    /**
     * Prüft, ob die Ort-Ressourcen der Einnahme zum Index passen: ohne Ort darf keine
     * Ressource existieren, mit Ort muss eine zum Index existieren.
     */
    public static boolean hasPassendeOrtRessource(MedikamentVerordnungEinnahme einnahme, Integer ortIndex) {
        StringBuilder query = new StringBuilder("RefId=? AND RessourceTyp=?");
        // ortIndex is unboxed here, so it must not be null.
        int ortIndexValue = ortIndex;
        FilterLocationOption none = FilterLocationOption.None;
        int noneId = none.code;
        String[] whereArgs;
        // With a real location the query also matches the index; with None it matches any Ort
        // resource of this Einnahme.
        if (ortIndexValue != noneId) {
            query.append(" AND RessourceIndex=?");
            whereArgs = new String[]{ComposeAndTextHelpers.appendIntegerAndString(new StringBuilder(), einnahme.externalId, ""),
                    PathAndStringHelpers.appendIntString(new StringBuilder(), "", PlanungRessourceTyp.ORT.Id), PathAndStringHelpers.concatValue(ortIndex, "")};
        } else {
            whereArgs = new String[]{ComposeAndTextHelpers.appendIntegerAndString(new StringBuilder(), einnahme.externalId, ""),
                    PathAndStringHelpers.appendIntString(new StringBuilder(), "", PlanungRessourceTyp.ORT.Id)};
        }
        MediVerordEinnahmeRessource ressource = (MediVerordEinnahmeRessource) DaoHolderMain.mediVerordEinnahmeRessourceDao.findUnique(query.toString(), whereArgs);
        // Example: None and no resource, or a given index and a matching resource, both give true;
        // None with any Ort resource gives false.
        return ortIndex.intValue() == noneId && ressource == null || ortIndex.intValue() != noneId && ressource != null;
    }

    /**
     * Removes from the local tables every prescription of the client, whatever its status,
     * together with its Einnahme, resource, Zusatz, VitalwertMenge and Freigaben rows, then its
     * body and at the end the client's medication sort rows. Children are removed before their
     * parent row.
     */
    public void deleteByKlient(int klientId, boolean flagAlsGeloescht) {
        ArrayList<String> bindParameter = new ArrayList<>();
        String whereClause = "KlientId=?";
        IdArgFiller.addConcatenated(klientId, "", bindParameter);
        List<VerordnungPD> verordnungsList = DaoHolderMain.verordnungPdDao.findList(whereClause, null, bindParameter.toArray(new String[bindParameter.size()]));
        for (VerordnungPD verordnung : verordnungsList) {
            bindParameter = new ArrayList<>();
            bindParameter.add(verordnung.externalId + "");
            List<MedikamentVerordnung> medVerordnungList = queryRaw("VerordnungId=?", bindParameter.toArray(new String[bindParameter.size()]));
            for (MedikamentVerordnung medikamentVerordnung : medVerordnungList) {
                bindParameter = new ArrayList<>();
                ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), medikamentVerordnung.externalId, "", bindParameter);
                DaoHolderMain.medikamentVerordnungEinnahmeDao.deleteWhere("MedikamentVerordId=?", ((bindParameter.toArray(new String[bindParameter.size()]))));

                bindParameter = new ArrayList<>();
                ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), medikamentVerordnung.externalId, "", bindParameter);
                DaoHolderMain.mediVerordEinnahmeRessourceDao.deleteWhere("MediVerordnungId=?", ((bindParameter.toArray(new String[bindParameter.size()]))));

                bindParameter = new ArrayList<>();
                ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), medikamentVerordnung.externalId, "", bindParameter);
                DaoHolderMain.medikamentVerordnungZusatzDao.deleteWhere("MedikamentVerordnungId=?", ((bindParameter.toArray(new String[bindParameter.size()]))));
                bindParameter = new ArrayList<>();
                ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), medikamentVerordnung.externalId, "", bindParameter);
                DaoHolderMain.medikamentVerordnungVitalwertMengeDao.deleteWhere("MedikamentVerordId=?", ((bindParameter.toArray(new String[bindParameter.size()]))));

                bindParameter = new ArrayList<>();
                bindParameter.add(medikamentVerordnung.externalId + "");
                ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), FreigabeTabellenTyp.MedikamenteVerord.Id, "", bindParameter);
                // The bind order here is index first, then table type, matching the placeholders
                // in order.
                DaoHolderMain.freigabenDao.deleteWhere("TabelleIndex=? AND Tabelle=?", ((bindParameter.toArray(new String[bindParameter.size()]))));

                dao.deleteById(medikamentVerordnung.externalId);
            }
            DaoHolderMain.verordnungPdDao.deleteEntity(verordnung);
        }

        bindParameter = new ArrayList<>();
        bindParameter.add(klientId + "");
        ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), PlanungMassnahmeSort.SortTyp_Medikament, "", bindParameter);
        DaoHolderMain.planungMassnahmeSortDao.deleteWhere("KlientId=? AND SortTyp=?", ((bindParameter.toArray(new String[bindParameter.size()]))));
    }

    public void markBeobachten(MedikamentVerordnung verordnung, boolean beobachten) {
        // The current ext id becomes the predecessor, and the current time is used both as the
        // Aktion date and as the end date of the predecessor.
        verordnung.AktionVorgaengerId = verordnung.getExtId();
        verordnung.AktionHDZ = verordnung.HDZ;
        verordnung.AktionDatum = new MyDateTime(MyDateTime.getCurrentDateTime());
        verordnung.Beobachten = beobachten;
        verordnung.AktionAenderungType = MedikamentVerordnungAenderung.Beobachten.Id;
        verordnung.AktionVorgaenerBisDatum = verordnung.AktionDatum;
        saveRecord(verordnung, false);
        // A prescription that is still new has no server row to act on, so only the save is done.
        if (!verordnung.isNew()) {
            exportAktion(verordnung);
        }
    }

    public void exportAktion(MedikamentVerordnung m) {
        ExportData data = new ExportData(m);
        data.Type = SyncType.MedikamentVerordnungenAktion;

        // For this type the override above queues the data only when the ExportData has no
        // externalId yet.
        enqueueExport(data);

    }


    /**
     * Entfernt die Verordnung aus dem Cache und löscht sie lokal.
     * @param m medikamentVerordnung
     * @return Ergebnis des Löschens
     */
    public boolean deleteVerordnung(MedikamentVerordnung m) {
        Integer extId = m.getExtId();
        // The cache entry is removed before the deletion, keyed by the ext id read beforehand.
        AppContext.medicationPrescriptionModule.cache.remove(extId);
        return dao.deleteEntity(m);
    }

    @Override
    public void updateLocal(ObjectDB entity) {
        MedikamentVerordnung m = (MedikamentVerordnung) entity;
        super.updateLocal(m);
        Integer extId = m.getExtId();
        // The cache entry is removed after every update, so the next read loads the saved state.
        AppContext.medicationPrescriptionModule.cache.remove(extId);
    }

    public MedikamentVerordnungDao(AbstractGenericDao dao) {
        super(dao);
    }


    // r2-b: KlientMedikamente (result 5002): the last list getVerordnungen returned, and its entry at an index
    public ArrayList<MedikamentVerordnung> lastResult;

    /**
     * The entry at index of the last list getVerordnungen returned; null when no list was loaded
     * yet or the index lies outside it.
     */
    public MedikamentVerordnung getByResultIndex(int index) {
        // The index counts in the sorted order of the last getVerordnungen call; any later call
        // replaces the list.
        if (lastResult == null || index < 0 || index >= lastResult.size()) {
            return null;
        }
        return lastResult.get(index);
    }
}
