/*
 * Serializable pair of model name and version; empty holds blank strings in both fields.
 */
package de.daldaro.core.shared.modelmanager

import kotlinx.serialization.Serializable

@Serializable
data class ModelInfo(
    val modelName: String,
    val modelVersion: String,
) {
    companion object {
        val empty = ModelInfo(modelName = "", modelVersion = "")
    }
}
