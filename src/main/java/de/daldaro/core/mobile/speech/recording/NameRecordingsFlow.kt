/*
 * Presents a flow of serialized name-recording metadata lists as a flow of NameRecording lists.
 * Each collect call subscribes to the source and wraps the caller's collector in a
 * NameRecordingsCollector that shares this manager.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.speech.recording.SerializedNameRecordingMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NameRecordingsFlow(
    private val flow: Flow<List<SerializedNameRecordingMetadata>>,
    private val manager: DaldaroRecordingsManagerImpl.NameRecordingsManager,
): Flow<List<DaldaroRecordingsManager.RecordingInfo.NameRecording>> {
    override suspend fun collect(collector: FlowCollector<List<DaldaroRecordingsManager.RecordingInfo.NameRecording>>) {
        flow.collect(
            NameRecordingsCollector(collector, manager)
        )
    }
}
