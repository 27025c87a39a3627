/*
 * Exposes local and remote model configurations as flows.
 */
package de.daldaro.core.shared.modelmanager

import kotlinx.coroutines.flow.Flow

interface ProductModelConfigProvider {
    val local: Flow<DaldaroModelConfig>
    val remote: Flow<RemoteModelConfig>
}
