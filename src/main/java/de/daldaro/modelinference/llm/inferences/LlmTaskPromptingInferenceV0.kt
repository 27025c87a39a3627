/*
 * Fills a per-task prompt template with JSON-quoted user input, runs the model, and decodes its
 * final output as a JSON string; unknown task names throw IllegalArgumentException.
 */
package de.daldaro.modelinference.llm.inferences

import de.daldaro.modelinference.llm.models.LlmTextModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class LlmTaskPromptingInferenceV0(
    private val model: LlmTextModel,
    private val tasks: Map<String, TaskConfig>,
) {

    @Serializable
    data class TaskConfig(
        val promptTemplate: String,
    )

    private fun String.replaceUserInput(
        userInput: String,
    ): String {
        /**
         * Encoding wraps the input in quotes and escapes it, so a"b goes into the template as
         * "a\"b".
         */
        val escapedUserInput = Json.encodeToString(userInput)
        return this.replace("{user_input}", escapedUserInput)
    }

    suspend fun predictText(
        taskPrompt: String,
        userInput: String,
        maxTokens: Int,
    ): String {
        val promptTemplate = tasks[taskPrompt]?.promptTemplate
            ?: throw IllegalArgumentException("Task $taskPrompt is not supported")
        val prompt = promptTemplate.replaceUserInput(userInput)
        // The model's final output must itself be a JSON string literal, or decoding throws.
        return Json.decodeFromString<String>(model.predict(prompt, maxTokens).finalResult())
    }
}
