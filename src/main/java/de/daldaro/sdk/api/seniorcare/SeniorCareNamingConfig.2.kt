package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that omits forms, or any single form, falls back
 * to that default instead of failing.
 */
@Serializable
class SeniorCareNamingConfig(
    private val forms: Forms = Forms(),
) {
    companion object {
        /**
         * Built once with every form at its default and shared by all callers; forms is a private
         * val, so callers cannot replace it on this instance.
         */
        val default: SeniorCareNamingConfig = SeniorCareNamingConfig()
    }

    /**
     * Each form defaults to its own no-argument constructor, so Forms() needs no arguments and a
     * partial override changes only the forms named.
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
