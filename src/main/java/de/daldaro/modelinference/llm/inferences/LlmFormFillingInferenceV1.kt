/*
 * Fills a form with a language model: it turns the form config into prompt variables, gets one
 * message prediction and parses the returned JSON into a result for each slot. predict chains
 * getRawPrediction and parsePrediction using the same config. Both steps read
 * llmFormConfig.slotConfigs, so the result map has exactly the config's slot ids as keys. Bad
 * model output becomes per-slot Error values instead of an exception.
 */
package de.daldaro.modelinference.llm.inferences

import de.daldaro.modelinference.llm.forms.LLMFormConfig
import de.daldaro.modelinference.llm.forms.LLMSlotConfig
import de.daldaro.modelinference.llm.forms.LLMSlotResult
import de.daldaro.modelinference.llm.forms.SingleMultiSchemaStyle
import de.daldaro.modelinference.llm.forms.SlotId
import de.daldaro.modelinference.llm.forms.getSerializedJsonSchemaForSlots
import de.daldaro.modelinference.llm.forms.parseIntoResult
import de.daldaro.modelinference.llm.models.LlmFormFillingModel
import de.daldaro.modelinference.llm.models.LlmTasksMessageModel
import de.daldaro.modelinference.util.cleanPredictionForStructuredJsonOutput
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

class LlmFormFillingInferenceV1(
    private val model: LlmTasksMessageModel,
    private val disableCache: Boolean = false,
) : LlmFormFillingModel {
    private fun parsePrediction(
        llmFormConfig: LLMFormConfig,
        rawPrediction: String
    ): Map<SlotId, LLMSlotResult> {
        // The output is cleaned before parsing so that the JSON parser gets structured JSON text.
        val cleanedPrediction = rawPrediction.cleanPredictionForStructuredJsonOutput()
        // attempt to parse the prediction into a JSON object
        val rawJsonObject = runCatching {
            Json.parseToJsonElement(cleanedPrediction).jsonObject
        }.getOrNull()
        val slotConfigs = llmFormConfig.slotConfigs
        // Only configured slots are looked up and extra JSON keys are ignored; for slots "name"
        // and "date" and output {"name":"x"}, name is parsed and date gets the key-not-found
        // error.
        return slotConfigs.mapValues { (slotId, slotConfig) ->
            val slotIdString = slotId.value

            // This check sits inside the loop so that every slot gets the same error when parsing
            // failed, keeping all keys present.
            if (rawJsonObject == null) {
                return@mapValues LLMSlotResult.Error(
                    errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
                    message = "Failed to parse prediction: rawJsonObject is null",
                )
            }

            val slotValueJsonElement = rawJsonObject[slotIdString]

            if (slotValueJsonElement == null) {
                return@mapValues LLMSlotResult.Error(
                    errorType = LLMSlotResult.ErrorType.TYPE_MISMATCH,
                    message = "Failed to parse prediction: key \"$slotIdString\" not found",
                )
            }
            // Converting the JSON element to the slot's value type, and any mismatch, is left to
            // parseIntoResult.
            slotConfig.parseIntoResult(slotValueJsonElement)
        }
    }

    internal suspend fun getRawPrediction(
        taskName: String,
        context: String,
        llmFormConfig: LLMFormConfig,
        variables: Map<String, String>
    ): String {
        val formSchema =
            llmFormConfig.getSerializedJsonSchemaForSlots(SingleMultiSchemaStyle.CONST_AND_TITLE)

        // The form prompt is stored under its own identifier, while form-description holds only
        // that identifier in braces (identifier "x" gives "{x}").
        val systemVariables =
            mapOf(
                llmFormConfig.formPromptInfo.promptIdentifier to llmFormConfig.formPromptInfo.prompt,
                FORM_DESCRIPTION_VARIABLE_KEY to "{${llmFormConfig.formPromptInfo.promptIdentifier}}",
                FORM_SCHEMA_VARIABLE_KEY to formSchema,
            )

        // Date, time and date-time slots get " (ISO ohne Zeitzone)" appended to their prompt,
        // which asks for ISO format without a time zone.
        val slotVariables = llmFormConfig.slotConfigs.map { (_, slotConfig) ->
            slotConfig.promptInfo.promptIdentifier to (slotConfig.promptInfo.prompt +
                    when (slotConfig) {
                        is LLMSlotConfig.Date -> " (ISO ohne Zeitzone)"
                        is LLMSlotConfig.Time -> " (ISO ohne Zeitzone)"
                        is LLMSlotConfig.DateTime -> " (ISO ohne Zeitzone)"
                        else -> ""
                    }
                    )
        }.toMap()

        // Map plus keeps the right-hand value on duplicate keys, so slot variables override caller
        // variables, which override the system variables.
        val predictionVariables = systemVariables + variables + slotVariables

        // finalResult is awaited so that the full text is available for JSON parsing, and
        // disableCache is passed through unchanged.
        return model.predictMessage(taskName, context, predictionVariables, disableCache).finalResult()
    }

    override suspend fun predict(
        taskName: String,
        context: String,
        llmFormConfig: LLMFormConfig,
        variables: Map<String, String>
    ): Map<SlotId, LLMSlotResult> = getRawPrediction(taskName, context, llmFormConfig, variables).let { parsePrediction(llmFormConfig, it) }

    companion object {
        const val FORM_DESCRIPTION_VARIABLE_KEY = "form-description"
        const val FORM_SCHEMA_VARIABLE_KEY = "form-schema"
    }
}
