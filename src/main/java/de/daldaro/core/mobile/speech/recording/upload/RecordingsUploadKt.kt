/*
 * Regroups a stream of byte arrays of any length into fixed-size chunks, next to private upload
 * endpoint constants.
 */
package de.daldaro.core.mobile.speech.recording.upload

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.math.min

private const val GENERIC_RECORDING_UPLOAD_ENDPOINT = "https://endpoint.ml.api.example/v1/generic-recording-upload"

private const val NAME_RECORDING_UPLOAD_ENDPOINT = "https://endpoint.ml.api.example/v1/name-recording-upload"

private const val GENERIC_RECORDING_MULTI_PART_UPLOAD_ENDPOINT =
    "https://endpoint.ml.api.example/v1/generic-recording-multi-part-upload"

internal fun Flow<ByteArray>.chunk(size: Int) = flow {
    val buffer = ByteArray(size)
    var index = 0
    collect { value ->
        var valueIndex = 0
        while (valueIndex < value.size) {
            // Copies whatever fits in the chunk or remains in value; e.g. size 4 with 3 bytes
            // pending and 5 arriving copies 1 and emits, then copies 4 and emits.
            val length = min(size - index, value.size - valueIndex)
            value.copyInto(buffer, index, valueIndex, valueIndex + length)
            valueIndex += length
            index += length
            if (index == size) {
                // A copy is emitted because the next chunk overwrites the buffer.
                emit(buffer.copyOf())
                index = 0
            }
        }
    }
    // Leftover bytes become a shorter final chunk; an empty source emits nothing.
    if (index > 0) {
        emit(buffer.copyOf(index))
    }
}
