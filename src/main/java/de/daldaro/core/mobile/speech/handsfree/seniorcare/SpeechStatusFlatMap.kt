package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.shared.speech.Status
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class SpeechStatusFlatMap(
  private val resultId: String
) {
  suspend operator fun invoke(
    collector: FlowCollector<Status>,
    `value`: Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>,
  ) {
    val result =
        value[resultId]
    val speechSession = result?.speechSession
    // A session without an error flow also falls back to a single Normal.
    val error = speechSession?.error
    val normalStatus: Status = Status.Normal
    // Errors of the speech session are mapped to a status; without a session the status stays normal.
    val statusFlow = error?.let { SpeechStatusFlowMap(it) } ?: flowOf(normalStatus)
    collector.emitAll(statusFlow)
  }
}
