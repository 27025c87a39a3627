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
import de.daldaro.textprocessing.de.UnitDE
import de.daldaro.textprocessing.en.UnitEN
import de.daldaro.textprocessing.fr.UnitFR
import de.daldaro.textprocessing.isGermanVariant
import kotlinx.datetime.LocalDateTime

// Builds the blood pressure, blood sugar and body height form configurations.
class PrimitiveFormLogic {

    companion object {
        /**
         * Builds the blood pressure form from this config. Systolic and diastolic are always
         * present. The measurement type, comment, documentedAt and shift-handover slots depend on
         * the config.
         */
        fun SeniorCareFormConfig.BloodPressure.getBloodPressureFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ): InternalFormConfig.Form {
            val formPrompt = promptConfiguration.bloodPressure.formPrompt

            // Inside buildMap the receiver is the map, so the form config must be reached through
            // this@getBloodPressureFormConfig. buildMap keeps insertion order, so the order of the
            // puts is the order of the slots. Each key is put at most once.
            val slots: Map<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> = buildMap {
                val type = SlotId.BloodPressure

                // Systolic and diastolic both take bloodPressureUnit, so the two values always
                // share one unit.
                put(
                    key = type.systolic,
                    value = Builder.numberSlot(
                        prompt = promptConfiguration.bloodPressure.systolic,
                        slot = this@getBloodPressureFormConfig.systolic,
                        unitConfig = UnitConfig(
                            type = UnitConfig.UnitType.BLOOD_PRESSURE,
                            baseUnit = this@getBloodPressureFormConfig.bloodPressureUnit,
                        ),
                        fillingStrategy = if (isGermanVariant(language).not() && language != Language.FR && language != Language.EN) {
                            // Number slots use QA for German variants, French and English, and the
                            // LLM strategy with the blood pressure slot group for every other
                            // language. The diastolic slot repeats this condition, so a change to
                            // one must be made to both or the two readings are filled by different
                            // strategies.
                            LLMFormFillingStrategy(
                                fillingPrompt = "llm-form-filling",
                                slotGroup = slotGroup(FormId.bloodPressure),
                            )
                        } else {
                            QAFillingStrategy
                        },
                    ),
                )

                put(
                    key = type.diastolic,
                    value = Builder.numberSlot(
                        prompt = promptConfiguration.bloodPressure.diastolic,
                        slot = this@getBloodPressureFormConfig.diastolic,
                        unitConfig = UnitConfig(
                            type = UnitConfig.UnitType.BLOOD_PRESSURE,
                            baseUnit = this@getBloodPressureFormConfig.bloodPressureUnit,
                        ),
                        fillingStrategy = if (isGermanVariant(language).not() && language != Language.FR && language != Language.EN) {
                            LLMFormFillingStrategy(
                                fillingPrompt = "llm-form-filling",
                                slotGroup = slotGroup(FormId.bloodPressure),
                            )
                        } else {
                            QAFillingStrategy
                        },
                    ),
                )

                // Optional slots are added only when their config is non-null or their flag is
                // set. When a condition fails, the key is absent and the form has no such slot.
                if (this@getBloodPressureFormConfig.measurementType != null) {
                    put(
                        key = type.measurementType,
                        value = Builder.singleDictionarySlot(
                            prompt = promptConfiguration.bloodPressure.measurementMethod,
                            config = this@getBloodPressureFormConfig.measurementType,
                            fillingStrategy = if (isGermanVariant(language) || language == Language.EN) {
                                // German variants and English use similarity filling for the
                                // measurement method. French is routed to NoopFillingStrategy
                                // rather than to the LLM fallback, although French number slots
                                // use QA.
                                SimilarityFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    fillingPrompt = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bloodPressure),
                                )
                            },
                        ),
                    )
                }

                if (this@getBloodPressureFormConfig.isCommentEnabled) {
                    // The comment slot uses QA only for German variants. English is not in that
                    // branch and goes to the LLM strategy, and French gets NoopFillingStrategy.
                    put(
                        key = SlotId.comment,
                        value = commentSlot(
                            fillingStrategy = if (isGermanVariant(language)) {
                                QAFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    fillingPrompt = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bloodPressure),
                                )
                            },
                            prompt = promptConfiguration.bloodPressure.commentPrompt,
                        ),
                    )
                }

                if (this@getBloodPressureFormConfig.documentedAt != null) {
                    // documentedAt is the only slot built from `now` and `language`. It shares the
                    // form's slot group with the LLM-filled slots.
                    put(
                        key = SlotId.documentedAt,
                        value = toDocumentedAtSlot(
                            documentedAtConfig = this@getBloodPressureFormConfig.documentedAt,
                            now = now,
                            language = language,
                            slotGroup = slotGroup(FormId.bloodPressure),
                            prompt = promptConfiguration.bloodPressure.documentedAtPrompt,
                        ),
                    )
                }

                if (this@getBloodPressureFormConfig.isImportantForShiftTransitionEnabled) {
                    // The shift-handover flag slot is built the same way for every language, with
                    // no language branch.
                    put(
                        key = SlotId.importantForShiftTransition,
                        value = NoopFillingStrategy.isImportantForShiftTransitionSlot(
                            prompt = promptConfiguration.bloodPressure.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            }

            // forceAnswer is false for all three forms built here.
            val defaultSlotGroupForm = InternalFormConfig.Form(
                prompt = formPrompt,
                slots = slots,
                forceAnswer = false,
            )

            return defaultSlotGroupForm
        }

        /**
         * Builds the blood sugar form. Glucose is always present, and the remaining slots follow
         * the same optional rules as the blood pressure form.
         */
        fun SeniorCareFormConfig.BloodSugar.getBloodSugarFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ): InternalFormConfig.Form {
            val formPrompt = promptConfiguration.bloodSugar.formPrompt

            val slots: Map<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> = buildMap {
                val type = SlotId.BloodSugar

                put(
                    key = type.glucose,
                    value = Builder.numberSlot(
                        prompt = promptConfiguration.bloodSugar.bloodSugar,
                        slot = this@getBloodSugarFormConfig.glucose,
                        unitConfig = UnitConfig(
                            type = UnitConfig.UnitType.CONCENTRATION,
                            baseUnit = when (this@getBloodSugarFormConfig.glucoseUnit) {
                                // The base unit is taken from whichever unit module defines it,
                                // independent of `language`. g/L comes from UnitFR even for a
                                // German form, and mg/dL and mmol/L come from UnitDE. The when is
                                // exhaustive, so a new GlucoseUnit constant will not compile until
                                // it is mapped here.
                                SeniorCareFormConfig.BloodSugar.GlucoseUnit.MG_DL -> UnitDE.Concentration.mgdl
                                SeniorCareFormConfig.BloodSugar.GlucoseUnit.MMOL_L -> UnitDE.Concentration.mmoll
                                SeniorCareFormConfig.BloodSugar.GlucoseUnit.G_PER_L -> UnitFR.Concentration.gPerL
                            },
                        ),
                        fillingStrategy = if (isGermanVariant(language).not() && language != Language.FR && language != Language.EN) {
                            LLMFormFillingStrategy(
                                fillingPrompt = "llm-form-filling",
                                slotGroup = slotGroup(FormId.bloodSugar),
                            )
                        } else {
                            QAFillingStrategy
                        },
                    ),
                )

                if (this@getBloodSugarFormConfig.measurementType != null) {
                    put(
                        key = type.measurementType,
                        value = Builder.singleDictionarySlot(
                            prompt = promptConfiguration.bloodSugar.measurementMethod,
                            config = this@getBloodSugarFormConfig.measurementType,
                            fillingStrategy = if (isGermanVariant(language)) {
                                // Unlike the blood pressure and body height forms, English is not
                                // in this branch. An English blood sugar measurement method
                                // therefore falls through to the LLM strategy.
                                SimilarityFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    fillingPrompt = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bloodSugar),
                                )
                            },
                        ),
                    )
                }

                if (this@getBloodSugarFormConfig.isCommentEnabled) {
                    // The blood sugar comment slot is built inline from the `notes` prompt with a
                    // text config. The other two forms use commentSlot with commentPrompt.
                    put(
                        key = SlotId.comment,
                        value = InternalFormConfig.Form.Slot(
                            prompt = promptConfiguration.bloodSugar.notes,
                            fillingStrategy = if (isGermanVariant(language)) {
                                QAFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    fillingPrompt = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bloodSugar),
                                )
                            },
                            config = InternalFormConfig.Form.Slot.Config.Text(
                                placeholder = Value.Text(""),
                            ),
                        ),
                    )
                }

                if (this@getBloodSugarFormConfig.documentedAt != null) {
                    put(
                        key = SlotId.documentedAt,
                        value = toDocumentedAtSlot(
                            documentedAtConfig = this@getBloodSugarFormConfig.documentedAt,
                            now = now,
                            language = language,
                            slotGroup = slotGroup(FormId.bloodSugar),
                            prompt = promptConfiguration.bloodSugar.documentedAtPrompt,
                        ),
                    )
                }

                if (this@getBloodSugarFormConfig.isImportantForShiftTransitionEnabled) {
                    put(
                        key = SlotId.importantForShiftTransition,
                        value = NoopFillingStrategy.isImportantForShiftTransitionSlot(
                            prompt = promptConfiguration.bloodSugar.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            }

            val defaultSlotGroupForm = InternalFormConfig.Form(
                prompt = formPrompt,
                slots = slots,
                forceAnswer = false,
            )

            return defaultSlotGroupForm
        }

        /**
         * Builds the body height form. Height is always present, and the remaining slots follow
         * the same optional rules as the blood pressure form.
         */
        fun SeniorCareFormConfig.BodyHeight.getBodyHeightFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ): InternalFormConfig.Form {
            val formPrompt = promptConfiguration.bodyHeight.formPrompt

            val slots: Map<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> = buildMap {
                val type = SlotId.BodyHeight

                put(
                    key = type.height,
                    value = Builder.numberSlot(
                        prompt = promptConfiguration.bodyHeight.bodyHeight,
                        slot = this@getBodyHeightFormConfig.bodyHeight,
                        unitConfig = UnitConfig(
                            type = UnitConfig.UnitType.DISTANCE,
                            baseUnit = when (this@getBodyHeightFormConfig.bodyHeightUnit) {
                                // Inches come from UnitEN and metres and centimetres from UnitDE,
                                // whatever `language` is. The when is exhaustive, so a new
                                // BodyHeightUnit constant must be mapped before this compiles.
                                SeniorCareFormConfig.BodyHeight.BodyHeightUnit.M -> UnitDE.Distance.m
                                SeniorCareFormConfig.BodyHeight.BodyHeightUnit.CM -> UnitDE.Distance.cm
                                SeniorCareFormConfig.BodyHeight.BodyHeightUnit.INCHES -> UnitEN.Distance.inch
                            },
                        ),
                        fillingStrategy = if (isGermanVariant(language).not() && language != Language.FR && language != Language.EN) {
                            LLMFormFillingStrategy(
                                fillingPrompt = "llm-form-filling",
                                slotGroup = slotGroup(FormId.bodyHeight),
                            )
                        } else {
                            QAFillingStrategy
                        },
                    ),
                )

                if (this@getBodyHeightFormConfig.measurementType != null) {
                    put(
                        key = type.measurementType,
                        value = Builder.singleDictionarySlot(
                            prompt = promptConfiguration.bodyHeight.measurementMethod,
                            config = this@getBodyHeightFormConfig.measurementType,
                            fillingStrategy = if (isGermanVariant(language) || language == Language.EN) {
                                SimilarityFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    fillingPrompt = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bodyHeight),
                                )
                            },
                        ),
                    )
                }

                if (this@getBodyHeightFormConfig.isCommentEnabled) {
                    put(
                        key = SlotId.comment,
                        value = commentSlot(
                            fillingStrategy = if (isGermanVariant(language)) {
                                QAFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    fillingPrompt = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bodyHeight),
                                )
                            },
                            prompt = promptConfiguration.bodyHeight.commentPrompt,
                        ),
                    )
                }

                if (this@getBodyHeightFormConfig.documentedAt != null) {
                    put(
                        key = SlotId.documentedAt,
                        value = toDocumentedAtSlot(
                            documentedAtConfig = this@getBodyHeightFormConfig.documentedAt,
                            now = now,
                            language = language,
                            slotGroup = slotGroup(FormId.bodyHeight),
                            prompt = promptConfiguration.bodyHeight.documentedAtPrompt,
                        ),
                    )
                }

                if (this@getBodyHeightFormConfig.isImportantForShiftTransitionEnabled) {
                    put(
                        key = SlotId.importantForShiftTransition,
                        value = NoopFillingStrategy.isImportantForShiftTransitionSlot(
                            prompt = promptConfiguration.bodyHeight.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            }

            val defaultSlotGroupForm = InternalFormConfig.Form(
                prompt = formPrompt,
                slots = slots,
                forceAnswer = false,
            )

            return defaultSlotGroupForm
        }
    }
}
