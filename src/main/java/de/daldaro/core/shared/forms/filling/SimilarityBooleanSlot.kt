/*
 * Asks the similarity model to choose a boolean option for one slot, using the decoded text, the
 * form and slot prompts and the focus point rendered against the same tokens. The choice is logged
 * and wrapped as a Boolean slot result.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.focuspoint.toLegacyFocusPointString
import de.daldaro.modelinference.similarity.SimilarityModel
import de.daldaro.tokenization.PreTokenizer

internal suspend fun similarityBooleanSlot(
    similarityModel: SimilarityModel,
    text: List<String>,
    formPrompt: String,
    slotPrompt: String,
    focusPoint: FocusPoint,
): FormFillingResult.Slot {
    val chosenBooleanSimilarity = similarityModel.chooseBooleanOption(
        PreTokenizer.decode(text),
        formPrompt,
        slotPrompt,
        focusPoint.toLegacyFocusPointString(text),
    )
    logger("FormFilling").d { "Similarity Boolean '$formPrompt $slotPrompt' chosen value: $chosenBooleanSimilarity" }

    return FormFillingResult.Slot.Boolean(chosenBooleanSimilarity)
}
