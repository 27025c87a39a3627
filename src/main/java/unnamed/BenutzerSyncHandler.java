/*
 * Imports a downloaded user set into the local database in one of two modes, chosen by userId.
 * With userId null, the user and user-right tables are cleared and every received user is
 * inserted. With userId set, each received user's protocol and configuration rows are deleted, and
 * the first received user's configurations are then applied to the local user settings. Both modes
 * insert the rights and configurations inside one main-database transaction, then log the sync and
 * reset several module caches. Storing or removing the login option runs whenever the set is
 * non-null, even without a user array.
 */
package unnamed;

import android.content.Intent;
import android.util.SparseIntArray;

import com.google.gson.Gson;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BenutzerKonfig;
import de.peltevia.vivendimobil.data.classes.BenutzerKonfigTyp;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.SyncLog;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.AnmeldeverfahrenOptionsEnum;
import de.peltevia.vivendimobil.sync.classes.BenutzerSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BenutzerSyncHandler extends SyncImportHandler {
    /**
     * Selects the mode: null means a full import of all users, and a value means a refresh for
     * that user id.
     */
    public Integer userId;

    @Override 
    public final void process(Object obj) {
        BenutzerSet benutzerSet = (BenutzerSet) obj;
        if (benutzerSet != null) {
            Benutzer[] benutzerArray = benutzerSet.Benutzer;
            if (benutzerArray != null) {
                List storedKonfigs = new ArrayList();
                Integer currentUserId = this.userId;
                // The current user's stored configurations are read before the transaction deletes
                // them, so the type and timestamp comparison further down sees the values from
                // before this import.
                if (currentUserId != null) {
                    BaseDao syncRepository = AppServices.benutzerKonfigDao;
                    ArrayList selectionArgs = new ArrayList();
                    storedKonfigs = syncRepository.queryRaw("BenutzerId=?", (String[]) selectionArgs.toArray(new String[PathAndStringHelpers.addAndGetSize(currentUserId.intValue(), "", selectionArgs)]));
                }
                BaseDao benutzerRepository = AppServices.choiceThird;
                // Clearing, deleting and inserting share one transaction. An exception skips
                // setTransactionSuccessful, and endTransaction still runs in the finally block
                // without the success mark.
                VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                try {
                    // Only the full import clears tables and inserts user rows; the refresh
                    // inserts rights and configurations without clearing the rights table.
                    if (currentUserId == null) {
                        DaoHolderMain.benutzerDao.clearTable();
                        DaoHolderMain.benutzerRechtDao.clearTable();
                    }
                    for (Benutzer benutzer : benutzerArray) {
                        if (currentUserId == null) {
                            // externalId is set from getExtId before the row is inserted.
                            benutzer.externalId = benutzer.getExtId();
                            benutzerRepository.insertLocal(benutzer);
                        } else {
                            BaseDao protokollRepository = AppServices.protokollFilter;
                            ArrayList userArgs = new ArrayList();
                            // Because the configuration rows are deleted by the user's ext id
                            // first, the configurations inserted below replace the stored ones;
                            // protocol rows with that id are only removed.
                            ComposeAndTextHelpers.addConcatenated(benutzer.getExtId(), "", userArgs);
                            protokollRepository.dao.deleteWhere("usert_id=?", (String[]) userArgs.toArray(new String[userArgs.size()]));
                            BaseDao konfigRepository = AppServices.benutzerKonfigDao;
                            ArrayList konfigArgs = new ArrayList();
                            ComposeAndTextHelpers.addConcatenated(benutzer.getExtId(), "", konfigArgs);
                            konfigRepository.dao.deleteWhere("BenutzerId=?", (String[]) konfigArgs.toArray(new String[konfigArgs.size()]));
                        }
                        ArrayList rechte = benutzer.Berechtigungen;
                        if (rechte != null) {
                            Iterator rechtIterator = rechte.iterator();
                            while (rechtIterator.hasNext()) {
                                DaoHolderMain.benutzerRechtDao.insert((BenutzerRecht) rechtIterator.next());
                            }
                        }
                        ArrayList konfigs = benutzer.Konfigs;
                        if (konfigs != null) {
                            Iterator konfigIterator = konfigs.iterator();
                            while (konfigIterator.hasNext()) {
                                DaoHolderMain.benutzerKonfigDao.insert((BenutzerKonfig) konfigIterator.next());
                            }
                        }
                    }
                    VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
                } finally {
                    VivendimobilDatabase.getInstance().getDatabase().endTransaction();
                }
                // Logged only after the transaction block completes without throwing, with the
                // number of received users as the count.
                AppServices.settingsFilter.logSync(SyncLog.SyncDirection.Laden, SyncType.Benutzer, ExportData.SyncState.READY, benutzerArray.length, "");
                if (currentUserId != null) {
                    Benutzer currentBenutzer = DaoHolderMain.benutzerDao.findById(currentUserId);
                    // The first received user is taken as the current user's data: its AdminGroup
                    // is copied, and the updated user is saved and stored under
                    // CurrentMitarbeiter. An empty array skips the whole settings step.
                    if (currentBenutzer != null && benutzerArray.length > 0) {
                        currentBenutzer.AdminGroup = benutzerArray[0].AdminGroup;
                        AppServices.choiceThird.updateLocal(currentBenutzer);
                        AppServices.hashFilter.setValue("CurrentMitarbeiter", currentBenutzer);
                        ArrayList receivedKonfigs = benutzerArray[0].Konfigs;
                        if (receivedKonfigs != null) {
                            try {
                                UserSettingsDatabase.getInstance().getDatabase().beginTransaction();
                                Gson createGson = ApiClientFactory.createGson();
                                Iterator receivedIterator = receivedKonfigs.iterator();
                                while (receivedIterator.hasNext()) {
                                    BenutzerKonfig benutzerKonfig = (BenutzerKonfig) receivedIterator.next();
                                    // Look for a locally stored config of the same type
                                    BenutzerKonfig storedKonfig = null;
                                    Iterator storedIterator = storedKonfigs.iterator();
                                    while (true) {
                                        if (!storedIterator.hasNext()) {
                                            break;
                                        }
                                        BenutzerKonfig candidate = (BenutzerKonfig) storedIterator.next();
                                        if (benutzerKonfig.Typ == candidate.Typ) {
                                            storedKonfig = candidate;
                                            break;
                                        }
                                    }
                                    MyDateTimeSeconds receivedTime = new MyDateTimeSeconds(benutzerKonfig.String0);
                                    // A received configuration is applied when no stored one has
                                    // its type, when afterEqalTime returns false against the
                                    // stored String0 timestamp, or always when it is the client
                                    // favourites type. Example: if afterEqalTime returns true for
                                    // a MobilUserSettings entry with a stored match, that entry is
                                    // skipped, while a client favourites entry in the same case is
                                    // still applied.
                                    if (storedKonfig == null || !receivedTime.afterEqalTime(new MyDateTimeSeconds(storedKonfig.String0)) || benutzerKonfig.Typ == BenutzerKonfigTyp.MobilKlientFavoriten.Id) {
                                        if (benutzerKonfig.Typ == BenutzerKonfigTyp.MobilUserSettings.Id) {
                                            UserSettingDao userSettingDao = AppServices.UserSettingsWriter;
                                            List list = (List) createGson.fromJson(benutzerKonfig.TextBlob, new UserSettingListToken().getType());
                                            userSettingDao.loadSettingsForUser(benutzerKonfig.BenutzerId, list);
                                            // The loaded theme setting becomes Global.defaultTheme
                                            // and is applied immediately, before the remaining
                                            // configurations are handled.
                                            Global.applyTheme(Global.defaultTheme = userSettingDao.getIntSetting(12, UserSetting.UserSettingType.Theme), false);
                                        } else if (benutzerKonfig.Typ == BenutzerKonfigTyp.MobilDashboardFavoriten.Id && KlientAccessManager.hasNoPendingDeviceConfig()) {
                                            List dashboardSettings = (List) createGson.fromJson(benutzerKonfig.TextBlob, new UserSettingDashboardListToken().getType());
                                            AppServices.dashboardFavorites.replaceDashboardSettings(benutzerKonfig.BenutzerId, dashboardSettings);
                                        } else if (benutzerKonfig.Typ == BenutzerKonfigTyp.MobilReadState.Id && AppContext.employeeModule.markNewItems) {
                                            List readStates = (List) createGson.fromJson(benutzerKonfig.TextBlob, new UserReadStateListToken().getType());
                                            AppServices.colorFilter.saveReadStates(benutzerKonfig.BenutzerId, readStates);
                                        } else if (benutzerKonfig.Typ == BenutzerKonfigTyp.MobilKlientFavoriten.Id) {
                                            List favorites = (List) createGson.fromJson(benutzerKonfig.TextBlob, new UserFavoritesTypeToken().getType());
                                            AppServices.klientFavorites.replaceFavorites(benutzerKonfig.BenutzerId, favorites);
                                        }
                                    }
                                }
                                // All settings writes commit together. An exception from JSON
                                // parsing or from a write skips this call, and the finally block
                                // ends the transaction unmarked.
                                UserSettingsDatabase.getInstance().getDatabase().setTransactionSuccessful();
                            } finally {
                                UserSettingsDatabase.getInstance().getDatabase().endTransaction();
                            }
                            // Sent after the settings transaction ends whenever the first user
                            // carried a configuration list, even if no entry was applied;
                            // setPackage restricts delivery to this app.
                            Intent intent = new Intent("USER_SETTINGS_LOADED");
                            intent.setPackage(Global.appContext.getPackageName());
                            Global.appContext.sendBroadcast(intent);
                        }
                    }
                }
                // After any user import, the dependent module state is reset or marked for reload,
                // including a fresh empty rights cache and reloaded app state.
                AppContext.careReportModule.dirty = true;
                AppContext.employeeModule.resetState();
                DateiablagePermissions dateiablagePermissions = AppContext.fileStorageModule;
                dateiablagePermissions.rightsCache = new SparseIntArray();
                AppServices.hashFilter.loadAppState();
                AppContext.careOverviewModule.configPending = true;
                AppContext.optionChipModule.zeitraum = null;
                countItems(benutzerArray);
            }
            // Stored when present and removed otherwise, so a set without a login option clears
            // any earlier one.
            AnmeldeverfahrenOptionsEnum anmeldeverfahrenOptionsEnum = benutzerSet.AnmeldeOption;
            if (anmeldeverfahrenOptionsEnum != null) {
                AppServices.hashFilter.setValue("ANMELDEOPTION_ASSIST", anmeldeverfahrenOptionsEnum);
                return;
            }
            AppServices.hashFilter.removeValue("ANMELDEOPTION_ASSIST");
        }
    }
}
