/*
 * Fills a single-choice dictionary slot by having a reranking model score each option's value
 * against the decoded input text. The best-scoring value is then mapped back to its option key.
 * Each option value is sent with the priority looked up by its key.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.forms.ContextualClassifierFillingStrategy
import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.contextualclassifier.RerankingModel
import de.daldaro.tokenization.PreTokenizer

internal suspend fun contextualClassifierDictionarySlot(
    slot: FormConfig.Form.Slot.Dictionary,
    model: RerankingModel,
    text: List<String>,
    formPrompt: String,
    slotPrompt: String,
    strategy: FillingStrategy,
): FormFillingResult.Slot? {
    // A slot without options yields null before any model call.
    val options = slot.options.takeIf { it.isNotEmpty() } ?: return null

    val inverseOptions = options.entries.associate { (key, value) -> value to key }
    // getValue throws for a key without a priority, and the cast fails for any other strategy
    // type.
    val optionsList = options.map { (key, value) ->
        value to (strategy as ContextualClassifierFillingStrategy).priorities.getValue(key).toInt()
    }
    val contextualClassifierResult =
        FormFilling.contextualClassifierMultiRoundMatching(
            model,
            optionsList,
            PreTokenizer.decode(text),
            formPrompt,
            slotPrompt,
        )
    val log = logger("FormFilling")
    log.d { "Contextual Classifier Dictionary '$formPrompt $slotPrompt': $contextualClassifierResult" }

    // Example: options {a: Yes, b: No} with scores {Yes: 0.8, No: 0.3} gives Dictionary(a). An
    // empty score map yields null.
    return contextualClassifierResult
        .finalResult
        .rerankingScores
        .entries
        .associate { (key, value) -> inverseOptions.getValue(key) to value }
        .entries
        .maxByOrNull { (_, value) -> value }
        ?.let { FormFillingResult.Slot.Dictionary(it.key) }
}
