/*
 * Builds the speech-UI card for a pulse form, turning a per-installation pulse configuration into
 * slot configs and sending each edit to onUpdate as an UpdateUserState.UserPulseForm. The required
 * pulse number slot and an optional documented-at slot go straight to VitalFormCard. The remaining
 * optional slots are assembled in a trailing lambda and rendered through GenericFormCard. Each
 * optional slot appears only when its part of SeniorCareFormConfig.Pulse is present or enabled.
 * Measurement type and comment are additionally filtered through showSlot with the disclosure
 * config from the composition.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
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

@Composable
internal fun PulseFormCard(
    form: SeniorCareForm.PulseForm,
    pulse: SeniorCareFormConfig.Pulse,
    validation: SeniorCareFormValidation.PulseValidation,
    callbacks: SeniorCareSpeechUiCallbacks,
    config: SeniorCareNamingConfig,
    label: String?,
    readOnly: Boolean,
    enabled: Boolean,
    time: LocalDateTime,
    onUpdate: (UpdateUserState.UserPulseForm) -> Unit,
    onAction: () -> Unit,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read once per composition and used only by the two showSlot checks below, so disclosure
    // rules apply to measurement type and comment but not to quality or rhythm.
    val slotConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current

    // The pulse value is always present as a number slot, taking unit, decimal places, allowed
    // range and validation state from the pulse config and validation objects.
    val entryUpdate =
        listOf(
            GenericFormCardNumberSlotConfig(
                config.forms.pulse.title,
                form.pulse,
                {
                    // Each callback names only the field it edits in a fresh UserPulseForm, so one
                    // update carries a single change.
                    onUpdate(
                        UpdateUserState.UserPulseForm(
                            pulse = it,
                        ),
                    )
                },
                pulse.pulseUnit,
                pulse.pulse.decimalPlaces,
                enabled,
                pulse.pulse.range,
                validation.pulse,
                GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 80.0),
            ),
        )
    // Omitted (null) when the config has no documentedAt entry or the card is read-only, so
    // read-only cards never offer editing of the documentation time. The `!!` below relies on the
    // null check in this condition.
    val documentedAtSlot =
        if (pulse.documentedAt != null && !readOnly) {
            GenericFormCardDateTimeSlotConfig(
                config.forms.pulse.documentedAt,
                form.documentedAt,
                {
                    onUpdate(
                        UpdateUserState.UserPulseForm(
                            documentedAt = it,
                        ),
                    )
                },
                pulse.documentedAt!!.range,
                !validation.documentedAt,
                enabled,
                time,
            )
        } else {
            null
        }

    // Receives the number slot and the possibly-null documented-at slot, plus the form's current
    // vital value read via getVitalValue and the PULSE accessor. The trailing lambda supplies the
    // remaining slots.
    VitalFormCard(
        SeniorCareFormTypeIdentifier.PULSE,
        label,
        callbacks,
        documentedAtSlot,
        entryUpdate,
        form.getVitalValue(),
        TypesafeVitalAccessor.PULSE,
        enabled,
        config,
        onAction,
        expanded,
        readOnly,
        modifier,
    ) {
        GenericFormCard(
            buildList {
                // showSlot receives whether the field is required, whether a value is set, and
                // whether that value equals the configured default. For example, with a configured
                // measurement type and a null form value, the second argument is false and the
                // third depends on the default.
                if (pulse.measurementType != null && showSlot(
                        slotConfig,
                        pulse.measurementType!!.isRequired,
                        form.measurementType != null,
                        form.measurementType == pulse.measurementType!!.defaultValue,
                    )
                ) {
                    add(
                        GenericFormCardSingleDictionarySlotConfig(
                            label = config.forms.pulse.measurementType,
                            value = form.measurementType,
                            onUpdate = {
                                onUpdate(
                                    UpdateUserState.UserPulseForm(
                                        measurementType = DictionarySlotValue.Single(it),
                                    ),
                                )
                            },
                            options = pulse.measurementType!!.options,
                            isRequired = pulse.measurementType!!.isRequired,
                            isErroneous = !validation.measurementType,
                        ),
                    )
                }
                // When this flag is enabled, form.isImportantForShiftTransition must be non-null,
                // otherwise the `!!` on the next lines throws.
                if (pulse.isImportantForShiftTransitionEnabled) {
                    add(
                        GenericFormCardBooleanSlotConfig(
                            config.forms.pulse.isImportantForShiftTransition,
                            form.isImportantForShiftTransition!!,
                            {
                                onUpdate(
                                    UpdateUserState.UserPulseForm(
                                        isImportantForShiftTransition = it,
                                    ),
                                )
                            },
                            false,
                            enabled,
                        ),
                    )
                }
                // Quality is shown whenever it is configured, with no showSlot check, so its
                // visibility does not depend on the disclosure config.
                if (pulse.quality != null) {
                    add(
                        GenericFormCardSingleDictionarySlotConfig(
                            label = config.forms.pulse.quality,
                            value = form.quality,
                            onUpdate = {
                                onUpdate(
                                    UpdateUserState.UserPulseForm(
                                        quality = DictionarySlotValue.Single(it),
                                    ),
                                )
                            },
                            options = pulse.quality!!.options,
                            isRequired = pulse.quality!!.isRequired,
                            isErroneous = !validation.quality,
                        ),
                    )
                }
                // Rhythm follows the same rule as quality: present in config means the slot is
                // always shown.
                if (pulse.rhythm != null) {
                    add(
                        GenericFormCardSingleDictionarySlotConfig(
                            label = config.forms.pulse.rhythm,
                            value = form.rhythm,
                            onUpdate = {
                                onUpdate(
                                    UpdateUserState.UserPulseForm(
                                        rhythm = DictionarySlotValue.Single(it),
                                    ),
                                )
                            },
                            options = pulse.rhythm!!.options,
                            isRequired = pulse.rhythm!!.isRequired,
                            isErroneous = !validation.rhythm,
                        ),
                    )
                }

                // The comment is never treated as required or as matching a default; only whether
                // a non-empty comment exists is passed to showSlot. A null comment and an empty
                // comment both count as having no value.
                if (pulse.isCommentEnabled && showSlot(
                        slotConfig,
                        false,
                        !form.comment.isNullOrEmpty(),
                        false,
                    )
                ) {
                    // A null comment is shown as an empty string. Edits are sent back as the raw
                    // text, so clearing the field stores an empty string rather than null.
                    add(
                        seniorCareFormCardTextSlotConfig(
                            config.forms.pulse.comment,
                            form.comment ?: "",
                            {
                                onUpdate(
                                    UpdateUserState.UserPulseForm(
                                        comment = it,
                                    ),
                                )
                            },
                            "PULSE",
                            "PULSE_COMMENT",
                            !validation.comment,
                            enabled,
                        ),
                    )
                }
            },
        )
    }
}
