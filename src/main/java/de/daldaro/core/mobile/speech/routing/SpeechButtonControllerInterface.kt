/*
 * Declares four flows through which a speech button controller exposes its result, status,
 * recording state and amplitude.
 */
package de.daldaro.core.mobile.speech.routing

import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.Flow

interface SpeechButtonControllerInterface {
    val speechResult: Flow<ProcessedResult>
    val speechStatus: Flow<Status>
    val isRecording: Flow<Boolean>
    val amplitude: Flow<Int>
}
