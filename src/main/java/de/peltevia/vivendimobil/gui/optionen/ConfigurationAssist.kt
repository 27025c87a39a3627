/*
 * Runs the settings screen that sets up sync: two web server URLs, a timeout, a permanent or
 * temporary password, a profile ID and push registration. onCreate fills the fields from stored
 * preferences. When no server URL or no password is present, it falls back to a credential SMS
 * and, if the app has a suffix, to managed app restrictions. Scanned codes arrive through
 * handleActivityResult and go through applyScannedConfig. Confirming with OK saves everything
 * first, then checks the values in a fixed order and either marks the first missing field or
 * starts a sync task whose outcome comes back through ConfigurationSyncCallback.
 */
package de.peltevia.vivendimobil.gui.optionen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.RestrictionsManager
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil

import de.peltevia.vivendimobil.common.Global
import de.peltevia.vivendimobil.data.classes.DeviceConfig
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper
import de.peltevia.vivendimobil.gui.base.controls.LabelCheckBox
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker
import de.peltevia.vivendimobil.sync.classes.DeviceAuth
import de.peltevia.vivendimobil5.R

import java.util.regex.Pattern

import kotlinx.coroutines.runBlocking

import unnamed.BaseActivity
import unnamed.AppServices
import unnamed.UserPreferenceStore
import unnamed.ApiClientFactory
import unnamed.MenuItemClickDispatcher
import unnamed.RestrictionsReceiver
import unnamed.MiscUtilHelpers
import unnamed.CheckedChangeHandler2
import unnamed.AppHelper
import unnamed.SmsInboxReader
import unnamed.ModStatusStore
import unnamed.ConnectionTestSync
import unnamed.AppHelpers
import unnamed.ControlChangeListener
import unnamed.DeviceUtils
import unnamed.ActivationCodeSyncTask
import unnamed.WoundPhotoStatusTask
import unnamed.SyncSettingsHelper
import unnamed.SdkEnabledChecker
import unnamed.UiActionRunnable
import unnamed.FilterDefaults
import unnamed.SyncResult
import unnamed.ConfigurationSyncCallback

class ConfigurationAssist : BaseActivity() {

    /**
     * Listens for ACTION_APPLICATION_RESTRICTIONS_CHANGED; onCreate registers it as not exported
     * and onDestroy unregisters it, so those two calls must stay paired.
     */
    val restrictionsReceiver = RestrictionsReceiver(this)

    // Push Registrierung
    lateinit var pushRegCheckBox: LabelCheckBox

    /**
     * saveSettings writes this text to DeviceConfig.VXProxyUrl1 and to the "NG_WebServer1"
     * preference, and validateServerUrls checks it for https.
     */
    lateinit var webServer1Picker: LabelTextPicker
    lateinit var webServer2Picker: LabelTextPicker
    lateinit var timeoutPicker: LabelNumberPicker
    /**
     * Holds the permanent password, which saveSettings stores as "SyncPWD"; applyScannedConfig and
     * the restrictions path show either this field or tempPasswordPicker, never both.
     */
    lateinit var passwordPicker: LabelTextPicker
    /**
     * A non-empty value here makes onConfirm authenticate with it directly instead of with the
     * stored "SyncPWD".
     */
    lateinit var tempPasswordPicker: LabelTextPicker
    lateinit var deviceIdPicker: LabelTextPicker

    /**
     * checkSyncStatus enables and checks this box just before finishing the screen.
     */
    lateinit var syncEnabledCheckBox: LabelCheckBox
    /**
     * The test boxes start disabled on a fresh start; startAdHocSync checks and enables this one
     * when the connection test begins.
     */
    lateinit var test1CheckBox: LabelCheckBox
    lateinit var test2CheckBox: LabelCheckBox
    lateinit var test3CheckBox: LabelCheckBox
    lateinit var test0CheckBox: LabelCheckBox
    lateinit var test4CheckBox: LabelCheckBox
    lateinit var test5CheckBox: LabelCheckBox
    /**
     * Created lazily in checkSyncStatus; startSyncRequest dereferences it with !!, so it must be
     * set before that call.
     */
    var syncHelper: SdkEnabledChecker? = null
    /**
     * onConfirm fills this with the current profile ID before saveSettings can change it;
     * checkSyncStatus later compares it with the new profile ID to decide whether to reset
     * credentials.
     */
    var profileId = ""

    override fun getDialogMode(): DialogWhenLargeMode = DialogWhenLargeMode.Dialog

    override fun isAutoSaveEnabled(): Boolean = false

    /**
     * Push is unchecked when "FIDKEY" holds a value; otherwise it is checked only if Play services
     * report SUCCESS. The modified flag is then cleared, so this programmatic change does not
     * count as an edit.
     */
    override fun refreshControls() {

        val profilIdExists = !AppServices.hashFilter.getStringValue("FIDKEY").isEmpty()

        if (profilIdExists) {
            pushRegCheckBox.checked = false
        } else {
            pushRegCheckBox.checked = (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS)
        }

        setModified(false)

        super.refreshControls()
    }

    fun applyScannedConfig(raw: String, isPermanent: Boolean): Boolean {
        // Java split semantics: trailing empty parts are dropped
        val parts = Pattern.compile("#").split(raw)

        if (parts.isNotEmpty()) {
            if (parts.size >= 2) {
                deviceIdPicker.setText(parts[0].trim { it <= ' ' })
                webServer1Picker.setText(parts[1].trim { it <= ' ' })
            }

            if (parts.size >= 3) {
                // A permanent code fills and shows the password field; a temporary one fills the
                // temp field and clears and hides the permanent one.
                if (isPermanent) {
                    passwordPicker.setText(parts[2].trim { it <= ' ' })
                    tempPasswordPicker.setText("")
                    passwordPicker.visibility = View.VISIBLE
                    tempPasswordPicker.visibility = View.GONE
                } else {
                    tempPasswordPicker.setText(parts[2].trim { it <= ' ' })
                    passwordPicker.setText("")
                    passwordPicker.visibility = View.GONE
                    tempPasswordPicker.visibility = View.VISIBLE
                }
            }
            if (parts.size >= 4) {
                webServer2Picker.setText(parts[3].trim { it <= ' ' })
            }
            return true
        }
        return false
    }

    override fun shouldRefreshAfter(result: SyncResult): Boolean {
        return false
    }

    public override fun onLayoutModeChanged(scaleMode: Int) {

    }

    /**
     * Only RESULT_OK is processed. Request 9001 carries the scanned text in "OUT_PARAM_SCAN" and
     * is applied as permanent. Every OK result then reloads data, and the base onActivityResult is
     * called for all results, including cancelled ones.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9001) {
                val rawValue = data?.getStringExtra("OUT_PARAM_SCAN")

                if (rawValue != null) {
                    applyScannedConfig(rawValue, true)
                }
            }

            reloadData(true)
        }
        onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Persists the field values and drops the cached Retrofit instances of ApiClientFactory. In
     * temporary mode passwordPicker was cleared, so "SyncPWD" is overwritten with an empty value
     * here.
     */
    fun saveSettings() {

        UserPreferenceStore.putSecureValue("SyncPWD", passwordPicker.getText())
        UserPreferenceStore.putSecureValue("ProfilID", deviceIdPicker.getText())

        val proxyServer1 = webServer1Picker.getText()
        val proxyServer2 = webServer2Picker.getText()
        val config = AppServices.katalogFilter!!
        config.setOptionText(DeviceConfig.VXProxyUrl1, proxyServer1)
        config.setOptionText(DeviceConfig.VXProxyUrl2, proxyServer2)
        UserPreferenceStore.putUserString(Global.appContext, "NG_WebServer1", proxyServer1)
        UserPreferenceStore.putUserString(Global.appContext, "NG_WebServer2", proxyServer2)
        validateServerUrls()

        // The timeout is stored in the preferences when it differs from the configured value,
        // which defaults to 30. Otherwise the stored value is reset to 0, meaning unset.
        val lastTimeOut = config.getNum2(DeviceConfig.Sync_VerbindungsTimeout, 30)
        // Example: with a configured timeout of 30, a picker value of 30 stores 0 and a value of
        // 45 stores 45. onCreate reads a stored 0 back as the configured value.
        val editor: SharedPreferences.Editor = getSharedPreferences("UserData", Context.MODE_MULTI_PROCESS).edit()
        editor.putInt("NG_SyncTimeOut", if (lastTimeOut != timeoutPicker.getValue()) timeoutPicker.getValue() else 0)
        editor.commit()

        ApiClientFactory.secondaryRetrofit = null
        ApiClientFactory.retrofit = null
        // The profile comparison ignores case, so changing "dev1" to "DEV1" does not clear caches.
        // A real change updates AppHelper.profileId under a lock on AppHelper's class, then clears
        // DAO caches and the API token.
        if (!AppHelper.getProfileId().equals(deviceIdPicker.getText(), ignoreCase = true)) {

            val newProfileId = deviceIdPicker.getText()
            synchronized(AppHelper::class.java) {
                AppHelper.profileId = newProfileId
            }
            ModStatusStore.clearDaoCaches()
            AppHelpers.clearApiToken()
        }
    }

    fun validateServerUrls() {

        val disableHttpCheck = AppServices.katalogFilter.getNum1(DeviceConfig.VXProxyUrl1, 0)
        if (disableHttpCheck != 1) {
            webServer1Picker.setErrorText("")
            if (!webServer1Picker.getText().isEmpty() && !webServer1Picker.getText().lowercase().startsWith("https://")) {
                webServer1Picker.setErrorText(getString(R.string.data_send_warnung_https))
            }
            webServer2Picker.setErrorText("")
            if (!webServer2Picker.getText().isEmpty() && !webServer2Picker.getText().lowercase().startsWith("https://")) {
                webServer2Picker.setErrorText(getString(R.string.data_send_warnung_https))
            }
        }

    }

    /**
     * Blocks the calling thread while the device ID is fetched, then starts the activation code
     * task with callback code 0. syncHelper must be non-null here.
     */
    fun startSyncRequest() {
        val androidId = runBlocking {
            AppHelper.getDeviceId()
        }
        ActivationCodeSyncTask(SyncLogTrigger.AD_HOC_GET, androidId, syncHelper!!).resumeWith(ConfigurationSyncCallback(this, 0))

    }

    /**
     * Does nothing when checkConnection fails; otherwise it starts the connection test with
     * callback code 2.
     */
    fun startAdHocSync() {

        if (MyActivityUIHelper.checkConnection(this, true)) {
            test1CheckBox.checked = true
            test1CheckBox.isEnabled = true
            ConnectionTestSync(SyncLogTrigger.AD_HOC_GET).resumeWith(
                ConfigurationSyncCallback(this, 2)
            )
        }
    }

    /**
     * If the checker reports disabled, a sync request starts. If it is enabled, the ID stored
     * under DeviceConfig.Spracherkennung is compared with the current device ID. Example: stored
     * "A" and current "B" lead to a new request, preceded by a credential reset when the profile
     * ID captured in profileId differs from the current one. Matching IDs enable the sync box and
     * close the screen.
     */
    fun checkSyncStatus() {

        if (syncHelper == null) {
            this.syncHelper = SdkEnabledChecker(this)
        }

        if (!this.syncHelper!!.isEnabledBlocking()) {
            startSyncRequest()
            return
        }

        val prevId = AppServices.katalogFilter.getStr1(DeviceConfig.Spracherkennung)
        val currentId = runBlocking { AppHelper.getDeviceId() }
        val idChanged = !prevId.equals(currentId)

        if (idChanged) {
            if (!profileId.equals(AppHelper.getProfileId())) {
                runBlocking { this@ConfigurationAssist.syncHelper!!.resetCredentials() }
            }
            startSyncRequest()
            return
        }

        syncEnabledCheckBox.isEnabled = true
        syncEnabledCheckBox.checked = true
        finish()

    }

    /**
     * The layout must be set before any findViewById call below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentLayout(R.layout.configuration_assist)
        isEditMode = true

        // Restrictions überwachen
        val filter = IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED)
        ContextCompat.registerReceiver(this, restrictionsReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        setTitleOnly(getString(R.string.configuration_assist))
        addButton(Activity.RESULT_OK, R.string.apply)

        // Push
        pushRegCheckBox = findViewById(R.id.configuration_assist_push_reg) as LabelCheckBox
        pushRegCheckBox.setLabelText(getString(R.string.configuration_assist_push))
        pushRegCheckBox.setOnCheckedChangeListener(CheckedChangeHandler2(this, 1))

        // Connection tests
        test1CheckBox = findViewById(R.id.configuration_assist_test1) as LabelCheckBox
        test1CheckBox.setLabelText(getString(R.string.configuration_test1))
        test2CheckBox = findViewById(R.id.configuration_assist_test2) as LabelCheckBox
        test2CheckBox.setLabelText(getString(R.string.configuration_test2))
        test3CheckBox = findViewById(R.id.configuration_assist_test3) as LabelCheckBox
        test3CheckBox.setLabelText(getString(R.string.configuration_test3))
        test0CheckBox = findViewById(R.id.configuration_assist_test0) as LabelCheckBox
        test0CheckBox.setLabelText(getString(R.string.configuration_test0))
        test4CheckBox = findViewById(R.id.configuration_assist_test4) as LabelCheckBox
        test4CheckBox.setLabelText(getString(R.string.configuration_test4))
        test5CheckBox = findViewById(R.id.configuration_assist_test5) as LabelCheckBox
        test5CheckBox.setLabelText(getString(R.string.configuration_test5))
        test5CheckBox.visibility = View.GONE

        // On recreation the restored check states and enablement are kept; only a fresh start
        // disables all test boxes.
        if (savedInstanceState == null) {
            test1CheckBox.setEnabled(false)
            test2CheckBox.setEnabled(false)
            test3CheckBox.setEnabled(false)
            test0CheckBox.setEnabled(false)
            test4CheckBox.setEnabled(false)
            test5CheckBox.setEnabled(false)
        }

        // Eigener Webserver
        webServer1Picker = findViewById(R.id.configuration_assist_webserver1) as LabelTextPicker
        val handler: ControlChangeListener = controlChangeListener
        webServer1Picker.setOnTextChangedListener(handler)
        webServer1Picker.setEnabled(true)
        webServer2Picker = findViewById(R.id.configuration_assist_webserver2) as LabelTextPicker
        webServer2Picker.setOnTextChangedListener(handler)
        webServer2Picker.setEnabled(true)

        // Timeout
        timeoutPicker = findViewById(R.id.configuration_assist_timeout) as LabelNumberPicker
        timeoutPicker.setEnabled(true)

        // Passwort
        passwordPicker = findViewById(R.id.configuration_assist_pwd) as LabelTextPicker
        passwordPicker.setOnTextChangedListener(handler)
        passwordPicker.setEnabled(true)
        passwordPicker.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        tempPasswordPicker = findViewById(R.id.configuration_assist_pwd_temp) as LabelTextPicker
        tempPasswordPicker.setOnTextChangedListener(handler)
        tempPasswordPicker.setEnabled(false)
        tempPasswordPicker.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Eigene Profil ID
        deviceIdPicker = findViewById(R.id.configuration_assist_deviceid) as LabelTextPicker
        deviceIdPicker.setOnTextChangedListener(handler)
        deviceIdPicker.setEndIconAction(R.id.icon_barcode, UiActionRunnable(this, 5))
        deviceIdPicker.text = AppHelper.getProfileId()

        // Inhalte ermitteln
        timeoutPicker.setValue(
            Global.appContext.getSharedPreferences("UserData", Context.MODE_MULTI_PROCESS).getInt("NG_SyncTimeOut", 0).let {
                if (it == 0) AppServices.katalogFilter.getNum2(DeviceConfig.Sync_VerbindungsTimeout, 30) else it
            }.let {
                if (it == 0) 30 else it
            }
        )
        webServer1Picker.setText(SyncSettingsHelper.getProxyUrl1())
        webServer2Picker.setText(SyncSettingsHelper.getProxyUrl2())
        passwordPicker.setText(UserPreferenceStore.getSecureValue("SyncPWD"))

        // The fallbacks run when neither server URL is set or neither password field has a value.
        if ((!webServer1Picker.hasValue() && !webServer2Picker.hasValue()) || (!passwordPicker.hasValue() && !tempPasswordPicker.hasValue())) {

            val sms = SmsInboxReader.findCredentialSms(this)
            if (sms != null) {
                // A credential SMS is applied as a temporary password.
                applyScannedConfig(sms.target as String, false)
            }
            val hasBranch = AppHelper.hasAppSuffix()
            if (hasBranch) {

                // Keine Endpunkte vorhanden. Fülle die Webserver URL und Profil ID per Restriction
                val manager = Global.appContext.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
                val appRestrictions = manager.applicationRestrictions
                var serverUrl = appRestrictions.getString("configWebServerUrl", "")
                if (!TextUtils.isEmpty(serverUrl)) {
                    webServer1Picker.setText(serverUrl)
                }
                val defaultProfile = getString(R.string.config_sync_profl_default)
                // The local profileId shadows the field, so the field is not changed here; a value
                // equal to the default string, case ignored, is not applied.
                var profileId = appRestrictions.getString("configProfilID", defaultProfile)
                if (!TextUtils.isEmpty(profileId) && !profileId.equals(defaultProfile, ignoreCase = true)) {
                    deviceIdPicker.setText(profileId)
                }
                // serverUrl is reused to hold the temporary password from "configTempPWD".
                serverUrl = appRestrictions.getString("configTempPWD", "")
                if (!TextUtils.isEmpty(serverUrl)) {

                    profileId = serverUrl
                    val appBranch = AppHelper.getAppSuffix().split("_")[0]
                    // Built by MiscUtilHelpers.concatFiveStrings from "#", the part of the app
                    // suffix before its first "_", "_", the password and "#".
                    profileId = MiscUtilHelpers.concatFiveStrings("#", appBranch, "_", profileId, "#")

                    tempPasswordPicker.setText(profileId)
                    passwordPicker.setText("")
                    passwordPicker.visibility = View.GONE
                    tempPasswordPicker.visibility = View.VISIBLE
                }
            }
        }

        validateServerUrls()

        // Both cards start collapsed.
        setContainerState(R.id.configuration_assist_card_server, false)
        setContainerState(R.id.configuration_assist_card_test, false)

    }

    /**
     * For OK, settings are saved before any check, so incomplete values are still stored. The
     * checks then run in order: any server URL, a profile ID, a temporary password, a stored
     * password. The first that fails focuses its field and shows a warning; a passing one starts a
     * sync task. The OK path always returns false, keeping the screen open. Other buttons finish
     * with pressedButton and an empty intent.
     */
    override fun onConfirm(): Boolean {

        val dataIntent = Intent()
        when (pressedButton) {

            // OK
            Activity.RESULT_OK -> {
                if (TextUtils.isEmpty(profileId)) {
                    profileId = AppHelper.getProfileId()
                }
                saveSettings()

                if (SyncSettingsHelper.getProxyUrl1().isEmpty() && SyncSettingsHelper.getProxyUrl2().isEmpty()) {
                    webServer1Picker.requestFocus()
                    webServer1Picker.setErrorFromResource(R.string.warning_sync_server)
                } else if (TextUtils.isEmpty(AppHelper.getProfileId())) {
                    deviceIdPicker.requestFocus()
                    deviceIdPicker.setErrorFromResource(R.string.warning_sync_profil_id)
                } else if (!TextUtils.isEmpty(tempPasswordPicker.getText())) {
                    val deviceId = deviceIdPicker.getText()
                    val tempPassword = tempPasswordPicker.getText()
                    // The auth object uses the entered profile ID, the temporary password as
                    // PWdHash and this device ID; useStoredAuth is false so stored credentials are
                    // not used. The result arrives with callback code 1.
                    val privateId = AppHelper.getDeviceId()
                    val task = WoundPhotoStatusTask(SyncLogTrigger.AD_HOC_GET)
                    val auth = DeviceAuth()
                    task.deviceAuth = auth
                    task.useStoredAuth = false
                    auth.DeviceID = deviceId
                    auth.PWdHash = tempPassword
                    auth.DevicePrivateId = privateId
                    task.resumeWith(ConfigurationSyncCallback(this, 1))
                } else if (UserPreferenceStore.getSecureValue("SyncPWD").isEmpty()) {
                    passwordPicker.requestFocus()
                    passwordPicker.setErrorFromResource(R.string.warning_sync_pwd)
                } else {
                    startAdHocSync()
                    return false
                }
                return false
            }
        }

        finishWithResult(pressedButton, dataIntent)
        return true
    }

    /**
     * The Play services check runs on every resume, but only while push registration is checked.
     */
    override fun onResume() {
        super.onResume()
        if (pushRegCheckBox.checked) {
            DeviceUtils.checkPlayServices(this, null)
        }
    }

    override fun onDestroy() {
        // The receiver from onCreate is unregistered before the base teardown.
        unregisterReceiver(restrictionsReceiver)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        super.onCreateOptionsMenu(menu)

        // Adds one info item, always shown as an action, whose clicks are dispatched with code 1.
        menu.add(getString(R.string.edit_entry))!!.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.vc_information)
            setTitle(R.string.mainfrm_menu_info)
            setOnMenuItemClickListener(
                MenuItemClickDispatcher(
                    this@ConfigurationAssist,
                    1
                )
            )
        }
        return true
    }

    // r2-b: ConfigDialogClickListener (registration cancelled): the screen's result code with the message for the caller
    fun setResultMessage(resultCode: Int, message: String) {
        setActivityResult(resultCode, Intent().putExtra("OUT_PARAM_TEXT", message))
    }

    companion object {

        const val defaultFlags = 0
    }
}
