package de.daldaro.core.mobile.userprofile

import de.daldaro.core.mobile.permission.AllConsentInfo
import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData
import de.daldaro.core.shared.analytics.UserAnalytics
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Usecase that manages the user's consent
 */
class UserProfileConsentUseCase(
    private val consentManager: ConsentManager,
) {
    /**
     * Holds the contract types whose save is still running, so the UI can show loading for each
     * one.
     */
    val loadingContracts = MutableStateFlow<Set<ContractType>>(emptySet())

    /**
     * Adds the type before body runs and removes it after body returns or throws, so it is marked
     * for the whole call.
     */
    private suspend fun updateContractWithLoadingUi(contractType: ContractType, body: suspend () -> Unit) {
        loadingContracts.emit(loadingContracts.value + contractType)
        try {
            body()
        } finally {
            loadingContracts.emit(loadingContracts.value - contractType)
        }
    }

    suspend fun <Action> generateRecordingsBottomSheet(
        consentInfo: AllConsentInfo?,
        recordingConsentManager: RecordingConsentManager,
        userAnalytics: UserAnalytics,
        speakerFirstName: String?,
        closeAction: Action,
        generateSubmitAction: (Boolean, Boolean) -> Action,
    ): ContractBottomsheetData<Action>? {
        // Without consent info no bottom sheet can be built, so callers get null.
        if (consentInfo == null) return null
        return ContractBottomsheetData.generateOptimizeSpeechRecognitionContract(
            speakerFirstName,
            recordingConsentManager,
            userAnalytics,
            consentInfo.namedRecordings.speakerConsent,
            consentInfo.namedRecordings.organizationAllowed,
            closeAction,
            generateSubmitAction,
        )
    }

    suspend fun <Action> generateUserAnalyticsConsentBottomSheet(
        consentInfo: AllConsentInfo?,
        userAnalytics: UserAnalytics,
        speakerFirstName: String?,
        closeAction: Action,
        generateSubmitAction: (Boolean, Boolean) -> Action,
    ): ContractBottomsheetData<Action>? {
        if (consentInfo == null) return null
        // Both values come from the named analytics entry, not from the plain one.
        val organizationAllowed = consentInfo.namedUserAnalytics.organizationAllowed
        return ContractBottomsheetData.generateUserAnalyticsContractBottomsheet(
            speakerFirstName,
            userAnalytics,
            consentInfo.namedUserAnalytics.speakerConsent,
            organizationAllowed,
            closeAction,
            generateSubmitAction,
        )
    }

    /**
     * Sets the consent for the recording
     * @param contractText The contract given to the user
     * @param withName Whether the user consented to being recorded with their name
     * @param allowed Whether the user consented to being recorded
     */
    suspend fun setConsentRecordings(speakerId: String, contractText: String, allowed: Boolean, withName: Boolean?) {
        updateContractWithLoadingUi(ContractType.RECORDING) {
            consentManager.createContract(speakerId, "recording", allowed, contractText)
        }
        // A null withName leaves the named contract unwritten; otherwise it is saved after the
        // base contract with the same text.
        withName?.let {
            updateContractWithLoadingUi(ContractType.NAMED_RECORDING) {
                consentManager.createContract(speakerId, "named-speaker", it, contractText)
            }
        }
    }

    /**
     * Sets the consent for the user analytics
     * @param allowed Whether the user consented to being tracked
     * @param withName Whether the user consented to being tracked with their name
     */
    suspend fun setConsentUserAnalytics(speakerId: String, allowed: Boolean, withName: Boolean?) {
        // This fixed text is stored with both analytics contracts.
        val contractText = "Einwilligung zur Erhebung von Nutzungsstatistiken zur Verbesserung der App."

        updateContractWithLoadingUi(ContractType.USER_ANALYTICS) {
            consentManager.createContract(speakerId, "user-analytics", allowed, contractText)
        }
        // Same rule as for recordings: null skips the named contract.
        withName?.let {
            updateContractWithLoadingUi(ContractType.NAMED_USER_ANALYTICS) {
                consentManager.createContract(speakerId, "named-user-analytics", it, contractText)
            }
        }
    }

}
