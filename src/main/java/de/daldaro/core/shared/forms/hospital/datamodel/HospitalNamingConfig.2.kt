package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Holds no state of its own and only groups the nested Forms type. Every Forms property has a
 * default, so kotlinx.serialization treats each key as optional. A payload that omits some forms,
 * or is an empty object, still decodes, and each missing form is built from its own defaults. A
 * new form added with a default leaves older payloads decodable.
 */
@Serializable
class HospitalNamingConfig {

    // Naming configuration for every form; each form falls back to its own defaults.
    @Serializable
    data class Forms(
        val careReport: CareReport = CareReport(),
        val measure: Measure = Measure(),
        val note: Note = Note(),
        val fluidIntake: FluidIntake = FluidIntake(),
        val urination: Urination = Urination(),
        val bloodLoss: BloodLoss = BloodLoss(),
        val positioning: Positioning = Positioning(),
        val fingerTest: FingerTest = FingerTest(),
        val woundCreation: WoundCreation = WoundCreation(),
        val woundDevelopment: WoundDevelopment = WoundDevelopment(),
        val danPain: DanPain = DanPain(),
        val pointClickCarePain: PointClickCarePain = PointClickCarePain(),
        val vivendiPain: VivendiPain = VivendiPain(),
        val fixation: Fixation = Fixation(),
        val incontinence: Incontinence = Incontinence(),
        val absence: Absence = Absence(),
        val groupOffering: GroupOffering = GroupOffering(),
        val hygiene: Hygiene = Hygiene(),
        val defecation: Defecation = Defecation(),
        val vomiting: Vomiting = Vomiting(),
        val washing: Washing = Washing(),
        val grooming: Grooming = Grooming(),
        val chore: Chore = Chore(),
        val medifoxDanExcretion: MedifoxDanExcretion = MedifoxDanExcretion(),
        val danNutrition: DanNutrition = DanNutrition(),
        val vivendiNutrition: VivendiNutrition = VivendiNutrition(),
        val medifoxDanNutrition: MedifoxDanNutrition = MedifoxDanNutrition(),
        val medifoxStationaerNutrition: MedifoxStationaerNutrition = MedifoxStationaerNutrition(),
        val bloodSugar: BloodSugar = BloodSugar(),
        val bloodPressure: BloodPressure = BloodPressure(),
        val temperature: Temperature = Temperature(),
        val bodyWeight: BodyWeight = BodyWeight(),
        val bodyHeight: BodyHeight = BodyHeight(),
        val breathingFrequency: BreathingFrequency = BreathingFrequency(),
        val oxygenSaturation: OxygenSaturation = OxygenSaturation(),
        val pulse: Pulse = Pulse(),
        val adlGG: AdlGG = AdlGG(),
        val measurePlanning: MeasurePlanning = MeasurePlanning(),
        val focusedCharting: FocusedCharting = FocusedCharting(),
    )
}
