/*
 * Holds the state and logic of the user profile screen: one suspend dispatch turns each
 * UserProfileScreenAction into a call on a manager or an update of the MutableStateFlows the UI
 * observes, namely the modal screen, bottom sheet, pending link and version press counter.
 * Read-only flows for registration, connectivity and consent are derived from the injected
 * managers. Consent sheets are built and consent is saved through a UserProfileConsentUseCase.
 * Subclasses supply close and may override the handsfree and onboarding hooks, and this object's
 * scope is cancelled when Compose forgets or abandons it.
 */
package de.daldaro.core.mobile.userprofile

import androidx.compose.runtime.RememberObserver
import de.daldaro.core.mobile.analytics.UserAnalyticsImpl
import de.daldaro.core.mobile.intercom.IntercomManager
import de.daldaro.core.mobile.intercom.IntercomSpace
import de.daldaro.core.mobile.permission.AllConsentInfo
import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.mobile.permission.getConsentInfo
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData
import de.daldaro.core.mobile.util.OSPermissionsUIRef
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.core.shared.util.createSupervisedChildScope
import de.daldaro.library.connectivity.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

private const val DATA_PRIVACY_URL = "https://www.company.example/rechtliches/datenschutz"

abstract class UserProfileViewModel(
    private val handsfreeManager: HandsfreeManager,
    private val speakerIdFlow: Flow<SpeakerId?>,
    private val speakerFirstNameFlow: Flow<String?>,
    private val osPermissionManagerUiRef: OSPermissionsUIRef,
    private val intercom: IntercomManager,
    private val consentManager: ConsentManager,
    private val recordingConsentManager: RecordingConsentManager,
    private val userAnalytics: UserAnalyticsImpl,
    deviceManager: DeviceManager,
    connectivityManager: ConnectivityManager,
    devicePropertiesManager: DevicePropertiesManager,
    scope: CoroutineScope
) : RememberObserver {

    /**
     * Called for Close and again after OpenTutorial has started onboarding; subclasses decide what
     * closing means.
     */
    abstract suspend fun close()

    /**
     * Default no-ops: dispatch still calls these hooks, so on a subclass that does not override
     * them the handsfree and tutorial actions change nothing.
     */
    open suspend fun setHandsfreeActivated(activated: Boolean) = Unit

    open suspend fun setHandsfreeResultMode(modeId: String) = Unit

    open suspend fun startOnboarding(type: String) = Unit

    /**
     * Derived from the injected scope with Dispatchers.Main.immediate and cancelled in onForgotten
     * and onAbandoned, so work started in it stops once Compose drops this object; the public name
     * hides the constructor parameter of the same name.
     */
    val scope = scope.createSupervisedChildScope(Dispatchers.Main.immediate)

    /**
     * combine emits only after both device flows have emitted once, then on every change of
     * either; distinctUntilChanged uses the data class equality to drop repeated pairs.
     */
    val registrationState: Flow<RegistrationState> =
        combine(
            deviceManager.isDeviceRegistered(),
            deviceManager.areCredentialsValid
        ) { isDeviceRegistered, areCredentialsValid ->
            RegistrationState(
                isDeviceRegistered = isDeviceRegistered,
                areCredentialsValid = areCredentialsValid
            )
        }.distinctUntilChanged()

    /**
     * Reduced to the reachability flag, so observers see changes of that flag only, not other
     * network state changes.
     */
    val isOnline: Flow<Boolean> =
        connectivityManager.networkState
            .map { it.isInternetReachable }
            .distinctUntilChanged()

    /**
     * Counts version presses since the last reset and stays within 0 to 4.
     */
    val versionPressCounter = MutableStateFlow(0)

    /**
     * null means no bottom sheet is shown; a non-null value carries actions of this screen for its
     * buttons.
     */
    val currentBottomsheet = MutableStateFlow<ContractBottomsheetData<UserProfileScreenAction>?>(null)

    /**
     * A single slot, so at most one modal screen is open at a time; either close action clears it.
     */
    val currentModalScreen = MutableStateFlow<ModalScreen?>(null)

    /**
     * Link the UI should open; UriOpened resets it to null, which lets the same link be set again,
     * since a StateFlow does not re-emit a value equal to its current one.
     */
    val currentUri = MutableStateFlow<String?>(null)

    val consentInfo: Flow<AllConsentInfo?> = getConsentInfo(consentManager, devicePropertiesManager, speakerIdFlow)

    /**
     * Runs in the caller's coroutine; the consent branches suspend until the consent, speaker or
     * contract flows deliver a first value, so a flow that never emits stalls the call.
     */
    suspend fun dispatch(action: UserProfileScreenAction) {
        when (action) {
            UserProfileScreenAction.Close -> close()
            UserProfileScreenAction.ActivateBluetooth ->
                handsfreeManager.activateBluetooth()

            UserProfileScreenAction.OpenBluetoothDevicePicker ->
                handsfreeManager.openBluetoothDevicePicker()

            // Passes the UI reference so the manager can show the OS permission prompt.
            UserProfileScreenAction.RequestBluetoothPermissions ->
                handsfreeManager.requestPermissions(osPermissionManagerUiRef)

            is UserProfileScreenAction.SetHandsfreeActivated ->
                setHandsfreeActivated(action.activated)

            is UserProfileScreenAction.SetHandsfreeFeedbackMode ->
                setHandsfreeResultMode(action.modeId)

            is UserProfileScreenAction.OpenNameRecognitionScreen ->
                currentModalScreen.update { ModalScreen.NAME_COLLECTION }

            UserProfileScreenAction.OpenHelpChat ->
                intercom.present(IntercomSpace.Messages)

            is UserProfileScreenAction.OpenDataPrivacyInfo ->
                currentUri.update { "https://www.sprechwerk.example/rechtliches/datenschutz" }

            is UserProfileScreenAction.CallCustomerSupport ->
                currentUri.update { "tel:${action.phoneNumber}" }

            is UserProfileScreenAction.CloseBottomsheet ->
                currentBottomsheet.emit(null)

            // Both close actions clear the same slot, so each one also closes the other modal
            // screen.
            UserProfileScreenAction.CloseSettings ->
                currentModalScreen.update { null }

            is UserProfileScreenAction.CloseNameCollection ->
                currentModalScreen.update { null }

            is UserProfileScreenAction.UriOpened ->
                currentUri.update { null }

            // The fifth press after the last reset opens the settings and resets the counter
            is UserProfileScreenAction.VersionPressed ->
                versionPressCounter.update { old ->
                    if (old == 4) {
                        // Starting from 0, presses one to four raise the counter to 4; the fifth
                        // press finds 4, opens the settings and stores 0.
                        currentModalScreen.update { ModalScreen.SETTINGS }
                        0
                    } else {
                        old + 1
                    }
                }

            is UserProfileScreenAction.OpenRecordingsBottomsheet ->
                userProfileConsentUseCase.generateRecordingsBottomSheet(
                    consentInfo = consentInfo.first(),
                    recordingConsentManager = recordingConsentManager,
                    userAnalytics = userAnalytics,
                    speakerFirstName = speakerFirstNameFlow.firstOrNull(),
                    closeAction = UserProfileScreenAction.CloseBottomsheet,
                    generateSubmitAction = { allowed: Boolean, withName: Boolean ->
                        UserProfileScreenAction.SetConsentRecordings(allowed, withName)
                    },
                ).let {
                    // Replaces any open sheet; emit on a MutableStateFlow sets the value without
                    // suspending.
                    currentBottomsheet.emit(it)
                }

            is UserProfileScreenAction.OpenUserAnalyticsBottomsheet -> {
                // The first name is read with first(), which throws NoSuchElementException if the
                // flow completes empty; the submit action stores withName only when consent is
                // allowed, so allowed false with withName true yields false.
                userProfileConsentUseCase.generateUserAnalyticsConsentBottomSheet(
                    consentInfo = consentInfo.first(),
                    userAnalytics = userAnalytics,
                    speakerFirstName = speakerFirstNameFlow.first(),
                    closeAction = UserProfileScreenAction.CloseBottomsheet,
                    generateSubmitAction = { allowed: Boolean, withName: Boolean ->
                        UserProfileScreenAction.SetConsentUserAnalytics(allowed, allowed && withName == true)
                    },
                ).let {
                    currentBottomsheet.emit(it)
                }
            }

            is UserProfileScreenAction.SetConsentRecordings -> {
                // Saving needs a speaker: a null first value aborts with IllegalStateException
                // before the sheet is closed or anything is saved.
                val speakerId =
                    speakerIdFlow.first()
                        ?: error("Speaker ID should not be null")

                // The current contract text is saved together with the recording consent.
                val contractText = recordingConsentManager.contractText.first()

                // The sheet is cleared before the save call, so it is gone even if saving is slow
                // or throws.
                currentBottomsheet.value = null

                userProfileConsentUseCase.setConsentRecordings(
                    speakerId = speakerId.value,
                    contractText = contractText,
                    allowed = action.allowed,
                    withName = action.withName,
                )
            }

            is UserProfileScreenAction.SetConsentUserAnalytics -> {
                // Same speaker check as for recordings; analytics consent needs no contract text.
                val speakerId =
                    speakerIdFlow.first()
                        ?: error("Speaker ID should not be null")

                currentBottomsheet.value = null

                userProfileConsentUseCase.setConsentUserAnalytics(
                    speakerId = speakerId.value,
                    allowed = action.allowed,
                    withName = action.withName,
                )
            }

            is UserProfileScreenAction.OpenTutorial -> {
                // Both calls suspend, so the profile is closed only after startOnboarding has
                // returned.
                startOnboarding(action.type)
                close()
            }
        }
    }

    /**
     * Initialised in declaration order during construction, before any dispatch call can run;
     * loadingContracts below reads it, so this line must stay above that one.
     */
    private val userProfileConsentUseCase = UserProfileConsentUseCase(consentManager)

    val loadingContracts = userProfileConsentUseCase.loadingContracts

    /**
     * Compared by value, which lets distinctUntilChanged in registrationState filter out repeats.
     */
    data class RegistrationState(
        val isDeviceRegistered: Boolean,
        val areCredentialsValid: Boolean
    )

    enum class ModalScreen {
        SETTINGS,
        NAME_COLLECTION
    }

    override fun onRemembered() {
    }

    override fun onForgotten() {
        // Leaving the composition cancels this object's scope and every coroutine still running in
        // it.
        scope.cancel()
    }

    override fun onAbandoned() {
        // Also cancelled when the remember is abandoned, so a composition that failed to keep this
        // object leaves no work running in its scope.
        scope.cancel()
    }

    /**
     * German user-facing titles and messages for an unregistered device and for invalid
     * credentials, plus the support number, visible to subclasses only.
     */
    protected companion object {
        const val CREDENTIALS_INVALID_TITLE = "Sprechwerk muss neu aktiviert werden"
        const val CREDENTIALS_INVALID_MESSAGE =
            "Ein technischer Fehler ist aufgetreten. " +
                "Bitte informiere deinen IT-Support damit dieser Sprechwerk auf diesem Gerät neu aktiviert."
        const val DEVICE_NOT_REGISTERED_TITLE = "Sprechwerk wurde noch nicht aktiviert"
        const val DEVICE_NOT_REGISTERED_MESSAGE =
            "Sprechwerk muss aktiviert werden bevor diese Funktionalität benutzt werden kann. " +
                    "Bitte informiere deinen IT-Support damit dieser Sprechwerk auf diesem Gerät aktiviert."
        const val SUPPORT_TELEPHONE_NUMBER = "030 12345678"
    }
}
