/*
 * Supplies arrays that hold one NameRecording list per given flow.
 */
package de.daldaro.core.mobile.speech.recording

import kotlinx.coroutines.flow.Flow

/**
 * Each invocation returns a new array whose length equals flows.size, so three flows give three
 * slots. Its entries start out null even though the element type is non-null.
 */
internal class RecordingListArrayFactory(
    private val flows: Array<Flow<List<DaldaroRecordingsManager.RecordingInfo.NameRecording>>>
) : () -> Array<List<DaldaroRecordingsManager.RecordingInfo.NameRecording>> {
    // One slot per combined flow, filled as each flow emits.
    override fun invoke(): Array<List<DaldaroRecordingsManager.RecordingInfo.NameRecording>> = arrayOfNulls<List<DaldaroRecordingsManager.RecordingInfo.NameRecording>>(flows.size) as Array<List<DaldaroRecordingsManager.RecordingInfo.NameRecording>>
}
