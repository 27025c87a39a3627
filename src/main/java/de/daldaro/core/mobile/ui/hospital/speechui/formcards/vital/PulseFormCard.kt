/*
 * Builds the pulse entry card of the hospital speech UI from a pulse form, its configuration, its
 * validation result and naming texts. Each slot is built as a config object whose update lambda
 * calls saveResidentForm with a UserPulseForm that names just the changed field, so every edit
 * flows back through that one callback. The pulse number slot and an optional documented-at slot
 * go to VitalFormCard directly. The measurement type, shift-transition flag, quality, rhythm and
 * comment slots are built inside its content lambda and passed to GenericFormCard. Which optional
 * slots appear depends on the form configuration, on readOnly and on the disclosure config read
 * from a composition local.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareDateTimeRange
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareNumberValidation
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareRange
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.getHospitalVitalValue

import kotlinx.datetime.LocalDateTime

/**
 * Draws the card for one pulse form: now is the reference time for the documented-at slot,
 * readOnly hides that slot, and isActive is forwarded to the slots and to the vital card.
 */
@Suppress("LongParameterList", "CompositionLocalAllowlist")
@Composable
fun PulseFormCard(
    form: HospitalForm.PulseForm,
    formConfig: HospitalFormConfig.Pulse,
    formValidation: HospitalFormValidation.PulseValidation,
    callbacks: HospitalSpeechUiCallbacks,
    namingConfig: HospitalNamingConfig,
    voiceInputId: String?,
    readOnly: Boolean,
    isActive: Boolean,
    now: LocalDateTime,
    saveResidentForm: (UpdateUserState.UserPulseForm) -> Unit,
    onClick: () -> Unit,
    displaySlots: Boolean,
    modifier: Modifier = Modifier,
) {
    // The disclosure config is read once here and reused for the documented-at, measurement-type
    // and comment decisions below, so all three follow the same composition-local value.
    val disclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    // The documented-at slot is only offered when configured, editable and disclosed.
    val showDocumentedAt = formConfig.documentedAt != null &&
        !readOnly &&
        disclosureConfig.showSlot(false, form.documentedAt != now, false)

    // A single number slot for the pulse value, whose decimal places, range and unit come from
    // formConfig; its validation is converted with toSeniorCareNumberValidation, and saving a
    // picked value sends only the pulse field.
    val numberSlots = listOf(
        GenericFormCardNumberSlotConfig(
            namingConfig.forms.pulse.title,
            form.pulse,
            { value: Double -> saveResidentForm(UpdateUserState.UserPulseForm(pulse = value)) },
            formConfig.pulseUnit,
            formConfig.pulse.decimalPlaces,
            isActive,
            formConfig.pulse.range.toSeniorCareRange(),
            formValidation.pulse.toSeniorCareNumberValidation(),
            GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 80.0),
        ),
    )

    // When shown, the slot uses the configured date-time range, and the non-null assertion on
    // formConfig.documentedAt holds because showDocumentedAt is only true when that setting is
    // non-null. For disclosure, a documented-at that differs from now counts as entered, so a
    // value equal to now is handled like an unset one.
    val documentedAtSlot = if (showDocumentedAt) {
        // The validation flag is true when the value passes, so it is negated to get the error
        // state; every isErroneous below follows the same pattern.
        GenericFormCardDateTimeSlotConfig(
            namingConfig.forms.pulse.documentedAt,
            form.documentedAt,
            { value: LocalDateTime -> saveResidentForm(UpdateUserState.UserPulseForm(documentedAt = value)) },
            formConfig.documentedAt!!.range.toSeniorCareDateTimeRange(),
            !formValidation.documentedAt,
            isActive,
            now,
        )
    } else {
        // Read-only cards, cards without a documented-at setting and undisclosed slots all pass
        // null here instead of a slot.
        null
    }

    // VitalFormCard receives the pulse type identifier, the form's current vital value and the
    // PULSE accessor alongside the slots built above; the trailing lambda supplies the remaining
    // slots as its content.
    VitalFormCard(
        HospitalFormTypeIdentifier.PULSE,
        voiceInputId,
        callbacks,
        documentedAtSlot,
        numberSlots,
        form.getHospitalVitalValue(),
        TypesafeVitalAccessor.PULSE,
        isActive,
        namingConfig,
        onClick,
        displaySlots,
        readOnly,
        modifier,
    ) {
        // Read inside the content lambda because the comment slot hands this context's
        // runFinalResultPipeline to the text slot.
        val speechUiContext = LocalSeniorCareSpeechUiContext.current
        GenericFormCard(
            items = buildList {
                // Measurement type appears only when configured and when showSlot agrees, given
                // whether it is required, whether a value is set, and whether the set value equals
                // the configured default.
                formConfig.measurementType?.let { measurementTypeConfig ->
                    if (disclosureConfig.showSlot(
                            measurementTypeConfig.isRequired,
                            form.measurementType != null,
                            form.measurementType == measurementTypeConfig.defaultValue,
                        )
                    ) {
                        // The chosen option is wrapped in DictionarySlotValue.Single before
                        // saving, as it is for quality and rhythm.
                        add(
                            GenericFormCardSingleDictionarySlotConfig(
                                label = namingConfig.forms.pulse.measurementType,
                                value = form.measurementType,
                                onUpdate = { value ->
                                    saveResidentForm(
                                        UpdateUserState.UserPulseForm(measurementType = DictionarySlotValue.Single(value)),
                                    )
                                },
                                options = measurementTypeConfig.options,
                                isRequired = measurementTypeConfig.isRequired,
                                isErroneous = !formValidation.measurementType,
                            ),
                        )
                    }
                }
                // With this flag enabled, form.isImportantForShiftTransition must be non-null,
                // because the non-null assertion below throws otherwise.
                if (formConfig.isImportantForShiftTransitionEnabled) {
                    add(
                        GenericFormCardBooleanSlotConfig(
                            namingConfig.forms.pulse.isImportantForShiftTransition,
                            form.isImportantForShiftTransition!!,
                            { value: Boolean ->
                                saveResidentForm(UpdateUserState.UserPulseForm(isImportantForShiftTransition = value))
                            },
                            false,
                            isActive,
                        ),
                    )
                }
                // Quality and rhythm skip the disclosure check and are added whenever their config
                // exists, with the required flag taken from config and the error flag from
                // validation.
                formConfig.quality?.let { qualityConfig ->
                    add(
                        GenericFormCardSingleDictionarySlotConfig(
                            label = namingConfig.forms.pulse.quality,
                            value = form.quality,
                            onUpdate = { value ->
                                saveResidentForm(UpdateUserState.UserPulseForm(quality = DictionarySlotValue.Single(value)))
                            },
                            options = qualityConfig.options,
                            isRequired = qualityConfig.isRequired,
                            isErroneous = !formValidation.quality,
                        ),
                    )
                }
                // Rhythm mirrors quality, using its own config, value and validation flag.
                formConfig.rhythm?.let { rhythmConfig ->
                    add(
                        GenericFormCardSingleDictionarySlotConfig(
                            label = namingConfig.forms.pulse.rhythm,
                            value = form.rhythm,
                            onUpdate = { value ->
                                saveResidentForm(UpdateUserState.UserPulseForm(rhythm = DictionarySlotValue.Single(value)))
                            },
                            options = rhythmConfig.options,
                            isRequired = rhythmConfig.isRequired,
                            isErroneous = !formValidation.rhythm,
                        ),
                    )
                }
                // The comment slot needs both the enabled flag and disclosure; a null or empty
                // comment counts as not filled, and a null value is shown as an empty string.
                if (formConfig.isCommentEnabled) {
                    if (disclosureConfig.showSlot(
                            false,
                            !form.comment.isNullOrEmpty(),
                            false,
                        )
                    ) {
                        // The text slot carries fixed analytics keys for the pulse form and its
                        // comment, and runs speech results through the speech UI context's
                        // final-result pipeline.
                        add(
                            GenericFormCardTextSlotConfig(
                                label = namingConfig.forms.pulse.comment,
                                value = form.comment ?: "",
                                onUpdate = { value: String ->
                                    saveResidentForm(UpdateUserState.UserPulseForm(comment = value))
                                },
                                analyticsFormKey = "PULSE",
                                analyticsSlotKey = "PULSE_COMMENT",
                                isErroneous = !formValidation.comment,
                                runFinalResultPipeline = speechUiContext::runFinalResultPipeline,
                            ),
                        )
                    }
                }
            },
        )
    }
}
