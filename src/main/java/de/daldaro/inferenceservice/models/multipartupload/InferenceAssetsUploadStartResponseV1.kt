/*
 * Serializable response for starting an upload, carrying only the asset id.
 */
package de.daldaro.inferenceservice.models.multipartupload

import kotlinx.serialization.Serializable

@Serializable
data class InferenceAssetsUploadStartResponseV1(
    val assetId: String,
)
