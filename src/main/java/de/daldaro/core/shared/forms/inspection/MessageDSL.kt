package de.daldaro.core.shared.forms.inspection

interface MessageDSL {
    /**
     * The condition is passed with the text; how a false condition is handled depends on the
     * implementation. The one in messages() keeps only the messages whose condition is true.
     */
    fun message(condition: Boolean, message: String)
}
