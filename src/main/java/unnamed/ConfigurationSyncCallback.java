/*
 * Handles the results of the configuration assistant's server calls, with mode saying which step's
 * result this is. Mode 0 checks the sync checkbox and finishes. Mode 1 swaps in the password
 * picker, resets the test checkboxes and starts an ad-hoc sync. Mode 2 shows the server checks,
 * re-keys and closes the encrypted databases when the password changed, then requests the device
 * configuration. Mode 3 marks test 4 and goes on to push registration, which uses a mode-4
 * instance, or to the final status check. Mode 4 and above mark test 5 and end.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.ModStatus;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.LabelCheckBox;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssist;
import de.peltevia.vivendimobil.sync.classes.ServerStatus;
import de.peltevia.vivendimobil5.R;

import java.util.Arrays;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public final class ConfigurationSyncCallback extends AbstractResponseCallback {
    /**
     * Fixed per instance; it decides which branch of onSuccess runs and whether onError shows the
     * retry dialog.
     */
    public final int mode;
    public final ConfigurationAssist configurationAssist;

    public ConfigurationSyncCallback(ConfigurationAssist assist, int mode) {
        super(assist);
        this.mode = mode;
        this.configurationAssist = assist;
    }

    @Override
    public final void onSuccess(SyncResult result) {
        int mode = this.mode;
        ConfigurationAssist assist = this.configurationAssist;

        // Modes 0 to 2 never call super.onSuccess; only mode 3 and above pass the result to the
        // base handler.
        switch (mode) {
            case 0:
                assist.syncEnabledCheckBox.setEnabled(true);
                assist.syncEnabledCheckBox.setChecked(true);
                assist.finish();
                break;
            case 1:
                // Only result code 1 triggers this step; a null result or any other code leaves
                // the screen unchanged.
                if (result != null && result.getResultCode() == 1) {
                    assist.passwordPicker.setVisibility(View.VISIBLE);
                    assist.tempPasswordPicker.setVisibility(View.GONE);

                    LabelTextInput passwordField = assist.passwordPicker;
                    Global.analyticsHelper.getClass();
                    passwordField.setText(UserPreferenceStore.getSecureValue("SyncPWD"));

                    assist.saveSettings();
                    // All six test checkboxes are unchecked and disabled before the ad-hoc sync
                    // starts.
                    assist.test0CheckBox.setEnabled(false);
                    assist.test0CheckBox.setChecked(false);
                    assist.test1CheckBox.setEnabled(false);
                    assist.test1CheckBox.setChecked(false);
                    assist.test2CheckBox.setEnabled(false);
                    assist.test2CheckBox.setChecked(false);
                    assist.test3CheckBox.setEnabled(false);
                    assist.test3CheckBox.setChecked(false);
                    assist.test4CheckBox.setEnabled(false);
                    assist.test4CheckBox.setChecked(false);
                    assist.test5CheckBox.setEnabled(false);
                    assist.test5CheckBox.setChecked(false);

                    LabelCheckBox syncEnabledCheckBox = assist.syncEnabledCheckBox;
                    // Only here is the sync checkbox null-checked before being disabled, unchecked
                    // and hidden.
                    if (syncEnabledCheckBox != null) {
                        syncEnabledCheckBox.setEnabled(false);
                        assist.syncEnabledCheckBox.setChecked(false);
                        assist.syncEnabledCheckBox.setVisibility(View.GONE);
                    }
                    assist.startAdHocSync();
                }
                break;
            case 2:
                // The cast expects a non-null result whose storedObject is a ServerStatus.
                ServerStatus serverStatus = (ServerStatus) result.storedObject;

                // The update notice is shown independently of the checks below, which always run.
                if (serverStatus.ClientUpdateNeeded) {
                    assist.displayToast(1, serverStatus.ClientUpdateString);
                }

                // Test 2 mirrors WebApiOk and test 3 mirrors VxServerOk, and both become enabled
                // whatever their value.
                assist.test2CheckBox.setChecked(serverStatus.WebApiOk);
                assist.test2CheckBox.setEnabled(true);
                assist.test3CheckBox.setChecked(serverStatus.VxServerOk);
                assist.test3CheckBox.setEnabled(true);

                Global.analyticsHelper.getClass();
                String dbPassword = UserPreferenceStore.getSecureValue("DBPWD");
                Global.analyticsHelper.getClass();
                String syncPassword = UserPreferenceStore.getSecureValue("SyncPWD");

                // Datenbanken verschlüsseln, wenn es eine Änderung beim Passwort gibt
                if (!dbPassword.equals(syncPassword)) {
                    SQLiteDatabase vivendimobilDb = VivendimobilDatabase.getInstance().getDatabase();
                    SQLiteDatabase fotoDb = VivendiFotoDatabase.getInstance().getDatabase();
                    SQLiteDatabase logDb = DateiablageDatabaseHelper.getInstance().getDatabase();
                    SQLiteDatabase settingsDb = UserSettingsDatabase.getInstance().getDatabase();
                    SQLiteDatabase catalogDb = CatalogDatabase.getInstance().getDatabase();
                    SQLiteDatabase loggingDb = LoggingDbHelper.getInstance().getDatabase();
                    // Hochkommas im Passwort für das SQL-Literal maskieren
                    String escapedPassword = syncPassword.replace("'", "''");
                    // All six databases get the same key, and "DBPWD" is updated only after every
                    // rekey call has returned, so an exception in between leaves the stored value
                    // unchanged.
                    vivendimobilDb.rawExecSQL(PathAndStringHelpers.concatThreeStrings("PRAGMA rekey = '", escapedPassword, "'"));
                    fotoDb.rawExecSQL("PRAGMA rekey = '" + escapedPassword + "'");
                    logDb.rawExecSQL("PRAGMA rekey = '" + escapedPassword + "'");
                    settingsDb.rawExecSQL("PRAGMA rekey = '" + escapedPassword + "'");
                    catalogDb.rawExecSQL("PRAGMA rekey = '" + escapedPassword + "'");
                    loggingDb.rawExecSQL("PRAGMA rekey = '" + escapedPassword + "'");
                    Global.analyticsHelper.getClass();
                    UserPreferenceStore.putSecureValue("DBPWD", syncPassword);

                    // Datenbanken schliessen
                    EncryptedDbHelper vivendimobilHelper = VivendimobilDatabase.getInstance();
                    // After each close, both the helper's database field and the class's static
                    // instance are set to null, so neither keeps a reference to the closed
                    // connection.
                    vivendimobilHelper.getDatabase().close();
                    //noinspection AssignmentToNull
                    vivendimobilHelper.database = null;
                    //noinspection AssignmentToNull
                    VivendimobilDatabase.instance = null;
                    EncryptedDbHelper fotoHelper = VivendiFotoDatabase.getInstance();
                    fotoHelper.getDatabase().close();
                    //noinspection AssignmentToNull
                    fotoHelper.database = null;
                    //noinspection AssignmentToNull
                    VivendiFotoDatabase.instance = null;
                    EncryptedDbHelper logHelper = DateiablageDatabaseHelper.getInstance();
                    logHelper.getDatabase().close();
                    //noinspection AssignmentToNull
                    logHelper.database = null;
                    //noinspection AssignmentToNull
                    DateiablageDatabaseHelper.instance = null;
                    EncryptedDbHelper settingsHelper = UserSettingsDatabase.getInstance();
                    settingsHelper.getDatabase().close();
                    //noinspection AssignmentToNull
                    settingsHelper.database = null;
                    //noinspection AssignmentToNull
                    UserSettingsDatabase.instance = null;
                    EncryptedDbHelper catalogHelper = CatalogDatabase.getInstance();
                    catalogHelper.getDatabase().close();
                    //noinspection AssignmentToNull
                    catalogHelper.database = null;
                    //noinspection AssignmentToNull
                    CatalogDatabase.instance = null;
                    EncryptedDbHelper loggingHelper = LoggingDbHelper.getInstance();
                    loggingHelper.getDatabase().close();
                    //noinspection AssignmentToNull
                    loggingHelper.database = null;
                    //noinspection AssignmentToNull
                    LoggingDbHelper.instance = null;
                }

                // The status save and the device config request run only when the connection check passes.
                if (MyActivityUIHelper.checkConnection(assist, true)) {
                    ModStatusStore modStatusStore = AppServices.listSelectFilter;
                    // Status 7 is saved through the catalog DAO when 7 is found in
                    // katalogVorgaenge, otherwise through the main DAO; nothing is saved when
                    // findStatus returns null.
                    ModStatus modStatus = modStatusStore.findStatus(7);
                    if (modStatus != null) {
                        List katalogList = Arrays.asList(modStatusStore.katalogVorgaenge);
                        if (katalogList.contains(7)) {
                            DaoHolderKatalog.modStatus.save(modStatus);
                        } else {
                            DaoHolderMain.modStatusDao.save(modStatus);
                        }
                    }
                    // The device configuration request is tagged AD_HOC_GET and continues with a
                    // ConfigurationAssistSuccessCallback bound to the same assistant.
                    SyncItemProvider configRequest = new SyncItemProvider(SyncLogTrigger.AD_HOC_GET, 4);
                    configRequest.resumeWith(new ConfigurationAssistSuccessCallback(assist));
                }
                break;
            case 3:
                super.onSuccess(result);
                // Any positive result code counts here, unlike mode 1, which requires exactly 1.
                if (result != null && result.getResultCode() > 0) {
                    assist.test4CheckBox.setChecked(true);
                    assist.test4CheckBox.setEnabled(true);
                    if (assist.pushRegCheckBox.getChecked()) {
                        // If push registration is ticked but the Play Services check fails,
                        // nothing further runs: no token request, no status check, no finish.
                        if (assist.pushRegCheckBox.getChecked() && DeviceUtils.checkPlayServices(assist, null)) {
                            ConfigurationSyncCallback callback = new ConfigurationSyncCallback(assist, 4);
                            // Firebase is initialized before FirebaseMessaging.getInstance, which
                            // needs a default app; the return skips the break and leaves the next
                            // step to the mode-4 callback behind the token listener.
                            FirebaseApp.initializeApp(Global.appContext);
                            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new MultiActionListener(callback, 22));
                            return;
                        }
                    } else {
                        AppContext.speechRecognitionModule.getClass();
                        // Without push registration, a configured device goes on to
                        // checkSyncStatus; otherwise the assistant finishes.
                        if (VoiceInputHelper.isDaldaroDeviceConfigured()) {
                            assist.checkSyncStatus();
                        } else {
                            assist.finish();
                        }
                    }
                }
                break;
            default:
                super.onSuccess(result);
                // Mode 4 and above accept any non-null result whatever its code.
                if (result != null) {
                    assist.test5CheckBox.setChecked(true);
                    assist.test5CheckBox.setEnabled(true);
                    AppContext.speechRecognitionModule.getClass();
                    if (VoiceInputHelper.isDaldaroDeviceConfigured()) {
                        assist.checkSyncStatus();
                    } else {
                        assist.finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Only mode 0 replaces the base error handling with a dialog that cannot be dismissed by
        // cancelling and offers retry and cancel; every other mode passes the throwable to
        // super.onError.
        if (this.mode == 0) {
            int defaultFlags = ConfigurationAssist.defaultFlags;
            ConfigurationAssist assist = this.configurationAssist;
            AlertDialog.Builder builder = new AlertDialog.Builder(assist);
            builder.setCancelable(false);
            builder.setTitle(R.string.error);
            builder.setMessage(R.string.daldaro_registry_error);
            builder.setPositiveButton(R.string.try_again, new ConfigDialogClickListener(assist, 0));
            builder.setNegativeButton(R.string.cancel, new ConfigDialogClickListener(assist, 1));
            builder.show();
            return;
        }
        super.onError(throwable);
    }
}
