package de.daldaro.inferenceservice.models

import kotlinx.serialization.Serializable

/**
 * Identifier of a model.
 * @property name Name of the model
 * @property version Version of the model
 */
@Serializable
data class ModelIdentifier(
    val name: String,
    val version: String,
) {
    /**
     * Throws IllegalArgumentException unless both are non-empty and use only letters, digits, '_',
     * '.' or '-', e.g. "v1.2-rc_3".
     */
    init {
        require(name.matches(modelNameRegex)) {
            "Model name must match $modelNameRegex"
        }
        require(version.matches(modelNameRegex)) {
            "Model version must match $modelNameRegex"
        }
    }

    companion object {
        private val modelNameRegex = "[a-zA-Z0-9_.-]+".toRegex()
    }
}
