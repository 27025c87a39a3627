/*
 * Reads and writes the user's grammar-correction setting, either once or as an observable flow.
 */
package de.daldaro.core.shared.forms.grammarcorrection

import kotlinx.coroutines.flow.Flow

interface UserGrammarCorrectionToggleManager {
    fun isGrammarCorrectionEnabledAsFlow(): Flow<Boolean>
    suspend fun isGrammarCorrectionEnabled(): Boolean
    suspend fun setIsGrammarCorrectionEnabled(enabled: Boolean)
}
