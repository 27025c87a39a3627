/*
 * Implements the controller interface with flowOf, so each collection gets one fixed value and
 * then completes rather than waiting for updates.
 */
package de.daldaro.core.mobile.speech.routing

import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Controller that only emits constant idle values.
val noOpSpeechButtonController = object : SpeechButtonControllerInterface {
    override val speechResult: Flow<ProcessedResult> = flowOf(ProcessedResult.empty)
    override val speechStatus: Flow<Status> = flowOf(Status.Normal)
    override val isRecording: Flow<Boolean> = flowOf(false)
    // Amplitude stays zero, in line with isRecording being false.
    override val amplitude: Flow<Int> = flowOf(0)
}
