/*
 * Adapts a similarity inference engine created by createSimilarityInferenceV4 to the
 * SimilarityModel interface, timing every selection and scoring call as an analytics event. The
 * engine gets its backend through a callback that checks that both TorchScript files exist in the
 * model directory, loads them into this object's module fields and wraps them in a
 * LocalSimilarityModel. That wrapper runs the encoder and the pairwise similarity module under one
 * shared mutex. close destroys both modules, so it depends on the callback having run first.
 * registerSimilarityFactory lets the core's model manager build these objects for the SIMILARITY
 * type.
 */
package de.daldaro.core.mobile.nlp.similarity

import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.similarity.ChooseMultipleResponse
import de.daldaro.modelinference.similarity.SimilarityModel
import de.daldaro.modelinference.similarity.SimilarityModelV4
import de.daldaro.modelinference.similarity.createSimilarityInferenceV4
import de.daldaro.modelinference.util.NLPUtils
import de.daldaro.modelinput.BatchEncoding
import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.Tensor
import de.daldaro.pytorch_lite_multiplatform.TorchModule
import de.daldaro.pytorch_lite_multiplatform.plmScoped
import kotlin.time.DurationUnit
import kotlin.time.TimedValue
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
import kotlin.Pair

@Suppress("EXPERIMENTAL_API_USAGE", "BlockingMethodInNonBlockingContext")
class SimilarityModelImpl(fileSystem: FileSystem, basePath: Path, private val analytics: Analytics, tracer: Tracer) :
    SimilarityModel,
    ModelDisposeHandle {
    private val logger = logger("Similarity")
    /**
     * Assigned only in loadLocalModel. Reading either field before the engine has invoked that
     * callback, for example in close, throws UninitializedPropertyAccessException.
     */
    private lateinit var moduleEncoder: TorchModule
    private lateinit var moduleSimilarity: TorchModule

    /**
     * The trailing lambda is the engine's way of obtaining the local model. Loading the modules,
     * and with it filling the lateinit fields above, happens when the engine calls it.
     */
    private val similarityInference = createSimilarityInferenceV4(fileSystem, basePath, 1, analytics, tracer) {
        return@createSimilarityInferenceV4 loadLocalModel(basePath, this, fileSystem)
    }

    /**
     * Uses the same event name as the other choose methods, so their analytics durations cannot be
     * told apart by method.
     */
    override suspend fun chooseBooleanOption(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
    ): Boolean =
        analytics.measureDuration("SIMILARITY_CHOOSE_FROM_PROMPTS_DURATION") {
            similarityInference.chooseBooleanOption(context, formPrompt, slotPrompt, focusPoint)
        }

    override suspend fun chooseMultipleFromOptionsWithScores(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        options: List<String>,
        minSelect: Int,
        maxSelect: Int?,

        ): ChooseMultipleResponse = analytics.measureDuration("SIMILARITY_CHOOSE_FROM_PROMPTS_DURATION") {
        similarityInference.chooseMultipleFromOptionsWithScores(
            context,
            formPrompt,
            slotPrompt,
            focusPoint,
            options,
            minSelect,
            maxSelect
        )
    }

    override suspend fun chooseMultipleFromOptions(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        options: List<String>,
        minSelect: Int,
        maxSelect: Int?,
    ): List<String> =
        analytics.measureDuration("SIMILARITY_CHOOSE_FROM_PROMPTS_DURATION") {
            similarityInference.chooseMultipleFromOptions(
                context,
                formPrompt,
                slotPrompt,
                focusPoint,
                options,
                minSelect,
                maxSelect
            )
        }


    override suspend fun chooseOneFromOptions(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        options: List<String>,
    ): String? =
        analytics.measureDuration("SIMILARITY_CHOOSE_FROM_PROMPTS_DURATION") {
            // A null result skips also and reaches the elvis branch, which logs and still returns
            // null. A non-null result is logged and returned unchanged.
            similarityInference.chooseOneFromOptions(
                context,
                formPrompt,
                slotPrompt,
                focusPoint,
                options
            )
        }?.also {
            logger.i {
                "Chosen prompt: $it"
            }
        } ?: run {
            logger.i {
                "No prompt exceeded the threshold"
            }
            null
        }

    /**
     * LocalSimilarityModel holds these same module references, so it must not run inference after
     * this call.
     */
    override suspend fun close() {
        moduleEncoder.destroy()
        moduleSimilarity.destroy()
    }

    /**
     * The only wrapper with its own event name, which keeps option-name scoring separate from the
     * choose timings.
     */
    override suspend fun similarityScoresForOptionsName(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        optionsName: String,
        subsets: Set<String>?,
    ): Map<String, Float> = analytics.measureDuration("SIMILARITY_CHOOSE_FROM_OPTIONS_NAME_DURATION") {
        similarityInference.similarityScoresForOptionsName(
            context,
            formPrompt,
            slotPrompt,
            focusPoint,
            optionsName,
            subsets
        )
    }

    private fun loadLocalModel(path: Path, impl: SimilarityModelImpl, system: FileSystem): SimilarityModelV4 {
        val modelEncoderPath = path.resolve("model_encoder.script.ptl")
        val modelSimilarity = path.resolve("model_similarity.script.ptl")
        val pathsToCheck = listOf(modelEncoderPath, modelSimilarity)
        // Both paths are checked before any module is constructed, so a missing file fails with
        // IllegalStateException from error() without creating either module.
        pathsToCheck.forEach {
            if (!system.exists(it)) {
                error("Expected file $it does not exist")
            }
        }

        // Stored on the outer instance before returning so that close can later destroy the exact
        // modules the returned model uses.
        moduleSimilarity = TorchModule(modelSimilarity.toString())
        moduleEncoder = TorchModule(modelEncoderPath.toString())
        return LocalSimilarityModel(moduleEncoder, moduleSimilarity, analytics)
    }

    class LocalSimilarityModel(
        private val moduleEncoder: TorchModule,
        private val moduleSimilarity: TorchModule,
        private val analytics: Analytics,
    ) : SimilarityModelV4 {
        private val logger = logger("LocalSimilarityModel")
        /**
         * A single lock covers both modules, so encode and similarity never run forward passes at
         * the same time on one instance.
         */
        private val mutexInference = Mutex()

        override suspend fun encode(encoding: BatchEncoding): List<FloatArray> {
            logger.i { "Encoding similarity prompts, shape: ${encoding.shape.toList()}" }
            // The outer timing also includes the wait for the mutex. The analytics event inside
            // the lock measures only the forward pass, so the logged time can exceed the recorded
            // one.
            return measureTimedValue {
                mutexInference.withLock {
                    analytics.measureDuration("SIMILARITY_INFERENCE_ENCODE_DURATION") {
                        // All three input tensors are built from the same encoding.shape and are
                        // created within the plmScoped scope passed to fromBlob.
                        plmScoped {
                            moduleEncoder.forward(
                                IValue.dictStringKeyFrom(
                                    mapOf(
                                        "input_ids" to IValue.from(Tensor.fromBlob(encoding.inputIds, encoding.shape, this)),
                                        "type_ids" to IValue.from(Tensor.fromBlob(encoding.typeIds, encoding.shape, this)),
                                        "attention_mask" to IValue.from(Tensor.fromBlob(encoding.attentionMask, encoding.shape, this))
                                    )
                                )
                            )
                        }
                    }
                }.toTensor()
                    .let { tensor ->
                        val dimension = tensor.shape()[1].toInt()
                        // The output is read as rows of width shape[1]. For example, a [3, 768]
                        // result gives 2304 floats, which are chunked into three arrays of 768,
                        // one per input sequence.
                        tensor.dataAsFloatArray.asList().chunked(dimension) { it.toFloatArray() }
                    }
            }.let {
                logger.i { "Encoding inference took ${it.duration}" }
                it.value
            }
        }

        override suspend fun similarity(sequencesA: List<FloatArray>, sequencesB: List<FloatArray>): List<Float> {
            // If either side is empty the result is empty, even when the other side is not. Only
            // non-empty batches of unequal size throw.
            if (sequencesA.isEmpty() || sequencesB.isEmpty()) {
                return emptyList()
            } else if (sequencesA.size != sequencesB.size) {
                throw IllegalArgumentException("Can only compare sequence batches of same size, got A ${sequencesA.size} and B ${sequencesB.size}")
            }

            // The same length is passed for A and B so that both sides are split into matching
            // tensor batches.
            val seqLength = 1024
            return mutexInference.withLock {
                // Unlike encode, the timing starts inside the lock, so the logged duration and the
                // analytics metric are the same value.
                analytics.measureTimedDuration("SIMILARITY_INFERENCE_SIMILARITY_DURATION") {
                    val sequencesATensors = NLPUtils.tensorFromBatch(sequencesA, seqLength)
                    val sequencesBTensors = NLPUtils.tensorFromBatch(sequencesB, seqLength)
                    // zip pairs the batches by position and stops at the shorter list. Each pair
                    // runs one forward pass, and the scores are concatenated in batch order.
                    // Batches returning 4 and 2 scores give a list of 6.
                    sequencesATensors.zip(sequencesBTensors).map { (a, b) ->
                        val (bufferA, shapeA) = a
                        val (bufferB, shapeB) = b
                        plmScoped {
                            moduleSimilarity.forward(
                                IValue.from(Tensor.fromBlob(bufferA, shapeA, this)),
                                IValue.from(Tensor.fromBlob(bufferB, shapeB, this)),
                            )
                        }
                    }.map { it.toTensor().dataAsFloatArray }
                        .flatMap { it.asSequence() }
                        .toList()
                }
            }.let {
                logger.i { "Calculating similarity took ${it.duration}" }
                // This return leaves similarity itself, not just the let block.
                return it.value
            }
        }

    }
}

// Runs the block, logs its duration in milliseconds as an analytics event and returns the timed result.
private suspend inline fun <T> Analytics.measureTimedDuration(name: String, block: () -> T): TimedValue<T> {
    // Both maps are empty, so each event carries only the duration metric and no properties.
    val properties = emptyMap<String, String>()
    val metrics = emptyMap<String, Double>()
    val timedValue = measureTimedValue(block)
    // The duration is converted to fractional milliseconds, so a 1.5-second block is logged as
    // 1500.0.
    log(name, mapOf("duration" to timedValue.duration.toDouble(DurationUnit.MILLISECONDS)) + metrics, properties)
    return timedValue
}

/**
 * Same logging as measureTimedDuration, but the timing is dropped and only the block's value is
 * returned.
 */
private suspend inline fun <T> Analytics.measureDuration(name: String, block: () -> T): T =
    measureTimedDuration(name, block).value


public fun DaldaroCore.registerSimilarityFactory() {
    // Each create call builds a new SimilarityModelImpl for the given directory, using the core's
    // analytics and tracer. Modules are not loaded here but later, when the engine invokes its
    // load callback.
    localModelManager.registerModelFactory(DaldaroModelType.SIMILARITY, object : ModelFactory<SimilarityModel> {
        override suspend fun create(
            system: FileSystem,
            path: Path,
            model: LocalModel
        ): Pair<SimilarityModel, ModelDisposeHandle> {
            return SimilarityModelImpl(system, path, analytics, tracer).withDisposeHandle()
        }
    })
}
