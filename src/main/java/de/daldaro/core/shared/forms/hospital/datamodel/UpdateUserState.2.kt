package de.daldaro.core.shared.forms.hospital.datamodel

/**
 * Every form defaults to null, so a caller passes only the forms it carries and leaves the rest
 * absent; focusPointIndex is the one required value. As a data class, equality and copy() cover
 * all fields, including the null ones.
 */
data class UpdateUserState(
    val focusPointIndex: Int,
    val careReportForm: UserCareReportForm? = null,
    val fluidIntakeForm: UserFluidIntakeForm? = null,
    val vomitingForm: UserVomitingForm? = null,
    val defecationForm: UserDefecationForm? = null,
    val bloodLossForm: UserBloodLossForm? = null,
    val bloodPressureForm: UserBloodPressureForm? = null,
    val bloodSugarForm: UserBloodSugarForm? = null,
    val temperatureForm: UserTemperatureForm? = null,
    val bodyHeightForm: UserBodyHeightForm? = null,
    val bodyWeightForm: UserBodyWeightForm? = null,
    val urinationForm: UserUrinationForm? = null,
    val breathingFrequencyForm: UserBreathingFrequencyForm? = null,
    val positioningForm: UserPositioningForm? = null,
    val hygieneForm: UserHygieneForm? = null,
    val incontinenceForm: UserIncontinenceForm? = null,
    val oxygenSaturationForm: UserOxygenSaturationForm? = null,
    val fingertestForm: UserFingertestForm? = null,
    val pulseForm: UserPulseForm? = null,
    val noteForm: UserNoteForm? = null,
    val woundDevelopmentForm: UserWoundDevelopmentForm? = null,
    val assessmentForm: UserAssessmentForm? = null,
    val fixationForm: UserFixationForm? = null,
    val measureGroupForm: UserMeasureGroupForm? = null,
    val actionForm: UserActionForm? = null,
    val absenceForm: UserAbsenceForm? = null
)
