package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.runtime.MutableState

/**
 * Writing the MutableState makes Compose recompose everything that reads this flag.
 */
internal class OpenDiscardPrompt(
    private val isDiscardPromptOpenDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Sets the delegated isDiscardPromptOpen state to true
        isDiscardPromptOpenDelegate.value = true
    }
}
