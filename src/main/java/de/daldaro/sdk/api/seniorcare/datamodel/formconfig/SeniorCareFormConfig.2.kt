package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

/**
 * Only careReport has no default, so decoding fails without it. A missing note becomes
 * Note(false), never null; any other missing section decodes as null, which keeps payloads lacking
 * newer sections readable.
 */
@Serializable
data class SeniorCareFormConfig(
        val careReport: CareReport,
        val bloodPressure: BloodPressure? = null,
        val fluidIntake: FluidIntake? = null,
        val woundDevelopment: WoundDevelopment? = null,
        val bloodSugar: BloodSugar? = null,
        val temperature: Temperature? = null,
        val bodyHeight: BodyHeight? = null,
        val bodyWeight: BodyWeight? = null,
        val urination: Urination? = null,
        val breathingFrequency: BreathingFrequency? = null,
        val positioning: Positioning? = null,
        val hygiene: Hygiene? = null,
        val oxygenSaturation: OxygenSaturation? = null,
        val incontinence: Incontinence? = null,
        val nutrition: Nutrition? = null,
        val pain: Pain? = null,
        val pulse: Pulse? = null,
        val fixation: Fixation? = null,
        val note: Note = Note(false),
        val measure: Measure? = null,
        val simpleIntent: SimpleIntent? = null,
        val assessment: Assessment? = null,
        val absence: Absence? = null,
        val excretion: Excretion? = null,
        val followUpAction: FollowUpAction? = null,
)
