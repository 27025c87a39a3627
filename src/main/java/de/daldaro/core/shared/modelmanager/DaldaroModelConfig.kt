/*
 * Serializable configuration that pairs each model type identifier with a model name and a
 * semantic version range string.
 */
package de.daldaro.core.shared.modelmanager

import kotlinx.serialization.Serializable

@Serializable
data class DaldaroModelConfig(val models: Map<ModelTypeIdentifier, Model>) {
  @Serializable
  data class Model(val name: String, val semVersionRange: String)
}
