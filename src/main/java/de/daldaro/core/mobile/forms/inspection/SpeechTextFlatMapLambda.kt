/*
 * Acts as a flat-map step from a payload-free FlowState to a stream of processed speech results. A
 * normal state switches collection onto the AI speech session's results, which pass through the
 * text-processing pipeline's partial and final stages. An error state is forwarded as is.
 */
package de.daldaro.core.mobile.forms.inspection

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.speech.session.toProcessedSpeechResult
import de.daldaro.core.shared.util.FlowState
import de.daldaro.textprocessing.TextProcessingPipeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

public class SpeechTextFlatMapLambda
    public constructor(
        private val ai: InspectionSpeechAndFormAI,
        private val textProcessingPipeline: TextProcessingPipeline,
    ) {
        public suspend operator fun invoke(
            collector: FlowCollector<FlowState<ProcessedResult>>,
            state: FlowState<Nothing?>,
        ) {
            // Either branch only builds a flow, and nothing is collected until emitAll below.
            val stateFlow: Flow<FlowState<ProcessedResult>> = when (state) {
                is FlowState.Normal -> {
                    val s = state.state
                    // Speech results are processed and wrapped as normal states.
                    val resultFlow: Flow<ProcessedResult> =
                        ai.speechSession.result.toProcessedSpeechResult(
                        ai.analytics,
                        textProcessingPipeline.partialResultPipeline,
                        textProcessingPipeline.finalResultPipeline,
                    )
                    SpeechTextFlatMapFlow(
                        upstream = resultFlow,
                    )
                }
                // An error state is passed on unchanged.
                is FlowState.Error -> flowOf(state)
            }
            // emitAll suspends for as long as the selected flow runs, which for speech results
            // lasts until that flow completes or the caller is cancelled.
            collector.emitAll(stateFlow)
        }
    }
