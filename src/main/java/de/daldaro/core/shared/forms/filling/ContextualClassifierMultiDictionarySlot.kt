/*
 * Fills a multi-choice dictionary slot with the same reranking round as the single-choice filler,
 * but keeps every selected option instead of only the top score. The model returns the selected
 * options, the per-option scores and the reranking scores, all keyed by option value. Each of the
 * three is translated back to option keys through the inverse map.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.forms.ContextualClassifierFillingStrategy
import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.contextualclassifier.RerankingModel
import de.daldaro.tokenization.PreTokenizer

internal suspend fun contextualClassifierMultiDictionarySlot(
    slot: FormConfig.Form.Slot.MultiDictionary,
    model: RerankingModel,
    text: List<String>,
    formPrompt: String,
    slotPrompt: String,
    strategy: FillingStrategy,
): FormFillingResult.Slot? {
    // Empty options give null. Otherwise a MultiDictionary is returned, and its selection may be
    // empty.
    val options = slot.options.takeIf { it.isNotEmpty() } ?: return null

    // If two keys share a value, the later key wins, so every result for that value resolves to
    // it.
    val inverseOptions = options.entries.associate { (key, value) -> value to key }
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
    log.d { "Contextual Classifier Multi Dictionary '$formPrompt $slotPrompt': $contextualClassifierResult" }

    return contextualClassifierResult.let { result ->
        FormFillingResult.Slot.MultiDictionary(
            value = result.finalResult.selectedOptions.map { inverseOptions.getValue(it) },
            scores =
                result.finalResult.optionScores.entries.associate { (key, value) ->
                    inverseOptions.getValue(key) to value
                },
            rerankingScores =
                result.finalResult.rerankingScores.entries.associate { (key, value) ->
                    inverseOptions.getValue(key) to value
                },
        )
    }
}
