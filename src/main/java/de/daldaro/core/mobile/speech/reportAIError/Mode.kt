package de.daldaro.core.mobile.speech.reportAIError

/**
 * The screens of the report-AI-error modal. Only the submitted screen shows the timer bar that
 * closes the modal.
 */
internal sealed interface Mode {
    val showAutoCloseBar: Boolean
        get() = false

    data class ReasonSelection(val reasonOptions: List<String>) : Mode

    data object FreeText : Mode

    /** A null reason: submitted through the close icon, without a reason. */
    data class Submitted(val reason: String?) : Mode {
        override val showAutoCloseBar: Boolean
            get() = true
    }
}
