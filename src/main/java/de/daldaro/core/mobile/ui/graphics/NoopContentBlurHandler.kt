/*
 * Discards all tokens and never reports blur; the default for LocalContentBlurHandler.
 */
package de.daldaro.core.mobile.ui.graphics

internal object NoopContentBlurHandler : ContentBlurHandler {
    override fun addToken(token: Any) {}
    override fun removeToken(token: Any) {}
    override val shouldBlur: Boolean
        get() = false
}
