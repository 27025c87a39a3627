/*
 * Exposes the context's final-result pipeline under a grammar-correction name for segment text.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

internal suspend fun SeniorCareSpeechUiContext.runGrammarCorrectionPipeline(segmentText: String) =
    runFinalResultPipeline(segmentText)
