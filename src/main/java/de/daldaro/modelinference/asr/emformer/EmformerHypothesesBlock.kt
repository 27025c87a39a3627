/*
 * Runs one step of beam search over the buffered float chunks. The inference object joins the
 * chunks, and the step runs inside a tracing span. Its duration is logged to analytics in
 * milliseconds. The beam-search state is shared through a Ref.ObjectRef, so each call reads the
 * state left by the previous call and replaces it, which makes calls depend on their order. The
 * buffer is only read here, never cleared.
 */
package de.daldaro.modelinference.asr.emformer

import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.modelinference.asr.DataWithEndOfStream
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.TimedValue

// Concatenates the buffered transcriber outputs, runs the timed beam search and
// returns the hypotheses together with the end-of-stream flag of the buffer.
// The beam search runs inside a TimedValue<Any?>; the result is its value.

internal class EmformerHypothesesBlock(
    private val inference: EmformerStreamInferenceV1<Any?, Any?, Any?, Any?, Any?>,
    private val buffer: MutableList<DataWithEndOfStream<FloatArray>>,
    private val beamSearchState: Ref.ObjectRef<Any?>,
) {
    suspend operator fun invoke(): DataWithEndOfStream<Any?>? {
        val floatChunksToProcess = buffer.map { it.data }
        val concatenatedOutput =
            inference.streamConcatTranscriberOutputs(floatChunksToProcess)
                ?: run {
                    // A null result stops the step with IllegalStateException before the beam
                    // search runs or the state changes.
                    error("Concatenated output is null")
                }
        // One flagged chunk is enough to flag the whole step; for example, flags [false, true]
        // give true.
        val endOfStream = buffer.any { it.endOfStream }

        val timed = inference.tracer.withSpan("EmformerStreamInferenceV1.beamSearch") {
            val analytics = inference.analytics
            val properties = emptyMap<String, Any>()
            val extraProperties = emptyMap<String, String>()
            val mark = TimeSource.Monotonic.markNow()
            val newState =
                runCatching {
                    // If this throws, the exception is rethrown with context and the ref keeps its
                    // old state.
                    inference.emformerStreamModel.streamBeamSearch(
                        concatenatedOutput,
                        beamSearchState.element,
                        endOfStream,
                    )
                }.getOrRethrowWithContext("Emformer stream_beam_search failed with Exception")
            val hyp =
                runCatching { inference.emformerStreamModel.getHypotheses(newState) }
                    .getOrRethrowWithContext("Emformer get_hypotheses failed with Exception")
            // The state is only advanced once the hypotheses were obtained
            beamSearchState.element = newState
            // The elapsed time covers both streamBeamSearch and getHypotheses, measured from the
            // monotonic mark.
            val measured = TimedValue(hyp, mark.elapsedNow())
            analytics.log(
                "EMFORMER_INFERENCE_BEAM_SEARCH_DURATION",
                properties + ("duration" to measured.duration.toDouble(DurationUnit.MILLISECONDS)),
                extraProperties,
            )
            measured
        }
        // The timing is only logged; just the hypotheses leave this block.
        val hypotheses = timed.value

        return DataWithEndOfStream(hypotheses, endOfStream)
    }
}
