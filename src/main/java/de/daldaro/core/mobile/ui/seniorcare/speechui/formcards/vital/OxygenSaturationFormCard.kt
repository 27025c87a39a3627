/*
 * Builds the oxygen saturation entry card by mapping the form's current values, the field
 * configuration and the validation results onto the slots of the shared vital card. Each slot edit
 * calls onValueChange with an UpdateUserState.UserOxygenSaturationForm that sets only the edited
 * field, so the caller merges partial updates into the stored form. The configuration decides
 * which optional slots exist at all. The disclosure settings read from the composition then decide
 * whether the measurement type and comment slots are shown. The saturation number slot is always
 * listed. The date-time pill appears only when the card is editable and a documentedAt config is
 * present.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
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
 * Here readOnly both hides the date pill and drives isHeightActive, enabled becomes
 * isFillingAvailable, expanded becomes isActive, label is passed as residentId, and onAction
 * dismisses the card.
 */
@Composable
internal fun OxygenSaturationFormCard(
    form: SeniorCareForm.OxygenSaturationForm,
    saturation: SeniorCareFormConfig.OxygenSaturation,
    validation: SeniorCareFormValidation.SimpleVitalValidation,
    callbacks: SeniorCareSpeechUiCallbacks,
    config: SeniorCareNamingConfig,
    label: String?,
    readOnly: Boolean,
    enabled: Boolean,
    time: LocalDateTime,
    onValueChange: (UpdateUserState.UserOxygenSaturationForm) -> Unit,
    onAction: () -> Unit,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read here and captured by the extra-content lambda, so every showSlot check below uses the
    // disclosure settings provided where this card is composed.
    val disclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current

    // The number slot's picker moves in whole steps of 1 with no offset and starts at 95.0. Its
    // validation result is passed through unchanged, unlike the other slots, which turn their
    // result into an isErroneous flag.
    VitalFormCard(
        identifier = SeniorCareFormTypeIdentifier.OXYGEN_SATURATION,
        residentId = label,
        callbacks = callbacks,
        dateTimePillData =
            saturation.documentedAt?.let { documentedAt ->
                if (readOnly.not()) {
                    // Here validation.documentedAt is true when the value is valid, so it is
                    // negated: a failed check gives isErroneous = true. The selectable range comes
                    // from the documentedAt config, and now anchors the picker to the time passed
                    // in.
                    GenericFormCardDateTimeSlotConfig(
                        label = config.forms.oxygenSaturation.documentedAt,
                        value = form.documentedAt,
                        onUpdate = {
                            onValueChange(UpdateUserState.UserOxygenSaturationForm(documentedAt = it))
                        },
                        range = documentedAt.range,
                        isErroneous = validation.documentedAt.not(),
                        now = time,
                    )
                } else {
                    // A read-only card gets no date pill even when documentedAt is configured. A
                    // missing documentedAt config also yields null through the surrounding let.
                    null
                }
            },
        slotsData =
            listOf(
                GenericFormCardNumberSlotConfig(
                    label = config.forms.oxygenSaturation.title,
                    value = form.saturation,
                    onUpdate = {
                        onValueChange(UpdateUserState.UserOxygenSaturationForm(saturation = it))
                    },
                    unit = saturation.oxygenSaturationUnit,
                    decimalPlaces = saturation.oxygenSaturation.decimalPlaces,
                    range = saturation.oxygenSaturation.range,
                    validation = validation.measurement,
                    pickerConfig =
                        GenericFormCardNumberSlotConfig.PickerConfig(
                            step = 1,
                            stepOffset = 0,
                            initialValue = 95.0,
                        ),
                ),
            ),
        currentVitalValue = form.getVitalValue(),
        typesafeVitalAccessor = TypesafeVitalAccessor.OXYGEN_SATURATION,
        isFillingAvailable = enabled,
        namingConfig = config,
        onDismissCard = onAction,
        isActive = expanded,
        isHeightActive = readOnly,
        modifier = modifier,
        extraContentComposable = {
            GenericFormCard(
                buildList {
                    // No measurement type config means no slot. Otherwise showSlot weighs whether
                    // the field is required, filled and equal to its default. For example, an
                    // empty form gives isFilled = false, and matchesDefault compares null with the
                    // configured default.
                    saturation.measurementType?.let { measurementType ->
                        if (showSlot(
                                config = disclosureConfig,
                                isRequired = measurementType.isRequired,
                                isFilled = form.measurementType != null,
                                matchesDefault = form.measurementType == measurementType.defaultValue,
                            )
                        ) {
                            // The chosen option is wrapped in DictionarySlotValue.Single before it
                            // is reported. Comparing validation.measurementType with false means a
                            // null result, with no check done, shows no error.
                            add(
                                GenericFormCardSingleDictionarySlotConfig(
                                    label = config.forms.oxygenSaturation.measurementType,
                                    value = form.measurementType,
                                    onUpdate = {
                                        onValueChange(
                                            UpdateUserState.UserOxygenSaturationForm(
                                                measurementType =
                                                    DictionarySlotValue.Single(it),
                                            ),
                                        )
                                    },
                                    options = measurementType.options,
                                    isRequired = measurementType.isRequired,
                                    isErroneous = validation.measurementType == false,
                                ),
                            )
                        }
                    }

                    // Unlike measurement type and comment, this flag skips the disclosure check.
                    // It appears whenever the config enables it, which relies on
                    // form.isImportantForShiftTransition being set in that case.
                    if (saturation.isImportantForShiftTransitionEnabled) {
                        // This slot is never marked erroneous, because no validation result for it
                        // is consulted.
                        add(
                            GenericFormCardBooleanSlotConfig(
                                label = config.forms.oxygenSaturation.isImportantForShiftTransition,
                                value = form.isImportantForShiftTransition!!,
                                onUpdate = {
                                    onValueChange(
                                        UpdateUserState.UserOxygenSaturationForm(isImportantForShiftTransition = it),
                                    )
                                },
                                isErroneous = false,
                            ),
                        )
                    }

                    // The comment slot exists only when comments are enabled in the config, and
                    // then it still goes through showSlot.
                    if (saturation.isCommentEnabled) {
                        // A comment is never required and never counts as matching a default. Both
                        // null and "" count as unfilled, so only a non-empty comment reports
                        // isFilled = true.
                        if (showSlot(
                                config = disclosureConfig,
                                isRequired = false,
                                isFilled = form.comment?.isNotEmpty() ?: false,
                                matchesDefault = false,
                            )
                        ) {
                            // A null comment is shown as an empty string. Edits carry fixed
                            // analytics keys for the form and the slot, and the error flag follows
                            // the same null-means-no-error rule as measurement type.
                            add(
                                seniorCareFormCardTextSlotConfig(
                                    label = config.forms.oxygenSaturation.comment,
                                    value = form.comment ?: "",
                                    onUpdate = {
                                        onValueChange(UpdateUserState.UserOxygenSaturationForm(comment = it))
                                    },
                                    analyticsFormKey = "OXYGEN_SATURATION",
                                    analyticsSlotKey = "OXYGEN_SATURATION_COMMENT",
                                    isErroneous = validation.comment == false,
                                ),
                            )
                        }
                    }
                },
            )
        },
    )
}
