/*
 * Relays the wrapped speech session's recording-state flow into the collector. The call returns
 * only once that flow completes.
 */
package de.daldaro.core.mobile.speech.ambient

import de.daldaro.core.shared.speech.session.RecordingState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

public suspend fun emitRecordingState(collector: FlowCollector<RecordingState>, wrapper: DaldaroAmbientModeManagerImpl.SpeechSessionWrapper): Unit {
    collector.emitAll(wrapper.speechSession.recordingState)
}
