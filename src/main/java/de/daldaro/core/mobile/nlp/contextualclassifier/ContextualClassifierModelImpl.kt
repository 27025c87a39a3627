/*
 * Wraps a three-part on-device ranking pipeline as a RerankingModel: an encoder turns token
 * batches into embeddings, a similarity module scores embedding pairs, and a reranker scores token
 * batches. The constructor hands a loader lambda to createContextualClassifierInferenceV1, and
 * that lambda loads the three TorchModules, stores them in this instance's lateinit fields and
 * wraps them in a LocalContextualClassifierModel. chooseMultipleFromOptions delegates to the
 * resulting inference object and logs its duration, and close destroys the same three modules. A
 * companion factory registration lets the local model manager build a new instance for each
 * requested contextual classifier model.
 */
package de.daldaro.core.mobile.nlp.contextualclassifier

import co.touchlab.kermit.Logger
import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.contextualclassifier.ChooseMultipleRerankingResponse
import de.daldaro.modelinference.contextualclassifier.ContextualClassifierInferenceV1
import de.daldaro.modelinference.contextualclassifier.ContextualClassifierModelV1
import de.daldaro.modelinference.contextualclassifier.createContextualClassifierInferenceV1
import de.daldaro.modelinference.contextualclassifier.RerankingModel
import de.daldaro.modelinference.util.NLPUtils
import de.daldaro.modelinput.BatchEncoding
import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.PLMScope
import de.daldaro.pytorch_lite_multiplatform.Tensor
import de.daldaro.pytorch_lite_multiplatform.TorchModule
import de.daldaro.pytorch_lite_multiplatform.plmScoped
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.FileSystem
import okio.Path
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.modelmanager.ModelFactory
import de.daldaro.core.mobile.modelmanager.withDisposeHandle
import de.daldaro.core.shared.modelmanager.DaldaroModelType

/**
 * Loads the contextual classifier model
 */
class ContextualClassifierModelImpl(
    fileSystem: FileSystem,
    basePath: Path,
    private val analytics: Analytics,
    tracer: Tracer,
) : RerankingModel, ModelDisposeHandle {
    /**
     * The trailing lambda passes this instance so loadModels can fill its module fields; the !!
     * turns a missing model file into a NullPointerException at whatever point the lambda runs.
     */
    private val contextualClassifierInference: ContextualClassifierInferenceV1 = createContextualClassifierInferenceV1(
        fileSystem,
        basePath,
        1,
        analytics,
        tracer,
    ) {
        loadModels(basePath, this, fileSystem)!!
    }

    override suspend fun chooseMultipleFromOptions(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        options: List<String>,
    ): ChooseMultipleRerankingResponse {
        // The measured time covers the whole delegated call, so it includes the encode, similarity
        // and rerank steps that the inner model logs separately.
        val timedResponse = measureTimedValue {
            contextualClassifierInference.chooseMultipleFromOptions(
                context,
                formPrompt,
                slotPrompt,
                options,
            )
        }
        // Duration is converted to fractional milliseconds, so sub-millisecond calls still log a
        // non-zero value.
        analytics.log(
            "CONTEXTUAL_CLASSIFIER_CHOOSE_FROM_PROMPTS_DURATION",
            mapOf("duration" to timedResponse.duration.toDouble(DurationUnit.MILLISECONDS)),
            emptyMap(),
        )
        return timedResponse.value
    }

    /**
     * These lateinit fields have no initializer, so values assigned by loadModels during the
     * earlier property initializer are not overwritten when initialization reaches these
     * declarations.
     */
    private lateinit var moduleRankingSimilarity: TorchModule
    private lateinit var moduleRankingEncoder: TorchModule
    private lateinit var moduleReranker: TorchModule

    /**
     * Reading any of these fields before loadModels has assigned it throws
     * UninitializedPropertyAccessException, so close expects the loader to have completed.
     */
    override suspend fun close() {
        moduleRankingEncoder.destroy()
        moduleRankingSimilarity.destroy()
        moduleReranker.destroy()
    }

    companion object {
        private fun loadModels(
            modelFile: Path,
            impl: ContextualClassifierModelImpl,
            fileSystem: FileSystem,
        ): ContextualClassifierModelV1? {
            // All three files are resolved inside the given directory under fixed names, and all
            // must exist before any module is created.
            val rankerEncoderModelFile = modelFile.resolve("model_ranker-encoder.script.ptl")
            val rankerSimilarityModelFile = modelFile.resolve("model_ranker-similarity.script.ptl")
            val rerankerModelFile = modelFile.resolve("model_contextual-classifier.script.ptl")

            // Returning on the first missing file means no TorchModule is constructed and no field
            // is assigned when any file is absent.
            for (file in listOf(rankerEncoderModelFile, rankerSimilarityModelFile, rerankerModelFile)) {
                if (!fileSystem.exists(file)) {
                    Logger.d("Expected file $file does not exist")
                    return null
                }
            }

            // The same module instances go both into the fields that close destroys and into the
            // inference model, so disposal releases exactly the modules used for inference.
            impl.moduleRankingSimilarity = TorchModule(rankerSimilarityModelFile.toString())
            impl.moduleRankingEncoder = TorchModule(rankerEncoderModelFile.toString())
            impl.moduleReranker = TorchModule(rerankerModelFile.toString())

            return LocalContextualClassifierModel(
                impl.moduleRankingEncoder,
                impl.moduleRankingSimilarity,
                impl.moduleReranker,
                impl.analytics,
            )
        }
    }

    class LocalContextualClassifierModel(
        private val moduleRankingEncoder: TorchModule,
        private val moduleRankingSimilarity: TorchModule,
        private val moduleReranker: TorchModule,
        private val analytics: Analytics,
    ) : ContextualClassifierModelV1 {
        private val logger = logger("LocalContextualClassifierModel")

        /**
         * One mutex serializes every forward call across the three modules, so concurrent
         * coroutines never run two modules of this model at once.
         */
        private val mutexInference = Mutex()

        /**
         * Builds three tensors with the encoding's shape from its id, type and mask arrays and
         * passes them as a string-keyed dictionary under the encoder's input names.
         */
        private fun PLMScope.rankerEncodeForward(encoding: BatchEncoding): IValue =
            moduleRankingEncoder.forward(
                IValue.dictStringKeyFrom(
                    mapOf(
                        "input_ids" to IValue.from(Tensor.fromBlob(encoding.inputIds, encoding.shape, this)),
                        "type_ids" to IValue.from(Tensor.fromBlob(encoding.typeIds, encoding.shape, this)),
                        "attention_mask" to IValue.from(Tensor.fromBlob(encoding.attentionMask, encoding.shape, this)),
                    ),
                ),
            )

        override suspend fun rankerEncode(encoding: BatchEncoding): List<FloatArray> {
            logger.i { "Encoding ranker similarity prompts, shape: ${encoding.shape.toList()}" }

            val (embeddings, duration) = measureTimedValue {
                // Only the forward pass and its analytics log hold the lock; converting the output
                // to embeddings happens after release.
                val output = mutexInference.withLock {
                    val timedOutput = measureTimedValue {
                        plmScoped {
                            rankerEncodeForward(encoding)
                        }
                    }
                    analytics.log(
                        "CONTEXTUAL_CLASSIFIER_INFERENCE_ENCODE_DURATION",
                        mapOf("duration" to timedOutput.duration.toDouble(DurationUnit.MILLISECONDS)),
                        emptyMap(),
                    )
                    timedOutput.value
                }
                val tensor = output.toTensor()
                // The output is treated as rows of width shape[1]; for example a [2, 4] output
                // gives 8 floats chunked into two FloatArrays of 4, one embedding per input row.
                val hiddenSize = tensor.shape()[1].toInt()
                tensor
                    .dataAsFloatArray
                    .asList()
                    .chunked(hiddenSize) { it.toFloatArray() }
            }
            // This duration includes waiting for the mutex and the chunking, unlike the analytics
            // value, which covers only the forward pass.
            logger.i { "Encoding inference took $duration" }
            return embeddings
        }

        /**
         * Each side is passed as a separate tensor built from its flat data and explicit shape.
         */
        private fun PLMScope.similarityForward(sequencesA: FloatArray, shapeA: LongArray, sequencesB: FloatArray, shapeB: LongArray): IValue =
            moduleRankingSimilarity.forward(
                IValue.from(Tensor.fromBlob(sequencesA, shapeA, this)),
                IValue.from(Tensor.fromBlob(sequencesB, shapeB, this)),
            )

        /**
         * Takes one batch from each side as flat data plus shape and returns the module's output
         * as a flat FloatArray.
         */
        private fun similarityPairScores(
            pair: Pair<
                Pair<FloatArray, LongArray>,
                Pair<FloatArray, LongArray>,
                >
        ): FloatArray {
            val (a, b) = pair
            val (sequencesA, shapeA) = a
            val (sequencesB, shapeB) = b
            return plmScoped {
                similarityForward(sequencesA, shapeA, sequencesB, shapeB)
            }.toTensor().dataAsFloatArray
        }

        override suspend fun rankerSimilarity(sequencesA: List<FloatArray>, sequencesB: List<FloatArray>): List<Float> {
            when {
                // Empty input on either side returns no scores without touching the modules, while
                // unequal non-empty sizes are rejected because scores are computed pairwise.
                sequencesA.isEmpty() || sequencesB.isEmpty() -> return emptyList()
                sequencesA.size != sequencesB.size -> throw IllegalArgumentException("Can only compare sequence batches of same size, got A ${sequencesA.size} and B ${sequencesB.size}")
            }
            // number of sequences per tensor batch
            val batchSize = 1024
            // Here the lock covers the conversion of outputs to float arrays as well, because
            // similarityPairScores converts inside each call.
            val (similarities, duration) = mutexInference.withLock {
                val timedSimilarities = measureTimedValue {
                    // The i-th batch of A is zipped with the i-th batch of B, and each batch's
                    // scores are flattened and concatenated in batch order.
                    NLPUtils.tensorFromBatch(sequencesA, batchSize)
                        .zip(
                            NLPUtils.tensorFromBatch(
                                sequencesB,
                                batchSize,
                            ),
                        )
                        .map { similarityPairScores(it) }
                        .flatMap { it.asSequence() }
                        .toList()
                }
                analytics.log(
                    "CONTEXTUAL_CLASSIFIER_INFERENCE_SIMILARITY_DURATION",
                    mapOf("duration" to timedSimilarities.duration.toDouble(DurationUnit.MILLISECONDS)),
                    emptyMap(),
                )
                timedSimilarities
            }
            logger.i { "Calculating ranker similarity took $duration" }
            return similarities
        }

        /**
         * Same tensor layout as the encoder, but the reranker expects its type ids under
         * token_type_ids instead of type_ids.
         */
        private fun PLMScope.rerankerForward(encoding: BatchEncoding): IValue =
            moduleReranker.forward(
                IValue.dictStringKeyFrom(
                    mapOf(
                        "input_ids" to IValue.from(Tensor.fromBlob(encoding.inputIds, encoding.shape, this)),
                        "token_type_ids" to IValue.from(Tensor.fromBlob(encoding.typeIds, encoding.shape, this)),
                        "attention_mask" to IValue.from(Tensor.fromBlob(encoding.attentionMask, encoding.shape, this)),
                    ),
                ),
            )

        override suspend fun rerankerPredict(encoding: BatchEncoding): List<List<Float>> {
            logger.i { "Reranking predict, shape: ${encoding.shape.toList()}" }

            val (scores, duration) = measureTimedValue {
                val output = mutexInference.withLock {
                    val timedOutput = measureTimedValue {
                        plmScoped {
                            rerankerForward(encoding)
                        }
                    }
                    analytics.log(
                        "CONTEXTUAL_CLASSIFIER_INFERENCE_RERANK_DURATION",
                        mapOf("duration" to timedOutput.duration.toDouble(DurationUnit.MILLISECONDS)),
                        emptyMap(),
                    )
                    timedOutput.value
                }
                val tensor = output.toTensor()
                // Scores are split into rows of width shape[1], giving one list of scores per
                // input row of the encoding.
                val hiddenSize = tensor.shape()[1].toInt()
                tensor
                    .dataAsFloatArray
                    .asList()
                    .chunked(hiddenSize) { it.toList() }
            }
            logger.i { "Reranking inference took $duration" }
            return scores
        }
    }
}


/**
 * Each create call builds a fresh instance with the core's analytics and tracer, so model files
 * are loaded per created model rather than shared.
 */
fun DaldaroCore.registerContextualClassifierFactory() {
    localModelManager.registerModelFactory(
        modelType = DaldaroModelType.CONTEXTUAL_CLASSIFIER,
        factory = object : ModelFactory<Any> {
            // The new instance is returned together with its dispose handle through
            // withDisposeHandle, matching the pair the factory must produce.
            override suspend fun create(
                system: FileSystem,
                path: Path,
                model: LocalModel
            ): Pair<RerankingModel, ModelDisposeHandle> = ContextualClassifierModelImpl(
                system,
                path,
                analytics,
                tracer
            ).withDisposeHandle()
        },
    )
}
