package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.hospital.HospitalFormAI

/**
 * Most forms are keyed by their state index. Assessment, wound development and measure group forms
 * are keyed by their own ids instead.
 */
fun HospitalFormAI.HospitalFormState.toFormIdentifier(): FormIdentifier {
    // Adding a HospitalForm subtype stops this exhaustive when from compiling until it is mapped
    // here.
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
            // The hygiene fine-grained type picks the identifier.
            HospitalForm.HygieneForm.FineGrainedType.HYGIENE -> FormIdentifier.Hygiene(index)
            // This gives the same identifier as a DefecationForm at that index, so both forms
            // count as one.
            HospitalForm.HygieneForm.FineGrainedType.DEFECATION -> FormIdentifier.Defecation(index)
            HospitalForm.HygieneForm.FineGrainedType.WASHING -> FormIdentifier.Washing(index)
            HospitalForm.HygieneForm.FineGrainedType.GROOMING -> FormIdentifier.Grooming(index)
            // This gives the same identifier as a VomitingForm at that index.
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
