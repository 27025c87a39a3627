/*
 * Loads a remote LLM form-filling model from a model directory and registers factories for it.
 * Construction checks the directory's model info for type "remote-llm-tasks" and a supported
 * version, then decodes config.json into a model identifier and a map of task configs. From these
 * it builds an inference chain that runs from the inference service through task prompting to form
 * filling, and predict only forwards to that chain. The registration function installs two
 * factories, for LLM_FORM_FILLING and LLM_SIS_CONVERSATION_V2, which differ only in whether the
 * form-filling cache is disabled; both wrap the model for anonymization.
 */
package de.daldaro.core.mobile.nlp.llm.remote

import de.daldaro.core.shared.nlp.llm.remote.LLMMessageInferenceServiceModel
import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelIdentifier
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.modelinference.llm.forms.LLMFormConfig
import de.daldaro.modelinference.llm.forms.LLMSlotResult
import de.daldaro.modelinference.llm.forms.SlotId
import de.daldaro.modelinference.llm.inferences.LlmFormFillingInferenceV1
import de.daldaro.modelinference.llm.inferences.LlmTaskPromptingInferenceV1
import de.daldaro.modelinference.llm.models.LlmFormFillingModel
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.ModelFactory
import de.daldaro.core.mobile.modelmanager.withNoopDisposeHandle
import de.daldaro.core.shared.forms.TextAnonymizerFactory
import de.daldaro.core.shared.forms.filling.llm.LlmFormFillingModelWithAnonymization
import de.daldaro.core.shared.modelmanager.DaldaroModelType

private class LLMFormFillingModelImpl(
    fileSystem: FileSystem,
    basePath: Path,
    inferenceService: InferenceService,
    disableCache: Boolean = false,
) : LlmFormFillingModel {
    /**
     * Shape of config.json. Neither modelIdentifier nor tasks has a default, so a file missing
     * either one fails to decode, while the parser below tolerates extra keys.
     */
    @Serializable
    data class RemoteLLMConfig(
        val modelIdentifier: ModelIdentifier,
        val tasks: Map<String, LlmTaskPromptingInferenceV1.TaskConfig>,
    )

    private val llmInference: LlmFormFillingInferenceV1

    /**
     * Validation and file reading all run in the constructor, so a missing or malformed
     * config.json fails when the factory creates the model rather than later in predict.
     */
    init {
        val modelInfo = fileSystem.getModelInfo(basePath)
        modelInfo.assertType("remote-llm-tasks")
        // Only versions listed in LLM_TASK_MODEL_SUPPORTED_VERSIONS are accepted, and that list
        // currently holds just 1.
        modelInfo.assertVersionSupported(LLM_TASK_MODEL_SUPPORTED_VERSIONS)

        val configPath = basePath / "config.json"

        require(fileSystem.exists(configPath)) { "Expected file $configPath does not exist" }

        val jsonParser = Json {
            ignoreUnknownKeys = true
        }

        check(fileSystem.exists(configPath)) { "File $configPath does not exist." }

        val remoteLLMConfig = jsonParser.decodeFromString(
            RemoteLLMConfig.serializer(),
            fileSystem.read(configPath) { readUtf8() }
        )

        // The remote model is selected by the name and version read from config.json. The tasks
        // map is passed on keyed by the strings from that file, and disableCache goes only to the
        // outermost form-filling layer.
        llmInference =
            LlmFormFillingInferenceV1(
                LlmTaskPromptingInferenceV1(
                    LLMMessageInferenceServiceModel(
                        inferenceService,
                        ModelSelector.Identifier(
                            remoteLLMConfig.modelIdentifier.name,
                            remoteLLMConfig.modelIdentifier.version
                        )
                    ),
                    remoteLLMConfig.tasks,
                ),
                disableCache
            )
    }

    override suspend fun predict(
        taskName: String,
        context: String,
        llmFormConfig: LLMFormConfig,
        variables: Map<String, String>
    ): Map<SlotId, LLMSlotResult> {

        return llmInference.predict(taskName, context, llmFormConfig, variables)
    }
}

private const val LLM_TASK_MODEL_TYPE: String = "remote-llm-tasks"


/**
 * Read by assertVersionSupported in the constructor; being internal, the same list is visible to
 * other code in the module.
 */
internal val LLM_TASK_MODEL_SUPPORTED_VERSIONS = listOf(1)

fun DaldaroCore.registerLLMFormExtractionModelFactory(
  inferenceServiceFactory: suspend () -> InferenceService,
  anonymizerFactory: TextAnonymizerFactory,
) {
  // Each factory call invokes inferenceServiceFactory, so every model instance gets a service from
  // its own call.
  localModelManager.registerModelFactory(
    modelType = DaldaroModelType.LLM_FORM_FILLING,
    factory =
      ModelFactory { system, path, _ ->
        // disableCache is left at the constructor's default here.
        val mainModel =
          LLMFormFillingModelImpl(
            fileSystem = system,
            basePath = path,
            inferenceService = inferenceServiceFactory(),
          )

        // The anonymizing decorator, not the raw model, is the lambda's result, so it is what the
        // manager hands out.
        LlmFormFillingModelWithAnonymization(
          decorated = mainModel,
          anonymizerFactory = anonymizerFactory,
        ).withNoopDisposeHandle()
      },
  )

  // Built the same way as the form-filling model above, except that disableCache is set to
  // true.
  localModelManager.registerModelFactory(
    modelType = DaldaroModelType.LLM_SIS_CONVERSATION_V2,
    factory =
      ModelFactory { system, path, _ ->
        val mainModel =
          LLMFormFillingModelImpl(
            fileSystem = system,
            basePath = path,
            inferenceService = inferenceServiceFactory(),
            disableCache = true,
          )

        LlmFormFillingModelWithAnonymization(
          decorated = mainModel,
          anonymizerFactory = anonymizerFactory,
        ).withNoopDisposeHandle()
      },
  )
}
