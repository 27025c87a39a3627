package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.toFullTextValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.SlotId as FormSlotId

class PrimitiveFormLogic {
    companion object {
        // Passes a nutrition form's user values and extra values to the given setter callbacks,
        // one after another.
        suspend fun setNutritionFormUserValue(
            nutritionForm: UpdateUserState.UserNutritionForm,
            setUserValue: suspend (
                id: FormSlotId,
                value: Value?,
            ) -> Unit,
            setExtraValue: suspend (
                id: FormSlotId,
                value: ExtraValue?,
            ) -> Unit,
        ) {
            when (val value = nutritionForm.value) {
                is UpdateUserState.UserNutritionForm.Value.Vivendi -> {
                    // Every listed slot gets a setUserValue call, even when its conversion gives
                    // null. Calls follow the listed order because mapOf keeps insertion order.
                    mapOf(
                        SlotId.Nutrition.percentage to value.percentage.toNumberValueOrNull(),
                        SlotId.Nutrition.amount to value.amount.toNumberValueOrNull(),
                        SlotId.Nutrition.type to value.nutritionType.toDictionaryValueOrNull(),
                        SlotId.Nutrition.unit to value.unit.toDictionaryValueOrNull(),
                        SlotId.Nutrition.description to value.description.toTextValueOrNull(),
                    ).forEach { (id, value) ->
                        setUserValue(id, value)
                    }
                    // The description is set twice: as a plain text user value above and as a
                    // full-text extra value here. Extra values go out only after all user values.
                    mapOf(
                        SlotId.Nutrition.description to value.description.toFullTextValueOrNull(),
                    ).forEach { (id, value) ->
                        setExtraValue(id, value)
                    }
                }

                is UpdateUserState.UserNutritionForm.Value.Dan -> {
                    // Here amount is converted as a dictionary value, while the Vivendi branch
                    // treats it as a number.
                    mapOf(
                        SlotId.Nutrition.amount to value.amount.toDictionaryValueOrNull(),
                    ).forEach { (id, value) ->
                        setUserValue(id, value)
                    }
                }

                is UpdateUserState.UserNutritionForm.Value.MedifoxDan -> {
                    mapOf(
                        SlotId.Nutrition.amount to value.amount.toDictionaryValueOrNull(),
                        SlotId.Nutrition.mealType to value.mealType.toDictionaryValueOrNull(),
                        SlotId.Nutrition.offeredEnergyContent to value.offeredEnergyContent.toNumberValueOrNull(),
                        SlotId.Nutrition.consumedEnergyContent to value.consumedEnergyContent.toNumberValueOrNull(),
                        SlotId.comment to value.comment.toTextValueOrNull(),
                        SlotId.documentedAt to value.documentedAt.toDateTimeValueOrNull(),
                    ).forEach { (id, value) ->
                        setUserValue(id, value)
                    }
                }

                is UpdateUserState.UserNutritionForm.Value.MedifoxStationaer -> {
                    // Fields are skipped here when null, so no setter call is made for them,
                    // unlike the other branches. The converted value can still be null.
                    value.mealId?.let {
                        setUserValue(
                            SlotId.Nutrition.meal,
                            it.toDictionaryValueOrNull(),
                        )
                    }
                    value.consumedPortion?.let {
                        setUserValue(
                            SlotId.Nutrition.consumedPortion,
                            it.toDictionaryValueOrNull(),
                        )
                    }
                }

                // With no form value, neither callback is called.
                null -> {
                    // do nothing
                }
            }
        }
    }
}
