/*
 * Links two speech SDK flows to app state: every speech UI open value is forwarded to the
 * assistant while collection runs, and only the first credential validity value is stored in the
 * session.
 */
package unnamed

import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUI

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun collectSpeechUiOpen(
    seniorCareSpeechButtonUI: SeniorCareSpeechButtonUI,
    mv: DaldaroSpeechAssistant
) {
    val speechUIOpen: Flow<Boolean> = seniorCareSpeechButtonUI.seniorCareButtonUIManager.isSpeechUIOpen
    speechUIOpen.collect(
        SpeechUiOpenCollector(mv)
    )
}

suspend fun collectCredentials(session: SpeechSessionState) {
    val areCredentialsValid: Flow<Boolean> = session.sdk.deviceManager.areCredentialsValid
    // first() suspends until a value arrives and throws NoSuchElementException if the flow
    // completes empty.
    session.initialized = areCredentialsValid.first()
}
