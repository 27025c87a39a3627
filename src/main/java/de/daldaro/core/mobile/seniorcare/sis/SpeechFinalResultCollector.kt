/*
 * Converts ambient speech states into lists of decoded text and emits them downstream.
 */
package de.daldaro.core.mobile.seniorcare.sis

import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeState
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.flow.FlowCollector

class SpeechFinalResultCollector(private val collector: FlowCollector<List<String>>) :
    FlowCollector<DaldaroAmbientModeState> {
    /**
     * Produces one decoded string per speech session result, in the same order; no session results
     * yields an empty list.
     */
    override suspend fun emit(value: DaldaroAmbientModeState) = collector.emit(
        value.result.speechSessionResults
            .map { PreTokenizer.decode(it.tokens) })
}
