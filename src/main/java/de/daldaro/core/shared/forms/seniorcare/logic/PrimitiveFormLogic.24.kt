package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue

class PrimitiveFormLogic(
        private val loadedResources: LoadedResources,
        private val clock: Clock,
) : FormLogic {

   companion object {
      /**
       * Sealed, so every exhaustive when over it must gain a branch whenever a variant is added.
       * The two object variants carry no values.
       */
      sealed class NutritionPreConfiguration {
         data object DanNutrition : NutritionPreConfiguration()
         data object MedifoxStationaerNutrition : NutritionPreConfiguration()
         /**
          * Both fields are nullable, so either value may be absent and readers must handle null.
          */
         data class MedifoxDanNutrition(
            val mealType: Value.SingleDictionary?,
            val offeredEnergyContent: Value.Number?,
         ) : NutritionPreConfiguration()

         /**
          * Every field is nullable; code reading this variant must handle any subset of values
          * being absent.
          */
         data class VivendiNutrition(
            val amount: Value.Number?,
            val unit: Value.SingleDictionary?,
            val nutritionType: Value.SingleDictionary?,
            val description: Value.Text?,
            val baseEnergyContent: ExtraValue.ComputedNumber?,
         ) : NutritionPreConfiguration()
      }
   }

   /**
    * Each id is built from its string by asFormId, so renaming a property keeps the id but
    * changing the string does not.
    */
   object FormId {
      val FluidIntake = "fluidIntake".asFormId()
      val BloodPressure = "bloodPressure".asFormId()
      val BloodSugar = "bloodSugar".asFormId()
      val Temperature = "temperature".asFormId()
      val BodyHeight = "bodyHeight".asFormId()
      val BodyWeight = "bodyWeight".asFormId()
      val Urination = "urination".asFormId()
      val BreathingFrequency = "breathingFrequency".asFormId()
      val Positioning = "positioning".asFormId()

      @Deprecated("use fine-grained hygiene forms instead")
      val Hygiene = "hygiene".asFormId()
      val Vomiting = "vomiting".asFormId()
      val Washing = "washing".asFormId()
      val Grooming = "grooming".asFormId()
      val Defecation = "defecation".asFormId()
      val Chore = "chore".asFormId()

      val Incontinence = "incontinence".asFormId()
      val Nutrition = "nutrition".asFormId()
      val OxygenSaturation = "oxygenSaturation".asFormId()
      val Fingertest = "fingertest".asFormId()
      val Pulse = "pulse".asFormId()
      val Absence = "absence".asFormId()
      val MedifoxDanExcretion = "medifoxDanExcretion".asFormId()
   }
}
