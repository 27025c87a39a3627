package de.daldaro.sdk.user

import de.daldaro.core.shared.forms.grammarcorrection.UserGrammarCorrectionToggleManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Holds no user preference and ignores writes, so nothing is stored. Without a preference grammar
 * correction counts as enabled, so true is reported.
 */
class UserGrammarCorrectionToggleManagerImpl : UserGrammarCorrectionToggleManager {
    override suspend fun isGrammarCorrectionEnabled(): Boolean = true

    override fun isGrammarCorrectionEnabledAsFlow(): Flow<Boolean> = flowOf(true)

    override suspend fun setIsGrammarCorrectionEnabled(enabled: Boolean) {}
}
