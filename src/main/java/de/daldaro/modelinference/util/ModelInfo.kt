/*
 * Holds a model's version number and type, decoded from JSON with kotlinx serialization.
 */
package de.daldaro.modelinference.util

import kotlinx.serialization.Serializable

@Serializable
data class ModelInfo(
  val modelVersionNumber: Int,
  val modelType: String,
)
