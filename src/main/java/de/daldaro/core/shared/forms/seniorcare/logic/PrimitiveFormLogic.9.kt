package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.assertBoolean
import de.daldaro.core.shared.forms.assertDateTimeNotNull
import de.daldaro.core.shared.forms.assertNotError
import de.daldaro.core.shared.forms.assertNotNull
import de.daldaro.core.shared.forms.assertNumber
import de.daldaro.core.shared.forms.assertSingleDictionary
import de.daldaro.core.shared.forms.assertSlotStateExists
import de.daldaro.core.shared.forms.assertText
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.Builder
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.HygieneForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MedifoxDanExcretionForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.isGermanVariant
import kotlinx.datetime.LocalDateTime

class PrimitiveFormLogic {
    companion object {
        fun SeniorCareForm.MedifoxDanExcretionForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.MedifoxDanExcretion
        ): MedifoxDanExcretionForm {
            val value: MedifoxDanExcretionForm.Value
            with(SlotId.MedifoxDanExcretion) {
                val slots = formInstance.slots
                val withExcretionState =
                    assertSlotStateExists(slots, withExcretion)
                val withUrinationState =
                    assertSlotStateExists(formInstance.slots, withUrination)
                val urinationAmountState =
                    assertSlotStateExists(formInstance.slots, urinationAmount)
                val wasUrineBagEmptiedState =
                    assertSlotStateExists(formInstance.slots, wasUrineBagEmptied)
                val vomitingState =
                    assertSlotStateExists(formInstance.slots, vomiting)
                val withDefecationState =
                    assertSlotStateExists(formInstance.slots, withDefecation)
                val diarrheaState =
                    assertSlotStateExists(formInstance.slots, isDiarrhea)
                val wasStomaBagEmptiedState =
                    assertSlotStateExists(formInstance.slots, wasStomaBagEmptied)
                val incontinenceProductState =
                    assertSlotStateExists(formInstance.slots, incontinenceProduct)
                val incontinencePadConditionState =
                    assertSlotStateExists(formInstance.slots, incontinencePadCondition)
                val wasStomaBagChangedState =
                    assertSlotStateExists(formInstance.slots, wasStomaBagChanged)
                val wasUrineBagChangedState =
                    assertSlotStateExists(formInstance.slots, wasUrineBagChanged)
                // Inside with(SlotId.MedifoxDanExcretion) the bare names are the excretion ids.
                // Comment and documentedAt come from the shared SlotId, so they are qualified.
                val commentState =
                    assertSlotStateExists(formInstance.slots, SlotId.comment)
                val documentedAtState =
                    assertSlotStateExists(formInstance.slots, SlotId.documentedAt)
                val states = listOf(
                    withExcretionState,
                    withUrinationState,
                    urinationAmountState,
                    wasUrineBagEmptiedState,
                    vomitingState,
                    withDefecationState,
                    diarrheaState,
                    wasStomaBagEmptiedState,
                    incontinenceProductState,
                    incontinencePadConditionState,
                    wasStomaBagChangedState,
                    wasUrineBagChangedState,
                    commentState,
                    documentedAtState,
                )
                // A retryable error in any of the fourteen slots turns the whole form into
                // RetryableError, with no partial result. The check runs before any assert chain,
                // so a retryable slot never reaches assertNotError below.
                value = if (states.any { it is SlotState.RetryableError }) {
                    MedifoxDanExcretionForm.Value.RetryableError
                } else {
                    // When withExcretion is false the result is null, and the urination, vomiting
                    // and defecation slots are never read.
                    val excretionResult =
                        if (withExcretionState.assertNotError().assertNotNull().assertBoolean()) {
                            // The amount and bag-emptied slots are read only when withUrination is
                            // true. The amount may stay null through the safe call, but the
                            // emptied flag must be present.
                            val urination = if (withUrinationState.assertNotError().assertNotNull().assertBoolean()) {
                                MedifoxDanExcretionForm.Excretion.Urination(
                                    urinationAmountState.assertNotError()?.assertNumber(),
                                    wasUrineBagEmptiedState.assertNotError().assertNotNull().assertBoolean(),
                                )
                            } else null
                            val vomiting =
                                vomitingState.assertNotError().assertNotNull().assertBoolean()
                            // isDiarrhea and wasStomaBagEmptied are read only when withDefecation
                            // is true; both must then be present booleans.
                            val defecation = if (withDefecationState.assertNotError().assertNotNull().assertBoolean()) {
                                MedifoxDanExcretionForm.Excretion.Defecation(
                                    isDiarrhea = diarrheaState.assertNotError().assertNotNull().assertBoolean(),
                                    wasStomaBagEmptied = wasStomaBagEmptiedState.assertNotError().assertNotNull().assertBoolean(),
                                )
                            } else null
                            MedifoxDanExcretionForm.Excretion(
                                urination = urination,
                                defecation = defecation,
                                vomiting = vomiting,
                            )
                        } else null
                    // Incontinence is built whatever withExcretion says. Product and condition may
                    // be null, but both bag-changed flags must be present.
                    val incontinence = MedifoxDanExcretionForm.Incontinence(
                        incontinenceProduct = incontinenceProductState.assertNotError()
                            ?.assertSingleDictionary()
                        ,
                        condition = incontinencePadConditionState.assertNotError()
                            ?.assertSingleDictionary()
                        ,
                        wasStomaBagChanged = wasStomaBagChangedState.assertNotError().assertNotNull().assertBoolean(),
                        wasUrineBagChanged = wasUrineBagChangedState.assertNotError().assertNotNull().assertBoolean(),
                    )
                    // Comment and documentedAt are required here, unlike the hygiene forms, where
                    // both may be null.
                    MedifoxDanExcretionForm.Value.Result(
                        excretion = excretionResult,
                        incontinence = incontinence,
                        comment = commentState.assertNotError().assertNotNull().assertText(),
                        documentedAt = documentedAtState.assertNotError().assertNotNull().assertDateTimeNotNull(),
                    )
                }
            }
            // The form wraps either the full result or RetryableError; no other outcome leaves
            // this method without an assert failing.
            return MedifoxDanExcretionForm(
                value = value
            )
        }

        fun SeniorCareForm.HygieneForm.Companion.fromGroomingFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Hygiene
        ): HygieneForm {
            val type =
                formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.type)
            // A characteristic is kept only if the configured map has an entry for the chosen type
            // that contains it. With no characteristics configured, or no entry for the type, it
            // becomes null even if the slot was filled.
            val characteristic = formConfig.characteristics
                ?.let { characteristics ->
                    formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        ?.takeIf { characteristics[type]?.containsKey(it) == true }
                }
            // When comments are disabled the comment is null, even if the slot holds text.
            val comment = if (formConfig.isCommentEnabled) {
                formInstance.slots.getText(SlotId.comment)
            } else null
            // Each hygiene builder fixes its own fine-grained type. Grooming, vomiting and washing
            // differ only in this and in how type is read.
            val fineGrainedType = HygieneForm.FineGrainedType.GROOMING
            val documentedAt =
                formInstance.slots.getLocalDateTime(SlotId.documentedAt)
            return HygieneForm(
                type = type,
                comment = comment,
                fineGrainedType = fineGrainedType,
                characteristic = characteristic,
                documentedAt = documentedAt,
            )
        }

        fun SeniorCareForm.HygieneForm.Companion.fromVomitingFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Hygiene
        ): HygieneForm {
            // The vomiting form takes its type from the config, not from a slot, so the
            // characteristic is checked against that fixed type.
            val type = formConfig.vomitingType
            val characteristic = formConfig.characteristics
                ?.let { characteristics ->
                    formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        ?.takeIf { characteristics[type]?.containsKey(it) == true }
                }
            val comment = if (formConfig.isCommentEnabled) {
                formInstance.slots.getText(SlotId.comment)
            } else null
            val fineGrainedType = HygieneForm.FineGrainedType.VOMITING
            val documentedAt =
                formInstance.slots.getLocalDateTime(SlotId.documentedAt)
            return HygieneForm(
                type = type,
                comment = comment,
                fineGrainedType = fineGrainedType,
                characteristic = characteristic,
                documentedAt = documentedAt,
            )
        }

        fun SeniorCareForm.HygieneForm.Companion.fromWashingFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Hygiene
        ): HygieneForm {
            val hygieneType =
                formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.type)
            // This reads the same slot as hygieneType. hygieneType is only used for the
            // characteristic lookup; this value becomes the form's type.
            val washingType =
                formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.type)
            val characteristic = formConfig.characteristics
                ?.let { characteristics ->
                    formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        ?.takeIf { characteristics[hygieneType]?.containsKey(it) == true }
                }
            val comment = if (formConfig.isCommentEnabled) {
                formInstance.slots.getText(SlotId.comment)
            } else null
            val fineGrainedType = HygieneForm.FineGrainedType.WASHING
            val documentedAt =
                formInstance.slots.getLocalDateTime(SlotId.documentedAt)
            return HygieneForm(
                type = washingType,
                comment = comment,
                fineGrainedType = fineGrainedType,
                characteristic = characteristic,
                documentedAt = documentedAt,
            )
        }

        fun SeniorCareFormConfig.Absence.getAbsenceFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ): InternalFormConfig.Form {
            val instruction = promptConfiguration.absence.formPrompt
            val slotConfigs =
                buildMap<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
                    with(SlotId.Absence) {
                        // Start defaults to now. End has no default and stays unset until filled.
                        put(startsAt, InternalFormConfig.Form.Slot(
                            prompt = promptConfiguration.absence.start,
                            fillingStrategy = when {
                                // German variants use QAFillingStrategy and French gets
                                // NoopFillingStrategy. Every other language uses the LLM strategy
                                // keyed by the absence slot group. The slots below repeat this
                                // choice.
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy(
                                    "llm-form-filling",
                                    formId = FormId.absence.slotGroup()
                                )
                            },
                            config = InternalFormConfig.Form.Slot.Config.DateTime(
                                default = Value.DateTime(now),
                                range = this@getAbsenceFormConfig.startsAt.range
                            )
                        ))
                        put(endsAt, InternalFormConfig.Form.Slot(
                            prompt = promptConfiguration.absence.end,
                            fillingStrategy = when {
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy(
                                    "llm-form-filling",
                                    formId = FormId.absence.slotGroup()
                                )
                            },
                            config = InternalFormConfig.Form.Slot.Config.DateTime(
                                range = this@getAbsenceFormConfig.endsAt.range
                            )
                        ))
                        put(status, Builder.singleDictionarySlot(
                            promptConfiguration.absence.status,
                            statusOptions,
                            fillingStrategy = when {
                                // Status is chosen from statusOptions, so German variants use
                                // SimilarityFillingStrategy here instead of QAFillingStrategy.
                                language.isGermanVariant() -> SimilarityFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy(
                                    "llm-form-filling",
                                    formId = FormId.absence.slotGroup(),
                                )
                            }
                        ))
                        // The location slot exists only when enabled in the config. Without it the
                        // form has no location entry at all.
                        if (isLocationEnabled) {
                            put(location, InternalFormConfig.Form.Slot(
                                prompt = promptConfiguration.absence.location,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> QAFillingStrategy
                                    language == Language.FR -> NoopFillingStrategy
                                    else -> LLMFormFillingStrategy(
                                        "llm-form-filling",
                                        formId = FormId.absence.slotGroup()
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Text(default = Value.Text(""))
                            ))
                        }
                    }
                    if (isCommentEnabled) {
                        put(SlotId.comment, commentSlot(
                            when {
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy(
                                    "llm-form-filling",
                                    formId = FormId.absence.slotGroup(),
                                )
                            },
                            promptConfiguration.absence.commentPrompt
                        ))
                    }
                    // The documentedAt slot is added only when the config defines it. It gets now
                    // and the language so its default and filling strategy match the other slots.
                    if (documentedAt != null) {
                        put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(
                            now,
                            language,
                            FormId.absence.slotGroup(),
                            promptConfiguration.absence.documentedAtPrompt,
                        ))
                    }
                }
            return InternalFormConfig.Form(
                prompt = instruction,
                slots = slotConfigs,
                isModificationAllowed = false,
            )
        }
    }
}
