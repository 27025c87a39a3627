/*
 * Builds an information screen that shows the app version and edition, device identifiers, service
 * states, database sizes, security findings and two error-reporting switches, and offers support
 * actions. onCreate fills every label once, in a fixed order, reusing the single currentInfoView
 * field as a pointer to whichever LabelInfo it is writing. It then hands the same
 * chooseClientListener to each LabelButton, and onViewClicked dispatches the clicks by view id. A
 * broadcast receiver is registered in onCreate and unregistered in onDestroy, so the two calls
 * must stay paired. The phone number is read only once READ_PHONE_STATE is granted, either
 * immediately or later through onPermissionsReady.
 */
package de.peltevia.vivendimobil.gui.optionen;

import android.Manifest;
import unnamed.AppServices;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.DatabaseScriptPicker;
import de.peltevia.vivendimobil.gui.DatabaseUpload;
import de.peltevia.vivendimobil.gui.ReleaseDokumentationList;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelInfo;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.sync.classes.VivendiUpdate;
import de.peltevia.vivendimobil5.R;

import java.io.File;

import me.leolin.shortcutbadger.ShortcutBadger;

import unnamed.BaseActivity;
import unnamed.BaseActivity2;
import unnamed.CatalogDatabase;
import unnamed.DeviceUtils;
import unnamed.DialogButtonClickListener;
import unnamed.DialogClickListener;
import unnamed.FilterDefaults;
import unnamed.GlobalFlags;
import unnamed.IconTextBuilder;
import unnamed.AppContext;
import unnamed.PermissionUtil;
import unnamed.AppHelper;
import unnamed.LoggingDbHelper;
import unnamed.AppHelpers;
import unnamed.ScreenBroadcastReceiver;
import unnamed.MiscUtilHelpers;
import unnamed.UserPreferenceStore;
import unnamed.SyncHelper;
import unnamed.SyncItemProvider;
import unnamed.SyncResult;
import unnamed.SyncType;
import unnamed.TextFormatUtils;
import unnamed.UpdateDownloadHelper;
import unnamed.BugSenseToggleListener;
import unnamed.DeviceConfigStore;
import unnamed.VivendimobilDatabase;
import unnamed.VivendiFotoDatabase;
import unnamed.DateiablageDatabaseHelper;
import unnamed.ViewUtils2;

/**
 * Shown as a dialog on large screens (see getDialogMode) and without a swipe layout.
 */
public class AppInfo extends BaseActivity {
    /**
     * Assigned in onCreate. updateSwitchLabels checks both switches for null, so it can be called
     * before they exist without failing.
     */
    public LabelSwitch reportErrorSwitch;
    public LabelSwitch eventLogSwitch;
    /**
     * Shared pointer that is reassigned for each info label in turn. loadPhoneNumber also
     * reassigns it, so after any call it refers to the label that was touched last.
     */
    public LabelInfo currentInfoView = null;

    @Override
    public final boolean hasSwipeLayout() {
        return false;
    }

    /**
     * One receiver per activity instance. onCreate registers it for "UPDATE_VERSION_SUCCESSFUL"
     * and onDestroy unregisters it, so neither call may be removed alone.
     */
    public final ScreenBroadcastReceiver updateReceiver = new ScreenBroadcastReceiver(this, 0);

    /**
     * Only the phone-state permission is declared here. onCreate widens the check with
     * BaseActivity2.withSmsPermissions before deciding whether to read the number.
     */
    @Override
    public final String[] getRequiredPermissions() {
        return new String[] {Manifest.permission.READ_PHONE_STATE};
    }

    /**
     * For an update sync, result code -99 shows the "no new version" text and any other code shows
     * the "downloading" text, both as long messages. Other sync types show nothing. The method
     * returns true for every non-null result and false only for null. Example: an Update result
     * with code 0 shows the download message and returns true.
     */
    @Override
    public final boolean shouldRefreshAfter(SyncResult syncTask) {
        if(syncTask != null){
            SyncType syncType = syncTask.createMetadata();
            if(syncType == SyncType.Update){
                if(syncTask.getResultCode() == -99) {
                    setStatusText(Toast.LENGTH_LONG,getString(R.string.app_info_no_new_version));
                }else{
                    setStatusText(Toast.LENGTH_LONG,getString(R.string.app_info_dowload_version));
                }               
            }
        }
        return syncTask != null;
    }    

    @SuppressLint("StringFormatMatches")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentLayout(R.layout.appinfo);

        setTitleOnly(getString(R.string.mainfrm_menu_info));

        // The receiver is registered as not exported, so it receives this action only from
        // broadcasts sent within the app.
        IntentFilter intentFilter = new IntentFilter("UPDATE_VERSION_SUCCESSFUL");

        ContextCompat.registerReceiver(this,updateReceiver,intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Only the right bottom button is labelled. Its content description is set only when that
        // view exists in the layout.
        setBottomButtons(-1,R.string.ok);
        View rightButtonBottomBar = findViewById(R.id.bottombar_button_right);
        if (rightButtonBottomBar != null){
            rightButtonBottomBar.setContentDescription(getString(R.string.access_close_versionsinfo));
        }
        
        final StringBuilder AppVersionBuilder = new StringBuilder();

        // Version-Name + zusätzlicher Text
        AppVersionBuilder.append(getString(R.string.app_name));
        AppVersionBuilder.append(" - ");

        // The edition is chosen in priority order. Medication-only gives "Stationär"; otherwise an
        // enabled Hausnotruf option gives "Hausnotruf"; otherwise an enabled Sitzungen option
        // gives "Fachdienste"; otherwise "Ambulant". Both options count as off when unset.
        // Example: not medication-only, Hausnotruf off and Sitzungen on yields "Fachdienste".
        AppVersionBuilder.append(AppContext.mobileDevicesModule.usesMedikamentOnly() ? "Stationär" :
                (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Hausnotruf, false)) ? "Hausnotruf" :
                        (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Sitzungen, false) ? "Fachdienste" : "Ambulant"));

        if (AppContext.speechRecognitionModule.isFlagSet()) {
            AppVersionBuilder.append("\n");
            AppVersionBuilder.append(getString(R.string.daldaro_app_info));
        }

        // Versionsnummer
        AppVersionBuilder.append("\n\n");
        AppVersionBuilder.append(getString(R.string.app_info_version)).append(" ");
        AppVersionBuilder.append(AppHelper.getVersion());

        if (AppHelper.hasAppSuffix()) {
            AppVersionBuilder.append(" - ");
            AppVersionBuilder.append(AppHelper.getAppSuffix());
        }

        AppVersionBuilder.append("\nAPI Level ");
        AppVersionBuilder.append(android.os.Build.VERSION.SDK_INT);

        AppVersionBuilder.append("\n\nCopyright © ");
        // The end year comes from the current date each time the screen is created.
        AppVersionBuilder.append("1995" + " - " + MyDateTime.getCurrentDateTime().Year);
        AppVersionBuilder.append("\nExample Software Company");

        setTextById(R.id.app_version, AppVersionBuilder.toString());

        //// GERÄTEINFOS ////

        currentInfoView = (LabelInfo)findViewById(R.id.app_info_os);
        // On a development platform build, SDK_INT equals CUR_DEVELOPMENT, so "DEV" is shown in
        // place of the release string.
        currentInfoView.setText(getString(R.string.app_info_os_value, Build.VERSION.SDK_INT == Build.VERSION_CODES.CUR_DEVELOPMENT ? "DEV" : Build.VERSION.RELEASE));

        currentInfoView = (LabelInfo)findViewById(R.id.app_info_imei);
        currentInfoView.setText(AppHelper.getProfileId());

        currentInfoView = (LabelInfo)findViewById(R.id.app_info_phone_number);
        // Placeholder that stays until loadPhoneNumber overwrites it, or until the
        // missing-permission text replaces it below.
        currentInfoView.setText(getString(R.string.missing_sim));

        currentInfoView = (LabelInfo)findViewById(R.id.app_info_bugreport_device_id);
        // Geräte-ID einmalig aus der ANDROID_ID ermitteln
        if (TextUtils.isEmpty(AppHelper.deviceId)) {
            Context context = Global.appContext;
            String androidId = "";
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
            AppHelper.deviceId = androidId;
        }
        currentInfoView.setText(AppHelper.deviceId);

        // The check also covers the SMS permissions. If any is missing, the phone label shows the
        // missing-permission text and a request starts; once permissions are granted,
        // onPermissionsReady loads the number.
        if (PermissionUtil.hasPermissions(AppInfo.this, BaseActivity2.withSmsPermissions(getRequiredPermissions()))){
            loadPhoneNumber();
        } else {
            currentInfoView = (LabelInfo) findViewById(R.id.app_info_phone_number);
            currentInfoView.setText(getString(R.string.missing_permission_sim));
            requestRequiredPermissions();
        }

        //// DIENSTE ////

        DeviceConfigStore store = AppServices.katalogFilter;

        // A non-empty push id shows "OK", otherwise "--". The second format argument is "LS" when
        // Option_SendDeviceState is on, and that option counts as on when unset.
        String gcmId = store.getStr1(DeviceConfig.GooglePushId);
        String geraeteStatus = store.isOptionEnabled(DeviceConfig.Option_SendDeviceState, true) ? "LS" : "";

        currentInfoView = (LabelInfo) findViewById(R.id.app_info_gcm);
        if (!gcmId.isEmpty()) {
            currentInfoView.setText(getString(R.string.app_info_gcm_value, "OK", geraeteStatus));
        } else {
            currentInfoView.setText(getString(R.string.app_info_gcm_value, "--", geraeteStatus));
        }

        // The service flag is read from AppServices.hashFilter and defaults to false when absent,
        // which shows "--".
        boolean vServBound = AppServices.hashFilter.getValueOrDefault(false,"VIVENDI_SERVICE_AVAILABLE");
        currentInfoView = (LabelInfo)findViewById(R.id.app_info_vivendiservice);
        if(vServBound) {
            currentInfoView.setText("OK");
        }else {
            currentInfoView.setText("--");
        }

        currentInfoView = (LabelInfo)findViewById(R.id.app_info_badge);

        // Setting the unread count on the launcher badge doubles as the test. A false return or
        // any exception from ShortcutBadger shows the badge error text.
        int unreadCount = SyncHelper.countUnreadMessages();
        boolean success = false;
        try {
            success = ShortcutBadger.applyCount(this, unreadCount);
        } catch (Exception ignored) {
        }
        if (success) {
            currentInfoView.setText("OK");
        } else {
            currentInfoView.setText(getString(R.string.app_info_badge_error));
        }

        //// DATEN ////

        currentInfoView = (LabelInfo)findViewById(R.id.app_info_data);

        currentInfoView.setText(AppHelpers.storagePath + "/VivendiMobil");

        currentInfoView = (LabelInfo)findViewById(R.id.app_info_db_size);
        // Each database reports its own size text. The five lookups are independent, and each goes
        // through its class's getInstance.
        currentInfoView.setText(VivendimobilDatabase.getInstance().getDatabaseSizeText());

        currentInfoView = (LabelInfo)findViewById(R.id.app_info_wund_db_size);
        currentInfoView.setText(VivendiFotoDatabase.getInstance().getDatabaseSizeText());

        currentInfoView = (LabelInfo)findViewById(R.id.app_info_datei_db_size);
        currentInfoView.setText(DateiablageDatabaseHelper.getInstance().getDatabaseSizeText());

        currentInfoView = (LabelInfo)findViewById(R.id.app_info_katalog_db_size);
        currentInfoView.setText(CatalogDatabase.getInstance().getDatabaseSizeText());

        currentInfoView = (LabelInfo)findViewById(R.id.app_info_logging_db_size);
        currentInfoView.setText(LoggingDbHelper.getInstance().getDatabaseSizeText());

        ////////////////////////////////////

        updateInstallUpdateState();
        // Every button gets the same chooseClientListener, and onViewClicked tells them apart by
        // id.
        LabelButton labelButton = (LabelButton) findViewById(R.id.app_info_install_update);
        labelButton.setLeftIcon(R.id.icon_skip);
        labelButton.setOnClickListener(chooseClientListener);
        labelButton.setTextBold(true);

        labelButton = (LabelButton) findViewById(R.id.app_info_teamviewer);
        labelButton.setLeftIcon(R.id.icon_teamviewer);
        labelButton.setOnClickListener(chooseClientListener);
        labelButton.setTextBold(true);
        
        labelButton = (LabelButton) findViewById(R.id.app_info_databaseupload);
        labelButton.setLeftIcon(R.id.icon_database_upload);
        labelButton.setOnClickListener(chooseClientListener);
        labelButton.setTextBold(true);

        // The import button is shown only on an emulator. On a real device it keeps whatever
        // visibility the layout gives it.
        if (DeviceUtils.isEmulator()){
            labelButton = (LabelButton) findViewById(R.id.app_info_databaseimport);
            labelButton.setLeftIcon(R.id.icon_database_import);
            labelButton.setOnClickListener(chooseClientListener);
            labelButton.setTextBold(true);
            labelButton.setVisibility(View.VISIBLE);
        }

        labelButton = (LabelButton) findViewById(R.id.app_info_releasedoku);
        labelButton.setLeftIcon(R.id.icon_pflegebericht);
        labelButton.setOnClickListener(chooseClientListener);
        labelButton.setTextBold(true);

        labelButton = (LabelButton) findViewById(R.id.app_info_install_update_load);
        labelButton.setLeftIcon(R.id.icon_sync);
        labelButton.setOnClickListener(chooseClientListener);
        labelButton.setTextBold(true);

        labelButton = (LabelButton) findViewById(R.id.app_info_reset_mod_state);
        labelButton.setLeftIcon(R.id.icon_sync_off);
        labelButton.setOnClickListener(chooseClientListener);
        labelButton.setTextBold(true);

        // The clear-SSO button, like database import, is made visible only on an emulator.
        if (DeviceUtils.isEmulator()){
            labelButton = (LabelButton) findViewById(R.id.app_info_clear_sso_data);
            labelButton.setOnClickListener(chooseClientListener);
            labelButton.setLeftIcon(R.id.icon_inkontinenz);
            labelButton.setTextBold(true);
            labelButton.setVisibility(View.VISIBLE);
        }
        //////////////////////////////////////

        reportErrorSwitch = (LabelSwitch) findViewById(R.id.app_info_card_fehlerberichte_onoff);
        // The listener is attached before the stored state is applied. Both preferences default to
        // true when they were never saved, so a fresh install starts with both switches on.
        reportErrorSwitch.setOnCheckedChangeListener(new BugSenseToggleListener(this, 0));
        reportErrorSwitch.setCheckedInternal(UserPreferenceStore.getUserBooleanOrTrue(this, "NG_FehlerBugSense"), true);

        eventLogSwitch = (LabelSwitch)findViewById(R.id.app_info_card_eventlog_onoff);
        eventLogSwitch.setOnCheckedChangeListener(new BugSenseToggleListener(this, 1));
        eventLogSwitch.setCheckedInternal(UserPreferenceStore.getUserBooleanOrTrue(this, "NG_EventBerichtBugSense"), true);

        ////Gerätesicherheit////
        currentInfoView = (LabelInfo) findViewById(R.id.app_info_geraetesicherheit);
        // Both flags set selects the combined root-and-malware text. Only isReady selects the root
        // text, only isEnabled selects the malware text, and neither set shows "OK".
        if (GlobalFlags.isReady || GlobalFlags.isEnabled) {
            if (GlobalFlags.isReady && GlobalFlags.isEnabled) {
                currentInfoView.setText(getString(R.string.app_info_security_root_und_schadsoftwaretext));
            } else if (GlobalFlags.isReady) {
                currentInfoView.setText(getString(R.string.app_info_security_roottext));
            } else  {
                currentInfoView.setText(getString(R.string.app_info_security_schadsoftwaretext));
            }
        } else {
            currentInfoView.setText("OK");
        }

        currentInfoView = (LabelInfo) findViewById(R.id.app_info_apps);
        // logLevel 2 shows "OK" and 1 shows "--". Any other value lists each entry of
        // GlobalFlags.pendingItems on its own line behind a red close icon. maxLines is raised to
        // 100 so the list is not cut off, and the cast requires pendingItems to hold an ArraySet
        // of strings.
        if (GlobalFlags.logLevel == 2) {
            currentInfoView.setText("OK");
        } else if (GlobalFlags.logLevel == 1){
            currentInfoView.setText("--");
        } else {
            currentInfoView.setMaxLines(100);
            IconTextBuilder current = new IconTextBuilder();
            current.append(getString(R.string.app_info_security_harmfullapps));
            for (String s : (ArraySet<String>) GlobalFlags.pendingItems){
                current.append("\n");
                current.appendDrawable(ViewUtils2.getTintedDrawable(getResources(), R.drawable.vc_close, R.color.material_Red, this));
                current.append(" " + s);
            }
            currentInfoView.setSpannableText(SpannableString.valueOf(current));
        }

        // Runs after both switches have restored their stored state, so the labels match the shown
        // checked values.
        updateSwitchLabels();

        setContainerState(R.id.app_info_card_version, false);
        setContainerState(R.id.app_info_card_support, false);
        setContainerState(R.id.app_info_card_os, false);
        setContainerState(R.id.app_info_card_fehlerberichte, false);
        setContainerState(R.id.app_info_card_dienste, false);
        setContainerState(R.id.app_info_card_daten, false);
        setContainerState(R.id.app_info_security, false);

        // Focus is briefly given to the apps label and then cleared, and the support card takes
        // focus last, so the screen opens with focus on that card.
        LabelInfo focused = (LabelInfo)findViewById(R.id.app_info_apps);
        focused.requestFocus();
        focused.clearFocus();

        findViewById(R.id.app_info_card_support).requestFocus();
    }

    @Override
    public final void onDestroy() {
        // Unregisters the receiver registered in onCreate, before the base class tears the
        // activity down.
        unregisterReceiver(updateReceiver);

        super.onDestroy();
    }

    /**
     * Reached from onCreate when all permissions are already held, and from onPermissionsReady
     * after a grant. Any exception, such as a refused phone-state read, is recorded, and the label
     * keeps its previous text.
     */
    @SuppressLint("HardwareIds")    
    public final void loadPhoneNumber() {
        // Telefonnummer ermitteln
        TelephonyManager tMgr;
        String s;
        try {
            tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (tMgr != null) {
                currentInfoView = (LabelInfo) findViewById(R.id.app_info_phone_number);
                s = tMgr.getLine1Number();
                currentInfoView.setText(s);
            }
        } catch (Exception ex) {
            AppHelpers.recordThrowable(ex);
        }
    }

    /**
     * Renders the stored VivendiUpdate under "UPDATE_DOWNLOAD" as bold title, newline, bold
     * version, a space and a bold status. When nothing is stored, the button is hidden instead.
     */
    public final void updateInstallUpdateState() {
        VivendiUpdate version = AppServices.hashFilter.getTypedValue("UPDATE_DOWNLOAD",VivendiUpdate.class);
        if(version != null) {
            IconTextBuilder b = new IconTextBuilder();
            b.appendBold(getString(R.string.app_info_install_update));
            b.append("\n");
            b.appendBold(version.getVersion().toString());
            b.append(" ");
            String status = "";

            // A DownloadManagerID of 0 selects the app's own file download. Progress is the file's
            // current length against version.Size, and State picks the text. An unmatched State
            // leaves the text empty but still appends the sizes, and a missing file leaves the
            // whole status empty.
            if(version.DownloadManagerID == 0) {
                File f = new File(version.getDownloadFilePath());
                if (f.exists()) {
                    if(version.State == VivendiUpdate.DOWLOAD_START) {
                        status = getString(R.string.app_info_state_running);
                    }else if(version.State == VivendiUpdate.DOWLOAD_END) {
                        status = getString(R.string.app_info_state_end);
                    }else if(version.State == VivendiUpdate.DOWLOAD_PAUSED) {
                        status = getString(R.string.app_info_state_paused);
                    }
                    // Example: State DOWLOAD_START with a 5 MB file of a 20 MB update gives the
                    // running text, " - ", the formatted 5 MB, " / " and the formatted 20 MB.
                    status = MiscUtilHelpers.concatFiveStrings(status,
                            " - ",
                            TextFormatUtils.formatFileSize(f.length()),
                            " / ",
                            TextFormatUtils.formatFileSize(version.Size));
                }
            } else {
                // Any other id is looked up in the platform DownloadManager, and its first row
                // supplies the status and the byte counts. No row leaves the status empty, and the
                // cursor is closed either way.
                DownloadManager dlManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(version.DownloadManagerID);
                Cursor cursor = dlManager.query(query);
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int columnSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    int columnSizeSoFarIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

                    long sizeSoFar = cursor.getLong(columnSizeSoFarIndex);
                    long totalSize = cursor.getInt(columnSizeIndex);
                    int downloadStatus = cursor.getInt(columnIndex);

                    // Maps the five DownloadManager status values to the app's own state texts.
                    // Successful reuses the "end" text from the file branch, and failed and
                    // pending exist only here.
                    if(DownloadManager.STATUS_SUCCESSFUL == downloadStatus) {
                        status = getString(R.string.app_info_state_end);
                    }else if(DownloadManager.STATUS_FAILED == downloadStatus) {
                        status = getString(R.string.app_info_state_failed);
                    }else if(DownloadManager.STATUS_PAUSED == downloadStatus) {
                        status = getString(R.string.app_info_state_paused);
                    }else if(DownloadManager.STATUS_PENDING == downloadStatus) {
                        status = getString(R.string.app_info_state_pending);
                    }else if(DownloadManager.STATUS_RUNNING == downloadStatus) {
                        status = getString(R.string.app_info_state_running);
                    }
                    status = MiscUtilHelpers.concatFiveStrings(status,
                            " - ",
                            TextFormatUtils.formatFileSize(sizeSoFar),
                            " / ",
                            TextFormatUtils.formatFileSize(totalSize));
                }
                cursor.close();
            }
            b.appendBold(status);
            // Made visible again because an earlier click or call may have set the button to GONE.
            setViewVisibility(R.id.app_info_install_update, View.VISIBLE);
            LabelButton lb = (LabelButton) findViewById(R.id.app_info_install_update);
            lb.setText(SpannableString.valueOf(b));
        }else {
            setViewVisibility(R.id.app_info_install_update, View.GONE);
        }
    }
    /**
     * The base class is notified first. The number is then loaded only when READ_PHONE_STATE
     * appears in the granted list.
     */
    @Override
    public final void onPermissionsReady(String[] permissions) {
        super.onPermissionsReady(permissions);
        for (String permission : permissions) {
            if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                loadPhoneNumber();
            }
        }
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }
    @Override
    public final void onViewClicked(int id) {
        // Deletes the stored download and hides the button without starting a new one.
        if(id == R.id.app_info_install_update) {
            UpdateDownloadHelper.deleteDownloadedUpdate();
            setViewVisibility(R.id.app_info_install_update, View.GONE);
            return;
        }

        // Clears the old download before starting an ad hoc sync, so a stale entry is not shown
        // while a new one is fetched.
        if(id == R.id.app_info_install_update_load) {
            UpdateDownloadHelper.deleteDownloadedUpdate();
            setViewVisibility(R.id.app_info_install_update, View.GONE);
            startSync(new SyncItemProvider(SyncLogTrigger.AD_HOC_GET, 3));
            return;
        }

        if(id == R.id.app_info_teamviewer){
            PackageManager pm = getPackageManager();
            // Opens the remote-support app by package name when it is installed. Otherwise it asks
            // whether to install it, and only the positive button does anything, through
            // DialogClickListener with mode 0.
            Intent intent = pm.getLaunchIntentForPackage("com.teamviewer.quicksupport.market");
            if(intent != null){
                startActivity(intent);
            }
            else{
                // Abfrage, ob TeamViewer nachinstalliert werden soll
                AlertDialog.Builder alBdialog = new AlertDialog.Builder(this);
                alBdialog.setTitle(R.string.dialog_install_teamviewer_title);
                alBdialog.setMessage(R.string.dialog_install_teamviewer_msg);

                alBdialog.setPositiveButton(android.R.string.yes, new DialogClickListener(this, 0));

                alBdialog.setNegativeButton(android.R.string.no, null);

                alBdialog.show();
            }
        }

        if(id == R.id.app_info_databaseupload){
            Intent intent = new Intent(AppInfo.this, DatabaseUpload.class);
            startActivity(intent);
            return;
        }

        if (id == R.id.app_info_releasedoku){
            // The path is built by plain concatenation, so getUpdateDirPath must end with a
            // separator for the file to sit inside that directory. The path goes to the list
            // screen as a string extra.
            File releaseDokuFile = new File(AppHelpers.getUpdateDirPath().concat("releasedoku.json"));
            Intent intent = new Intent(AppInfo.this, ReleaseDokumentationList.class);
            intent.putExtra("IN_PARAM_RELEASEDOKUMENTATION_INDEX", releaseDokuFile.toString());
            startActivity(intent);
            return;
        }

        // Nothing changes until the user confirms. The positive button is handled by
        // DialogButtonClickListener with code 0, and "no" just closes the dialog.
        if(id == R.id.app_info_reset_mod_state){
            AlertDialog.Builder alBdialog = new AlertDialog.Builder(this);

            alBdialog.setTitle(R.string.reset_mod_status_title);

            alBdialog.setMessage(R.string.reset_mod_status_question);

            alBdialog.setPositiveButton(R.string.yes, new DialogButtonClickListener(0));

            alBdialog.setNegativeButton(R.string.no, null);

            alBdialog.show();
            return;
        }

        if (id == R.id.app_info_databaseimport){
            Intent intent = new Intent(AppInfo.this, DatabaseScriptPicker.class);
            startActivity(intent);
            return;
        }

        if (id == R.id.app_info_clear_sso_data) {
            // Removes the stored access token and empties the assist user table, then confirms
            // with a short toast. This button is reachable only on emulators, where it is made
            // visible.
            AppServices.hashFilter.removeValue("ASSIST_ACCESS_TOKEN");
            DaoHolderMain.assistUserDao.clearTable();
            Toast.makeText(this, "Flushed Assist SSO data", Toast.LENGTH_SHORT).show();
            return;
        }
    }
    /**
     * Sets each switch label to the on or off text matching its current checked state, skipping
     * any switch that is still null.
     */
    public final void updateSwitchLabels() {

        if (reportErrorSwitch != null) {
            if (reportErrorSwitch.getChecked())
                reportErrorSwitch.setLabelText(getString(R.string.app_info_card_fehlerberichte_on));
            else
                reportErrorSwitch.setLabelText(getString(R.string.app_info_card_fehlerberichte_off));
        }

        if (eventLogSwitch != null){
            if (eventLogSwitch.getChecked())
                eventLogSwitch.setLabelText(getString(R.string.app_info_card_eventlog_on));
            else
                eventLogSwitch.setLabelText(getString(R.string.app_info_card_eventlog_off));
        }
    }
    public static final int defaultValue = 0;
}
