/*
 * Sealed states let a when over them be exhaustive; only ReasonSelected carries data, a reason
 * that may be null.
 */
package de.daldaro.core.mobile.speech.reportAIError

internal sealed interface SeniorCareReportAIErrorModalState {
    object SelectReason : SeniorCareReportAIErrorModalState
    object EnterCustomText : SeniorCareReportAIErrorModalState
    data class ReasonSelected(val reason: String?) : SeniorCareReportAIErrorModalState
}
