/*
 * Builds the editable breathing-frequency vital card from the current form values, the per-form
 * configuration and the validation flags. Every slot's edit lambda wraps the new value in an
 * UpdateUserState.UserBreathingFrequencyForm that names only that one field, and hands it to
 * onValueChange. Each lambda is wrapped in remember keyed on onValueChange, so a new lambda is
 * created only when the callback changes. The frequency number slot and the optional documented-at
 * slot go straight into VitalFormCard. The measurement type, shift-transition flag and comment
 * slots are built inside the card's trailing content, and each appears only when the configuration
 * enables it.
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
 * The frequency config decides which optional slots exist and gives the number slot its unit,
 * decimal places and range. readOnly hides the documented-at slot, and time becomes that slot's
 * notion of now.
 */
@Composable
internal fun BreathingFrequencyFormCard(
    form: SeniorCareForm.BreathingFrequencyForm,
    frequency: SeniorCareFormConfig.BreathingFrequency,
    validation: SeniorCareFormValidation.SimpleVitalValidation,
    callbacks: SeniorCareSpeechUiCallbacks,
    config: SeniorCareNamingConfig,
    heading: String?,
    readOnly: Boolean,
    enabled: Boolean,
    time: LocalDateTime,
    onValueChange: (UpdateUserState.UserBreathingFrequencyForm) -> Unit,
    onAction: () -> Unit,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // This disclosure config is read once from the composition and passed to every showSlot call
    // below. showSlot combines it with each slot's required, filled and default state to decide
    // whether an optional slot is shown.
    val speechUiConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    // Number slot for the measured frequency
    val mainSlots = listOf(
        GenericFormCardNumberSlotConfig(
            label = config.forms.breathingFrequency.title,
            value = form.frequency,
            onUpdate = remember(onValueChange) {
                // The update carries only the new frequency, so the other fields of the form are
                // left out of it.
                onFrequencyChanged@{ value ->
                    onValueChange(
                        UpdateUserState.UserBreathingFrequencyForm(
                            frequency = value
                        )
                    )
                }
            },
            unit = frequency.breathingFrequencyUnit,
            decimalPlaces = frequency.breathingFrequency.decimalPlaces,
            range = frequency.breathingFrequency.range,
            validation = validation.measurement,
            pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 16.0),
        ),
    )
    // The documented-at slot exists only when the config defines documentedAt and the card is
    // editable. Otherwise null is passed to VitalFormCard. The null check here is what the !! on
    // range below relies on.
    val optionalDocumentedAt = if (frequency.documentedAt != null && !readOnly) {
        // Validation flags are true when a value is valid, so they are negated into isErroneous. A
        // failed documentedAt check marks the slot as erroneous.
        GenericFormCardDateTimeSlotConfig(
            label = config.forms.breathingFrequency.documentedAt,
            value = form.documentedAt,
            onUpdate = remember(onValueChange) {
                { value ->
                    onValueChange(
                        UpdateUserState.UserBreathingFrequencyForm(
                            documentedAt = value
                        )
                    )
                }
            },
            range = frequency.documentedAt!!.range,
            isErroneous = !validation.documentedAt,
            now = time
        )
    } else null
    // The arguments are positional, so their order must match VitalFormCard's parameters. enabled,
    // expanded and readOnly are all Boolean, so swapping any two of them would still compile but
    // change behaviour.
    VitalFormCard(
        SeniorCareFormTypeIdentifier.BREATHING_FREQUENCY,
        heading,
        callbacks,
        optionalDocumentedAt,
        mainSlots,
        form.getVitalValue(),
        TypesafeVitalAccessor.BREATHING_FREQUENCY,
        enabled,
        config,
        onAction,
        expanded,
        readOnly,
        modifier,
    ) {
        // Further slots shown inside the card content
        GenericFormCard(
            buildList {
                // The outer null check guards the !! uses inside this block. As an example, if the
                // form already holds the configured default value, the fourth showSlot argument is
                // true, and the second argument is true when the slot is required.
                if (frequency.measurementType != null && showSlot(
                        speechUiConfig,
                        frequency.measurementType!!.isRequired,
                        form.measurementType != null,
                        form.measurementType == frequency.measurementType!!.defaultValue,
                    )
                ) {
                    // The options, the required flag and the negated measurementType validation
                    // all come from the same config entry that passed the null check.
                    add(
                        GenericFormCardSingleDictionarySlotConfig(
                            label = config.forms.breathingFrequency.measurementType,
                            value = form.measurementType,
                            onUpdate = remember(onValueChange) {
                                // The chosen entry is wrapped in DictionarySlotValue.Single before
                                // it is sent as the update.
                                onMeasurementTypeChanged@{ measurementType ->
                                    onValueChange(
                                        UpdateUserState.UserBreathingFrequencyForm(
                                            measurementType = DictionarySlotValue.Single(
                                                measurementType
                                            )
                                        )
                                    )
                                }
                            },
                            options = frequency.measurementType!!.options,
                            isRequired = frequency.measurementType!!.isRequired,
                            isErroneous = !validation.measurementType
                        )
                    )
                }
                // Unlike the other optional slots, this one is not passed through showSlot. It
                // appears whenever the config flag is on, whatever the disclosure config says.
                if (frequency.isImportantForShiftTransitionEnabled) {
                    // The arguments are positional: label, current value, update lambda, a fixed
                    // false, and enabled.
                    add(
                        GenericFormCardBooleanSlotConfig(
                            config.forms.breathingFrequency.isImportantForShiftTransition,
                            form.isImportantForShiftTransition!!,
                            remember(onValueChange) {
                                // it is the new Boolean value that the slot reports.
                                onImportantForShiftChanged@{
                                    onValueChange(
                                        UpdateUserState.UserBreathingFrequencyForm(
                                            isImportantForShiftTransition = it
                                        )
                                    )
                                }
                            },
                            false,
                            enabled
                        )
                    )
                }
                // The && short-circuits, so form.comment is dereferenced only when comments are
                // enabled. In that case a null comment counts as empty, matching the ?: fallback
                // below.
                if (frequency.isCommentEnabled && showSlot(speechUiConfig, false, !form.comment.isNullOrEmpty(), false)) {
                    // The analytics form and slot keys are fixed strings for this card's comment
                    // field.
                    add(
                        seniorCareFormCardTextSlotConfig(
                            label = config.forms.breathingFrequency.comment,
                            value = form.comment ?: "",
                            onUpdate = remember(onValueChange) {
                                // The comment is forwarded as received, so an empty string is sent
                                // as it is and not turned into null.
                                onCommentChanged@{ comment ->
                                    onValueChange(
                                        UpdateUserState.UserBreathingFrequencyForm(
                                            comment = comment
                                        )
                                    )
                                }
                            },
                            analyticsFormKey = "BREATHING_FREQUENCY",
                            analyticsSlotKey = "BREATHING_FREQUENCY_COMMENT",
                            isErroneous = !validation.comment)
                    )
                }
            }
        )
    }
}
