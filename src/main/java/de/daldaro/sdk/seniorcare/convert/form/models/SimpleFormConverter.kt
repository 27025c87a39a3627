/*
 * Maps core-layer senior care form objects to the SDK API's SeniorCareForm types, with one convert
 * overload per form kind that the compiler picks from the argument's static type. Most overloads
 * copy fields across one to one. Fixation and simple intent throw on missing required values,
 * positioning reshapes its tools through toSingleOrMultiDictionaryValue, and vital-dependent
 * medication hands its nested blood sugar form to the VitalFormConverter. The class keeps no
 * mutable state, so its methods can be called in any order.
 */
package de.daldaro.sdk.seniorcare.convert.form.models

import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationActionType
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm

/**
 * The default creates its own VitalFormConverter; a caller can pass a different instance, which
 * then handles the blood sugar part of vital-dependent medication.
 */
internal class SimpleFormConverter(
    private val vitalFormConverter: VitalFormConverter = VitalFormConverter()
) {

    /**
     * The when has no else branch and is used as an expression, so a new FixationActionType
     * constant stops this from compiling until it is mapped here.
     */
    private fun FixationActionType.toActionType(): SeniorCareForm.Fixation.ActionType {
        return when (this) {
            FixationActionType.START -> SeniorCareForm.Fixation.ActionType.START
            FixationActionType.CHECK -> SeniorCareForm.Fixation.ActionType.CHECK
            FixationActionType.END -> SeniorCareForm.Fixation.ActionType.END
        }
    }

    fun convert(
        coreFormFixation: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.FixationForm
    ): SeniorCareForm.Fixation {
        // Fixation and actionType are required: a null in either throws IllegalStateException
        // through error(), and both give the same message, so the message does not say which field
        // was missing. Only fixationId is taken from the fixation object. The arguments are
        // positional, so their order must match the Fixation constructor.
        return SeniorCareForm.Fixation(
            (coreFormFixation.fixation ?: error("Value is null, but required")).fixationId,
            coreFormFixation.comment,
            (coreFormFixation.actionType ?: error("Value is null, but required")).toActionType(),
            coreFormFixation.documentedAt

        )
    }

    fun convert(
        coreFormIncontinence: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.IncontinenceForm
    ): SeniorCareForm.Incontinence {
        return SeniorCareForm.Incontinence(
            coreFormIncontinence.product,
            coreFormIncontinence.comment
        )
    }

    fun convert(
        coreFormNote: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.NoteForm
    ): SeniorCareForm.Note {
        return SeniorCareForm.Note(
            coreFormNote.text
        )
    }

    fun convert(
        coreFormUrination: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.UrinationForm
    ): SeniorCareForm.Urination {
        // The arguments are positional, so their order must match the Urination constructor;
        // swapping two arguments of the same type would still compile.
        return SeniorCareForm.Urination(
            coreFormUrination.amount,
            coreFormUrination.fluidType,
            coreFormUrination.comment,
            coreFormUrination.documentedAt
        )
    }

    fun convert(
        coreFormHygiene: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.HygieneForm
    ): SeniorCareForm.Hygiene {
        return SeniorCareForm.Hygiene(
            coreFormHygiene.hygieneType,
            coreFormHygiene.comment,
            coreFormHygiene.documentedAt
        )
    }

    fun convert(
        coreFormPositioning:
        de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.PositioningForm
    ): SeniorCareForm.Positioning {
        // A null tools value stays null because of the safe call; only a present value is
        // converted to the single-or-multi dictionary form.
        return SeniorCareForm.Positioning(
            positioning = coreFormPositioning.positioning,
            tools = coreFormPositioning.tools?.toSingleOrMultiDictionaryValue(),
            fingerTest = coreFormPositioning.fingerTest,
            bodyRegions = coreFormPositioning.bodyRegions,
            comment = coreFormPositioning.comment,
            documentedAt = coreFormPositioning.documentedAt
        )
    }

    fun convert(
        coreFormFluidIntake: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.FluidIntakeForm
    ): SeniorCareForm.FluidIntake {
        // The six values are passed positionally in the FluidIntake constructor's order;
        // wasRejected and mealType are copied unchanged, nulls included.
        return SeniorCareForm.FluidIntake(
            coreFormFluidIntake.amount,
            coreFormFluidIntake.fluidType,
            coreFormFluidIntake.wasRejected,
            coreFormFluidIntake.mealType,
            coreFormFluidIntake.comment,
            coreFormFluidIntake.documentedAt
        )
    }

    fun convert(
        coreFormAbsence: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.AbsenceForm
    ): SeniorCareForm.Absence {
        return SeniorCareForm.Absence(
            startsAt = coreFormAbsence.startsAt,
            endsAt = coreFormAbsence.endsAt,
            status = coreFormAbsence.status,
            location = coreFormAbsence.location,
            comment = coreFormAbsence.comment,
            documentedAt = coreFormAbsence.documentedAt
        )
    }

    fun convert(
        coreFormActionSimpleIntent:
        de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.ActionSimpleIntentForm
    ): SeniorCareForm.SimpleIntent {
        // requireNotNull throws IllegalArgumentException, unlike the IllegalStateException from
        // error() in the fixation overload, and it smart-casts intent to a non-null value for the
        // constructor.
        val intent = requireNotNull(coreFormActionSimpleIntent.intent) { "Intent is null" }

        return SeniorCareForm.SimpleIntent(intent)
    }

    fun convert(
        coreFormVitalDependentMedication:
        de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.VitalDependentMedicationForm
    ): SeniorCareForm.VitalDependentMedication {
        // The bloodSugarForm argument selects the BloodSugarForm overload of VitalFormConverter,
        // so a null isImportantForShiftTransition inside it becomes false.
        return SeniorCareForm.VitalDependentMedication(
            timeFrameId = coreFormVitalDependentMedication.timeFrameId,
            dosage = coreFormVitalDependentMedication.dosage,
            bloodSugar = vitalFormConverter.convert(coreFormVitalDependentMedication.bloodSugarForm)
        )
    }
}
