/*
 * Picks one dictionary option for a slot by similarity and maps the chosen option text back to its
 * key. The result is null when there are no options or the model chooses none.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.focuspoint.toLegacyFocusPointString
import de.daldaro.modelinference.similarity.SimilarityModel
import de.daldaro.tokenization.PreTokenizer

internal suspend fun similarityDictionarySlot(
    slot: FormConfig.Form.Slot,
    similarityModel: SimilarityModel,
    text: List<String>,
    formPrompt: String,
    slotPrompt: String,
    focusPoint: FocusPoint,
): FormFillingResult.Slot? {
    // The cast throws if the slot is not a Dictionary. The map is inverted, so duplicate option
    // texts keep the last key: {a=Yes, b=Yes} becomes {Yes=b}.
    val optionsLookupTable = (slot as FormConfig.Form.Slot.Dictionary).options.entries.associate { it.value to it.key }
    val options = optionsLookupTable.keys.toList()
    // With no options the model is never called.
    if (options.isEmpty()) return null
    val chosenOptionsSimilarity = similarityModel.chooseOneFromOptions(
        PreTokenizer.decode(text),
        formPrompt,
        slotPrompt,
        focusPoint.toLegacyFocusPointString(text),
        options,
    )
    logger("FormFilling").d { "Similarity Single Dictionary '$formPrompt $slotPrompt' chosen prompt: $chosenOptionsSimilarity (${options})" }

    if (chosenOptionsSimilarity != null) {
        // getValue throws if the model returns text that is not one of the options.
        val value = optionsLookupTable.getValue(chosenOptionsSimilarity)
        return FormFillingResult.Slot.Dictionary(value)
    }
    return null
}
