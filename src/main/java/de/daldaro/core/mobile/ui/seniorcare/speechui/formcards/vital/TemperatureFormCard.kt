/*
 * Renders the temperature vital form card in Compose by turning the form's current values, the
 * temperature config and the validation flags into slot configs. The measurement slot and an
 * optional documented-at slot go to VitalFormCard, and its trailing content renders further
 * optional slots through GenericFormCard. Each slot's change callback wraps the new value in an
 * UpdateUserState.UserTemperatureForm that names just that one field, then passes it to
 * onFormChanged. Which slots appear depends on the temperature config, the nutrition plan flag and
 * the disclosure config read from the composition.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.getVitalValue
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

import kotlinx.datetime.LocalDateTime

/**
 * isCurrentShift goes to VitalFormCard and to the number, date-time, flag and comment slots, but
 * not to the measurement-type slot.
 */
@Composable
internal fun TemperatureFormCard(
    form: SeniorCareForm.TemperatureForm,
    temperature: SeniorCareFormConfig.Temperature,
    validation: SeniorCareFormValidation.SimpleVitalValidation,
    callbacks: SeniorCareSpeechUiCallbacks,
    config: SeniorCareNamingConfig,
    language: String?,
    isNutritionPlanActive: Boolean,
    isCurrentShift: Boolean,
    minimumDocumentedAt: LocalDateTime,
    onFormChanged: (UpdateUserState.UserTemperatureForm) -> Unit,
    onFormResetted: () -> Unit,
    isShiftProtocolEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // This is read once here so that every showSlot call below judges visibility against the same
    // disclosure config.
    val slotDisclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    val vitalValue = form.getVitalValue()
    val typesafeVitalAccessor = TypesafeVitalAccessor.TEMPERATURE
    // The temperature reading is the only number slot. Its callback sits in remember keyed on
    // onFormChanged, so the lambda keeps its identity across recompositions and is rebuilt only
    // when a new onFormChanged arrives. The other slot callbacks work the same way.
    val numberSlots = listOf(
        GenericFormCardNumberSlotConfig(
            config.forms.temperature.title,
            form.temperature,
            remember(onFormChanged) {
                { temperatureValue: Double ->
                    onFormChanged(UpdateUserState.UserTemperatureForm(temperature = temperatureValue))
                }
            },
            temperature.temperatureUnit,
            temperature.temperature.decimalPlaces,
            isCurrentShift,
            temperature.temperature.range,
            validation.measurement,
            GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 36.5),
        ),
    )
    // The documented-at slot exists only when the config defines documentedAt and no nutrition
    // plan is active. The null check on temperature.documentedAt comes first, and the !! below
    // reads the same property.
    val documentedAtSlot = if (temperature.documentedAt != null && !isNutritionPlanActive) {
        // Validation flags are true when a field is valid, so they are negated before being passed
        // as the slot's error flag, as isErroneous shows for the measurement type.
        GenericFormCardDateTimeSlotConfig(
            config.forms.temperature.documentedAt,
            form.documentedAt,
            remember(onFormChanged) {
                { documentedAt: LocalDateTime ->
                    onFormChanged(UpdateUserState.UserTemperatureForm(documentedAt = documentedAt))
                }
            },
            temperature.documentedAt!!.range,
            !validation.documentedAt,
            isCurrentShift,
            minimumDocumentedAt,
        )
    } else {
        null
    }

    // The arguments are positional, so their order must match VitalFormCard's parameter list. The
    // trailing lambda supplies the card's extra content.
    VitalFormCard(
        SeniorCareFormTypeIdentifier.TEMPERATURE,
        language,
        callbacks,
        documentedAtSlot,
        numberSlots,
        vitalValue,
        typesafeVitalAccessor,
        isCurrentShift,
        config,
        onFormResetted,
        isShiftProtocolEnabled,
        isNutritionPlanActive,
        modifier,
    ) {
        // The list is built fresh on each composition and holds the measurement-type,
        // shift-transition and comment slots in that order, each only when its condition holds.
        GenericFormCard(
            buildList {
                // showSlot gets the disclosure config, whether the field is required, whether the
                // form has a value, and whether that value equals the configured default. For
                // example, an optional field that holds its default value passes false, true,
                // true.
                if (temperature.measurementType != null
                    && showSlot(
                        slotDisclosureConfig,
                        temperature.measurementType!!.isRequired,
                        form.measurementType != null,
                        form.measurementType == temperature.measurementType!!.defaultValue,
                    )
                ) {
                    add(
                        GenericFormCardSingleDictionarySlotConfig(
                            config.forms.temperature.measurementType,
                            form.measurementType,
                            remember(onFormChanged) {
                                { measurementType: String? ->
                                    onFormChanged(
                                        UpdateUserState.UserTemperatureForm(
                                            measurementType = DictionarySlotValue.Single(measurementType),
                                        )
                                    )
                                }
                            },
                            options = temperature.measurementType!!.options,
                            isRequired = temperature.measurementType!!.isRequired,
                            isErroneous = !validation.measurementType,
                        ),
                    )
                }

                // This flag slot skips showSlot, so it appears whenever the config enables it. The
                // form must then carry a non-null isImportantForShiftTransition for the !! below.
                if (temperature.isImportantForShiftTransitionEnabled) {
                    add(
                        GenericFormCardBooleanSlotConfig(
                            config.forms.temperature.isImportantForShiftTransition,
                            form.isImportantForShiftTransition!!,
                            remember(onFormChanged) {
                                { isImportant: Boolean ->
                                    onFormChanged(
                                        UpdateUserState.UserTemperatureForm(isImportantForShiftTransition = isImportant)
                                    )
                                }
                            },
                            false,
                            isCurrentShift,
                        )
                    )
                }

                // For the comment, showSlot is told the field is never required and never at a
                // default, so only a non-empty comment counts as a value. The config flag is
                // checked first, so form.comment is dereferenced only when comments are enabled.
                if (temperature.isCommentEnabled
                    && showSlot(
                        slotDisclosureConfig,
                        false,
                        form.comment!!.isNotEmpty(),
                        false,
                    )
                ) {
                    // The two string identifiers are passed to seniorCareFormCardTextSlotConfig
                    // unchanged, with the negated comment validation as its error flag.
                    add(
                        seniorCareFormCardTextSlotConfig(
                            config.forms.temperature.comment,
                            form.comment ?: "",
                            remember(onFormChanged) {
                                { comment: String? ->
                                    onFormChanged(UpdateUserState.UserTemperatureForm(comment = comment))
                                }
                            },
                            "TEMPERATURE",
                            "TEMPERATURE_COMMENT",
                            !validation.comment,
                            isCurrentShift,
                        ),
                    )
                }
            },
        )
    }
}
