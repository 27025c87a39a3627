/*
 * Shows the signed-in user's profile and lets them edit personal app settings: theme, screen
 * orientation, speech engine and source language, new-item marking, biometric login, alerts and
 * the offline voice module. onCreate finds the views, fills the fixed theme and orientation lists
 * and wires the listeners. refreshControls then loads the current user and the stored settings
 * into the controls. Spinners open ChooseList through onChildAction, and onActivityResultReceived
 * writes the picked value back into the spinner and marks the screen modified. Nothing is stored
 * until onClose, which saves every control only for result code -1 and reports whether the
 * orientation list was opened.
 */
package de.peltevia.vivendimobil.gui.mitarbeiter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import de.peltevia.vivendimobil.common.Global
import de.peltevia.vivendimobil.data.MyArrayList
import de.peltevia.vivendimobil.data.classes.Benutzer
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode
import de.peltevia.vivendimobil.data.classes.GlobalInit
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger
import de.peltevia.vivendimobil.data.classes.Sprache
import de.peltevia.vivendimobil.data.classes.Spracherkennung
import de.peltevia.vivendimobil.data.classes.StringValue
import de.peltevia.vivendimobil.data.classes.UserSetting
import de.peltevia.vivendimobil.gui.ChooseList
import de.peltevia.vivendimobil.gui.base.controls.LabelButton
import de.peltevia.vivendimobil.gui.base.controls.LabelInfo
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch
import de.peltevia.vivendimobil5.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.ActivationCodeSyncTask
import unnamed.HandsfreeToggleAction
import unnamed.BaseActivity
import unnamed.AppServices
import unnamed.ChildActionListener
import unnamed.BiometricCallback
import unnamed.FilterDefaults
import unnamed.AppContext
import unnamed.SdkEnabledChecker
import unnamed.MultiActionListener
import unnamed.SelfRegistrationTask
import unnamed.TextFormatUtils
import unnamed.ViewUtils2
import unnamed.VoiceInputHelper
import unnamed.DaldaroActivationObserver
import unnamed.AppHelper
import unnamed.PflegeConfigHelper
import de.peltevia.vivendimobil.datasource.DaoHolderMain

/**
 * Acts as its own ChildActionListener, so spinners can hand list requests to onChildAction. The
 * numbers passed to setDataType (1002 to 1005) also serve as request codes and are matched again
 * in onActivityResultReceived.
 */
class MitarbeiterProfil : BaseActivity(), ChildActionListener {

  // Layout
  lateinit var profileImage: ImageView
  lateinit var nameText: TextView
  lateinit var abbreviationText: TextView
  lateinit var qualificationText: TextView
  lateinit var changePinButton: LabelButton
  lateinit var learningForumButton: LabelButton
  /**
   * Stays null when PflegeConfigHelper reports the device as locked, so onClose saves the
   * biometric setting only if this switch was set up.
   */
  @JvmField
  var biometricLoginSwitch: LabelSwitch? = null

  // UI-Einstellungen
  lateinit var themeSpinner: LabelSpinner
  lateinit var orientationSpinner: LabelSpinner
  lateinit var speechRecognitionSpinner: LabelSpinner
  lateinit var sourceLanguageSpinner: LabelSpinner
  lateinit var markNewItemsSwitch: LabelSwitch

  // Alarme
  lateinit var alertPerformanceSwitch: LabelSwitch
  lateinit var alertAssignmentSwitch: LabelSwitch
  lateinit var assignmentDurationPicker: LabelNumberPicker
  lateinit var assignmentLeadTimePicker: LabelNumberPicker

  // Offline-Sprachmodul
  lateinit var offlineVoiceButton: LabelButton
  lateinit var daldaroProfileButton: LabelButton
  /**
   * handsfreeSwitch, deviceStatusInfo and daldaroManager are assigned only in refreshControls,
   * when the module flag is set and a Daldaro device is configured; otherwise they stay null.
   */
  var handsfreeSwitch: LabelSwitch? = null
  var deviceStatusInfo: LabelInfo? = null
  var daldaroManager: SdkEnabledChecker? = null

  // Arbeitsdaten
  var currentUser: Benutzer? = null
  val themeList = MyArrayList<StringValue>()
  val orientationList = MyArrayList<StringValue>()
  val speechRecognitionList = MyArrayList<StringValue>()
  /**
   * Replaced with a fresh list on every refresh, so onChildAction always passes the instance built
   * last.
   */
  var languageList = MyArrayList<StringValue>()
  /**
   * Set once the orientation list is opened in onChildAction and returned by onClose as
   * OUT_NEED_TO_RECREATE; nothing here resets it to false.
   */
  @JvmField
  var needsRecreate = false
  // Whether the setting categories open expanded; onCreate clears it when the speech input category is shown closed.
  var expandCategories = true

  override fun getDialogMode(): DialogWhenLargeMode = DialogWhenLargeMode.Dialog

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentLayout(R.layout.mitarbeiter_profil)
    getToolbar().setNavigationIcon(R.drawable.vc_close)
    setTitleOnly(getString(R.string.my_profile_title))
    setBottomButtons(R.string.cancel,R.string.apply)
    //Layout
    profileImage = findViewById(R.id.mitarbeiter_image)
    nameText = findViewById(R.id.mitarbeiter_name)
    abbreviationText = findViewById(R.id.mitarbeiter_kuerzel)
    qualificationText = findViewById(R.id.mitarbeiter_qualifikation)
    setContainerState(R.id.mitarbeiter_information,false)
    changePinButton = findViewById(R.id.mitarbeiter_profil_change_pin_btn)
    changePinButton.setOnClickListener(chooseClientListener)
    changePinButton.setLeftIcon(R.id.icon_sync)
    learningForumButton = findViewById(R.id.mitarbeiter_learning_forum_btn)
    learningForumButton?.let { forumButton ->
      forumButton.setOnClickListener(chooseClientListener)
      forumButton.setLeftIcon(R.id.icon_learn_forum)
      forumButton.visibility = View.VISIBLE      // active learnforum Button
    }
    //UI-Einstellungen
    var amrItem = StringValue(getString(R.string.theme_white),10)
    themeList.add(amrItem)
    amrItem = StringValue(getString(R.string.theme_black),11)
    themeList.add(amrItem)
    amrItem = StringValue(getString(R.string.app_info_os),12)
    themeList.add(amrItem)
    themeSpinner = findViewById(R.id.optionen_amb_theme)
    // This data type ties the spinner to list type 1002 in onChildAction and to the matching
    // request code in onActivityResultReceived.
    themeSpinner.setDataType(1002)
    themeSpinner.setSelectedValue(12,getString(R.string.app_info_os))
    themeSpinner.setOnShowChooseListActivity(this)
    //
    amrItem = StringValue(getString(R.string.options_device_orientation_port),1)
    orientationList.add(amrItem)
    amrItem = StringValue(getString(R.string.options_device_orientation_land),2)
    orientationList.add(amrItem)
    amrItem = StringValue(getString(R.string.options_device_orientation_auto),3)
    orientationList.add(amrItem)
    orientationSpinner = findViewById(R.id.optionen_amb_orientation)
    orientationSpinner.setDataType(1003)
    orientationSpinner.setSelectedValue(1,getString(R.string.options_device_orientation_port))
    orientationSpinner.setOnShowChooseListActivity(this)
    //
    markNewItemsSwitch = findViewById(R.id.optionen_mark_new_items)
    markNewItemsSwitch.setOnCheckedChangeListener(controlChangeListener)
    //
    alertPerformanceSwitch = findViewById(R.id.optionen_amb_alert_leistung)
    alertPerformanceSwitch.setOnCheckedChangeListener(controlChangeListener)
    alertAssignmentSwitch = findViewById(R.id.optionen_amb_alert_einsatz)
    alertAssignmentSwitch.setOnCheckedChangeListener(MultiActionListener(this,1))
    assignmentDurationPicker = findViewById(R.id.optionen_amb_alert_einsatz_gesamt_dauer)
    assignmentLeadTimePicker = findViewById(R.id.optionen_amb_alert_einsatz_vor_ende)
    setContainerState(R.id.setting_mitarbeiter,false)      // close "UI-Einstellungen
    // Verstecke Bereich "Spracheingabe", wenn kein Sprachmodul aktiv
    val accessor = AppContext.speechRecognitionModule
    if (accessor.isFlagSet()) {
      offlineVoiceButton =  findViewById(R.id.app_info_download_offline_voice)
      offlineVoiceButton.setOnClickListener(chooseClientListener)
      offlineVoiceButton.setTextBold(true)
      expandCategories = false
      setContainerState(R.id.my_voice_recognition,false)      // close "Spracheingabe"
      findViewById<View>(R.id.my_voice_recognition).visibility=View.VISIBLE
    } else {
          findViewById<View>(R.id.my_voice_recognition).visibility=View.GONE
    }
    // Biometrischer Login
    if(!PflegeConfigHelper.isDeviceLocked()) {
      val isActive = AppServices.UserSettingsWriter.getBoolSetting(UserSetting.UserSettingType.BiometrischerLogin,false)
      biometricLoginSwitch = findViewById(R.id.mitarbeiter_biometric_login_btn)
      biometricLoginSwitch!!.setCheckedInternal(isActive,false)
      biometricLoginSwitch!!.setOnCheckedChangeListener(BiometricCallback(this,1))
      biometricLoginSwitch!!.visibility = View.VISIBLE
    }
  }

  /**
   * Reloads the current user and every stored setting into the controls. Any picks not yet saved
   * in onClose are overwritten each time this runs.
   */
  override fun refreshControls() {
    super.refreshControls()
    currentUser = AppServices.hashFilter.getCurrentBenutzer()
    // The PIN button is hidden when there is no user and also when PIN login is turned off for
    // that user; onViewClicked checks the same condition again.
    changePinButton.visibility = if (currentUser == null || currentUser!!.IsPinAnmeldungDeaktiviert) View.GONE else View.VISIBLE
    if (currentUser!= null) {
      val mitarbeiter = AppServices.mitarbeiterFilter.findById(currentUser!!.iMitarbeiter)
      ViewUtils2.setAccountIcon(currentUser!!,profileImage,R.id.icon_account,this)
      nameText.text = currentUser!!.toVornameName()
      abbreviationText.text = currentUser!!.Handzeichen
      // Qualifikationen
      if (mitarbeiter!= null) {
        // Each qualification id on the employee is looked up among all records from
        // mitarbeiterQualiDao. Ids with no match are skipped, and the first text of each match is
        // joined with ", ". Example: ids [3, 7] where only 3 is found give a single name with no
        // separator.
        val qualArray = MyArrayList<GlobalInit>()
        qualArray.addAll(DaoHolderMain.mitarbeiterQualiDao.findAll() as List<GlobalInit>)
        val qualNames = MyArrayList<String>()
        for(q in mitarbeiter.Qualifikationen) {
          val foundQual = qualArray.find(q.toInt())
          if(foundQual != null) {
            qualNames.add(foundQual.getInitContAtPos(0))
          }
        }
        // The joined text is also stored on the employee object. An empty result makes the label
        // INVISIBLE, which, unlike GONE, keeps its space in the layout.
        mitarbeiter.QualiString = TextFormatUtils.joinStrings(", ",qualNames)
        if(!mitarbeiter.QualiString.isEmpty()) {
          qualificationText.text = mitarbeiter.QualiString
          qualificationText.visibility = View.VISIBLE
        } else {
          qualificationText.visibility = View.INVISIBLE
        }
      } else {
        qualificationText.visibility = View.INVISIBLE
      }
    }
    // UI-Einstellungen
    val uoeWriter = AppServices.UserSettingsWriter
    // findToString supplies the label for the stored id, so the spinner shows the matching text
    // from the lists built in onCreate.
    var uSetting = uoeWriter.getIntSetting(1,UserSetting.UserSettingType.Orientation)
    orientationSpinner.setSelectedValue(uSetting,orientationList.findToString(uSetting))
    uSetting = uoeWriter.getIntSetting(12,UserSetting.UserSettingType.Theme)
    themeSpinner.setSelectedValue(uSetting,themeList.findToString(uSetting))
    markNewItemsSwitch.setChecked(uoeWriter.getBoolSetting(UserSetting.UserSettingType.MarkNewItems,true))
    alertPerformanceSwitch.setChecked(uoeWriter.getBoolSetting(UserSetting.UserSettingType.AlertZeitbasiertLeistung,false))
    // One setting record holds the assignment alert: Aktiv 1 means on, Num1 feeds the total
    // duration picker and Num2 the lead time before the end. onClose writes them back into the
    // same slots.
    val alertSetting = uoeWriter.getOrCreateSetting(UserSetting.UserSettingType.AlertEinsatzDauer)
    alertAssignmentSwitch.setCheckedInternal(alertSetting.Aktiv == 0x01,true)
    assignmentDurationPicker.setValue(alertSetting.Num1)
    assignmentLeadTimePicker.setValue(alertSetting.Num2)
    // Called after the switch is set, so both pickers match the loaded state.
    updateAlertFieldsVisibility()
    // Offline-Spracherkennung
    val accessor = AppContext.speechRecognitionModule
    if (accessor.isFlagSet()) {
      if (VoiceInputHelper.isDaldaroDeviceConfigured()) {
        // A new checker is created on each refresh and kept for the click handler and
        // triggerAdHocSync. Its blocking enabled check chooses between the reset label and the
        // manual registration label.
        daldaroManager = SdkEnabledChecker(this)
        val isEnabled = daldaroManager!!.isEnabledBlocking()
        if (isEnabled) {
          offlineVoiceButton.setText(getString(R.string.daldaro_reset))
          offlineVoiceButton.setLeftIcon(R.id.icon_notification_sync)
        } else {
          offlineVoiceButton.setText(getString(R.string.daldaro_manual_device_reg))
          offlineVoiceButton.setLeftIcon(R.id.icon_arrow_right)
        }
        offlineVoiceButton.visibility = View.VISIBLE
        daldaroProfileButton = findViewById<LabelButton>(R.id.show_daldaro_profil)
        daldaroProfileButton.setOnClickListener(chooseClientListener)
        daldaroProfileButton.setLeftIcon(R.id.icon_account)
        daldaroProfileButton.visibility = View.VISIBLE
        handsfreeSwitch = findViewById<LabelSwitch>(R.id.daldaroHandsfreeEnableDisable)
        handsfreeSwitch!!.setChecked(uoeWriter.getBoolSetting(UserSetting.UserSettingType.DaldaroHandsfreeEnable,false))
        handsfreeSwitch!!.visibility = View.VISIBLE
        handsfreeSwitch!!.setOnCheckedChangeListener(BiometricCallback(this,0))
        // Status Daldaro Modul
        deviceStatusInfo = findViewById<LabelInfo>(R.id.app_info_daldaro_device_status)
        deviceStatusInfo!!.visibility = View.VISIBLE
        // runBlocking waits on the calling thread for the device id. An id that stays empty shows
        // the not-active text instead of the registered text.
        val deviceIdRef = Ref.ObjectRef<String>()
        deviceIdRef.element = ""
        runBlocking { deviceIdRef.element = AppHelper.getDeviceId() }
        val deviceId = deviceIdRef.element
        if (!TextUtils.isEmpty(deviceId)) {
          deviceStatusInfo!!.setText(getString(R.string.daldaro_device_registered, deviceId))
        } else {
          deviceStatusInfo!!.setText(getString(R.string.daldaro_device_not_active))
        }
        // SDK-Version
        deviceStatusInfo = findViewById<LabelInfo>(R.id.app_info_daldaro_sdk_version)
        deviceStatusInfo!!.visibility = View.VISIBLE
        deviceStatusInfo!!.setText("0.44.0")
      } else {
        offlineVoiceButton.visibility = View.VISIBLE
        offlineVoiceButton.setText(getString(R.string.app_info_offline_voice))
        offlineVoiceButton.setLeftIcon(R.id.icon_dateiablage_download)
      }
    } //if isModuleActive

    speechRecognitionSpinner = findViewById(R.id.optionen_speech_recognition)
    // Daldaro takes priority, so the engine choice stays hidden even when the voice module is
    // active.
    if (VoiceInputHelper.isDaldaroDeviceConfigured()) {
      speechRecognitionSpinner.visibility = View.GONE
    } else if (accessor.isFlagSet()) {    // Fill combobox with the speech recognition engines
      // Cleared first because refreshControls can run more than once and would otherwise append
      // both engines again.
      speechRecognitionList.clear()
      var amrItem = StringValue(getString(R.string.spracheingabe_assist),Spracherkennung.Assist.Id)
      speechRecognitionList.add(amrItem)
      amrItem = StringValue(getString(R.string.spracheingabe_google),Spracherkennung.Google.Id)
      speechRecognitionList.add(amrItem)
      speechRecognitionSpinner.setDataType(1004)
      // The preselected engine is read from the speech module, not from UserSettingsWriter,
      // although onClose saves the choice through UserSettingsWriter.
      val currentSpeech = accessor.getSpeechRecognitionType()
      speechRecognitionSpinner.setSelectedValue(currentSpeech.Id, speechRecognitionList.findToString(currentSpeech.Id))
      speechRecognitionSpinner.setOnShowChooseListActivity(this)
    } else {
      speechRecognitionSpinner.visibility = View.GONE
    }
    // Fill combobox with the source languages
    languageList = Sprache.getAsStringValueList(this)
    sourceLanguageSpinner = findViewById(R.id.optionen_source_language)
    sourceLanguageSpinner.setDataType(1005)
    val currentSource = VoiceInputHelper.getSourceLanguage()
    sourceLanguageSpinner.setSelectedValue(currentSource.Id,languageList.findToString(currentSource.Id))
    sourceLanguageSpinner.setOnShowChooseListActivity(this)
  }

  /**
   * Starts an activation code sync tagged AD_HOC_GET for this device, reporting to a
   * DaldaroActivationObserver on this activity. It requires daldaroManager to be non-null, which
   * holds only after refreshControls took the Daldaro path. The device id is read blocking and
   * passed on as read, even if empty.
   */
  fun triggerAdHocSync() {
    val traceId =
      SyncLogTrigger.AD_HOC_GET
    val hwIdRef = Ref.ObjectRef<String>()
    hwIdRef.element = ""
    runBlocking { hwIdRef.element = AppHelper.getDeviceId() }
    val hardwareId = hwIdRef.element
    // daldaroManager is null here unless refreshData found Daldaro enabled.
    ActivationCodeSyncTask(traceId,hardwareId,daldaroManager!!).resumeWith(
      DaldaroActivationObserver(this)
    )
  }

  override fun onViewClicked(id: Int) {
    when (id) {
      // MitarbeiterPinEdit opens without forcing a change. A RESULT_OK on request code 1011
      // reloads the current user in onActivityResultReceived.
      R.id.mitarbeiter_profil_change_pin_btn -> if (currentUser != null && !currentUser!!.IsPinAnmeldungDeaktiviert) {
        val newIntent = Intent(this,MitarbeiterPinEdit::class.java)
        newIntent.putExtra("IN_PARAM_MUST_CHANGE",false)
        startActivityWithRequestCode(1011,newIntent)
      }
      R.id.app_info_download_offline_voice -> {
        val offlinModule = AppContext.speechRecognitionModule
        // If audio permission is not set, request it.
        if (!offlinModule.hasAudioPermission()) {
          offlinModule.requestAudioPermission(this)
          // Returning here means the user must tap again once permission is granted; nothing in
          // this method resumes on its own.
          return
        }
        // Reset oder manuel device reg
        when {
          daldaroManager?.isEnabledBlocking() == true -> {
            // The button is disabled before the blocking credential reset so it cannot be tapped
            // again, and nothing in this class enables it again. The ad hoc sync then uses the
            // same manager.
            offlineVoiceButton.isEnabled = false
            val manager = daldaroManager!!
            runBlocking { manager.resetCredentials() }
            triggerAdHocSync()
          }
          // selfRegister runs in a new main-thread coroutine and is not awaited. With no
          // daldaroManager, that is when Daldaro is off, the click does nothing after the permission
          // check.
          daldaroManager != null -> {
            val manager = daldaroManager!!
            MainScope().launch {
              SelfRegistrationTask(manager).register()
            }
          }
        }
      }  // download
      R.id.show_daldaro_profil -> {
        // Show the daldaro profile screen
        val startIntent = Intent(this,MitarbeiterDaldaroProfile::class.java)
        startActivity(startIntent)
      }
      R.id.mitarbeiter_learning_forum_btn -> openLearningForum(null)
    } //when
  }

  /**
   * Shows both alert pickers only while the assignment alert switch is on; GONE removes them from
   * the layout otherwise.
   */
  fun updateAlertFieldsVisibility() {
    if(alertAssignmentSwitch.getChecked()) {
      assignmentDurationPicker.visibility = View.VISIBLE
      assignmentLeadTimePicker.visibility = View.VISIBLE
    } else {
      assignmentDurationPicker.visibility = View.GONE
      assignmentLeadTimePicker.visibility = View.GONE
    }
  }

  /**
   * Kotlin's when tests requestCode against the branches in order, so 1011 is checked before the
   * spinner data types 1002 to 1005. Each spinner branch copies the id and text returned by
   * ChooseList, and getIntExtra falls back to 0. data must be present, or data!! throws. Any
   * RESULT_OK, the PIN edit included, marks the screen modified.
   */
  override fun onActivityResultReceived(requestCode: Int,resultCode: Int,data: Intent?) {
    when (resultCode) {
      RESULT_OK -> {
        when (requestCode) {
          1011 -> currentUser = AppServices.hashFilter.getCurrentBenutzer()
          // The branch keys are the spinners' dataType values, so they must stay equal to the list
          // types that onChildAction used as request codes.
          themeSpinner.dataType -> {
            var selectedId = data!!.getIntExtra("OUT_SELECTED_ELEMENT_INT",0)
            var selectedName = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT")
            themeSpinner.setSelectedValue(selectedId,selectedName)
          }
          orientationSpinner.dataType -> {
            val selectedId = data!!.getIntExtra("OUT_SELECTED_ELEMENT_INT",0)
            val selectedName = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT")
            orientationSpinner.setSelectedValue(selectedId,selectedName)
          }
          speechRecognitionSpinner.dataType -> {
            val selectedId = data!!.getIntExtra("OUT_SELECTED_ELEMENT_INT",0)
            val selectedName = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT")
            speechRecognitionSpinner.setSelectedValue(selectedId,selectedName)
            // Wenn Google gewählt wurde, werden die Berechtigungen evtl. abgefragt
            if (speechRecognitionSpinner.valueType == Spracherkennung.Google.Id) {
              val accessor = AppContext.speechRecognitionModule
              accessor.requestAudioPermission(this)
            } //if
          }
          sourceLanguageSpinner.dataType -> {
            val selectedId = data!!.getIntExtra("OUT_SELECTED_ELEMENT_INT",0)
            val selectedName = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT")
            sourceLanguageSpinner.setSelectedValue(selectedId,selectedName)
          }
        } //when request
        setModified(true)
      }
      // For request code 1012, a cancelled result can still start the ad hoc sync. That sync again
      // depends on daldaroManager having been set by refreshControls.
      RESULT_CANCELED -> {
        when (requestCode) {
          1012 -> {
            val deviceIdRef = Ref.ObjectRef<String>()
            deviceIdRef.element = ""
            runBlocking { deviceIdRef.element = AppHelper.getDeviceId() }
            if (!TextUtils.isEmpty(deviceIdRef.element)) {
              // Sync only when a device id is available
              triggerAdHocSync()
            }
          }
        }
      }
    } //when resultCode
  } //onActivityResultReceived

  /**
   * Builds the ChooseList request from the list type, the currently selected id and, for types
   * 1002 to 1005, the matching list. The list type also becomes the request code, which is how
   * onActivityResultReceived routes the answer to the right spinner. Any other list type starts
   * ChooseList without a data array.
   */
  override fun onChildAction(listType: Int,viewControl: View,hoveredItem: Int) {
        val newIntent = Intent(this,ChooseList::class.java)
        newIntent.putExtra("CHOOSE_LIST_TYPE",listType)
        newIntent.putExtra("IN_SELECTED_ELEMENT_INT",hoveredItem)
        when (listType) {
          1002 -> {
            newIntent.putExtra("IN_PARAM_DATA_ARRAY",themeList)
            newIntent.putExtra("CHOOSE_LIST_TYPE",1002)
          }
          1003 -> {
            newIntent.putExtra("IN_PARAM_DATA_ARRAY",orientationList)
            newIntent.putExtra("CHOOSE_LIST_TYPE",1003)
            // Set as soon as the orientation list opens, whether or not a new value is chosen
            // afterwards.
            needsRecreate = true
          }
          1004 -> {
            newIntent.putExtra("IN_PARAM_DATA_ARRAY",speechRecognitionList)
            newIntent.putExtra("CHOOSE_LIST_TYPE",1004)
          }
          1005 -> {
            newIntent.putExtra("IN_PARAM_DATA_ARRAY",languageList)
            newIntent.putExtra("CHOOSE_LIST_TYPE",1005)
          }
        }   // when
        startActivityWithRequestCode(listType, newIntent)
  } // openChooseList

  /**
   * Saves settings only when resultCode equals 0xffffffff.toInt(), which is -1, the value of
   * Activity.RESULT_OK. Otherwise the screen finishes with the same code and an empty intent.
   * Spinner ids are saved as they stand, and switch states are saved as 1 or 0.
   */
  override fun onClose(): Boolean {
    val returnIntent = Intent()
    if (resultCode == 0xffffffff.toInt()) {
      val uoeWriter = AppServices.UserSettingsWriter
      uoeWriter.saveIntSetting(speechRecognitionSpinner.valueType,UserSetting.UserSettingType.SpeechRecognitionTyp)
      uoeWriter.saveIntSetting(sourceLanguageSpinner.valueType,UserSetting.UserSettingType.SourceLanguage)
      uoeWriter.saveIntSetting(orientationSpinner.valueType,UserSetting.UserSettingType.Orientation)
      uoeWriter.saveIntSetting(themeSpinner.valueType,UserSetting.UserSettingType.Theme)
      // The theme is applied right after it is saved, using the spinner's selected id.
      Global.applyTheme(themeSpinner.getSelectedId(), true)

      uoeWriter.saveIntSetting(if (alertPerformanceSwitch.getChecked()) 1 else 0,UserSetting.UserSettingType.AlertZeitbasiertLeistung)
      uoeWriter.saveIntSetting(if (markNewItemsSwitch.getChecked()) 1 else 0,UserSetting.UserSettingType.MarkNewItems)
      // Saved only when the biometric switch was created, which means the device was not locked in
      // onCreate.
      biometricLoginSwitch?.let {
        uoeWriter.saveIntSetting(if (it.getChecked()) 1 else 0,UserSetting.UserSettingType.BiometrischerLogin)
      }
      // Written as one record: switch state, empty text, total duration, lead time before the end,
      // and 0 in the last slot. refreshControls reads the two numbers back as Num1 and Num2.
      uoeWriter.saveSetting(
        UserSetting.UserSettingType.AlertEinsatzDauer,
        alertAssignmentSwitch.getChecked(),"",
        assignmentDurationPicker.getValue(),assignmentLeadTimePicker.getValue(),0)
      // Handsfree anpassen
      handsfreeSwitch?.let {
        // Runs only when the handsfree switch was created on the Daldaro path. The toggle action
        // is awaited with runBlocking before the screen finishes.
        val appHelper = Global.appHelper
        val isChecked = it.getChecked()
        runBlocking {
          HandsfreeToggleAction(isChecked, appHelper)()
        }
      }
      // Added only on the save path, so a cancelled close never carries this extra.
      returnIntent.putExtra("OUT_NEED_TO_RECREATE",needsRecreate)
    }
    // Finishes with the unchanged resultCode in both cases and then returns true.
    finishWithResult(resultCode,returnIntent)
    return true
  }
}
