/*
 * Adapts a flow of serialized recording lists into a flow of GenericRecording lists, converting
 * each emission through RecordingsCollector with the given manager.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.speech.recording.SerializedRecordingMetadata

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecordingsFlow(
    private val flow: Flow<List<SerializedRecordingMetadata>>,
    private val manager: DaldaroRecordingsManagerImpl.GenericRecordingsManager
) : Flow<List<DaldaroRecordingsManager.RecordingInfo.GenericRecording>> {
    override suspend fun collect(collector: FlowCollector<List<DaldaroRecordingsManager.RecordingInfo.GenericRecording>>) {
        // Each collect call collects the upstream flow again.
        flow.collect(RecordingsCollector(collector, manager))
    }
}
