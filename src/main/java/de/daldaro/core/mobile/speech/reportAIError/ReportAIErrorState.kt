/*
 * Names the three steps the report button moves through, in order.
 */
package de.daldaro.core.mobile.speech.reportAIError

internal enum class ReportAIErrorState {
    Initial,
    ModalOpen,
    Submitted,
}
