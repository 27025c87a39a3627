/*
 * Wraps a string flow so every collection gets the source's strings after they pass through
 * SpeechTextMapCollector's text processing.
 */
package de.daldaro.sdk.hospital

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpeechTextMapFlow(
    private val source: Flow<String>,
    private val owner: InternalHospitalConversationManagerImpl,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts its own collection of the source with a new wrapping collector.
        source.collect(SpeechTextMapCollector(collector, owner))
    }
}
