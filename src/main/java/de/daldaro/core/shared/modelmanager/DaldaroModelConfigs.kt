/*
 * Serializable pairing of one local and one remote model configuration.
 */
package de.daldaro.core.shared.modelmanager

import kotlinx.serialization.Serializable

@Deprecated("use provider instead")
@Serializable
data class DaldaroModelConfigs(
    val local: DaldaroModelConfig,
    val remote: RemoteModelConfig,
)
