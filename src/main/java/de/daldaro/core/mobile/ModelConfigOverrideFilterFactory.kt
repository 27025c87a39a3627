/*
 * Koin factory function that builds a ModelConfigOverrideFilter, resolving its three dependencies
 * from the scope.
 */
package de.daldaro.core.mobile

import de.daldaro.core.shared.modelmanager.ModelConfigOverrideFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ModelConfigOverrideFilterFactory : Function2<Scope, ParametersHolder, ModelConfigOverrideFilter> {
    /**
     * Named arguments let each scope.get() take the type of the matching constructor parameter, so
     * argument order does not matter here, and the parameters holder is ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ModelConfigOverrideFilter =
        ModelConfigOverrideFilter(
            devicePropertyManager = scope.get(),
            analytics = scope.get(),
            productModelConfigProvider = scope.get(),
        )
}
