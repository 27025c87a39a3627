/*
 * Builds the oxygen saturation entry card by handing VitalFormCard three things: a number slot for
 * the reading, an optional date-time pill, and an extra GenericFormCard with optional measurement
 * type, shift handover and comment slots. Each slot's onUpdate sends onValueChange a
 * UserOxygenSaturationForm that carries only the one field that changed, so the caller must merge
 * these partial updates into its state. Which optional slots appear depends on the saturation
 * config and on showSlot, judged against the slot disclosure config read from composition. For
 * each slot, isErroneous is the negation of the matching validation flag, so a true flag means the
 * value is valid.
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
 * The form holds the current values, saturation supplies ranges, units and which optional slots
 * exist, and documentedAt is the reference time for the date-time pill; expanded, enabled and
 * onAction go on to VitalFormCard as isFillingAvailable, isActive and onDismissCard.
 */
@Composable
internal fun OxygenSaturationFormCard(
    form: HospitalForm.OxygenSaturationForm,
    saturation: HospitalFormConfig.OxygenSaturation,
    validation: HospitalFormValidation.SimpleVitalValidation,
    callbacks: HospitalSpeechUiCallbacks,
    namingConfig: HospitalNamingConfig,
    label: String?,
    readOnly: Boolean,
    expanded: Boolean,
    documentedAt: LocalDateTime,
    onValueChange: (UpdateUserState.UserOxygenSaturationForm) -> Unit,
    onAction: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read once here, so the date-time check and the slot checks inside extraContentComposable all
    // use the same disclosure config.
    val slotConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    // All three conditions must hold. isFilled counts the time as filled only when the form's time
    // differs from the reference time: if form.documentedAt equals documentedAt, isFilled is false
    // and showSlot decides as for an empty optional slot.
    val isFinViSpecificVitalDateTimeVisible =
        saturation.documentedAt != null && !readOnly &&
            showSlot(
                config = slotConfig,
                isRequired = false,
                isFilled = form.documentedAt != documentedAt,
                matchesDefault = false,
            )

    // The saturation number slot is always in slotsData. Its range, unit and decimal places come
    // from the config, and the measurement validation is converted with
    // toSeniorCareNumberValidation.
    VitalFormCard(
        identifier = HospitalFormTypeIdentifier.OXYGEN_SATURATION,
        patientId = label,
        callbacks = callbacks,
        dateTimePillData =
            if (isFinViSpecificVitalDateTimeVisible) {
                // The non-null assertion on saturation.documentedAt cannot fail here, because the
                // visibility flag already requires it to be non-null. The reference time is also
                // passed as now.
                GenericFormCardDateTimeSlotConfig(
                    label = namingConfig.forms.oxygenSaturation.documentedAt,
                    value = form.documentedAt,
                    onUpdate = { value ->
                        onValueChange(
                            UpdateUserState.UserOxygenSaturationForm(
                                documentedAt = value,
                            ),
                        )
                    },
                    range = saturation.documentedAt!!.range.toSeniorCareDateTimeRange(),
                    isErroneous = !validation.documentedAt,
                    now = documentedAt,
                )
            } else {
                // With null, VitalFormCard gets no date-time pill, which is the case for read-only
                // cards and configs without documentedAt.
                null
            },
        slotsData =
            listOf(
                GenericFormCardNumberSlotConfig(
                    label = namingConfig.forms.oxygenSaturation.title,
                    value = form.saturation,
                    onUpdate = { value ->
                        onValueChange(
                            UpdateUserState.UserOxygenSaturationForm(
                                saturation = value,
                            ),
                        )
                    },
                    range = saturation.oxygenSaturation.range.toSeniorCareRange(),
                    unit = saturation.oxygenSaturationUnit,
                    validation = validation.measurement.toSeniorCareNumberValidation(),
                    decimalPlaces = saturation.oxygenSaturation.decimalPlaces,
                    pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 95.0),
                ),
            ),
        currentVitalValue = form.getHospitalVitalValue(),
        typesafeVitalAccessor = TypesafeVitalAccessor.OXYGEN_SATURATION,
        isHeightActive = readOnly,
        namingConfig = namingConfig,
        modifier = modifier,
        extraContentComposable = {
            val speechUiContext = LocalSeniorCareSpeechUiContext.current
            GenericFormCard(
                items =
                    buildList {
                        // Without a measurementType config the slot is never built. matchesDefault
                        // compares the form value with the config default; when both are null the
                        // comparison is true, so an unset value with no default counts as
                        // matching.
                        saturation.measurementType?.let { measurementFormConfig ->
                            if (showSlot(
                                    config = slotConfig,
                                    isRequired = measurementFormConfig.isRequired,
                                    isFilled = form.measurementType != null,
                                    matchesDefault = form.measurementType == measurementFormConfig.defaultValue,
                                )
                            ) {
                                // Items are appended in a fixed order (measurement type, shift
                                // flag, comment), and that list order is what GenericFormCard
                                // receives. The chosen value is wrapped in
                                // DictionarySlotValue.Single before it goes to onValueChange.
                                add(
                                    GenericFormCardSingleDictionarySlotConfig(
                                        label = namingConfig.forms.oxygenSaturation.measurementType,
                                        value = form.measurementType,
                                        onUpdate = { value ->
                                            onValueChange(
                                                UpdateUserState.UserOxygenSaturationForm(
                                                    measurementType = DictionarySlotValue.Single(value),
                                                ),
                                            )
                                        },
                                        options = measurementFormConfig.options,
                                        isRequired = measurementFormConfig.isRequired,
                                        isErroneous = !validation.measurementType,
                                    ),
                                )
                            }
                        }
                        // This slot skips showSlot and appears whenever the config enables it,
                        // never marked erroneous.
                        if (saturation.isImportantForShiftTransitionEnabled) {
                            // The non-null assertion requires form.isImportantForShiftTransition
                            // to be set whenever the config enables this flag; if it is null, a
                            // NullPointerException is thrown during composition.
                            add(
                                GenericFormCardBooleanSlotConfig(
                                    label = namingConfig.forms.oxygenSaturation.isImportantForShiftTransition,
                                    value = form.isImportantForShiftTransition!!,
                                    onUpdate = { value ->
                                        onValueChange(
                                            UpdateUserState.UserOxygenSaturationForm(
                                                isImportantForShiftTransition = value,
                                            ),
                                        )
                                    },
                                    isErroneous = false,
                                ),
                            )
                        }
                        // The config flag is checked first, so showSlot is consulted only when
                        // comments are enabled at all.
                        if (saturation.isCommentEnabled) {
                            // A null or empty comment counts as no value, so the disclosure config
                            // decides whether it appears.
                            if (showSlot(
                                    config = slotConfig,
                                    isRequired = false,
                                    isFilled = !form.comment.isNullOrEmpty(),
                                    matchesDefault = false,
                                )
                            ) {
                                // orEmpty turns a null comment into an empty text field, while
                                // edits are sent back as the typed string. The analytics keys are
                                // fixed strings for this form, and runFinalResultPipeline is bound
                                // to the speech UI context read inside extraContentComposable.
                                add(
                                    GenericFormCardTextSlotConfig(
                                        label = namingConfig.forms.oxygenSaturation.comment,
                                        value = form.comment.orEmpty(),
                                        onUpdate = { value ->
                                            onValueChange(
                                                UpdateUserState.UserOxygenSaturationForm(
                                                    comment = value,
                                                ),
                                            )
                                        },
                                        analyticsFormKey = "OXYGEN_SATURATION",
                                        analyticsSlotKey = "OXYGEN_SATURATION_COMMENT",
                                        isErroneous = !validation.comment,
                                        runFinalResultPipeline = speechUiContext::runFinalResultPipeline,
                                    ),
                                )
                            }
                        }
                    },
            )
        },
        isActive = enabled,
        isFillingAvailable = expanded,
        onDismissCard = onAction,
    )
}
