package de.daldaro.core.mobile.ui.graphics

/**
 * Tracks tokens of requesters that want the content blurred.
 * The content should be blurred while at least one token is registered.
 */
interface ContentBlurHandler {
    /**
     * Each requester passes its own token, so removing one never clears another's request.
     */
    fun addToken(token: Any)
    fun removeToken(token: Any)
    val shouldBlur: Boolean
}
