package de.daldaro.core.mobile.speech.reportAIError

import androidx.compose.runtime.MutableState

// Forwards the chosen reason to onReasonSelected together with the captured submit callback and state.
private class ReasonSelectedCallback(
    private val onSubmit: (String?) -> Unit,
    private val currentState: MutableState<SeniorCareReportAIErrorModalState>,
) : (String?) -> Unit by ({ reason: String? ->
    onReasonSelected(onSubmit, currentState, reason)
})
