package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FillingStrategy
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
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.isGermanVariant
import kotlinx.datetime.LocalDateTime

class PrimitiveFormLogic {
    companion object {

        fun SeniorCareFormConfig.Hygiene.getVomitingFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language
        ): InternalFormConfig.Form {
            val formPrompt = promptConfiguration.vomiting.formPrompt
            val formSlots = mutableMapOf<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot>()

            // When vomitingType is null, listOfNotNull passes an empty list, and the
            // characteristic slot is added only if a configuration still comes back.
            getCharacteristicsForHygieneTypes(
                this,
                listOfNotNull(
                    this.vomitingType
                )
            )
                ?.let {
                    formSlots[SlotId.Hygiene.characteristic] =
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.vomiting.type,
                            config = DictionarySlotConfig.Single(it, null, false),
                            fillingStrategy = NoopFillingStrategy
                        )
                }

            // The comment slot exists only when enabled. German variants fill it by question
            // answering, French leaves it unfilled, and other languages use the LLM in the
            // vomiting slot group.
            if (isCommentEnabled) {
                formSlots[SlotId.comment] =
                    commentSlot(
                        if (language.isGermanVariant()) QAFillingStrategy
                        else if (language == Language.FR) NoopFillingStrategy
                        else LLMFormFillingStrategy(
                            "llm-form-filling",
                            slotGroup = slotGroup(FormId.vomiting)
                        ),
                        promptConfiguration.vomiting.commentPrompt
                    )
            }

            // The documentation time slot is always present, whatever else is enabled.
            formSlots[SlotId.documentedAt] = documentedAt.toDocumentedAtSlot(
                now,
                language,
                slotGroup(FormId.vomiting),
                promptConfiguration.vomiting.documentedAtPrompt
            )

            // toMap returns a read-only copy, so later writes to formSlots cannot reach the
            // returned form.
            return InternalFormConfig.Form(
                description = formPrompt,
                slots = formSlots.toMap()
            )
        }

        fun SeniorCareFormConfig.Hygiene.getWashingFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
            defaultType: Value.SingleDictionary
        ): InternalFormConfig.Form {
            val formPrompt = promptConfiguration.washing.formPrompt
            val formSlots = mutableMapOf<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot>()

            // Only options listed in washingTypes are offered, and a configured default outside
            // that set becomes null, so the slot never defaults to an option it no longer
            // contains.
            formSlots[SlotId.Hygiene.type] = Builder.singleDictionarySlot(
                prompt = promptConfiguration.washing.washingType,
                config = this.hygieneType.copy(options = this.hygieneType.options.filter { option ->
                    this.washingTypes.contains(option.key)
                }.toMap(), defaultValue = this.hygieneType.defaultValue?.let { defaultValue ->
                    if (this.washingTypes.contains(defaultValue)) defaultValue else null
                }),
                default = defaultType,
                fillingStrategy = if (language.isGermanVariant()) SimilarityFillingStrategy
                else if (language == Language.FR) NoopFillingStrategy
                else LLMFormFillingStrategy(
                    "llm-form-filling",
                    slotGroup = slotGroup(FormId.washing)
                )
            )


            // The characteristic slot is added only when a configuration is returned for the
            // washing types. With NoopFillingStrategy it is never filled from speech.
            getCharacteristicsForHygieneTypes(this, this.washingTypes)
                ?.let { configOptions ->
                    formSlots[SlotId.Hygiene.characteristic] =
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.washing.type,
                            config = DictionarySlotConfig.Single(configOptions, null, false),
                            fillingStrategy = NoopFillingStrategy
                        )
                }

            // The refusal flag defaults to false, so a form where nothing is said about refusal
            // counts as not refused.
            formSlots[SlotId.washingRejected] = InternalFormConfig.Form.Slot(
                description = promptConfiguration.washing.declined,
                fillingStrategy = if (language.isGermanVariant()) SimilarityFillingStrategy
                else if (language == Language.FR) NoopFillingStrategy
                else LLMFormFillingStrategy(
                    "llm-form-filling",
                    slotGroup = slotGroup(FormId.washing)
                ),
                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false))
            )

            if (this.isCommentEnabled) {
                formSlots[SlotId.comment] =
                    commentSlot(
                        if (language.isGermanVariant()) QAFillingStrategy
                        else if (language == Language.FR) NoopFillingStrategy
                        else LLMFormFillingStrategy(
                            "llm-form-filling",
                            slotGroup = slotGroup(FormId.washing)
                        ),
                        promptConfiguration.washing.commentPrompt
                    )
            }

            formSlots[SlotId.documentedAt] = documentedAt.toDocumentedAtSlot(
                now,
                language,
                slotGroup(FormId.washing),
                promptConfiguration.washing.documentedAtPrompt
            )

            return InternalFormConfig.Form(
                description = formPrompt,
                slots = formSlots.toMap()
            )
        }

        /**
         * Builds a boolean slot whose starting value is the given default.
         */
        fun isImportantForShiftTransitionSlot(
            fillingStrategy: FillingStrategy,
            prompt: String,
            defaultValue: Boolean
        ): InternalFormConfig.Form.Slot {
            return InternalFormConfig.Form.Slot(
                description = prompt,
                fillingStrategy = fillingStrategy,
                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(defaultValue))
            )
        }

        suspend fun setAbsenceFormUserValue(
            absenceForm: UpdateUserState.UserAbsenceForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit
        ) {
            // mapOf keeps insertion order, so slots are set in the listed order. Fields whose
            // conversion yields null are still passed on with a null value, not skipped.
            val absenceValues = mapOf(
                SlotId.Absence.startsAt to toDateTimeValueOrNull(absenceForm.startsAt),
                SlotId.Absence.endsAt to toDateTimeValueOrNull(absenceForm.endsAt),
                SlotId.Absence.status to toDictionaryValueOrNull(absenceForm.status),
                SlotId.Absence.location to toTextValueOrNull(absenceForm.location),
                SlotId.comment to toTextValueOrNull(absenceForm.comment),
                SlotId.documentedAt to toDateTimeValueOrNull(absenceForm.documentedAt)
            )

            // Each setUserValue call is awaited before the next one starts, so updates never
            // overlap.
            absenceValues.forEach { (id, value) ->
                setUserValue(
                    id, value
                )
            }
        }

        suspend fun setBloodPressureFormUserValue(
            bloodPressureForm: UpdateUserState.UserBloodPressureForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit
        ) {
            // Same pattern as the absence form: every listed slot is set in order, including null
            // values. The shift-transition flag is converted from the form's boolean.
            val absenceValues = mapOf(
                SlotId.BloodPressure.systolic to toNumberValueOrNull(bloodPressureForm.systolic),
                SlotId.BloodPressure.diastolic to toNumberValueOrNull(bloodPressureForm.diastolic),
                SlotId.BloodPressure.measurementType to toDictionaryValueOrNull(bloodPressureForm.measurementType),
                SlotId.comment to toTextValueOrNull(bloodPressureForm.comment),
                SlotId.documentedAt to toDateTimeValueOrNull(bloodPressureForm.documentedAt),
                SlotId.importantForShiftTransition to toBooleanValueOrNull(bloodPressureForm.isImportantForShiftTransition)
            )

            absenceValues.forEach { (id, value) ->
                setUserValue(
                    id, value
                )
            }
        }
    }
}
