/*
 * Exposes a single UserGrammarCorrectionToggleManager instance to whoever holds this provider.
 */
package de.daldaro.core.shared.forms.grammarcorrection

interface UserGrammarCorrectionToggleManagerProvider {
    val userGrammarCorrectionToggleManager: UserGrammarCorrectionToggleManager
}
