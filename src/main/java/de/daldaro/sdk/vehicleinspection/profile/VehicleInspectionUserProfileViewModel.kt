/*
 * Builds the vehicle-inspection version of the user profile screen on top of the shared
 * UserProfileViewModel. The constructor passes speaker and first-name flows taken from UserManager
 * to the base class. This class adds a help-status flow and a state flow that merges eleven
 * sources into one screen state. Close requests and hands-free toggles go to the UI manager and
 * the injected callback, and a chosen result audio mode is parsed and stored in local user data.
 * Collectors of state get an error screen until the device is registered and its credentials are
 * valid.
 */
package de.daldaro.sdk.vehicleinspection.profile

import de.daldaro.core.mobile.analytics.UserAnalyticsImpl
import de.daldaro.core.mobile.intercom.IntercomManager
import de.daldaro.core.mobile.permission.AllConsentInfo
import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData
import de.daldaro.core.mobile.userprofile.ContractType
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows
import de.daldaro.core.mobile.userprofile.UserProfileScreenAction
import de.daldaro.core.mobile.userprofile.UserProfileViewModel
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionProfileScreenViewStateGenerator
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileScreenViewState
import de.daldaro.core.mobile.util.OSPermissionsUIRef
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyAsFlow
import de.daldaro.library.connectivity.ConnectivityManager
import de.daldaro.library.telephony.TelephonyManager
import de.daldaro.sdk.BuildKonfig
import de.daldaro.sdk.user.UserManager
import de.daldaro.sdk.vehicleinspection.user.UserLocalDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Parameters without val are used only while the object is built: they are passed to the base
 * class or read by the property initializers below. A null user maps to a null first name for the
 * base class.
 */
internal class VehicleInspectionUserProfileViewModel(
    private val uiManager: VehicleInspectionUserProfileUIManager,
    private val inspectionHandsfreeManager: InspectionHandsfreeManager,
    private val userLocalDataManager: UserLocalDataManager,
    handsfreeManager: HandsfreeManager,
    private val onHandsfreeActivated: suspend (Boolean) -> Unit,
    userManager: UserManager,
    consentManager: ConsentManager,
    recordingConsentManager: RecordingConsentManager,
    userAnalytics: UserAnalyticsImpl,
    osPermissionManagerUiRef: OSPermissionsUIRef,
    intercom: IntercomManager,
    deviceManager: DeviceManager,
    connectivityManager: ConnectivityManager,
    devicePropertiesManager: DevicePropertiesManager,
    telephonyManager: TelephonyManager,
    scope: CoroutineScope,
) : UserProfileViewModel(
    handsfreeManager = handsfreeManager,
    speakerIdFlow = userManager.speakerIdOrNull,
    speakerFirstNameFlow = userManager.user.map { it?.firstName },
    osPermissionManagerUiRef = osPermissionManagerUiRef,
    intercom = intercom,
    consentManager = consentManager,
    recordingConsentManager = recordingConsentManager,
    userAnalytics = userAnalytics,
    deviceManager = deviceManager,
    connectivityManager = connectivityManager,
    devicePropertiesManager = devicePropertiesManager,
    scope = scope,
) {

    // Used only in the branch of state where the device is registered and its credentials are
    // valid.
    private val screenViewStateGenerator: VehicleInspectionProfileScreenViewStateGenerator =
        VehicleInspectionProfileScreenViewStateGenerator()

    override suspend fun close() {
        // The request is only emitted on the UI manager's close flow, so whatever collects that
        // flow decides how the screen closes.
        uiManager.close.emit(Unit)
    }

    override suspend fun setHandsfreeActivated(activated: Boolean) {
        // The injected callback decides what activation means, so this override holds no
        // hands-free state of its own.
        return onHandsfreeActivated.invoke(activated)
    }

    // combine waits until each of the five flows has emitted once and then rebuilds HelpStatus
    // whenever any of them changes. distinctUntilChanged drops a rebuild that equals the previous
    // one. This matters for the carrier input: it is reduced to hasCarrier, so carrier changes
    // that keep that flag the same produce equal values. This property must stay declared above
    // state, because state's initializer reads it and Kotlin runs initializers in source order.
    private val helpStatus: Flow<UserProfileCustomRows.HelpStatus> = combine(
        devicePropertiesManager.getBooleanDevicePropertyAsFlow(
            "IS_INTERCOM_ENABLED",
            true
        ),
        devicePropertiesManager.getStringDevicePropertyAsFlow(
            "VEHICLE_INSPECTION_SUPPORT_PHONE_NUMBER",
            "0123 45678900"
        ),
        intercom.unreadConversationCount,
        isOnline,
        telephonyManager.carrierState.map { it.hasCarrier }
    ) { isIntercomEnabled, supportPhoneNumber, unreadConversationCount, connected, phoneAvailable ->
        UserProfileCustomRows.HelpStatus(
            intercomEnabled = isIntercomEnabled,
            supportPhoneNumber = supportPhoneNumber,
            unreadConversationCount = unreadConversationCount,
            isOnline = connected,
            hasCarrier = phoneAvailable
        )
    }
        .distinctUntilChanged()

    // Nothing here catches the exception, so a bad modeId reaches the suspend caller.
    override suspend fun setHandsfreeResultMode(modeId: String) {
        // valueOf throws IllegalArgumentException unless modeId exactly matches an enum constant
        // name. The stored user data passes the mode on to the inspection's hands-free settings.
        userLocalDataManager.setResultAudioFeedbackMode(
            InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode.valueOf(
                modeId
            )
        )
    }

    // The combined values arrive in the order of the flows passed to combine.
    @Suppress("UNCHECKED_CAST")
    val state: Flow<VehicleInspectionUserProfileScreenViewState> = combine(
        currentModalScreen,
        userManager.userWithSpeakerId,
        consentInfo,
        loadingContracts,
        currentBottomsheet,
        handsfreeManager.isActivated,
        inspectionHandsfreeManager.settings,
        handsfreeManager.handsfreeState,
        helpStatus,
        currentUri,
        registrationState,
    ) { values ->
        val modalScreen = values[0] as UserProfileViewModel.ModalScreen?
        val user = values[1] as UserManager.UserWithSpeakerId?
        val consentInfo = values[2] as AllConsentInfo?
        val contracts = values[3] as Set<ContractType>
        // Generic types are erased at runtime, so this cast and the Set cast above cannot be
        // checked when they run. A wrong element type would only fail later, where an element is
        // used.
        val bottomsheet = values[4] as ContractBottomsheetData<UserProfileScreenAction>?
        val handsfreeActivated = values[5] as Boolean
        val vehicleInspectionHandsfreeSettings = values[6] as InspectionHandsfreeManager.Settings
        val handsfreeState = values[7] as HandsfreeManager.HandsfreeState
        val helpStatus = values[8] as UserProfileCustomRows.HelpStatus
        val currentUri = values[9] as String?
        val registrationState = values[10] as UserProfileViewModel.RegistrationState
        // Registration is checked before credentials. An unregistered device gets the activation
        // error even if its credentials are also invalid. A device with isDeviceRegistered true
        // and areCredentialsValid false gets the re-activation error below. Both error states
        // still carry isSettingsOpen and the user identifiers, so the settings modal can open on
        // an error screen.
        if (!registrationState.isDeviceRegistered) {
            VehicleInspectionUserProfileScreenViewState.Error(
                version = BuildKonfig.sdkVersion,
                message =
                    "Talvero muss aktiviert werden bevor diese Funktionalität benutzt werden kann. " +
                        "Bitte informiere deinen IT-Support damit dieser Talvero auf diesem Gerät aktiviert.",
                title = "Talvero wurde noch nicht aktiviert",
                isSettingsOpen = modalScreen == ModalScreen.SETTINGS,
                speakerId = user?.speakerId,
                userId = user?.user?.id,
            )
        } else if (!registrationState.areCredentialsValid) {
            // This branch is reached only when the device is registered but its credentials are
            // not valid.
            VehicleInspectionUserProfileScreenViewState.Error(
                version = BuildKonfig.sdkVersion,
                message =
                    "Ein technischer Fehler ist aufgetreten. " +
                        "Bitte informiere deinen IT-Support damit dieser Talvero auf diesem Gerät neu aktiviert.",
                title = "Talvero muss neu aktiviert werden",
                isSettingsOpen = modalScreen == ModalScreen.SETTINGS,
                speakerId = user?.speakerId,
                userId = user?.user?.id,
            )
        } else {
            // This branch runs only when both registration checks pass. If no user is loaded, the
            // user id, first name, last name and speaker id are all passed as null. The selected
            // audio mode is read from the inspection hands-free settings, the same setting that
            // setHandsfreeResultMode stores through local user data. The distinctUntilChanged
            // after combine stops an equal screen state from reaching collectors twice in a row.
            screenViewStateGenerator.generateContentState(
                helpStatus,
                isNameCollectionOpen = modalScreen == ModalScreen.NAME_COLLECTION,
                isSettingsOpen = modalScreen == ModalScreen.SETTINGS,
                currentUri,
                bottomsheet = bottomsheet,
                consentInfo = consentInfo,
                currentLoadingContracts = contracts,
                isHandsfreeActivated = handsfreeActivated,
                selectedHandsfreeAudioFeedbackMode = vehicleInspectionHandsfreeSettings.resultAudioFeedbackMode,
                bluetoothStatus = handsfreeState,
                userId = user?.user?.id,
                userFirstName = user?.user?.firstName,
                userLastName = user?.user?.lastName,
                speakerId = user?.speakerId,
                versionName = BuildKonfig.sdkVersion,
            )
        }
    }
        .distinctUntilChanged()
}
