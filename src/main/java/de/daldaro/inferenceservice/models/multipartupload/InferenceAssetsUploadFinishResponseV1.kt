/*
 * Serializable response for a finished asset upload, reporting its chunk count and total bytes.
 */
package de.daldaro.inferenceservice.models.multipartupload

import kotlinx.serialization.Serializable

@Serializable
data class InferenceAssetsUploadFinishResponseV1(
    val assetId: String,
    val numChunks: Long,
    val numTotalBytes: Long,
)
