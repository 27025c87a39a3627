package de.daldaro.sdk.seniorcare

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * A deferred, Koin-bound provider for [SpeechTextEditorManager].
 *
 * The dependency is resolved from [scope] when the provider is invoked rather than at construction.
 */
class SpeechTextEditorManagerProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SpeechTextEditorManager {

    /**
     * Every call performs a fresh lookup in scope; a null qualifier selects the unqualified
     * definition, and parameters are built only then.
     */
    override fun invoke(): SpeechTextEditorManager =
        scope.get(qualifier = qualifier, parameters = parameters)
}
