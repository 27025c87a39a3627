/*
 * Looks up an AnonymizationContextManagerImpl in the given Koin scope each time the function is
 * invoked, using the optional qualifier and the lazily supplied parameters; the injector itself
 * holds no instance.
 */
package de.daldaro.core.mobile

import de.daldaro.core.shared.anonymization.AnonymizationContextManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class AnonymizationContextManagerImplInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AnonymizationContextManagerImpl {
    override fun invoke(): AnonymizationContextManagerImpl {
        return scope.get(clazz = AnonymizationContextManagerImpl::class, qualifier = qualifier, parameters = parameters)
    }
}
