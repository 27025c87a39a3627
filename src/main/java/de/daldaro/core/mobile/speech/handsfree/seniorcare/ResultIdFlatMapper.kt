/*
 * Reports the shouldRecord flow of the one result stored under resultId.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class ResultIdFlatMapper(private val resultId: String) :
    suspend (FlowCollector<Boolean>, Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Boolean>,
        map: Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>
    ) {
        // If resultId is absent, the collector gets a single false and then completes, so
        // consumers still receive a value.
        collector.emitAll(
            map[resultId]?.shouldRecord ?: flowOf(false)
        )
    }
}
