/*
 * Renders the body-weight vital card by mapping a HospitalForm.BodyWeightForm, its config and its
 * validation flags onto a VitalFormCard with an optional documented-at pill, a weight number slot
 * and extra content below them. The extra content stacks an optional measurement-type card, an
 * optional BMI row and a card for the shift-transition flag and the comment. Every edit is
 * reported through onFormChanged as a UserBodyWeightForm that names only the edited field. The
 * patient's body height is fetched asynchronously and is used only by the BMI row.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_body_weight_bmi_height_text
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_body_weight_no_height_provided_for_bmi
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareDateTimeRange
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareNumberValidation
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareRange
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotFillingWrapper
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotRow
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.toString
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.util.launchAsyncValue
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserBodyWeightForm
import de.daldaro.core.shared.forms.hospital.datamodel.getHospitalVitalValue

import kotlinx.datetime.LocalDateTime

@Composable
fun BodyWeightFormCard(
    form: HospitalForm.BodyWeightForm,
    config: HospitalFormConfig.BodyWeight,
    validation: HospitalFormValidation.SimpleVitalValidation,
    callbacks: HospitalSpeechUiCallbacks,
    namingConfig: HospitalNamingConfig,
    selectedPatientId: String?,
    isDraggableAndDismissable: Boolean,
    timeNow: LocalDateTime,
    isOnlyShowingUserProvidedValues: Boolean,
    onFormChanged: (UpdateUserState.UserBodyWeightForm) -> Unit,
    onDismissRequest: () -> Unit,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // Body height of the selected patient, used for the BMI row
    val latestBodyHeight = launchAsyncValue(selectedPatientId, null) {
        // With no selected patient the lambda yields null without calling the callback, so the BMI
        // row then shows its no-height text.
        selectedPatientId?.let { callbacks.getBodyHeightForPatient(it) }
    }
    // The disclosure config is read once here and passed to every showSlot call below, so all
    // slots on this card follow the same disclosure rules.
    val slotDisclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    // The pill needs a configured documentedAt, which is what makes the non-null assertion in the
    // range below hold. It stays hidden whenever only user-provided values are shown; otherwise
    // showSlot decides, given whether the documented time differs from timeNow.
    val documentedAtVisible = config.documentedAt != null &&
        isOnlyShowingUserProvidedValues.not() &&
        showSlot(
            slotDisclosureConfig,
            false,
            form.documentedAt != timeNow,
            false,
        )
    // The weight itself is the one main slot: its unit, decimal places and range come from config,
    // and its validation flag is converted to the number slot's validation type.
    VitalFormCard(
        identifier = HospitalFormTypeIdentifier.BODY_WEIGHT,
        patientId = selectedPatientId,
        callbacks = callbacks,
        dateTimePillData = if (documentedAtVisible) {
            // onUpdate sends a UserBodyWeightForm naming only documentedAt. isErroneous is the
            // negated validation flag, because true in validation means the value passed.
            GenericFormCardDateTimeSlotConfig(
                label = namingConfig.forms.bodyWeight.documentedAt,
                value = form.documentedAt,
                onUpdate = { onFormChanged(UserBodyWeightForm(documentedAt = it)) },
                range = config.documentedAt!!.range.toSeniorCareDateTimeRange(),
                isErroneous = validation.documentedAt.not(),
                now = timeNow,
            )
        } else {
            // A null pill tells VitalFormCard to draw no date-time pill at all.
            null
        },
        slotsData = listOf(
            GenericFormCardNumberSlotConfig(
                label = namingConfig.forms.bodyWeight.title,
                value = form.weight,
                onUpdate = { onFormChanged(UserBodyWeightForm(weight = it)) },
                unit = config.bodyWeightUnit,
                decimalPlaces = config.bodyWeight.decimalPlaces,
                range = config.bodyWeight.range.toSeniorCareRange(),
                validation = validation.measurement.toSeniorCareNumberValidation(),
                pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(
                    1,
                    0,
                    70.0
                )
            )
        ),
        currentVitalValue = form.getHospitalVitalValue(),
        typesafeVitalAccessor = TypesafeVitalAccessor.BODY_WEIGHT,
        isFillingAvailable = isDraggableAndDismissable,
        namingConfig = namingConfig,
        onDismissCard = onDismissRequest,
        isActive = isExpanded,
        isHeightActive = isOnlyShowingUserProvidedValues,
        modifier = modifier,
        extraContentComposable = {
            GenericFormCard(
                items = buildList {
                    // The slot appears only if measurement type is configured, which also guards
                    // the later non-null assertions, and showSlot agrees. showSlot gets the
                    // required flag, whether the form has a value, and whether that value equals
                    // the configured default; a null form value passes false for the presence
                    // flag.
                    if (config.measurementType != null && showSlot(
                            slotDisclosureConfig,
                            config.measurementType!!.isRequired,
                            form.measurementType != null,
                            form.measurementType == config.measurementType!!.defaultValue,
                        )
                    ) {
                        // The picked option is wrapped in DictionarySlotValue.Single before it
                        // goes into the partial update, since the form field holds a dictionary
                        // slot value rather than the raw option.
                        add(
                            GenericFormCardSingleDictionarySlotConfig(
                                label = namingConfig.forms.bodyWeight.measurementType,
                                value = form.measurementType,
                                onUpdate = {
                                    onFormChanged(
                                        UserBodyWeightForm(
                                            measurementType = DictionarySlotValue.Single(
                                                it
                                            )
                                        )
                                    )
                                },
                                options = config.measurementType!!.options,
                                isRequired = config.measurementType!!.isRequired,
                                isFilling = isDraggableAndDismissable,
                                isErroneous = !validation.measurementType,
                            )
                        )
                    }
                }
            )
            if (config.isBMIEnabled) {
                // The BMI row sits between the measurement-type card and the shift/comment card
                // and appears only when BMI is enabled in config.
                GenericFormCardSlotRow(
                    label = namingConfig.forms.bodyWeight.bmi,
                    content = {
                        GenericFormCardSlotFillingWrapper(
                            isFilling = isDraggableAndDismissable,
                            content = {
                                if (latestBodyHeight == null) {
                                    // Shown while latestBodyHeight is null: no patient is
                                    // selected, or the height lookup has produced no value.
                                    Text(Res.string.speech_ui_formcard_body_weight_no_height_provided_for_bmi.toUiText().resolve())
                                } else {
                                    // Once a height exists, the BMI value and the height it
                                    // relates to are laid out side by side, spaced by Space.S8.
                                    Row(
                                        verticalAlignment = Alignment.Top,
                                        horizontalArrangement = Arrangement.spacedBy(Space.S8)
                                    ) {
                                        // The BMI comes from the form and is not computed from
                                        // latestBodyHeight here; it is formatted to one decimal,
                                        // and a null BMI shows a dash.
                                        Text(
                                            form.bmi?.toString(
                                                decimalPlaces = 1
                                            ) ?: "-"
                                        )
                                        // The height is formatted to two decimals and passed with
                                        // the unit "m" to bmiHeightText, then wrapped in
                                        // parentheses, so a height of 1.75 gives the resolved
                                        // resource text for "1.75" and "m" inside brackets.
                                        Text(
                                            "(${bmiHeightText(latestBodyHeight.toString(decimalPlaces = 2)).resolve()})"
                                        )
                                    }
                                }
                            },
                        )
                    }
                )
            }
            val formStrings = LocalSeniorCareSpeechUiContext.current
            GenericFormCard(
                items = buildList {
                    // When the feature is enabled, form.isImportantForShiftTransition must be
                    // non-null, because the slot asserts it with the non-null operator.
                    if (config.isImportantForShiftTransitionEnabled) {
                        // This slot is never marked erroneous, since it passes a fixed false
                        // rather than a validation flag.
                        add(
                            GenericFormCardBooleanSlotConfig(
                                label = namingConfig.forms.bodyWeight.isImportantForShiftTransition,
                                value = form.isImportantForShiftTransition!!,
                                onUpdate = { onFormChanged(UserBodyWeightForm(isImportantForShiftTransition = it)) },
                                isErroneous = false,
                            )
                        )
                    }
                    // The comment slot needs the feature enabled and a positive showSlot result,
                    // which is told whether the form already holds a non-empty comment.
                    if (config.isCommentEnabled && showSlot(
                            slotDisclosureConfig,
                            false,
                            !form.comment.isNullOrEmpty(),
                            false,
                        )
                    ) {
                        // A null comment is shown as an empty string. The analytics keys are fixed
                        // strings, and the final-result pipeline comes from the speech UI context
                        // read just above this card.
                        add(
                            GenericFormCardTextSlotConfig(
                                label = namingConfig.forms.bodyWeight.comment,
                                value = form.comment ?: "",
                                onUpdate = {
                                    onFormChanged(UserBodyWeightForm(comment = it))
                                },
                                analyticsFormKey = "BODY_WEIGHT",
                                analyticsSlotKey = "BODY_WEIGHT_COMMENT",
                                isErroneous = validation.comment.not(),
                                runFinalResultPipeline = formStrings::runFinalResultPipeline
                            )
                        )
                    }
                }
            )
        }
    )
}

/**
 * Builds the BMI height label from the string resource, passing the formatted height and the unit
 * as its two arguments.
 */
private fun bmiHeightText(heightMeters: String): UiText =
    Res.string.speech_ui_formcard_body_weight_bmi_height_text.toUiText(
        heightMeters, "m"
    )
