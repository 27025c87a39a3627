package de.daldaro.core.shared.forms.hospital.datamodel

/**
 * Only careReport, note and action are required. Every other section may be null, and vomiting,
 * defecation and bloodLoss default to null, so callers can leave them out.
 */
data class HospitalFormConfig(
    val careReport: CareReport,
    val bloodPressure: BloodPressure?,
    val fluidIntake: FluidIntake?,
    val woundDevelopment: WoundDevelopment?,
    val bloodSugar: BloodSugar?,
    val temperature: Temperature?,
    val bodyHeight: BodyHeight?,
    val bodyWeight: BodyWeight?,
    val urination: Urination?,
    val breathingFrequency: BreathingFrequency?,
    val positioning: Positioning?,
    val hygiene: Hygiene?,
    val oxygenSaturation: OxygenSaturation?,
    val incontinence: Incontinence?,
    val fingertest: Fingertest?,
    val pulse: Pulse?,
    val fixation: Fixation?,
    val note: Note,
    val measure: Measure?,
    val action: Action,
    val assessment: Assessment?,
    val absence: Absence?,
    val followUpAction: FollowUpAction?,
    val vomiting: Vomiting? = null,
    val defecation: Defecation? = null,
    val bloodLoss: BloodLoss? = null,
) {
    /**
     * The empty companion lets extension functions be declared on HospitalFormConfig.Companion.
     */
    companion object
}
