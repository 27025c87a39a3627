/*
 * Turns each emitted list of serialized recording metadata into GenericRecording entries and
 * forwards the converted list downstream, one emission per input. RecordingsFlow creates one per
 * collection, and the manager supplies each WAV path.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.mobile.speech.recording.RecordingMetadata.Companion.deserialized
import de.daldaro.core.speech.recording.SerializedRecordingMetadata

import kotlinx.coroutines.flow.FlowCollector

class RecordingsCollector<T>(
    private val collector: FlowCollector<List<DaldaroRecordingsManager.RecordingInfo.GenericRecording>>,
    private val manager: DaldaroRecordingsManagerImpl.GenericRecordingsManager,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the List type is checked at this cast; wrong element types fail later, inside map.
        @Suppress("UNCHECKED_CAST")
        val serializedLocalRecordings = value as List<SerializedRecordingMetadata>

        // Order and count are kept, so an empty input emits an empty list.
        val result = serializedLocalRecordings.map { serializedRecording ->
            val recording = serializedRecording.deserialized()
            DaldaroRecordingsManager.RecordingInfo.GenericRecording(
                recordingId = recording.id,
                wavFilePath = manager.getWavFileFromRecordingId(recording.id).toString(),
                duration = recording.duration.inWholeMilliseconds,
                transcription = recording.transcription,
                speakerId = recording.speakerId,
                recordedAt = recording.recordedAt.toString(),
            )
        }
        collector.emit(result)
    }
}
