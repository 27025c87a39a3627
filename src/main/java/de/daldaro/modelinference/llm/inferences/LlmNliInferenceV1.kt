/*
 * Asks a text model yes/no questions built from a task prompt, focus point and context joined by "
 * | ". The answers "ja" and "nein" map to true and false, and anything else maps to null.
 * predictBoolean asks one question, and selectMultipleIndependently asks one question per option,
 * concurrently.
 */
package de.daldaro.modelinference.llm.inferences

import de.daldaro.core.shared.util.mapConcurrently
import de.daldaro.modelinference.llm.models.LlmTextModel

class LlmNliInferenceV1(
    internal val model: LlmTextModel,
    internal val sepToken: String
) {

    enum class NLILabel { ENTAILMENT, NEUTRAL, CONTRADICTION }

    // Translates llm prediction to one of the three NLI labels.
    // Returns NEUTRAL label if the prediction is not one the available labels.
    @Suppress("InvalidLabelName")
    internal fun String.toNLILabel(): NLILabel = when (this) {
        "ja" -> NLILabel.ENTAILMENT
        "nein" -> NLILabel.CONTRADICTION
        "neutral" -> NLILabel.NEUTRAL
        else -> NLILabel.NEUTRAL
    }

    suspend fun predictBoolean(
        taskPrompt: String,
        focusPoint: String,
        context: String,
    ): Boolean? {
        // The trailing "ja/nein" states the expected answers, and the prediction is capped at 5
        // tokens.
        val input = "$taskPrompt | $focusPoint | $context | ja/nein$sepToken"
        // toNLILabel matches exactly, so an answer such as "Ja" or "ja." falls to NEUTRAL and
        // returns null.
        val label = model.predict(input, 5).finalResult().toNLILabel()
        return when (label) {
            NLILabel.ENTAILMENT -> true
            NLILabel.CONTRADICTION -> false
            NLILabel.NEUTRAL -> null
        }
    }

    suspend fun selectMultipleIndependently(
        taskPrompt: String,
        focusPoint: String,
        context: String,
        options: Map<String, String>,
    ): Map<String, Boolean?> {
        // Each option replaces "ja/nein" in its own independent question, results are keyed by
        // option id, and an empty options map yields an empty result.
        return options.entries.mapConcurrently { (id, option) ->
            val input = "$taskPrompt | $focusPoint | $context | $option$sepToken"
            val label = model.predict(input, 5).finalResult().toNLILabel()
            id to when (label) {
                NLILabel.ENTAILMENT -> true
                NLILabel.CONTRADICTION -> false
                NLILabel.NEUTRAL -> null
            }
        }.toMap()
    }
}
