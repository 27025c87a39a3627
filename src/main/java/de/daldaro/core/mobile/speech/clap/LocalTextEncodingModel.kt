/*
 * Turns one batched token encoding into one float embedding per batch row by calling the module's
 * "text_encode" method with input ids, token type ids and attention mask tensors. Calls to the
 * module are serialized through a mutex. Only the time spent inside the lock is reported to
 * analytics. The logged duration also covers waiting for the lock and splitting the output.
 */
package de.daldaro.core.mobile.speech.clap

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinput.BatchEncoding
import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.PLMScope
import de.daldaro.pytorch_lite_multiplatform.Tensor
import de.daldaro.pytorch_lite_multiplatform.TorchModule
import de.daldaro.pytorch_lite_multiplatform.plmScoped
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue

class LocalTextEncodingModel(
    private val moduleEncoder: TorchModule,
    private val analytics: Analytics
) : TextEncodingModel {
    private val logger = logger("LocalTextEncodingModel")

    /**
     * Lets only one textEncode call at a time run the module through this instance; other callers
     * suspend until it is free.
     */
    private val mutexInference = Mutex()

    override suspend fun textEncode(encoding: BatchEncoding): List<FloatArray> {
        logger.i { "Encoding similarity prompts, shape: ${encoding.shape.toList()}" }
        val (encodings, duration) = measureTimedValue {
            val output = mutexInference.withLock {
                // This inner timing starts after the lock is taken, so the analytics value leaves
                // out time spent waiting for other callers.
                val timedOutput = measureTimedValue {
                    // runEncoder needs a PLMScope receiver, which plmScoped supplies; the input
                    // tensors are created against that scope.
                    plmScoped {
                        runEncoder(encoding)
                    }
                }
                analytics.log(
                    "TEXT_ENCODER_INFERENCE_ENCODE_DURATION",
                    mapOf("duration" to timedOutput.duration.toDouble(DurationUnit.MILLISECONDS)),
                    emptyMap()
                )
                timedOutput.value
            }
            val tensor = output.toTensor()
            // The output is read as a 2-D [rows, dim] tensor; for example, shape [3, 512] gives
            // 1536 floats, which are chunked into 3 arrays of 512.
            val dim = tensor.shape()[1]
            // split the flat output into one embedding per row
            tensor.dataAsFloatArray.asList().chunked(dim.toInt(), List<Float>::toFloatArray)
        }
        logger.i { "Encoding inference took $duration" }
        return encodings
    }

    /**
     * All three tensors are built with encoding.shape, so the id, type and mask arrays must each
     * hold that many elements.
     */
    private fun PLMScope.runEncoder(encoding: BatchEncoding) =
        moduleEncoder.runMethod(
            "text_encode",
            IValue.dictStringKeyFrom(
                mapOf(
                    "input_ids" to IValue.from(Tensor.fromBlob(encoding.inputIds, encoding.shape, this)),
                    "token_type_ids" to IValue.from(Tensor.fromBlob(encoding.typeIds, encoding.shape, this)),
                    "attention_mask" to IValue.from(Tensor.fromBlob(encoding.attentionMask, encoding.shape, this))
                )
            )
        )
}
