/*
 * Turns the speech session's recognition results into a stream of post-processed senior-care
 * results wrapped in FlowState, so session errors travel in the same stream.
 * SpeechPostProcessedFlow builds the text pipeline and both post-processors when it is collected.
 * It then follows the session's error value: while that is null, results are processed, and
 * otherwise the error is emitted as a state. speechPostProcessedFlow adds adaptive retries around
 * such a flow and emits each exception as an Error before collecting again.
 */
package de.daldaro.core.mobile.forms.seniorcare

import co.touchlab.kermit.Logger
import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI.SpeechPostProcessed
import de.daldaro.core.shared.util.FlowState
import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HighLevelHealthCareSpeechPostProcessor
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HighLevelHealthCareSpeechPostProcessorProvider
import de.daldaro.core.mobile.speech.asr.postprocessors.seniorcare.HighLevelSeniorCareSpeechPostProcessor
import de.daldaro.core.mobile.speech.asr.postprocessors.seniorcare.toPersons
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

internal fun Flow<FlowState<SpeechPostProcessed>>.speechPostProcessedFlow(
    logger: Logger,
    maxBackoff: Duration,
    backoffStep: Duration,
    timeSource: TimeSource,
): Flow<FlowState<SpeechPostProcessed>> = flow {
    // The predicate is built inside the flow builder, so backoff state starts fresh for each
    // collection.
    emitAll(
        this@speechPostProcessedFlow.retryWhen(
            speechPostProcessedRetry(logger, maxBackoff, backoffStep, timeSource),
        ),
    )
}

internal class SpeechPostProcessedFlow(
    private val modelManager: ModelManager,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val provider: HighLevelHealthCareSpeechPostProcessorProvider,
    private val data: SeniorCareFormAI.Data,
    private val ai: SeniorCareSpeechAndFormAI
) : Flow<FlowState<SeniorCareSpeechAndFormAI.SpeechPostProcessed>> {
    override suspend fun collect(collector: FlowCollector<FlowState<SeniorCareSpeechAndFormAI.SpeechPostProcessed>>) {
        // Built anew on every collect, so a fresh collection, such as a retry, rebuilds the
        // processors from the current data.residents.
        val textProcessingPipeline = modelManager.getTextProcessingPipeline(
            devicePropertiesManager = devicePropertiesManager
        )
        // The health-care processor gets the residents converted to persons and becomes the
        // delegate that the senior-care processor wraps.
        val delegate: HighLevelHealthCareSpeechPostProcessor = provider.provide(
            textProcessingPipeline,
            data.residents.toPersons()
        )
        val highLevelSeniorCareSpeechPostProcessor =
            HighLevelSeniorCareSpeechPostProcessor(
                textProcessingPipeline = textProcessingPipeline,
                highLevelHealthCareSpeechPostProcessor = delegate,
                residents = data.residents
            )
        // Every change of the session's error restarts the inner flow: results while there is no error,
        // otherwise the error state itself.
        collector.emitAll(
            flow = ai.speechSession.error.map {
                if (it != null) {
                    FlowState.Error(it)
                } else {
                    // A payload-less marker; only its Normal type is checked below.
                    FlowState.Normal(null)
                }
            }.transformLatest { state: FlowState<Nothing?> ->
                val stateFlow: Flow<FlowState<SeniorCareSpeechAndFormAI.SpeechPostProcessed>> = when (state) {
                    is FlowState.Normal -> {
                        val speechResultFlow = ai.speechSession.result
                        // mapLatest cancels an unfinished process call when a newer recognition
                        // result arrives, so a slow result is dropped rather than emitted late.
                        speechResultFlow.mapLatest { result ->
                            highLevelSeniorCareSpeechPostProcessor.process(result)
                        }.map { FlowState.Normal(it) }
                    }
                    is FlowState.Error -> flowOf(state)
                }
                // Runs until the inner flow completes or until transformLatest cancels it because
                // the error value changed, which starts the branch again.
                emitAll(stateFlow)
            }
        )
    }
}
