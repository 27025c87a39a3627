/*
 * Serves as a data handler for several entity types over one BaseDao, with the int kind choosing
 * the branch taken in the overridden find, save, delete, sync-building, id and result callbacks.
 * Queries are built as selection strings with ? placeholders, and a String[] of values is bound in
 * the order the placeholders appear. Saving a parent entity writes it first. Its children are then
 * stamped with its externalId and saved through their own handlers, and children flagged ModFlag 3
 * are dropped from the in-memory lists before groupAndExport runs. Before upload, passThrough
 * translates klient and parent ids and drops items it cannot map, and onElementResult applies
 * server replies to VerordLeist rows.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.ReportTyp;
import de.peltevia.vivendimobil.data.classes.TerminKennzeichen;
import de.peltevia.vivendimobil.data.classes.TourBemerkung;
import de.peltevia.vivendimobil.data.classes.UserKlientFavorit;
import de.peltevia.vivendimobil.data.classes.UserSettingDashboard;
import de.peltevia.vivendimobil.data.classes.Verlegung;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.Wochenbetreuung;
import de.peltevia.vivendimobil.data.classes.WochenbetreuungDetail;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.data.classes.WunddatenDetail;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.data.classes.WundeDetail;
import de.peltevia.vivendimobil.data.classes.ZahlungsArt;
import de.peltevia.vivendimobil.data.classes.ZahlungsModalitaet;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoWochenbetreuung;
import de.peltevia.vivendimobil.datasource.main.DaoWochenbetreuungDetail;
import de.peltevia.vivendimobil.sync.classes.Data;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil.sync.classes.PostElementResultDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class TypedEntityHandler extends BaseDao {
    /**
     * Selects the branch in every switch below; kinds without a case fall through to BaseDao.
     * Branches cast elements to a fixed class (kind 9 to Verordnung, 15 to Wunddaten, 17 to
     * Wunde), so the kind must match what the wrapped dao stores or a ClassCastException follows.
     */
    public final int kind;
    public TypedEntityHandler(AbstractGenericDao dao, int kind) {
        super(dao);
        this.kind = kind;
    }

    /**
     * Deletes report rows whose Typ is the Angebot id. A positive externRefId narrows this to that
     * ExternRefId; 0 or a negative value leaves the filter as Typ=? alone, so every Angebot report
     * row is removed.
     */
    public static void deleteAngebotByRef(int externRefId) {
        StringBuilder partialFilter = new StringBuilder("Typ=?");
        ArrayList filterValues = new ArrayList<>();
        filterValues.add("" + ReportTyp.Angebot.getId());
        if (externRefId > 0) {
            partialFilter.append(" AND ExternRefId=?");
            filterValues.add("" + externRefId);
        }
        // The values array follows placeholder order: the type id first, then the reference when
        // it was added.
        DaoHolderMain.reportDao.deleteWhere(partialFilter.toString(),
                (String[]) filterValues.toArray(new String[filterValues.size()]));
    }

    /**
     * Collects the klient's prescriptions valid on termin that contain parentLeistung, then climbs
     * the Leistung hierarchy through ParentId and appends the matches for each ancestor. For
     * example, Leistung 30 with ParentId 12, whose own ParentId is 0, returns the matches for 30
     * followed by those for 12.
     */
    public static MyArrayList findVerordnungenForLeistung(MyDateTime termin, Integer klientId, Integer parentLeistung) {
        MyArrayList results = new MyArrayList();
        Leistung leistung = AppServices.LeistungRepository.findByExtId(parentLeistung);

        // Only Leistungen with IstZuordbar == 1 contribute their own matches; a non-assignable
        // Leistung still hands the search on to its parent below.
        if (leistung.IstZuordbar == 1) {
            ArrayList verordnungenFound = new MyArrayList();
            if (parentLeistung >= 0) {
                BaseDao verordnungHandler = AppServices.verordnungHandler;
                int finalKlientId = klientId;
                MyDateTime now = new MyDateTime();
                // The six placeholders are bound in the order added below: klient, deleted status,
                // the formatted current time and termin's day start for datum_ab, then the
                // formatted current time and termin's date plus a midnight suffix for datum_bis.
                String selectionFilter = "klient_ref=? AND mod_status!=? AND verordnungsart>= 0 AND (datum_ab =? OR datum_ab<=? ) AND (datum_bis =? OR datum_bis>=?)";
                ArrayList paramList = new ArrayList();
                paramList.add("" + finalKlientId);
                paramList.add("3"); // deleted
                paramList.add(DaoHelper.formatDateTime(now, true));
                paramList.add(DaoHelper.formatDateStart(termin));
                paramList.add(DaoHelper.formatDateTime(now, true));
                paramList.add(DaoHelper.formatDateTime(termin, false).concat(" 00:00:00"));
                ArrayList<Verordnung> prescriptions = verordnungHandler.queryRaw(selectionFilter,
                        (String[]) paramList.toArray(new String[paramList.size()]));
                for (Verordnung prescription : prescriptions) {
                    // A prescription qualifies only if it has a VerordLeist row for exactly
                    // parentLeistung. Its full service list is then appended, so callers see all
                    // its Leistungen and not just the matching one.
                    VerordLeist leistungFound = AppServices.verordLeistHandler.getLeistungForVerordnung(prescription.externalId, parentLeistung);
                    if (leistungFound != null) {
                        ArrayList leistungen = AppServices.verordLeistHandler.getLeistungenForVerordnung(prescription.externalId);
                        prescription.Leistungen.addAll(leistungen);
                        verordnungenFound.add(prescription);
                    }
                }
            }

            results.addAll(verordnungenFound);
        }

        // Recursion stops when ParentId is 0 or less; results from ancestors come after the
        // current level's results.
        if (leistung.ParentId > 0) {
            results.addAll(findVerordnungenForLeistung(termin, klientId, leistung.ParentId));
        }

        return results;
    }

    /**
     * Builds one line per detail row of the klient's current Wochenbetreuung that covers today,
     * formatted as a period with time. The result is an empty string when no plan is found or no
     * row covers today.
     */
    public static String getWeeklyCareSummary(Klient klient) {
        // Wochenbetreuung
        String result = "";
        Wochenbetreuung weekCare = AppServices.wochenbetreuungHandler.getWochenbetreuungForKlient(klient.externalId,
                MyDateTime.getCurrentDateTime());
        if (weekCare != null) {
            ArrayList<WochenbetreuungDetail> weeks = AppServices.wochenbetreuungDetailHandler.getWochenbetreuungDetails(weekCare.externalId);
            for (WochenbetreuungDetail week: weeks) {
                // Wochentage is a bitmask tested against the day index from getVivDayOfWeek; each
                // matching detail adds one formatted period.
                if (TextFormatUtils.isBitSet(week.Wochentage, MyDateTime.getCurrentDateTime().getVivDayOfWeek())) {
                    // The newline goes before every entry except the first, so the text has no
                    // leading or trailing separator.
                    if (!TextUtils.isEmpty(result)) {
                        result += "\n";
                    }
                    String periode = TextFormatUtils.formatPeriodWithTime(new Zeitraum(week.AbDatum, week.BisDatum), false, true);
                    result = new StringBuilder(result).append(periode).toString();
                }
            }
        }

        return result;
    }


    /**
     * Ensures that every klient the employee module marks as accessible has a favorite for this
     * user. Accessible ext ids are mapped to local klient ids through the id map, and a
     * UserKlientFavorit is saved without sync for each one not already in the user's list.
     */
    public void syncKlientFavorites(Integer app_user_id) {
        ArrayList<UserKlientFavorit> favorites = getFavoritesForUser(app_user_id);

        // SparseIntArray.get returns 0 for a key it lacks, and that 0 is then used as the klient
        // id in the comparison and the new favorite.
        SparseIntArray klientenIds = DaoHolderMain.klientDao.getIdMap(false);
        KlientAccessManager employeeModule = AppContext.employeeModule;
        // Must run before accessibleKlients is read, because this call loads that map.
        employeeModule.loadAccessibleKlients();
        ArrayList<Integer> extIds = new ArrayList<Integer>(employeeModule.accessibleKlients.keySet());

        for (Integer extId : extIds) {
            int id = klientenIds.get(extId);
            boolean skip = false;
            // Linear scan against the favorites read once at the start; favorites saved inside
            // this loop are not added to that list.
            for (UserKlientFavorit favIt : favorites) {
                if (favIt.KlientId.equals(id)) {
                    skip = true;
                    break;
                }
            }

            if (skip)
                continue;

            UserKlientFavorit fav = new UserKlientFavorit(id, app_user_id);
            saveRecord(fav, false);
        }
    }

    /**
     * Sets the Vitalwert's Kennz to the state id and saves it locally without sync. Unless
     * omitSend is true, it also records a VitalwertAktion change carrying the uuid and the new
     * Kennz. An id that finds nothing does nothing.
     */
    public void setVitalwertKennzeichen(Integer vitalwertExtId, String syncObjectUuid, TerminKennzeichen state, boolean omitSend) {
        Vitalwert current = (Vitalwert) findByExtIdString(vitalwertExtId);
        if (current != null) {
            current.Kennz = state.id;
            saveRecord(current, false);

            if (!omitSend) {
                AppServices.aktionRepository.recordChange(SyncType.VitalwertAktion, null, current.getExtId(), current.Kennz, syncObjectUuid);
            }
        }
    }

    /**
     * Deletes the WunddatenDetail entries and photos before the record itself. A photo's row in
     * the foto database is deleted only when its WundFoto entity delete returned true. The return
     * value reflects just the final delete of the Wunddaten.
     */
    public boolean deleteWunddatenWithDetails(Wunddaten wunddaten) {
        for (WunddatenDetail detail : wunddaten.Beschreibung) {
            AppServices.wunddatenDetailHandler.deleteLocal(detail);
        }
        WundFotoSyncHandler fotoHandler = AppServices.WundFotoRepository;
        for (WundFoto foto : (ArrayList<WundFoto>) fotoHandler.findByWunddatenId(wunddaten.externalId)) {
            if (fotoHandler.dao.deleteEntity(foto)) {
                DaoHolderFoto.wundFoto.deleteById(foto.WundFotoId);
            }
        }

        return dao.deleteEntity(wunddaten);
    }

    /**
     * Removes every favorite row of the user in one statement and returns deleteWhere's result.
     */
    public boolean deleteUserFavorites(int userId) {
        ArrayList filterValues = new ArrayList();
        filterValues.add(userId + "");

        String[] values = (String[]) filterValues.toArray(new String[0]);
        return dao.deleteWhere("user_Id=?", values);
    }

    /**
     * Removes data tied to the klient whose id is parentId, chosen by kind. Kind 10 clears this
     * dao's rows by klient_ref plus vitalwertArtGrenzwertDao rows by KlientId. Kind 9 deletes each
     * prescription with its VerordLeist rows and Angebot reports. Every other kind treats the rows
     * as Wunde and deletes them with their detail and Wunddaten rows.
     */
    public void deleteChildrenOfType(int parentId, boolean force) {
        AbstractGenericDao dao = this.dao;

        switch (this.kind) {
            case 10:
                ArrayList filterValues = new ArrayList();
                filterValues.add(parentId + "");
                dao.deleteWhere("klient_ref=?",
                        (String[])filterValues.toArray(new String[filterValues.size()]));
                ArrayList filterValues2 = new ArrayList<>();
                filterValues2.add(parentId + "");
                DaoHolderMain.vitalwertArtGrenzwertDao.deleteWhere("KlientId=?",
                        (String[])filterValues2.toArray(new String[filterValues2.size()]));
                return;
            case 9:
                // In kind 9, getEntitiesForKlient skips rows with mod_status 3, so prescriptions
                // already flagged deleted are left untouched.
                for (Verordnung verordnung : (ArrayList<Verordnung>) getEntitiesForKlient(parentId)) {
                    ArrayList filterValues3 = new ArrayList();
                    filterValues3.add(verordnung.externalId.toString());
                    DaoHolderMain.verordLeistungDao.deleteWhere("verordnung_id=?",
                            (String[])filterValues3.toArray(new String[filterValues3.size()]));
                    
                    // New prescriptions skip the report delete. For the others, Angebot reports
                    // with ExternRefId equal to getExtId() are removed; a non-positive ext id
                    // would widen that to all Angebot reports, as deleteAngebotByRef shows.
                    if (!verordnung.isNew()) {
                        deleteAngebotByRef(verordnung.getExtId());
                    }
                    
                    dao.deleteEntity(verordnung);
                }
                return;
            default:
                // The default branch casts to Wunde, so it expects this dao to hold Wunde rows.
                for (Wunde wunde : (ArrayList<Wunde>) getEntitiesForKlient(parentId)) {
                    ArrayList filterValues4 = new ArrayList();
                    filterValues4.add(wunde.externalId + "");
                    DaoHolderMain.wundeEinschraenkungDao.deleteWhere("wunde_ref=?",
                            (String[])filterValues4.toArray(new String[filterValues4.size()]));
                    DaoHolderMain.wundeEinflussfaktorDao.deleteWhere("wunde_ref=?", (String[])filterValues4.toArray(new String[filterValues4.size()]));
                    // The Wunde row goes before its Wunddaten. The Wunddaten are looked up through
                    // wunddatenHandler by wunde_ref, not through this dao, so this order does not
                    // hide them.
                    dao.deleteById(wunde.externalId);

                    // For each Wunddaten, its detail rows and foto info rows are deleted first,
                    // then the record by id.
                    for (Wunddaten wundDaten : (ArrayList<Wunddaten>) AppServices.wunddatenHandler.getWunddatenListForWunde(wunde.externalId)) {
                        ArrayList filterValues6 = new ArrayList();
                        filterValues6.add(wundDaten.externalId + "");
                        DaoHolderMain.wunddatenDetailDao.deleteWhere("wunddaten_ref=?",
                                (String[])filterValues6.toArray(new String[filterValues6.size()]));
                        ArrayList filterValues7 = new ArrayList();
                        filterValues7.add(wundDaten.externalId + "");

                        DaoHolderMain.wundFotoInfoDao.deleteWhere("WunddatenId=?",
                                (String[])filterValues7.toArray(new String[filterValues7.size()]));
                        DaoHolderMain.wunddatenDao.deleteById(wundDaten.externalId);
                    }
                }
        }
    }

    /**
     * Fetches the prescription by id and rebuilds its Leistungen from the VerordLeist rows whose
     * verordnung_id is that same id. Clearing first keeps the list to exactly the stored rows.
     * Returns null when no row exists.
     */
    public Verordnung loadVerordnungWithLeistungen(Integer id) {
        Verordnung result = (Verordnung) dao.findById(id);
        if (result != null) {
            result.Leistungen.clear();
            ArrayList leistungen = AppServices.verordLeistHandler.getLeistungenForVerordnung(id);
            result.Leistungen.addAll(leistungen);
        }
        return result;
    }

    /**
     * Replaces Beschreibung and WundFotos with fresh lists keyed by the record's externalId;
     * returns null when no row has that id.
     */
    public Wunddaten loadWunddatenWithDetails(Integer wunddatenId) {
        Wunddaten result = (Wunddaten) dao.findById(wunddatenId);
        if (result != null) {
            result.Beschreibung = AppServices.wunddatenDetailHandler.getWunddatenRefList(result.externalId);
            result.WundFotos = AppServices.WundFotoRepository.findByWunddatenId(result.externalId);
        }
        return result;
    }

    /**
     * Reads every row of both WundeDetail daos and keeps those whose WundeId equals this Wunde's
     * externalId, so the cost grows with the total detail count, not this Wunde's. Matches are
     * appended to the lists the object already holds.
     */
    public Wunde loadWundeWithDetails(Integer id) {
        Wunde result = (Wunde) dao.findById(id);
        if (result != null) {
            int wundeId = result.externalId;
            ArrayList einschraenkungen = new ArrayList<>();
            for (WundeDetail detail : (ArrayList<WundeDetail>) AppServices.wundeEinschraenkungHandler.dao.findAll()) {
                if (detail.WundeId.intValue() == wundeId) {
                    einschraenkungen.add(detail);
                }
            }
            result.Einschraenkungen.addAll(einschraenkungen);
            int wundeId2 = result.externalId;
            ArrayList einflussfaktoren = new ArrayList<>();
            for (WundeDetail detail : (ArrayList<WundeDetail>) AppServices.wundeEinflussfaktorHandler.dao.findAll()) {
                if (detail.WundeId.intValue() == wundeId2) {
                    einflussfaktoren.add(detail);
                }
            }
            result.Einflussfaktoren.addAll(einflussfaktoren);
        }
        return result;
    }

    /**
     * Returns this dao's rows for the klient ordered by datum, excluding kennz equal to the Del
     * id; a typ of 0 or less means any typ. Example: klientId 5 and typ 2 give "klient_ref=? AND
     * typ=? AND kennz<> ?" with values 5, 2 and the Del id.
     */
    public ArrayList queryTermine(Integer klientId, Integer typ) {
        ArrayList filterValues = new ArrayList();
        StringBuilder partialFilter = new StringBuilder("klient_ref=?");
        filterValues.add(klientId.toString());
        if (typ > 0) {
            partialFilter.append(" AND typ=?");
            filterValues.add(typ.toString());
        }

        partialFilter.append(" AND kennz<> ?");
        filterValues.add(TerminKennzeichen.Del.id + "");

        String[] values = (String[]) filterValues.toArray(new String[filterValues.size()]);

        ArrayList result = this.dao.findList(partialFilter.toString(), "datum", values);

        return result;
    }
    /**
     * All rows whose wunde_ref equals wundeId, in the order queryRaw returns them.
     */
    public ArrayList getWunddatenListForWunde(int wundeId) {
        ArrayList filterValues = new ArrayList();
        filterValues.add(wundeId + "");

        ArrayList result = queryRaw("wunde_ref=?", (String[])filterValues.toArray(new String[filterValues.size()]));
        return result;
    }
    public ArrayList<WochenbetreuungDetail> getWochenbetreuungDetails(Integer parentId) {
        ArrayList<String> filterValues = new ArrayList<String>();
        filterValues.add("" + parentId);
        // The column name comes from the DaoWochenbetreuungDetail constant, so the filter follows
        // that dao's schema.
        return queryRaw(String.format("%s=?", DaoWochenbetreuungDetail.COL_WOCHENBETREUUNG_ID),
                filterValues.toArray(new String[filterValues.size()]));
    }

    /**
     * Kind 9 excludes rows with mod_status 3; every other kind returns all rows with the
     * klient_ref.
     */
    public List getEntitiesForKlient(int klientId) {
        switch (this.kind) {
            case 9:
                ArrayList filterValues = new ArrayList();
                filterValues.add("" + klientId);
                filterValues.add("3"); // deleted
                return queryRaw("klient_ref=? AND NOT mod_status=?",
                        (String[])filterValues.toArray(new String[filterValues.size()]));
        }
        ArrayList filterList = new ArrayList();
        filterList.add(klientId + "");
        String[] filterValues2 = (String[])filterList.toArray(new String[filterList.size()]);
        return queryRaw("klient_ref=?", filterValues2);
    }

    /**
     * Keeps the klient's rows from getEntitiesForKlient whose numeric VerordnungsArt maps through
     * getByValue to the requested constant; the comparison is by identity, which is exact for enum
     * constants.
     */
    public ArrayList<Verordnung> getVerordnungenByArt(int klientId, VerordnungArt verordnungArt) {
        ArrayList<Verordnung> result = new ArrayList<Verordnung>();
        List<Verordnung> verordnungen = getEntitiesForKlient(klientId);
        for (Verordnung verordnung : (ArrayList<Verordnung>)verordnungen) {
            VerordnungArt art = VerordnungArt.getByValue(verordnung.VerordnungsArt);
            if (verordnungArt != art) {
                continue;
            }
            result.add(verordnung);
        }

        return result;
    }

    public ArrayList getByKlientIds(ArrayList klientIds) {
        StringBuilder buffer = new StringBuilder();

        buffer.append("KlientId IN (");
        // The ids are written into the SQL text by joinIntegerList instead of being bound, which
        // is why the argument array below is empty.
        buffer.append(TextFormatUtils.joinIntegerList(",", klientIds));
        buffer.append(")");

        String[] filterValues = new String[] {};
        ArrayList result = queryRaw(buffer.toString(), filterValues);

        return result;
    }

    /**
     * All UserKlientFavorit rows stored for the user id.
     */
    public ArrayList<UserKlientFavorit> getFavoritesForUser(int user_id) {
        ArrayList filterValues = new ArrayList();
        filterValues.add(user_id + "");
        ArrayList<UserKlientFavorit> result = queryRaw("user_Id=?", (String[])filterValues.toArray(new String[0]));
        return result;
    }

    /**
     * A null id returns an empty list without querying.
     */
    public ArrayList getWunddatenRefList(Integer wunddatenId) {
        if (wunddatenId == null) {
            return new MyArrayList();
        }
        String selection = "wunddaten_ref=?";
        String[] values = new String[] {wunddatenId.toString()};
        ArrayList result = queryRaw(selection, values);
        return result;
    }

    /**
     * Only the user's rows with is_favourite set to 1.
     */
    public ArrayList<UserSettingDashboard> getFavouritesByUser(int userId) {

        String selection = "user_id=? AND is_favourite=1";
        String[] values = new String[] {userId + ""};
        ArrayList<UserSettingDashboard> settings = queryRaw(selection, values);
        return settings;
    }

    /**
     * All VerordLeist rows whose verordnung_id equals the given id.
     */
    public ArrayList<VerordLeist> getLeistungenForVerordnung(int verordnungId) {

        ArrayList<String> filterValues = new ArrayList<String>();
        filterValues.add(verordnungId + "");
        ArrayList<VerordLeist> result
                = queryRaw("verordnung_id=?", filterValues.toArray(new String[filterValues.size()]));
        return result;
    }

    /**
     * Rows for the klient with no datum_bis value.
     */
    public ArrayList<Verordnung> getOpenVerordnungen(int klientId) {

        ArrayList filterValues = new ArrayList();
        filterValues.add(klientId + "");

        String filter = "klient_ref=? AND datum_bis IS NULL ";
        String[] values = (String[])filterValues.toArray(new String[filterValues.size()]);
        return queryRaw(filter, values);
    }

    /**
     * Keeps active modalities only: entries with Deaktiviert == 1 are skipped first, then the two
     * DTA payment kinds.
     */
    public List<ZahlungsModalitaet> getPaymentModalities() {
        List<ZahlungsModalitaet> result = new MyArrayList();

        ArrayList<ZahlungsModalitaet> items = dao.findAll();
        for (ZahlungsModalitaet item : items) {
            if (item.Deaktiviert == 1) {
                continue;
            }
            // ignore EinzugDTA and AbbuchungDTA
            ZahlungsArt type = item.Zahlart;
            if (type == ZahlungsArt.EinzugDTA || type == ZahlungsArt.AbbuchungDTA) {
                continue;
            }

            result.add(item);
        }

        return result;
    }

    /**
     * Unlike the query in findVerordnungenForLeistung, this one requires verordnungsart >= 1.
     * Validity for the period is decided in memory by PrescriptionRules.isValidForPeriod after the
     * query.
     */
    public ArrayList<Verordnung> getVerordnungenInZeitraum(int klientId, Zeitraum period) {
        String filterString = "klient_ref=? AND verordnungsart>=? AND NOT mod_status=?";
        ArrayList filterValues = new ArrayList();
        filterValues.add("" + klientId);
        filterValues.add("1");
        filterValues.add("3"); // deleted

        ArrayList<Verordnung> result = new ArrayList<Verordnung>();

        ArrayList<Verordnung> all = queryRaw(filterString, (String[])filterValues.toArray(new String[filterValues.size()]));
        for (Verordnung verordnung : all) {
            if (PrescriptionRules.isValidForPeriod(verordnung, period)) {
                result.add(verordnung);
            }
        }

        return result;
    }

    /**
     * Finds the klient's Wochenbetreuung valid on date and returns its first detail whose
     * Wochentage bitmask includes that date's day index. Returns null when there is no plan or no
     * detail covers the day.
     */
    public WochenbetreuungDetail getWochenbetreuungDetailForDay(Integer klientId, MyDateTime date) {
        Wochenbetreuung weeklyCare = AppServices.wochenbetreuungHandler.getWochenbetreuungForKlient(klientId, date);
        WochenbetreuungDetail result = null;
        if (weeklyCare != null) {
            ArrayList<WochenbetreuungDetail> details = getWochenbetreuungDetails(weeklyCare.externalId);
            for(WochenbetreuungDetail detail : details) {
                if (TextFormatUtils.isBitSet(detail.Wochentage, date.getVivDayOfWeek())) {
                    result = detail;
                    break;
                }
            }
        }

        return result;
    }
    /**
     * Uses the same start and end bounds as the prescription query in findVerordnungenForLeistung:
     * the plan's start equals the formatted current time or lies on or before termin's day start,
     * and its end equals the formatted current time or lies on or after termin's date at midnight.
     * findUnique returns a single match.
     */
    public Wochenbetreuung getWochenbetreuungForKlient(Integer klientId, MyDateTime termin) {
        MyDateTime now = new MyDateTime();
        ArrayList filterValues = new ArrayList();
        StringBuilder selection = new StringBuilder();
        selection.append(DaoWochenbetreuung.COL_KLIENT_ID);
        selection.append("=? AND (");
        selection.append(DaoWochenbetreuung.COL_ABDATUM);
        selection.append(" =? OR ");
        selection.append(DaoWochenbetreuung.COL_ABDATUM);
        selection.append("<=? ) AND (");
        selection.append(DaoWochenbetreuung.COL_BISDATUM);
        selection.append(" =? OR ");
        selection.append(DaoWochenbetreuung.COL_BISDATUM);
        selection.append(">=?)");
        filterValues.add("" + klientId);
        filterValues.add(DaoHelper.formatDateTime(now, true));
        filterValues.add(DaoHelper.formatDateStart(termin));
        filterValues.add(DaoHelper.formatDateTime(now, true));
        filterValues.add(DaoHelper.formatDateTime(termin, false).concat(" 00:00:00"));

        String[] filter = (String[]) filterValues.toArray(new String[filterValues.size()]);
        Wochenbetreuung result = (Wochenbetreuung) dao.findUnique(selection.toString(), filter);
        return result;
    }

    /**
     * The setting row for one user and button pair, or whatever findSingle yields when none
     * matches.
     */
    public UserSettingDashboard getDashboardSetting(int user_id, int button_id) {
        ArrayList filterValues = new ArrayList();
        filterValues.add("" + user_id);
        filterValues.add("" + button_id);

        UserSettingDashboard setting = (UserSettingDashboard) dao.findSingle("user_id=? AND button_id=?",
                (String[])filterValues.toArray(new String[filterValues.size()]));
        return setting;
    }

    /**
     * Sorts the list in place by Wunddaten's natural ordering and takes the first element; null
     * when the Wunde has no records.
     */
    public Wunddaten getFirstWunddaten(int wundeId) {
        ArrayList entries = getWunddatenListForWunde(wundeId);
        Wunddaten result = null;
        if (entries.size() > 0) {
            Collections.sort(entries);
            result = (Wunddaten) entries.get(0);
        }
        return result;
    }

    /**
     * Only kind 9 reacts to server results. For a Verordnung, each detail reporting a
     * VerordnungLeistung is matched to its local VerordLeist row by ExternalId.
     */
    @Override
    public void onElementResult(PostElementResult result, ObjectDB element) {
        switch (this.kind) {
            case 9:
                Verordnung prescription = (Verordnung)element;
                if (prescription == null) {
                    return;
                }
                if (result.Details == null || result.Details.isEmpty()) {
                    return;
                }
                // Details whose State is not 1, or whose type is not VerordnungLeistung, are
                // skipped.
                for (PostElementResultDetail detail : result.Details) {
                    if (detail.State != 1 || detail.Type != PostElementResultDetail.VerordnungLeistung)
                        continue;

                    AbstractGenericDao syncDao = DaoHolderMain.verordLeistungDao;
                    VerordLeist logItem = (VerordLeist) syncDao.findById(detail.ExternalId);
                    if (logItem != null) {
                        // A local row already flagged ModFlag 3 is deleted now that the server has
                        // answered; any other row is passed to setIds with the local ExternalId
                        // and the ServerId.
                        if (logItem.ModFlag == 3) {
                            syncDao.deleteEntity(logItem);
                        } else {
                            syncDao.setIds(detail.ExternalId, detail.ServerId);
                        }
                    }
                }
                return;
        }
        return;
    }

    /**
     * The first VerordLeist for the prescription and Leistung pair, or null when none exists.
     */
    public VerordLeist getLeistungForVerordnung(int verordnungId, int leistungId) {
        ArrayList filterValues = new ArrayList();
        filterValues.add("" + verordnungId);
        filterValues.add("" + leistungId);

        ArrayList result = queryRaw("verordnung_id=? AND leistung_id=?",
                (String[])filterValues.toArray(new String[filterValues.size()]));
        if (result.size() > 0 ) {
            return (VerordLeist)result.get(0);
        } else {
            return null;
        }
    }

    /**
     * Replaces the stored TourBemerkung rows of a period: deletes rows dated between the period's
     * start and end whose tour_ref is in tourIds, then saves the given remarks.
     */
    public void replaceTourBemerkungen(TourBemerkung[] bemerkungen, Integer[] tourIds, Zeitraum period) {
        AbstractGenericDao syncDao = DaoHolderMain.tourBemerkungDao;
        ArrayList filterValues = new ArrayList();
        StringBuilder partialFilter = new StringBuilder();
        partialFilter.append("( ");
        partialFilter.append("datum");
        partialFilter.append(" BETWEEN ? AND ? ) ");
        filterValues.add(DaoHelper.formatDateStart(period.AbDatum));
        filterValues.add(DaoHelper.formatDateEnd(period.BisDatum));
        if (tourIds.length >= 0) {
            partialFilter.append(" AND ");
            partialFilter.append("tour_ref");
            partialFilter.append(" IN (");
            // Tour ids are inlined into the SQL text by joinIntegers, so filterValues holds only
            // the two dates that fill the BETWEEN placeholders.
            partialFilter.append(TextFormatUtils.joinIntegers(", ", tourIds));
            partialFilter.append(")");
        }

        // The delete runs on the raw database with the dao's table name, so it bypasses
        // deleteWhere; the filter and the value array must keep the same order.
        syncDao.getDatabase().delete(syncDao.tableName, partialFilter.toString(),
                (String[])filterValues.toArray(new String[filterValues.size()]));

        // Each new remark is saved through this handler's saveRecord without sync.
        for (TourBemerkung bemerkung : bemerkungen) {
            saveRecord(bemerkung, false);
        }
    }

    /**
     * Deletes all the user's dashboard rows, then saves each given setting without sync; settings
     * absent from the list are gone afterwards.
     */
    public void replaceDashboardSettings(Integer user_id, List<UserSettingDashboard> settings) {

        int userId = user_id;
        ArrayList filterValues = new ArrayList();
        filterValues.add(userId + "");
        dao.deleteWhere("user_id=?",
                (String[])filterValues.toArray(new String[filterValues.size()]));
        for (UserSettingDashboard dash : settings) {
            saveRecord(dash, false);
        }
    }
    /**
     * Kind 15 deletes a Wunddaten together with its details and photos; every other kind uses the
     * BaseDao delete.
     */
    @Override
    public void deleteLocal(ObjectDB element) {
        switch (this.kind) {
            case 15:
                deleteWunddatenWithDetails((Wunddaten)element);
                return;
        }
        super.deleteLocal(element);
    }

    /**
     * Rebuilds the user's favorites: deletes the old ones, saves the given ones that pass the
     * contact check, then adds favorites for any accessible klients still missing.
     */
    public void replaceFavorites(Integer app_user_id, List<UserKlientFavorit> favorites) {
        deleteUserFavorites(app_user_id);
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (UserKlientFavorit fav : favorites) {
            ids.add(fav.KlientId);
        }

        // The contact check applies only when contactFilter holds at least one row; with none,
        // every incoming favorite is saved.
        long localCount = AppServices.contactFilter.dao.findAll().size();
        boolean hasContacts = localCount > 0;
        // only add favorites for available klients
        ListIterator<UserKlientFavorit> it = favorites.listIterator();
        while(it.hasNext()) {
            UserKlientFavorit fav = it.next();
            // Removal goes through the iterator, so the caller's list is changed in place and ends
            // up holding only the favorites saved here.
            if (hasContacts && AppServices.contactFilter.findByExtId(fav.KlientId) == null) {
                it.remove();
            } else {
                saveRecord(fav, false);
            }
        }

        // add missing favorites
        syncKlientFavorites(app_user_id);
    }

    /**
     * Saves a Wunddaten with its details and photos. clearStaleId decides between insert and
     * update. A record flagged deleted is not updated, because it is removed below together with
     * its children.
     */
    public void saveWunddaten(Wunddaten item, boolean performSync) {
        if (clearStaleId(item)) {
            insertLocal(item);
        } else {
            if (item.ModFlag != 3) { // deleted
                updateLocal(item);
            }
        }

        if (item.ModFlag == 3) { // deleted
            deleteWunddatenWithDetails(item);
        } else {
            ArrayList<WunddatenDetail> delDetails = new ArrayList<WunddatenDetail>();
            ArrayList<WundFoto> delPhotos = new ArrayList<WundFoto>();

            // Children are saved through their own handlers after the parent write, each stamped
            // with the parent's externalId. Children flagged deleted are saved too, so their
            // handlers process the flag, and are then dropped from the in-memory lists.
            for (WunddatenDetail detail : item.Beschreibung) {
                detail.WunddatenId = item.externalId;
                AppServices.wunddatenDetailHandler.saveRecord(detail, false);

                if (detail.ModFlag == 3) { // deleted
                    delDetails.add(detail);
                }
            }

            for (WundFoto photo : item.WundFotos) {
                photo.WunddatenId = item.externalId;
                AppServices.WundFotoRepository.saveRecord(photo, false);
                if (photo.ModFlag == 3) { // deleted
                    delPhotos.add(photo);
                }
            }

            item.Beschreibung.removeAll(delDetails);
            item.WundFotos.removeAll(delPhotos);
        }
        // groupAndExport runs on every path, deletion included.
        groupAndExport(item, performSync);
    }

    /**
     * Kinds 9, 15 and 17 return the entity with its child lists loaded, and kind 12 appends the
     * Wochenbetreuung's detail rows to Details; other kinds use the BaseDao lookup.
     */
    @Override
    public ObjectDB findByExtId(Integer id) {
        switch (this.kind) {
            case 9:
                return loadVerordnungWithLeistungen(id);
            case 12:
                ObjectDB obj = dao.findById(id);
                if (obj != null) {
                    Wochenbetreuung wb = (Wochenbetreuung) obj;
                    ArrayList<WochenbetreuungDetail> wbdList = AppServices.wochenbetreuungDetailHandler.getWochenbetreuungDetails(wb.externalId);

                    wb.Details.addAll(wbdList);
                }
                return obj;
            case 17:
                return loadWundeWithDetails(id);
            case 15:
                return loadWunddatenWithDetails(id);
        }
        return super.findByExtId(id);
    }

    /**
     * Saves a Wunde with its Einflussfaktoren and Einschraenkungen. A deleted Wunde has its detail
     * rows deleted through their handlers and is then deleted itself. Otherwise each detail is
     * stamped with the Wunde's id and its fixed GruppeId, saved, and dropped from the list if it
     * is flagged deleted.
     */
    public void saveWunde(Wunde item, boolean performSync) {
        if (clearStaleId(item)) {
            insertLocal(item);
        } else {
            if (item.ModFlag != 3) { // deleted
                updateLocal(item);
            }
        }

        if (item.ModFlag == 3) { // deleted

            for (WundeDetail detail : item.Einflussfaktoren) {
                AppServices.wundeEinflussfaktorHandler.deleteLocal(detail);
            }
            for (WundeDetail detail : item.Einschraenkungen) {
                AppServices.wundeEinschraenkungHandler.deleteLocal(detail);
            }

            // Unless this handler's kind is 15, deleteLocal falls through to the BaseDao version.
            deleteLocal(item);
        } else {
            ArrayList<WundeDetail> deleted = new ArrayList<WundeDetail>();
            for (WundeDetail f : item.Einflussfaktoren) {
                f.WundeId = item.externalId;
                f.GruppeId = 206; // group of Einflussfaktoren
                AppServices.wundeEinflussfaktorHandler.saveRecord(f, false);
                if (f.ModFlag == 3) {
                    deleted.add(f);
                }
            }

            item.Einflussfaktoren.removeAll(deleted);

            deleted = new ArrayList<WundeDetail>();
            for (WundeDetail e : item.Einschraenkungen) {
                e.WundeId = item.externalId;
                e.GruppeId = 205; // group of Einschraenkungen
                AppServices.wundeEinschraenkungHandler.saveRecord(e, false);
                if (e.ModFlag == 3) {
                    deleted.add(e);
                }
            }

            item.Einschraenkungen.removeAll(deleted);
        }

        groupAndExport(item, performSync);
    }

    /**
     * Kind 15 prepares Wunddaten for upload: it collects the changed records, remaps their WundeId
     * through passThrough, and, when wound pictures are enabled, reduces each record's photos to
     * encoded new ones. Other kinds use the BaseDao behaviour.
     */
    @Override
    public Data buildSyncData(SyncType type, MyDateTime lastSync) {

        switch (this.kind) {
            case 15:
                Data result = new Data();

                List<Wunddaten> items = collectForSync(type, lastSync);
                items = passThrough(items);
                // Photo filtering happens only when the woundPicturesModule flag is set; otherwise
                // each record keeps its WundFotos as collected.
                if (AppContext.woundPicturesModule.isFlagSet()) {
                    for (Wunddaten d : items) {
                        // encode new photos
                        ArrayList<WundFoto> photos = new ArrayList<WundFoto>();
                        for (WundFoto photo : d.WundFotos) {
                            // Only photos that have a WundFotoId and are still new are encoded and
                            // sent; every other photo is left out of the outgoing record.
                            if (photo.WundFotoId != null) {
                                if (photo.isNew()) {
                                    WundFotoSyncHandler.encodePicture(photo);
                                    photos.add(photo);
                                }
                            }
                        }
                        d.WundFotos = photos;
                    }
                }
                result.Values = items.toArray(new ObjectDB[0]);

                return result;
        }
        return super.buildSyncData(type, lastSync);
    }

    /**
     * Returns a fixed value for kinds 0, 3, 9, 10 and 17; every other kind uses BaseDao's value.
     */
    @Override
    public Integer getCurrentId() {
        switch (this.kind) {
            case 9:
                return 31;
            case 17:
                return 44;
            case 10:
                return 43;
            case 3:
                return 17;
            case 0:
                return 57;
        }
        return super.getCurrentId();
    }

    /**
     * Kind 9 saves a prescription with its VerordLeist rows, kind 8 saves a single VerordLeist,
     * and kinds 15 and 17 delegate to saveWunddaten and saveWunde. Each path ends in
     * groupAndExport; other kinds use the BaseDao save.
     */
    @Override
    public void saveRecord(ObjectDB item, boolean performSync) {
        switch (this.kind) {
            case 9:
                Verordnung verordnung = (Verordnung) item;

                if (clearStaleId(verordnung)) {
                    insertLocal(verordnung);
                } else {
                    if (verordnung.ModFlag != 3) { // deleted
                        updateLocal(verordnung);
                    }
                }

                if (verordnung.ModFlag == 3) { // deleted
                    // The ext id is normalized by toExtIdOrNull. If one remains, the row is kept
                    // and updated with its deleted flag; if it becomes null, the prescription and
                    // its VerordLeist rows are removed locally at once.
                    verordnung.setExtId(toExtIdOrNull(verordnung.externalId));
                    if (verordnung.getExtId() != null) {
                        updateLocal(verordnung);
                    } else {
                        for (VerordLeist leistung : verordnung.Leistungen) {
                            AppServices.verordLeistHandler.deleteLocal(leistung);
                        }
                        deleteLocal(verordnung);
                    }
                } else {
                    ArrayList<VerordLeist> deleteLeistungen = new ArrayList<VerordLeist>();
                    // Each VerordLeist is pointed at the prescription's externalId and saved
                    // through its handler; those flagged deleted are then dropped from the list.
                    for (VerordLeist leistung : verordnung.Leistungen) {
                        leistung.VerordnungId = verordnung.externalId;
                        AppServices.verordLeistHandler.saveRecord(leistung, false);
                        if (leistung.ModFlag == 3) { // deleted
                            deleteLeistungen.add(leistung);
                        }
                    }

                    verordnung.Leistungen.removeAll(deleteLeistungen);
                }

                groupAndExport(verordnung, performSync);
                return;
            case 8:
                VerordLeist verordLeist = (VerordLeist) item;

                if (clearStaleId(verordLeist)) {
                    insertLocal(verordLeist);
                } else {
                    if (verordLeist.ModFlag != 3) { // deleted
                        updateLocal(verordLeist);
                    }
                }

                if (verordLeist.ModFlag == 3) { // deleted
                    verordLeist.setExtId(toExtIdOrNull(verordLeist.externalId));
                    // After normalization this branch tests isNew(), whereas kind 9 tests
                    // getExtId() for null: a non-new row is kept with its deleted flag, and a new
                    // one is deleted locally.
                    if (!verordLeist.isNew()) {
                        updateLocal(verordLeist);
                    } else {
                        deleteLocal(verordLeist);
                    }
                }

                groupAndExport(verordLeist, performSync);
                return;
            case 17:
                saveWunde((Wunde) item, performSync);
                return;
            case 15:
                saveWunddaten((Wunddaten) item, performSync);
                return;
        }
        super.saveRecord(item, performSync);
    }

    /**
     * Prepares outgoing items by translating ids and dropping those that cannot be mapped; kinds
     * without a case are returned unchanged.
     */
    @Override
    public List passThrough(List items) {
        SparseIntArray syncedKlients;
        switch (this.kind) {
            case 10:
                ArrayList<Vitalwert> result2 = new ArrayList<Vitalwert>();
                syncedKlients = DaoHolderMain.klientDao.getIdMap(false);
                for (Vitalwert item : (List<Vitalwert>) items) {
                    // KlientId is replaced through the klient id map; an absent key yields 0 and
                    // the item is left out.
                    int klientId = syncedKlients.get(item.KlientId);
                    item.KlientId = klientId;
                    if (klientId != 0) {
                        result2.add(item);
                    }
                }
                return result2;
            case 9:
                ArrayList<Verordnung> result3 = new ArrayList<Verordnung>();
                SparseIntArray klientenIds = DaoHolderMain.klientDao.getIdMap(false);
                for (Verordnung item : (List<Verordnung>) items) {
                    // remap arzt
                    if (item.ArztId != null) {
                        // A negative ArztId names a Kontakt by its negated id, so -12 looks up
                        // Kontakt 12. The field becomes that contact's PersonId, or null if none
                        // is found; non-negative ids are kept.
                        if (item.ArztId < 0) {
                            Person arzt = (Kontakt) DaoHolderMain.kontaktDao.findById((item.ArztId * -1));
                            item.ArztId = null;
                            if (arzt != null) {
                                item.ArztId = arzt.PersonId;
                            }
                        }
                    }

                    // Items whose klient is not in the map get KlientId 0 and are not sent.
                    item.KlientId = klientenIds.get(item.KlientId);
                    if (item.KlientId != 0) {
                        result3.add(item);
                    }
                }

                return result3;
            case 15:
                ArrayList<Wunddaten> wunddatenen = new ArrayList<Wunddaten>();
                for (Wunddaten item : (List<Wunddaten>) items) {

                    // The parent Wunde is loaded through wundeHandler, and its getExtId() replaces
                    // WundeId. Items whose parent is missing are dropped silently. Those whose
                    // parent ext id is null or 0 are dropped as well and reported through
                    // recordException.
                    Wunde parent = AppServices.wundeHandler.loadWundeWithDetails(item.WundeId);
                    if (parent != null) {
                        // remap ids
                        Integer wundeGenerated = parent.getExtId();
                        item.WundeId = wundeGenerated;
                        if (wundeGenerated != null && wundeGenerated != 0) {
                            wunddatenen.add(item);
                            continue;
                        }

                        AppHelpers.recordException(new Exception());
                    }
                }

                return wunddatenen;
            case 17:
                ArrayList<Wunde> result = new ArrayList<Wunde>();

                SparseIntArray klientIds = DaoHolderMain.klientDao.getIdMap(false);
                for (Wunde item : (List<Wunde>) items) {
                    // Same klient id translation as kind 10: unmapped klients give 0 and the Wunde
                    // is skipped.
                    int klientId = klientIds.get(item.KlientId);
                    item.KlientId = klientId;
                    if (klientId != 0) {
                        result.add(item);
                    }
                }

                return result;
            case 7:

                List<Verlegung> result7 = new ArrayList<Verlegung>();
                syncedKlients = DaoHolderMain.klientDao.getIdMap(false);
                for (Verlegung item : (List<Verlegung>) items) {
                    // Same klient id translation for Verlegung items; those mapping to 0 are left
                    // out.
                    int klientId = syncedKlients.get(item.KlientId);
                    item.KlientId = klientId;
                    if (klientId != 0) {
                        result7.add(item);
                    }
                }
                return result7;
        }
        return items;
    }

    /**
     * The wound's most recent wound-data record (latest datum) with its details and photos; null
     * when the wound has none.
     */
    public Wunddaten findLatestWunddaten(Integer wundeId) {
        // The query orders rows by datum descending, so the first entry is the latest. Only its
        // externalId is used, and loadWunddatenWithDetails fetches it again by id and attaches
        // Beschreibung and WundFotos.
        ArrayList entries = dao.findList("wunde_ref=?", "datum DESC", new String[] { String.valueOf(wundeId) });
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        return loadWunddatenWithDetails(((Wunddaten) entries.get(0)).externalId);
    }
}
