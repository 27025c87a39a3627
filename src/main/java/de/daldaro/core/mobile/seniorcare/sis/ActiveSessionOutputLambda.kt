/*
 * Assembles a snapshot of the live SIS recording session for output and logs it at debug level
 * through the owner's logger. The constructor captures the ambient speech state, the persisted
 * session, the recording and connectivity flags, and the owning manager. Each call to `invoke`
 * combines these fixed values with the form-AI state and transient text supplied for that call.
 */
package de.daldaro.core.mobile.seniorcare.sis

import de.daldaro.core.mobile.seniorcare.sis.SISConversationManagerImplV2.OutputSession
import de.daldaro.core.mobile.seniorcare.sis.SISConversationManagerImplV2.PersistedSession
import de.daldaro.core.mobile.seniorcare.sis.formai.SISFormAI
import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeState
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.getOrNull
import de.daldaro.core.shared.util.BaseError

/**
 * All constructor values are fixed for the lifetime of an instance, so a fresh instance is needed
 * whenever they change.
 */
class ActiveSessionOutputLambda(
    private val activeAmbientSession: DaldaroAmbientModeState,
    private val session: PersistedSession,
    private val isRecording: Boolean,
    private val isInternetReachable: Boolean,
    private val owner: SISConversationManagerImplV2
) {
    /**
     * Builds the [OutputSession] for the current [activeAmbientSession].
     */
    suspend operator fun invoke(
        sisFormAiState: FormAiState<SISFormAI.OutputState>,
        transientTextAvailable: Boolean,
        transientText: List<String>
    ): OutputSession {
        // Arguments are positional, so their order must match the `OutputSession` constructor;
        // several neighbouring Booleans would swap silently. The completion flag is true only when
        // there is no error and the result reports complete; the error slot is null when there is
        // no error.
        val output = OutputSession(
            activeAmbientSession.sessionId,
            activeAmbientSession.lengthOfCurrentRecording,
            sisFormAiState,
            session.residentId,
            activeAmbientSession.error?.let { BaseError.toBaseError(it) },
            isRecording,
            activeAmbientSession.error == null &&
                    activeAmbientSession.result.isComplete,
            session.isSubmittedForPrediction,
            transientTextAvailable,
            activeAmbientSession.lastStarted,
            session.dataConsentReceived,
            isInternetReachable,
            transientText
        )

        // Log output state
        owner.logger.d { "SIS outputState: $output" }
        // Log prediction
        owner.logger.d { "SIS prediction = " + output.outputState.getOrNull()?.formStates }

        return output
    }
}
