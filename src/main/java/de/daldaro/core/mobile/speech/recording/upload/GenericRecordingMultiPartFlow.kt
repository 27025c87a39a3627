/*
 * Wraps a byte-array flow so that each collection re-collects sourceFlow through a
 * RecordingsUploadGenericRecordingMultiPartCollector built from the downstream collector, upload
 * and response. The chunkNumber reference is shared, so it is not reset between collections.
 */
package de.daldaro.core.mobile.speech.recording.upload

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class GenericRecordingMultiPartFlow(
    private val sourceFlow: Flow<ByteArray>,
    private val chunkNumber: Ref.IntRef,
    private val upload: RecordingsUpload,
    private val response: RecordingsUpload.GenericRecordingMultiPartUploadResponse,
) : Flow<Pair<Int, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, String>>) {
        sourceFlow.collect(
            RecordingsUploadGenericRecordingMultiPartCollector(
                collector,
                chunkNumber,
                upload,
                response,
            ),
        )
    }
}
