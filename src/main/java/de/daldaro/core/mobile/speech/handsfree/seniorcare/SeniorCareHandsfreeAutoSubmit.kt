/*
 * Suspends until the form AI's output settles, then invokes the submit callback at most once, and
 * only when a single simple-intent action form has an intent whose configured option allows auto
 * submission.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

suspend fun handleAutoSubmit(
    formAI: SeniorCareFormAI,
    onSubmit: suspend () -> Unit,
) {
    // Wait for the first normal state that is clean and has no form still being filled.
    val outputState =
        formAI.outputState
            .filterIsInstance<FlowState.Normal<SeniorCareFormAI.OutputState>>()
            .first {
                !it.state.isDirty &&
                    !it.state.formStates.any { formState -> formState.isFilling }
            }
    if (outputState.state.isSubmittable) {
        // Zero or several forms return without submitting.
        val formState = outputState.state.formStates.singleOrNull() ?: return
        // Every form type other than the simple-intent action form falls through without
        // submitting.
        when (val form = formState.value) {
            is SeniorCareForm.ActionSimpleIntentForm -> {
                // A form with no chosen intent returns without submitting.
                val intent = form.intent ?: return
                // getValue throws if the intent has no entry in intentOptions.
                val intentOption =
                    outputState.state.formConfig.action.simpleIntent.intentOptions.getValue(intent)
                if (intentOption.isAutoSubmittable) {
                    onSubmit()
                }
            }
            else -> {
            }
        }
    }
}
