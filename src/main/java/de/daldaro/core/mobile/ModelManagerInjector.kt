/*
 * Resolves the ModelManager binding from the Koin scope when invoked, so callers can hold this
 * function and fetch the dependency only when it is needed.
 */
package de.daldaro.core.mobile

import de.daldaro.core.shared.modelmanager.ModelManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ModelManagerInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ModelManager {
    override fun invoke(): ModelManager {
        return scope.get(clazz = ModelManager::class, qualifier = qualifier, parameters = parameters)
    }
}
