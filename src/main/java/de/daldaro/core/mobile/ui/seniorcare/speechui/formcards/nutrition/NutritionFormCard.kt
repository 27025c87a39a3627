/*
 * Renders a nutrition form card by picking the content that fits the variant of the form's value
 * and placing it inside FormCardScaffold. For each variant, the nutrition config and the
 * validation result must be the matching subtype, otherwise rendering throws
 * IllegalStateException. Each edit from the inner content is wrapped in
 * UpdateUserState.UserNutritionForm and passed to onValueChange. The form config, the validation
 * result and the naming labels therefore have to describe the same variant as form.value.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffold
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

import kotlinx.datetime.LocalDateTime

/**
 * Two flags have separate jobs: `enabled` and `expanded` go only to the scaffold, while `editable`
 * goes to the inner content and decides whether its fields accept input; `time` is used only by
 * the MedifoxDan branch.
 */
@Composable
fun NutritionFormCard(
    form: SeniorCareForm.NutritionForm,
    nutrition: SeniorCareFormConfig.Nutrition,
    validation: SeniorCareFormValidation.NutritionValidation,
    config: SeniorCareNamingConfig,
    editable: Boolean,
    onValueChange: (UpdateUserState.UserNutritionForm) -> Unit,
    onAction: () -> Unit,
    expanded: Boolean,
    time: LocalDateTime,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The scaffold takes the card's identifier, its expanded and enabled state, and the click
    // handler `onAction`; the trailing lambda holds the variant-specific content.
    FormCardScaffold(
        expanded = expanded,
        enabled = enabled,
        identifier = form.formTypeIdentifier,
        config = config,
        modifier = modifier,
        onClick = onAction,
    ) {
        // Binding form.value to a local val lets each branch use formValue smart-cast to its
        // variant without casting again.
        when (val formValue = form.value) {
            is SeniorCareForm.NutritionForm.Value.Vivendi -> {
                val formConfig = nutrition.config
                // Since formConfig is a local val, the compiler treats it as VivendiNutrition
                // after this check; a config for any other variant stops the card by throwing
                // through error().
                if (formConfig !is SeniorCareFormConfig.Nutrition.Config.VivendiNutrition) {
                    error("Form config is not of type ${SeniorCareFormConfig.Nutrition.Config.VivendiNutrition.Companion}, but ${nutrition.config::class}")
                }
                // `as?` yields null instead of throwing when the inner validation has a different
                // type, so the null check below is the only mismatch path and leaves
                // formValidation non-null afterwards.
                val formValidation =
                    validation.validation as? SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.VivendiNutritionValidation
                if (formValidation == null) {
                    error("Form validation is not of type ${SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.VivendiNutritionValidation.Companion}, but ${validation.validation::class}")
                }
                val formLabels = config.forms.vivendiNutrition
                // The Vivendi content gets a value it can already wrap directly in
                // UserNutritionForm.
                VivendiNutritionFormCardContent(
                    value = formValue,
                    config = formConfig,
                    validation = formValidation,
                    naming = formLabels,
                    onChange = { value -> onValueChange(UpdateUserState.UserNutritionForm(value)) },
                    isActive = editable,
                )
            }

            is SeniorCareForm.NutritionForm.Value.Dan -> {
                val formConfig = nutrition.config
                if (formConfig !is SeniorCareFormConfig.Nutrition.Config.DanNutrition) {
                    error("Form config is not of type ${SeniorCareFormConfig.Nutrition.Config.DanNutrition.Companion}, but ${nutrition.config::class}")
                }
                val formValidation =
                    validation.validation as? SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.DANNutritionValidation
                if (formValidation == null) {
                    error("Form validation is not of type ${SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.DANNutritionValidation.Companion}, but ${validation.validation::class}")
                }
                val formLabels = config.forms.danNutrition
                // The Dan variant has no dedicated content and uses a generic card with a single
                // dictionary slot for `amount`. Each update builds a whole new Dan value that
                // holds only the new amount. The validation flag means "valid", so it is inverted:
                // if formValidation.amount is false, isErroneous becomes true and the slot is
                // shown as erroneous.
                GenericFormCard(
                    items =
                        listOf(
                            GenericFormCardSingleDictionarySlotConfig(
                                label = formLabels.amount,
                                value = formValue.amount,
                                onUpdate = { value -> onValueChange(UpdateUserState.UserNutritionForm(UpdateUserState.UserNutritionForm.Value.Dan(amount = value))) },
                                options = formConfig.amount.options,
                                isRequired = formConfig.amount.isRequired,
                                isErroneous = !formValidation.amount,
                                isFilling = editable,
                            ),
                        ),
                )
            }

            is SeniorCareForm.NutritionForm.Value.MedifoxDan -> {
                // The MedifoxDan branch follows the same config and validation checks as the
                // branches above, each with its own expected subtype.
                val formConfig = nutrition.config
                if (formConfig !is SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition) {
                    error("Form config is not of type ${SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition.Companion}, but ${nutrition.config::class}")
                }
                val formValidation =
                    validation.validation as? SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.MedifoxDanNutritionValidation
                if (formValidation == null) {
                    error("Form validation is not of type ${SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.MedifoxDanNutritionValidation.Companion}, but ${validation.validation::class}")
                }
                val formLabels = config.forms.medifoxDanNutrition
                // Only this content receives the current `time`, passed as `now`; the other
                // variants get no clock value.
                MedifoxDanNutritionFormCardContent(
                    form = formValue,
                    formConfig = formConfig,
                    validation = formValidation,
                    namingConfig = formLabels,
                    onUpdate = { value -> onValueChange(UpdateUserState.UserNutritionForm(value)) },
                    viewEnabled = editable,
                    now = time,
                )
            }

            is SeniorCareForm.NutritionForm.Value.MedifoxStationaer -> {
                // A mismatched config or validation here throws just like the other branches, so
                // callers must pass the stationaer subtypes together with a stationaer value.
                val formConfig = nutrition.config
                if (formConfig !is SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition) {
                    error("Form config is not of type ${SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition.Companion}, but ${nutrition.config::class}")
                }
                val formValidation =
                    validation.validation as? SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.MedifoxStationaerNutritionValidation
                if (formValidation == null) {
                    error("Form validation is not of type ${SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.MedifoxStationaerNutritionValidation.Companion}, but ${validation.validation::class}")
                }
                val formLabels = config.forms.medifoxStationaerNutrition
                MedifoxStationaerNutritionFormCardContent(
                    stationaer = formValue,
                    nutrition = formConfig,
                    validation = formValidation,
                    naming = formLabels,
                    onChange = { value -> onValueChange(UpdateUserState.UserNutritionForm(value)) },
                    enabled = editable,
                )
            }

            // This branch matches by equality rather than by an `is` type check, and it needs no
            // config, validation or label lookup.
            SeniorCareForm.NutritionForm.Value.Standardized -> {
                // The standardized form shows no content here.
            }
        }
    }
}
