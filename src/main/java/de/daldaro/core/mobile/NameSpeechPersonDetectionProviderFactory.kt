/*
 * Koin factory function that constructs a NameSpeechPersonDetectionProviderImpl from three
 * dependencies looked up in the scope.
 */
package de.daldaro.core.mobile

import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NameSpeechPersonDetectionProviderFactory :
    Function2<Scope, ParametersHolder, NameSpeechPersonDetectionProviderImpl> {
    /**
     * The arguments are positional and typed by inference, so they follow the constructor's
     * parameter order, and the passed parameters are unused.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): NameSpeechPersonDetectionProviderImpl =
        NameSpeechPersonDetectionProviderImpl(
            p1.get(),
            p1.get(),
            p1.get(),
        )
}
