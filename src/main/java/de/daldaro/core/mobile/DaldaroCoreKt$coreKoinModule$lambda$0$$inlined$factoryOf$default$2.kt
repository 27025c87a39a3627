/*
 * Supplies a new PasswordMasker on each invoke; it needs nothing from the scope or its parameters.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.util.PasswordMasker
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PasswordMaskerFactory : Function2<Scope, ParametersHolder, PasswordMasker> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PasswordMasker = PasswordMasker()
}
