/*
 * Imports one kind of sync payload into the local databases, the kind chosen by mode: 0
 * Klientdaten with Bewilligungen, 1 DeviceState arrays, 2 DiagnosenSet, 3 MenueBestellungSet, 4
 * MenuePlanSet, and any other value Sitzungsdaten. Four branches translate server Klient ids to
 * local ids through a SparseIntArray from getIdMap(true). All but mode 1 write inside a database
 * transaction, and imported arrays go to the inherited countItems. geocodeEnabled changes meaning
 * by mode: it clears tables in modes 0 and 2, enables geocoding in mode 1, is passed on in modes 3
 * and 4, and selects a full import plus broadcast otherwise.
 */
package unnamed;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.google.android.gms.maps.model.LatLng;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DeviceState;
import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.DiagnosenDetail;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.DiagnosenSet;
import de.peltevia.vivendimobil.sync.classes.Klientdaten;
import de.peltevia.vivendimobil.sync.classes.MenueBestellungSet;
import de.peltevia.vivendimobil.sync.classes.MenuePlanSet;
import de.peltevia.vivendimobil.sync.classes.Sitzungsdaten;
import de.peltevia.vivendimobil.sync.classes.WebApiDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SyncDataHandler extends SyncImportHandler {
    public boolean geocodeEnabled;
    public final int mode;

    public SyncDataHandler(int i) {
        super();
        this.mode = i;
    }

    @Override
    public final void process(Object obj) {
        switch (this.mode) {
            case 0:
                final Klientdaten klientdaten = (Klientdaten) obj;
                if (klientdaten != null) {
                    final TypedDao klientDao = AppServices.bewilligungRepository;
                    // clearExisting is geocodeEnabled under another name: when true, the
                    // bewilligungRepository's own table is emptied before anything else.
                    boolean clearExisting = this.geocodeEnabled;
                    // Maps server Klient ids to local ids; the map is read before the transaction
                    // begins.
                    final SparseIntArray klientIdMap = DaoHolderMain.klientDao.getIdMap(true);
                    PathUtils2.beginDatabaseTransaction();
                    if (clearExisting) {
                        klientDao.dao.clearTable();
                    }
                    // Detail 59 lists the clients whose approvals are replaced; without it everything is cleared
                    WebApiDetail detail = klientdaten.Details.get(59);
                    Object[] parameters;
                    if (detail != null && (parameters = detail.Parameters) != null) {
                        for (Object obj2 : parameters) {
                            // Parameters arrive as Doubles: 1234.0 becomes 1234 and is mapped to
                            // its local id, or to 0 when the map has no entry.
                            int klientId = klientIdMap.get(((Double) obj2).intValue(), 0);
                            klientDao.deleteBewilligungen(klientId, false);
                            // The Klient's entry is also dropped from optionChipModule's cache.
                            AppContext.optionChipModule.removeFromCache(klientId);
                        }
                    } else {
                        // Both the Bewilligung table and its budget table are emptied.
                        DaoHolderMain.bewilligungDao.clearTable();
                        DaoHolderMain.bewilligungBudgetDao.clearTable();
                    }
                    Bewilligung[] bewilligungArr = klientdaten.Bewilligungen;
                    if (bewilligungArr != null) {
                        for (Bewilligung bewilligung : bewilligungArr) {
                            // externalId is taken from getExtId before KlientId is replaced by its
                            // local id, and ModFlag is set to 2 on each record before saving.
                            Integer lookupSparseValue = ComposeAndTextHelpers.lookupSparseValue(bewilligung.KlientId, klientIdMap);
                            bewilligung.externalId = bewilligung.getExtId();
                            bewilligung.KlientId = lookupSparseValue;
                            bewilligung.ModFlag = 2;
                            klientDao.saveBewilligung(bewilligung, false);
                        }
                    }
                    // The commit comes before countItems, so listeners read the new rows.
                    PathAndRequestHelpers.commitTransaction();
                    Bewilligung[] bewilligungArr2 = klientdaten.Bewilligungen;
                    // With no Bewilligungen array, countItems is not called at all.
                    if (bewilligungArr2 != null) {
                        countItems(bewilligungArr2);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                DeviceState[] deviceStateArr = (DeviceState[]) obj;
                if (deviceStateArr != null) {
                    // This map comes from the person repository's DAO, not DaoHolderMain.klientDao.
                    SparseIntArray klientIdMap2 = AppServices.klientRepo.dao.getIdMap(true);
                    for (DeviceState deviceState : deviceStateArr) {
                        Integer klientId = deviceState.KlientId;
                        // A null KlientId stays null; other ids are replaced by their local ids
                        // before saveAll.
                        if (klientId != null) {
                            deviceState.KlientId = ComposeAndTextHelpers.lookupSparseValue(klientId, klientIdMap2);
                        }
                    }
                    AppServices.deviceStateDao.saveAll(deviceStateArr, true, true);
                    // countItems is called only for a non-null array, but the tour list below is
                    // built either way.
                    countItems(deviceStateArr);
                }
                ArrayList arrayList = new ArrayList();
                for (DeviceState deviceState2 : (ArrayList<DeviceState>) AppServices.deviceStateDao.getToursForDay(MyDateTime.getCurrentDateTime())) {
                    // Keeps today's entries with TourStatus below 3, such as 0, 1 and 2; 3 and
                    // above are dropped.
                    if (deviceState2.TourStatus.intValue() < 3) {
                        arrayList.add(deviceState2);
                    }
                }
                if (this.geocodeEnabled) {
                    // Resolve missing positions from the client's address
                    try {
                        // The try encloses the whole loop, so the first failing lookup stops
                        // geocoding for all later entries, while positions already found are kept.
                        Geocoder geocoder = new Geocoder(Global.appContext);
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            DeviceState deviceState3 = (DeviceState) it.next();
                            // Only entries without a position are looked up, through the Person
                            // found for their KlientId.
                            if (deviceState3.latlong == null) {
                                Person person = AppServices.contactFilter.findByExtId(deviceState3.KlientId);
                                if (person != null && !TextUtils.isEmpty(person.toAdresseForNavigation())) {
                                    // Asks for at most one match and uses its latitude and
                                    // longitude; no match leaves latlong null.
                                    List<Address> fromLocationName = geocoder.getFromLocationName(person.toAdresseForNavigation(), 1);
                                    if (fromLocationName.size() > 0) {
                                        deviceState3.latlong = new LatLng(fromLocationName.get(0).getLatitude(), fromLocationName.get(0).getLongitude());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Resolved positions exist only on these objects, which become the payload as a
                // new list; no save follows in this branch.
                this.payload = new ArrayList(arrayList);
                return;
            case 2:
                DiagnosenSet diagnosenSet = (DiagnosenSet) obj;
                if (diagnosenSet != null) {
                    // The whole import is one transaction; endTransaction in finally ends it even
                    // when a step throws, and countItems below is then skipped.
                    PathUtils2.beginDatabaseTransaction();
                    try {
                    MobileEntityDao diagnosenDao = AppServices.diagnosenDao;
                    boolean clearExisting2 = this.geocodeEnabled;
                    // With no diagnoses nothing is deleted. The transaction is still committed and
                    // countItems still receives null.
                    if (diagnosenSet.Diagnoses != null) {
                        // clearExisting2 mirrors geocodeEnabled and empties the diagnosenDao table
                        // first.
                        if (clearExisting2) {
                            diagnosenDao.dao.clearTable();
                        }
                        SparseIntArray sparseIntArray = new SparseIntArray();
                        SparseIntArray klientIdMap3 = DaoHolderMain.klientDao.getIdMap(true);
                        // Detail 38 works like detail 59 for Bewilligungen: its Doubles name the
                        // Klienten whose Diagnosen are deleted, and without it both Diagnosen
                        // tables are cleared.
                        WebApiDetail diagnosenDetailInfo = diagnosenSet.Details.get(38);
                        Object[] diagnosenParameters;
                        if (diagnosenDetailInfo != null && (diagnosenParameters = diagnosenDetailInfo.Parameters) != null) {
                            for (Object obj3 : diagnosenParameters) {
                                diagnosenDao.deleteDiagnosen(klientIdMap3.get(((Double) obj3).intValue(), 0), false);
                            }
                        } else {
                            DaoHolderMain.diagnosenDao.clearTable();
                            DaoHolderMain.diagnosenDetailDao.clearTable();
                        }
                        for (Diagnosen diagnosen : diagnosenSet.Diagnoses) {
                            // Unknown Klient ids map to 0, the SparseIntArray default.
                            diagnosen.KlientId = klientIdMap3.get(diagnosen.KlientId);
                            diagnosenDao.saveRecord(diagnosen, false);
                            // Records each server id against the local externalId read after
                            // saveRecord, so the details can be re-parented below.
                            sparseIntArray.append(diagnosen.getExtId(), diagnosen.externalId);
                        }
                        for (DiagnosenDetail diagnosenDetail : diagnosenSet.DiagnosesDetail) {
                            // A detail whose ParentId was not among the saved Diagnosen gets
                            // ParentId 0.
                            diagnosenDetail.ParentId = sparseIntArray.get(diagnosenDetail.ParentId);
                            AppServices.diagnosenDetailDao.saveRecord(diagnosenDetail, false);
                        }
                    }
                    VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
                    } finally {
                        VivendimobilDatabase.getInstance().getDatabase().endTransaction();
                    }
                    countItems(diagnosenSet.Diagnoses);
                    return;
                }
                return;
            case 3:
                MenueBestellungSet menueBestellungSet = (MenueBestellungSet) obj;
                if (menueBestellungSet != null) {
                    // countItems sits in finally, so it runs even when the import throws.
                    try {
                        // If syncBestellungen throws, setTransactionSuccessful is skipped before
                        // endTransaction runs.
                        VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                        AppServices.menueBestellungDao.syncBestellungen(menueBestellungSet, this.geocodeEnabled);
                        VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
                    } finally {
                        VivendimobilDatabase.getInstance().getDatabase().endTransaction();
                        countItems(menueBestellungSet.Bestellungen);
                    }
                }
                return;
            case 4:
                MenuePlanSet menuePlanSet = (MenuePlanSet) obj;
                if (menuePlanSet != null) {
                    try {
                        // The Menue plan is written to CatalogDatabase rather than
                        // VivendimobilDatabase, with geocodeEnabled passed through.
                        CatalogDatabase.getInstance().getDatabase().beginTransaction();
                        AppServices.menuePlanItemSync.syncMenuePlan(menuePlanSet, this.geocodeEnabled);
                    } finally {
                        CatalogDatabase.getInstance().getDatabase().setTransactionSuccessful();
                        CatalogDatabase.getInstance().getDatabase().endTransaction();
                        // countItems receives Plan whether or not syncMenuePlan completed.
                        countItems(menuePlanSet.Plan);
                    }
                }
                return;
            default:
                Sitzungsdaten sitzungsdaten = (Sitzungsdaten) obj;
                boolean notifyList = this.geocodeEnabled;
                try {
                    VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                    // When true, all Sitzungen and Beratungen are imported with the Klient id map
                    // and a list-refresh broadcast follows; otherwise only one period is replaced.
                    if (geocodeEnabled) {
                        SparseIntArray klientIdMap4 = DaoHolderMain.klientDao.getIdMap(true);
                        AppServices.sitzungDao.importSitzungen(sitzungsdaten.Sitzungen, klientIdMap4);
                        AppServices.beratungDao.syncBeratungen(sitzungsdaten.Beratungen, klientIdMap4, true);
                    } else {
                        // Replace only the sessions of the requested period for the given client, employee or tour
                        Zeitraum zeitraum = new Zeitraum();
                        zeitraum.AbDatum = new MyDateTime(sitzungsdaten.AbDatum);
                        zeitraum.BisDatum = new MyDateTime(sitzungsdaten.BisDatum);
                        Integer klientId2 = sitzungsdaten.KlientId;
                        // The filter order is KlientId, then MitarbeiterId, then TourId, and 0 is
                        // passed in place of the MitarbeiterId when none of them is given.
                        if (klientId2 != null) {
                            SitzungDao sitzungDao2 = AppServices.sitzungDao;
                            Sitzung[] sitzungArr = sitzungsdaten.Sitzungen;
                            SparseIntArray klientIdMap5 = DaoHolderMain.klientDao.getIdMap(true);
                            // The Klient id is translated to its local id first, 0 when unknown,
                            // and that Klient's local Sitzungen in the period are deleted before
                            // the import.
                            Iterator it2 = sitzungDao2.findByKlientAndZeitraum(klientIdMap5.get(klientId2.intValue()), zeitraum).iterator();
                            while (it2.hasNext()) {
                                sitzungDao2.deleteLocal((Sitzung) it2.next());
                            }
                            sitzungDao2.importSitzungen(sitzungArr, klientIdMap5);
                        } else {
                            Integer mitarbeiterId = sitzungsdaten.MitarbeiterId;
                            if (mitarbeiterId != null) {
                                AppServices.sitzungDao.replaceSitzungen(sitzungsdaten.Sitzungen, mitarbeiterId, zeitraum);
                            } else if (sitzungsdaten.TourId != null) {
                                SitzungDao sitzungDao3 = AppServices.sitzungDao;
                                Sitzung[] sitzungArr2 = sitzungsdaten.Sitzungen;
                                Integer tourId = sitzungsdaten.TourId;
                                SparseIntArray klientIdMap6 = DaoHolderMain.klientDao.getIdMap(true);
                                // The tour's Sitzungen in the period are deleted one by one, and
                                // the payload is re-imported with the Klient id map.
                                Iterator it3 = sitzungDao3.findByMitarbeiterTourZeitraum(zeitraum, 0, tourId, false).iterator();
                                while (it3.hasNext()) {
                                    sitzungDao3.deleteLocal((Sitzung) it3.next());
                                }
                                sitzungDao3.importSitzungen(sitzungArr2, klientIdMap6);
                            } else {
                                AppServices.sitzungDao.replaceSitzungen(sitzungsdaten.Sitzungen, 0, zeitraum);
                            }
                        }
                        // In this branch syncBeratungen gets no id map and false.
                        AppServices.beratungDao.syncBeratungen(sitzungsdaten.Beratungen, null, false);
                    }
                    Dateiablage[] dateiablageArr = sitzungsdaten.Dateiablage;
                    // Dateiablagen and countItems run in both branches and inside the transaction,
                    // before it is marked successful.
                    MobileEntityDao.saveDateiablagen(dateiablageArr);
                    countItems(sitzungsdaten.Sitzungen);
                    ObjectDB currentObject = AppServices.hashFilter.getCurrentBenutzer();
                    // Favourites are synced only when a current Benutzer exists, using its
                    // externalId.
                    if (currentObject != null) {
                        AppServices.klientFavorites.syncKlientFavorites(currentObject.externalId);
                    }
                    AppContext.employeeModule.resetState();
                    // Marked successful last, so a throw anywhere above leaves the transaction
                    // unsuccessful when finally ends it.
                    VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
                } finally {
                    // The transaction ends and the broadcast runs in finally, so the list is told
                    // to refresh even after a failed import.
                    VivendimobilDatabase.getInstance().getDatabase().endTransaction();
                    if (notifyList) {
                        Intent intent = new Intent("UPDATE_SITZUNGLISTE");
                        // setPackage limits the broadcast to this app's own package.
                        intent.setPackage(Global.appContext.getPackageName());
                        Global.appContext.sendBroadcast(intent);
                    }
                }
                return;
        }
    }
}
