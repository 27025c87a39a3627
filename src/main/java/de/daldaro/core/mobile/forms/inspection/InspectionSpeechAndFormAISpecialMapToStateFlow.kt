/*
 * Adapts a nullable-string flow so that each collection subscribes to upstream through an
 * InspectionSpeechAndFormAISpecialMapToStateCollector that wraps the downstream collector.
 */
package de.daldaro.core.mobile.forms.inspection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class InspectionSpeechAndFormAISpecialMapToStateFlow
    public constructor(
        private val upstream: Flow<String?>,
    ) :
    Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            // Each downstream collect starts a fresh upstream collection.
            upstream.collect(InspectionSpeechAndFormAISpecialMapToStateCollector(
                collector = collector,
            ))
        }
    }
