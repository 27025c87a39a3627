/*
 * Wraps another form-filling model so that the context and variable values it sees are anonymized
 * and its text answers are turned back into readable text. One list holds the context followed by
 * the variable values. The block rebuilds the variable map from that list by position before
 * calling the wrapped model. The deannonymize callback then rewrites each slot result.
 */
package de.daldaro.core.shared.forms.filling.llm

import de.daldaro.anonymization.textanonymizer.withAnonymization
import de.daldaro.core.shared.forms.TextAnonymizerFactory
import de.daldaro.modelinference.llm.forms.LLMFormConfig
import de.daldaro.modelinference.llm.forms.LLMSlotResult
import de.daldaro.modelinference.llm.forms.SlotId
import de.daldaro.modelinference.llm.models.LlmFormFillingModel

/**
 * Anonymizes the context and variable values before delegating to [decorated],
 * and de-anonymizes text slot results afterwards.
 */
class LlmFormFillingModelWithAnonymization(
    private val decorated: LlmFormFillingModel,
    private val anonymizerFactory: TextAnonymizerFactory,
) : LlmFormFillingModel {
    /**
     * Only context and variable values are altered; taskName and llmFormConfig reach the wrapped
     * model unchanged.
     */
    override suspend fun predict(
        taskName: String,
        context: String,
        llmFormConfig: LLMFormConfig,
        variables: Map<String, String>,
    ): Map<SlotId, LLMSlotResult> {
        // An anonymizer is obtained from the factory on each predict call.
        val anonymizer = anonymizerFactory.create()

        // Keys are captured in the map's iteration order, which matches the order of
        // variables.values. For {a, b}, the texts are [context, a-value, b-value], and zip pairs a
        // with index 1 and b with index 2.
        val variableKeys = variables.keys.toList()
        // The context goes first, so the block can read it with first() and take the variables
        // with drop(1).
        val textsToAnonymize = listOf(context) + variables.values

        return anonymizer.withAnonymization(
            texts = textsToAnonymize,
            deannonymize = { resultMap, deAnonymize ->
                resultMap.mapValues { (_, result) ->
                    when (result) {
                        is LLMSlotResult.Success -> {
                            // Only Text values go through deAnonymize, and every other value kind
                            // is returned as it is.
                            val newValue = when (val value = result.value) {
                                is LLMSlotResult.LLMSlotResultValue.Text ->
                                    LLMSlotResult.LLMSlotResultValue.Text(
                                        deAnonymize(value.value),
                                    )

                                is LLMSlotResult.LLMSlotResultValue.Time,
                                is LLMSlotResult.LLMSlotResultValue.BooleanSlot,
                                is LLMSlotResult.LLMSlotResultValue.Date,
                                is LLMSlotResult.LLMSlotResultValue.DateTime,
                                is LLMSlotResult.LLMSlotResultValue.Number,
                                is LLMSlotResult.LLMSlotResultValue.SingleSelect,
                                is LLMSlotResult.LLMSlotResultValue.MultiSelect,
                                -> value

                                // A Success with no value stays a Success with a null value.
                                null -> null
                            }
                            // Error results skip this branch and are returned unchanged.
                            LLMSlotResult.Success(
                                newValue,
                            )
                        }

                        is LLMSlotResult.Error -> result
                    }
                }
            },
            block = { anonymizedTexts ->
                val anonymizedContext = anonymizedTexts.first()
                val anonymizedVariables =
                    variableKeys.zip(
                        anonymizedTexts.drop(1),
                    ).toMap()
                decorated.predict(
                    taskName = taskName,
                    context = anonymizedContext,
                    llmFormConfig = llmFormConfig,
                    variables = anonymizedVariables,
                )
            },
        )
    }
}
