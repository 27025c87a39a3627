/*
 * Resolves DaldaroModelManagerImpl from the Koin scope on every invocation, passing through the
 * optional qualifier and the parameters factory, so the concrete implementation type is requested
 * directly.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.modelmanager.DaldaroModelManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class DaldaroModelManagerImplInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DaldaroModelManagerImpl {
    override fun invoke(): DaldaroModelManagerImpl {
        return scope.get(clazz = DaldaroModelManagerImpl::class, qualifier = qualifier, parameters = parameters)
    }
}
