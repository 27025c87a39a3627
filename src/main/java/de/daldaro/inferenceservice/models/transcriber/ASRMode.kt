/*
 * Serializable enum of three modes, one raw and two chunked stream variants.
 */
package de.daldaro.inferenceservice.models.transcriber

import kotlinx.serialization.Serializable

@Serializable
enum class ASRMode {
    RAW,
    CHUNKED_STREAM,
    CHUNKED_BATCHED_STREAM,
}
