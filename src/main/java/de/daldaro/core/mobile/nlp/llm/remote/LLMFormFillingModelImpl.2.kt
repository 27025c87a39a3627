package de.daldaro.core.mobile.nlp.llm.remote

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.ModelFactory
import de.daldaro.core.mobile.modelmanager.withNoopDisposeHandle
import de.daldaro.core.shared.forms.TextAnonymizerFactory
import de.daldaro.core.shared.forms.filling.llm.LlmFormFillingModelWithAnonymization
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.inferenceservice.InferenceService
import okio.FileSystem
import okio.Path

private const val LLM_TASK_MODEL_TYPE: String = "remote-llm-tasks"

/**
 * Only version 1 is listed.
 */
internal val LLM_TASK_MODEL_SUPPORTED_VERSIONS = listOf(1)

fun DaldaroCore.registerLLMFormExtractionModelFactory(
  inferenceServiceFactory: suspend () -> InferenceService,
  anonymizerFactory: TextAnonymizerFactory,
) {
  // inferenceServiceFactory runs inside each factory call, so it runs once per model build rather
  // than once at registration. The third factory argument is ignored.
  localModelManager.registerModelFactory(
    modelType = DaldaroModelType.LLM_FORM_FILLING,
    modelFactory =
      ModelFactory { system, path, _ ->
        // Warmup is left at the constructor's default here.
        val mainModel =
          LLMFormFillingModelImpl(
            fileSystem = system,
            modelPath = path,
            inferenceService = inferenceServiceFactory(),
          )

        // Both model types get the same anonymization wrapper and dispose handle.
        LlmFormFillingModelWithAnonymization(
          impl = mainModel,
          anonymizerFactory = anonymizerFactory,
        ).withNoopDisposeHandle()
      },
  )

  // Built the same way as the form-filling model above, except that shouldWarmupModel is set to
  // true.
  localModelManager.registerModelFactory(
    modelType = DaldaroModelType.LLM_SIS_CONVERSATION_V2,
    modelFactory =
      ModelFactory { system, path, _ ->
        val mainModel =
          LLMFormFillingModelImpl(
            fileSystem = system,
            modelPath = path,
            inferenceService = inferenceServiceFactory(),
            shouldWarmupModel = true,
          )

        LlmFormFillingModelWithAnonymization(
          impl = mainModel,
          anonymizerFactory = anonymizerFactory,
        ).withNoopDisposeHandle()
      },
  )
}
