/*
 * Exposes the remote and local model configurations as flows.
 */
package de.daldaro.core.shared.modelmanager

import kotlinx.coroutines.flow.Flow

interface ModelConfigProvider {

    val remote: Flow<RemoteModelConfig>

    val local: Flow<DaldaroModelConfig>
}
