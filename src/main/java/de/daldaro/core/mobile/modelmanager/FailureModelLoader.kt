/*
 * Loads a model for a type identifier by asking the manager for the model of `anyType()` applied
 * to that identifier.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.modelmanager.ModelTypeIdentifier
import de.daldaro.core.shared.modelmanager.anyType

class FailureModelLoader(
    private val manager: DaldaroModelManagerImpl,
) : suspend(ModelTypeIdentifier) -> Any? {
    override suspend fun invoke(modelTypeIdentifier: ModelTypeIdentifier): Any? =
        manager.getModel(modelTypeIdentifier.anyType())
}
