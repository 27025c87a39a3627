package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class SpeechResultFlatMap(
  private val resultId: String
) {
  suspend operator fun invoke(
    collector: FlowCollector<ProcessedResult>,
    `value`: Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>,
  ) {
    // A missing entry for resultId is not an error; it yields null and takes the fallback below.
    val result =
        value[resultId]
    // Without a speech result for this id, an empty result is emitted instead.
    val speechResult = result?.speechResult ?: flowOf(ProcessedResult.empty)
    // emitAll returns only when the chosen flow completes or collection is cancelled.
    collector.emitAll(speechResult)
  }
}
