package de.daldaro.core.shared.forms.inspection

internal interface MessageDSL {
    /**
     * The condition is passed with the text; how a false condition is handled depends on the
     * implementation.
     */
    fun message(condition: Boolean, message: String)
}
