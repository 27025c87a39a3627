/*
 * Imports one downloaded sync payload into local storage, with the kind fixed at construction
 * choosing which type the object given to process is cast to and how it is written. Most branches
 * follow one path: open a transaction on the main or catalog database, clear or delete the rows
 * being replaced, translate server client ids into local ids through the client DAO's id map, save
 * each record, commit, and then report the number of imported items through countItems or
 * addCount. Several branches first ask the payload's canReplace with a set-specific number and do
 * nothing when it refuses. Others read the inherited fullSync flag to choose between a full
 * replacement and a narrower one, and some set the inherited errorCode to 1 to report a failure.
 * Because the kind is final, a caller needs one handler per set type.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.assist.AssistNoVivendiUserException;
import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Barcode;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainModel;
import de.peltevia.vivendimobil.data.classes.ErnaehrungEnum;
import de.peltevia.vivendimobil.data.classes.ErnaehrungVorgaben;
import de.peltevia.vivendimobil.data.classes.ErnaehrungVorgabenDetail;
import de.peltevia.vivendimobil.data.classes.Fahrtenbuch;
import de.peltevia.vivendimobil.data.classes.FixierungArtDoku;
import de.peltevia.vivendimobil.data.classes.FixierungMeldeverfahren;
import de.peltevia.vivendimobil.data.classes.FixierungVerwaltung;
import de.peltevia.vivendimobil.data.classes.HNRAlarmplan;
import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceWartungsprotokoll;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuordVorgang;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZusatz;
import de.peltevia.vivendimobil.data.classes.Inkontinenz;
import de.peltevia.vivendimobil.data.classes.InkontinenzVorlage;
import de.peltevia.vivendimobil.data.classes.IsamHtml;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.KostformVerw;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;
import de.peltevia.vivendimobil.data.classes.SignoAccess;
import de.peltevia.vivendimobil.data.classes.WaWiArtikel;
import de.peltevia.vivendimobil.data.classes.Wochenbetreuung;
import de.peltevia.vivendimobil.data.classes.WochenbetreuungDetail;
import de.peltevia.vivendimobil.data.classes.WochenbetreuungZusatztag;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.DeviceConfigSet;
import de.peltevia.vivendimobil.sync.classes.EasyplanDefinitionSet;
import de.peltevia.vivendimobil.sync.classes.EasyplanModelSet;
import de.peltevia.vivendimobil.sync.classes.ErnaehrungDefinitionSet;
import de.peltevia.vivendimobil.sync.classes.EvaluierungSet;
import de.peltevia.vivendimobil.sync.classes.Fahrtenbuchdaten;
import de.peltevia.vivendimobil.sync.classes.FixierungSet;
import de.peltevia.vivendimobil.sync.classes.HilfsmittelHNRSet;
import de.peltevia.vivendimobil.sync.classes.HygieneSet;
import de.peltevia.vivendimobil.sync.classes.ImpfungSet;
import de.peltevia.vivendimobil.sync.classes.InkontinenzSet;
import de.peltevia.vivendimobil.sync.classes.KitaDaten;
import de.peltevia.vivendimobil.sync.classes.Klientdaten;
import de.peltevia.vivendimobil.sync.classes.KontaktSet;
import de.peltevia.vivendimobil.sync.classes.KostformSet;
import de.peltevia.vivendimobil.sync.classes.PlanungSet;
import de.peltevia.vivendimobil.sync.classes.ServerStatus;
import de.peltevia.vivendimobil.sync.classes.Stammdaten;
import de.peltevia.vivendimobil.sync.classes.StammdatenPD;
import de.peltevia.vivendimobil.sync.classes.VivendiUpdate;
import de.peltevia.vivendimobil.sync.classes.WebApiDetail;
import de.peltevia.vivendimobil5.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class SyncSetHandler extends SyncImportHandler {
    /**
     * Selects the branch that process runs. The values 0 to 28 each have their own case, and any
     * other value falls to the default, which treats the payload as Stammdaten.
     */
    public final int kind;
    public Integer externId;

    public SyncSetHandler(int i) {
        // The kind is set only here and stays fixed for the handler's lifetime.
        this.kind = i;
    }

    @Override
    public final void process(Object obj) throws AssistNoVivendiUserException {
        switch (this.kind) {
            case 0:
                // Kind 0 stores one signature access record. A null payload is ignored.
                SignoAccess signoAccess = (SignoAccess) obj;
                if (signoAccess != null) {
                    signoAccess.createdAt = MyDateTime.getCurrentDateTimeSecond();
                    // Records are matched by extDocId rather than by their own id. No match means
                    // the record is new and is inserted as it stands.
                    ObjectDB existing = AppServices.signoAccessDao.findSignoAccess(signoAccess.extDocId);
                    if (existing == null) {
                        AppServices.signoAccessDao.dao.insert(signoAccess);
                        return;
                    }
                    // Copying the stored row's externalId onto the incoming object makes
                    // updateLocal overwrite that row instead of adding a second one for the same
                    // document.
                    signoAccess.externalId = existing.externalId;
                    AppServices.signoAccessDao.updateLocal(signoAccess);
                    return;
                }
                return;
            case 1:
                // Kind 1 replaces the whole mobile address book. Every stored contact flagged for
                // it is deleted, and then each incoming contact is saved again with the flag set,
                // so contacts missing from the payload disappear rather than being merged.
                Kontakt[] kontaktArr = (Kontakt[]) obj;
                ContactDao addressBookDao = AppServices.contactDao;
                ArrayList selectionArgs = new ArrayList<>();
                // The single argument "1" fills the placeholder in the "MobilAdressbuch=?" filter,
                // selecting the contacts that carry the flag.
                selectionArgs.add("1");
                addressBookDao.deleteContacts(addressBookDao.dao.findList("MobilAdressbuch=?", null,
                        (String[]) selectionArgs.toArray(new String[selectionArgs.size()])));
                for (Kontakt kontakt : kontaktArr) {
                    kontakt.MobilAdressbuch = true;
                    // Address book entries are detached from any client. This keeps them apart
                    // from the per-client contacts that kind 27 manages.
                    kontakt.KlientId = null;
                    AppServices.contactDao.saveRecord(kontakt, false);
                }
                countItems(kontaktArr);
                return;
            case 2:
                // Kind 2 stores the payload string unchanged as the client summary setting, with
                // no check for null or empty.
                AppServices.settings.setValue("ASSIST_KLIENT_SUMMARY", (String) obj);
                return;
            case 3:
                // Kind 3 maps a user id to its employee id and remembers it as the last employee.
                // A null id does nothing, and a user without an employee throws with a localized
                // message.
                Integer benutzerId = (Integer) obj;
                if (benutzerId != null) {
                    Integer mitarbeiterId = AppServices.benutzerDao.findMitarbeiterId(benutzerId);
                    if (mitarbeiterId != null) {
                        AppServices.settings.setValue("LastMitarbeiter", mitarbeiterId);
                        return;
                    }
                    throw new AssistNoVivendiUserException(Global.appContext.getString(R.string.assist_error_no_vivendi_user));
                }
                return;
            case 4:
                // Kind 4 rebuilds the barcode table inside one main-database transaction. Server
                // barcodes are written over whatever survives the delete loop.
                Barcode[] barcodeArr = (Barcode[]) obj;
                BaseDao barcodeDao = AppServices.barcodeDao;
                VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                AbstractGenericDao dao = barcodeDao.dao;
                Iterator iterator = dao.findAll().iterator();
                while (iterator.hasNext()) {
                    Barcode stored = (Barcode) iterator.next();
                    // only entries without local modifications are removed
                    if (stored.ModFlag == 0) {
                        dao.deleteEntity(stored);
                    }
                }
                // A null or empty payload still clears the unmodified rows, so the table then
                // holds only locally changed barcodes.
                if (barcodeArr != null && barcodeArr.length > 0) {
                    SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(true);
                    for (Barcode barcode : barcodeArr) {
                        Integer klientId = barcode.KlientId;
                        if (klientId != null) {
                            // A barcode's client id is translated into the local id through the
                            // client id map. A barcode without a client id is saved without one.
                            barcode.KlientId = ComposeAndTextHelpers.lookupSparseValue(klientId, idMap);
                        }
                        barcodeDao.saveRecord(barcode, false);
                    }
                }
                PathAndRequestHelpers.commitTransaction();
                countItems(barcodeArr);
                return;
            case 5:
                // Kind 5 writes nothing to the database. It only updates the cached planning
                // measures, setting each measure's execution count from the matching supplement's
                // IntValue1.
                PlanungSet planungSet = (PlanungSet) obj;
                PlanungMassnahmeCache massnahmeCache = AppServices.planungMassnahmeCache;
                if (planungSet != null && planungSet.PlanungZusaetze != null && planungSet.PlanungZusaetze.length > 0) {
                    for (PlanungMassnahmeZusatz zusatz : planungSet.PlanungZusaetze) {
                        PlanungMassnahme massnahme = (PlanungMassnahme) massnahmeCache.findByExtId(zusatz.PlanungMassnahmeId);
                        // Supplements pointing at a measure that is not in the cache, or carrying
                        // no IntValue1, are skipped. Re-adding the changed measure puts the new
                        // count back into the cache.
                        if (massnahme != null && zusatz.IntValue1 != null) {
                            massnahme.CountExecution = zusatz.IntValue1;
                            massnahmeCache.addMassnahme(massnahme);
                        }
                    }
                }
                // The count is reported only when a set arrived, because a null set has no array
                // to pass.
                if (planungSet != null) {
                    countItems(planungSet.PlanungZusaetze);
                }
                return;
            case 6:
                // Kind 6 queues an app update download. Nothing happens without a download URL or
                // when AppHelper.hasAppSuffix() is true.
                VivendiUpdate updateModel = (VivendiUpdate) obj;
                if (updateModel != null && !TextUtils.isEmpty(updateModel.DownloadUrl) && !AppHelper.hasAppSuffix()) {
                    File updateDir = new File(AppHelpers.getUpdateUrl());
                    // The update directory is created on demand. If it is missing and mkdir fails,
                    // errorCode becomes 1 and no download is queued.
                    if (!updateDir.exists() && !updateDir.mkdir()) {
                        this.errorCode = 1;
                        return;
                    }
                    String downloadUrl = updateModel.DownloadUrl;
                    // with speech recognition the "_Daldaro" variant of the apk is downloaded
                    if (AppContext.speechRecognitionModule.isDaldaroActive()) {
                        try {
                            // The API suffix is decided before the URL is cut down, because the
                            // cut removes the "_24"/"_26" marker it depends on.
                            String apiSuffix = !downloadUrl.endsWith("_24.apk") && !downloadUrl.endsWith("_26.apk") ? "" : "_26";
                            // A trailing "_24.apk", "_26.apk" or ".apk" is stripped. "_Daldaro" is
                            // added only if the base does not already contain it, in any case.
                            // Either API suffix comes back as "_26". For example, "app_24.apk"
                            // becomes "app_Daldaro_26.apk", "app.apk" becomes "app_Daldaro.apk", and
                            // "app_Daldaro_26.apk" stays as it is.
                            String baseUrl = downloadUrl.replaceAll("(_(24|26)\\.apk|\\.apk)$", "");
                            downloadUrl = (AppContext.speechRecognitionModule.isDaldaroActive() && !baseUrl.toLowerCase().contains("_daldaro")
                                    ? baseUrl.concat("_Daldaro") : baseUrl) + apiSuffix + ".apk";
                        } catch (Exception e) {
                            // Any exception is recorded, and downloadUrl then keeps the server's
                            // value, since it is only reassigned after the new name is fully
                            // built.
                            AppHelpers.recordThrowable(e);
                        }
                    }
                    updateModel.DownloadUrl = downloadUrl;
                    // The worker receives the model carrying the possibly rewritten URL. One item
                    // is counted for the queued download.
                    UpdateDownloadHelper.enqueueDownloadWorker(Global.appContext, updateModel);
                    addCount(1);
                    return;
                }
                return;
            case 7:
                // Kind 7 records whether the server reported its service as available. errorCode
                // becomes 1 when the connection does not go through the HTTPS proxy and the device
                // is not an emulator.
                ServerStatus statusResult = (ServerStatus) obj;
                if (statusResult != null) {
                    AppServices.settings.setValue("VIVENDI_SERVICE_AVAILABLE", statusResult.VivendiServicerOk);
                    if (!SyncSettingsHelper.isHttpsProxy() && !DeviceUtils.isEmulator()) {
                        this.errorCode = 1;
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // Kind 8 stores one file storage entry. calculateBinary runs before the save, so
                // saveDateiablage sees the object as that call leaves it. A null payload does
                // nothing.
                Dateiablage dateiablage = (Dateiablage) obj;
                if (dateiablage != null) {
                    dateiablage.calculateBinary();
                    AppServices.dateiablageDao.saveDateiablage(dateiablage, Boolean.TRUE);
                    addCount(1);
                    return;
                }
                return;
            case 9:
                // Kind 9 replaces the device configuration in the catalog database, but only when
                // canReplace(7) allows it.
                DeviceConfigSet hcnDeviceConfigDataSet = (DeviceConfigSet) obj;
                if (hcnDeviceConfigDataSet != null) {
                    if (hcnDeviceConfigDataSet.canReplace(7)) {
                        CatalogDatabase.getInstance().getDatabase().beginTransaction();
                        DeviceConfigStore deviceConfigDao = AppServices.deviceConfigDao;
                        DeviceConfig[] configItems = hcnDeviceConfigDataSet.Configs;
                        // The DAO caches and the two cached module values are cleared only when
                        // configs actually arrived, so later reads do not return the values that
                        // are about to be replaced.
                        if (configItems != null && configItems.length > 0) {
                            ModStatusStore.clearDaoCaches();
                            AppContext.mobileDevicesModule.cachedFlag = null;
                            AppContext.mobileDevicesModule.pflegetypConfig = null;
                        }
                        // The array is passed even when null. The count is taken before the
                        // commit, while the transaction is still open.
                        deviceConfigDao.saveAll(configItems, false, true);
                        if (hcnDeviceConfigDataSet.Configs != null) {
                            countItems(hcnDeviceConfigDataSet.Configs);
                        }
                        CatalogDatabase.getInstance().getDatabase().setTransactionSuccessful();
                        CatalogDatabase.getInstance().getDatabase().endTransaction();
                        if (hcnDeviceConfigDataSet.Configs != null) {
                            // The proxy URLs are read after the commit, so they come from the
                            // configuration that was just saved.
                            String proxyUrl1 = deviceConfigDao.getStr1(DeviceConfig.VXProxyUrl1);
                            String proxyUrl2 = deviceConfigDao.getStr1(DeviceConfig.VXProxyUrl2);
                            String webserverUrl1 = UserPreferenceStore.getUserString(Global.appContext, "NG_WebServer1");
                            String webserverUrl2 = UserPreferenceStore.getUserString(Global.appContext, "NG_WebServer2");
                            if (!(proxyUrl1 == null || proxyUrl1.equalsIgnoreCase(webserverUrl1))) {
                                UserPreferenceStore.putUserString(Global.appContext, "NG_WebServer1", proxyUrl1);
                            }
                            if (!(proxyUrl2 == null || proxyUrl2.equalsIgnoreCase(webserverUrl2))) {
                                UserPreferenceStore.putUserString(Global.appContext, "NG_WebServer2", proxyUrl2);
                            }
                            AppServices.settings.removeValue("DISABLE_BETA_FEATURES");
                            // Clearing the cached base URL and the client instances keeps requests
                            // from using objects built for the old server addresses. The auto
                            // logout state is reset along with them.
                            ApiClientFactory.baseUrl = null;
                            ApiClientFactory.retrofit = null;
                            ApiClientFactory.secondaryRetrofit = null;
                            AutoLogoutManager.resetAutoLogoutState();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // Kind 10 puts the sync password into secure storage. A null or empty string
                // stores nothing and counts nothing.
                String syncPassword = (String) obj;
                if (!TextUtils.isEmpty(syncPassword)) {
                    UserPreferenceStore.putSecureValue("SyncPWD", syncPassword);
                    addCount(1);
                    return;
                }
                return;
            case 11:
                // Kind 11 replaces the five plan definition tables in one main-database
                // transaction when canReplace(27) allows it. Only the configuration sets are
                // counted.
                EasyplanDefinitionSet hcnEasyplanDefinitionSet = (EasyplanDefinitionSet) obj;
                if (hcnEasyplanDefinitionSet != null && hcnEasyplanDefinitionSet.canReplace(27)) {
                    try {
                        VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                        AppServices.easyplanKonfigSetDao.saveAll(hcnEasyplanDefinitionSet.KonfigSets, false, true);
                        AppServices.easyplanDomainmodelDao.saveAll(hcnEasyplanDefinitionSet.KonfigDomainmodels, false, true);
                        AppServices.easyplanDomainelementDao.saveAll(hcnEasyplanDefinitionSet.KonfigDomainelements, false, true);
                        AppServices.easyplanKonfigDetailDao.saveAll(hcnEasyplanDefinitionSet.KonfigDetails, false, true);
                        AppServices.easyplanSetOptionDao.saveAll(hcnEasyplanDefinitionSet.KonfigSetOption, false, true);
                        countItems(hcnEasyplanDefinitionSet.KonfigSets);
                        return;
                    } finally {
                        // The commit sits in finally, so it also runs when one of the saves
                        // throws.
                        PathAndRequestHelpers.commitTransaction();
                    }
                } else {
                    return;
                }
            case 12:
                // Kind 12 imports plan models inside one main-database transaction. A null set
                // does nothing.
                EasyplanModelSet hcnEasyplanModelDataSet = (EasyplanModelSet) obj;
                if (hcnEasyplanModelDataSet != null) {
                    MobileEntityDao modelDao = AppServices.easyplanModelDao;
                    // Detail 35, when it carries parameters, limits the import to the listed
                    // clients. Without it, the model, domain element and goal tables are cleared
                    // completely.
                    WebApiDetail mandantenDetail = hcnEasyplanModelDataSet.Details.get(35);
                    VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                    modelDao.saveNextId();
                    SparseIntArray idMap2 = DaoHolderMain.klientDao.getIdMap(true);
                    if (mandantenDetail != null && mandantenDetail.Parameters != null) {
                        ArrayList klientIds = new ArrayList<>();
                        for (Object param : mandantenDetail.Parameters) {
                            // Each parameter arrives as a Double and is truncated to a server
                            // client id, which is then mapped to the local id, with 0 for an
                            // unknown client. For example, 1234.0 becomes 1234, which maps to
                            // local id 17 if the map holds that pair.
                            klientIds.add(Integer.valueOf(idMap2.get(((Double) param).intValue(), 0)));
                        }
                        modelDao.deleteKlientData(klientIds, true);
                    } else {
                        modelDao.dao.clearTable();
                        DaoHolderMain.easyplanDomainElementDao.clearTable();
                        DaoHolderMain.easyplanZielDao.clearTable();
                    }
                    // The import runs after the delete, so the rows of the affected clients are
                    // replaced rather than duplicated.
                    modelDao.importModelSet(hcnEasyplanModelDataSet);
                    VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
                    VivendimobilDatabase.getInstance().getDatabase().endTransaction();
                    EasyplanDomainModel[] domainModels = hcnEasyplanModelDataSet.EasyplanDomainmodels;
                    if (domainModels != null) {
                        // Only domain models are counted, and only when that array is present.
                        countItems(domainModels);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                // Kind 13 saves nutrition defaults, their details and articles when canReplace(50)
                // allows it. Each of the three arrays is saved only when it is non-null.
                ErnaehrungDefinitionSet hcnErnaehrungDataSet = (ErnaehrungDefinitionSet) obj;
                if (hcnErnaehrungDataSet.canReplace(50)) {
                    BankAccountRepository vorgabenDao = AppServices.ernaehrungVorgabenDao;
                    ErnaehrungVorgaben[] vorgabenArr = hcnErnaehrungDataSet.ErnaehrungVorgaben;
                    if (vorgabenArr != null) {
                        for (ErnaehrungVorgaben vorgabe : vorgabenArr) {
                            // codes 1 and 17 are mapped to the drink and infusion types
                            int wozu = vorgabe.Wozu;
                            if (wozu == 1) {
                                vorgabe.Wozu = ErnaehrungEnum.ART_GETRAENK.Id;
                            } else if (wozu == 17) {
                                vorgabe.Wozu = ErnaehrungEnum.ART_INFUSION.Id;
                            }
                        }
                        vorgabenDao.saveAll(vorgabenArr, true, true);
                    }
                    ErnaehrungVorgabenDetail[] vorgabenDetails = hcnErnaehrungDataSet.ErnaehrungVorgabenDetail;
                    if (vorgabenDetails != null) {
                        AppServices.ernaehrungVorgabenDetailDao.saveAll(vorgabenDetails, true, true);
                    }
                    WaWiArtikel[] artikelArr = hcnErnaehrungDataSet.WaWiArtikel;
                    if (artikelArr != null) {
                        AppServices.waWiArtikelDao.saveAll(artikelArr, true, true);
                    }
                    // All three arrays are counted, including any that were null and not saved.
                    countItems(hcnErnaehrungDataSet.ErnaehrungVorgaben);
                    countItems(hcnErnaehrungDataSet.ErnaehrungVorgabenDetail);
                    countItems(hcnErnaehrungDataSet.WaWiArtikel);
                    return;
                }
                return;
            case 14:
                // Kind 14 applies the whole evaluation set through its DAO inside a main-database
                // transaction. The commit in finally runs on return and on throw.
                EvaluierungSet hcnRSDataSet = (EvaluierungSet) obj;
                try {
                    VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                    AppServices.evaluierungDao.applyEvaluierungSet(hcnRSDataSet);
                    countItems(hcnRSDataSet.Evaluierungen);
                    return;
                } finally {
                    PathAndRequestHelpers.commitTransaction();
                }
            case 15:
                // Kind 15 replaces the stored trips of the payload's vehicle or employee and then
                // saves the incoming trips, all in one transaction.
                Fahrtenbuchdaten savedVivendiData = (Fahrtenbuchdaten) obj;
                BankAccountRepository fahrtenbuchDao = AppServices.fahrtenbuchDao;
                VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                DaoHolderMain.fahrtenbuchDao.deleteByVehicleOrEmployee(savedVivendiData.FahrzeugId, savedVivendiData.MitarbeiterId);
                if (savedVivendiData.Fahrtenbuch != null) {
                    SparseIntArray idMap3 = DaoHolderMain.klientDao.getIdMap(true);
                    for (Fahrtenbuch fahrt : savedVivendiData.Fahrtenbuch) {
                        // A trip that already has a positive server id gets Zustand 1.
                        if (fahrt.getExtId() != null && fahrt.getExtId().intValue() > 0) {
                            fahrt.Zustand = 1;
                        }
                        if (fahrt.StartId != null && fahrt.StartId.intValue() > 0) {
                            // Start and destination ids are translated through the client id map,
                            // and SparseIntArray.get yields 0 for an id it does not hold. For
                            // example, a StartId of 88 with no entry becomes 0, while a null or
                            // non-positive id stays unchanged.
                            fahrt.setStartId(idMap3.get(fahrt.StartId.intValue()));
                        }
                        if (fahrt.ZielId != null && fahrt.ZielId.intValue() > 0) {
                            fahrt.setZielId(idMap3.get(fahrt.ZielId.intValue()));
                        }
                        fahrtenbuchDao.saveRecord(fahrt, false);
                    }
                }
                PathAndRequestHelpers.commitTransaction();
                countItems(savedVivendiData.Fahrtenbuch);
                return;
            case 16:
                // Kind 16 imports restraint records. A full sync rebuilds the administration data
                // and then applies all protocols; any other sync leaves the administration tables
                // alone and applies only the protocols inside the payload's date range.
                FixierungSet hcnFixierungVerwDataSet = (FixierungSet) obj;
                if (this.fullSync) {
                    BaseDao verwaltungDao = AppServices.fixierungVerwaltungRepository;
                    FixierungVerwaltung[] verwaltungen = hcnFixierungVerwDataSet.VerwaltungListe;
                    SparseIntArray idMap4 = DaoHolderMain.klientDao.getIdMap(true);
                    PathUtils2.beginDatabaseTransaction();
                    // All three tables are cleared before any insert, so administration records
                    // missing from the payload are removed.
                    DaoHolderMain.fixierungVerwaltungDao.clearTable();
                    DaoHolderMain.fixierungArtDokuDao.clearTable();
                    DaoHolderMain.fixierungMeldeverfahrenDao.clearTable();
                    if (verwaltungen != null) {
                        for (FixierungVerwaltung verwaltung : verwaltungen) {
                            Integer klientId3 = verwaltung.KlientId;
                            if (klientId3 != null) {
                                verwaltung.KlientId = ComposeAndTextHelpers.lookupSparseValue(klientId3, idMap4);
                            }
                            verwaltungDao.saveRecord(verwaltung, false);
                            for (FixierungArtDoku doku : verwaltung.ArtAerztlicheDokumente) {
                                // The child link is read after the parent's saveRecord, so the
                                // documents and notification procedures get whatever externalId
                                // the parent holds after it is saved.
                                doku.FixierungVerwaltungId = verwaltung.externalId;
                                AppServices.fixierungArtDokuDao.saveRecord(doku, false);
                            }
                            for (FixierungMeldeverfahren meldeverfahren : verwaltung.Meldeverfahren) {
                                meldeverfahren.FixierungVerwaltungId = verwaltung.externalId;
                                AppServices.fixierungMeldeverfahrenDao.saveRecord(meldeverfahren, false);
                            }
                        }
                    }
                    PathAndRequestHelpers.commitTransaction();
                    // The protocols are applied after the commit, outside that transaction. The
                    // null range means no date limit.
                    AppServices.fixierungProtokollDao.applyFixierungProtokolle(hcnFixierungVerwDataSet.Protokolle, null);
                } else {
                    AppServices.fixierungProtokollDao.applyFixierungProtokolle(hcnFixierungVerwDataSet.Protokolle, new Zeitraum(hcnFixierungVerwDataSet.AbDatum, hcnFixierungVerwDataSet.BisDatum));
                }
                // The administration list is counted in both modes, even though a partial sync
                // does not import it.
                countItems(hcnFixierungVerwDataSet.VerwaltungListe);
                return;
            case 17:
                // Kind 17 replaces the assistive devices and their supplements when canReplace(37)
                // allows it, and then the alarm plans, which do not depend on that check.
                HilfsmittelHNRSet hnrDeviceDataSet = (HilfsmittelHNRSet) obj;
                if (hnrDeviceDataSet.canReplace(37)) {
                    BaseDao hnrDeviceDao = AppServices.hnrDeviceRepository;
                    VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                    hnrDeviceDao.saveNextId();
                    DaoHolderMain.hnrDeviceDao.clearTable();
                    DaoHolderMain.hnrDeviceZusatzDao.clearTable();
                    HNRDevice[] devices = hnrDeviceDataSet.Devices;
                    if (devices != null) {
                        for (HNRDevice device : devices) {
                            // The local externalId is set to the server id, so the inserted rows
                            // keep the server's numbering.
                            device.externalId = device.getExtId();
                            DaoHolderMain.hnrDeviceDao.insert(device);
                        }
                        // Supplements are read only inside the device branch, so they are not
                        // imported when Devices is null.
                        HNRDeviceZusatz[] zusaetze = hnrDeviceDataSet.DeviceZusatz;
                        if (zusaetze != null) {
                            for (HNRDeviceZusatz deviceZusatz : zusaetze) {
                                deviceZusatz.externalId = deviceZusatz.getExtId();
                                DaoHolderMain.hnrDeviceZusatzDao.insert(deviceZusatz);
                            }
                        }
                    }
                    PathAndRequestHelpers.commitTransaction();
                    countItems(hnrDeviceDataSet.Devices);
                }
                // A null alarm plan list keeps the stored plans. An empty list clears them all.
                if (hnrDeviceDataSet.AlarmplanList != null) {
                    DaoHolderMain.hnrAlarmplanDao.clearTable();
                    for (HNRAlarmplan alarmplan : hnrDeviceDataSet.AlarmplanList) {
                        alarmplan.externalId = alarmplan.getExtId();
                        DaoHolderMain.hnrAlarmplanDao.insert(alarmplan);
                    }
                    countItems(hnrDeviceDataSet.AlarmplanList);
                    return;
                }
                return;
            case 18:
                // Kind 18 imports device assignments in one transaction, either for the clients
                // listed in detail 36 or, without that detail, for everyone after clearing the
                // assignment, procedure and maintenance tables.
                HilfsmittelHNRSet hilfsmittelSet = (HilfsmittelHNRSet) obj;
                HnrDeviceZuordDao zuordDao = AppServices.hnrDeviceZuordDao;
                boolean resetZuordnungen = this.fullSync;
                SparseIntArray idMap5 = DaoHolderMain.klientDao.getIdMap(true);
                PathUtils2.beginDatabaseTransaction();
                if (resetZuordnungen) {
                    // Only a full sync calls saveNextId before the tables change.
                    zuordDao.saveNextId();
                }
                WebApiDetail klientDetail = hilfsmittelSet.Details.get(36);
                if (klientDetail != null && klientDetail.Parameters != null) {
                    for (Object param : klientDetail.Parameters) {
                        // Each parameter is a Double truncated to a server client id and mapped to
                        // the local id, with 0 for an unknown client, before that client's
                        // assignments are deleted.
                        zuordDao.deleteForKlient(idMap5.get(((Double) param).intValue(), 0), true);
                    }
                } else {
                    DaoHolderMain.hnrDeviceZuordDao.clearTable();
                    DaoHolderMain.hnrDeviceZuordVorgangDao.clearTable();
                    DaoHolderMain.hnrWartungsprotokollDao.clearTable();
                }
                if (hilfsmittelSet.DeviceZuordnungen != null) {
                    SparseIntArray zuordIds = new SparseIntArray();
                    for (HNRDeviceZuord zuord : hilfsmittelSet.DeviceZuordnungen) {
                        zuord.KlientId = ComposeAndTextHelpers.lookupSparseValue(zuord.KlientId, idMap5);
                        // The assignment is inserted first, so its externalId is available to link
                        // its procedure rows.
                        zuordDao.insertLocal(zuord);
                        Integer hilfsmittelId = zuord.HilfsmittelId;
                        if (hilfsmittelId != null) {
                            zuordIds.put(hilfsmittelId, zuord.externalId);
                        }
                        for (HNRDeviceZuordVorgang vorgang : zuord.VorgangList) {
                            vorgang.HilfsmittelVerwId = zuord.externalId;
                            DaoHolderMain.hnrDeviceZuordVorgangDao.insert(vorgang);
                        }
                    }
                    // Maintenance protocols are inserted only when assignments arrived, since this
                    // loop sits inside that check.
                    for (HNRDeviceWartungsprotokoll wartungsprotokoll : hilfsmittelSet.DeviceWartungsprotokolle) {
                        DaoHolderMain.hnrWartungsprotokollDao.insert(wartungsprotokoll);
                    }
                }
                PathAndRequestHelpers.commitTransaction();
                countItems(hilfsmittelSet.DeviceZuordnungen);
                return;
            case 19:
                // Kind 19 hands the hygiene set and the fullSync flag to its DAO inside a
                // main-database transaction. The commit in finally runs on return and on throw.
                HygieneSet hcnRSDataSet2 = (HygieneSet) obj;
                try {
                    VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                    AppServices.hygieneDao.applyHygieneSet(hcnRSDataSet2, this.fullSync);
                    countItems(hcnRSDataSet2.Hygiene);
                    return;
                } finally {
                    PathAndRequestHelpers.commitTransaction();
                }
            case 20:
                // Kind 20 saves the ICD catalog in a catalog-database transaction when
                // canReplace(24) allows it.
                StammdatenPD stammdatenPDSet = (StammdatenPD) obj;
                if (stammdatenPDSet.canReplace(24)) {
                    CatalogDatabase.getInstance().getDatabase().beginTransaction();
                    AppServices.icdKatalogDao.saveAll(stammdatenPDSet.IcdKatalog, false, true);
                    countItems(stammdatenPDSet.IcdKatalog);
                    CatalogDatabase.getInstance().getDatabase().setTransactionSuccessful();
                    CatalogDatabase.getInstance().getDatabase().endTransaction();
                    return;
                }
                return;
            case 21:
                // Kind 21 replaces incontinence records and templates when canReplace(2) allows
                // it. Each table is touched only when its array is present.
                InkontinenzSet hcnRSDataSet3 = (InkontinenzSet) obj;
                if (hcnRSDataSet3.canReplace(2)) {
                    BankAccountRepository inkontinenzDao = AppServices.inkontinenzDao;
                    Inkontinenz[] inkontinenzen = hcnRSDataSet3.MobilInkontinenzen;
                    boolean resetInkontinenz = this.fullSync;
                    if (inkontinenzen != null) {
                        SparseIntArray idMap6 = DaoHolderMain.klientDao.getIdMap(true);
                        inkontinenzDao.saveNextId();
                        if (resetInkontinenz) {
                            // A transaction is opened here only on a full sync, and the matching
                            // commit is likewise conditional.
                            PathUtils2.beginDatabaseTransaction();
                        }
                        inkontinenzDao.dao.clearTable();
                        for (Inkontinenz inkontinenz : inkontinenzen) {
                            // Rows whose client is missing from the map are skipped, because get
                            // returns 0 for an unknown key. For example, a server KlientId of 5012
                            // with no entry gives 0, so the record is not inserted.
                            int localKlientId = idMap6.get(inkontinenz.KlientId.intValue());
                            if (localKlientId > 0) {
                                inkontinenz.KlientId = localKlientId;
                                inkontinenzDao.insertLocal(inkontinenz);
                            }
                        }
                        if (resetInkontinenz) {
                            PathAndRequestHelpers.commitTransaction();
                        }
                    }
                    BaseDao vorlageDao = AppServices.inkontinenzVorlageRepo;
                    InkontinenzVorlage[] vorlagen = hcnRSDataSet3.InkontinenzVorlagen;
                    boolean resetVorlagen = this.fullSync;
                    if (vorlagen != null) {
                        SparseIntArray idMap7 = DaoHolderMain.klientDao.getIdMap(true);
                        vorlageDao.saveNextId();
                        if (resetVorlagen) {
                            PathUtils2.beginDatabaseTransaction();
                        }
                        vorlageDao.dao.clearTable();
                        for (InkontinenzVorlage vorlage : vorlagen) {
                            // Empty date strings are stored as null. A null date here would throw
                            // instead.
                            if (vorlage.AbDatum.isEmpty()) {
                                vorlage.AbDatum = null;
                            }
                            if (vorlage.BisDatum.isEmpty()) {
                                vorlage.BisDatum = null;
                            }
                            int localKlientId = idMap7.get(vorlage.KlientId.intValue());
                            if (localKlientId > 0) {
                                vorlage.KlientId = localKlientId;
                                vorlageDao.insertLocal(vorlage);
                            }
                        }
                        if (resetVorlagen) {
                            PathAndRequestHelpers.commitTransaction();
                        }
                    }
                    // Only the incontinence records are counted, not the templates.
                    countItems(hcnRSDataSet3.MobilInkontinenzen);
                    return;
                }
                return;
            case 22:
                // Kind 22 imports cost bearers in one transaction, either for the clients listed
                // in detail 32 or, without that detail, for everyone after clearing the bearer and
                // address tables.
                Klientdaten savedVivendiData2 = (Klientdaten) obj;
                KostentraegerDao kostentraegerDao = AppServices.kostentraegerDao;
                boolean resetKostentraeger = this.fullSync;
                SparseIntArray idMap8 = DaoHolderMain.klientDao.getIdMap(true);
                PathUtils2.beginDatabaseTransaction();
                if (resetKostentraeger) {
                    kostentraegerDao.saveNextId();
                }
                WebApiDetail klientDetail2 = savedVivendiData2.Details.get(32);
                if (klientDetail2 != null && klientDetail2.Parameters != null) {
                    for (Object param : klientDetail2.Parameters) {
                        // Each parameter is a Double truncated to a server client id and mapped to
                        // the local id, with 0 when unknown.
                        kostentraegerDao.deleteByKlientId(idMap8.get(((Double) param).intValue(), 0), false);
                    }
                } else {
                    DaoHolderMain.kostentraegerDao.clearTable();
                    DaoHolderMain.kostentraegerAdresseDao.clearTable();
                }
                if (savedVivendiData2.Kostentraeger != null) {
                    for (Kostentraeger kostentraeger : savedVivendiData2.Kostentraeger) {
                        kostentraeger.KlientId = ComposeAndTextHelpers.lookupSparseValue(kostentraeger.KlientId, idMap8);
                        // saveWithAddress stores the bearer together with its address, which
                        // matches clearing both tables above.
                        kostentraegerDao.saveWithAddress(kostentraeger, false);
                    }
                }
                PathAndRequestHelpers.commitTransaction();
                countItems(savedVivendiData2.Kostentraeger);
                return;
            case 23:
                // Kind 23 saves drug information pages keyed by PZN. A null payload returns before
                // anything runs, and this branch counts nothing.
                IsamHtml[] hcnSyncHtmlWirkstoff = (IsamHtml[]) obj;
                BaseDao isamHtmlDao = AppServices.isamHtmlRepo;
                if (hcnSyncHtmlWirkstoff == null) {
                    return;
                }
                isamHtmlDao.saveNextId();
                VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                HashMap pznIds = DaoHolderMain.isamHtmlDao.getIdsByPzn();
                for (IsamHtml html : hcnSyncHtmlWirkstoff) {
                    // When a page with the same PZN is already stored, its id is put on the
                    // incoming record, so the save carries that existing id.
                    if (pznIds.get(html.PZN) != null) {
                        html.externalId = (Integer) pznIds.get(html.PZN);
                    }
                    isamHtmlDao.saveRecord(html, false);
                }
                PathAndRequestHelpers.commitTransaction();
                return;
            case 24:
                // Kind 24 writes the payload text as a UTF-8 settings file in the root of external
                // storage. Null or empty text writes nothing.
                String sureLockXML = (String) obj;
                String path = Environment.getExternalStorageDirectory() + "/SureLock.settings";
                if (!TextUtils.isEmpty(sureLockXML) && !sureLockXML.equals("")) {
                    StringBuilder sb = PathAndStringHelpers.newBuilder(sureLockXML);
                    if (sb.length() != 0) {
                        File destFile = new File(path);
                        int len = sb.length();
                        char[] buf = new char[1024];
                        try {
                            // FileOutputStream replaces any existing content, so the file ends up
                            // holding only the new text.
                            destFile.createNewFile();
                            try (FileOutputStream out = new FileOutputStream(destFile);
                                 OutputStreamWriter wr = new OutputStreamWriter(new BufferedOutputStream(out), "utf-8")) {
                                int start = 0;
                                // The text is copied in blocks of at most 1024 chars. For example,
                                // 2500 chars are written as 1024, 1024 and then 452, and start
                                // then jumps past len, which ends the loop.
                                while (start < len) {
                                    int blockEnd = start + 1024;
                                    int end = Math.min(blockEnd, len);
                                    sb.getChars(start, end, buf, 0);
                                    wr.write(buf, 0, end - start);
                                    start = blockEnd;
                                }
                            }
                            return;
                        } catch (IOException e) {
                            // A write failure is only logged. errorCode stays unchanged and
                            // nothing is counted.
                            e.printStackTrace();
                            Log.d("qh0", "ReadFile: " + e.getMessage());
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 25:
                // Kind 25 replaces the weekly care times with their details and then the extra
                // days, in two separate transactions.
                KitaDaten hcnKitaDaten = (KitaDaten) obj;
                TypedEntityHandler wochenbetreuungDao = AppServices.wochenbetreuungDao;
                Wochenbetreuung[] betreuungszeiten = hcnKitaDaten.Betreuungszeiten;
                // The care overview module is marked as pending before any table changes.
                AppContext.careOverviewModule.configPending = true;
                SparseIntArray idMap9 = DaoHolderMain.klientDao.getIdMap(true);
                PathUtils2.beginDatabaseTransaction();
                DaoHolderMain.wochenbetreuungDao.clearTable();
                DaoHolderMain.wochenbetreuungDetailDao.clearTable();
                if (betreuungszeiten != null) {
                    for (Wochenbetreuung betreuung : betreuungszeiten) {
                        Integer klientId5 = betreuung.KlientId;
                        if (klientId5 != null) {
                            betreuung.KlientId = ComposeAndTextHelpers.lookupSparseValue(klientId5, idMap9);
                        }
                        wochenbetreuungDao.saveRecord(betreuung, false);
                        for (WochenbetreuungDetail betreuungDetail : betreuung.Details) {
                            // Each detail is linked to its parent through the externalId that the
                            // parent holds after its own save.
                            betreuungDetail.WochenbetreuungId = betreuung.externalId;
                            AppServices.wochenbetreuungDetailDao.saveRecord(betreuungDetail, false);
                        }
                    }
                }
                PathAndRequestHelpers.commitTransaction();
                BaseDao zusatztagDao = AppServices.wochenbetreuungZusatztagHandler;
                WochenbetreuungZusatztag[] zusatztage = hcnKitaDaten.Zusatztage;
                SparseIntArray idMap10 = DaoHolderMain.klientDao.getIdMap(true);
                PathUtils2.beginDatabaseTransaction();
                DaoHolderMain.wochenbetreuungZusatztagDao.clearTable();
                if (zusatztage != null) {
                    for (WochenbetreuungZusatztag zusatztag : zusatztage) {
                        // Extra days are mapped without a null check on KlientId, unlike the
                        // weekly records above.
                        zusatztag.KlientId = ComposeAndTextHelpers.lookupSparseValue(zusatztag.KlientId, idMap10);
                        zusatztagDao.saveRecord(zusatztag, false);
                    }
                }
                PathAndRequestHelpers.commitTransaction();
                // Only the weekly care times are counted, not the extra days.
                countItems(hcnKitaDaten.Betreuungszeiten);
                return;
            case 26:
                ImpfungSet hcnRSDataSet4 = (ImpfungSet) obj;
                // Both the vaccinations and the catalog are counted. The commit in finally ends
                // the transaction either way. The catalog lies in the catalog database and is
                // written after that commit: a catalog import holding its own transaction reads
                // the main database, so holding both at once could block the two for good.
                try {
                    VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                    AppServices.klientImpfungRepo.applyImpfungSet(hcnRSDataSet4, this.fullSync);
                    addCount(hcnRSDataSet4.Impfungen.length);
                } finally {
                    PathAndRequestHelpers.commitTransaction();
                }
                // The catalog is saved without a transaction of its own in this branch.
                AppServices.impfungKatalogDao.saveAll(hcnRSDataSet4.ImpfungKatalog, false, true);
                countItems(hcnRSDataSet4.ImpfungKatalog);
                return;
            case 27:
                KontaktSet kontaktSet = (KontaktSet) obj;
                ContactDao kontaktDao = AppServices.contactDao;
                boolean resetKontakte = this.fullSync;
                SparseIntArray idMap11 = DaoHolderMain.klientDao.getIdMap(true);
                PathUtils2.beginDatabaseTransaction();
                if (resetKontakte) {
                    kontaktDao.saveNextId();
                }
                // Detail 41, when it carries parameters, limits the contact import to the listed
                // clients. Without it, the contact, address and office hours tables are cleared.
                WebApiDetail klientDetail3 = kontaktSet.Details.get(41);
                if (klientDetail3 != null && klientDetail3.Parameters != null) {
                    for (Object param : klientDetail3.Parameters) {
                        // Each parameter is a Double truncated to a server client id and mapped to
                        // the local id, with 0 when unknown, before that client's contacts are
                        // deleted.
                        kontaktDao.deleteForKlient(idMap11.get(((Double) param).intValue(), 0), false);
                    }
                } else {
                    DaoHolderMain.kontaktDao.clearTable();
                    DaoHolderMain.kontaktAdresseDao.clearTable();
                    DaoHolderMain.sprechzeitenDao.clearTable();
                }
                if (kontaktSet.Kontakte != null) {
                    for (Kontakt kontakt : kontaktSet.Kontakte) {
                        kontakt.KlientId = ComposeAndTextHelpers.lookupSparseValue(kontakt.KlientId, idMap11);
                        AppServices.contactDao.saveRecord(kontakt, false);
                    }
                }
                PathAndRequestHelpers.commitTransaction();
                // After the commit, the current user's favourites gain the clients the new contacts
                // make accessible, and the employee module reloads.
                // (no user yet at the first sync of a device: as SyncDataHandler does, then nothing to add)
                if (AppServices.settings.getCurrentBenutzer() != null) {
                    AppServices.klientFavorites.syncKlientFavorites(AppServices.settings.getCurrentBenutzer().externalId);
                }
                AppContext.employeeModule.resetState();
                countItems(kontaktSet.Kontakte);
                return;
            case 28:
                // Kind 28 replaces diet forms when a list is present, skipping entries whose
                // client has no local id. A null list leaves the table unchanged, but it is still
                // passed to countItems.
                KostformSet kostformSet = (KostformSet) obj;
                BaseDao kostformDao = AppServices.kostformVerwDao;
                KostformVerw[] kostformVerws = kostformSet.KostformList;
                if (kostformVerws != null) {
                    SparseIntArray idMap12 = DaoHolderMain.klientDao.getIdMap(true);
                    kostformDao.saveNextId();
                    VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                    kostformDao.dao.clearTable();
                    for (KostformVerw kostformVerw : kostformVerws) {
                        int localKlientId = idMap12.get(kostformVerw.KlientId.intValue());
                        if (localKlientId > 0) {
                            kostformVerw.KlientId = localKlientId;
                            kostformDao.insertLocal(kostformVerw);
                        }
                    }
                    PathAndRequestHelpers.commitTransaction();
                }
                countItems(kostformSet.KostformList);
                return;
            default:
                // The default branch imports the service catalog into the catalog database when
                // canReplace(4) allows it. The finally block marks the transaction successful and
                // ends it whether the import returns or throws.
                Stammdaten hcnKatalogDataSet = (Stammdaten) obj;
                if (hcnKatalogDataSet.canReplace(4)) {
                    try {
                        CatalogDatabase.getInstance().getDatabase().beginTransaction();
                        AppServices.leistungDao.importLeistungen(hcnKatalogDataSet.Leistungen);
                        countItems(hcnKatalogDataSet.Leistungen);
                        return;
                    } finally {
                        CatalogDatabase.getInstance().getDatabase().setTransactionSuccessful();
                        CatalogDatabase.getInstance().getDatabase().endTransaction();
                    }
                } else {
                    return;
                }
        }
    }
}
