/*
 * Decides which clients, visits, standards and items the current employee may see or change. Four
 * lazily built caches back these checks: the client maps, the delegation index, the highest
 * qualification rank and the favorite client IDs. Each cache has a dirty flag that resetState sets
 * and its loader clears. Visit checks combine two routes: a delegation route, or standard rights
 * together with qualification. Favorites live in an in-memory set that is mirrored to the favorite
 * repository. The three collection fields are dereferenced without null checks, so they must be
 * assigned before the loaders run.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.BenutzerRechtDelegation;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DiscoveredFeature;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.RechteAusnahme;
import de.peltevia.vivendimobil.data.classes.RechteAusnahmeDetail;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.UserKlientFavorit;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class KlientAccessManager extends ObjectPermissionChecker {

    // ── State fields ──
    public int maxQualifikationRang;
    /**
     * Filled by resetState. canSeeEinsatz and showHandzeichen fill it again on demand while it is
     * null.
     */
    public Integer currentMitarbeiterId;
    /**
     * Refreshed only inside getMaxQualifikationRang, which is why each reader calls that method
     * first.
     */
    public boolean checkQualifikation;
    /**
     * Set by resetState and refreshKlient. Cleared at the end of loadAccessibleKlients.
     */
    public boolean klientenDirty;
    /**
     * While true, the next checkDelegation call rebuilds both delegation maps from all
     * RechteAusnahme records.
     */
    public boolean delegationsDirty;
    /**
     * While true, the next getMaxQualifikationRang call recomputes the rank and
     * checkQualifikation.
     */
    public boolean qualifikationDirty;
    /**
     * Stays true when no user is logged in, so loadFavorites tries again on its next call.
     */
    public boolean favoritesDirty;
    /**
     * Read from the MarkNewItems user setting in resetState, with true as the default.
     */
    public boolean markNewItems;
    /**
     * Clients the employee may list, keyed by externalId. After loadAccessibleKlients,
     * accessibleKlients is always a subset of this map.
     */
    public HashMap<Integer, Klient> klientsById;
    public HashMap<Integer, Klient> accessibleKlients;
    public HashSet<Integer> favoriteKlientIds;
    public HashMap<Integer, List<BenutzerRechtDelegation>> delegationsByKategorie;
    /**
     * Delegations that name standards, filed once under each StandardId they list. Lookups in
     * checkDelegation go through this map.
     */
    public HashMap<Integer, List<BenutzerRechtDelegation>> delegationsByStandard;

    // ── Constructors ──
    public KlientAccessManager(Integer userId, BenutzerRecht.ActionEnum action) {
        super(userId, action);
    }

    /**
     * Marks every cache dirty so that its next read reloads it, and rereads the employee ID and
     * the MarkNewItems setting. checkQualifikation keeps its old value until
     * getMaxQualifikationRang runs.
     */
    public final void resetState() {
        this.qualifikationDirty = true;
        this.klientenDirty = true;
        this.delegationsDirty = true;
        this.favoritesDirty = true;
        this.maxQualifikationRang = 0;
        this.currentMitarbeiterId = AppServices.hashFilter.getMitarbeiterId();
        this.markNewItems = AppServices.UserSettingsWriter.getBoolSetting(UserSetting.UserSettingType.MarkNewItems, true);
    }

    /**
     * A visit is viewable when the delegation route allows it, or when the standard rights allow
     * it and the qualification holds. Both routes pass forWrite as true, so a right that grants
     * only Read does not qualify here.
     */
    public static boolean canViewEinsatz(Einsatz einsatz) {
        KlientAccessManager klientAccessManager = AppContext.employeeModule;
        return klientAccessManager.checkEinsatzDelegation(einsatz, true) || (checkAllChildrenRights(einsatz, true) && klientAccessManager.checkQualifikationForEinsatz(einsatz));
    }

    /**
     * The item's standard must grant Write, and the employee's rank must reach the standard's
     * QualifikationRang.
     */
    public static boolean canEditItem(EinsatzItem item) {
        KlientAccessManager klientAccessManager = AppContext.employeeModule;
        return checkItemRights(item, true) && klientAccessManager.checkQualifikationForItem(item);
    }

    /**
     * Returns false at the first config whose Str1 is non-empty and which maps to a dashboard
     * button other than None. An empty table gives true.
     */
    public static boolean hasNoPendingDeviceConfig() {
        Iterator<DeviceConfig> it = ((ArrayList<DeviceConfig>) AppServices.katalogFilter.dao.findAll()).iterator();
        while (it.hasNext()) {
            DeviceConfig next = it.next();
            if (!TextUtils.isEmpty(next.Str1) && DashboardButtonType.fromConfig(next) != DashboardButtonType.None) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends the feature Id to the DiscoveredFeatures list setting. Returns true only when the Id
     * was new and has been saved. It returns false when no user is logged in or the Id is already
     * present.
     */
    public static boolean markFeatureDiscovered(DiscoveredFeature feature) {
        Benutzer benutzer = AppServices.hashFilter.getCurrentBenutzer();
        if (benutzer != null) {
            MyArrayList myArrayList = new MyArrayList<>();
            UserSettingDao userSettingDao = AppServices.UserSettingsWriter;
            UserSetting.UserSettingType userSettingType = UserSetting.UserSettingType.DiscoveredFeatures;
            myArrayList.addAll(userSettingDao.getListSetting(userSettingType));
            if (!myArrayList.contains(feature.Id)) {
                myArrayList.add(feature.Id);
                userSettingDao.saveListSetting(userSettingType, myArrayList);
                return true;
            }
        }
        return false;
    }

    /**
     * Type 1 entries are planning measures, and their KomplexId wins over StandardId, so KomplexId
     * 12 with StandardId 7 gives 12. Type 4 entries return the cached medication ID only when the
     * prescription has no StandardId. Every other case returns null.
     */
    public static Integer getStandardIdFor(PeriodItem entry) {
        int i = entry.entryType;
        if (i == 1) {
            PlanungMassnahme planungMassnahme = (PlanungMassnahme) entry.plan;
            return planungMassnahme.KomplexId != null ? planungMassnahme.KomplexId : planungMassnahme.StandardId;
        }
        if (i == 4) {
            MedikamentVerordnung medikamentVerordnung = (MedikamentVerordnung) entry.plan;
            if (medikamentVerordnung != null && medikamentVerordnung.StandardId == null) {
                return AppServices.valueFilter.getCachedMedikamentId();
            }
            return null;
        }
        return null;
    }

    /**
     * Deletes all stored favorites of the user and then rebuilds them. loadFavorites clears the
     * same set captured above, so what gets written back is whatever the repository still returns
     * plus every accessible client.
     */
    public final void persistFavorites() {
        HashSet<Integer> favoriteKlientIds = this.favoriteKlientIds;
        ObjectDB benutzer = AppServices.hashFilter.getCurrentBenutzer();
        if (benutzer != null) {
            Integer benutzerId = benutzer.externalId;
            AppServices.klientFavoritRepository.deleteUserFavorites(AppServices.benutzerRepository.toExtIdOrNull(benutzerId));
            // Forces loadFavorites to read the repository again after the delete.
            this.favoritesDirty = true;
            loadFavorites();
            // Reloads only if klientenDirty is set; otherwise the existing accessibleKlients map
            // is used.
            loadAccessibleKlients();
            favoriteKlientIds.addAll(new ArrayList<>(this.accessibleKlients.keySet()));
            for (Integer klientId : favoriteKlientIds) {
                BaseDao favoritRepository = AppServices.klientFavoritRepository;
                int userId = benutzerId;
                Integer refId = AppServices.contactFilter.toExtIdOrNull(klientId);
                // Clients without a positive external ID are skipped and get no stored favorite.
                if (refId != null && refId.intValue() > 0) {
                    favoritRepository.saveRecord(new UserKlientFavorit(refId.intValue(), userId), true);
                }
            }
        }
    }

    /**
     * Removes the client from the favorites if it is one, otherwise adds it, keeping the set and
     * the repository in step. getFavoriteKlientIds loads lazily, so the membership test sees
     * stored favorites even on the first call.
     */
    public final void toggleFavorite(Integer klientId) {
        HashSet<Integer> favoriteKlientIds = this.favoriteKlientIds;
        ObjectDB benutzer = AppServices.hashFilter.getCurrentBenutzer();
        if (benutzer == null) {
            return;
        }
        Integer benutzerId = benutzer.externalId;
        if (getFavoriteKlientIds().contains(klientId)) {
            BaseDao favoritRepository = AppServices.klientFavoritRepository;
            int userId = benutzerId;
            ArrayList arrayList = new ArrayList();
            arrayList.add("" + userId);
            arrayList.add("" + AppServices.contactFilter.toExtIdOrNull(klientId));
            // Rows are matched by the user's external ID and the client's external ID.
            favoritRepository.dao.deleteWhere("user_Id=? AND klient_Id=?", (String[]) arrayList.toArray(new String[0]));
            favoriteKlientIds.remove(klientId);
            return;
        }
        BaseDao favoritRepository = AppServices.klientFavoritRepository;
        int userId = benutzerId;
        Integer refId = AppServices.contactFilter.toExtIdOrNull(klientId);
        // An add is dropped, with the set left unchanged, when the client has no positive external
        // ID.
        if (refId != null && refId.intValue() > 0) {
            favoritRepository.saveRecord(new UserKlientFavorit(refId.intValue(), userId), true);
            favoriteKlientIds.add(klientId);
        }
    }

    /**
     * Stationary and planned visits are always visible. For other visits, the EinsatzErfasst read
     * right is enough. Without it, the visit must be unassigned (MitarbeiterId 0) or assigned to
     * the current employee: with current employee 5, a visit for 5 passes and one for 7 fails.
     */
    public final boolean canSeeEinsatz(Einsatz einsatz) {
        if (!einsatz.isStationaerEinsatz() && !einsatz.isGeplant()) {
            if (AccessRights.canRead(BenutzerRecht.ActionEnum.EinsatzErfasst)) {
                return true;
            }
            if (this.currentMitarbeiterId == null) {
                this.currentMitarbeiterId = AppServices.hashFilter.getMitarbeiterId();
            }
            Integer mitarbeiterId = this.currentMitarbeiterId;
            // Without a known employee, only the cases above can grant sight.
            if (mitarbeiterId == null) {
                return false;
            }
            int i = einsatz.MitarbeiterId;
            return i == 0 || i == mitarbeiterId.intValue();
        }
        return true;
    }

    /**
     * The first call refreshes checkQualifikation. With the check switched off, any rank passes.
     * With it on, a maximum rank of 3 passes rang 3 but fails rang 4.
     */
    public final boolean hasQualifikation(int rang) {
        getMaxQualifikationRang();
        if (this.checkQualifikation) {
            return rang <= getMaxQualifikationRang();
        }
        return true;
    }

    /**
     * External KlientIds are mapped to local IDs, and favorites with no local client are dropped.
     */
    public final void loadFavorites() {
        HashSet<Integer> favoriteKlientIds = this.favoriteKlientIds;
        if (this.favoritesDirty) {
            ObjectDB benutzer = AppServices.hashFilter.getCurrentBenutzer();
            if (benutzer != null) {
                this.favoritesDirty = false;
                favoriteKlientIds.clear();
                Integer benutzerId = benutzer.externalId;
                Iterator<UserKlientFavorit> it = AppServices.klientFavoritRepository.getFavoritesForUser(benutzerId).iterator();
                while (it.hasNext()) {
                    Integer klientId = AppServices.contactFilter.getLocalId(it.next().KlientId);
                    if (klientId != null) {
                        favoriteKlientIds.add(klientId);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds both client maps when klientenDirty is set, in one of two modes chosen by
     * resolveProgramFlag.
     */
    public final void loadAccessibleKlients() {
        HashMap<Integer, Klient> accessibleKlients = this.accessibleKlients;
        HashMap<Integer, Klient> klientsById = this.klientsById;
        if (this.klientenDirty) {
            klientsById.clear();
            accessibleKlients.clear();
            Integer mitarbeiterId = AppServices.hashFilter.getMitarbeiterId();
            Person person = AppServices.mitarbeiterFilter.findById(mitarbeiterId);
            List klienten = AppServices.contactFilter.loadAllWithAddresses(false);
            // Assignment mode: a client is listed when assignment records exist for the employee,
            // and is accessible when one of them is dated to cover today.
            if (AppContext.sessionsModule.resolveProgramFlag()) {
                Iterator it = ((ArrayList) klienten).iterator();
                while (it.hasNext()) {
                    Klient klient = (Klient) it.next();
                    TypedDao clientPoolRepository = AppServices.beratungRepository;
                    if (clientPoolRepository.hasKlientRecords(klient.externalId, mitarbeiterId)) {
                        klientsById.put(klient.externalId, klient);
                        Integer klientId = klient.externalId;
                        MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
                        ArrayList whereArgs = new ArrayList();
                        // The formatted empty date marks an open bound, so each bound either
                        // equals it or is compared with today.
                        MyDateTime emptyDateTime = new MyDateTime();
                        whereArgs.add("" + klientId);
                        whereArgs.add("" + mitarbeiterId);
                        whereArgs.add(DaoHelper.formatDateTime(emptyDateTime, true));
                        whereArgs.add(DaoHelper.formatDateStart(currentDateTime));
                        whereArgs.add(DaoHelper.formatDateTime(emptyDateTime, true));
                        // The end bound is today at 00:00:00, so an assignment ending at any time
                        // today still counts.
                        whereArgs.add(DaoHelper.formatDateTime(currentDateTime, false).concat(" 00:00:00"));
                        // the assignment must be valid today (open start or end allowed)
                        if (clientPoolRepository.dao.count("klient_ref=? AND mitarbeiter_ref=? AND (datum_ab =? OR datum_ab<=? ) AND (datum_bis =? OR datum_bis>=?)", (String[]) whereArgs.toArray(new String[whereArgs.size()])) > 0) {
                            accessibleKlients.put(klient.externalId, klient);
                        }
                    }
                }
            } else {
                // Contact mode: contacts of the relation types found for position 119 are grouped
                // by their KlientId.
                HashMap kontakteByKlient = new HashMap();
                ArrayList beziehungen = AppServices.beziehungFilter.findInitIdsByPosition(119);
                BaseDao kontaktRepository = AppServices.kontaktFilter;
                List kontakte = new ArrayList();
                // With no matching relation types, the contact list stays empty. Every client is
                // then listed and none is accessible.
                if (beziehungen.size() > 0) {
                    ArrayList args = new ArrayList();
                    String where = "Beziehung IN (" + TextFormatUtils.joinIntegerList(", ", beziehungen) + ")";
                    // whereArgs is empty because the IDs are written into the where text.
                    String[] whereArgs = (String[]) args.toArray(new String[args.size()]);
                    kontakte = kontaktRepository.dao.findList(where, "RangId, PersonId", whereArgs);
                }
                for (Kontakt kontakt : (List<Kontakt>) kontakte) {
                    Integer kontaktKlientId = kontakt.KlientId;
                    if (kontaktKlientId != null) {
                        ((List) kontakteByKlient.computeIfAbsent(kontaktKlientId, new ColorSchemeMapper3(23))).add(kontakt);
                    }
                }
                Iterator it = ((ArrayList) klienten).iterator();
                while (it.hasNext()) {
                    Klient klient = (Klient) it.next();
                    // A client with none of these contacts is always listed. A client with such
                    // contacts is listed only with the KlientenBezugMitarbeiter read right.
                    List klientKontakte = (List) kontakteByKlient.get(klient.externalId);
                    if (klientKontakte != null) {
                        if (AccessRights.canRead(BenutzerRecht.ActionEnum.KlientenBezugMitarbeiter)) {
                            klientsById.put(klient.externalId, klient);
                        }
                    } else {
                        klientsById.put(klient.externalId, klient);
                    }
                    // When the employee's person is one of the client's contacts, the client is
                    // listed regardless of that right and also becomes accessible.
                    if (person != null && klientKontakte != null) {
                        for (Kontakt kontakt : (List<Kontakt>) klientKontakte) {
                            if (kontakt.PersonId.equals(person.PersonId)) {
                                if (!klientsById.containsKey(klient.externalId)) {
                                    klientsById.put(klient.externalId, klient);
                                }
                                accessibleKlients.put(klient.externalId, klient);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The flag is cleared on every call, including calls where nothing was rebuilt.
        this.klientenDirty = false;
    }

    public final ArrayList getFavoriteKlientIds() {
        loadFavorites();
        // A copy is returned, so callers cannot change the cached set through it.
        return new ArrayList(this.favoriteKlientIds);
    }

    /**
     * Takes the highest Bereich over the employee's qualifications, skipping null values: Bereich
     * values 2, null and 5 give 5. With no employee or no qualifications the result is 0.
     */
    public final int getMaxQualifikationRang() {
        if (this.qualifikationDirty) {
            this.qualifikationDirty = false;
            this.maxQualifikationRang = 0;
            this.checkQualifikation = AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_CheckMitarbeiterQualifikation, false);
            Mitarbeiter mitarbeiter = AppServices.mitarbeiterFilter.findById(AppServices.hashFilter.getMitarbeiterId());
            if (mitarbeiter != null) {
                for (Integer qualifikationId : mitarbeiter.Qualifikationen) {
                    GlobalInit globalInit = DaoHolderMain.mitarbeiterQualiDao.findById(qualifikationId);
                    if (globalInit != null) {
                        Integer bereich = globalInit.Bereich;
                        if (bereich != null && bereich.intValue() > this.maxQualifikationRang) {
                            this.maxQualifikationRang = globalInit.Bereich.intValue();
                        }
                    }
                }
            }
        }
        return this.maxQualifikationRang;
    }

    /**
     * Access is granted first when a delegation gives Write on the entry's standard today.
     * Otherwise, a standard whose Berechtigung lacks Write denies access, and the qualification
     * rank decides.
     */
    public final boolean canAccessStandard(PeriodItem entry, Integer klientId) {
        if (entry != null && checkDelegation(MyDateTime.getCurrentDateTime(), klientId, getStandardIdFor(entry), true)) {
            return true;
        }
        KlientAccessManager klientAccessManager = AppContext.employeeModule;
        BaseDao standardDAO = AppServices.dateiGroupFilter;
        Integer standardIdFor = entry != null ? getStandardIdFor(entry) : null;
        Standard standard = (Standard) standardDAO.dao.findById(standardIdFor);
        if (standard != null) {
            Integer berechtigung = standard.Berechtigung;
            if (berechtigung != null) {
                if (AccessRights.getRightsForAction(berechtigung.intValue()).Write != 1) {
                    return false;
                }
            }
        }
        Integer standardIdForQualifikation = entry != null ? getStandardIdFor(entry) : null;
        Standard qualifikationStandard = (Standard) standardDAO.dao.findById(standardIdForQualifikation);
        // A standard that cannot be found counts as qualified. The rank check goes through
        // AppContext.employeeModule rather than this instance.
        if (qualifikationStandard == null ? true : klientAccessManager.hasQualifikation(qualifikationStandard.QualifikationRang)) {
            return true;
        }
        return false;
    }

    /**
     * A visit with child visits passes only if every child passes. &= keeps evaluating the
     * remaining children after a failure. A null visit fails.
     */
    public final boolean checkEinsatzDelegation(Einsatz einsatz, boolean forWrite) {
        if (einsatz != null) {
            if (einsatz.ChildEinsaetze.size() > 0) {
                boolean allowed = true;
                Iterator it = einsatz.ChildEinsaetze.iterator();
                while (it.hasNext()) {
                    allowed &= checkStationaerDelegation((Einsatz) it.next(), forWrite);
                }
                return allowed;
            }
            return checkStationaerDelegation(einsatz, forWrite);
        }
        return false;
    }

    /**
     * On the first call after delegationsDirty is set, builds indexes of all delegations. Those
     * that list standards are filed under each StandardId, and the rest under their KategorieId.
     * It then answers for the given day, client and standard.
     */
    public final boolean checkDelegation(MyDateTime myDateTime, Integer klientId, Integer standardId, boolean forWrite) {
        if (this.delegationsDirty) {
            this.delegationsDirty = false;
            this.delegationsByKategorie = new HashMap();
            this.delegationsByStandard = new HashMap();
            SparseIntArray klientIdMap = DaoHolderMain.klientDao.getIdMap(true);
            for (RechteAusnahme rechteAusnahme : (ArrayList<RechteAusnahme>) AppServices.rechteAusnahmeRepository.getAllRecords()) {
                BenutzerRechtDelegation benutzerRechtDelegation = new BenutzerRechtDelegation(rechteAusnahme, klientIdMap);
                if (rechteAusnahme.StandardIds.size() > 0) {
                    for (RechteAusnahmeDetail rechteAusnahmeDetail : rechteAusnahme.StandardIds) {
                        List list = this.delegationsByStandard.get(rechteAusnahmeDetail.StandardId);
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(benutzerRechtDelegation);
                        this.delegationsByStandard.put(rechteAusnahmeDetail.StandardId, list);
                    }
                } else {
                    List kategorieList = this.delegationsByKategorie.get(benutzerRechtDelegation.KategorieId);
                    if (kategorieList == null) {
                        kategorieList = new ArrayList();
                    }
                    kategorieList.add(benutzerRechtDelegation);
                    this.delegationsByKategorie.put(benutzerRechtDelegation.KategorieId, kategorieList);
                }
            }
        }
        // A null standard, or a standard without delegations, yields false.
        if (standardId != null) {
            Benutzer benutzer = AppServices.hashFilter.getCurrentBenutzer();
            List standardDelegations = this.delegationsByStandard.get(standardId);
            if (standardDelegations != null) {
                Iterator it = standardDelegations.iterator();
                while (it.hasNext()) {
                    BenutzerRechtDelegation delegation = (BenutzerRechtDelegation) it.next();
                    // the first delegation matching day, user and klient decides
                    if (delegation.includesDay(myDateTime) && delegation.isBenutzerValid(benutzer) && delegation.isKlientValid(klientId)) {
                        int write = delegation.Write;
                        // Writing needs Write == 1, while reading accepts Write == 1 or Read == 1.
                        // With Write 0 and Read 1, reading passes and writing fails.
                        if (forWrite ? write != 1 : write != 1 && delegation.Read != 1) {
                            return false;
                        }
                        return true;
                    }
                }
                // No delegation matched day, user and client.
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Only stationary visits qualify, and only the first item supplies the standard. For measures,
     * RefKomplexId wins over the reference ID. A non-stationary visit or a visit without items
     * returns false here, whereas checkStationaerRights returns true in those cases.
     */
    public final boolean checkStationaerDelegation(Einsatz einsatz, boolean forWrite) {
        if (einsatz != null && einsatz.isStationaerEinsatz()) {
            Iterator<EinsatzItem> it = einsatz.Items.iterator();
            if (it.hasNext()) {
                EinsatzItem next = it.next();
                MyDateTime myDateTime = einsatz.Datum;
                Integer klientId = einsatz.KlientId;
                Integer standardId;
                if (next.isMassnahme()) {
                    standardId = next.RefKomplexId != null ? next.RefKomplexId : next.getRefId();
                } else if (next.isMedikament()) {
                    standardId = AppServices.valueFilter.getStandardIdForEinsatz(next);
                } else {
                    standardId = null;
                }
                return checkDelegation(myDateTime, klientId, standardId, forWrite);
            }
        }
        return false;
    }

    /**
     * The check applies only to stationary, planned visits while the qualification check is
     * enabled, and then every item must pass. All other visits pass.
     */
    public final boolean checkQualifikationForEinsatz(Einsatz einsatz) {
        boolean qualified = true;
        if (einsatz != null && einsatz.isStationaerEinsatz()) {
            getMaxQualifikationRang();
            if (this.checkQualifikation && einsatz.isGeplant()) {
                Iterator<EinsatzItem> it = einsatz.getItems().iterator();
                while (it.hasNext()) {
                    qualified &= checkQualifikationForItem(it.next());
                }
            }
        }
        return qualified;
    }

    /**
     * A null item and an item of unhandled type pass. A measure is checked against its complex
     * standard when RefKomplexId is set, otherwise against RefId. A missing standard also passes.
     */
    public final boolean checkQualifikationForItem(EinsatzItem einsatzItem) {
        Standard standard;
        if (einsatzItem == null) {
            return true;
        }
        if (einsatzItem.isMassnahme()) {
            if (einsatzItem.RefKomplexId != null) {
                BaseDao standardDAO = AppServices.dateiGroupFilter;
                Integer komplexId = einsatzItem.RefKomplexId;
                standard = (Standard) standardDAO.dao.findById(komplexId);
            } else {
                BaseDao standardDAO = AppServices.dateiGroupFilter;
                Integer refId = einsatzItem.RefId;
                standard = (Standard) standardDAO.dao.findById(refId);
            }
            if (standard != null) {
                return hasQualifikation(standard.QualifikationRang);
            }
            return true;
        } else if (einsatzItem.isLeistung()) {
            LeistungRepository leistungRepo = AppServices.LeistungRepository;
            // For services, the rank comes from the service record, not from a Standard.
            return hasQualifikation(leistungRepo.getQualificationRank(leistungRepo.findByExtId(einsatzItem.RefId)));
        } else {
            if (einsatzItem.isMedikament()) {
                Integer medikamentStandardId = AppServices.valueFilter.getStandardIdForEinsatz(einsatzItem);
                BaseDao standardDAO = AppServices.dateiGroupFilter;
                Standard medikamentStandard = (Standard) standardDAO.dao.findById(medikamentStandardId);
                if (medikamentStandard != null) {
                    return hasQualifikation(medikamentStandard.QualifikationRang);
                }
                return true;
            }
            return true;
        }
    }

    /**
     * Mirrors checkEinsatzDelegation, but uses standard rights. Each child must pass, and a null
     * visit fails.
     */
    public static boolean checkAllChildrenRights(Einsatz einsatz, boolean forWrite) {
        if (einsatz != null) {
            if (einsatz.ChildEinsaetze.size() > 0) {
                boolean allowed = true;
                Iterator it = einsatz.ChildEinsaetze.iterator();
                while (it.hasNext()) {
                    allowed &= checkStationaerRights((Einsatz) it.next(), forWrite);
                }
                return allowed;
            }
            return checkStationaerRights(einsatz, forWrite);
        }
        return false;
    }

    /**
     * The item must not be null. An item without a standard, or a standard without Berechtigung,
     * is allowed. Otherwise the mapped right must have Write == 1 when writing, or Read == 1 when
     * reading.
     */
    public static boolean checkItemRights(EinsatzItem einsatzItem, boolean forWrite) {
        BaseDao standardDAO = AppServices.dateiGroupFilter;
        boolean massnahme = einsatzItem.isMassnahme();
        Integer berechtigung = null;
        Integer standardId;
        if (massnahme) {
            standardId = einsatzItem.RefKomplexId;
            if (standardId == null) {
                standardId = einsatzItem.getRefId();
            }
        } else if (einsatzItem.isMedikament()) {
            standardId = AppServices.valueFilter.getStandardIdForEinsatz(einsatzItem);
        } else {
            standardId = null;
        }
        Standard standard = (Standard) standardDAO.dao.findById(standardId);
        if (standard != null) {
            berechtigung = standard.Berechtigung;
        }
        boolean allowed = true;
        if (berechtigung != null) {
            BenutzerRecht recht = AccessRights.getRightsForAction(berechtigung.intValue());
            if (forWrite ? recht.Write != 1 : recht.Read != 1) {
                allowed = false;
            }
        }
        return allowed;
    }

    /**
     * Only the first item of a stationary visit is checked. Null, non-stationary and empty visits
     * pass.
     */
    public static boolean checkStationaerRights(Einsatz einsatz, boolean forWrite) {
        if (einsatz != null && einsatz.isStationaerEinsatz()) {
            Iterator<EinsatzItem> it = einsatz.Items.iterator();
            if (it.hasNext()) {
                return checkItemRights(it.next(), forWrite);
            }
        }
        return true;
    }

    /**
     * Admins always pass and a missing user always fails. Other users go through the same two
     * routes as canViewEinsatz, but with forWrite false, so a Read-only right suffices.
     */
    public static boolean canEditEinsatzForUser(Einsatz einsatz) {
        Benutzer benutzer = AppServices.hashFilter.getCurrentBenutzer();
        if (benutzer != null) {
            if (benutzer.AdminGroup) {
                return true;
            }
            KlientAccessManager klientAccessManager = AppContext.employeeModule;
            if (!klientAccessManager.checkEinsatzDelegation(einsatz, false) && (!checkAllChildrenRights(einsatz, false) || !klientAccessManager.checkQualifikationForEinsatz(einsatz))) {
                return false;
            }
            return true;
        }
        return false;
    }

    // j-data: showHandzeichen (EinsatzFormatter.getHandzeichen), refreshKlient (a visit completed by the speech assistant)
    /**
     * The assigned employee's Handzeichen is shown for an einsatz of another employee than the
     * current one.
     */
    public final boolean showHandzeichen(Einsatz einsatz) {
        if (this.currentMitarbeiterId == null) {
            this.currentMitarbeiterId = AppServices.hashFilter.getMitarbeiterId();
        }
        // An unassigned visit (MitarbeiterId 0) never shows it. When no current employee is known,
        // every assigned visit shows it.
        return einsatz.MitarbeiterId != 0 && (this.currentMitarbeiterId == null || einsatz.MitarbeiterId != this.currentMitarbeiterId.intValue());
    }

    /**
     * A client whose data changed: the client lists are loaded again on their next read.
     */
    public final void refreshKlient(Integer klientId) {
        // Null IDs are ignored, as are clients absent from a built map. Before the first load the
        // map is null, so any non-null ID marks the lists dirty.
        if (klientId != null && (this.klientsById == null || this.klientsById.containsKey(klientId))) {
            this.klientenDirty = true;
        }
    }
}
