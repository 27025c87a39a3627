package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.isGermanVariant
import kotlinx.datetime.LocalDateTime

/**
 * The companion holds extension factories that turn a matched form state into typed senior care
 * forms, with each form's config deciding which slots are read.
 */
class PrimitiveFormLogic {
    companion object {

        /**
         * Unlike the other forms here, documentedAt is always read, and there is no
         * shift-transition flag.
         */
        fun SeniorCareForm.FluidIntakeForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.FluidIntake,
            prompts: PromptConfiguration.FluidIntake,
        ): SeniorCareForm.FluidIntakeForm {
            // This flag drives both the amount and the fluid type below, so it must be read before
            // either.
            val wasRejected = formInstance.slots.getBoolean(SlotId.FluidIntake.rejected)
            // The result is only used when the intake was rejected and a fluid type is configured.
            val rejectionOption = findRejectionOptionId(formConfig, prompts)
            return SeniorCareForm.FluidIntakeForm(
                amount = when (wasRejected) {
                    true -> 0.0 // Set to 0 if the amount was rejected
                    false -> formInstance.slots.getNumberOrNull(SlotId.FluidIntake.amount)
                },
                fluidType = when (formConfig.fluidType) {
                    null ->
                        // If no fluid type was configured, don't include it in the form
                        null

                    else -> when (wasRejected && rejectionOption != null) {
                        // The rejection option replaces any recognized fluid type only when the
                        // intake was rejected and an option id was found; a rejection without one
                        // falls through to the slot value.
                        true -> rejectionOption

                        false -> formInstance.slots.getSingleDictionaryOrNull(SlotId.FluidIntake.type)
                    }
                },
                isRejected = wasRejected,
                mealType = when (formConfig.mealType) {
                    null -> null
                    else -> formInstance.slots.getSingleDictionaryOrNull(SlotId.FluidIntake.mealType)
                },
                comment = when (formConfig.isCommentEnabled) {
                    // A disabled comment yields null rather than whatever text the slot holds.
                    true -> formInstance.slots.getText(SlotId.comment)
                    false -> null
                },
                documentedAt = formInstance.slots.getLocalDateTime(
                    SlotId.documentedAt,
                ),
            )
        }

        /**
         * Each optional field is read only when its config entry is present; otherwise it stays
         * null even if the slot holds a value.
         */
        fun SeniorCareForm.PulseForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Pulse,
        ) = SeniorCareForm.PulseForm(
            pulse = formInstance.slots.getNumberOrNull(SlotId.Pulse.pulse),
            quality = when (formConfig.quality) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.Pulse.quality,
                )
            },
            rhythm = when (formConfig.rhythm) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.Pulse.rhythm,
                )
            },
            measurementType = when (formConfig.measurementType) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.Pulse.measurementType,
                )
            },
            comment = when (formConfig.isCommentEnabled) {
                true -> formInstance.slots.getText(SlotId.comment)
                false -> null
            },
            documentedAt = when (formConfig.documentedAt) {
                // Without a documentedAt config the time is dropped, not defaulted.
                null -> null
                else -> formInstance.slots.getLocalDateTime(
                    SlotId.documentedAt,
                )
            },
            isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                // Null when the feature is disabled, which keeps "not offered" apart from an
                // explicit false.
                true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                false -> null
            },
        )

        /**
         * Systolic and diastolic are read independently, so either may be null without the other.
         */
        fun SeniorCareForm.BloodPressureForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.BloodPressure,
        ) = SeniorCareForm.BloodPressureForm(
            systolic = formInstance.slots.getNumberOrNull(SlotId.BloodPressure.systolic),
            diastolic = formInstance.slots.getNumberOrNull(SlotId.BloodPressure.diastolic),
            measurementType = when (formConfig.measurementType) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.BloodPressure.measurementType,
                )
            },
            comment = when (formConfig.isCommentEnabled) {
                // Any non-true value leads to a null comment.
                true -> formInstance.slots.getText(SlotId.comment)
                else -> null
            },
            documentedAt = when (formConfig.documentedAt) {
                null -> null
                else -> formInstance.slots.getLocalDateTime(
                    SlotId.documentedAt,
                )
            },
            isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                false -> null
            },
        )

        /**
         * Glucose is always read; only the measurement type, comment, time and shift flag depend
         * on config.
         */
        fun SeniorCareForm.BloodSugarForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.BloodSugar,
        ) = SeniorCareForm.BloodSugarForm(
            glucose = formInstance.slots.getNumberOrNull(SlotId.BloodSugar.glucose),
            measurementType = when (formConfig.measurementType) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.BloodSugar.measurementType,
                )
            },
            comment = when (formConfig.isCommentEnabled) {
                true -> formInstance.slots.getText(SlotId.comment)
                else -> null
            },
            documentedAt = when (formConfig.documentedAt) {
                null -> null
                else -> formInstance.slots.getLocalDateTime(
                    SlotId.documentedAt,
                )
            },
            isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                false -> null
            },
        )

        fun SeniorCareForm.OxygenSaturationForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.OxygenSaturation,
        ) = SeniorCareForm.OxygenSaturationForm(
            saturation = formInstance.slots.getNumberOrNull(SlotId.OxygenSaturation.saturation),
            measurementType = when (formConfig.measurementType) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.OxygenSaturation.measurementType,
                )
            },
            comment = when (formConfig.isCommentEnabled) {
                true -> formInstance.slots.getText(SlotId.comment)
                else -> null
            },
            documentedAt = when (formConfig.documentedAt) {
                null -> null
                else -> formInstance.slots.getLocalDateTime(
                    SlotId.documentedAt,
                )
            },
            isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                false -> null
            },
        )

        fun SeniorCareForm.TemperatureForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Temperature,
        ) = SeniorCareForm.TemperatureForm(
            temperature = formInstance.slots.getNumberOrNull(SlotId.Temperature.temperature),
            measurementType = when (formConfig.measurementType) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.Temperature.measurementType,
                )
            },
            comment = when (formConfig.isCommentEnabled) {
                true -> formInstance.slots.getText(SlotId.comment)
                else -> null
            },
            documentedAt = when (formConfig.documentedAt) {
                null -> null
                else -> formInstance.slots.getLocalDateTime(
                    SlotId.documentedAt,
                )
            },
            isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                false -> null
            },
        )

        /**
         * The height comes from the caller, not from this form's slots, so the BMI can only be as
         * current as the height passed in.
         */
        fun SeniorCareForm.BodyWeightForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.BodyWeight,
            bodyHeight: Double?,
            bodyHeightFormConfig: SeniorCareFormConfig.BodyHeight?,
        ): SeniorCareForm.BodyWeightForm {
            // Read once so the same value feeds both the weight field and the BMI.
            val weight = formInstance.slots.getNumberOrNull(SlotId.BodyWeight.weight)

            return SeniorCareForm.BodyWeightForm(
                weight = weight,
                measurementType = when (formConfig.measurementType) {
                    null -> null
                    else -> formInstance.slots.getSingleDictionaryOrNull(
                        SlotId.BodyWeight.measurementType,
                    )
                },
                bodyMassIndex = when {
                    // BMI needs all four conditions; a missing weight, height or height config
                    // gives a null BMI rather than an error. Each raw value travels with its
                    // configured unit to calculateBMI.
                    formConfig.isBMIEnabled &&
                        weight !=
                        null &&
                        bodyHeight != null &&
                        bodyHeightFormConfig != null ->
                        calculateBMI(
                            weightInKilograms = weight,
                            weightUnit = formConfig.bodyWeightUnit,
                            heightInMeters = bodyHeight,
                            heightUnit = bodyHeightFormConfig.bodyHeightUnit,
                        )

                    else -> null
                },
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    else -> null
                },
                documentedAt = when (formConfig.documentedAt) {
                    null -> null
                    else ->
                        formInstance.slots.getLocalDateTime(
                            SlotId.documentedAt,
                        )
                },
                isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                    true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                    false -> null
                },
            )
        }

        /**
         * Mirrors the other measurement forms; the height read here is not fed into any BMI.
         */
        fun SeniorCareForm.BodyHeightForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.BodyHeight,
        ) = SeniorCareForm.BodyHeightForm(
            height = formInstance.slots.getNumberOrNull(SlotId.BodyHeight.height),
            measurementType = when (formConfig.measurementType) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.BodyHeight.measurementType,
                )
            },
            comment = when (formConfig.isCommentEnabled) {
                true -> formInstance.slots.getText(SlotId.comment)
                else -> null
            },
            documentedAt = when (formConfig.documentedAt) {
                null -> null
                else -> formInstance.slots.getLocalDateTime(
                    SlotId.documentedAt,
                )
            },
            isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                false -> null
            },
        )

        /**
         * Copies the user's urination entries into their slots, one call per slot.
         */
        suspend fun setUrinationFormUserValue(
            urinationForm: UpdateUserState.UserUrinationForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // mapOf keeps insertion order, so the slots are set in the order listed. A null from
            // any conversion is still handed to setUserValue rather than skipped.
            val userValues = mapOf(
                SlotId.Urination.amount to toNumberValueOrNull(urinationForm.amount),
                SlotId.Urination.type to toDictionaryValueOrNull(urinationForm.fluidType),
                SlotId.comment to toTextValueOrNull(urinationForm.comment),
                SlotId.documentedAt to urinationForm.documentedAt.toDateTimeValueOrNull(),
            )

            // Each suspend call finishes before the next key is set.
            userValues.forEach { (key, value) -> setUserValue(key, value) }
        }

        /**
         * Builds the documentedAt slot from this date-time config, choosing how the model may fill
         * it.
         */
        fun DateTimeSlotConfig.toDocumentedAtSlot(
            now: LocalDateTime,
            language: Language,
            slotGroup: String,
            prompt: String,
            fillingStrategy: FillingStrategy?,
        ): InternalFormConfig.Form.Slot {
            // A false isModelFillingEnabled always yields NoopFillingStrategy, even when a
            // fillingStrategy is passed in; the passed strategy only wins when model filling is
            // enabled.
            val resolvedFillingStrategy = when (isModelFillingEnabled) {
                true ->
                    when (fillingStrategy) {
                        // With no explicit strategy, the default depends on language: German
                        // variants and English use QA, French uses Noop, and any other language
                        // gets an LLM strategy scoped to this slot group.
                        null -> when {
                            // German variants are checked first, so no other branch below can
                            // catch them.
                            isGermanVariant(language) -> QAFillingStrategy

                            language == Language.EN -> QAFillingStrategy

                            language == Language.FR -> NoopFillingStrategy
                            else -> LLMFormFillingStrategy(
                                groupId = slotGroup,
                                taskId = "llm-form-filling",
                            )
                        }

                        else -> fillingStrategy
                    }

                false -> NoopFillingStrategy
            }

            // The slot starts out filled with the given now, so an unfilled documentedAt resolves
            // to that time rather than empty, limited to the configured range.
            return InternalFormConfig.Form.Slot(
                prompt = prompt,
                fillingStrategy = resolvedFillingStrategy,
                config = InternalFormConfig.Form.Slot.Config.DateTime(
                    defaultValue = Value.DateTime(now),
                    range = range,
                ),
            )
        }
    }
}
