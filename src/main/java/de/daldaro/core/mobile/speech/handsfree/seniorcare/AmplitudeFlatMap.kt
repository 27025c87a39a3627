/*
 * Forwards the amplitude values of the result stored under an id to a collector.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun amplitudeFlatMap(
    collector: FlowCollector<Int>,
    id: String,
    map: Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>
) {
    // An unknown id emits one 0, then returns.
    collector.emitAll(
        (map[id]?.amplitude
            ?: flowOf(0))
    )
}
