/*
 * Runs grammar correction on a locally stored LLM whose directory must hold model info of type
 * "llm-grammar-correction" at version 0, plus model.bin and config.json. The constructor validates
 * these files and parses the config; initialize() must load the weights before any generation, and
 * close() unloads them. A correction request maps the gender, checks an in-memory cache keyed by
 * context, token limit and gender, and otherwise streams a generated completion through analytics.
 * The value handed back on completion is then cached.
 */
package de.daldaro.core.mobile.nlp.llm.local

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.dravanix.LlamaLlm
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.onCompletionWithLastValue
import de.daldaro.modelinference.llm.inferences.concatAsFlow
import de.daldaro.modelinference.llm.models.LLMGrammarCorrectionModel
import de.daldaro.modelinference.llm.models.LLMGrammarCorrectionModel.Gender
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path
import okio.buffer
import okio.use

/**
 * Class that uses DravaNix to run prediction on a locally loaded LLM.
 */
class LLMGrammarCorrectionLocalModel(
    fileSystem: FileSystem,
    basePath: Path,
    private val analytics: Analytics,
    private val localModel: LocalModel,
) : LLMGrammarCorrectionModel, ModelDisposeHandle {
    private val logger = logger("LLMGrammarCorrectionLocalModel")
    /**
     * Errors reported by the native runtime are only logged here, not rethrown.
     */
    private val llama = LlamaLlm { e -> logger.e(e) { "Error occurred in LlamaLlm" } }

    private val modelPath: Path
    private val config: LLMGrammarCorrectionConfigV1

    init {
        // Fails construction before any file is read if the directory describes another model type
        // or an unsupported version.
        fileSystem.getModelInfo(basePath).run {
            assertType("llm-grammar-correction")
            assertVersionSupported(listOf(0))
        }

        modelPath = basePath / "model.bin"
        var configPath = basePath / "config.json"

        // Both files are checked up front so a missing file fails at construction rather than at
        // load or prompt time.
        listOf(modelPath, configPath).forEach { path ->
            check(fileSystem.exists(path)) { "Expected file $path does not exist" }
        }

        val json: Json =
            Json {
                // Lets config.json carry fields that the config class does not declare without
                // failing decoding.
                ignoreUnknownKeys = true
            }
        require(fileSystem.exists(configPath)) { "File $configPath does not exist." }
        val configText = fileSystem.source(configPath).buffer().use { it.readUtf8() }
        config = json.decodeFromString<LLMGrammarCorrectionConfigV1>(configText)
    }

    /**
     * Must be called before predictGrammarCorrection; the constructor only validates files and
     * parses the config.
     */
    suspend fun initialize() {
        llama.load(modelPath.toString())
    }

    override suspend fun close() {
        llama.unload()
    }

    private fun predictGrammarCorrectionWithoutCache(
        context: String,
        maxTokens: Int,
        gender: SupportedGender,
    ): Flow<String> {
        // Only MALE or FEMALE reach here; neutral requests return earlier without using the model.
        val promptTemplate: String =
            if (gender == SupportedGender.FEMALE) {
                config.femalePrompt
            } else {
                config.malePrompt
            }
        // Every "{context}" occurrence is substituted; for example, template "Fix: {context}" with
        // "she go" becomes "Fix: she go".
        val prompt = promptTemplate.replace("{context}", context)
        logger.d { "LLM Grammar Correction prompt: $prompt" }
        val completionFlow = llama.generate(prompt, maxTokens).concatAsFlow()

        return analytics.llmGenerateAnalytics(
            "LLM_LOCAL_GRAMMAR_CORRECTION_INFERENCE_V1",
            completionFlow,
            localModel,
            context,
            logger,
        ).onlyCompleteWords()
    }

    /**
     * Internal cache that keeps the results of previous LLM grammar corrections.
     */
    private val cache =
        MutableStateFlow<Map<GrammarCorrectionCacheInput, String>>(
            mapOf(),
        )

    override fun predictGrammarCorrection(
        context: String,
        maxTokens: Int,
        gender: Gender,
    ): Flow<String> =
        flow {
            // NEUTRAL maps to null, so the elvis branch emits the input unchanged and never
            // touches the model or the cache.
            val genderMinResources =
                when (gender) {
                    Gender.MALE -> SupportedGender.MALE
                    Gender.FEMALE -> SupportedGender.FEMALE
                    Gender.NEUTRAL -> null
                }
                    ?: return@flow emit(context)

            val input = GrammarCorrectionCacheInput(context, maxTokens, genderMinResources)
            val cachedValue = cache.value[input]
            // On a hit the stored correction is emitted once and no generation runs.
            if (cachedValue != null) return@flow emit(cachedValue)

            // Caching happens only when the flow completes; a collector that cancels early stores
            // nothing.
            emitAll(
                predictGrammarCorrectionWithoutCache(context, maxTokens, genderMinResources)
                    .onCompletionWithLastValue { value ->
                        if (value != null) {
                            // Builds a new map atomically, replacing any earlier entry for the
                            // same input.
                            cache.update { it + (input to value) }
                        } else {
                            // A completion with no value is an error, so an empty result is never
                            // cached.
                            error("Result state flow must always have at least one value")
                        }
                    },
            )
        }

    /**
     * The inputs of predictGrammarCorrection which make up the cache key.
     */
    data class GrammarCorrectionCacheInput(
        val context: String,
        val maxTokens: Int,
        val gender: SupportedGender,
    )

    /**
     * Internal subset of [Gender] that only contains male and female gender.
     */
    enum class SupportedGender {
        MALE,
        FEMALE,
    }
}
