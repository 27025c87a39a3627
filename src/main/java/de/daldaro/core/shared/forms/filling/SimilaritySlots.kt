/*
 * Builds a flow of similarity-model results for each slot of a form and combines the resulting map
 * of flows with pullUpFlow. A slot that does not use the similarity strategy yields flowOf(null).
 * So does a dictionary, boolean or multi-dictionary slot whose device property flag is off. Each
 * enabled slot runs its model work inside withSlotState. Any other slot type with this strategy
 * throws.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.pullUpFlow
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.focuspoint.toLegacyFocusPointString
import de.daldaro.modelinference.similarity.SimilarityModel
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.flow.flowOf

/**
 * The text tokens are joined with PreTokenizer.decode for the model calls made here, and the focus
 * point is passed as its legacy string form.
 */
internal suspend fun Span.similaritySlots(
    form: FormConfig.Form,
    filling: FormFilling<*>,
    model: SimilarityModel,
    text: List<String>,
    formPrompt: String,
    focusPoint: FocusPoint
) =
    form.slots.mapValues { (_, slot) ->
        if (slot.fillingStrategy != SimilarityFillingStrategy) return@mapValues flowOf(null)
        val slotPrompt = slot.prompt
        when (slot) {
            is FormConfig.Form.Slot.Dictionary -> {
                // Each device property flag defaults to true, so a missing property leaves that
                // slot type enabled.
                if (filling.devicePropertiesManager.getBooleanDeviceProperty("DICTIONARY_SIMILARITY_ENABLED", true))
                    withSlotState {
                        similarityDictionarySlot(slot, model, text, formPrompt, slotPrompt, focusPoint)
                    }
                else flowOf(null)
            }

            is FormConfig.Form.Slot.Boolean -> {
                if (filling.devicePropertiesManager.getBooleanDeviceProperty("BOOLEAN_SIMILARITY_ENABLED", true))
                    withSlotState {
                        similarityBooleanSlot(model, text, formPrompt, slotPrompt, focusPoint)
                    }
                else flowOf(null)
            }

            is FormConfig.Form.Slot.MultiDictionary -> {
                if (filling.devicePropertiesManager.getBooleanDeviceProperty("MULTI_DICTIONARY_SIMILARITY_ENABLED", true))
                    withSlotState {
                        // option prompt -> option key, so the model's choices can be mapped back
                        val options = slot.options.entries.associate { (k, v) -> v to k }
                        // A slot with no options skips the model call and produces null inside
                        // withSlotState.
                        val prompts = options.keys.toList().takeIf { it.isNotEmpty() } ?: return@withSlotState null

                        val result = model.chooseMultipleFromOptionsWithScores(
                            PreTokenizer.decode(text),
                            formPrompt,
                            slotPrompt,
                            focusPoint.toLegacyFocusPointString(text),
                            prompts,
                            slot.minModelFilling,
                            slot.maxModelFilling
                        )

                        logger("FormFilling").d { "Similarity Multi Dictionary '$formPrompt $slotPrompt' chosen prompts: ${result.selectedOptions} (${result.scores})" }
                        FormFillingResult.Slot.MultiDictionary(
                            result.selectedOptions.map { options.getValue(it) },
                            result.scores?.mapKeys { options.getValue(it.key) },
                            null
                        )
                    }
                else flowOf(null)
            }

            is FormConfig.Form.Slot.HugeDictionary -> {
                // This slot type has no device property flag and always calls the model.
                withSlotState {
                    val scores = model.similarityScoresForOptionsName(
                        PreTokenizer.decode(text),
                        formPrompt,
                        slotPrompt,
                        focusPoint.toLegacyFocusPointString(text),
                        slot.optionsName,
                        slot.subsets
                    )

                    // best option plus the top N options by descending score
                    FormFillingResult.Slot.HugeDictionary(
                        scores.maxByOrNull { it.value }?.key,
                        scores.toList().sortedBy { it.second }.reversed().take(slot.topN).toMap()
                    )
                }
            }

            else -> error("slot $slot can not have $SimilarityFillingStrategy")
        }
    }.pullUpFlow()
