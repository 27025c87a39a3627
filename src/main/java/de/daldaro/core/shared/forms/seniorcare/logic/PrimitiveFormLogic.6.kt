package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.setNextRoundState
import kotlinx.coroutines.flow.MutableStateFlow

// Feature-activation checks for defecation, positioning, fluid intake and the
// MediFox Dan nutrition energy values, which read the forms and their slots.
class PrimitiveFormLogic {

  private val noDefecationFeatureActive = MutableStateFlow(false)
  private val positioningRejectedFeatureActive = MutableStateFlow(false)
  private val fluidIntakeRejectedFeatureActive = MutableStateFlow(false)
  private val medifoxDanNutritionCalculatedConsumedEnergy = MutableStateFlow<Double?>(null)
  private val medifoxDanNutritionOfferedEnergyFromPlan = MutableStateFlow<Double?>(null)

  /**
   * True when any configured primitive form has at least one Match result. A form missing from the
   * results map counts as unmatched.
   */
  fun hasMatchedAnyForm(
    primitiveFormState: PrimitiveFormLogic.State,
    formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
  ): Boolean {
    with(primitiveFormState) {
      return primitiveFormConfig.keys.any { primitiveFormId ->
        val formMatchingResultForForm = formMatchingResults[primitiveFormId].orEmpty()
        formMatchingResultForForm.any { it.result is FormMatchingResult.Result.Match }
      }
    }
  }

  fun setFluidIntakeRejectedFeatureActive(
    formAIState: FormAI.ConsistentResult<*>,
    primitiveFormState: PrimitiveFormLogic.State,
    formConfig: SeniorCareFormConfig,
    prompts: PromptConfiguration.FluidIntake,
  ): Boolean {
    // While filling runs, the flag is left untouched and false is returned.
    if (formAIState.isFillingRunning) return false

    val usePromptConfiguration =
      formConfig.fluidIntake?.hasRejectionOption(prompts) == true ||
          formConfig.fluidIntake?.showOnRejected == true

    // When the fluid intake config offers a rejection option or shows on rejected, the flag is
    // always false and rejections are read nowhere here.
    val fluidIntakeRejectedStatus = if (usePromptConfiguration) {
      false
    } else {
      val fluidIntakeStates = formAIState.forms[FormId.fluidIntake].orEmpty().map { it.state }
      // The list position doubles as the index in FormIdentifier.FluidIntake, so a rejection
      // counts only if the user has not set that form to INCLUDE.
      fluidIntakeStates.indices.any { index ->
        when (val state = fluidIntakeStates[index]) {
          is FormState.Match -> state.slots.getBoolean(SlotId.FluidIntake.rejected) &&
              primitiveFormState.userFormFilters[FormIdentifier.FluidIntake(index)] != UserFormFilter.INCLUDE
          FormState.Exclude -> false
          is FormState.Suggestion -> false
        }
      }
    }

    return fluidIntakeRejectedFeatureActive.setNextRoundState(fluidIntakeRejectedStatus)
  }

  fun setMedifoxDanNutritionCalculatedConsumedEnergy(
    formAIState: FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>,
  ): Boolean {
    if (formAIState.isFillingRunning) return false

    val config = formAIState.externalState.formConfig?.nutrition?.config

    // Any nutrition config other than MedifoxDanNutrition clears the value to null.
    val calculatedEnergy = if (config is SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition) {
      val nutritionStates = formAIState.nutritionFormStates()
      // Offered energy and amount each come from the first Match holding that slot, which need not
      // be the same form.
      val offeredEnergy = nutritionStates.filterIsInstance<FormState.Match>()
        .firstNotNullOfOrNull { it.slots.getNumberOrNull(SlotId.Nutrition.offeredEnergyContent) }
      val selectedId =
        nutritionStates.filterIsInstance<FormState.Match>().firstNotNullOfOrNull {
          it.slots.getSingleDictionaryOrNull(
            SlotId.Nutrition.amount,
          )
        }

      // Consumed energy is offered energy times the portion, e.g. 800 offered with HALF gives
      // 400.0. A missing slot on either side yields null, not zero.
      if (offeredEnergy != null && selectedId != null) {
        val amount =
          SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.entries.firstOrNull { it.id == selectedId }
        // Unknown amounts count as nothing consumed.
        offeredEnergy * when (amount) {
          SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.QUARTER -> 0.25
          SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.HALF -> 0.5
          SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.THREE_QUARTER -> 0.75
          SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.FULL -> 1.0
          SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.None -> 0.0
          null -> 0.0
        }
      } else {
        null
      }
    } else {
      null
    }

    return medifoxDanNutritionCalculatedConsumedEnergy.setNextRoundState(calculatedEnergy)
  }

  fun setMedifoxDanNutritionOfferedEnergyFromPlan(
    formAIState: FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>,
  ): Boolean {
    if (formAIState.isFillingRunning) return false

    return medifoxDanNutritionOfferedEnergyFromPlan.setNextRoundState(
      formAIState.externalState.formConfig?.nutrition?.config?.let { config ->
        if (config is SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition) {
          // Meal type comes from the first Match that has it. A missing meal type, or one absent
          // from plannedMeals, gives null.
          val mealType =
            formAIState.nutritionFormStates().filterIsInstance<FormState.Match>()
              .firstNotNullOfOrNull {
                it.slots.getSingleDictionaryOrNull(SlotId.Nutrition.mealType)
              }

          mealType?.let { config.plannedMeals[it] }?.plannedEnergy
        } else {
          null
        }
      },
    )
  }

  fun setNoDefecationFeatureActive(
    formAIState: FormAI.ConsistentResult<*>,
    formConfig: SeniorCareFormConfig,
    hygieneStrings: PromptConfiguration.Hygiene,
  ): Boolean {
    if (formAIState.isFillingRunning) return false

    val hasNegateDefecationOption =
      formConfig.hygiene?.hasNegateDefecationOption(hygieneStrings) == true

    // Forms other than Match are ignored. With a negate-defecation option configured, the flag is
    // always false.
    val noDefecation = formAIState.forms[FormId.defecation].orEmpty().map { it.state }.let { states ->
      if (hasNegateDefecationOption) {
        false
      } else {
        // Active when any matched defecation form reports no defecation.
        states.filterIsInstance<FormState.Match>().any { state ->
          state.slots.getBoolean(SlotId.hasDefecated) == false
        }
      }
    }

    return noDefecationFeatureActive.setNextRoundState(noDefecation)
  }

  fun setPositioningRejectedFeatureActive(
    formAIState: FormAI.ConsistentResult<*>,
    primitiveFormState: PrimitiveFormLogic.State,
    formConfig: SeniorCareFormConfig,
    positioningStrings: PromptConfiguration.Positioning,
  ): Boolean {
    if (formAIState.isFillingRunning) return false

    val usePromptConfiguration =
      formConfig.positioning?.hasRejectionOption(positioningStrings) == true

    // A configured positioning rejection option forces the flag to false.
    val positioningRejected = if (usePromptConfiguration) {
      false
    } else {
      val positioningStates = formAIState.forms[FormId.positioning].orEmpty().map { it.state }
      // As with fluid intake, the list position is the FormIdentifier.Positioning index used to
      // look up the user's filter.
      positioningStates.indices.any { index ->
        when (val state = positioningStates[index]) {
          is FormState.Match -> state.slots.getBoolean(SlotId.Positioning.rejected) &&
              primitiveFormState.userFormFilters[FormIdentifier.Positioning(index)] != UserFormFilter.INCLUDE
          FormState.Exclude -> false
          is FormState.Suggestion -> false
        }
      }
    }

    return positioningRejectedFeatureActive.setNextRoundState(positioningRejected)
  }
}
