/*
 * Renders a MedifoxDan nutrition entry as a speech-UI form card and turns edits in its six slots
 * into partial update objects. The composable holds no state of its own: current values come from
 * form, options, ranges and required flags from formConfig, error flags from validation, and
 * labels from namingConfig. Each slot's change callback goes through a private helper that builds
 * an update object naming only that one field and passes it to the caller's onUpdate, so merging
 * it into the stored form is left to the caller. The two energy slots depend on the currently
 * selected meal type.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.textprocessing.MeasurementUnit
import kotlinx.datetime.LocalDateTime

/**
 * Builds one slot config per form field from the form value, its config, validation and naming,
 * then renders them as a single card. viewEnabled shows every slot as filling.
 */
@Composable
fun MedifoxDanNutritionFormCardContent(form: SeniorCareForm.NutritionForm.Value.MedifoxDan,
                        formConfig: SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition,
                        validation: SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.MedifoxDanNutritionValidation,
                        namingConfig: SeniorCareNamingConfig.Forms.MedifoxDanNutrition,
                        onUpdate: (UpdateUserState.UserNutritionForm.Value.MedifoxDan) -> Unit,
                        viewEnabled: Boolean,
                        now: LocalDateTime) {
    // A slot is marked erroneous when its validation flag is false, so true means valid. The
    // selected key is passed on unchanged through onMealTypeSelected.
    val mealTypeConfig = GenericFormCardSingleDictionarySlotConfig(
        label = namingConfig.mealType,
        value = form.mealType,
        onUpdate = { mealType -> onMealTypeSelected(onUpdate, mealType) },
        options = formConfig.mealType.options,
        isRequired = formConfig.mealType.isRequired,
        isErroneous = !validation.mealType,
        isFilling = viewEnabled,
    )
    // optionsListTransform reverses the option list, so configured options [a, b, c] come out as
    // [c, b, a]. The configured order in formConfig is left as it is.
    val amountConfig = GenericFormCardSingleDictionarySlotConfig(
        label = namingConfig.amount,
        value = form.amount,
        onUpdate = { amount -> onAmountSelected(onUpdate, amount) },
        options = formConfig.amount.options,
        optionsListTransform = { options -> options.reversed() },
        isRequired = formConfig.amount.isRequired,
        isErroneous = !validation.amount,
        isFilling = viewEnabled,
    )
    // The energy slot can be edited only when formConfig.plannedMeals has an entry for the current
    // form.mealType. With no meal type chosen, or a type that has no planned meal, the slot is not
    // interactive. Unlike the other slots, the validation value is passed through as it is rather
    // than negated into an error flag.
    val offeredEnergyConfig = GenericFormCardNumberSlotConfig(
        label = namingConfig.offeredEnergy,
        value = form.offeredEnergyContent,
        onUpdate = { content -> onOfferedEnergyContentChanged(onUpdate, content) },
        unit = MeasurementUnit("kcal"),
        decimalPlaces = formConfig.offeredEnergyContent.decimalPlaces,
        range = formConfig.offeredEnergyContent.range,
        validation = validation.offeredEnergyContent,
        pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(1, 0),
        interactive = formConfig.plannedMeals[form.mealType] != null,
        isFilling = viewEnabled,
    )
    // Uses the same kcal unit, picker setup and plannedMeals check as the offered-energy slot.
    // Decimal places and range come from the consumed-energy config, so the two slots can differ
    // in precision and bounds.
    val consumedEnergyConfig = GenericFormCardNumberSlotConfig(
        label = namingConfig.consumedEnergy,
        value = form.consumedEnergyContent,
        onUpdate = { content -> onConsumedEnergyContentChanged(onUpdate, content) },
        unit = MeasurementUnit("kcal"),
        decimalPlaces = formConfig.consumedEnergyContent.decimalPlaces,
        range = formConfig.consumedEnergyContent.range,
        validation = validation.consumedEnergyContent,
        pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(1, 0),
        interactive = formConfig.plannedMeals[form.mealType] != null,
        isFilling = viewEnabled,
    )
    // The text slot is built through seniorCareFormCardTextSlotConfig rather than a constructor.
    // It is the only slot that carries analytics keys, here one for the form and one for this
    // slot.
    val commentConfig = seniorCareFormCardTextSlotConfig(
        label = namingConfig.comment,
        value = form.comment,
        onUpdate = { comment -> onCommentChanged(onUpdate, comment) },
        analyticsFormKey = "NUTRITION",
        analyticsSlotKey = "MEDIFOX_DAN_NUTRITION_COMMENT",
        isErroneous = !validation.comment,
        isFilling = viewEnabled,
    )
    // now is passed along with the configured range, so the slot gets the current time from the
    // caller rather than reading a clock itself.
    val documentedAtConfig = GenericFormCardDateTimeSlotConfig(
        label = namingConfig.documentedAt,
        value = form.documentedAt,
        onUpdate = { documentedAt -> onDocumentedAtChanged(onUpdate, documentedAt) },
        range = formConfig.documentedAt.range,
        isErroneous = !validation.documentedAt,
        isFilling = viewEnabled,
        now = now,
    )

    // GenericFormCard receives the slot configs in this order.
    GenericFormCard(
        items = listOf(
            mealTypeConfig,
            amountConfig,
            offeredEnergyConfig,
            consumedEnergyConfig,
            commentConfig,
            documentedAtConfig
        )
    )
}

/**
 * The selection is always wrapped in DictionarySlotValue.Single, even when it is null. A cleared
 * choice is therefore sent as an explicit single value, not dropped.
 */
private fun onMealTypeSelected(onUpdate: (UpdateUserState.UserNutritionForm.Value.MedifoxDan) -> Unit, mealType: String?) {
    onUpdate(UpdateUserState.UserNutritionForm.Value.MedifoxDan(
        mealType = DictionarySlotValue.Single(mealType),
    ))
}

/**
 * Works like onMealTypeSelected but for the amount field. The value is the key chosen from the
 * reversed list.
 */
private fun onAmountSelected(onUpdate: (UpdateUserState.UserNutritionForm.Value.MedifoxDan) -> Unit, amount: String?) {
    onUpdate(UpdateUserState.UserNutritionForm.Value.MedifoxDan(
        amount = DictionarySlotValue.Single(amount),
    ))
}

/**
 * Sends the number as received. Limits and precision belong to the slot config, not to this
 * helper.
 */
private fun onOfferedEnergyContentChanged(onUpdate: (UpdateUserState.UserNutritionForm.Value.MedifoxDan) -> Unit, content: Double) {
    onUpdate(UpdateUserState.UserNutritionForm.Value.MedifoxDan(
        offeredEnergyContent = content,
    ))
}

/**
 * Sends the consumed amount alone, so editing it does not resend the offered amount.
 */
private fun onConsumedEnergyContentChanged(onUpdate: (UpdateUserState.UserNutritionForm.Value.MedifoxDan) -> Unit, content: Double) {
    onUpdate(UpdateUserState.UserNutritionForm.Value.MedifoxDan(
        consumedEnergyContent = content,
    ))
}

/**
 * A null comment is passed on as null.
 */
private fun onCommentChanged(onUpdate: (UpdateUserState.UserNutritionForm.Value.MedifoxDan) -> Unit, comment: String?) {
    onUpdate(UpdateUserState.UserNutritionForm.Value.MedifoxDan(
        comment = comment,
    ))
}

/**
 * The update carries only documentedAt. The range is applied in the slot config.
 */
private fun onDocumentedAtChanged(onUpdate: (UpdateUserState.UserNutritionForm.Value.MedifoxDan) -> Unit, documentedAt: LocalDateTime) {
    onUpdate(UpdateUserState.UserNutritionForm.Value.MedifoxDan(
        documentedAt = documentedAt,
    ))
}
