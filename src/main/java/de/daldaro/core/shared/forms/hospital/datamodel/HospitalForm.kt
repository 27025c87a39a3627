package de.daldaro.core.shared.forms.hospital.datamodel

/**
 * HygieneForm always maps to HYGIENE, whatever its fine-grained type. This differs from
 * toFormIdentifier, which splits hygiene forms by fine-grained type.
 */
val HospitalForm.formTypeIdentifier
    get() = when (this) {
        is HospitalForm.ActionSimpleIntentForm -> HospitalFormTypeIdentifier.ACTION_SIMPLE_INTENT
        is HospitalForm.AssessmentForm -> HospitalFormTypeIdentifier.ASSESSMENT
        is HospitalForm.BloodPressureForm -> HospitalFormTypeIdentifier.BLOOD_PRESSURE
        is HospitalForm.BloodSugarForm -> HospitalFormTypeIdentifier.BLOOD_SUGAR
        is HospitalForm.BodyHeightForm -> HospitalFormTypeIdentifier.BODY_HEIGHT
        is HospitalForm.BodyWeightForm -> HospitalFormTypeIdentifier.BODY_WEIGHT
        is HospitalForm.BreathingFrequencyForm -> HospitalFormTypeIdentifier.BREATHING_FREQUENCY
        is HospitalForm.CareReportForm -> HospitalFormTypeIdentifier.CARE_REPORT
        is HospitalForm.FingertestForm -> HospitalFormTypeIdentifier.FINGERTEST
        is HospitalForm.FixationForm -> HospitalFormTypeIdentifier.FIXATION
        is HospitalForm.FluidIntakeForm -> HospitalFormTypeIdentifier.FLUID_INTAKE
        is HospitalForm.VomitingForm -> HospitalFormTypeIdentifier.VOMITING
        is HospitalForm.DefecationForm -> HospitalFormTypeIdentifier.DEFECATION
        is HospitalForm.BloodLossForm -> HospitalFormTypeIdentifier.BLOOD_LOSS
        is HospitalForm.HygieneForm -> HospitalFormTypeIdentifier.HYGIENE
        is HospitalForm.IncontinenceForm -> HospitalFormTypeIdentifier.INCONTINENCE
        is HospitalForm.MeasureGroupForm -> HospitalFormTypeIdentifier.MEASURE_GROUP
        is HospitalForm.NoteForm -> HospitalFormTypeIdentifier.NOTE
        is HospitalForm.OxygenSaturationForm -> HospitalFormTypeIdentifier.OXYGEN_SATURATION
        is HospitalForm.PositioningForm -> HospitalFormTypeIdentifier.POSITIONING
        is HospitalForm.PulseForm -> HospitalFormTypeIdentifier.PULSE
        is HospitalForm.TemperatureForm -> HospitalFormTypeIdentifier.TEMPERATURE
        is HospitalForm.UrinationForm -> HospitalFormTypeIdentifier.URINATION
        is HospitalForm.VitalDependentMedicationForm -> HospitalFormTypeIdentifier.VITAL_DEPENDENT_MEDICATION
        is HospitalForm.WoundDevelopmentForm -> HospitalFormTypeIdentifier.WOUND_DEVELOPMENT
        is HospitalForm.AbsenceForm -> HospitalFormTypeIdentifier.ABSENCE
    }
