/*
 * Wraps a SeniorCareSpeechUiContext as a suspend String-to-String function that forwards each
 * input to runFinalResultPipeline.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

internal class FluidIntakeRunFinalResultPipelineReference(
  receiver: SeniorCareSpeechUiContext,
) : suspend (String) -> String by {
  receiver.runFinalResultPipeline(it)
}
