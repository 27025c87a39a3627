package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * This class has no properties of its own, so it serializes as an empty object; it only groups the
 * nested Forms type. Every Forms property is required with no default, so decoding fails with
 * kotlinx.serialization's MissingFieldException if any of the 39 form entries is absent.
 */
@Serializable
class HospitalNamingConfig {
    // The property order defines the serial element indices of the forms.
    @Serializable
    data class Forms(
        val careReport: CareReport,
        val measure: Measure,
        val note: Note,
        val fluidIntake: FluidIntake,
        val urination: Urination,
        val bloodLoss: BloodLoss,
        val positioning: Positioning,
        val fingerTest: FingerTest,
        val woundCreation: WoundCreation,
        val woundDevelopment: WoundDevelopment,
        val danPain: DanPain,
        val pointClickCarePain: PointClickCarePain,
        val vivendiPain: VivendiPain,
        val fixation: Fixation,
        val incontinence: Incontinence,
        val absence: Absence,
        val groupOffering: GroupOffering,
        val hygiene: Hygiene,
        val defecation: Defecation,
        val vomiting: Vomiting,
        val washing: Washing,
        val grooming: Grooming,
        val chore: Chore,
        val medifoxDanExcretion: MedifoxDanExcretion,
        val danNutrition: DanNutrition,
        val vivendiNutrition: VivendiNutrition,
        val medifoxDanNutrition: MedifoxDanNutrition,
        val medifoxStationaerNutrition: MedifoxStationaerNutrition,
        val bloodSugar: BloodSugar,
        val bloodPressure: BloodPressure,
        val temperature: Temperature,
        val bodyWeight: BodyWeight,
        val bodyHeight: BodyHeight,
        val breathingFrequency: BreathingFrequency,
        val oxygenSaturation: OxygenSaturation,
        val pulse: Pulse,
        val adlGG: AdlGG,
        val measurePlanning: MeasurePlanning,
        val focusedCharting: FocusedCharting,
    )
}
