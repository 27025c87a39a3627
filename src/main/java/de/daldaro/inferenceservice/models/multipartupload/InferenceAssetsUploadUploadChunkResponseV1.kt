/*
 * Serializable response for one uploaded chunk, giving its Long index and its byte count as an
 * Int.
 */
package de.daldaro.inferenceservice.models.multipartupload

import kotlinx.serialization.Serializable

@Serializable
data class InferenceAssetsUploadUploadChunkResponseV1(
    val assetId: String,
    val chunkIndex: Long,
    val numUploadedBytes: Int
)
