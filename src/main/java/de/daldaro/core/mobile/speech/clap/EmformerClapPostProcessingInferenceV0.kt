/*
 * Runs two methods of a CLAP TorchModule. Each call is wrapped in a tracing span, timed, and has
 * its elapsed milliseconds logged to analytics. aggregateAudioEncodings packs the encoding list
 * and the frame bounds into IValues and returns the model's result unchanged. similarity splits
 * the text encodings with NLPUtils.tensorFromBatch, runs the model once per resulting tensor
 * against the same audio encoding, and joins the float outputs into one list. Both methods use the
 * same clapModel instance and dispatcher.
 */
package de.daldaro.core.mobile.speech.clap

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.modelinference.util.NLPUtils
import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.Tensor
import de.daldaro.pytorch_lite_multiplatform.TorchModule
import de.daldaro.pytorch_lite_multiplatform.plmScoped
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the post-processing methods `aggregate_audio_encodings` and `similarity`
 * of a CLAP model.
 */
class EmformerClapPostProcessingInferenceV0(
    private val clapModel: TorchModule,
    private val analytics: Analytics,
    private val tracer: Tracer,
) {
    /**
     * Model calls run on the Default dispatcher, so suspending callers on other threads are not
     * blocked while the model runs.
     */
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Aggregates the audio encodings between [startFrame] and [endFrame] into one
     * encoded representation.
     */
    suspend fun aggregateAudioEncodings(
        audioEncodings: List<IValue>,
        startFrame: Long,
        endFrame: Long,
    ): IValue = tracer.withSpan("EmformerClapPostProcessingInferenceV0.aggregateAudioEncodings", {
        setAttribute("audioEncodings.size", audioEncodings.size)
        setAttribute("startFrame", startFrame)
        setAttribute("endFrame", endFrame)
    }) {
        // The timing wraps the dispatcher switch, so the logged duration includes that switch as
        // well as the model run.
        measureTimedValue {
            withContext(coroutineDispatcher) {
                // The native values built for this call are created inside this scope.
                plmScoped {
                    clapModel.runMethod(
                        "aggregate_audio_encodings",
                        IValue.listFrom(*audioEncodings.toTypedArray()),
                        IValue.from(startFrame),
                        IValue.from(endFrame)
                    )
                }
            }
        }.also {
            // The duration is logged in whole milliseconds, so a 1.5 s run is logged as 1500.
            analytics.log(
                "CLAP_INFERENCE_AGGREGATE_AUDIO_ENCODINGS_DURATION",
                emptyMap<String, Any>() + ("duration" to it.duration.toLong(DurationUnit.MILLISECONDS)),
                emptyMap(),
            )
        }.value
    }

    /**
     * @return A similarity score of the audio encoding to each text encoding
     */
    suspend fun similarity(
        audioEncoding: IValue,
        textEncoding: List<FloatArray>,
    ): List<Float> = tracer.withSpan("EmformerClapPostProcessingInferenceV0.similarity", {
        setAttribute("textEncoding.size", textEncoding.size)
    }) {
        measureTimedValue {
            withContext(coroutineDispatcher) {
                // Text encodings are batched into tensors before being compared to the audio encoding
                NLPUtils.tensorFromBatch(
                    textEncoding,
                    4096
                ).map { (data, shape) ->
                    plmScoped {
                        // Each batch returns one float array. flatMap joins these arrays in the
                        // order the batches come back.
                        clapModel.runMethod(
                            "similarity",
                            audioEncoding,
                            IValue.from(
                                Tensor.fromBlob(data, shape, this)
                            ),
                        ).toTensor().dataAsFloatArray
                    }
                }.flatMap { it.asSequence() }.toList()
            }
        }.also {
            // A single duration covers every batch together, not each model call on its own.
            analytics.log(
                "CLAP_INFERENCE_SIMILARITY_DURATION",
                emptyMap<String, Any>() + ("duration" to it.duration.toLong(DurationUnit.MILLISECONDS)),
                emptyMap(),
            )
        }.value
    }
}
