/*
 * Resolves an ASREngineConfigurationManager from the held Koin scope each time it is invoked, so
 * the lookup happens at call time rather than when the injector is built.
 */
package de.daldaro.core.mobile

import de.daldaro.core.shared.speech.asr.ASREngineConfigurationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ASREngineConfigurationManagerInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ASREngineConfigurationManager {
    override fun invoke(): ASREngineConfigurationManager {
        return scope.get(clazz = ASREngineConfigurationManager::class, qualifier = qualifier, parameters = parameters)
    }
}
