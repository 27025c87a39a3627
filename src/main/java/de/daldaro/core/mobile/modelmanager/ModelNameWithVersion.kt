/*
 * Serializable pair of a model name and its version string.
 */
package de.daldaro.core.mobile.modelmanager

import kotlinx.serialization.Serializable

@Serializable
data class ModelNameWithVersion(
    val name: String,
    val version: String,
)
