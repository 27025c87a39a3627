package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * The outer class holds no properties, so it serializes as an empty object; the config itself
 * lives in the nested Forms. Forms' private constructor properties are still serialized under
 * their Kotlin names, so renaming one changes its key and breaks stored data. Because every
 * property has a default, a key missing on input falls back to that form's default instead of
 * failing.
 */
@Serializable
class HospitalNamingConfig {
    // Every form has a default, so Forms() builds the complete default set.
    @Serializable
    class Forms(
        private val careReport: CareReport = CareReport(),
        private val measure: Measure = Measure(),
        private val note: Note = Note(),
        private val fluidIntake: FluidIntake = FluidIntake(),
        private val urination: Urination = Urination(),
        private val bloodLoss: BloodLoss = BloodLoss(),
        private val positioning: Positioning = Positioning(),
        private val fingerTest: FingerTest = FingerTest(),
        private val woundCreation: WoundCreation = WoundCreation(),
        private val woundDevelopment: WoundDevelopment = WoundDevelopment(),
        private val danPain: DanPain = DanPain(),
        private val pointClickCarePain: PointClickCarePain = PointClickCarePain(),
        private val vivendiPain: VivendiPain = VivendiPain(),
        private val fixation: Fixation = Fixation(),
        private val incontinence: Incontinence = Incontinence(),
        private val absence: Absence = Absence(),
        private val groupOffering: GroupOffering = GroupOffering(),
        private val hygiene: Hygiene = Hygiene(),
        private val defecation: Defecation = Defecation(),
        private val vomiting: Vomiting = Vomiting(),
        private val washing: Washing = Washing(),
        private val grooming: Grooming = Grooming(),
        private val chore: Chore = Chore(),
        private val medifoxDanExcretion: MedifoxDanExcretion = MedifoxDanExcretion(),
        private val danNutrition: DanNutrition = DanNutrition(),
        private val vivendiNutrition: VivendiNutrition = VivendiNutrition(),
        private val medifoxDanNutrition: MedifoxDanNutrition = MedifoxDanNutrition(),
        private val medifoxStationaerNutrition: MedifoxStationaerNutrition = MedifoxStationaerNutrition(),
        private val bloodSugar: BloodSugar = BloodSugar(),
        private val bloodPressure: BloodPressure = BloodPressure(),
        private val temperature: Temperature = Temperature(),
        private val bodyWeight: BodyWeight = BodyWeight(),
        private val bodyHeight: BodyHeight = BodyHeight(),
        private val breathingFrequency: BreathingFrequency = BreathingFrequency(),
        private val oxygenSaturation: OxygenSaturation = OxygenSaturation(),
        private val pulse: Pulse = Pulse(),
        private val adlGG: AdlGG = AdlGG(),
        private val measurePlanning: MeasurePlanning = MeasurePlanning(),
        private val focusedCharting: FocusedCharting = FocusedCharting(),
    )

}
