/*
 * Converts a core nutrition form into one of two SDK nutrition shapes, chosen by which source
 * system's value it holds. Vivendi values become NutritionVariant1 by copying fields. MedifoxDan
 * values become NutritionVariant2, translating the stored amount id through the config enum into
 * the SDK's own Amount enum. Dan, Standardized and MedifoxStationaer values throw
 * IllegalStateException.
 */
package de.daldaro.sdk.seniorcare.convert.form.models

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm as CoreSeniorCareForm

class NutritionFormConverter {

    /**
     * The when is exhaustive over the Value variants with no else, so a new variant must be
     * handled here before this compiles.
     */
    fun convert(coreFormNutrition: CoreSeniorCareForm.NutritionForm): SeniorCareForm {
        return when (val value = coreFormNutrition.value) {
            is CoreSeniorCareForm.NutritionForm.Value.Vivendi -> toVariant1(value)
            is CoreSeniorCareForm.NutritionForm.Value.MedifoxDan -> toVariant2(value)
            is CoreSeniorCareForm.NutritionForm.Value.Dan -> error("Dan Nutrition is not supported")
            is CoreSeniorCareForm.NutritionForm.Value.Standardized -> error("Standardized is not supported")
            is CoreSeniorCareForm.NutritionForm.Value.MedifoxStationaer ->
                error("MedifoxStationaer Nutrition is not supported")
        }
    }

    /**
     * Arguments are positional, so their order must match the NutritionVariant1 constructor's
     * parameter order.
     */
    private fun toVariant1(value: CoreSeniorCareForm.NutritionForm.Value.Vivendi): SeniorCareForm.NutritionVariant1 {
        return SeniorCareForm.NutritionVariant1(
            value.percentage,
            value.amount,
            value.unit,
            value.nutritionType,
            value.description,
        )
    }

    /**
     * Also positional; a null amount stays null, while a non-null amount id is resolved first and
     * then mapped.
     */
    private fun toVariant2(value: CoreSeniorCareForm.NutritionForm.Value.MedifoxDan): SeniorCareForm.NutritionVariant2 {
        return SeniorCareForm.NutritionVariant2(
            value.amount?.let {
                // For example, an id that valueOfId resolves to HALF ends up as
                // NutritionVariant2.Amount.HALF.
                SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.valueOfId(it).toSdkAmount()
            },
            value.mealType,
            value.offeredEnergyContent,
            value.consumedEnergyContent,
            value.comment,
            value.documentedAt,
        )
    }

    /**
     * Maps each config constant to the SDK constant of the same name; with no else branch, a
     * constant added to the config enum breaks compilation here.
     */
    private fun SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.toSdkAmount() = when (this) {
        SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.NONE -> SeniorCareForm.NutritionVariant2.Amount.NONE
        SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.LESS_THAN_HALF -> SeniorCareForm.NutritionVariant2.Amount.LESS_THAN_HALF
        SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.HALF -> SeniorCareForm.NutritionVariant2.Amount.HALF
        SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.THREE_QUARTERS -> SeniorCareForm.NutritionVariant2.Amount.THREE_QUARTERS
        SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.ALL -> SeniorCareForm.NutritionVariant2.Amount.ALL
    }

}
