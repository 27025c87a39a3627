/*
 * Koin factory function that returns a new AnonymizationContextManagerImpl each time it is
 * invoked.
 */
package de.daldaro.core.mobile

import de.daldaro.core.shared.anonymization.AnonymizationContextManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AnonymizationContextManagerFactory : Function2<Scope, ParametersHolder, AnonymizationContextManagerImpl> {
    /**
     * The scope and parameters are ignored because the manager is built with no dependencies.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): AnonymizationContextManagerImpl = AnonymizationContextManagerImpl()
}
