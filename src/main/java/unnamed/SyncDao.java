/*
 * Serves several local tables from one class: the fixed type value picks, per method, which query
 * or conversion applies, and types it does not list mostly fall back to BaseDao. Uploads run
 * collectForSync, then passThrough to translate client, article and category ids through
 * getIdMap(false) maps, then buildSyncData to wrap the records in post objects. Downloads go
 * through syncMenuePlan, syncBestellungen and syncVerteilerListen, which match incoming records to
 * local rows and save or replace them; syncBestellungen maps ids through getIdMap(true). The
 * static helpers write sync log entries, whose begin states stamp times that the matching end
 * states read, and merge care statuses and transfers into absence periods by sweeping sorted date
 * keys.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.TextUtils;
import android.util.Log;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.IVerlauf;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.KlientSchluessel;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.LeistImKomplex;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.LoggingEntry;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.NetworkType;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogLevel;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestellung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBild;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeMilliseconds;
import de.peltevia.vivendimobil.data.classes.NachrichtMail;
import de.peltevia.vivendimobil.data.classes.NachrichtVerteilerListe;
import de.peltevia.vivendimobil.data.classes.NachrichtVerteilerListeZuordnung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegestatus;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeSort;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Verlegung;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.mms.MenueArtikelExtraArt;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellungStatus;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanArtikel;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanArtikelExtra;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanBild;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanItem;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanKategorie;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoExportData;
import de.peltevia.vivendimobil.sync.classes.Data;
import de.peltevia.vivendimobil.sync.classes.MenueBestellungSet;
import de.peltevia.vivendimobil.sync.classes.MenuePlanSet;
import de.peltevia.vivendimobil.sync.classes.NachrichtPost;
import de.peltevia.vivendimobil.sync.classes.PostMenueBestellungSet;
import de.peltevia.vivendimobil.sync.classes.PostPlanungSortierung;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Most overridden methods switch on type and hand unmatched values to BaseDao; passThrough instead
 * returns its input unchanged for types it does not list.
 */
public final class SyncDao extends BaseDao {

    /**
     * Selects the table and behaviour of this instance; being final, it cannot change after
     * construction, and the methods that do not switch run against whatever table the wrapped dao
     * serves.
     */
    public final int type;

    /**
     * The wrapped dao goes to BaseDao, and the type switches below read it through the inherited
     * dao field.
     */
    public SyncDao(final AbstractGenericDao dao, final int type) {
        super(dao);
        this.type = type;
    }

    @Override
    public ObjectDB findByExtId(final Integer externalId) {
        // For type 13 the article comes back with its allergen, additive and trait lists filled;
        // type 16 fills a plan item's article and category from the DAOs holding them; type 22
        // attaches the assignment rows of a distribution list.
        switch (type) {
            case 13:
                return loadArtikelWithDetails(externalId);
            case 16: {
                final var menuePlanItem = (MenuePlanItem) dao.findById(externalId);
                // Each reference is resolved only when set, so an item without an article or
                // category keeps those fields as loaded.
                if (menuePlanItem.ArtikelRef != null) {
                    menuePlanItem.Artikel = AppServices.dateRangeTwentyFifth.loadArtikelWithDetails(menuePlanItem.ArtikelRef);
                }
                if (menuePlanItem.KategorieRef != null) {
                    menuePlanItem.Kategorie = (MenuePlanKategorie) AppServices.dateRangeTwentySeventh.dao.findById(menuePlanItem.KategorieRef);
                }
                return menuePlanItem;
            }
            case 22: {
                final var listen = (NachrichtVerteilerListe) dao.findById(externalId);
                // A missing list is returned as null without querying assignments.
                if (listen != null) {
                    final var params = new ArrayList<String>();
                    // The helper fills params with the list's externalId, the single value bound
                    // to verteiler_id=? below; loadVerteilerListen runs the same lookup for every
                    // list.
                    PathAndRequestHelpers.appendNumberAndCollect(new StringBuilder(), listen.externalId, "", params);

                    listen.Zuordnung = DaoHolderMain.nachrichtVerteilerListeZuordnungDao
                            .findList("verteiler_id=?", null, params.toArray(new String[params.size()]));
                }

                return listen;
            }
            default:
                return super.findByExtId(externalId);
        }
    }

    /**
     * Null or empty input yields a fresh empty list without a query. Ids are written into the
     * clause rather than bound: ids 3 and 7 give "_id IN (3,7)".
     */
    public ArrayList findByIds(final ArrayList ids) {
        if (ids == null || ids.isEmpty()) {
            return new ArrayList();
        } else {
            final var where = "_id IN (" + TextFormatUtils.joinIntegerList(",", ids) + ")";
            return queryRaw(where, null);
        }
    }

    /**
     * Client ids are inlined into the IN clause the same way, and an empty bind array is passed
     * because the clause has no placeholders. collectForSync for type 28 calls this with one id at
     * a time.
     */
    public ArrayList findByKlientIds(final ArrayList klientIds) {
        final var where = "KlientId IN (" + TextFormatUtils.joinIntegerList(",", klientIds) + ")";
        return queryRaw(where, new String[] {});
    }

    /**
     * Keeps the client's traits valid on the current day whose GlobalInit from
     * globalInitKlientMerkmalDao gives "1" from getInitCont2AtPos(0) and, when the init names a
     * Bereich, whose group init passes clientTraitsModule.hasReadAtLeast. Each kept trait gets
     * that init as MerkmalArt before the list is sorted with EntryComparator(6).
     */
    public MyArrayList findMerkmaleWithInit(final int klientId) {
        var referenceTime = MyDateTime.getCurrentDateTime();
        final var merkmalWithKlientmerkmalInfo = new MyArrayList();
        for (final var obj : findMerkmaleByKlient(klientId)) {
            final var klientMerkmal = (KlientMerkmal) obj;
            final var zeitraumOfMerkmal = new Zeitraum(klientMerkmal.StartDatum, klientMerkmal.EndDatum);

            // If getCurrentDateTime returns null, the date test is skipped and every trait goes on
            // to the init checks.
            if (referenceTime == null || zeitraumOfMerkmal.includesDay(referenceTime)) {
                final var globalInit = DaoHolderMain.globalInitKlientMerkmalDao.findById(klientMerkmal.MerkmalId);
                if (globalInit == null || !globalInit.getInitCont2AtPos(0).equals("1")) {
                    continue;
                } else {
                    // The group permission check applies only to inits with a Bereich; inits
                    // without one pass on the flag alone.
                    if (globalInit.Bereich != null) {
                        final var globalInitRaw = DaoHolderMain.globalInitKlientMerkmalgruppeDao
                                .findById(globalInit.Bereich);
                        if (!AppContext.clientTraitsModule.hasReadAtLeast(globalInitRaw)) {
                            continue;
                        }
                    }

                    klientMerkmal.MerkmalArt = globalInit;
                    merkmalWithKlientmerkmalInfo.add(klientMerkmal);
                }
            }
        }

        Collections.sort(merkmalWithKlientmerkmalInfo, new EntryComparator(6));
        return merkmalWithKlientmerkmalInfo;
    }

    @Override
    public Data buildSyncData(final SyncType syncType, final MyDateTime lastUpdate) {
        // Types 12, 20 and 28 build their own upload payloads. Types 12 and 28 run passThrough
        // after collecting, so ids are translated, and for 12 incomplete orders are dropped,
        // before the records are wrapped.
        switch (type) {
            case 12: {
                final var data = new Data();
                List items = collectForSync(syncType, lastUpdate);
                items = passThrough(items);

                // All orders go into one PostMenueBestellungSet, the only element of Data.Values;
                // the typed toArray needs every element passThrough returned to be a
                // MenueBestellung.
                data.Values = new ObjectDB[] { new PostMenueBestellungSet(
                        (MenueBestellung[]) ((ArrayList) items).toArray(new MenueBestellung[0])) };
                return data;
            }
            case 20: {
                final var mails = collectForSync(syncType, lastUpdate);

                // Every mail gets the same receiver list: all rows of chatBenutzerDao, sorted once
                // by their natural ordering, which requires those rows to be Comparable.
                final ArrayList empfaengerIdListe = DaoHolderMain.chatBenutzerDao.findAll();
                Collections.sort(empfaengerIdListe);

                for (final var mail : mails) {
                    ((NachrichtMail) mail).setReceiverIds(empfaengerIdListe);
                }

                return new NachrichtPost(mails);
            }
            case 28: {
                List plan = collectForSync(syncType, lastUpdate);
                plan = passThrough(plan);
                return new PostPlanungSortierung(plan);
            }
            default:
                return super.buildSyncData(syncType, lastUpdate);
        }
    }

    @Override
    public List passThrough(final List results) {
        // Only types 28, 12, 0, 1 and 10 rewrite records. Types 28, 12, 0 and 1 return a new list,
        // type 10 changes the records in place and returns the same list, and any other type gets
        // its input back unchanged.
        switch (type) {
            case 28:
                final ArrayList<ObjectDB> posten = new ArrayList<>();
                // Both maps come from getIdMap(false), the direction every upload case here uses;
                // syncBestellungen uses getIdMap(true) for incoming data.
                final var planungsMap = DaoHolderMain.planungMassnahmeDao.getIdMap(false);

                final var klientenMap = DaoHolderMain.klientDao.getIdMap(false);

                for (var j : results) {
                    final var planungSort = (PlanungMassnahmeSort) j;
                    planungSort.KlientId = ComposeAndTextHelpers.lookupSparseValue(planungSort.KlientId, klientenMap);

                    // IndexParam is translated only when positive; findMedikamentSort looks up
                    // medication sort rows with IndexParam -1, and such values, like 0, go out
                    // unchanged. For IndexParam 5 the value sent is whatever planungsMap holds for
                    // key 5.
                    if (planungSort.IndexParam > 0) {
                        planungSort.IndexParam = planungsMap.get(planungSort.IndexParam);
                    }

                    posten.add(planungSort);
                }

                return posten;
            case 12:
                final ArrayList<ObjectDB> ipostenure = new ArrayList<>();
                final var klientIds = DaoHolderMain.klientDao.getIdMap(false);
                final var artikelIds = DaoHolderKatalog.menuePlanArtikel.getIdMap(false);
                final var kategorienIds = DaoHolderKatalog.menuePlanKategorie.getIdMap(false);

                for (final var obec : results) {
                    final var bestellungSync = (MenueBestellung) obec;

                    bestellungSync.KlientId = ComposeAndTextHelpers.lookupSparseValue(bestellungSync.KlientId, klientIds);
                    bestellungSync.ArtikelId = ComposeAndTextHelpers.lookupSparseValue(bestellungSync.ArtikelId, artikelIds);
                    // LeistungId is looked up in the category map, the same map syncBestellungen
                    // uses to bring it back.
                    bestellungSync.LeistungId = ComposeAndTextHelpers.lookupSparseValue(bestellungSync.LeistungId, kategorienIds);

                    // An order is left out of the upload when any of its three translated ids is
                    // 0, for example an order whose client maps to 0.
                    if (bestellungSync.KlientId.intValue() != 0 && bestellungSync.ArtikelId.intValue() != 0
                            && bestellungSync.LeistungId.intValue() != 0) {
                        ipostenure.add(bestellungSync);
                    }
                }

                return ipostenure;
            case 0:
                final var group = new ArrayList<>();

                final var merkmalDaoMap = DaoHolderMain.klientDao.getIdMap(false);
                results.forEach((obj) -> {
                    var merkmal = (KlientMerkmal) obj;
                    // State receives ModFlag before the client id is changed, so the upload
                    // carries the local modification flag.
                    merkmal.State = merkmal.ModFlag;

                    int klientRef = merkmal.KlientId;
                    // Only positive client ids are translated; a trait with KlientId 0 or below
                    // keeps it. Both branches add the trait, so type 0 drops nothing.
                    if (klientRef > 0) {
                        merkmal.KlientId = merkmalDaoMap.get(klientRef);
                        group.add(merkmal);
                    } else {
                        group.add(merkmal);
                    }
                });

                return group;
            case 1:
                final var klientSchluessel = new ArrayList<>();

                final var schluesselMap = DaoHolderMain.klientDao.getIdMap(false);
                results.forEach((obj) -> {
                    var item = (KlientSchluessel) obj;
                    // iPflegebed holds the client id for key records; it is replaced by the mapped
                    // id, and records whose mapped id is 0 are not uploaded.
                    var klientId = schluesselMap.get(item.iPflegebed.intValue());
                    item.iPflegebed = klientId;
                    if (klientId != 0) {
                        klientSchluessel.add(item);
                    }
                });

                return klientSchluessel;
            case 10:
                // orders hold the client's local id; the server takes its own
                final var bestellungKlientIds = DaoHolderMain.klientDao.getIdMap(false);
                // No order is dropped here, even when its mapped client id is 0.
                for (final var obj : results) {
                    final var medikamentBestellung = (MedikamentBestellung) obj;
                    medikamentBestellung.KlientId = ComposeAndTextHelpers.lookupSparseValue(medikamentBestellung.KlientId, bestellungKlientIds);
                }

                return results;
        }

        return results;
    }

    @Override
    public void deleteLocal(final ObjectDB obj) {
        // For types 0, 1 and 10, a record with an ext id stays in the table as an update and one
        // without is deleted; type 0 does this in saveMerkmal, which also requires ModFlag 3.
        switch (type) {
            case 0:
                saveMerkmal((KlientMerkmal) obj);
                break;
            case 1:
                final var klientSchluessel = (KlientSchluessel) obj;
                // The ext id is recomputed from externalId through toExtIdOrNull just before it
                // decides between keeping and deleting the row.
                klientSchluessel.setExtId(toExtIdOrNull(klientSchluessel.externalId));

                if (klientSchluessel.getExtId() != null) {
                    // The key row is updated and passed to groupAndExport with true, as
                    // saveMerkmal does for traits.
                    dao.update(klientSchluessel);
                    groupAndExport(klientSchluessel, true);
                } else {
                    // Entries stored under SyncType.KlientSchluessel with this externalId are
                    // removed through leistungFilter before the row itself is deleted.
                    AppServices.leistungFilter.deleteByTypeAndKey(SyncType.KlientSchluessel, klientSchluessel.externalId);
                    dao.deleteEntity(klientSchluessel);
                }
                break;
            case 10:
                final var medikamentBestellung = (MedikamentBestellung) obj;
                medikamentBestellung.setExtId(toExtIdOrNull(medikamentBestellung.externalId));

                if (medikamentBestellung.getExtId() != null) {
                    // Medication orders with an ext id are only updated; no export call follows,
                    // unlike key rows.
                    dao.update(medikamentBestellung);
                } else {
                    dao.deleteEntity(medikamentBestellung);
                }
                break;
            default:
                super.deleteLocal(obj);
        }
    }

    /**
     * Returns false without touching the record unless ModFlag is 3. With ModFlag 3 and an ext id
     * it saves through updateLocal, passes the record to groupAndExport and returns true; without
     * an ext id it returns what deleteEntity returns. findMerkmaleByKlient leaves out rows with
     * mod_status 3.
     */
    public boolean saveMerkmal(final KlientMerkmal obj) {
        if (obj.ModFlag == 3) {
            final var merkmal = obj;
            merkmal.setExtId(toExtIdOrNull(merkmal.externalId));
            if (merkmal.getExtId() != null) {
                updateLocal(merkmal);
                groupAndExport(merkmal, true);
                return true;
            } else {
                return dao.deleteEntity(merkmal);
            }
        }

        return false;
    }

    /**
     * Removes every row of this table whose KlientId equals klientId, with the id bound through
     * the params list that addConcatenated fills.
     */
    public void deleteByKlient(final int klientId, final boolean deleteServer) {
        final var params = new ArrayList<String>();
        ComposeAndTextHelpers.addConcatenated(klientId, "", params);
        dao.deleteWhere("KlientId=?", params.toArray(new String[params.size()]));
    }

    /**
     * An empty allowed list, or one that contains 0, means no restriction and leaves the list
     * untouched. Otherwise it loads the ids of clients holding one of the allowed traits today,
     * and PredicateSwitch removes the clients whose id is not among them.
     */
    public void removeInvalidMerkmale(final List merkmalsListe, final List<Integer> erlaubteMerkmale) {
        if (erlaubteMerkmale.size() > 0 && !erlaubteMerkmale.contains(0)) {
            // cdt gives the day bounds and currentDt a default MyDateTime; the four values match
            // the placeholders in the order StartDatum equality, StartDatum upper bound, EndDatum
            // equality, EndDatum lower bound.
            final var cdt = MyDateTime.getCurrentDateTime();
            final var params = new ArrayList<String>();
            final var currentDt = new MyDateTime();
            final var merkmale = TextFormatUtils.joinIntegers(", ", erlaubteMerkmale.toArray(new Integer[erlaubteMerkmale.size()]));
            params.add(DaoHelper.formatDateTime(currentDt, true));
            params.add(DaoHelper.formatDateStart(cdt));
            params.add(DaoHelper.formatDateTime(currentDt, true));
            params.add(DaoHelper.formatDateTime(cdt, false).concat(" 00:00:00"));
            // Trait ids are written into the clause while the dates are bound. A row passes when
            // its start is unset, equals the bound default or lies at or before the start of
            // today, and its end is unset, equals the default or lies at or after today 00:00:00.
            final var where = "MerkmalId IN (" + merkmale + ") AND "
                    + "(StartDatum =? OR StartDatum IS NULL OR StartDatum<=? ) AND (EndDatum =? OR EndDatum IS NULL OR EndDatum>=?)";
            // queryIds returns the KlientId column of the matching rows, the set PredicateSwitch
            // checks each list entry against.
            final var klientenChips = dao.queryIds("KlientId", where, params.toArray(new String[params.size()]));
            merkmalsListe.removeIf(new PredicateSwitch(klientenChips, 12));
        }

    }

    /**
     * Keeps the traits from findMerkmaleByKlient whose Zeitraum passes includesDayAndFuture for
     * the current time; unlike findMerkmaleWithInit there is no init check and no sorting.
     */
    public List findActiveMerkmale(final int klientId) {
        final var klientMerkmals = findMerkmaleByKlient(klientId);
        final var retVal = new MyArrayList();

        for (final var obj : klientMerkmals) {
            final var klientMerkmal = (KlientMerkmal) obj;
            final var zeitraum = new Zeitraum(klientMerkmal.StartDatum, klientMerkmal.EndDatum);

            if (zeitraum.includesDayAndFuture(MyDateTime.getCurrentDateTime())) {
                retVal.add(klientMerkmal);
            }
        }

        return retVal;
    }

    /**
     * For client 42 the bound values are "42" and "3", so rows with mod_status 3, the flag
     * saveMerkmal acts on, are left out of every lookup built on this method.
     */
    public List findMerkmaleByKlient(final int klientId) {
        final var params = new ArrayList<String>();
        params.add("" + klientId);
        params.add("3");
        return dao.findList("KlientId=? AND NOT mod_status=?", null, params.toArray(new String[params.size()]));
    }

    /**
     * Client ids are inlined into the IN clause and the time test runs in Java: with isAbsolute,
     * includesDateTime checks the exact moment, otherwise includesDay checks the calendar day.
     * computeVerlegungen reaches this through dateRangeThirteenth.
     */
    public ArrayList filterPflegestatus(final MyDateTime dateTime, final List klientIds, final boolean isAbsolute) {
        final var where = "KlientId IN (" + TextFormatUtils.joinIntegerList(",", klientIds) + ")";
        final var retVal = new ArrayList<Pflegestatus>();
        for (final var obj : queryRaw(where, new String[0])) {
            final var pflegestatus = (Pflegestatus) obj;
            final var zeitraum = new Zeitraum(pflegestatus.AbDatum, pflegestatus.BisDatum);
            if (isAbsolute ? zeitraum.includesDateTime(dateTime) : zeitraum.includesDay(dateTime)) {
                retVal.add(pflegestatus);
            }
        }

        return retVal;
    }

    @Override
    public List getAllRecords() {
        // For type 2, inits whose InitCont2 is "0" or "1", ignoring case, are left out, and the
        // rest are sorted with a GlobalInit(2) instance acting as comparator.
        switch (type) {
            case 2:
                final var initList = new MyArrayList();
                for (var input : dao.findAll()) {
                    final var init = (GlobalInit) input;
                    if (init.InitCont2.equalsIgnoreCase("0") || init.InitCont2.equalsIgnoreCase("1")) {
                        continue;
                    }
                    initList.add(init);
                }

                Collections.sort(initList, new GlobalInit(2));
                return initList;
            default:
                return super.getAllRecords();
        }
    }

    @Override
    public Integer getCurrentId() {
        // Each listed type returns a fixed constant instead of asking BaseDao.
        switch (type) {
            case 0:
                return 45;
            case 2:
                return 12;
            case 4:
                return 9;
            case 8:
                return 33;
            case 11:
                return 55;
            case 22:
                return 20;
            default:
                return super.getCurrentId();
        }
    }

    /**
     * A null id skips the query and returns null rather than an empty list; findLatestBild
     * iterates the result, so it needs a non-null id.
     */
    public ArrayList findBilderByMedikament(final Integer medikamentId) {
        final var medIdStr = PathAndStringHelpers.concatValue(medikamentId, "");
        ArrayList retVal = null;
        if (medikamentId != null) {
            retVal = queryRaw("MedikamentId = ?", new String[] { medIdStr });
        }
        return retVal;
    }

    public MedikamentBild findLatestBild(final Integer medikamentId) {
        final var bilderListe = findBilderByMedikament(medikamentId);
        MedikamentBild medBild = null;
        for (final var obj : bilderListe) {
            final var medikamentBild = (MedikamentBild) obj;
            if (medBild == null) {
                medBild = medikamentBild;
            } else {
                // The held picture is replaced only when its AktualisiertAm is after the
                // candidate's, so the loop ends on the earliest AktualisiertAm and keeps the first
                // of equal ones. For pictures dated D2 then D1, with D1 before D2, D2 is held
                // first and then replaced by D1.
                if (!medBild.AktualisiertAm.after(medikamentBild.AktualisiertAm)) {
                    continue;
                }

                medBild = medikamentBild;
            }
        }

        return medBild;
    }

    @Override
    public MyArrayList collectForSync(final SyncType syncType, final MyDateTime lastUpdate) {
        // For type 28 the changed sort rows only mark which clients to send: each KlientId is kept
        // once as a map key, then every sort row of that client is loaded again. Changed rows for
        // clients 4, 4 and 9 lead to two queries returning all rows of 4 and of 9, in the map's
        // key order.
        switch (type) {
            case 28: {
                final var list = new MyArrayList();
                final ArrayList items = super.collectForSync(syncType, lastUpdate);
                final var itemsMap = new HashMap<Integer, ObjectDB>();
                for (final var item : items) {
                    itemsMap.put(((PlanungMassnahmeSort) item).KlientId, (ObjectDB) item);
                }
                for (final var klientId : itemsMap.keySet()) {
                    final ArrayList klientIds = new MyArrayList();
                    klientIds.add(klientId);
                    list.addAll(findByKlientIds(klientIds));
                }

                return list;
            }
            default:
                return super.collectForSync(syncType, lastUpdate);
        }
    }

    /**
     * The folder id is bound as a string built by concatIntString; type 20 and every other type
     * run the same ordner_id query.
     */
    public ArrayList findByOrdner(final int ordnerId) {
        final var param = PathAndStringHelpers2.concatIntString(ordnerId, "");
        switch (type) {
            case 20:
                return queryRaw("ordner_id=?", new String[] { param });
            default:
                return queryRaw("ordner_id=?", new String[] { param });
        }
    }

    /**
     * The client's orders for that date are read sorted by status ascending, and the first with an
     * equal ArtikelId is returned, so among several matches the lowest status wins; null when none
     * match. syncBestellungen uses this to reuse an existing local row.
     */
    public MenueBestellung findBestellung(final MyDateTime datum, final Integer artikelRef,
                                          final Integer klientRef) {
        final var params = new ArrayList<String>();
        final var where = "datum=? AND klient_id=?";
        params.add(DaoHelper.formatDateTime(datum, true));
        params.add("" + klientRef);
        final var found = dao.findList(where, "status asc", params.toArray(new String[params.size()]));

        for (final var obj : found) {
            final var item = (MenueBestellung) obj;
            if (item.ArtikelId.equals(artikelRef)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Each id field holds a list parsed by DaoHelper.parseIntList and resolved through
     * dateRangeTwentySixth.findByIds; these are the strings resolveExtraIds writes during
     * syncMenuePlan.
     */
    public MenuePlanArtikel loadArtikelWithDetails(final Integer externalId) {
        final var artikel = (MenuePlanArtikel) dao.findById(externalId);
        final var allergienIds = DaoHelper.parseIntList(artikel.AllergienIds);
        artikel.Allergien = AppServices.dateRangeTwentySixth.findByIds(allergienIds);

        final var zusatzstoffe = DaoHelper.parseIntList(artikel.ZusatzstoffeIds);
        artikel.Zusatzstoffe = AppServices.dateRangeTwentySixth.findByIds(zusatzstoffe);

        final var merkmalIds = DaoHelper.parseIntList(artikel.MerkmaleIds);
        artikel.Merkmale = AppServices.dateRangeTwentySixth.findByIds(merkmalIds);

        return artikel;
    }

    /**
     * Link rows are read in reihenfolge order and each is resolved to its Standard through
     * standardDao; links whose Standard is missing are skipped, so the result can be shorter than
     * the link list but keeps its order. komplexId must be non-null because toString is called on
     * it.
     */
    public MyArrayList findLeistungenByKomplex(final Integer komplexId) {
        final String[] params = { komplexId.toString() };
        final ArrayList komplexe = dao.findList("komplex_ref=?", "reihenfolge", params);
        final var leistungen = new MyArrayList();
        for (final var obj : komplexe) {
            final var komplex = (LeistImKomplex) obj;
            final var standard = (Standard) AppServices.standardDao.dao.findById(komplex.LeistId);
            if (standard != null) {
                leistungen.add(standard);
            }
        }

        return leistungen;
    }

    /**
     * The parameter named type shadows the field, so here type is the LayoutFeldType, not the
     * instance kind. The Param0 condition and its bound refId come first only when refId is
     * non-null; the layout type's id supplies the last bound value.
     */
    public LayoutFeld findLayoutFeld(final LayoutFeldType type, final Integer refId) {
        final var params = new ArrayList<String>();
        final var where = new StringBuilder();

        if (refId != null) {
            where.append("Param0=? AND ");
            params.add("" + refId);
        }

        params.add(PathAndStringHelpers.prependAndReset("ClientLayoutId=?", where).append(type.getId()).append("").toString());

        return (LayoutFeld) dao.findSingle(where.toString(), params.toArray(new String[params.size()]));
    }

    /**
     * The same shadowing of type applies. With no matching row the field counts as active, so a
     * layout row only switches a field off when it exists and isActive returns false.
     */
    public boolean isLayoutFeldActive(final LayoutFeldType type) {
        final var params = new ArrayList<String>();
        params.add("" + type.getId());

        final var feld = (LayoutFeld) dao.findSingle("ClientLayoutId=?", params.toArray(new String[params.size()]));
        if (feld != null) {
            return feld.isActive();
        }

        return true;
    }

    /**
     * A null array leaves both tables untouched; any non-null array, even an empty one, empties
     * the list table and the assignment table before inserting, so local data ends up matching
     * exactly what was received.
     */
    public void syncVerteilerListen(final NachrichtVerteilerListe[] verteilerListen) {
        if (verteilerListen != null) {
            saveNextId();

            // Lösche Tabellen
            dao.clearTable();
            DaoHolderMain.nachrichtVerteilerListeZuordnungDao.clearTable();

            // Statt Update -> Insert neuer Daten
            for (final var nachrichtVerteilerListe : verteilerListen) {
                // externalId takes the value of getExtId before the insert, so the row is stored
                // under the received id that loadVerteilerListen and findByExtId later bind to
                // verteiler_id.
                nachrichtVerteilerListe.externalId = nachrichtVerteilerListe.getExtId();
                insertLocal(nachrichtVerteilerListe);

                // Each received list must carry a non-null Zuordnung array; its rows go straight
                // into the cleared assignment table.
                for (final NachrichtVerteilerListeZuordnung zuordnung : nachrichtVerteilerListe.Zuordnung) {
                    DaoHolderMain.nachrichtVerteilerListeZuordnungDao.insert(zuordnung);
                }
            }
        }
    }

    /**
     * A null or empty term returns an empty list without a query. PZN is compared with LIKE on the
     * term as given, so it matches exactly unless the term holds wildcards; with
     * suchenNachBezeichnung the trade name only has to contain the term. For "123" the clauses are
     * PZN LIKE '123' and, optionally, Handelsname LIKE '%123%'.
     */
    public MyArrayList searchMedikamente(final String suchbegriff, final boolean suchenNachBezeichnung) {
        final var items = new MyArrayList();

        final var params = new ArrayList<String>();
        final var queryBuilder = new StringBuilder();
        queryBuilder.append("PZN LIKE ? ");

        if (!TextUtils.isEmpty(suchbegriff)) {
            params.add(suchbegriff);
            if (suchenNachBezeichnung) {
                queryBuilder.append(" OR Handelsname LIKE ?");
                params.add("%" + suchbegriff + "%");
            }

            items.addAll(queryRaw(queryBuilder.toString(), params.toArray(new String[params.size()])));
        }

        return items;
    }

    /**
     * The client's orders for that prescription are read newest zeit first, and only the first is
     * returned; null when there are none.
     */
    public MedikamentBestellung findLatestMedikamentBestellung(final int klientId, final int mediverordnungId) {
        final var params = new ArrayList<String>();
        params.add("" + klientId);
        params.add("" + mediverordnungId);

        final var selectStatement = "plegebed_id=? AND mediverord=?";
        final var medBestellungen = dao.findList(selectStatement, "zeit desc", params.toArray(new String[params.size()]));
        if (medBestellungen.size() > 0) {
            return (MedikamentBestellung) medBestellungen.get(0);
        }

        return null;
    }

    /**
     * Finds a client's medication sort row for one sortKey, with SortTyp bound to
     * SortTyp_Medikament and IndexParam fixed at -1.
     */
    public PlanungMassnahmeSort findMedikamentSort(final Integer klientId, final String sortKey) {
        final var params = new ArrayList<String>();
        final var where = new StringBuilder("KlientId=? AND SortTyp=? AND Zeitraum=? AND IndexParam=?");
        // sortKey: Zeitraum, optional gefolgt von ";" und Uhrzeit
        final var keyParts = sortKey.split(";");
        final var emptyTime = new MyDateTime();
        params.add("" + klientId);
        ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), PlanungMassnahmeSort.SortTyp_Medikament, "", params);
        params.add(keyParts[0]);
        params.add("-1");
        // sortKey "A;08:00" binds Zeitraum "A" and Uhrzeit "08:00"; sortKey "A" instead matches a
        // row with no Uhrzeit or one equal to the formatted default MyDateTime. Parts after a
        // second ";" are ignored.
        if (keyParts.length > 1) {
            where.append(" AND Uhrzeit=?");
            params.add(keyParts[1]);
        } else {
            where.append(" AND (Uhrzeit IS NULL OR Uhrzeit =? )");
            params.add(DaoHelper.formatDateTime(emptyTime, true));
        }

        return (PlanungMassnahmeSort) dao.findSingle(where.toString(), params.toArray(new String[params.size()]));
    }

    /**
     * Nothing happens when Plan is null. For each item the category and the article are matched to
     * local rows first, so that KategorieRef and ArtikelRef hold local ids before the item itself
     * is replaced.
     */
    public void syncMenuePlan(final MenuePlanSet planSet, final boolean saveNextId) {
        if (planSet.Plan != null) {
            if (saveNextId) {
                saveNextId();
            }

            for (final var item : planSet.Plan) {
                // The category is looked up by ext id; a match lends its local externalId to the
                // incoming category, which is saved only when equals reports a difference. Without
                // a match the category is saved as new, and KategorieRef is read from it after
                // saveRecord.
                final var tmpKategorie = (MenuePlanKategorie) AppServices.dateRangeTwentySeventh.findByExtIdString(item.Kategorie.getExtId());
                final ObjectDB kat = item.Kategorie;
                if (tmpKategorie != null) {
                    kat.externalId = tmpKategorie.externalId;
                    item.KategorieRef = tmpKategorie.externalId;

                    if (!tmpKategorie.equals(kat)) {
                        AppServices.dateRangeTwentySeventh.saveRecord(item.Kategorie, false);
                    }
                } else {

                    AppServices.dateRangeTwentySeventh.saveRecord(kat, false);
                    item.KategorieRef = item.Kategorie.externalId;
                }

                final var artikel = item.Artikel;
                // The three extra lists are turned into local id strings before the comparison
                // below, so the article's id fields hold local ids when equals runs.
                artikel.AllergienIds = resolveExtraIds(artikel.Allergien, MenueArtikelExtraArt.allergie);
                artikel.ZusatzstoffeIds = resolveExtraIds(artikel.Zusatzstoffe, MenueArtikelExtraArt.zusatzstoff);
                artikel.MerkmaleIds = resolveExtraIds(artikel.Merkmale, MenueArtikelExtraArt.merkmal);

                // Same match-or-insert rule as for the category, keyed by the article's ext id.
                final var tmpArtikel = (MenuePlanArtikel) AppServices.dateRangeTwentyFifth.findByExtIdString(artikel.getExtId());
                if (tmpArtikel != null) {
                    artikel.externalId = tmpArtikel.externalId;
                    if (!tmpArtikel.equals(artikel)) {
                        AppServices.dateRangeTwentyFifth.saveRecord(artikel, false);
                    }
                } else {

                    AppServices.dateRangeTwentyFifth.saveRecord(artikel, false);
                }

                item.ArtikelRef = item.Artikel.externalId;

                // Update Main Item
                final var existingItem = (MenuePlanItem) AppServices.dateRangeTwentyFourth.findByExtIdString(item.getExtId());
                // The stored item with the same ext id goes through
                // dateRangeTwentyFourth.deleteLocal before this DAO saves the incoming one, so
                // plan items are replaced rather than compared.
                AppServices.dateRangeTwentyFourth.deleteLocal(existingItem);
                saveRecord(item, false);
            }
        }
    }

    /**
     * Each extra is matched by ext_id together with its art, so the same ext id under the
     * allergen, additive and trait kinds stays as separate rows. Matched extras take the local
     * externalId and are saved only when different; unmatched ones are saved as new. Since a match
     * already copies its id onto the item, both matched branches add the same id. The ids are
     * joined by DaoHelper.joinIntList into the string stored on the article.
     */
    public static String resolveExtraIds(final List items, final MenueArtikelExtraArt art) {
        final var idList = new ArrayList<Integer>();

        for (var obj : items) {
            final var item = (MenuePlanArtikelExtra) obj;
            final var extraDao = AppServices.dateRangeTwentySixth;
            final var params = new ArrayList<String>();
            params.add("" + item.getExtId());
            params.add("" + art.Id);
            final var tmpItem = (MenuePlanArtikelExtra) extraDao.dao.findSingle("ext_id=? AND art=?",
                    params.toArray(new String[params.size()]));
            if (tmpItem != null) {
                item.externalId = tmpItem.externalId;

                if (!tmpItem.equals(item)) {
                    extraDao.saveRecord(item, false);
                    idList.add(item.externalId);
                } else {
                    idList.add(tmpItem.externalId);
                }
            } else {
                extraDao.saveRecord(item, false);
                idList.add(item.externalId);
            }
        }

        return DaoHelper.joinIntList(idList);
    }

    /**
     * Runs the given query and resolves each item's article and category the same way findByExtId
     * does for type 16, with one lookup per reference.
     */
    public ArrayList loadMenuePlanItems(final String where, final String orderBy, final String[] params) {
        final var items = dao.findList(where, orderBy, params);
        for (var obj : items) {
            final var plan = (MenuePlanItem) obj;
            if (plan.ArtikelRef != null) {
                plan.Artikel = AppServices.dateRangeTwentyFifth.loadArtikelWithDetails(plan.ArtikelRef);
            }
            if (plan.KategorieRef != null) {
                plan.Kategorie = (MenuePlanKategorie) AppServices.dateRangeTwentySeventh.dao.findById(plan.KategorieRef);
            }
        }

        return items;
    }

    /**
     * Returns the single picture row whose artikel_id matches.
     */
    public MenuePlanBild findBildByArtikel(final Integer artikelRef) {
        final var params = new ArrayList<String>();
        params.add("" + artikelRef);

        return (MenuePlanBild) dao.findSingle("artikel_id=?", params.toArray(new String[params.size()]));
    }

    /**
     * Each id's GlobalInit is read with this DAO and its toString text appended, separated by a
     * newline or by ", ".
     */
    public String joinInitTexts(final ArrayList<Integer> initIds, final boolean newLineDelimiter) {
        final var builder = new StringBuilder();

        // The separator is written before the lookup whenever text already exists, so a later id
        // without text still adds one: texts A, missing, C give "A, , C", while a missing first id
        // adds nothing.
        for (var initId : initIds) {
            if (builder.length() > 0) {
                if (newLineDelimiter) {
                    builder.append("\n");
                } else {
                    builder.append(", ");
                }
            }

            final var init = (GlobalInit) dao.findById(initId);
            if (init != null && !TextUtils.isEmpty(init.toString())) {
                builder.append(init.toString());
            }
        }

        return builder.toString();
    }

    /**
     * Being static, it ignores type and returns every row of apothekeDao.
     */
    public static ArrayList loadAllEntries() {
        return DaoHolderMain.apothekeDao.findAll();
    }

    /**
     * For type 12 rows are read with klient_id bound through params, the array length being the
     * value addNumberedEntry returns. Other types load the whole table and keep rows whose
     * KlientId equals klientId. syncBestellungen calls this on its own instance and treats the
     * rows as menu orders.
     */
    public List findPflegestatusByKlient(final int klientId) {
        switch (type) {
            case 12: {
                final var params = new ArrayList<String>();
                return queryRaw("klient_id=?",
                        params.toArray(new String[PathAndRequestHelpers.addNumberedEntry(klientId, "", params)]));
            }
            default: {
                final ArrayList<Pflegestatus> retValue = new ArrayList<>();
                final var loadedEntries = (ArrayList<Pflegestatus>) dao.findAll();
                for (final var status : loadedEntries) {
                    if (status.KlientId != klientId) {
                        continue;
                    }
                    retValue.add(status);
                }

                return retValue;
            }
        }
    }

    /**
     * Returns rows whose nachricht_id equals id, bound through addConcatenated.
     */
    public ArrayList findByNachricht(final int id) {
        final var params = new ArrayList<String>();
        ComposeAndTextHelpers.addConcatenated(id, "", params);
        final var where = "nachricht_id=?";
        return queryRaw(where, params.toArray(new String[0]));
    }

    /**
     * Bits 0 to 60 are tested, and each set bit i loads the GlobalInit with id i from
     * dateRangeEighteenth; ids without a row are skipped, and bits 61 to 63 are never read. A
     * bitmask of 10 sets bits 1 and 3 and yields the inits with ids 1 and 3, in that order.
     */
    public static MyArrayList decodeBitmask(final long bitmask) {
        final var retVal = new MyArrayList();

        for (var i = 0; i < 61; i++) {
            if ((1L << i & bitmask) != 0L) {
                // Init Id = Index
                final var init = (GlobalInit) AppServices.dateRangeEighteenth.dao.findById(i);
                if (init != null) {
                    retVal.add(init);
                }
            }
        }

        return retVal;
    }

    /**
     * Each list receives its assignment rows, then the lists are sorted with a
     * NachrichtVerteilerListe instance acting as comparator.
     */
    public List loadVerteilerListen() {
        final var listen = (ArrayList<NachrichtVerteilerListe>) dao.findAll();
        if (listen != null) {
            final var params = new ArrayList<String>();
            final var where = new StringBuilder("verteiler_id=?");

            for (final var verteilerListe : listen) {
                // params is cleared for each list so every query binds exactly one id to its
                // verteiler_id placeholder.
                params.clear();
                PathAndRequestHelpers.appendNumberAndCollect(new StringBuilder(), verteilerListe.externalId, "", params);

                // Load Items for linkage
                verteilerListe.Zuordnung = DaoHolderMain.nachrichtVerteilerListeZuordnungDao
                        .findList(where.toString(), null, params.toArray(new String[params.size()]));
            }

            Collections.sort(listen, new NachrichtVerteilerListe());
        }

        return listen;
    }

    /**
     * A null or empty set does nothing. All orders in a set are treated as belonging to the client
     * of the first order: that client's local orders are deleted, except those whose externalId is
     * among the export keys, and the incoming orders are then inserted or merged.
     */
    public void syncBestellungen(final MenueBestellungSet dataSet, final boolean saveNextId) {
        final var data = dataSet.Bestellungen;
        if (data != null && data.length != 0) {
            if (saveNextId) {
                saveNextId();
            }

            // These maps come from getIdMap(true), the opposite direction to passThrough's
            // getIdMap(false), and turn incoming ids into local ones.
            final var klientenMap = DaoHolderMain.klientDao.getIdMap(true);
            var klientId = 0;

            final var menueMap = DaoHolderKatalog.menuePlanArtikel.getIdMap(true);
            final var katMap = DaoHolderKatalog.menuePlanKategorie.getIdMap(true);

            final DaoExportData exportData = DaoHolderMain.exportDataDao;
            final var syncType = SyncType.Alle;
            final var exportKeys = exportData.loadExportKeys();

            // Lösche alte Bestellungen
            klientId = klientenMap.get(dataSet.Bestellungen[0].KlientId.intValue());

            // This call uses this instance's type, so for type 12 it returns the client's menu
            // order rows read by klient_id.
            final var pflegestatuse = (ArrayList<MenueBestellung>) findPflegestatusByKlient(klientId);

            for (var statusBestellung : pflegestatuse) {
                // Rows with a pending export key survive, so local changes not yet uploaded are
                // not lost when the server's set arrives.
                if (exportKeys.containsKey(statusBestellung.externalId)) {
                    continue;
                }

                dao.deleteById(statusBestellung.externalId);
            }

            // Speichere Inserts
            for (var syncItem : dataSet.Bestellungen) {
                // A null ArtikelId becomes 0, and any zero id, whether for client, article or
                // category, skips the order.
                int schonLokalaeArtikel = syncItem.ArtikelId != null ? menueMap.get(syncItem.ArtikelId.intValue()) : 0;
                int bestellungSocialEmployeeID = katMap.get(syncItem.LeistungId.intValue());

                if (klientId != 0 && schonLokalaeArtikel != 0 && bestellungSocialEmployeeID != 0) {
                    // Referenzieren Items neu
                    syncItem.KlientId = klientId;
                    syncItem.ArtikelId = schonLokalaeArtikel;
                    syncItem.LeistungId = bestellungSocialEmployeeID;

                    // Insert
                    final var exisitingItem = findBestellung(syncItem.Datum, syncItem.ArtikelId, syncItem.KlientId);
                    // An existing row for the same date, article and client lends its externalId,
                    // so the order is saved over it instead of being added again. The save happens
                    // only when that row has no pending export or when the incoming status is
                    // Abgeschlossen.
                    if (exisitingItem != null) {
                        syncItem.externalId = exisitingItem.externalId;
                        if (!exportKeys.containsKey(exisitingItem.externalId)
                                || syncItem.Status == MenueBestellungStatus.Abgeschlossen.getId().intValue()) {
                            saveRecord(syncItem, false);
                        }
                    } else {
                        saveRecord(syncItem, false);
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the SYNC_LOGGING_LEVEL setting exists and differs from NO_LOGGING.
     * Otherwise it stores one LoggingEntry describing the request, the network and a message for
     * the given state, which must be 1 to 6.
     */
    public static void writeSyncLog(final SyncResult result, final int state, final String message,
                                    final Throwable exception) {
        final var syncLogLevel = AppServices.hashFilter.getTypedValue("SYNC_LOGGING_LEVEL", StringValue.class);

        if (syncLogLevel != null && syncLogLevel.Value != SyncLogLevel.NO_LOGGING.getId()) {
            final var loggingEntry = new LoggingEntry();
            loggingEntry.ModFlag = 2;
            loggingEntry.Date = MyDateTimeMilliseconds.getCurrentDateTime();

            // POST is logged for PostDataSyncTask and ReportJob results; any other result is
            // logged as GET.
            final var type = result instanceof PostDataSyncTask || result instanceof ReportJob ? "POST" : "GET";

            // Ermittle Netzwerk
            final var connectivityManager = Global.appContext.getSystemService(ConnectivityManager.class);
            // No active network gives UNKNOWN; otherwise Wi-Fi or Wi-Fi Aware transport gives
            // WLAN, cellular gives MOBILE and anything else UNKNOWN.
            final NetworkType networkType;
            if (connectivityManager.getActiveNetwork() == null) {
                networkType = NetworkType.UNKNOWN;
            } else {
                final var capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                networkType = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ? NetworkType.WLAN
                        : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? NetworkType.MOBILE
                        : NetworkType.UNKNOWN;
            }

            loggingEntry.NetworkType = networkType.toString();
            loggingEntry.LogTrigger = result.trigger.toString();
            loggingEntry.RequestMethod = type;
            loggingEntry.RequestId = message;
            loggingEntry.RequestAction = result.status.label;
            loggingEntry.Controller = result.createMetadata().controller;

            // Definiere Nachrichtenlevel
            final var logBuilder = new StringBuilder();
            // stateIndex is even for begin states and odd for end states: states 1, 3 and 5 become
            // 0, 2 and 4, while 2, 4 and 6 become 1, 3 and 5. A state outside 1 to 6 throws before
            // anything is saved.
            final var stateIndex = state - 1;
            final String logInformation;
            switch (state) {
                case 1:
                    logInformation = "Begin sync request:";
                    break;
                case 2:
                    logInformation = "End sync request:";
                    break;
                case 3:
                    logInformation = "Begin server request:";
                    break;
                case 4:
                    logInformation = "End server request:";
                    break;
                case 5:
                    logInformation = "Begin writing in database:";
                    break;
                case 6:
                    logInformation = "End writing in database:";
                    break;
                default:
                    throw new NullPointerException();
            }

            // Begin states stamp the result's times with the entry date, and end states report the
            // milliseconds elapsed since the matching stamp.
            switch (stateIndex) {
                case 1: {
                    loggingEntry.LogLevel = SyncLogLevel.INFO.toString();
                    final var timeIndex = stateIndex;
                    // For stateIndex 1 the start is startTime, stamped at the begin of the sync; a
                    // positive getResultCode is appended as the data count.
                    final long ms = new Zeitraum(timeIndex == 1 ? result.startTime : timeIndex == 3 ? result.endTime
                            : timeIndex == 5 ? result.syncTime : null, loggingEntry.Date).getDiffMilliseconds();
                    logBuilder.append(logInformation).append(" ").append(result.createMetadata().getName()).append(".").append(loggingEntry.RequestMethod).append(" after ").append(ms).append("ms");

                    if (result.getResultCode() > 0) {
                        logBuilder.append(" and Data Count = ").append(result.getResultCode());
                    }
                    break;
                }
                case 3:
                case 5: {
                    final var timeIndex = stateIndex;
                    // stateIndex 3 measures from endTime, which the begin of the server request
                    // stamped, and 5 from syncTime, stamped when writing began; a server request
                    // ending 250 ms after it began logs "after 250ms".
                    final long ms = new Zeitraum(timeIndex == 1 ? result.startTime : timeIndex == 3 ? result.endTime
                            : timeIndex == 5 ? result.syncTime : null, loggingEntry.Date).getDiffMilliseconds();
                    logBuilder.append(logInformation).append(" ").append(result.createMetadata().getName()).append(".").append(loggingEntry.RequestMethod).append(" after ").append(ms).append("ms");

                    // The full stack trace is added only at VERBOSE level with an exception;
                    // otherwise the entry stays INFO and at most the exception message is
                    // appended.
                    if (syncLogLevel.Value == SyncLogLevel.VERBOSE.getId() && exception != null) {
                        loggingEntry.LogLevel = SyncLogLevel.VERBOSE.toString();

                        final var exceptionStackTrace = "\n" + Log.getStackTraceString(exception);
                        logBuilder.append(exceptionStackTrace);
                    } else {
                        loggingEntry.LogLevel = SyncLogLevel.INFO.toString();

                        if (exception != null) {
                            logBuilder.append(" ").append(exception.getMessage());
                        }
                    }
                    break;
                }
                case 0:
                case 2:
                case 4: {
                    loggingEntry.LogLevel = SyncLogLevel.INFO.toString();
                    final var date = loggingEntry.Date;
                    // Begin sync sets all three times, begin server request moves endTime and
                    // syncTime, and begin writing moves only syncTime, so each end state finds a
                    // start even when an earlier begin state was not logged.
                    switch (stateIndex) {
                        case 0:
                            result.startTime = date;
                            result.endTime = date;
                            result.syncTime = date;
                            break;
                        case 2:
                            result.endTime = date;
                            result.syncTime = date;
                            break;
                        case 4:
                            result.syncTime = date;
                            break;
                    }

                    loggingEntry.LogLevel = SyncLogLevel.INFO.toString();
                    logBuilder.append(logInformation).append(" ").append(result.createMetadata().getName()).append(".").append(loggingEntry.RequestMethod);
                    break;
                }
                default:
                    break;
            }

            loggingEntry.Message = logBuilder.toString();

            AppServices.syncLogWriter.saveRecord(loggingEntry, false);
        }
    }

    /**
     * For each client id, merges the care statuses and transfers valid at dateTime into periods
     * during which the client counts as absent, returned as Verlegung objects under the client id.
     * Clients without any such period get no entry, so a lookup for them returns null.
     */
    public static HashMap<Integer, List<Verlegung>> computeVerlegungen(final ArrayList<Integer> all, final boolean isAbsolute,
                                                                      final MyDateTime dateTime) {
        // Statuses and transfers are filtered by the same isAbsolute rule, exact moment or
        // calendar day, before being grouped by KlientId.
        final var status = AppServices.dateRangeThirteenth.filterPflegestatus(dateTime, all, isAbsolute);

        final var activeVerlegungen = new ArrayList<Verlegung>();
        for (final Object obj : AppServices.jkTwentyThird.getByKlientIds(all)) {
            final var verlegung = (Verlegung) obj;
            final var zeitraum = new Zeitraum(verlegung.AbDatum, verlegung.BisDatum);
            if (isAbsolute ? zeitraum.includesDateTime(dateTime) : zeitraum.includesDay(dateTime)) {
                activeVerlegungen.add(verlegung);
            }
        }

        HashMap<Integer, List<Pflegestatus>> pflegestatusKlientDictionary;
        pflegestatusKlientDictionary = new HashMap<>();
        for (final var statu : (List<Pflegestatus>) status) {
            final var pflegestatusList = pflegestatusKlientDictionary.computeIfAbsent(statu.KlientId, k -> new ArrayList<>());
            pflegestatusList.add(statu);
        }

        HashMap<Integer, List<Verlegung>> verlegungKlientDictionary;
        verlegungKlientDictionary = new HashMap<>();
        for (final var verlegung : activeVerlegungen) {
            final var verlegungList = verlegungKlientDictionary.computeIfAbsent(verlegung.KlientId, k -> new ArrayList<>());
            verlegungList.add(verlegung);
        }

        final var dictionary = new HashMap<Integer, List<Verlegung>>();
        for (final var klientId : all) {
            // getOrDefault gives an empty list to a client with no rows of a kind, so the sweep
            // runs on whatever keys exist.
            final var pflegestatuse = pflegestatusKlientDictionary.getOrDefault(klientId, new ArrayList<>());
            final var verlegungen = verlegungKlientDictionary.getOrDefault(klientId, new ArrayList<>());
            final List<Verlegung> containerVerlegungen = new ArrayList<>();
            final ArrayList<DateSortKey> rawDates = new ArrayList<>();

            for (final var pflegestatus : pflegestatuse) {
                rawDates.addAll(createDateSortKeys(pflegestatus));
            }

            for (final var verlegung : verlegungen) {
                rawDates.addAll(createDateSortKeys(verlegung));
            }

            // Sorting by the natural order of DateSortKey puts the start and end keys of both
            // kinds into one sequence for the sweep below.
            Collections.sort(rawDates);

            // Zähler offener Zeiträume je Art (Verlegung/Pflegestatus) und Status
            DateSortKey tempaa = null;
            var pinnedUrgentCount = 0;
            var pinnedNotUrgentCount = 0;
            var unpinnedUrgentCount = 0;
            var unpinnedNotUrgentCount = 0;

            for (final var rawDate : rawDates) {
                // The client counts as covered (absent) while an absent Verlegung is open. It also
                // counts as covered when no present Verlegung is open and at least one absent
                // Pflegestatus is open with no present Pflegestatus. Comparing this before and
                // after each key finds where coverage starts and stops.
                final var before = pinnedUrgentCount > 0
                        || pinnedNotUrgentCount == 0 && unpinnedUrgentCount > 0 && unpinnedNotUrgentCount == 0;

                // A key with archived set opens its record and adds one to the counter for its
                // kind and status; any other key closes one and subtracts.
                final var absolute = rawDate.archived;
                final var urgent = rawDate.urgent;
                final var pinned = rawDate.pinned;

                if (absolute) {
                    if (pinned) {
                        if (urgent) {
                            pinnedUrgentCount = pinnedUrgentCount + 1;
                        } else {
                            pinnedNotUrgentCount = pinnedNotUrgentCount + 1;
                        }

                    } else {
                        if (urgent) {
                            unpinnedUrgentCount = unpinnedUrgentCount + 1;
                        } else {
                            unpinnedNotUrgentCount = unpinnedNotUrgentCount + 1;
                        }
                    }
                } else {
                    if (pinned) {
                        if (urgent) {
                            pinnedUrgentCount = pinnedUrgentCount - 1;
                        } else {
                            pinnedNotUrgentCount = pinnedNotUrgentCount - 1;
                        }
                    } else {
                        if (urgent) {
                            unpinnedUrgentCount = unpinnedUrgentCount - 1;
                        } else {
                            unpinnedNotUrgentCount = unpinnedNotUrgentCount - 1;
                        }
                    }
                }

                final var after = pinnedUrgentCount > 0
                        || pinnedNotUrgentCount == 0 && unpinnedUrgentCount > 0 && unpinnedNotUrgentCount == 0;

                // Entering coverage remembers the key that opened it; leaving coverage creates a
                // Verlegung from that key's date to the current key's date, with rank and position
                // from the closing key. One absent Pflegestatus from 10:00 to 12:00 gives keys at
                // 10:00 and 12:01, so the period runs from 10:00 to 12:01 before the minute is
                // taken off.
                if (!before && after) {
                    tempaa = rawDate;
                }

                if (before && !after) {
                    final var id = rawDate.rank;
                    final var bisDatum = rawDate.position;
                    final var abDatum = tempaa.dateTime;
                    final var bisDatum2 = rawDate.dateTime;
                    containerVerlegungen.add(new Verlegung(id, bisDatum, abDatum, bisDatum2));
                }
            }

            // Coverage still open after the last key yields a Verlegung without an end, with rank
            // and position from the key that opened it.
            if (pinnedUrgentCount > 0 || pinnedNotUrgentCount == 0 && unpinnedUrgentCount > 0 && unpinnedNotUrgentCount == 0) {
                final var id = tempaa.rank;
                final var bisDatum = tempaa.position;
                final var abDatum = tempaa.dateTime;
                containerVerlegungen.add(new Verlegung(id, bisDatum, abDatum, null));
            }

            // Taking one minute off undoes the minute createDateSortKeys adds to each end key, so
            // the period above ends at 12:00 again.
            for (final var containerVerlegung : containerVerlegungen) {
                if (!MyDateTime.isNullOrEmpty(containerVerlegung.getBisDatum())) {
                    containerVerlegung.BisDatum = containerVerlegung.getBisDatum().addMinutes(-1);
                }
            }

            final var retValue = new ArrayList<>(containerVerlegungen);
            if (!retValue.isEmpty()) {
                dictionary.put(klientId, retValue);
            }
        }

        return dictionary;
    }

    /**
     * Builds the sweep keys for one record: a start key at AbDatum, plus an end key only when
     * BisDatum is set. A record without an end key stays open until the sweep ends. urgent is true
     * when GlobalInitDao.isPflegeInitValid rejects the status (an absence), and pinned marks a Verlegung.
     */
    public static ArrayList createDateSortKeys(final IVerlauf verlauf) {
        final var keys = new ArrayList<DateSortKey>();
        final var statusInit = (GlobalInit) AppServices.globalInitPflegestatusDao.dao.findById(verlauf.getStatus());
        final boolean urgent = !GlobalInitDao.isPflegeInitValid(statusInit);
        final boolean pinned = verlauf instanceof Verlegung;
        keys.add(new DateSortKey(verlauf.getKlientId(), verlauf.getStatus(), verlauf.getAbDatum(), true, urgent, pinned));
        if (!MyDateTime.isNullOrEmpty(verlauf.getBisDatum())) {
            // The end key sits one minute after BisDatum, so the record still counts during its
            // last minute; computeVerlegungen subtracts that minute from every finished period.
            keys.add(new DateSortKey(verlauf.getKlientId(), verlauf.getStatus(), verlauf.getBisDatum().addMinutes(1), false,
                    urgent, pinned));
        }
        return keys;
    }

    /**
     * The entry has id 0 and text "Alle"; 0 is the value removeInvalidMerkmale reads as no
     * restriction.
     */
    public static GlobalInit createAllFilter() {
        final var allFilter = new GlobalInit();
        allFilter.externalId = 0;
        allFilter.InitCont2 = "Alle";
        return allFilter;
    }
}
