/*
 * Turns each emitted list of serialized name-recording metadata into a list of NameRecording
 * values and forwards it to a downstream collector. Items are converted one by one, in order, so
 * each forwarded list matches the source list in size and order.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.mobile.speech.recording.NameRecordingMetadata.Companion.deserialized
import de.daldaro.core.speech.recording.SerializedNameRecordingMetadata
import kotlinx.coroutines.flow.FlowCollector

internal class NameRecordingsCollector(
    private val collector: FlowCollector<List<DaldaroRecordingsManager.RecordingInfo.NameRecording>>,
    private val manager: DaldaroRecordingsManagerImpl.NameRecordingsManager,
): FlowCollector<List<SerializedNameRecordingMetadata>> {
    override suspend fun emit(value: List<SerializedNameRecordingMetadata>) {
        collector.emit(value.map { serializedMetadata ->
            val metadata = serializedMetadata.deserialized()
            // The id is used both as the recording's id and to ask the manager for its WAV file
            // path. The duration is truncated to whole milliseconds, for example 1500.7 ms becomes
            // 1500.
            DaldaroRecordingsManager.RecordingInfo.NameRecording(
                metadata.id,
                manager.getWavFileFromRecordingId(metadata.id).toString(),
                metadata.duration.inWholeMilliseconds,
                metadata.transcription
            )
        })
    }
}
