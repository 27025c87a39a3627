package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.Builder
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.en.UnitEN
import de.daldaro.textprocessing.isGermanVariant
import kotlinx.datetime.LocalDateTime

/**
 * The companion holds extension builders that turn a form's stored settings into an
 * InternalFormConfig.Form. buildMap keeps insertion order, so the order of the put calls is the
 * slot order. A key is written at most once per form, because a second put would silently replace
 * the first slot.
 */
class PrimitiveFormLogic {

    companion object {
        fun SeniorCareFormConfig.BodyWeight.getBodyWeightFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ) = InternalFormConfig.Form(
            prompt = promptConfiguration.bodyWeight.formPrompt,
            slots = buildMap {
                put(
                    SlotId.BodyWeight.weight,
                    Builder.numberSlot(
                        prompt = promptConfiguration.bodyWeight.bodyWeight,
                        numberSlotConfig = bodyWeight,
                        unitSlotConfig = UnitConfig(
                            unitType = UnitConfig.UnitType.WEIGHT,
                            defaultUnit = when (bodyWeightUnit) {
                                // Pounds produce no default unit, so the unit slot starts without
                                // one. Every other stored unit goes through toMeasurementUnit
                                // before use. Keep this branch in step with the Fahrenheit case in
                                // the temperature form.
                                SeniorCareFormConfig.BodyWeight.BodyWeightUnit.LB -> null
                                else -> bodyWeightUnit.toMeasurementUnit()
                            },
                        ),
                        fillingStrategy = if (language.isGermanVariant() || language == Language.FR || language == Language.EN) {
                            QAFillingStrategy
                        } else {
                            LLMFormFillingStrategy(
                                name = "llm-form-filling",
                                slotGroup = slotGroup(FormId.bodyWeight),
                            )
                        },
                    ),
                )
                // The measurement-method slot exists only when a dictionary is configured. A null
                // measurementType leaves the form with no such slot at all.
                if (measurementType != null) {
                    put(
                        SlotId.BodyWeight.measurementType,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.bodyWeight.measurementMethod,
                            dictionary = measurementType,
                            fillingStrategy = if (language.isGermanVariant() || language == Language.EN) {
                                // Measurement-method filling depends on the language: German
                                // variants and English use similarity, French is left unfilled,
                                // and all others use the LLM.
                                SimilarityFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    name = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bodyWeight),
                                )
                            },
                        ),
                    )
                }
                // Comment filling differs from the numeric slot: English is filled by the LLM, not
                // QA, and French is never auto-filled.
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = if (language.isGermanVariant()) {
                                QAFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                // All LLM strategies in one form share the same strategy name and
                                // the slot group of that form's FormId. Changing the FormId in one
                                // branch but not the others would split the slots into separate
                                // groups.
                                LLMFormFillingStrategy(
                                    name = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bodyWeight),
                                )
                            },
                            prompt = promptConfiguration.bodyWeight.commentPrompt,
                        ),
                    )
                }
                // Copying the property into a local val lets the compiler smart-cast it to
                // non-null below. Checking the property directly would not allow that cast if it
                // lives in another module or has a custom getter.
                val documentedAt = documentedAt
                if (documentedAt != null) {
                    put(
                        SlotId.documentedAt,
                        documentedAt.toDocumentedAtSlot(
                            now,
                            language,
                            slotGroup(FormId.bodyWeight),
                            promptConfiguration.bodyWeight.documentedAtPrompt,
                        ),
                    )
                }
                // The shift-transition flag always uses the no-op strategy, whatever the language,
                // so it is never filled from speech.
                if (isImportantForShiftTransitionEnabled) {
                    put(
                        SlotId.importantForShiftTransition,
                        isImportantForShiftTransitionSlot(
                            strategy = NoopFillingStrategy,
                            prompt = promptConfiguration.bodyWeight.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            },
            isRepeatable = false,
        )
        /**
         * Same slot layout as the body weight form. Here the stored frequency unit is always used
         * as the default, with no unit mapped to null.
         */
        fun SeniorCareFormConfig.BreathingFrequency.getBreathingFrequencyFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ) = InternalFormConfig.Form(
            prompt = promptConfiguration.breathingFrequency.formPrompt,
            slots = buildMap {
                put(
                    SlotId.BreathingFrequency.frequency,
                    Builder.numberSlot(
                        prompt = promptConfiguration.breathingFrequency.respiratoryRate,
                        numberSlotConfig = breathingFrequency,
                        unitSlotConfig = UnitConfig(
                            unitType = UnitConfig.UnitType.FREQUENCY,
                            defaultUnit = breathingFrequencyUnit,
                        ),
                        fillingStrategy = if (language.isGermanVariant() || language == Language.FR || language == Language.EN) {
                            QAFillingStrategy
                        } else {
                            LLMFormFillingStrategy(
                                name = "llm-form-filling",
                                slotGroup = slotGroup(FormId.breathingFrequency),
                            )
                        },
                    ),
                )
                if (measurementType != null) {
                    put(
                        SlotId.BreathingFrequency.measurementType,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.breathingFrequency.measurementMethod,
                            dictionary = measurementType,
                            fillingStrategy = if (language.isGermanVariant()) {
                                // Only German variants get similarity filling here. English falls
                                // through to the LLM strategy, which differs from the
                                // measurement-type slots in the body weight and temperature forms.
                                SimilarityFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    name = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.breathingFrequency),
                                )
                            },
                        ),
                    )
                }
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = if (language.isGermanVariant()) {
                                QAFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    name = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.breathingFrequency),
                                )
                            },
                            prompt = promptConfiguration.breathingFrequency.commentPrompt,
                        ),
                    )
                }
                val documentedAt = documentedAt
                if (documentedAt != null) {
                    put(
                        SlotId.documentedAt,
                        documentedAt.toDocumentedAtSlot(
                            now,
                            language,
                            slotGroup(FormId.breathingFrequency),
                            promptConfiguration.breathingFrequency.documentedAtPrompt,
                        ),
                    )
                }
                if (isImportantForShiftTransitionEnabled) {
                    put(
                        SlotId.importantForShiftTransition,
                        isImportantForShiftTransitionSlot(
                            strategy = NoopFillingStrategy,
                            prompt = promptConfiguration.breathingFrequency.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            },
            isRepeatable = false,
        )


        /**
         * Returns the configuration for a chore form: an optional comment slot, a single select
         * dictionary slot for the characteristic of the chore type if it has any, and a temporal
         * slot for documentation.
         * @param promptConfiguration the prompt configuration to supply the slot prompts
         */
        fun SeniorCareFormConfig.Hygiene.getChoreFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ) = InternalFormConfig.Form(
            prompt = promptConfiguration.chore.formPrompt,
            slots = buildMap {
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = NoopFillingStrategy,
                            prompt = promptConfiguration.chore.commentPrompt,
                        ),
                    )
                }
                // A null choreType becomes an empty list rather than null. The characteristic slot
                // is added only when the lookup returns a non-null entry list.
                getCharacteristicsForHygieneTypes(listOfNotNull(choreType))
                    ?.let {
                        put(
                            SlotId.Hygiene.characteristic,
                            Builder.singleDictionarySlot(
                                prompt = promptConfiguration.chore.type,
                                dictionary = DictionarySlotConfig.Single(
                                    entries = it,
                                    isMultiSelectEnabled = false,
                                ),
                                fillingStrategy = NoopFillingStrategy,
                            ),
                        )
                    }
                // Unlike the other forms, the documentation-time slot is added here on every call,
                // not only when documentedAt is set.
                put(
                    SlotId.documentedAt,
                    documentedAt.toDocumentedAtSlot(
                        now,
                        language,
                        slotGroup(FormId.chore),
                        promptConfiguration.chore.documentedAtPrompt,
                    ),
                )
            },
            isRepeatable = false,
        )

        /**
         * Same slot layout and language rules as the body weight form, with temperature units in
         * place of weight units.
         */
        fun SeniorCareFormConfig.Temperature.getBodyTemperatureFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ) = InternalFormConfig.Form(
            prompt = promptConfiguration.temperature.formPrompt,
            slots = buildMap {
                put(
                    SlotId.Temperature.temperature,
                    Builder.numberSlot(
                        prompt = promptConfiguration.temperature.bodyTemperature,
                        numberSlotConfig = temperature,
                        unitSlotConfig = UnitConfig(
                            unitType = UnitConfig.UnitType.TEMPERATURE,
                            defaultUnit = when (temperatureUnit) {
                                // Fahrenheit produces no default unit, in the same way pounds do
                                // for body weight. Every other temperature unit is passed through
                                // unchanged.
                                UnitEN.Temperature.fahrenheit -> null
                                else -> temperatureUnit
                            },
                        ),
                        fillingStrategy = if (language.isGermanVariant() || language == Language.FR || language == Language.EN) {
                            QAFillingStrategy
                        } else {
                            LLMFormFillingStrategy(
                                name = "llm-form-filling",
                                slotGroup = slotGroup(FormId.temperature),
                            )
                        },
                    ),
                )
                if (measurementType != null) {
                    put(
                        SlotId.Temperature.measurementType,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.temperature.measurementMethod,
                            dictionary = measurementType,
                            fillingStrategy = if (language.isGermanVariant() || language == Language.EN) {
                                SimilarityFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    name = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.temperature),
                                )
                            },
                        ),
                    )
                }
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = if (language.isGermanVariant()) {
                                QAFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    name = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.temperature),
                                )
                            },
                            prompt = promptConfiguration.temperature.commentPrompt,
                        ),
                    )
                }
                val documentedAt = documentedAt
                if (documentedAt != null) {
                    put(
                        SlotId.documentedAt,
                        documentedAt.toDocumentedAtSlot(
                            now,
                            language,
                            slotGroup(FormId.temperature),
                            promptConfiguration.temperature.documentedAtPrompt,
                        ),
                    )
                }
                if (isImportantForShiftTransitionEnabled) {
                    put(
                        SlotId.importantForShiftTransition,
                        isImportantForShiftTransitionSlot(
                            strategy = NoopFillingStrategy,
                            prompt = promptConfiguration.temperature.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            },
            isRepeatable = false,
        )
    }
}
