/*
 * Defines the closed set of commands a speech button can send: listening control, consent and
 * user-state updates, segmentation and form choices, and session lifecycle actions. Because the
 * interface is sealed, a `when` over it can be exhaustive without an else branch.
 */
package de.daldaro.sdk.hospital.ui

import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.core.shared.speech.asr.ASREngine
import de.daldaro.sdk.hospital.InternalHospitalConversationManager
import de.daldaro.sdk.hospital.datamodel.UserState
import de.daldaro.sdk.hospital.formai.HospitalFormAI

sealed interface HospitalSpeechButtonEvent {
    data object StartListening : HospitalSpeechButtonEvent
    data object PauseListening : HospitalSpeechButtonEvent
    data object ContinueConversation : HospitalSpeechButtonEvent
    data object EndConversation : HospitalSpeechButtonEvent
    data object ConsentConfirmed : HospitalSpeechButtonEvent
    data class UpdateUserState(val userState: UserState) : HospitalSpeechButtonEvent
    data class SetAutoSegmentationStrategy(
        val strategy: InternalHospitalConversationManager.LiveFillingStrategy,
    ) : HospitalSpeechButtonEvent

    // Session & UI Management Events
    data object RerunFormAi : HospitalSpeechButtonEvent
    data object DeactivateSession : HospitalSpeechButtonEvent
    /**
     * Unlike the other session events, this one names its target session and allows a null form,
     * so handlers must cover the no-form case.
     */
    data class SetSelectedForm(
        val sessionId: SessionId,
        val selectedForm: HospitalFormAI.HospitalFormIdentifier?,
    ) : HospitalSpeechButtonEvent

    data object SubmitSession : HospitalSpeechButtonEvent
    data class ASREngineSelected(val engine: ASREngine) : HospitalSpeechButtonEvent
    data object DeleteSession : HospitalSpeechButtonEvent
}
