/*
 * Combines a fixed array of recording-info flows into one list, in array order, once every flow
 * has emitted. A new combine is built on each collection.
 */
package de.daldaro.core.mobile.speech.recording

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class RecordingsCombineFlow(private val flowArray: Array<Flow<DaldaroRecordingsManager.RecordingInfo>>) :
    Flow<List<DaldaroRecordingsManager.RecordingInfo>> {
    override suspend fun collect(collector: FlowCollector<List<DaldaroRecordingsManager.RecordingInfo>>) {
        collector.emitAll(
            combine(flowArray.toList()) { values ->
                values.toList()
            }
        )
    }
}
