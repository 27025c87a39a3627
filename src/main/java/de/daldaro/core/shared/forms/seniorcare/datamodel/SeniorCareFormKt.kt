/*
 * Maps every concrete SeniorCareForm subtype to its SeniorCareFormTypeIdentifier, so the form
 * value alone decides which identifier it is filed under. The mapping is one when expression with
 * no else branch, so adding a form subtype without a branch here stops the build instead of
 * falling through to a default. AdlGGForm is the single case that fans out: its adlGGType chooses
 * one of ten ADL identifiers, while every other subtype maps to exactly one constant.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType

/**
 * Being an inline property, its getter is copied into each call site, so callers compiled against
 * an older branch list keep that list until they are recompiled.
 */
inline val SeniorCareForm.formTypeIdentifier
    get() = when (this) {
        is SeniorCareForm.NoteForm -> SeniorCareFormTypeIdentifier.NOTE
        is SeniorCareForm.CareReportForm -> SeniorCareFormTypeIdentifier.CARE_REPORT
        is SeniorCareForm.FluidIntakeForm -> SeniorCareFormTypeIdentifier.FLUID_INTAKE
        is SeniorCareForm.MeasureGroupForm -> SeniorCareFormTypeIdentifier.MEASURE_GROUP
        is SeniorCareForm.BloodPressureForm -> SeniorCareFormTypeIdentifier.BLOOD_PRESSURE
        is SeniorCareForm.WoundCreationForm -> SeniorCareFormTypeIdentifier.WOUND_CREATION
        is SeniorCareForm.WoundDevelopmentForm -> SeniorCareFormTypeIdentifier.WOUND_DEVELOPMENT
        is SeniorCareForm.BloodSugarForm -> SeniorCareFormTypeIdentifier.BLOOD_SUGAR
        is SeniorCareForm.TemperatureForm -> SeniorCareFormTypeIdentifier.TEMPERATURE
        is SeniorCareForm.BodyWeightForm -> SeniorCareFormTypeIdentifier.BODY_WEIGHT
        is SeniorCareForm.BodyHeightForm -> SeniorCareFormTypeIdentifier.BODY_HEIGHT
        is SeniorCareForm.UrinationForm -> SeniorCareFormTypeIdentifier.URINATION
        is SeniorCareForm.BreathingFrequencyForm -> SeniorCareFormTypeIdentifier.BREATHING_FREQUENCY
        is SeniorCareForm.PositioningForm -> SeniorCareFormTypeIdentifier.POSITIONING
        is SeniorCareForm.HygieneForm -> SeniorCareFormTypeIdentifier.HYGIENE
        is SeniorCareForm.OxygenSaturationForm -> SeniorCareFormTypeIdentifier.OXYGEN_SATURATION
        is SeniorCareForm.IncontinenceForm -> SeniorCareFormTypeIdentifier.INCONTINENCE
        is SeniorCareForm.AssessmentForm -> SeniorCareFormTypeIdentifier.ASSESSMENT
        is SeniorCareForm.NutritionForm -> SeniorCareFormTypeIdentifier.NUTRITION
        is SeniorCareForm.PainForm -> SeniorCareFormTypeIdentifier.PAIN
        is SeniorCareForm.FingertestForm -> SeniorCareFormTypeIdentifier.FINGERTEST
        is SeniorCareForm.PulseForm -> SeniorCareFormTypeIdentifier.PULSE
        is SeniorCareForm.VitalDependentMedicationForm ->
            SeniorCareFormTypeIdentifier.VITAL_DEPENDENT_MEDICATION
        is SeniorCareForm.FixationForm -> SeniorCareFormTypeIdentifier.FIXATION
        is SeniorCareForm.ActionSimpleIntentForm ->
            SeniorCareFormTypeIdentifier.ACTION_SIMPLE_INTENT
        is SeniorCareForm.GroupOfferingForm ->
            SeniorCareFormTypeIdentifier.GROUP_OFFERING
        is SeniorCareForm.AbsenceForm -> SeniorCareFormTypeIdentifier.ABSENCE
        is SeniorCareForm.MedifoxDanExcretionForm -> SeniorCareFormTypeIdentifier.MEDIFOX_DAN_EXCRETION
        is SeniorCareForm.AdlGGForm -> when (adlGGType) {
            // This nested when also has no else, so each adlGGType needs its own identifier. For
            // example, an AdlGGForm whose adlGGType is Walk50ft yields ADL_WALK_50_FT, while
            // Walk150ft yields the separate ADL_WALK_150_FT.
            AdlGGType.Eating -> SeniorCareFormTypeIdentifier.ADL_EATING
            AdlGGType.OralHygiene -> SeniorCareFormTypeIdentifier.ADL_ORAL_HYGIENE
            AdlGGType.ToiletingHygiene -> SeniorCareFormTypeIdentifier.ADL_TOILETING_HYGIENE
            AdlGGType.SitToLying -> SeniorCareFormTypeIdentifier.ADL_SIT_TO_LYING
            AdlGGType.LyingToSitting -> SeniorCareFormTypeIdentifier.ADL_LYING_TO_SITTING
            AdlGGType.SitToStand -> SeniorCareFormTypeIdentifier.ADL_SIT_TO_STAND
            AdlGGType.TransferToChair -> SeniorCareFormTypeIdentifier.ADL_TRANSFER_TO_CHAIR
            AdlGGType.ToiletTransfer -> SeniorCareFormTypeIdentifier.ADL_TOILET_TRANSFER
            AdlGGType.Walk50ft -> SeniorCareFormTypeIdentifier.ADL_WALK_50_FT
            AdlGGType.Walk150ft -> SeniorCareFormTypeIdentifier.ADL_WALK_150_FT
        }
        is SeniorCareForm.NewPlannedMeasureForm ->
            SeniorCareFormTypeIdentifier.NEW_PLANNED_MEASURE
        is SeniorCareForm.FocusedChartingForm ->
            SeniorCareFormTypeIdentifier.FOCUSED_CHARTING
    }
