/*
 * Sets up a task-prompting language model that runs on a remote inference service, using a model
 * directory on disk. The constructor checks the directory's model info for the expected type and a
 * supported version. It then reads config.json, which names the remote model and the prompt tasks,
 * and builds one LlmTaskPromptingInferenceV1 from them. Every predictMessage call is passed to
 * that inference object.
 */
package de.daldaro.core.mobile.nlp.llm.remote

import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.shared.nlp.llm.remote.LLMMessageInferenceServiceModel
import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelIdentifier
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.modelinference.llm.inferences.LlmTaskPromptingInferenceV1
import de.daldaro.modelinference.llm.models.LlmTasksMessageModel
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path
import okio.buffer
import okio.use

class LLMTasksModelImpl(
    fileSystem: FileSystem,
    basePath: Path,
    inferenceService: InferenceService
) : LlmTasksMessageModel, ModelDisposeHandle {

    /**
     * Expected shape of config.json: which remote model to call and a map of task configurations,
     * which is given unchanged to the inference.
     */
    @Serializable
    data class RemoteLLMConfig(
        val modelIdentifier: ModelIdentifier,
        val tasks: Map<String, LlmTaskPromptingInferenceV1.TaskConfig>,
    )

    private val LLM_TASK_MODEL_TYPE = "remote-llm-tasks"

    private val LLM_TASK_MODEL_SUPPORTED_VERSIONS = listOf(1)

    private val llmInference: LlmTaskPromptingInferenceV1

    /**
     * Type and version are checked before config.json is opened, so a directory of another model
     * type fails before any JSON is parsed.
     */
    init {
        val modelInfo = fileSystem.getModelInfo(basePath)

        modelInfo.assertType(LLM_TASK_MODEL_TYPE)
        modelInfo.assertVersionSupported(LLM_TASK_MODEL_SUPPORTED_VERSIONS)

        val configPath = basePath.resolve("config.json")
        check(fileSystem.exists(configPath)) { "Expected file $configPath does not exist" }

        // Load config
        val json = Json { ignoreUnknownKeys = true }
        require(fileSystem.exists(configPath)) { "File $configPath does not exist." }
        // The whole file is read as UTF-8, and use closes the source even if reading throws.
        val configText = fileSystem.source(configPath).buffer().use { it.readUtf8() }
        // Extra JSON keys are ignored, but a missing required field makes decoding throw.
        val properties = json.decodeFromString(RemoteLLMConfig.serializer(), configText)

        val modelIdentifier = properties.modelIdentifier

        // The remote model is chosen by the configured name and version.
        llmInference = LlmTaskPromptingInferenceV1(
            model = LLMMessageInferenceServiceModel(
                inferenceService = inferenceService,
                modelSelector = ModelSelector.Identifier(
                    modelName = modelIdentifier.name,
                    modelVersion = modelIdentifier.version,
                )
            ),
            tasks = properties.tasks
        )
    }

    /**
     * The inference service is passed in rather than created here, so close leaves it untouched.
     */
    override suspend fun close() {
        // Nothing to dispose.
    }

    override fun predictMessage(
        taskName: String,
        context: String,
        variables: Map<String, String>,
        disableCache: Boolean,
    ): Flow<String> =
        llmInference.predictMessage(taskName, context, variables, disableCache)
}
