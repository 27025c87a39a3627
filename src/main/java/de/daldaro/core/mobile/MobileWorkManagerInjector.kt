/*
 * Lazily obtains MobileWorkManager from the held Koin scope; each invoke performs the scope lookup
 * with the stored qualifier and the optional parameters supplier.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.background.MobileWorkManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MobileWorkManagerInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> MobileWorkManager {
    override fun invoke(): MobileWorkManager {
        return scope.get(clazz = MobileWorkManager::class, qualifier = qualifier, parameters = parameters)
    }
}
