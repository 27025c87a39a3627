/*
 * Gets a RemoteModel for a configured model by running the manager's fetchRemoteModel extension
 * inside the manager's scope.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.modelmanager.DaldaroModelConfig

internal class RemoteModelFetcher(
    private val manager: DaldaroModelManagerImpl,
) {

    suspend fun fetch(model: DaldaroModelConfig.Model): RemoteModel {
        return with(manager) { model.fetchRemoteModel() }
    }

}
