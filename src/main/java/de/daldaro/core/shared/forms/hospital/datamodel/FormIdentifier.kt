/*
 * Derives a comparable key for the form held by a HospitalFormState and defines the sealed set of
 * such keys. Most keys pair a form kind with the state's index. Assessment, wound-development and
 * measure-group keys use an id taken from the form instead, and a few kinds are singletons with no
 * number at all. Because the keys are data classes and data objects, two keys are equal exactly
 * when kind and number or id match, so they work as map keys and in comparisons.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.hospital.HospitalFormAI

/**
 * Reads the form from value and picks a key by its runtime class. The when is exhaustive over the
 * sealed HospitalForm, so a new subclass does not compile until it is mapped here. Example: a
 * BloodSugarForm in a state whose index is 2 yields BloodSugar(2).
 */
fun HospitalFormAI.HospitalFormState.toFormIdentifier(): FormIdentifier {
    return when (val form = value) {
        is HospitalForm.NoteForm -> FormIdentifier.Note
        is HospitalForm.CareReportForm -> FormIdentifier.CareReport
        is HospitalForm.FluidIntakeForm -> FormIdentifier.FluidIntake(index)
        is HospitalForm.VomitingForm -> FormIdentifier.Vomiting(index)
        is HospitalForm.DefecationForm -> FormIdentifier.Defecation(index)
        is HospitalForm.BloodLossForm -> FormIdentifier.BloodLoss(index)
        is HospitalForm.BloodPressureForm -> FormIdentifier.BloodPressure(index)
        is HospitalForm.BloodSugarForm -> FormIdentifier.BloodSugar(index)
        is HospitalForm.TemperatureForm -> FormIdentifier.Temperature(index)
        is HospitalForm.BodyWeightForm -> FormIdentifier.BodyWeight(index)
        is HospitalForm.BodyHeightForm -> FormIdentifier.BodyHeight(index)
        is HospitalForm.UrinationForm -> FormIdentifier.Urination(index)
        is HospitalForm.BreathingFrequencyForm -> FormIdentifier.BreathingFrequency(index)
        is HospitalForm.PositioningForm -> FormIdentifier.Positioning(index)
        is HospitalForm.HygieneForm -> when (form.fineGrainedType) {
            // HygieneForm is split by fineGrainedType, and two of its types reuse other forms'
            // keys. A hygiene form of type DEFECATION at index 3 gives Defecation(3), which equals
            // the key of a DefecationForm at index 3; VOMITING matches VomitingForm in the same
            // way.
            HospitalForm.HygieneForm.FineGrainedType.HYGIENE -> FormIdentifier.Hygiene(index)
            HospitalForm.HygieneForm.FineGrainedType.DEFECATION -> FormIdentifier.Defecation(index)
            HospitalForm.HygieneForm.FineGrainedType.WASHING -> FormIdentifier.Washing(index)
            HospitalForm.HygieneForm.FineGrainedType.GROOMING -> FormIdentifier.Grooming(index)
            HospitalForm.HygieneForm.FineGrainedType.VOMITING -> FormIdentifier.Vomiting(index)
            HospitalForm.HygieneForm.FineGrainedType.CHORE -> FormIdentifier.Chore(index)
        }
        is HospitalForm.OxygenSaturationForm -> FormIdentifier.OxygenSaturation(index)
        is HospitalForm.IncontinenceForm -> FormIdentifier.Incontinence(index)
        is HospitalForm.AssessmentForm -> FormIdentifier.Assessment(form.assessmentConfig.id)
        is HospitalForm.FingertestForm -> FormIdentifier.Fingertest(index)
        is HospitalForm.PulseForm -> FormIdentifier.Pulse(index)
        is HospitalForm.FixationForm -> FormIdentifier.Fixation(index)
        is HospitalForm.WoundDevelopmentForm -> FormIdentifier.WoundDevelopment(form.wound.woundId)
        is HospitalForm.MeasureGroupForm -> FormIdentifier.MeasureGroup(form.measureGroup.groupId)
        is HospitalForm.AbsenceForm -> FormIdentifier.Absence(index)
        is HospitalForm.ActionSimpleIntentForm -> FormIdentifier.ActionSimpleIntent
        is HospitalForm.VitalDependentMedicationForm -> FormIdentifier.VitalDependentMedication
    }
}

sealed interface FormIdentifier {
    /**
     * Note, ActionSimpleIntent, VitalDependentMedication and CareReport carry no index, so every
     * form of one of these kinds gets the same key.
     */
    data object Note : FormIdentifier

    data object ActionSimpleIntent : FormIdentifier

    data class OxygenSaturation(
        val index: Int,
    ) : FormIdentifier

    data class Temperature(
        val index: Int,
    ) : FormIdentifier

    data class Urination(
        val index: Int,
    ) : FormIdentifier

    data class Defecation(
        val index: Int,
    ) : FormIdentifier

    data class Incontinence(
        val index: Int,
    ) : FormIdentifier

    data class Grooming(
        val index: Int,
    ) : FormIdentifier

    data class Chore(
        val index: Int,
    ) : FormIdentifier

    data class Washing(
        val index: Int,
    ) : FormIdentifier

    data class Hygiene(
        val index: Int,
    ) : FormIdentifier

    data class FluidIntake(
        val index: Int,
    ) : FormIdentifier

    data class BloodLoss(
        val index: Int,
    ) : FormIdentifier

    data class Vomiting(
        val index: Int,
    ) : FormIdentifier

    data class BloodSugar(
        val index: Int,
    ) : FormIdentifier

    data class BreathingFrequency(
        val index: Int,
    ) : FormIdentifier

    data class Pulse(
        val index: Int,
    ) : FormIdentifier

    data class BloodPressure(
        val index: Int,
    ) : FormIdentifier

    data class BodyWeight(
        val index: Int,
    ) : FormIdentifier

    data class BodyHeight(
        val index: Int,
    ) : FormIdentifier

    /**
     * Keyed by the measure group's groupId rather than the state index.
     */
    data class MeasureGroup(
        val groupId: String,
    ) : FormIdentifier

    /**
     * Keyed by the wound's woundId rather than the state index.
     */
    data class WoundDevelopment(
        val woundId: String,
    ) : FormIdentifier

    data class Positioning(
        val index: Int,
    ) : FormIdentifier

    data class Absence(
        val index: Int,
    ) : FormIdentifier

    data class Fingertest(
        val index: Int,
    ) : FormIdentifier

    data class Fixation(
        val index: Int,
    ) : FormIdentifier

    data object VitalDependentMedication : FormIdentifier

    /**
     * Keyed by the assessment config id, so two states holding the same assessment config get
     * equal keys whatever their index.
     */
    data class Assessment(
        val id: AssessmentConfig.Id,
    ) : FormIdentifier

    data object CareReport : FormIdentifier
}
