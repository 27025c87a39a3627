/*
 * Builds the blood pressure vital card for the speech UI by turning the form's configuration,
 * current values and validation flags into slot configs passed to VitalFormCard. Systolic and
 * diastolic number slots are always the main slots. Measurement type, the shift-transition flag
 * and the comment are gathered into an optional list rendered through GenericFormCard. Each slot's
 * edit callback reports one changed field through onFormChanged as an
 * UpdateUserState.UserBloodPressureForm, and the card shows whatever form it receives on the next
 * composition.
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
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSlotConfig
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
 * Several flags are mapped straight through: expanded becomes isActive, enabled becomes
 * isFillingAvailable, label is passed as residentId, and onAction runs when the card is dismissed.
 * readOnly both hides the date pill and is passed as isHeightActive.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
@Composable
internal fun BloodPressureFormCard(
    pressure: SeniorCareFormConfig.BloodPressure,
    form: SeniorCareForm.BloodPressureForm,
    validation: SeniorCareFormValidation.BloodPressureValidation,
    label: String?,
    readOnly: Boolean,
    onFormChanged: (UpdateUserState.UserBloodPressureForm) -> Unit,
    onAction: () -> Unit,
    expanded: Boolean,
    callbacks: SeniorCareSpeechUiCallbacks,
    config: SeniorCareNamingConfig,
    enabled: Boolean,
    defaultDateTime: LocalDateTime,
    modifier: Modifier = Modifier,
) {
    // The disclosure config is read once from the composition local and shared by every showSlot
    // call, so all optional slots follow the same policy.
    @Suppress("ComplexCondition")
    val slotDisclosure = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    // The order of the add calls sets the order of the extra slots handed to GenericFormCard:
    // measurement type, then the shift-transition flag, then the comment.
    val cardChildren = buildList<GenericFormCardSlotConfig> {
        // A null measurementType in the configuration means this form type offers no
        // measurement-type slot, so nothing is added.
        pressure.measurementType?.let {
            // showSlot decides visibility from the required, filled and default flags. For
            // example, a stored value equal to the configured default gives matchesDefault = true.
            if (showSlot(
                    config = slotDisclosure,
                    isRequired = it.isRequired,
                    isFilled = form.measurementType != null,
                    matchesDefault = form.measurementType == it.defaultValue,
                )
            ) {
                // A chosen option is wrapped in DictionarySlotValue.Single before it is sent.
                // isErroneous negates the validation flag, because true in the validation object
                // means valid.
                add(
                    GenericFormCardSingleDictionarySlotConfig(
                        label = config.forms.bloodPressure.measurementType,
                        value = form.measurementType,
                        onUpdate = {
                            onFormChanged(
                                UpdateUserState.UserBloodPressureForm(
                                    measurementType = DictionarySlotValue.Single(value = it),
                                ),
                            )
                        },
                        options = it.options,
                        isRequired = it.isRequired,
                        isErroneous = !validation.measurementType,
                    ),
                )
            }
        }
        // This slot skips showSlot, so it appears whenever the configuration enables it, whatever
        // the disclosure config says.
        if (pressure.isImportantForShiftTransitionEnabled) {
            // The non-null assertion makes a non-null form.isImportantForShiftTransition a
            // precondition whenever the slot is enabled.
            add(
                GenericFormCardBooleanSlotConfig(
                    label = config.forms.bloodPressure.isImportantForShiftTransition,
                    value = form.isImportantForShiftTransition!!,
                    onUpdate = {
                        onFormChanged(
                            UpdateUserState.UserBloodPressureForm(
                                isImportantForShiftTransition = it,
                            ),
                        )
                    },
                    false,
                ),
            )
        }
        // The comment slot is gated twice: first by the configuration switch, then by the
        // disclosure policy.
        if (pressure.isCommentEnabled) {
            // The comment counts as filled only when it is a non-empty string. It is never
            // required and is never treated as matching a default.
            if (showSlot(
                    config = slotDisclosure,
                    isRequired = false,
                    isFilled = form.comment!!.isNotEmpty(),
                    matchesDefault = false,
                )
            ) {
                // The two constant analytics keys identify this form and this slot to the text
                // slot config.
                add(
                    seniorCareFormCardTextSlotConfig(
                        label = config.forms.bloodPressure.comment,
                        value = form.comment.orEmpty(),
                        onUpdate = {
                            onFormChanged(
                                UpdateUserState.UserBloodPressureForm(
                                    comment = it,
                                ),
                            )
                        },
                        analyticsFormKey = "BLOOD_PRESSURE",
                        analyticsSlotKey = "BLOOD_PRESSURE_COMMENT",
                        isErroneous = !validation.comment,
                    ),
                )
            }
        }
    }
    // The date pill exists only when the configuration has documentedAt and the card is not
    // read-only. With readOnly = true, takeIf yields null, so no pill is built. The systolic and
    // diastolic slots each use their own decimal places and range from the configuration, but
    // share the same unit.
    return VitalFormCard(
        identifier = SeniorCareFormTypeIdentifier.BLOOD_PRESSURE,
        residentId = label,
        callbacks = callbacks,
        dateTimePillData = pressure.documentedAt?.takeIf { !readOnly }?.let { documentedAt ->
            GenericFormCardDateTimeSlotConfig(
                label = config.forms.bloodPressure.documentedAt,
                value = form.documentedAt,
                onUpdate = {
                    onFormChanged(
                        UpdateUserState.UserBloodPressureForm(
                            documentedAt = it,
                        ),
                    )
                },
                range = documentedAt.range,
                isErroneous = !validation.documentedAt,
                now = defaultDateTime,
            )
        },
        slotsData = listOf(
            GenericFormCardNumberSlotConfig(
                label = config.forms.bloodPressure.systolic,
                value = form.systolic,
                onUpdate = {
                    onFormChanged(
                        UpdateUserState.UserBloodPressureForm(
                            systolic = it,
                        ),
                    )
                },
                unit = pressure.bloodPressureUnit,
                decimalPlaces = pressure.systolic.decimalPlaces,
                range = pressure.systolic.range,
                validation = validation.systolic,
                pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 120.0),
            ),
            GenericFormCardNumberSlotConfig(
                label = config.forms.bloodPressure.diastolic,
                value = form.diastolic,
                onUpdate = {
                    onFormChanged(
                        UpdateUserState.UserBloodPressureForm(
                            diastolic = it,
                        ),
                    )
                },
                unit = pressure.bloodPressureUnit,
                decimalPlaces = pressure.diastolic.decimalPlaces,
                range = pressure.diastolic.range,
                validation = validation.diastolic,
                pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 80.0),
            ),
        ),
        currentVitalValue = form.getVitalValue(),
        typesafeVitalAccessor = TypesafeVitalAccessor.BLOOD_PRESSURE,
        isActive = expanded,
        isFillingAvailable = enabled,
        namingConfig = config,
        extraContentComposable = if (cardChildren.isNotEmpty()) {
            // The GenericFormCard call is wrapped in a composable lambda so that VitalFormCard
            // decides where and when to render the extra slots.
            @Composable { GenericFormCard(items = cardChildren) }
        } else {
            // With no qualifying optional slot, for example when all three are disabled or hidden,
            // VitalFormCard gets null instead of an empty extra section.
            null
        },
        modifier = modifier,
        onDismissCard = onAction,
        isHeightActive = readOnly,
    )
}
