/*
 * Builds the senior-care profile screen state by merging the base profile view model's flows with
 * the configured residents, the user, help availability and device registration into one state
 * flow. While that state is collected, each modal-screen change is mirrored into the speech button
 * visibility controller: name collection suppresses the button with the NAME_RECORDINGS reason,
 * any other screen lifts that suppression, and completing or cancelling collection lifts it too.
 * Registration problems take precedence over content. An unregistered device or invalid
 * credentials yield an error state; otherwise the view-state generator builds the content state.
 * Closing is signalled through the UI manager, and onboarding requests are forwarded to the
 * onboarding manager.
 */
package de.daldaro.sdk.seniorcare.profile

import de.daldaro.core.mobile.analytics.UserAnalyticsImpl
import de.daldaro.core.mobile.intercom.IntercomManager
import de.daldaro.core.mobile.permission.AllConsentInfo
import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData
import de.daldaro.core.mobile.userprofile.ContractType
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows
import de.daldaro.core.mobile.userprofile.UserProfileScreenAction
import de.daldaro.core.mobile.userprofile.UserProfileViewModel
import de.daldaro.core.mobile.util.OSPermissionsUIRef
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyAsFlow
import de.daldaro.library.connectivity.ConnectivityManager
import de.daldaro.library.telephony.TelephonyManager
import de.daldaro.sdk.BuildKonfig
import de.daldaro.sdk.LessonMetadata
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident
import de.daldaro.sdk.api.seniorcare.onboarding.LessonType
import de.daldaro.sdk.internal.deviceproperties.SdkDevicePropertiesManager
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl
import de.daldaro.sdk.seniorcare.SpeechButtonSuppressionReason
import de.daldaro.sdk.seniorcare.SpeechButtonVisibilityController
import de.daldaro.sdk.seniorcare.onboarding.OnboardingManagerImpl
import de.daldaro.sdk.user.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * The base class receives a first-name flow derived from the user flow, which emits null whenever
 * the user itself is null.
 */
internal class SeniorCareUserProfileScreenViewModel(
    private val uiManager: UserProfileUIManagerImpl,
    private val onboardingManager: OnboardingManagerImpl,
    private val seniorCareProfileScreenViewStateGenerator: SeniorCareProfileScreenViewStateGenerator,
    userManager: UserManager,
    consentManager: ConsentManager,
    recordingConsentManager: RecordingConsentManager,
    userAnalytics: UserAnalyticsImpl,
    osPermissionManagerUiRef: OSPermissionsUIRef,
    handsfreeManager: HandsfreeManager,
    intercom: IntercomManager,
    deviceManager: DeviceManager,
    connectivityManager: ConnectivityManager,
    seniorCareSpeechManager: SeniorCareSpeechManagerImpl,
    sdkDevicePropertiesManager: SdkDevicePropertiesManager,
    telephonyManager: TelephonyManager,
    scope: CoroutineScope,
    private val speechButtonVisibilityController: SpeechButtonVisibilityController,
) : UserProfileViewModel(
    handsfreeManager,
    userManager.speakerIdOrNull,
    userManager.user.map { it?.firstName },
    osPermissionManagerUiRef,
    intercom,
    consentManager,
    recordingConsentManager,
    userAnalytics,
    deviceManager,
    connectivityManager,
    sdkDevicePropertiesManager,
    scope,
) {
    private val lessonMetadata = onboardingManager.lessonMetadata

    // Deduplicating the resident list means configuration updates that leave the residents equal
    // do not make the combined state recompute.
    private val residents = seniorCareSpeechManager.configurationManager.configuration
        .map { it.residents }
        .distinctUntilChanged()

    // Wrap the base class's modalScreen flow so we can react to transitions
    private val modalScreenWithSuppression = currentModalScreen
        .onEach { screen ->
            syncSpeechButtonSuppression(screen)
        }
        .onCompletion {
            // Clean up suppression when collection completes or is cancelled
            speechButtonVisibilityController.unsuppress(SpeechButtonSuppressionReason.NAME_RECORDINGS)
        }

    // Nothing is emitted until all five sources have produced a value. Intercom defaults to
    // enabled when the device property is absent, the carrier state is reduced to a single
    // boolean, and a help status equal to the previous one is dropped.
    private val helpStatus =
        combine(
            sdkDevicePropertiesManager.getBooleanDevicePropertyAsFlow("IS_INTERCOM_ENABLED", true),
            sdkDevicePropertiesManager.getStringDevicePropertyAsFlow(
                "SENIOR_CARE_SUPPORT_PHONE_NUMBER",
                "0000 00000000",
            ),
            intercom.unreadConversationCount,
            isOnline,
            telephonyManager.carrierState.map { connectionState -> connectionState.hasCarrier },
        ) { isIntercomEnabled, phoneNumber, unreadCount, isOnline, hasCarrier ->
            UserProfileCustomRows.HelpStatus(
                isIntercomEnabled,
                phoneNumber,
                unreadCount,
                isOnline,
                hasCarrier,
            )
        }.distinctUntilChanged()

    // Eleven sources go through the list-based combine overload, so each value arrives untyped and
    // is cast back by index. The casts below must follow the order of this argument list exactly,
    // and no state is produced until every source has emitted once.
    @Suppress("UNCHECKED_CAST")
    val state: Flow<SeniorCareUserProfileScreenViewState> =
        combine(
            modalScreenWithSuppression,
            residents,
            userManager.userWithSpeakerId,
            consentInfo,
            loadingContracts,
            currentBottomsheet,
            lessonMetadata,
            handsfreeManager.handsfreeState,
            helpStatus,
            currentUri,
            registrationState,
        ) { values ->
            val modalScreen = values[0] as ModalScreen?
            val residents = values[1] as List<DaldaroResident>
            // A null user-with-speaker-id, or a null user inside it, passes null first and last
            // names to the generator.
            val userWithSpeakerId = values[2] as UserManager.UserWithSpeakerId?
            val consentInfo = values[3] as AllConsentInfo?
            val loadingContracts = values[4] as Set<ContractType>
            val currentBottomsheet = values[5] as ContractBottomsheetData<UserProfileScreenAction>?
            val lessonMetadata = values[6] as Map<LessonType, LessonMetadata>?
            val handsfreeState = values[7] as HandsfreeManager.HandsfreeState
            val helpStatus = values[8] as UserProfileCustomRows.HelpStatus
            val currentUri = values[9] as String?
            val registrationState = values[10] as RegistrationState
            // The device-registered check comes first. For example, an unregistered device with
            // invalid credentials shows the activation message, not the re-activation one. Both
            // error states still carry whether the settings modal is open.
            if (!registrationState.isDeviceRegistered) {
                SeniorCareUserProfileScreenViewState.Error(
                    "Talkly muss aktiviert werden bevor diese Funktionalität benutzt werden kann. Bitte informiere deinen IT-Support damit dieser Talkly auf diesem Gerät aktiviert.",
                    "Talkly wurde noch nicht aktiviert",
                    BuildKonfig.sdkVersion,
                    modalScreen == ModalScreen.SETTINGS,
                )
            } else if (!registrationState.areCredentialsValid) {
                SeniorCareUserProfileScreenViewState.Error(
                    "Ein technischer Fehler ist aufgetreten. Bitte informiere deinen IT-Support damit dieser Talkly auf diesem Gerät neu aktiviert.",
                    "Talkly muss neu aktiviert werden",
                    BuildKonfig.sdkVersion,
                    modalScreen == ModalScreen.SETTINGS,
                )
            } else {
                // Both modal flags are derived from the single current modal screen, so at most
                // one of them is true at a time.
                seniorCareProfileScreenViewStateGenerator.generateContentState(
                    helpStatus,
                    modalScreen == ModalScreen.NAME_COLLECTION,
                    modalScreen == ModalScreen.SETTINGS,
                    residents,
                    currentUri,
                    currentBottomsheet,
                    consentInfo,
                    loadingContracts,
                    lessonMetadata,
                    handsfreeState,
                    userWithSpeakerId?.user?.firstName,
                    userWithSpeakerId?.user?.lastName,
                )
            }
        }.distinctUntilChanged()

    // Because the speech button's visibility depends on this reason, it has to be cleared on every
    // non-name-collection screen, including null. Otherwise leaving name collection would keep the
    // button hidden.
    private fun syncSpeechButtonSuppression(modalScreen: ModalScreen?) {
        if (modalScreen == ModalScreen.NAME_COLLECTION) {
            speechButtonVisibilityController.suppress(SpeechButtonSuppressionReason.NAME_RECORDINGS)
            return
        }
        speechButtonVisibilityController.unsuppress(SpeechButtonSuppressionReason.NAME_RECORDINGS)
    }

    // Emitting on the UI manager's close flow suspends according to that flow's buffering and
    // collectors.
    override suspend fun close() {
        uiManager.close.emit(Unit)
    }

    // LessonType.valueOf requires an exact constant name and throws IllegalArgumentException for
    // any other string, including an empty one.
    override suspend fun startOnboarding(type: String) {
        onboardingManager.startOnboarding(LessonType.valueOf(type))
    }
}
