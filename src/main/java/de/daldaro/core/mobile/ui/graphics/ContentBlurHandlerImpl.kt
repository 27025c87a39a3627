/*
 * Holds blur request tokens in a Compose snapshot set, so composition reading shouldBlur is
 * notified when tokens are added or removed.
 */
package de.daldaro.core.mobile.ui.graphics

import androidx.compose.runtime.mutableStateSetOf

class ContentBlurHandlerImpl : ContentBlurHandler {
    /**
     * Set semantics: adding one token twice keeps a single entry, so one removal clears it.
     */
    private val blurTokens = mutableStateSetOf<Any>()

    override fun addToken(token: Any) {
        blurTokens += token
    }

    override fun removeToken(token: Any) {
        blurTokens -= token
    }

    override val shouldBlur: Boolean
        get() = blurTokens.isNotEmpty()
}
