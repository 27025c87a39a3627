/*
 * Registers a factory that builds a topic classifier from a model directory and serves its
 * TorchScript inference. The factory creates TopicClassificationModelImpl, which hands
 * createTopicClassificationInference a loader lambda. The lambda checks that the script file
 * exists, loads it into a TorchModule and stores that module so close can destroy it.
 * predictTopics delegates to the inference object and returns its topicsFound set.
 * LocalTopicClassificationModel answers the inference's encode and similarity calls by running
 * named module methods under one shared mutex, logging each call's duration to analytics.
 */
package de.daldaro.core.mobile.nlp.topics

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.mobile.modelmanager.ModelFactory
import de.daldaro.core.mobile.modelmanager.withDisposeHandle
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.nlp.topics.TopicClassificationModel
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.topics.TopicClassificationModelV1
import de.daldaro.modelinference.topics.TopicPredictionRequest
import de.daldaro.modelinference.topics.createTopicClassificationInference
import de.daldaro.modelinput.BatchEncoding
import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.Tensor
import de.daldaro.pytorch_lite_multiplatform.TorchModule
import de.daldaro.pytorch_lite_multiplatform.plmScoped

import kotlin.Pair
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okio.FileSystem
import okio.Path

public fun DaldaroCore.registerTopicClassificationFactory() {
    localModelManager.registerModelFactory(DaldaroModelType.TOPIC_CLASSIFICATION, object : ModelFactory<TopicClassificationModel> {
        override suspend fun create(
            system: FileSystem,
            path: Path,
            model: LocalModel
        ): Pair<TopicClassificationModel, ModelDisposeHandle> {
            // Analytics and tracer come from the DaldaroCore receiver, so every created model
            // reports to the core's shared instances.
            return TopicClassificationModelImpl(system, path, analytics, tracer).withDisposeHandle()
        }
    })
}

internal class TopicClassificationModelImpl(
    fileSystem: FileSystem,
    basePath: Path,
    analytics: Analytics,
    tracer: Tracer,
) : TopicClassificationModel, ModelDisposeHandle {
    private val topicClassification = createTopicClassificationInference(
        fileSystem,
        basePath,
        1,
        analytics = analytics,
        tracer = tracer,
    ) {
        // The script is the only required file. The loop lets more files be listed, and require
        // throws IllegalArgumentException naming the first missing one.
        val model = basePath / "model_topic-classification.script.ptl"
        for (file in listOf(model)) {
            require(fileSystem.exists(file)) { "Expected file $file does not exist" }
        }

        // Keep a reference to the loaded module so it can be destroyed on close
        LocalTopicClassificationModel(TorchModule(model.toString()).also { module = it }, analytics)
    }

    /**
     * Assigned from inside the loader lambda above, not in the constructor, so it holds whichever
     * module that lambda loaded.
     */
    private lateinit var module: TorchModule
    private val logger = logger("TopicClassificationModel")

    override suspend fun close() {
        module.destroy()
    }

    override suspend fun predictTopics(predictionRequest: TopicPredictionRequest): Set<String> {
        return topicClassification.predict(predictionRequest)
            .topicsFound
            .also { logger.d { "topicsFound: $it" } }
    }

    internal class LocalTopicClassificationModel(
        private val module: TorchModule,
        private val analytics: Analytics,
    ) : TopicClassificationModelV1 {
        private val logger = logger("LocalTopicClassificationModel")
        /**
         * Encode and similarity both take this lock, so one TorchModule never runs two methods at
         * once, even when coroutines call in parallel.
         */
        private val mutex = Mutex()
        override suspend fun encode(tokenizedBatch: BatchEncoding): TopicClassificationModelV1.Result {
            // Only the tensor is kept from the TimedValue; the duration goes to analytics. The
            // timing starts inside the lock, so time spent waiting for it is not counted.
            val (tensor) = mutex.withLock {
                val timedValue = measureTimedValue {
                    // The scope passed as this to fromBlob ties the input tensors to plmScoped.
                    // All three inputs share the batch shape, for example [batch, sequenceLength].
                    plmScoped {
                        module.runMethod(
                            "encode",
                            IValue.from(Tensor.fromBlob(tokenizedBatch.inputIds, tokenizedBatch.shape, this)),
                            IValue.from(Tensor.fromBlob(tokenizedBatch.typeIds, tokenizedBatch.shape, this)),
                            IValue.from(Tensor.fromBlob(tokenizedBatch.attentionMask, tokenizedBatch.shape, this)),
                        ).toTensor()
                    }
                }
                // The duration is sent in milliseconds as a Double, for example 12.5 for 12.5 ms.
                analytics.log(
                    "TOPIC_CLASSIFICATION_INFERENCE_ENCODE_DURATION",
                    mapOf("duration" to timedValue.duration.toDouble(DurationUnit.MILLISECONDS)),
                    emptyMap(),
                )
                timedValue
            }
            // Returns the flat float data plus its shape, so callers can split the output per
            // sequence.
            return TopicClassificationModelV1.Result(
                output = tensor.dataAsFloatArray,
                shape = tensor.shape().toList(),
            )
        }

        override suspend fun similarity(
            contextEncoding: FloatArray,
            topicsEncodings: FloatArray,
            topicsEncodingsShape: LongArray,
        ): List<Float> {
            logger.d { "Computing similarity" }
            val (tensor, duration) = mutex.withLock {
                val timedValue = measureTimedValue {
                    plmScoped {
                        // The context vector becomes a single row: 384 floats become shape [1,
                        // 384]. The topic encodings keep the shape the caller supplies.
                        module.runMethod(
                            "similarity",
                            IValue.from(Tensor.fromBlob(contextEncoding, longArrayOf(1, contextEncoding.size.toLong()), this)),
                            IValue.from(Tensor.fromBlob(topicsEncodings, topicsEncodingsShape, this)),
                        ).toTensor()
                    }
                }
                analytics.log(
                    "TOPIC_CLASSIFICATION_INFERENCE_SIMILARITY_DURATION",
                    mapOf("duration" to timedValue.duration.toDouble(DurationUnit.MILLISECONDS)),
                    emptyMap(),
                )
                timedValue
            }
            logger.d { "Computed similarity, took $duration, output shape: ${tensor.shape().toList()}" }
            // The similarity scores come back as one flat list, in the tensor's element order.
            return tensor.dataAsFloatArray.asList()
        }
    }
}
