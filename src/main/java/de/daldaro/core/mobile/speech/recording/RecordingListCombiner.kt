/*
 * Merges an array of NameRecording lists into one list and emits it.
 */
package de.daldaro.core.mobile.speech.recording

import kotlinx.coroutines.flow.FlowCollector

internal class RecordingListCombiner {
    suspend operator fun invoke(
        collector: FlowCollector<List<DaldaroRecordingsManager.RecordingInfo.NameRecording>>,
        os: Array<List<DaldaroRecordingsManager.RecordingInfo.NameRecording>>
    ) {
        // Array order is kept, then element order, so [[a,b],[c]] emits [a,b,c].
        collector.emit(os.toList().flatten())
    }
}
