package de.daldaro.core.mobile.seniorcare.sis

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the values of [source] to lists of final speech results. Each value is handed to a
 * [SpeechFinalResultCollector] that closes over the [owner] manager.
 */
internal class SpeechFinalResultFlow(
    private val source: Flow<Any?>,
    private val owner: SISConversationManagerImplV2,
) : Flow<List<String>> {

    /**
     * Each collection wraps the downstream collector in a fresh SpeechFinalResultCollector, so
     * separate collectors never share collector state.
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(SpeechFinalResultCollector(collector, owner))
    }
}
