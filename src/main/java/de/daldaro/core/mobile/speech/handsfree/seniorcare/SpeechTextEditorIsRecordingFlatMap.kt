/*
 * Emits the shouldRecord values of the text editor stored under resultId, or a single false when
 * no editor is found.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class SpeechTextEditorIsRecordingFlatMap(
  private val resultId: String
) {
  suspend operator fun invoke(
    collector: FlowCollector<Boolean>,
    `value`: Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>,
  ) {
    val result =
        value[resultId]
    // A map without resultId yields null here, so the false fallback below is taken.
    val speechTextEditor = result?.speechTextEditor
    // Without a text editor for this id, nothing is recorded.
    val shouldRecord = speechTextEditor?.shouldRecord ?: flowOf(false)
    // emitAll suspends until the chosen flow completes, forwarding every value in order.
    collector.emitAll(shouldRecord)
  }
}
