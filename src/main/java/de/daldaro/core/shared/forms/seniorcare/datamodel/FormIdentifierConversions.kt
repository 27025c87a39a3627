/*
 * Maps a form state to the FormIdentifier that names it, and picks the key by the kind of form.
 * Most repeatable forms are keyed by the state's index. Assessment, wound development and measure
 * group forms are keyed by an id taken from the form itself, and AdlGG forms by the index plus
 * their adlGGType. Note, care report, action simple intent, vital dependent medication, group
 * offering and new planned measure forms map to a single identifier with no key. The when has no
 * else branch, so a new form subtype or fine-grained hygiene type stops compilation until it gets
 * a branch here.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI

/**
 * Converts a [SeniorCareFormAI.SeniorCareFormState] to its [FormIdentifier].
 */
fun SeniorCareFormAI.SeniorCareFormState.toFormIdentifier(): FormIdentifier = when (val form = value) {
    is SeniorCareForm.NoteForm -> FormIdentifier.Note
    is SeniorCareForm.CareReportForm -> FormIdentifier.CareReport
    is SeniorCareForm.FluidIntakeForm -> FormIdentifier.FluidIntake(index)
    is SeniorCareForm.BloodPressureForm -> FormIdentifier.BloodPressure(index)
    is SeniorCareForm.BloodSugarForm -> FormIdentifier.BloodSugar(index)
    is SeniorCareForm.TemperatureForm -> FormIdentifier.Temperature(index)
    is SeniorCareForm.BodyWeightForm -> FormIdentifier.BodyWeight(index)
    is SeniorCareForm.BodyHeightForm -> FormIdentifier.BodyHeight(index)
    is SeniorCareForm.UrinationForm -> FormIdentifier.Urination(index)
    is SeniorCareForm.BreathingFrequencyForm -> FormIdentifier.BreathingFrequency(index)
    is SeniorCareForm.PositioningForm -> FormIdentifier.Positioning(index)
    is SeniorCareForm.HygieneForm -> when (form.fineGrainedType) {
        // One hygiene form kind fans out into six identifiers, one for each fineGrainedType, all
        // keyed by index. For example, a HygieneForm whose fineGrainedType is VOMITING at index 2
        // becomes FormIdentifier.Vomiting(2), not Hygiene(2); only the HYGIENE type yields
        // FormIdentifier.Hygiene.
        SeniorCareForm.HygieneForm.FineGrainedType.HYGIENE -> FormIdentifier.Hygiene(index)
        SeniorCareForm.HygieneForm.FineGrainedType.DEFECATION -> FormIdentifier.Defecation(index)
        SeniorCareForm.HygieneForm.FineGrainedType.WASHING -> FormIdentifier.Washing(index)
        SeniorCareForm.HygieneForm.FineGrainedType.GROOMING -> FormIdentifier.Grooming(index)
        SeniorCareForm.HygieneForm.FineGrainedType.VOMITING -> FormIdentifier.Vomiting(index)
        SeniorCareForm.HygieneForm.FineGrainedType.CHORE -> FormIdentifier.Chore(index)
    }
    is SeniorCareForm.OxygenSaturationForm -> FormIdentifier.OxygenSaturation(index)
    is SeniorCareForm.IncontinenceForm -> FormIdentifier.Incontinence(index)
    is SeniorCareForm.AssessmentForm -> FormIdentifier.Assessment(form.assessmentConfig.id)
    is SeniorCareForm.NutritionForm -> FormIdentifier.Nutrition(index)
    is SeniorCareForm.PainForm -> FormIdentifier.Pain(index)
    is SeniorCareForm.FingertestForm -> FormIdentifier.Fingertest(index)
    is SeniorCareForm.PulseForm -> FormIdentifier.Pulse(index)
    is SeniorCareForm.FixationForm -> FormIdentifier.Fixation(index)
    is SeniorCareForm.WoundCreationForm -> FormIdentifier.WoundCreation(index)
    is SeniorCareForm.WoundDevelopmentForm -> FormIdentifier.WoundDevelopment(form.wound.woundId)
    is SeniorCareForm.MeasureGroupForm -> FormIdentifier.MeasureGroup(form.measureGroup.groupId)
    is SeniorCareForm.AbsenceForm -> FormIdentifier.Absence(index)
    is SeniorCareForm.ActionSimpleIntentForm -> FormIdentifier.ActionSimpleIntent
    is SeniorCareForm.VitalDependentMedicationForm -> FormIdentifier.VitalDependentMedication
    is SeniorCareForm.GroupOfferingForm -> FormIdentifier.GroupOffering
    is SeniorCareForm.MedifoxDanExcretionForm -> FormIdentifier.MedifoxDanExcretion(index)
    is SeniorCareForm.AdlGGForm -> FormIdentifier.AdlGGForm(index, form.adlGGType)
    is SeniorCareForm.NewPlannedMeasureForm -> FormIdentifier.NewPlannedMeasure
    is SeniorCareForm.FocusedChartingForm -> FormIdentifier.FocusedCharting(index)
}
