/*
 * Runs the emformer model's hypothesis selection on each upstream item inside a tracing span, then
 * logs how long the call took to analytics. The result, which may be null, is emitted downstream
 * with the input's end-of-stream flag. Items are handled one at a time in upstream order.
 */
package de.daldaro.modelinference.asr.emformer

import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.modelinference.asr.DataWithEndOfStream
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.TimedValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TracingHypothesisFlow<T, O, B, HS, H>(
    private val source: Flow<DataWithEndOfStream<HS>>,
    private val emformer: EmformerStreamInferenceV1<T, O, B, HS, H>,
) : Flow<DataWithEndOfStream<H?>> {
    override suspend fun collect(
        collector: FlowCollector<DataWithEndOfStream<H?>>,
    ) {
        source.collect { input ->
            val timedHypothesis = emformer.tracer.withSpan("EmformerStreamInferenceV1.selectHypothesis") { _ ->
                val analytics = emformer.analytics
                // Time the hypothesis selection and report its duration in milliseconds
                val mark = TimeSource.Monotonic.markNow()
                val hypothesis = runCatching {
                    emformer.emformerStreamModel.selectHypothesis(
                        input.data,
                        input.endOfStream,
                    )
                }.getOrRethrowWithContext("Emformer select_hypothesis failed with Exception")
                // Elapsed time is read as soon as selection returns, so the logged duration covers
                // only the model call.
                val timed = TimedValue(hypothesis, mark.elapsedNow())
                analytics.log(
                    "EMFORMER_ANALYTICS_SELECT_HYPOTHESIS_DURATION",
                    mapOf("duration" to timed.duration.toDouble(DurationUnit.MILLISECONDS)),
                    emptyMap(),
                )
                timed
            }
            // Emission happens after the span lambda returns, so downstream processing time is not
            // included in the span.
            collector.emit(DataWithEndOfStream(timedHypothesis.value, input.endOfStream))
        }
    }
}
