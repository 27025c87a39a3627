/*
 * Wraps the view model as a function value; each invoked action is forwarded to its dispatch.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

private class SeniorCareSpeechUiDispatchFunction(private val viewModel: SeniorCareSpeechUiViewModel) : (SeniorCareSpeechUiViewAction) -> Unit {
    override fun invoke(action: SeniorCareSpeechUiViewAction) {
        viewModel.dispatch(action)
    }
}
