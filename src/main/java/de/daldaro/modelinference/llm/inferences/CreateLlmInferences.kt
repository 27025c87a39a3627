/*
 * Builds the task inferences for a text-generation model stored under a base directory. It first
 * checks the directory's model info for the expected type and a supported version, then requires
 * and decodes config.json. Only after these checks is the model obtained from the supplied
 * factory. Each task named in the config gets its own inference, backed by the shared model
 * wrapped with that task's prompt prefix.
 */
package de.daldaro.modelinference.llm.inferences

import de.daldaro.modelinference.llm.models.LlmTextModel
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path

/**
 * Type string the model info must declare for this loader to accept the directory.
 */
public const val LLM_TEXT_GENERATION_MODEL_TYPE = "llm-text-generation"
/**
 * Only format version 0 is accepted.
 */
private val SUPPORTED_VERSIONS = listOf(0)

/**
 * Tries to create LlmInferences from a LlmTextModel.
 */
public fun createLlmInferences(
    fileSystem: FileSystem,
    basePath: Path,
    getModel: () -> LlmTextModel,
): LLMInferences? {
    val modelInfo = fileSystem.getModelInfo(basePath)

    modelInfo.assertType(LLM_TEXT_GENERATION_MODEL_TYPE)
    modelInfo.assertVersionSupported(SUPPORTED_VERSIONS)

    val requiredFiles =
        listOf(
            basePath / "config.json",
        )

    for (file in requiredFiles) {
        // check throws IllegalStateException naming the missing path, before any file is read.
        check(fileSystem.exists(file)) { "Expected file $file does not exist" }
    }

    // Read config
    val configPath = basePath / "config.json"
    // Default Json settings reject unknown keys, so extra fields in config.json cause a
    // SerializationException.
    val json = Json
    val config =
        if (fileSystem.exists(configPath)) {
            val configJson = fileSystem.read(configPath) { readUtf8() }
            json.decodeFromString(LLMTextGenerationConfigV1.serializer(), configJson)
        } else {
            throw IllegalArgumentException("File $configPath does not exist.")
        }

    // Create inferences
    val model = getModel()

    // Prepends the task's prompt prefix to every prompt before delegating to the model
    class LlmTextModelWithPrefix(
        private val model: LlmTextModel,
        private val taskPrefix: String,
    ) : LlmTextModel {
        // The prefix is joined with no separator, e.g. "Q: " + "Hi" becomes "Q: Hi".
        override fun predict(
            prompt: String,
            maxTokens: Int,
            gbnfGrammar: String?,
        ): Flow<String> =
            model.predict(
                taskPrefix + prompt,
                maxTokens,
                gbnfGrammar,
            )
    }

    // A task inference exists only when its key is in config.tasks; otherwise it is null.
    val qaInference =
        config.tasks["qa"]?.let {
            LlmQAInferenceV1(
                LlmTextModelWithPrefix(model, it.promptPrefix),
                config.tokenizer.sep,
            )
        }
    val freeformInference =
        config.tasks["freeform"]?.let {
            LlmTaskInferenceV1(
                LlmTextModelWithPrefix(model, it.promptPrefix),
                config.tokenizer.sep,
            )
        }
    val grammarCorrectionInference =
        config.tasks["grammar-correction"]?.let {
            LlmGrammarCorrectionInferenceV1(
                LlmTextModelWithPrefix(model, it.promptPrefix),
                config.tokenizer.sep,
            )
        }
    val nliInference =
        config.tasks["nli"]?.let {
            LlmNliInferenceV1(
                LlmTextModelWithPrefix(model, it.promptPrefix),
                config.tokenizer.sep,
            )
        }

    // Positional order is qa, freeform, grammar-correction, nli.
    return LLMInferences(
        qaInference,
        freeformInference,
        grammarCorrectionInference,
        nliInference,
    )
}
