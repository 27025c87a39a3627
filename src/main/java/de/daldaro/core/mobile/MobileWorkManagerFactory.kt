/*
 * Koin factory function that creates a MobileWorkManager from dependencies resolved out of the
 * given scope.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.background.MobileWorkManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MobileWorkManagerFactory : Function2<Scope, ParametersHolder, MobileWorkManager> {
    /**
     * Each of the five arguments is resolved by its inferred type through p1.get(), and p2 is
     * unused.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): MobileWorkManager = MobileWorkManager(p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
}
