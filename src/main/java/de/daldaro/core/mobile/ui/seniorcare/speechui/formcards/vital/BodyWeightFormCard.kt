/*
 * Renders the body weight form card for the speech UI. It pairs the weight and optional
 * documentation time slots with a BMI row and optional measurement type, shift transition and
 * comment slots. Every slot edit calls onUpdate with an UpdateUserState.UserBodyWeightForm that
 * carries only the changed field. The resident's latest body height is loaded asynchronously
 * through callbacks and shown next to the form's BMI. Slot visibility is driven by the weight
 * config flags and by showSlot with the current slot disclosure setting.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_body_weight_bmi_height_text
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_body_weight_no_height_provided_for_bmi
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotFillingWrapper
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotRow
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.toString
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.util.launchAsyncValue
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.getVitalValue
import de.daldaro.core.shared.forms.seniorcare.logic.toMeasurementUnit
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.textprocessing.de.UnitDE
import de.daldaro.textprocessing.en.UnitEN

import kotlinx.datetime.LocalDateTime

@Composable
@Suppress("LongMethod")
internal fun BodyWeightFormCard(
    form: SeniorCareForm.BodyWeightForm,
    weight: SeniorCareFormConfig.BodyWeight,
    height: SeniorCareFormConfig.BodyHeight?,
    validation: SeniorCareFormValidation.SimpleVitalValidation,
    callbacks: SeniorCareSpeechUiCallbacks,
    config: SeniorCareNamingConfig,
    selectedResidentId: String?,
    isEditable: Boolean,
    now: LocalDateTime,
    isDisabled: Boolean,
    onUpdate: (UpdateUserState.UserBodyWeightForm) -> Unit,
    onAction: () -> Unit,
    showsAction: Boolean,
    modifier: Modifier = Modifier,
) {
    // Reloads whenever selectedResidentId changes and starts as null, so the BMI row shows the
    // no-height warning until the load finishes; with no resident selected it stays null.
    val latestBodyHeight = launchAsyncValue(selectedResidentId, null) {
        selectedResidentId?.let { callbacks.getBodyHeightForResident(it) }
    }

    // Read once from the composition local and handed to every showSlot call below, so optional
    // slots appear or hide according to the surrounding disclosure setting.
    val slotDisclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current

    // The update lambda is remembered with onUpdate as key, so recompositions reuse the same
    // callback instance until the caller passes a new onUpdate.
    val vitalNumericSlotConfigs = listOf(
        GenericFormCardNumberSlotConfig(
            config.forms.bodyWeight.title,
            form.weight,
            remember(onUpdate) {
                { bodyWeight: Double ->
                    onUpdate(UpdateUserState.UserBodyWeightForm(weight = bodyWeight))
                }
            },
            weight.bodyWeightUnit.toMeasurementUnit(),
            weight.bodyWeight.decimalPlaces,
            isEditable,
            weight.bodyWeight.range,
            validation.measurement,
            GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 70.0),
        ),
    )

    // The date-time slot exists only when the config defines documentedAt and the card is enabled;
    // the later documentedAt!! depends on this null check. Validation flags are true when the
    // value is valid, so they are negated to mark the slot as erroneous.
    val vitalDateTimeSlotConfig = if (weight.documentedAt != null && !isDisabled) {
        GenericFormCardDateTimeSlotConfig(
            config.forms.bodyWeight.documentedAt,
            form.documentedAt,
            remember(onUpdate) {
                { documentedAt: LocalDateTime ->
                    onUpdate(UpdateUserState.UserBodyWeightForm(documentedAt = documentedAt))
                }
            },
            weight.documentedAt!!.range,
            !validation.documentedAt,
            isEditable,
            now,
        )
    } else {
        // A null date-time config is handed to VitalFormCard as is when the card is disabled or
        // has no documentedAt setting.
        null
    }

    // VitalFormCard receives the date-time and numeric slots plus the form's vital value and
    // accessor; the trailing lambda supplies the body-weight-specific content placed inside it.
    VitalFormCard(
        SeniorCareFormTypeIdentifier.BODY_WEIGHT,
        selectedResidentId,
        callbacks,
        vitalDateTimeSlotConfig,
        vitalNumericSlotConfigs,
        form.getVitalValue(),
        TypesafeVitalAccessor.BODY_WEIGHT,
        isEditable,
        config,
        onAction,
        showsAction,
        isDisabled,
        modifier,
    ) {
        GenericFormCard(
            buildList {
                // The measurement type slot needs a configured measurementType and a positive
                // showSlot decision based on whether it is required, whether a value is set and
                // whether that value equals the configured default.
                if (weight.measurementType != null &&
                    showSlot(
                        slotDisclosureConfig,
                        weight.measurementType!!.isRequired,
                        form.measurementType != null,
                        form.measurementType == weight.measurementType!!.defaultValue,
                    )
                ) {
                    // The selected option is wrapped in DictionarySlotValue.Single, so clearing
                    // the choice sends Single(null).
                    add(
                        GenericFormCardSingleDictionarySlotConfig(
                            config.forms.bodyWeight.measurementType,
                            form.measurementType,
                            remember(onUpdate) {
                                { value: String? ->
                                    onUpdate(
                                        UpdateUserState.UserBodyWeightForm(
                                            measurementType = DictionarySlotValue.Single(value),
                                        ),
                                    )
                                }
                            },
                            options = weight.measurementType!!.options,
                            isRequired = weight.measurementType!!.isRequired,
                            isErroneous = !validation.measurementType,
                        ),
                    )
                }
            },
        )

        // The BMI value is read from form.bmi and not computed here; this row only shows it
        // alongside the height it relates to.
        if (weight.isBMIEnabled) {
            GenericFormCardSlotRow(config.forms.bodyWeight.bmi) {
                GenericFormCardSlotFillingWrapper(isEditable) {
                    // The BMI is shown together with the resident's latest recorded body height.
                    if (latestBodyHeight != null && height != null) {
                        // The height config is needed as well as the loaded height because it
                        // supplies the decimal places and the unit label used for display.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(Space.s8),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Shown with one decimal place, or "-" when the form has no BMI yet.
                            Text(
                                text = form
                                    .bmi
                                    ?.toString(1)
                                    ?: "-",
                            )

                            // The height is formatted with the configured decimal places, labelled
                            // with the unit and wrapped in parentheses after the BMI value.
                            Text(
                                text = "(" +
                                    bmiHeightText(
                                        latestBodyHeight.toString(height.bodyHeight.decimalPlaces),
                                        height.bodyHeightUnit.unitLabel(),
                                    )
                                        .resolve() +
                                    ")",
                            )
                        }
                    } else {
                        // Shown when either the loaded height or the height config is missing,
                        // which includes the time before the async load completes.
                        Text(
                            text = NoHeightProvidedWarning.resolve(),
                        )
                    }
                }
            }
        }

        GenericFormCard(
            buildList {
                // The !! requires the form to hold a non-null shift transition flag whenever the
                // config enables this slot.
                if (weight.isImportantForShiftTransitionEnabled) {
                    add(
                        GenericFormCardBooleanSlotConfig(
                            config.forms.bodyWeight.isImportantForShiftTransition,
                            form.isImportantForShiftTransition!!,
                            remember(onUpdate) {
                                { value: Boolean ->
                                    onUpdate(UpdateUserState.UserBodyWeightForm(isImportantForShiftTransition = value))
                                }
                            },
                            false,
                            isEditable,
                        ),
                    )
                }
                // The comment slot is never treated as required or as matching a default, so
                // whether it shows depends on the disclosure setting and on whether the comment
                // has text. The !! expects a non-null comment whenever comments are enabled.
                if (weight.isCommentEnabled &&
                    showSlot(slotDisclosureConfig, false, form.comment!!.length > 0, false)
                ) {
                    // The two string identifiers are passed through unchanged to
                    // seniorCareFormCardTextSlotConfig along with the comment text.
                    add(
                        seniorCareFormCardTextSlotConfig(
                            config.forms.bodyWeight.comment,
                            form.comment.orEmpty(),
                            remember(onUpdate) {
                                { comment: String? ->
                                    onUpdate(UpdateUserState.UserBodyWeightForm(comment = comment))
                                }
                            },
                            "BODY_WEIGHT",
                            "BODY_WEIGHT_COMMENT",
                            !validation.comment,
                            isEditable,
                        ),
                    )
                }
            },
        )
    }
}

/**
 * Covers every height unit without an else branch, so adding a unit requires a new label here. CM
 * and M take their labels from the German unit table, and INCHES takes its label from the English
 * one.
 */
private fun SeniorCareFormConfig.BodyHeight.BodyHeightUnit.unitLabel(): String =
    when (this) {
        SeniorCareFormConfig.BodyHeight.BodyHeightUnit.CM -> UnitDE.Distance.cm.value
        SeniorCareFormConfig.BodyHeight.BodyHeightUnit.M -> UnitDE.Distance.m.value
        SeniorCareFormConfig.BodyHeight.BodyHeightUnit.INCHES -> UnitEN.Distance.inch.value
    }

/**
 * Built once at file level as a UiText; the text is resolved each time the warning is drawn.
 */
private val NoHeightProvidedWarning =
    Res.string.speech_ui_formcard_body_weight_no_height_provided_for_bmi.toUiText()

/**
 * Passes the formatted height and the unit label as the two format arguments of the BMI height
 * string resource.
 */
private fun bmiHeightText(
    height: String,
    unit: String,
): UiText = Res.string.speech_ui_formcard_body_weight_bmi_height_text.toUiText(height, unit)
