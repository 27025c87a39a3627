/*
 * Provides on-device question answering by running a TorchScript module through a shared inference
 * pipeline, with a result cache in front of it. The inference is built from the base path with a
 * getModel callback. That callback checks that model_qa.script.ptl exists, loads it as a
 * TorchModule and keeps the module so close() can destroy it. predict passes every request list to
 * the cache, whose compute step calls the inference for the requests it must evaluate.
 * LocalQuestionAnsweringModelV3 feeds a tokenized batch to the module under a mutex, logs the
 * inference time and returns the flattened output with its shape.
 */
package de.daldaro.core.mobile.nlp.qa

import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.qa.QAPredictionRequest
import de.daldaro.modelinference.qa.QAPredictionResult
import de.daldaro.modelinference.qa.QuestionAnswering
import de.daldaro.modelinference.qa.QuestionAnsweringModelV3
import de.daldaro.modelinference.qa.createQuestionAnsweringInference
import de.daldaro.modelinference.util.DefaultCache
import de.daldaro.modelinput.BatchEncoding
import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.Tensor
import de.daldaro.pytorch_lite_multiplatform.TorchModule
import de.daldaro.pytorch_lite_multiplatform.plmScoped
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import okio.FileSystem
import okio.Path

internal class QuestionAnsweringModelImpl(
    fileSystem: FileSystem,
    basePath: Path,
    analytics: Analytics,
    tracer: Tracer,
) : QuestionAnswering, ModelDisposeHandle {
    /**
     * This is assigned only inside the getModel callback, so close() throws
     * UninitializedPropertyAccessException if the model was never loaded.
     */
    private lateinit var module: TorchModule

    /**
     * The inference is created when this instance is constructed, with a maximum batch size of 1.
     */
    private val questionAnswering =
        createQuestionAnsweringInference(
            fileSystem = fileSystem,
            basePath = basePath,
            maxBatchSize = 1,
            // Loads the TorchScript module and keeps it so that close() can destroy it
            getModel = {
                val modelName = "model_qa.script.ptl"
                val modelPath = basePath.resolve(modelName)

                listOf(modelPath).forEach { path ->
                    check(fileSystem.exists(path)) { "Expected file $path does not exist" }
                }

                val module = TorchModule(modelPath.toString())
                this@QuestionAnsweringModelImpl.module = module
                LocalQuestionAnsweringModelV3(module, analytics)
            },
        )

    /**
     * The first lambda uses the request itself as the key, so QAPredictionRequest equality decides
     * when a result is reused. The second lambda ignores the Unit argument and sends the given
     * requests to the inference.
     */
    private val cache: DefaultCache<QAPredictionRequest, QAPredictionResult, Unit, QAPredictionRequest> =
        DefaultCache(
            { predictionRequest: QAPredictionRequest -> predictionRequest },
            { requests: List<QAPredictionRequest>, _: Unit ->
                questionAnswering!!.predict(requests)
            },
            analytics,
            tracer,
            "QA_PREDICTION",
        )

    override suspend fun close() {
        module.destroy()
    }

    /**
     * Unit is the same context on every call, so cached results depend only on the requests.
     */
    override suspend fun predict(predictionRequests: List<QAPredictionRequest>): List<QAPredictionResult> {
        return cache.getOrCompute(Unit, predictionRequests)
    }

    /**
     * Adapts a TorchModule to QuestionAnsweringModelV3: each predict call runs one forward pass
     * over a tokenized batch and converts the output tensor to lists.
     */
    class LocalQuestionAnsweringModelV3(
        private val module: TorchModule,
        private val analytics: Analytics,
    ) : QuestionAnsweringModelV3 {
        private val logger = logger("LocalQuestionAnsweringModelV3")
        /**
         * Serializes forward passes so that concurrent predict calls on this instance never use
         * the module at the same time.
         */
        private val mutex = Mutex()

        override suspend fun predict(tokenizedBatch: BatchEncoding): QuestionAnsweringModelV3.Result {
            val timedOutput =
                mutex.withLock {
                    // Timing starts after the lock is taken, so the logged duration excludes any
                    // time spent waiting on the mutex.
                    val timedOutput =
                        measureTimedValue {
                            // The three input tensors are created in this scope and all use the
                            // batch's shape. The module's forward receives them under the keys
                            // input_ids, type_ids and attention_mask.
                            plmScoped {
                                module
                                    .forward(
                                        IValue.dictStringKeyFrom(
                                            mapOf(
                                                "input_ids" to IValue.from(Tensor.fromBlob(tokenizedBatch.inputIds, tokenizedBatch.shape, this)),
                                                "type_ids" to IValue.from(Tensor.fromBlob(tokenizedBatch.typeIds, tokenizedBatch.shape, this)),
                                                "attention_mask" to IValue.from(Tensor.fromBlob(tokenizedBatch.attentionMask, tokenizedBatch.shape, this)),
                                            ),
                                        ),
                                    ).toTensor()
                            }
                        }
                    // The duration is sent in milliseconds as a double; for example, a pass of
                    // 12.5 ms is logged as 12.5.
                    analytics.log(
                        "QA_INFERENCE_DURATION",
                        mapOf("duration" to timedOutput.duration.toDouble(DurationUnit.MILLISECONDS)),
                        emptyMap(),
                    )
                    timedOutput
                }
            val tensor = timedOutput.value
            val duration = timedOutput.duration
            logger.d { "[QA] Inference took $duration, output shape: ${tensor.shape().toList()}" }

            // The output data is flattened into a list of longs next to its shape, so a [1, 2]
            // tensor yields two values and the shape list [1, 2].
            return QuestionAnsweringModelV3.Result(
                tensor.dataAsLongArray.toList(),
                tensor.shape().toList(),
            )
        }
    }
}
