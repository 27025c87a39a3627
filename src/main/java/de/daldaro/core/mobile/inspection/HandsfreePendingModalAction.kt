/*
 * Models the pending handsfree modal's user actions as a sealed hierarchy. Each action carries the
 * successful recognition result it concerns, so a handler can match exhaustively on submit,
 * discard and error report.
 */
package de.daldaro.core.mobile.inspection

import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.viewmodel.ViewAction

sealed interface HandsfreePendingModalAction : ViewAction {
    val result: InspectionHandsfreeManager.Result.Success

    /**
     * Groups the actions that act on the form session, so handlers can treat submit and discard
     * together, apart from error reports.
     */
    sealed interface FormSessionAction : HandsfreePendingModalAction {
        override val result: InspectionHandsfreeManager.Result.Success

        data class SubmitResult(override val result: InspectionHandsfreeManager.Result.Success) : FormSessionAction

        data class DiscardResult(override val result: InspectionHandsfreeManager.Result.Success) : FormSessionAction
    }

    data class ReportAIError(val reason: String?, override val result: InspectionHandsfreeManager.Result.Success) : HandsfreePendingModalAction
}
