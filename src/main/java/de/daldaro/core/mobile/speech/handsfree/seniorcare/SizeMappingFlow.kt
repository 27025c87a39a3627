/*
 * Exposes a flow of result maps as a flow of their sizes.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SizeMappingFlow(
    private val flow: Flow<Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Every collect re-collects the upstream flow, and nothing is cached between collectors.
        flow.collect(
            SizeMappingCollector(
                collector = collector
            )
        )
    }
}
