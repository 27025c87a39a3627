/*
 * Lifts every ProcessedResult from upstream into FlowState.Normal in the same order, and never
 * emits an error state, so upstream failures reach the caller only as exceptions thrown from
 * collect.
 */
package de.daldaro.core.mobile.forms.inspection

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SpeechTextFlatMapFlow
    public constructor(
        private val upstream: Flow<ProcessedResult>,
    ) :
    Flow<FlowState.Normal<ProcessedResult>> {
        override suspend fun collect(collector: FlowCollector<FlowState.Normal<ProcessedResult>>) {
            // Each emit suspends until downstream accepts the value, so upstream is held back to
            // the collector's pace.
            upstream.collect{ value ->
                collector.emit(FlowState.Normal(
                    state = value,
                ))
            }
        }
    }
