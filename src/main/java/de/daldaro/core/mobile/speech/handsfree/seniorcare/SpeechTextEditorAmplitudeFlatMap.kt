/*
 * Emits the amplitude values of the text editor stored under resultId in a map of per-result
 * speech state, or a single 0 otherwise.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class SpeechTextEditorAmplitudeFlatMap(
  private val resultId: String
) {
  suspend operator fun invoke(
    collector: FlowCollector<Int>,
    `value`: Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>,
  ) {
    val result =
        value[resultId]
    val speechTextEditor = result?.speechTextEditor
    // Without a text editor for this id, the amplitude is 0.
    val amplitude = speechTextEditor?.amplitude ?: flowOf(0)
    // emitAll suspends until the chosen flow completes, so an amplitude flow that never ends keeps
    // this call running.
    collector.emitAll(amplitude)
  }
}
