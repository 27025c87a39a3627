/*
 * Serializable configuration that maps each model type identifier to a ModelSelector.
 */
package de.daldaro.core.shared.modelmanager

import de.daldaro.inferenceservice.models.ModelSelector
import kotlinx.serialization.Serializable

@Serializable
data class RemoteModelConfig(val models: Map<ModelTypeIdentifier, ModelSelector>)
