/*
 * Renders the body-height vital as a form card. The composable converts the stored centimetre
 * height into the configured display unit, decides which optional slots to show, and passes
 * everything to VitalFormCard, with a nested GenericFormCard holding the extra slots. Each slot's
 * edits go through one of the private handlers below. Each handler builds an
 * UpdateUserState.UserBodyHeightForm naming only the edited field and passes it to onValueChange.
 * Every handler lambda is wrapped in remember keyed on onValueChange, so a new lambda is built
 * only when that callback changes.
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
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.getHospitalVitalValue
import de.daldaro.textprocessing.de.UnitDE

import kotlinx.datetime.LocalDateTime

/**
 * The parameters are forwarded under different names: title becomes patientId, expanded becomes
 * isActive, enabled becomes isFillingAvailable, and readOnly becomes isHeightActive. readOnly also
 * hides the date pill.
 */
@Suppress("LongParameterList")
@Composable
fun BodyHeightFormCard(
    value: HospitalForm.BodyHeightForm,
    config: HospitalFormConfig.BodyHeight,
    validation: HospitalFormValidation.SimpleVitalValidation,
    callbacks: HospitalSpeechUiCallbacks,
    namingConfig: HospitalNamingConfig,
    title: String?,
    enabled: Boolean,
    readOnly: Boolean,
    currentTime: LocalDateTime,
    onValueChange: (UpdateUserState.UserBodyHeightForm) -> Unit,
    onDelete: () -> Unit,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // This disclosure config is read once here and then used by every showSlot call below,
    // including those inside the nested content lambda.
    val slotDisclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    VitalFormCard(
        identifier = HospitalFormTypeIdentifier.BODY_HEIGHT,
        patientId = title,
        callbacks = callbacks,
        dateTimePillData =
            config.documentedAt
                ?.takeIf {
                    // The date pill needs a non-null config.documentedAt, a card that is not
                    // read-only, and a yes from showSlot. The slot counts as filled only when the
                    // documented time differs from currentTime, so an untouched time equal to now
                    // is treated as empty.
                    !readOnly &&
                        showSlot(
                            config = slotDisclosureConfig,
                            isRequired = false,
                            isFilled = value.documentedAt != currentTime,
                            matchesDefault = false,
                        )
                }
                ?.let {
                    // The range comes from the documentedAt config captured as it. The validation
                    // flags are true when valid, so isErroneous negates them here and on every
                    // slot below.
                    GenericFormCardDateTimeSlotConfig(
                        label = namingConfig.forms.bodyHeight.documentedAt,
                        value = value.documentedAt,
                        onUpdate =
                            remember(onValueChange) {
                                { newValue -> onDocumentedAtChanged(onValueChange, newValue) }
                            },
                        range = it.range.toSeniorCareDateTimeRange(),
                        isErroneous = !validation.documentedAt,
                        now = currentTime,
                    )
                },
        slotsData =
            listOf(
                GenericFormCardNumberSlotConfig(
                    label = namingConfig.forms.bodyHeight.title,
                    value =
                        value.height?.inCentimeters?.let {
                            // The stored height is always in centimetres and is only scaled for
                            // display. For example, 175 cm is shown as 175 in CM mode and as 175 /
                            // 100.0 = 1.75 in M mode.
                            when (config.bodyHeightUnit) {
                                HospitalFormConfig.BodyHeight.BodyHeightUnit.CM -> it.value
                                HospitalFormConfig.BodyHeight.BodyHeightUnit.M -> it.value / 100.0
                            }
                        },
                    onUpdate = remember(onValueChange) { { onBodyHeightChanged(onValueChange, it) } },
                    unit =
                        when (config.bodyHeightUnit) {
                            // The unit label follows the same bodyHeightUnit branch as the value
                            // conversion above, so the number and its label always agree.
                            HospitalFormConfig.BodyHeight.BodyHeightUnit.CM -> UnitDE.Distance.cm
                            HospitalFormConfig.BodyHeight.BodyHeightUnit.M -> UnitDE.Distance.m
                        },
                    decimalPlaces =
                        when (config.bodyHeightUnit) {
                            // No decimals are needed for centimetres. Two decimals in metres keep
                            // centimetre resolution, so 1.75 m shows the same precision as 175 cm.
                            HospitalFormConfig.BodyHeight.BodyHeightUnit.CM -> 0
                            HospitalFormConfig.BodyHeight.BodyHeightUnit.M -> 2
                        },
                    range = config.bodyHeight.range.toSeniorCareRange(),
                    validation = validation.measurement.toSeniorCareNumberValidation(),
                    pickerConfig =
                        when (config.bodyHeightUnit) {
                            // In CM mode the picker starts at 170.0 with step 1.
                            HospitalFormConfig.BodyHeight.BodyHeightUnit.CM ->
                                GenericFormCardNumberSlotConfig.PickerConfig(
                                    step = 1,
                                    stepOffset = 0,
                                    initialValue = 170.0,
                                )

                            // In M mode the starting value of 1.7 stands for the same 170 cm
                            // expressed in metres.
                            HospitalFormConfig.BodyHeight.BodyHeightUnit.M ->
                                GenericFormCardNumberSlotConfig.PickerConfig(
                                    step = 1,
                                    stepOffset = 0,
                                    initialValue = 1.7,
                                )
                        },
                ),
            ),
        currentVitalValue = value.getHospitalVitalValue(),
        typesafeVitalAccessor = TypesafeVitalAccessor.BODY_HEIGHT,
        isFillingAvailable = enabled,
        namingConfig = namingConfig,
        onDismissCard = onDelete,
        isActive = expanded,
        isHeightActive = readOnly,
        modifier = modifier,
    ) {
        // The speech UI context is read inside the content lambda and is used only by the comment
        // slot's runFinalResultPipeline.
        val view = LocalSeniorCareSpeechUiContext.current
        GenericFormCard(
            buildList {
                // The comparison with true turns a missing measurementType config (null) into
                // false, so the slot is left out. When the config is present, showSlot decides
                // using the config's required flag, whether a value is set, and whether that value
                // equals the config's default.
                if (
                    config.measurementType?.let {
                        showSlot(
                            slotDisclosureConfig,
                            it.isRequired,
                            value.measurementType != null,
                            value.measurementType == it.defaultValue,
                        )
                    } == true
                ) {
                    // The condition above has already checked that config.measurementType is
                    // non-null, which is what the !! reads of options and isRequired depend on.
                    add(
                        GenericFormCardSingleDictionarySlotConfig(
                            label = namingConfig.forms.bodyHeight.measurementType,
                            value = value.measurementType,
                            onUpdate =
                                remember(onValueChange) {
                                    { newValue -> onMeasurementTypeSelected(newValue, onValueChange) }
                                },
                            options = config.measurementType!!.options,
                            isRequired = config.measurementType!!.isRequired,
                            isErroneous = !validation.measurementType,
                        ),
                    )
                }
                // Unlike the other optional slots, this toggle is added whenever the config
                // enables it, with no showSlot check. Its value is read with !!, so
                // value.isImportantForShiftTransition must be non-null whenever this flag is on,
                // or a NullPointerException is thrown.
                if (config.isImportantForShiftTransitionEnabled) {
                    add(
                        GenericFormCardBooleanSlotConfig(
                            namingConfig.forms.bodyHeight.isImportantForShiftTransition,
                            value.isImportantForShiftTransition!!,
                            remember(onValueChange) {
                                { onImportantForShiftTransitionChanged(onValueChange, it) }
                            },
                            false,
                            enabled,
                        ),
                    )
                }
                // A null or empty comment counts as having no value.
                if (config.isCommentEnabled) {
                    // The comment is copied into a local val so the null check and the ?: fallback
                    // below both read the same value.
                    val comment = value.comment
                    // The comment slot is never required and never treated as matching a default,
                    // so only the filled state changes the showSlot result.
                    if (showSlot(slotDisclosureConfig, false, !comment.isNullOrEmpty(), false)) {
                        // The text slot takes a non-null string, so a missing comment is shown as
                        // empty text. The analytics keys are fixed strings that identify this form
                        // and slot.
                        add(
                            GenericFormCardTextSlotConfig(
                                label = namingConfig.forms.bodyHeight.comment,
                                value = comment ?: "",
                                onUpdate = remember(onValueChange) { { onCommentChanged(it, onValueChange) } },
                                analyticsFormKey = "BODY_HEIGHT",
                                analyticsSlotKey = "BODY_HEIGHT_COMMENT",
                                isErroneous = !validation.comment,
                                runFinalResultPipeline = remember(view) { view::runFinalResultPipeline },
                            ),
                        )
                    }
                }
            },
        )
    }
}

/**
 * This handler wraps the number from the height slot as height. It does not convert between units.
 */
private fun onBodyHeightChanged(onValueChange: (UpdateUserState.UserBodyHeightForm) -> Unit, newValue: Double) {
    onValueChange.invoke(
        UpdateUserState.UserBodyHeightForm(
            height = newValue,
        ),
    )
}

/**
 * This handler sends the full edited text as comment, including an empty string when the text is
 * cleared.
 */
private fun onCommentChanged(newValue: String, onValueChange: (UpdateUserState.UserBodyHeightForm) -> Unit) {
    onValueChange.invoke(
        UpdateUserState.UserBodyHeightForm(
            comment = newValue,
        ),
    )
}

/**
 * newValue may be null, and it is still wrapped in DictionarySlotValue.Single. A cleared selection
 * therefore still reaches onValueChange as an update.
 */
private fun onMeasurementTypeSelected(
    newValue: String?,
    onValueChange: (UpdateUserState.UserBodyHeightForm) -> Unit,
) {
    onValueChange.invoke(
        UpdateUserState.UserBodyHeightForm(
            measurementType = DictionarySlotValue.Single(newValue),
        ),
    )
}

/**
 * This handler sends the toggle's new state as isImportantForShiftTransition.
 */
private fun onImportantForShiftTransitionChanged(
    onValueChange: (UpdateUserState.UserBodyHeightForm) -> Unit,
    newValue: Boolean,
) {
    onValueChange.invoke(
        UpdateUserState.UserBodyHeightForm(
            isImportantForShiftTransition = newValue,
        ),
    )
}

/**
 * This handler sends the date picked in the pill as documentedAt. Once it differs from
 * currentTime, the pill counts as filled in the showSlot check above.
 */
private fun onDocumentedAtChanged(
    onValueChange: (UpdateUserState.UserBodyHeightForm) -> Unit,
    newValue: LocalDateTime,
) {
    onValueChange.invoke(
        UpdateUserState.UserBodyHeightForm(
            documentedAt = newValue,
        ),
    )
}
