package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.Builder
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.findForTime
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.de.UnitDE
import de.daldaro.textprocessing.isGermanVariant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

class PrimitiveFormLogic {

    companion object {

        /**
         * Builds the nutrition form for the configured variant; each variant has its own set of
         * slots. The two energy values and mealLookupTime are read only by the MedifoxDan variant,
         * and a null for either energy value keeps the configured default.
         */
        fun SeniorCareFormConfig.Nutrition.getNutritionFormConfig(
            promptConfiguration: PromptConfiguration,
            preConfiguration: NutritionPreConfiguration?,
            now: LocalDateTime,
            language: Language,
            calculatedMedifoxDanConsumedEnergy: Double?,
            offeredMedifoxDanEnergyFromPlan: Double?,
            mealLookupTime: LocalTime?,
        ): InternalFormConfig.Form {

            val formPrompt = promptConfiguration.nutrition.formPrompt

            val baseSections = when (config) {
                is SeniorCareFormConfig.Nutrition.Config.DanNutrition -> {
                    // The nullable cast lets a null preConfiguration through as null. A
                    // preConfiguration of a different variant throws ClassCastException, so
                    // callers must pass the matching subtype or null.
                    val slotPreConfig = preConfiguration as NutritionPreConfiguration.DanNutrition?
                    mapOf(
                        SlotId.Nutrition.amount to Builder.singleDictionarySlot(
                            promptConfiguration.nutrition.amount,
                            config.amount,
                            fillingStrategy = when {
                                // German variants are checked first and use similarity matching
                                // against the dictionary. French gets no automatic filling, and
                                // every other language falls back to the LLM strategy.
                                isGermanVariant(language) -> SimilarityFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", prompt = slotGroup(FormId.nutrition))
                            }
                        )
                    )
                }

                is SeniorCareFormConfig.Nutrition.Config.VivendiNutrition -> {
                    // Same rule as the other variants: null passes, but a mismatched
                    // preConfiguration subtype throws here.
                    val slotPreConfig = preConfiguration as NutritionPreConfiguration.VivendiNutrition?
                    mapOf(
                        (SlotId.Nutrition).percentage to InternalFormConfig.Form.Slot(
                            question = promptConfiguration.nutrition.foodAmount,
                            fillingStrategy = if (isGermanVariant(language) || language == Language.FR) {
                                // For German and French, the percentage is filled by question
                                // answering. The slot is an integer percent between 0 and 100 that
                                // defaults to 100, so "half eaten" should land as 50 and an empty
                                // answer leaves 100.
                                QAFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    "llm-form-filling",
                                    prompt = slotGroup(FormId.nutrition),
                                )
                            },
                            config = InternalFormConfig.Form.Slot.Config.Number(
                                unitConfig = UnitConfig(
                                    unitType = UnitConfig.UnitType.PORTION,
                                    displayableUnit = UnitDE.Portion.percent
                                ),
                                numberOfDecimals = 0,
                                defaultValue = Value.Number(100.0),
                                range = InternalFormConfig.Form.Slot.Config.Number.Range(
                                    min = 0.0,
                                    max = 100.0
                                )
                            )
                        ),
                        (SlotId.Nutrition).amount to Builder.numberSlot(
                            prompt = promptConfiguration.nutrition.amount,
                            config = config.amount,
                            unitConfig = UnitConfig(
                                unitType = UnitConfig.UnitType.NONE,
                                displayableUnit = null
                            ),
                            extra = slotPreConfig?.amount,
                            fillingStrategy = NoopFillingStrategy
                        ),
                        (SlotId.Nutrition).unit to Builder.singleDictionarySlot(
                            prompt = promptConfiguration.nutrition.unit,
                            dictionarySlotConfig = config.unit,
                            extra = slotPreConfig?.unit,
                            fillingStrategy = NoopFillingStrategy
                        ),
                        (SlotId.Nutrition).type to Builder.singleDictionarySlot(
                            prompt = promptConfiguration.nutrition.dietType,
                            dictionarySlotConfig = config.nutritionType,
                            extra = slotPreConfig?.nutritionType,
                            fillingStrategy = NoopFillingStrategy
                        ),
                        (SlotId.Nutrition).description to InternalFormConfig.Form.Slot(
                            question = promptConfiguration.nutrition.description,
                            fillingStrategy = NoopFillingStrategy,
                            config = if (config.isDescriptionFullText)
                                InternalFormConfig.Form.Slot.Config.NutritionDescription(
                                    defaultValue = slotPreConfig?.description?.value
                                )
                            else InternalFormConfig.Form.Slot.Config.Text(slotPreConfig?.description)
                        ),
                        (SlotId.Nutrition).baseEnergyContent to InternalFormConfig.Form.Slot(
                            question = promptConfiguration.nutrition.amount,
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.ComputedNumber(
                                defaultValue = slotPreConfig?.baseEnergyContent
                            )
                        ),
                    )
                }

                is SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition -> {
                    // Unlike Vivendi, this variant does not seed amount from slotPreConfig. The
                    // meal type defaults to the planned meal found for mealLookupTime, or for
                    // now.time when no lookup time is given. If no planned meal matches, it falls
                    // back to the configured meal type default.
                    val slotPreConfig = preConfiguration as NutritionPreConfiguration.MedifoxDanNutrition?

                    mapOf(
                        (SlotId.Nutrition).amount to
                            (
                                Builder.singleDictionarySlot(
                                    promptConfiguration.nutrition.amount,
                                    config.amount,
                                    fillingStrategy = when {
                                        // This uses the same language split as the Dan amount
                                        // slot: similarity for German variants, none for French,
                                        // and the LLM otherwise.
                                        isGermanVariant(language) -> SimilarityFillingStrategy
                                        language == Language.FR -> NoopFillingStrategy
                                        else -> LLMFormFillingStrategy("llm-form-filling", prompt = slotGroup(FormId.medifoxDanExcretion))
                                    }
                                )
                                ),
                        (SlotId.Nutrition).mealType to
                            (
                                Builder.singleDictionarySlot(
                                    promptConfiguration.nutrition.meal,
                                    config.mealType.copy(
                                        defaultValue = config
                                            .plannedMeals.findForTime(
                                                mealLookupTime ?: now.time
                                            )?.key ?: config.mealType.defaultValue
                                    ),
                                    slotPreConfig?.mealType,
                                    when {
                                        // The meal slot follows the same language split, so French
                                        // users pick the meal by hand or keep the time-based
                                        // default.
                                        isGermanVariant(language) -> SimilarityFillingStrategy
                                        language == Language.FR -> NoopFillingStrategy
                                        else -> LLMFormFillingStrategy("llm-form-filling", prompt = slotGroup(FormId.medifoxDanExcretion))
                                    }
                                )
                                ),
                        (SlotId.Nutrition).offeredEnergyContent to
                            (
                                Builder.numberSlot(
                                    prompt = promptConfiguration.nutrition.offeredEnergy,
                                    config = config.offeredEnergyContent.copy(
                                        defaultValue = if (offeredMedifoxDanEnergyFromPlan == null) (
                                            config
                                                .offeredEnergyContent.defaultValue
                                            ) else offeredMedifoxDanEnergyFromPlan
                                    ),
                                    extra = slotPreConfig?.offeredEnergyContent,
                                    unitConfig = UnitConfig(
                                        unitType = UnitConfig.UnitType.ENERGY,
                                        displayableUnit = when (config.energyUnit) {
                                            // The when is exhaustive over EnergyUnit, so adding a
                                            // unit forces a new branch here and in the
                                            // consumed-energy slot. Only the displayed unit
                                            // follows the setting. The default numbers are used as
                                            // given, with no conversion between kcal and kJ.
                                            SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition.EnergyUnit.KCAL -> UnitDE.Energy.kcal
                                            SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition.EnergyUnit.KILO_JOULE -> UnitDE.Energy.KJ
                                        }
                                    ),
                                    fillingStrategy = if (isGermanVariant(language) || language == Language.FR) {
                                        // The offered energy default prefers the value taken from
                                        // the plan. The configured default applies only when
                                        // offeredMedifoxDanEnergyFromPlan is null.
                                        QAFillingStrategy
                                    } else {
                                        LLMFormFillingStrategy("llm-form-filling", prompt = slotGroup(FormId.medifoxDanExcretion))
                                    }
                                )
                                ),

                        (SlotId.Nutrition).consumedEnergyContent to
                            (
                                Builder.numberSlot(
                                    prompt = promptConfiguration.nutrition.consumedEnergy,
                                    config = config.consumedEnergyContent.copy(
                                        defaultValue = if (calculatedMedifoxDanConsumedEnergy == null) (
                                            config
                                                .consumedEnergyContent.defaultValue
                                            ) else calculatedMedifoxDanConsumedEnergy
                                    ),
                                    unitConfig = UnitConfig(
                                        unitType = UnitConfig.UnitType.ENERGY,
                                        displayableUnit = when (config.energyUnit) {
                                            SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition.EnergyUnit.KCAL -> UnitDE.Energy.kcal
                                            SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition.EnergyUnit.KILO_JOULE -> UnitDE.Energy.KJ
                                        }
                                    ),
                                    fillingStrategy = if (isGermanVariant(language) || language == Language.FR) {
                                        // The consumed energy default prefers the precomputed
                                        // value over the configured default. Like offered energy,
                                        // it uses question answering for German and French.
                                        QAFillingStrategy
                                    } else {
                                        LLMFormFillingStrategy("llm-form-filling", prompt = slotGroup(FormId.nutrition))
                                    }
                                )
                                ),
                        SlotId.comment to commentSlot(
                            when {
                                // Here the comment slot uses question answering for German
                                // variants, not similarity, because free text has no dictionary to
                                // match against. French comments stay unfilled.
                                isGermanVariant(language) -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", prompt = slotGroup(FormId.nutrition))
                            },
                            promptConfiguration.nutrition.commentPrompt
                        ),
                        SlotId.documentedAt to config.documentedAt.toDocumentedAtSlot(
                            now,
                            language,
                            slotGroup(FormId.nutrition),
                            promptConfiguration.nutrition.documentedAtPrompt,
                        )
                    )
                }

                is SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition -> mapOf(
                    (SlotId.Nutrition).meal to
                        (Builder.singleDictionarySlot(promptConfiguration.nutrition.meal, config.meals)),
                    (SlotId.Nutrition).consumedPortion to
                        (Builder.singleDictionarySlot(promptConfiguration.nutrition.consumedPortion, DictionarySlotConfig.Single(config.consumedPortionOptions, multiSelect = true))),
                )

                SeniorCareFormConfig.Nutrition.Config.StandardizedNutrition -> TODO("Currently Standardized uses the VivendiNutrition Config")
            }

            // With multiple set to false, the form holds a single entry built from one slot map.
            return InternalFormConfig.Form(
                question = formPrompt,
                slots = baseSections,
                multiple = false
            )
        }
    }
}
