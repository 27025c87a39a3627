/*
 * Hands the result string to the context's runFinalResultPipeline and returns whatever string that
 * pipeline yields, without changing it.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

internal suspend fun submitFinalResult(
    uiContext: SeniorCareSpeechUiContext,
    result: String,
): String = uiContext.runFinalResultPipeline(result)
