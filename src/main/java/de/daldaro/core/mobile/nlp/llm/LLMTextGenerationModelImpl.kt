/*
 * Adapts a native llama model to the on-device text generation interface. The constructor builds
 * the inference helpers from files under basePath, checks that model.bin exists, and gives every
 * helper a LocalLlmTextModel over one shared LlamaLlm. initialize loads model.bin into that
 * LlamaLlm and close unloads it. QA requests go through a DefaultCache whose compute function
 * times the QA inference and logs how long it took. Boolean, text and multi-select calls go
 * straight to the NLI or task inference and throw when that inference is null.
 */
package de.daldaro.core.mobile.nlp.llm

import com.dravanix.LlamaLlm

import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.llm.inferences.createLlmInferences
import de.daldaro.modelinference.llm.inferences.LLMTextGenerationModel
import de.daldaro.modelinference.llm.inferences.LlmGrammarCorrectionInferenceV1
import de.daldaro.modelinference.llm.inferences.LlmNliInferenceV1
import de.daldaro.modelinference.llm.inferences.LlmQAInferenceV1
import de.daldaro.modelinference.llm.inferences.LlmTaskInferenceV1
import de.daldaro.modelinference.llm.models.LlmTextModel
import de.daldaro.modelinference.qa.QAPredictionRequest
import de.daldaro.modelinference.qa.QAPredictionResult
import de.daldaro.modelinference.util.DefaultCache

import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import okio.FileSystem
import okio.Path

class LLMTextGenerationModelImpl(
    fileSystem: FileSystem,
    basePath: Path,
    private val analytics: Analytics,
    tracer: Tracer,
    val debug: Boolean = false,
) : LLMTextGenerationModel, ModelDisposeHandle {

    private val logger = logger("LLMTextGenerationModelImpl")

    /**
     * The error callback only logs, so errors reported through it do not propagate out of this
     * class.
     */
    private val llama = LlamaLlm(
        { error ->
            logger.e(throwable = error) { "Error occurred in LlamaLlm" }
        },
    )

    /**
     * Each request is used as its own cache key. The compute lambda ignores the Unit context and
     * passes the request list to llmTextGenerationQAPredict.
     */
    private val cache: DefaultCache<QAPredictionRequest, QAPredictionResult, Unit, QAPredictionRequest> = DefaultCache(
        { request -> request },
        { requests, _ -> llmTextGenerationQAPredict(requests) },
        analytics,
        tracer,
        "LLM_TEXT_GENERATION_QA_PREDICTION",
    )

    private val qaInference: LlmQAInferenceV1?
    private val llmTaskInference: LlmTaskInferenceV1?
    private val llmGrammarCorrectionInference: LlmGrammarCorrectionInferenceV1?
    private val nliInferenceV1: LlmNliInferenceV1?

    init {
        // The !! makes construction throw NullPointerException if createLlmInferences returns
        // null. Each of the four inferences can still be null on its own.
        val (
            qa,
            task,
            grammarCorrection,
            nli,
        ) = createLlmInferences(fileSystem, basePath) { LocalLlmTextModel(llama, debug) }!!
        qaInference = qa
        llmTaskInference = task
        llmGrammarCorrectionInference = grammarCorrection
        nliInferenceV1 = nli
    }

    /**
     * Kotlin runs initializers in textual order, so modelPath is not yet set while the first init
     * block runs. createLlmInferences only receives basePath.
     */
    private val modelPath = basePath.resolve("model.bin")

    init {
        // require throws IllegalArgumentException naming the missing file, so construction fails
        // before load is ever attempted.
        val requiredFiles = listOf(modelPath)
        requiredFiles.forEach {
            require(fileSystem.exists(it)) { "Expected file $it does not exist" }
        }
    }

    override suspend fun close() {
        llama.unload()
    }

    suspend fun initialize() {
        llama.load(modelPath.toString())
    }

    /**
     * Unit is the cache context, since QA prediction takes no extra parameters.
     */
    override suspend fun predict(predictionRequests: List<QAPredictionRequest>): List<QAPredictionResult> {
        return cache.getOrCompute(Unit, predictionRequests)
    }

    override suspend fun predictBoolean(taskPrompt: String, focusPoint: String, context: String): Boolean {
        return nliInferenceV1?.predictBoolean(taskPrompt, focusPoint, context) ?: error("NLI inference is not available")
    }

    override fun predictText(
        taskPrompt: String,
        focusPoint: String,
        context: String,
        maxTokens: Int,
    ): Flow<String> {
        // The error is thrown when predictText is called, not later when the flow is collected.
        return llmTaskInference?.predictText(taskPrompt, focusPoint, context, maxTokens)
            ?: error("LLM task inference is not available")
    }

    private suspend fun llmTextGenerationQAPredict(predictionRequests: List<QAPredictionRequest>): List<QAPredictionResult> {
        // Times the QA inference and reports the duration in milliseconds
        val (result, inferenceDuration) = measureTimedValue {
            // The null check sits inside the timed block, so a missing QA inference throws before
            // any duration is logged.
            val inference = qaInference ?: error("QA inference is not available")
            inference.predict(predictionRequests)
        }
        // The duration is logged as fractional milliseconds, so 1.5 seconds logs as 1500.0.
        analytics.log(
            "LLM_TEXT_GENERATION_QA_INFERENCE_DURATION",
            mapOf("duration" to inferenceDuration.toDouble(DurationUnit.MILLISECONDS)),
            emptyMap(),
        )
        return result
    }

    override suspend fun selectMultipleIndependently(
        taskPrompt: String,
        focusPoint: String,
        context: String,
        options: Map<String, String>
    ): Map<String, Boolean?> {
        return nliInferenceV1?.selectMultipleIndependently(taskPrompt, focusPoint, context, options)
            ?: error("NLI inference is not available")
    }

    class LocalLlmTextModel(private val llama: LlamaLlm, private val debug: Boolean = false) : LlmTextModel {
        private val logger = logger("LocalLlmTextModel")

        override fun predict(
            prompt: String,
            maxTokens: Int,
            gbnfGrammar: String?
        ): Flow<String> {
            if (debug) {
                logger.d { "Generate $maxTokens tokens with prompt: $prompt" }
            }
            // When debug is set, each streamed piece is logged lazily as it is collected and
            // passed on unchanged. Otherwise the flow is returned without any extra operator.
            return llama
                .generate(prompt, maxTokens, gbnfGrammar = gbnfGrammar).let {
                    if (debug) {
                        it.map { generatedPart ->
                            logger.d { "Generated: $generatedPart" }
                            generatedPart
                        }
                    } else it
                }
        }
    }
}
