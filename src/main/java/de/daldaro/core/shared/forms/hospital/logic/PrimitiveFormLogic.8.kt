package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getDictionarySlotValue
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.hospital.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Observation
import de.daldaro.core.shared.forms.hospital.datamodel.stuhlgangOccurrenceFromId

/**
 * Each builder maps a matched form's slots onto a HospitalForm. A field whose config entry is null
 * or disabled comes out null and its slot is never read. So null means "not configured", as
 * distinct from a blank or false answer.
 */
class PrimitiveFormLogic {

    // Builds hospital form objects from matched form instances.
    companion object {

        fun buildDefecationFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Defecation
        ): HospitalForm.DefecationForm {
            // The parsed occurrence gates amount and categories below. Anything other than
            // Observation.Occurred leaves both null, even if those slots were filled.
            val stuhlgang =
                stuhlgangOccurrenceFromId(formInstance.slots.getSingleDictionaryOrNull(SlotId.Defecation.stuhlgang))

            return HospitalForm.DefecationForm(
                stuhlgang = stuhlgang,
                amount = formConfig.amount
                    ?.takeIf { stuhlgang is Observation.Occurred }
                    ?.let { formInstance.slots.getNumberOrNull(SlotId.Defecation.amount) },
                categories = formConfig.categories
                    ?.takeIf { stuhlgang is Observation.Occurred }
                    ?.let { formInstance.slots.getMultiDictionary(SlotId.Defecation.categories) },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt)
            )
        }

        fun buildFingertestFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Fingertest
        ): HospitalForm.FingertestForm {
            return HospitalForm.FingertestForm(
                bodyRegions = formInstance.slots.getMultiDictionary(SlotId.Fingertest.bodyRegions),
                result = formInstance.slots.getSingleDictionaryOrNull(SlotId.Fingertest.result),
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null
            )
        }

        fun buildFluidIntakeFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.FluidIntake
        ): HospitalForm.FluidIntakeForm {
            // A rejected intake overrides whatever was captured for amount and type, so the
            // rejected flag is read first.
            val rejected = formInstance.slots.getBoolean(SlotId.FluidIntake.rejected)
            val rejectedId = formConfig.findRejectionOptionId()
            return HospitalForm.FluidIntakeForm(
                amount = if (rejected) {
                    // A rejection always records 0.0, even when the amount slot holds a number.
                    0.0
                } else {
                    formInstance.slots.getNumberOrNull(SlotId.FluidIntake.amount)
                },
                type = if (rejected && rejectedId != null) {
                    rejectedId
                } else {
                    formInstance.slots.getSingleDictionaryOrNull(SlotId.FluidIntake.type)
                },
                rejected = rejected,
                mealType = formConfig.mealType
                    ?.let { formInstance.slots.getSingleDictionaryOrNull(SlotId.FluidIntake.mealType) },
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }

        /**
         * The type comes from the config's choreType, not from a slot. The characteristic is
         * checked against that fixed type.
         */
        fun buildHygieneFormFromChoreFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Hygiene
        ): HospitalForm.HygieneForm {
            return HospitalForm.HygieneForm(
                type = formConfig.choreType,
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                fineGrainedType = HospitalForm.HygieneForm.FineGrainedType.CHORE,
                characteristic = formConfig.characteristics?.let { characteristics ->
                    formInstance.slots
                        .getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        .takeIf { characteristic ->
                            characteristic != null && characteristics[formConfig.choreType].orEmpty().containsKey(characteristic)
                        }
                },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }

        fun buildHygieneFormFromDefecationFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Hygiene
        ): HospitalForm.HygieneForm {
            // The type is read once here because both the type field and the characteristic check
            // below use it.
            val type = formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.type)
            return HospitalForm.HygieneForm(
                type = type,
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                fineGrainedType = HospitalForm.HygieneForm.FineGrainedType.DEFECATION,
                characteristic = formConfig.characteristics?.let { characteristics ->
                    formInstance.slots
                        .getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        .takeIf { characteristic ->
                            characteristic != null && characteristics[type].orEmpty().containsKey(characteristic)
                        }
                },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }

        fun buildHygieneFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Hygiene
        ): HospitalForm.HygieneForm {
            return HospitalForm.HygieneForm(
                type = formInstance.slots
                    .getSingleDictionaryOrNull(SlotId.Hygiene.type),
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                fineGrainedType = HospitalForm.HygieneForm.FineGrainedType.HYGIENE,
                characteristic =
                    formConfig.characteristics?.let {
                        formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                    },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }

        fun buildHygieneFormFromGroomingFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Hygiene
        ): HospitalForm.HygieneForm {
            val type = formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.type)
            return HospitalForm.HygieneForm(
                type = type,
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                fineGrainedType = HospitalForm.HygieneForm.FineGrainedType.GROOMING,
                characteristic = formConfig.characteristics?.let { characteristics ->
                    formInstance.slots
                        .getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        .takeIf { characteristic ->
                            characteristic != null && characteristics[type].orEmpty().containsKey(characteristic)
                        }
                },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }

        fun buildHygieneFormFromVomitingFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Hygiene
        ): HospitalForm.HygieneForm {
            // The type is fixed to the config's vomitingType, and the characteristic must be
            // listed under that type to be kept.
            return HospitalForm.HygieneForm(
                type = formConfig.vomitingType,
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                fineGrainedType = HospitalForm.HygieneForm.FineGrainedType.VOMITING,
                characteristic = formConfig.characteristics?.let { characteristics ->
                    formInstance.slots
                        .getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        .takeIf { characteristic ->
                            characteristic != null && characteristics[formConfig.vomitingType].orEmpty().containsKey(characteristic)
                        }
                },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }

        fun buildHygieneFormFromWashingFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Hygiene
        ): HospitalForm.HygieneForm {
            return HospitalForm.HygieneForm(
                type = formInstance.slots
                    .getSingleDictionaryOrNull(SlotId.Hygiene.type),
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                fineGrainedType = HospitalForm.HygieneForm.FineGrainedType.WASHING,
                characteristic = formConfig.characteristics?.let { characteristics ->
                    formInstance.slots
                        .getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        .takeIf { characteristic ->
                            characteristic != null && characteristics[formInstance.slots
                                .getSingleDictionaryOrNull(SlotId.Hygiene.type)].orEmpty().containsKey(characteristic)
                        }
                },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }

        fun buildIncontinenceFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Incontinence
        ): HospitalForm.IncontinenceForm {
            return HospitalForm.IncontinenceForm(
                product = formInstance.slots.getSingleDictionaryOrNull(SlotId.Incontinence.product),
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
            )
        }

        fun buildOxygenSaturationFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.OxygenSaturation,
        ): HospitalForm.OxygenSaturationForm {
            return HospitalForm.OxygenSaturationForm(
                saturation = formInstance.slots.getNumberOrNull(SlotId.OxygenSaturation.saturation),
                measurementType = formConfig.measurementType
                    ?.let { formInstance.slots.getSingleDictionaryOrNull(SlotId.OxygenSaturation.measurementType) },
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                documentedAt = formConfig.documentedAt
                    ?.let { formInstance.slots.getLocalDateTime(SlotId.documentedAt) },
                importantForShiftTransition =
                    if (formConfig.isImportantForShiftTransitionEnabled) {
                        formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                    } else {
                        null
                    },
            )
        }

        fun buildPositioningFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Positioning
        ): HospitalForm.PositioningForm = HospitalForm.PositioningForm(
            positioning = formInstance.slots.getSingleDictionaryOrNull(SlotId.Positioning.positioning),
            tools = formConfig.tools?.let { config ->
                formInstance.slots.getDictionarySlotValue(
                    SlotId.Positioning.tools,
                    isSingleChoice = config is DictionarySlotConfig.Single,
                )
            },
            fingertest = formConfig.fingerTest
                ?.let { formInstance.slots.getSingleDictionaryOrNull(SlotId.Positioning.fingertest) },
            bodyRegions = formConfig.fingerTest?.bodyRegions
                ?.let { formInstance.slots.getMultiDictionary(SlotId.Positioning.bodyRegions) },
            comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
            documentedAt = formConfig.documentedAt
                ?.let { formInstance.slots.getLocalDateTime(SlotId.documentedAt) },
        )
    }
}
