package de.daldaro.sdk.user

import de.daldaro.core.shared.forms.grammarcorrection.UserGrammarCorrectionToggleManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Reports no preference (null) and ignores writes, so nothing is stored.
 */
class UserGrammarCorrectionToggleManagerImpl : UserGrammarCorrectionToggleManager {
    override suspend fun isGrammarCorrectionEnabled(): Boolean? = null

    override fun isGrammarCorrectionEnabledAsFlow(): Flow<Boolean?> = flowOf(null)

    override suspend fun setIsGrammarCorrectionEnabled(enabled: Boolean) {}
}
