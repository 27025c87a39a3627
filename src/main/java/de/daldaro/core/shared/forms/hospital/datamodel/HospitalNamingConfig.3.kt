package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

// Naming configuration for the hospital form models; each form falls back to its default naming.
@Serializable
data class HospitalNamingConfig(
    val forms: Forms = Forms(),
) {

    /**
     * Every property has a default, so Forms() builds with no arguments and a serialized config
     * that lacks a form's key decodes with that form's default instead of failing. A form added
     * later needs a default too, or configs stored without its key will no longer decode.
     * kotlinx.serialization skips default-valued properties when encoding unless encodeDefaults is
     * set, so unchanged forms may be absent from the output.
     */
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
        val focusedCharting: FocusedCharting = FocusedCharting()
    )

}
