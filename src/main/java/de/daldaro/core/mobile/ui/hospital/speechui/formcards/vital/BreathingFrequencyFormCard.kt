/*
 * Renders a breathing-frequency vital form as a card by building slot configurations from the form
 * state, the frequency config and the validation flags, and passing them to VitalFormCard. Each
 * edit is reported through updateUserForm as an UpdateUserState.UserBreathingFrequencyForm that
 * names only the field that changed. The number slot is always present. The date-time pill,
 * measurement type, shift-transition flag and comment slots each appear only when the config
 * defines or enables them. Three of those also need showSlot on the composition-local disclosure
 * config to agree.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
 * The flags map onto VitalFormCard as follows: readOnly hides the date-time pill and is passed as
 * isHeightActive, enabled becomes isFillingAvailable, showEditButton becomes isActive, and
 * completeForm becomes onDismissCard. The label is passed as patientId.
 */
@Composable
fun BreathingFrequencyFormCard(
    form: HospitalForm.BreathingFrequencyForm,
    frequency: HospitalFormConfig.BreathingFrequency,
    validation: HospitalFormValidation.SimpleVitalValidation,
    callbacks: HospitalSpeechUiCallbacks,
    config: HospitalNamingConfig,
    label: String?,
    readOnly: Boolean,
    enabled: Boolean,
    currentDateTime: LocalDateTime,
    updateUserForm: (UpdateUserState.UserBreathingFrequencyForm) -> Unit,
    completeForm: () -> Unit,
    showEditButton: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read once, so the date-time pill and the extra content slots both decide visibility against
    // the same disclosure config.
    val slotDisclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current

    // A documentedAt that still equals currentDateTime counts as unfilled, so a value the user has
    // moved away from "now" reports isFilled = true. The config check comes first, so the later !!
    // on frequency.documentedAt only runs when it is non-null.
    val documentedAtVisible = frequency.documentedAt != null && !readOnly &&
        slotDisclosureConfig.showSlot(
            isRequired = false,
            isFilled = form.documentedAt != currentDateTime,
            matchesDefault = false,
        )

    // The identifier and the typesafeVitalAccessor both select breathing frequency. The current
    // vital value is derived from the form itself.
    VitalFormCard(
        identifier = HospitalFormTypeIdentifier.BREATHING_FREQUENCY,
        patientId = label,
        callbacks = callbacks,
        dateTimePillData = if (documentedAtVisible) {
            // Built only when documentedAtVisible is true. The allowed range comes from the config
            // and is converted to the date-time pill's range type.
            GenericFormCardDateTimeSlotConfig(
                label = config.forms.breathingFrequency.documentedAt,
                value = form.documentedAt,
                range = frequency.documentedAt!!.range.toSeniorCareDateTimeRange(),
                onUpdate = remember(updateUserForm) {
                    // Keying remember on updateUserForm keeps the same function instance across
                    // recompositions until the callback itself changes. The other slot callbacks
                    // follow the same pattern.
                    fun(value: LocalDateTime) = updateUserForm(
                        UpdateUserState.UserBreathingFrequencyForm(documentedAt = value),
                    )
                },
                isErroneous = !validation.documentedAt,
                now = currentDateTime,
            )
        } else {
            // With no pill config, VitalFormCard is given no date-time pill at all.
            null
        },
        slotsData = listOf(
            GenericFormCardNumberSlotConfig(
                label = config.forms.breathingFrequency.title,
                value = form.frequency,
                onUpdate = remember(updateUserForm) {
                    // The picked Double is forwarded unchanged. Decimal places, range and the
                    // measurement validation all come from the config and validation objects, not
                    // from this card.
                    fun(value: Double) = updateUserForm(
                        UpdateUserState.UserBreathingFrequencyForm(frequency = value),
                    )
                },
                unit = frequency.breathingFrequencyUnit,
                decimalPlaces = frequency.breathingFrequency.decimalPlaces,
                validation = validation.measurement.toSeniorCareNumberValidation(),
                range = frequency.breathingFrequency.range.toSeniorCareRange(),
                pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 16.0),
            ),
        ),
        currentVitalValue = form.getHospitalVitalValue(),
        typesafeVitalAccessor = TypesafeVitalAccessor.BREATHING_FREQUENCY,
        isFillingAvailable = enabled,
        namingConfig = config,
        onDismissCard = completeForm,
        isActive = showEditButton,
        isHeightActive = readOnly,
        modifier = modifier,
        extraContentComposable = {
            val currentContext = LocalSeniorCareSpeechUiContext.current
            GenericFormCard(
                buildList {
                    // This slot is skipped entirely when the config defines no measurement type.
                    // Otherwise showSlot sees whether the form has a selection and whether that
                    // selection equals the configured default.
                    frequency.measurementType?.let { measurementType ->
                        if (slotDisclosureConfig.showSlot(
                                isRequired = measurementType.isRequired,
                                isFilled = form.measurementType != null,
                                matchesDefault = form.measurementType == measurementType.defaultValue,
                            )
                        ) {
                            // Slots are added to the buildList in order, so the card shows
                            // measurement type, then the shift-transition flag, then the comment.
                            add(
                                GenericFormCardSingleDictionarySlotConfig(
                                    label = config.forms.breathingFrequency.measurementType,
                                    value = form.measurementType,
                                    onUpdate = remember(updateUserForm) {
                                        // A cleared selection arrives as null and is still wrapped
                                        // in DictionarySlotValue.Single rather than being sent as
                                        // a bare null.
                                        fun(value: String?) = updateUserForm(
                                            UpdateUserState.UserBreathingFrequencyForm(
                                                measurementType = DictionarySlotValue.Single(value),
                                            ),
                                        )
                                    },
                                    options = measurementType.options,
                                    isRequired = measurementType.isRequired,
                                    isErroneous = !validation.measurementType,
                                ),
                            )
                        }
                    }

                    // Unlike the other optional slots, this flag does not consult showSlot and
                    // appears whenever the config enables it. When enabled, the form must hold a
                    // non-null isImportantForShiftTransition, or the !! below throws during
                    // composition.
                    if (frequency.isImportantForShiftTransitionEnabled) {
                        add(
                            GenericFormCardBooleanSlotConfig(
                                label = config.forms.breathingFrequency.isImportantForShiftTransition,
                                value = form.isImportantForShiftTransition!!,
                                onUpdate = remember(updateUserForm) {
                                    // The new Boolean is sent as the only field of the update.
                                    fun(value: Boolean) = updateUserForm(
                                        UpdateUserState.UserBreathingFrequencyForm(
                                            isImportantForShiftTransition = value,
                                        ),
                                    )
                                },
                                false,
                            ),
                        )
                    }

                    // The && short-circuits, so form.comment is only read when comments
                    // are enabled. A null or empty comment counts as having no content.
                    if (frequency.isCommentEnabled && slotDisclosureConfig.showSlot(
                            isRequired = false,
                            isFilled = !form.comment.isNullOrEmpty(),
                            matchesDefault = false,
                        )
                    ) {
                        // A null comment is shown as an empty string, so the text slot always
                        // receives a non-null value.
                        add(
                            GenericFormCardTextSlotConfig(
                                label = config.forms.breathingFrequency.comment,
                                value = form.comment ?: "",
                                onUpdate = remember(updateUserForm) {
                                    // Edits are forwarded as typed. The fixed analytics keys tag
                                    // this slot as the breathing-frequency comment.
                                    fun(value: String) = updateUserForm(
                                        UpdateUserState.UserBreathingFrequencyForm(comment = value),
                                    )
                                },
                                analyticsFormKey = "BREATHING_FREQUENCY",
                                analyticsSlotKey = "BREATHING_FREQUENCY_COMMENT",
                                isErroneous = !validation.comment,
                                runFinalResultPipeline = remember(currentContext) {
                                    // The bound method reference is remembered per speech UI
                                    // context, so the slot keeps a stable function until the
                                    // context changes.
                                    currentContext::runFinalResultPipeline
                                },
                            ),
                        )
                    }
                },
            )
        },
    )
}
