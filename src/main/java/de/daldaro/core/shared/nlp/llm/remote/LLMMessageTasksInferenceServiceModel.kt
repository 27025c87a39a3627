/*
 * Forwards a named prompt task to the remote inference service. The task name, context and
 * variables go into one request with the configured model selector, and the prediction text comes
 * back as a flow.
 */
package de.daldaro.core.shared.nlp.llm.remote

import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.llm.LLMPromptTaskRequestV1
import de.daldaro.modelinference.llm.models.LlmTasksMessageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LLMMessageTasksInferenceServiceModel(
    private val inferenceService: InferenceService,
    private val modelSelector: ModelSelector,
) : LlmTasksMessageModel {
    /**
     * Nothing is sent until the flow is collected. Each collection makes one request and emits the
     * whole prediction as one string.
     */
    override fun predictMessage(
        taskName: String,
        context: String,
        variables: Map<String, String>,
        disableCache: Boolean,
    ): Flow<String> =
        flow {
            emit(
                inferenceService
                    .llmV1PredictPromptTask(
                        LLMPromptTaskRequestV1(
                            taskName = taskName,
                            context = context,
                            variables = variables,
                        ),
                        modelSelector = modelSelector,
                        disableCache = disableCache,
                    ).prediction,
            )
        }
}
