/*
 * Koin factory function that creates a PromptConfigurationProviderImpl with one dependency
 * resolved from the scope.
 */
package de.daldaro.core.mobile

import de.daldaro.core.shared.forms.promptconfig.PromptConfigurationProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PromptConfigurationProviderFactory : Function2<Scope, ParametersHolder, PromptConfigurationProviderImpl> {
    /**
     * The single p1.get() takes the type of the constructor parameter, and p2 is ignored.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PromptConfigurationProviderImpl = PromptConfigurationProviderImpl(p1.get())
}
