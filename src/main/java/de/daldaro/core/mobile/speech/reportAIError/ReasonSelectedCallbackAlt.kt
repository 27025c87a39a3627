package de.daldaro.core.mobile.speech.reportAIError

import androidx.compose.runtime.MutableState

// Forwards the chosen reason to onReasonSelected together with the captured submit callback and state.
private class ReasonSelectedCallbackAlt(
    private val onSubmit: (String?) -> Unit,
    private val currentState: MutableState<SeniorCareReportAIErrorModalState>,
) : (String?) -> Unit by object : (String?) -> Unit {
    override fun invoke(reason: String?) {
        // Passes the MutableState itself, so onReasonSelected sees the state's value at call time,
        // not at construction.
        onReasonSelected(onSubmit, currentState, reason)
    }
}
