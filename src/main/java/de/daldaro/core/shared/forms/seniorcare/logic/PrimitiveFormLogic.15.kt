package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.Builder
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.isGermanVariant
import kotlinx.datetime.LocalDateTime

/**
 * Holds one extension function per form. Each maps a SeniorCareFormConfig part to an
 * InternalFormConfig.Form and uses the language to choose a filling strategy for each slot.
 */
class PrimitiveFormLogic {
    companion object {
        /**
         * Builds the positioning form from this config. The positioning and rejected slots are
         * always present. Tools, finger test, body regions, comment and documented-at appear only
         * when their config part is set or enabled. positioningType is passed as the aliases of
         * the positioning slot.
         */
        fun SeniorCareFormConfig.Positioning.getPositioningFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            positioningType: Value.SingleDictionary?,
            language: Language,
        ): InternalFormConfig.Form {
            // The slot group ties LLM filling and the documented-at slot to this form's id.
            val slotGroup = slotGroup(FormId.positioning)
            val formPrompt = promptConfiguration.positioning.formPrompt
            // The key type is spelled out in full because an unqualified SlotId in this package
            // resolves to a local declaration, whose members are the keys put below. buildMap
            // keeps insertion order, so the slots iterate in the order they are put here. Putting
            // the same key twice would keep only the last slot.
            val slots = buildMap<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
                put(
                    SlotId.Positioning.positioning,
                    Builder.singleDictionarySlot(
                        prompt = promptConfiguration.positioning.position,
                        options = positioning,
                        fillingStrategy = when {
                            // The first matching branch wins, so German variants are tested before
                            // the French check. Every other language falls to the LLM strategy
                            // with this form's slot group. Across this file, French dictionary and
                            // Boolean slots get NoopFillingStrategy.
                            language.isGermanVariant() -> SimilarityFillingStrategy
                            language == Language.FR -> NoopFillingStrategy
                            else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                        },
                        aliases = positioningType,
                    ),
                )

                if (tools != null) {
                    put(
                        SlotId.Positioning.tools,
                        Builder.dictionarySlot(
                            prompt = promptConfiguration.positioning.tools,
                            itemPrompt = promptConfiguration.positioning.tools,
                            options = tools,
                            fillingStrategy = when {
                                language.isGermanVariant() -> SimilarityFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                        ),
                    )
                }

                if (fingerTest != null) {
                    put(
                        SlotId.Positioning.fingertest,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.positioning.fingertest,
                            options = fingerTest.fingerTest,
                            fillingStrategy = when {
                                language.isGermanVariant() -> SimilarityFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                        ),
                    )

                    // Body regions hang off the finger test, so this slot can appear only when the
                    // finger test slot does. It always uses NoopFillingStrategy, whatever the
                    // language.
                    if (fingerTest.bodyRegions != null) {
                        put(
                            SlotId.Positioning.bodyRegions,
                            Builder.multiDictionarySlot(
                                prompt = promptConfiguration.positioning.fingertestBodyLocations,
                                options = fingerTest.bodyRegions,
                                fillingStrategy = NoopFillingStrategy,
                            ),
                        )
                    }
                }

                // This slot is built directly as a Slot rather than through Builder, and it is
                // always present. Its Boolean config holds false.
                put(
                    SlotId.Positioning.rejected,
                    InternalFormConfig.Form.Slot(
                        prompt = promptConfiguration.positioning.declined,
                        fillingStrategy = when {
                            language.isGermanVariant() -> SimilarityFillingStrategy
                            language == Language.FR -> NoopFillingStrategy
                            else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                        },
                        config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                    ),
                )

                // For German variants the comment slot uses QA rather than Similarity, unlike the
                // dictionary slots of this form.
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = when {
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                            prompt = promptConfiguration.positioning.commentPrompt,
                        ),
                    )
                }

                if (documentedAt != null) {
                    put(
                        SlotId.documentedAt,
                        documentedAt.toDocumentedAtSlot(
                            now = now,
                            language = language,
                            slotGroup = slotGroup,
                            prompt = promptConfiguration.positioning.documentedAtPrompt,
                        ),
                    )
                }
            }
            // Every form built in this file sets this flag to false.
            return InternalFormConfig.Form(
                prompt = formPrompt,
                slots = slots,
                allowDuplicateFormsToBeSubmittedInOneConversationTurn = false,
            )
        }

        /**
         * Builds the pulse form. The pulse number slot is always present and is measured as a
         * frequency in pulseUnit.
         */
        fun SeniorCareFormConfig.Pulse.getPulseFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ): InternalFormConfig.Form {
            val slotGroup = slotGroup(FormId.pulse)
            val formPrompt = promptConfiguration.pulse.formPrompt
            val slots = buildMap<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
                put(
                    SlotId.Pulse.pulse,
                    Builder.numberSlot(
                        prompt = promptConfiguration.pulse.pulse,
                        config = pulse,
                        unit = UnitConfig(UnitConfig.UnitType.FREQUENCY, pulseUnit),
                        fillingStrategy = when {
                            // German variants, French and English all take QA for this number, so
                            // only other languages reach the LLM strategy.
                            language.isGermanVariant() -> QAFillingStrategy
                            language == Language.FR -> QAFillingStrategy
                            language == Language.EN -> QAFillingStrategy
                            else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                        },
                    ),
                )

                // Quality and rhythm always use NoopFillingStrategy, whatever the language.
                if (quality != null) {
                    put(
                        SlotId.Pulse.quality,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.pulse.quality,
                            options = quality,
                            fillingStrategy = NoopFillingStrategy,
                        ),
                    )
                }

                if (rhythm != null) {
                    put(
                        SlotId.Pulse.rhythm,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.pulse.rhythm,
                            options = rhythm,
                            fillingStrategy = NoopFillingStrategy,
                        ),
                    )
                }

                if (measurementType != null) {
                    put(
                        SlotId.Pulse.measurementType,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.pulse.measurementMethod,
                            options = measurementType,
                            fillingStrategy = when {
                                // English joins German variants on Similarity here. The
                                // positioning and urination dictionaries instead send English to
                                // the LLM strategy.
                                language.isGermanVariant() -> SimilarityFillingStrategy
                                language == Language.EN -> SimilarityFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                        ),
                    )
                }

                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = when {
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                            prompt = promptConfiguration.pulse.commentPrompt,
                        ),
                    )
                }

                if (documentedAt != null) {
                    put(
                        SlotId.documentedAt,
                        documentedAt.toDocumentedAtSlot(
                            now = now,
                            language = language,
                            slotGroup = slotGroup,
                            prompt = promptConfiguration.pulse.documentedAtPrompt,
                        ),
                    )
                }

                // This slot is added only when enabled in the config, and it always uses
                // NoopFillingStrategy.
                if (isImportantForShiftTransitionEnabled) {
                    put(
                        SlotId.importantForShiftTransition,
                        isImportantForShiftTransitionSlot(
                            fillingStrategy = NoopFillingStrategy,
                            prompt = promptConfiguration.pulse.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            }
            return InternalFormConfig.Form(
                prompt = formPrompt,
                slots = slots,
                allowDuplicateFormsToBeSubmittedInOneConversationTurn = false,
            )
        }

        /**
         * Builds the oxygen saturation form. The saturation slot is always present and is measured
         * as a percentage in oxygenSaturationUnit. Its slot strategies match those of the pulse
         * form, which additionally has quality and rhythm.
         */
        fun SeniorCareFormConfig.OxygenSaturation.getOxygenSaturationFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ): InternalFormConfig.Form {
            val slotGroup = slotGroup(FormId.oxygenSaturation)
            val formPrompt = promptConfiguration.oxygenSaturation.formPrompt
            val slots = buildMap<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
                put(
                    SlotId.OxygenSaturation.saturation,
                    Builder.numberSlot(
                        prompt = promptConfiguration.oxygenSaturation.bloodOxygen,
                        config = oxygenSaturation,
                        unit = UnitConfig(UnitConfig.UnitType.PERCENTAGE, oxygenSaturationUnit),
                        fillingStrategy = when {
                            language.isGermanVariant() -> QAFillingStrategy
                            language == Language.FR -> QAFillingStrategy
                            language == Language.EN -> QAFillingStrategy
                            else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                        },
                    ),
                )

                if (measurementType != null) {
                    put(
                        SlotId.OxygenSaturation.measurementType,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.oxygenSaturation.measurementMethod,
                            options = measurementType,
                            fillingStrategy = when {
                                language.isGermanVariant() -> SimilarityFillingStrategy
                                language == Language.EN -> SimilarityFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                        ),
                    )
                }

                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = when {
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                            prompt = promptConfiguration.oxygenSaturation.commentPrompt,
                        ),
                    )
                }

                if (documentedAt != null) {
                    put(
                        SlotId.documentedAt,
                        documentedAt.toDocumentedAtSlot(
                            now = now,
                            language = language,
                            slotGroup = slotGroup,
                            prompt = promptConfiguration.oxygenSaturation.documentedAtPrompt,
                        ),
                    )
                }

                if (isImportantForShiftTransitionEnabled) {
                    put(
                        SlotId.importantForShiftTransition,
                        isImportantForShiftTransitionSlot(
                            fillingStrategy = NoopFillingStrategy,
                            prompt = promptConfiguration.oxygenSaturation.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            }
            return InternalFormConfig.Form(
                prompt = formPrompt,
                slots = slots,
                allowDuplicateFormsToBeSubmittedInOneConversationTurn = false,
            )
        }

        /**
         * Builds the urination form. The parameters amount and type supply per-call examples and
         * aliases, separate from the receiver's amount and fluidType config.
         */
        fun SeniorCareFormConfig.Urination.getUrinationFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
            amount: Value.Number?,
            type: Value.SingleDictionary?
        ): InternalFormConfig.Form {
            val slotGroup = slotGroup(FormId.urination)
            val formPrompt = promptConfiguration.urination.formPrompt
            val slots = buildMap<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
                put(
                    SlotId.Urination.amount,
                    Builder.numberSlot(
                        prompt = promptConfiguration.urination.amount,
                        // the receiver's amount config; the parameter `amount` shadows it
                        config = this@getUrinationFormConfig.amount,
                        unit = UnitConfig(UnitConfig.UnitType.VOLUME, amountUnit),
                        examples = amount,
                        fillingStrategy = when {
                            // Unlike the pulse and saturation readings, English has no QA branch
                            // here, so English amounts fall through to the LLM strategy. Only
                            // German variants and French use QA for this slot.
                            language.isGermanVariant() -> QAFillingStrategy
                            language == Language.FR -> QAFillingStrategy
                            else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                        },
                    ),
                )

                // The type slot reads its options from fluidType but its aliases from the type
                // parameter.
                if (fluidType != null) {
                    put(
                        SlotId.Urination.type,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.urination.fluid,
                            options = fluidType,
                            aliases = type,
                            fillingStrategy = when {
                                language.isGermanVariant() -> SimilarityFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                        ),
                    )
                }

                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = when {
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                            prompt = promptConfiguration.urination.commentPrompt,
                        ),
                    )
                }

                if (documentedAt != null) {
                    put(
                        SlotId.documentedAt,
                        documentedAt.toDocumentedAtSlot(
                            now = now,
                            language = language,
                            slotGroup = slotGroup,
                            prompt = promptConfiguration.urination.documentedAtPrompt,
                        ),
                    )
                }
            }
            return InternalFormConfig.Form(
                prompt = formPrompt,
                slots = slots,
                allowDuplicateFormsToBeSubmittedInOneConversationTurn = false,
            )
        }
    }
}
