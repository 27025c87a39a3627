/*
 * Adapts a remote inference service to the message-based LLM interface. Each call turns the
 * message history and optional system prompt into a V3 request, sends it with the configured model
 * selector and exposes the returned prediction text as a flow.
 */
package de.daldaro.core.shared.nlp.llm.remote

import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.llm.LLMMessageRequestV3
import de.daldaro.inferenceservice.models.llm.LlmMessageV3
import de.daldaro.inferenceservice.models.llm.LlmSystemPromptBlockV3
import de.daldaro.modelinference.llm.models.LlmMessage
import de.daldaro.modelinference.llm.models.LlmMessageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LLMMessageInferenceServiceModel(
    private val inferenceService: InferenceService,
    private val modelSelector: ModelSelector,
) : LlmMessageModel {
    /**
     * The flow is cold, so the remote request runs on each collection rather than when this method
     * is called. It emits exactly one string, the complete prediction.
     */
    override fun predictMessage(
        messageHistory: List<LlmMessage>,
        maxTokens: Int,
        systemPrompt: String?,
        disableCache: Boolean,
    ): Flow<String> =
        flow {
            // A null system prompt is sent as an empty block list, and a non-null one as a single
            // block.
            emit(
                inferenceService
                    .llmV1PredictMessageV3(
                        LLMMessageRequestV3(
                            messages =
                                messageHistory.map {
                                    // Only role and content are copied, one entry per history
                                    // message, in the same order.
                                    LlmMessageV3(
                                        role = it.role,
                                        content = it.content,
                                    )
                                },
                            maxTokens = maxTokens,
                            systemPrompt = systemPrompt?.let { listOf(LlmSystemPromptBlockV3(content = it)) } ?: listOf(),
                        ),
                        modelSelector = modelSelector,
                        disableCache = disableCache,
                    ).prediction,
            )
        }
}
