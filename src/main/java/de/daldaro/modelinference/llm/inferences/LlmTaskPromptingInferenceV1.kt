/*
 * Turns a named task into a prompt for the wrapped LlmMessageModel and returns that model's Flow.
 * predictMessage looks up the task's TaskConfig and checks its required variables. It merges the
 * caller, predefined and context values, fills either the message templates or the single user
 * template with them, and forwards the result with the token limit, filled system prompt and cache
 * flag.
 */
package de.daldaro.modelinference.llm.inferences

import de.daldaro.modelinference.llm.models.LlmMessage
import de.daldaro.modelinference.llm.models.LlmMessageModel
import de.daldaro.modelinference.llm.models.LlmTasksMessageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.Serializable

class LlmTaskPromptingInferenceV1(
    private val model: LlmMessageModel,
    private val tasks: Map<String, TaskConfig>,
) : LlmTasksMessageModel {

    /**
     * Either messageTemplates or userMessageTemplate must be set, and messageTemplates is used
     * whenever it is non-null.
     */
    @Serializable
    data class TaskConfig(
        val userMessageTemplate: String? = null,
        val messageTemplates: List<MessageTemplate>? = null,
        val maxTokens: Int,
        val systemPromptTemplate: String? = null,
        val requiredVariables: Set<String> = emptySet(),
        val predefinedVariables: Map<String, String> = emptyMap(),
    ) {
        @Serializable
        data class MessageTemplate(
            val role: String,
            val content: String,
        )
    }

    override fun predictMessage(
        taskName: String,
        context: String,
        variables: Map<String, String>,
        disableCache: Boolean
    ): Flow<String> {
        // This returns before the task lookup, so a blank context with an unknown task name or
        // missing variables raises no error and yields one empty string.
        if (context.isBlank()) {
            return flowOf("")
        }
        val taskConfig =
            tasks[taskName] ?: throw IllegalArgumentException("Task $taskName is not supported")
        // Set difference of names, e.g. required {lang, tone} minus keys {lang} leaves {tone}, and
        // the require below then throws IllegalArgumentException.
        val missingVariables = taskConfig.requiredVariables - variables.keys
        require(missingVariables.isEmpty()) {
            "Missing required variables: $missingVariables"
        }
        // Later maps override earlier ones; "context" always wins.
        val contextLlm = variables + taskConfig.predefinedVariables + mapOf(
            "context" to context,
        )

        // An empty messageTemplates list still takes this branch and sends no messages.
        val messages = if (taskConfig.messageTemplates != null) {
            taskConfig.messageTemplates.map { template ->
                LlmMessage(
                    role = template.role,
                    content = template.content.replaceVariables(contextLlm),
                )
            }
        } else {
            require(taskConfig.userMessageTemplate != null) {
                "If no messageTemplates are provided, userMessageTemplate must be provided"
            }
            listOf(
                LlmMessage(
                    role = "user",
                    content = taskConfig.userMessageTemplate.replaceVariables(contextLlm)
                )
            )
        }

        return model.predictMessage(
            messages,
            taskConfig.maxTokens,
            taskConfig.systemPromptTemplate?.let {
                it.replaceVariables(
                    contextLlm
                )
            },
            disableCache,
        )
    }

}
