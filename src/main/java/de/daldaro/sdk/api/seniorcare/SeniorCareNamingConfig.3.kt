package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

/**
 * Carries no state of its own and only groups the nested serializable naming types such as Forms.
 * Because every Forms section has a default, kotlinx.serialization accepts input that omits any
 * section and fills that section with its default.
 */
@Serializable
class SeniorCareNamingConfig {
  /**
   * Naming configuration for each care form section; every section falls back to its defaults.
   */
  @Serializable
  data class Forms(
    val careReport: CareReport = CareReport(),
    val measure: Measure = Measure(),
    val note: Note = Note(),
    val fluidIntake: FluidIntake = FluidIntake(),
    val urination: Urination = Urination(),
    val positioning: Positioning = Positioning(),
    val fingerTest: FingerTest = FingerTest(),
    val woundDevelopment: WoundDevelopment = WoundDevelopment(),
    val pain: Pain = Pain(),
    val fixation: Fixation = Fixation(),
    val incontinence: Incontinence = Incontinence(),
    val absence: Absence = Absence(),
    val groupOffering: GroupOffering = GroupOffering(),
    val nutritionVariant1: NutritionVariant1 = NutritionVariant1(),
    val nutritionVariant2: NutritionVariant2 = NutritionVariant2(),
    val hygiene: Hygiene = Hygiene(),
    val defecation: Defecation = Defecation(),
    val vomiting: Vomiting = Vomiting(),
    val washing: Washing = Washing(),
    val grooming: Grooming = Grooming(),
    val chore: Chore = Chore(),
    val bloodSugar: BloodSugar = BloodSugar(),
    val bloodPressure: BloodPressure = BloodPressure(),
    val temperature: Temperature = Temperature(),
    val bodyWeight: BodyWeight = BodyWeight(),
    val bodyHeight: BodyHeight = BodyHeight(),
    val breathingFrequency: BreathingFrequency = BreathingFrequency(),
    val oxygenSaturation: OxygenSaturation = OxygenSaturation(),
    val pulse: Pulse = Pulse(),
  )
}
