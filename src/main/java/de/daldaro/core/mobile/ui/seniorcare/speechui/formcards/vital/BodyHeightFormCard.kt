/*
 * Renders the body height vital entry as a speech UI form card by building slot configurations and
 * handing them to VitalFormCard. Each slot's update lambda sends an
 * UpdateUserState.UserBodyHeightForm with only its own field set to
 * onValidateAndUpdateUserResponses, so validation and state merging happen in the caller. Which
 * slots appear depends on the form config, on allowEdit and on the composition-local slot
 * disclosure config. The configured BodyHeightUnit selects the unit, the decimal places and the
 * picker start value together.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital

import androidx.compose.runtime.Composable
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
import de.daldaro.textprocessing.de.UnitDE
import de.daldaro.textprocessing.en.UnitEN

import kotlinx.datetime.LocalDateTime

/**
 * Inverted validation flags drive error display: a true field in validation means valid, so
 * isErroneous is its negation. previousEntryAt is passed as the reference "now" for the
 * documented-at slot.
 */
@Composable
internal fun BodyHeightFormCard(
    form: SeniorCareForm.BodyHeightForm,
    config: SeniorCareFormConfig.BodyHeight,
    validation: SeniorCareFormValidation.SimpleVitalValidation,
    callbacks: SeniorCareSpeechUiCallbacks,
    namingConfig: SeniorCareNamingConfig,
    userId: String?,
    isEditing: Boolean,
    allowEdit: Boolean,
    previousEntryAt: LocalDateTime,
    onValidateAndUpdateUserResponses: (UpdateUserState.UserBodyHeightForm) -> Unit,
    onToggleEditMode: () -> Unit,
    isExpanded: Boolean,
    modifier: Modifier = Modifier
) {
    // Read once and shared by the showSlot checks for the measurement type and comment slots
    // below.
    val slotDisclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current

    // Arguments are positional: type identifier, user, callbacks, the optional documented-at slot,
    // the main measurement slots, the current vital value with its accessor, then editing and
    // expansion state, with the trailing lambda adding the secondary slots.
    VitalFormCard(
        SeniorCareFormTypeIdentifier.BODY_HEIGHT,
        userId,
        callbacks,
        // The documented-at slot is only offered when the config defines it
        if (config.documentedAt != null && allowEdit.not()) {
            // The !! on documentedAt holds because the surrounding condition already checked it
            // for null.
            GenericFormCardDateTimeSlotConfig(
                label = namingConfig.forms.bodyHeight.documentedAt,
                value = form.documentedAt,
                onUpdate = {
                    onValidateAndUpdateUserResponses(
                        UpdateUserState.UserBodyHeightForm(
                            documentedAt = it,
                        )
                    )
                },
                range = config.documentedAt!!.range,
                isErroneous = !validation.documentedAt,
                now = previousEntryAt,
            )
        } else {
            // Also null whenever allowEdit is true, even if the config defines documentedAt.
            null
        },
        listOf(
            GenericFormCardNumberSlotConfig(
                label = namingConfig.forms.bodyHeight.title,
                value = form.height,
                onUpdate = {
                    onValidateAndUpdateUserResponses(
                        UpdateUserState.UserBodyHeightForm(
                            height = it,
                        )
                    )
                },
                unit = when (config.bodyHeightUnit) {
                    // CM and M use the German distance units and INCHES the English one; the when
                    // is exhaustive, so a new BodyHeightUnit must be handled here and in the two
                    // whens below.
                    SeniorCareFormConfig.BodyHeight.BodyHeightUnit.CM -> UnitDE.Distance.cm
                    SeniorCareFormConfig.BodyHeight.BodyHeightUnit.INCHES -> UnitEN.Distance.inch
                    SeniorCareFormConfig.BodyHeight.BodyHeightUnit.M -> UnitDE.Distance.m
                },
                decimalPlaces = when (config.bodyHeightUnit) {
                    // Precision matches the unit's scale, e.g. 175 cm, 1.75 m or 68.9 in.
                    SeniorCareFormConfig.BodyHeight.BodyHeightUnit.CM -> 0
                    SeniorCareFormConfig.BodyHeight.BodyHeightUnit.M -> 2
                    SeniorCareFormConfig.BodyHeight.BodyHeightUnit.INCHES -> 1
                },
                range = config.bodyHeight.range,
                validation = validation.measurement,
                pickerConfig = when (config.bodyHeightUnit) {
                    // The start values describe about the same height in each unit: 170 cm, 170 /
                    // 2.54 ≈ 66.9 so 67 inches, and 1.7 m.
                    SeniorCareFormConfig.BodyHeight.BodyHeightUnit.CM -> GenericFormCardNumberSlotConfig.PickerConfig(
                        step = 1,
                        stepOffset = 0,
                        initialValue = 170.0,
                    )

                    SeniorCareFormConfig.BodyHeight.BodyHeightUnit.INCHES -> GenericFormCardNumberSlotConfig.PickerConfig(
                        step = 1,
                        stepOffset = 0,
                        initialValue = 67.0,
                    )

                    SeniorCareFormConfig.BodyHeight.BodyHeightUnit.M -> GenericFormCardNumberSlotConfig.PickerConfig(
                        step = 1,
                        stepOffset = 0,
                        initialValue = 1.7,
                    )
                }
            )
        ),
        form.getVitalValue(),
        TypesafeVitalAccessor.BODY_HEIGHT,
        isEditing,
        namingConfig,
        onToggleEditMode,
        isExpanded,
        allowEdit,
    ) {
        // Secondary slots are added in a fixed order: measurement type, shift-transition flag,
        // comment.
        GenericFormCard(
            items = buildList {
                // Shown only when the config defines a measurement type and showSlot allows it,
                // judged by whether it is required, already set, and equal to the configured
                // default.
                if (config.measurementType != null && showSlot(
                        slotDisclosureConfig,
                        isRequired = config.measurementType!!.isRequired,
                        isFilled = form.measurementType != null,
                        matchesDefault = form.measurementType == config.measurementType!!.defaultValue,
                    )
                ) {
                    // The chosen option is wrapped in DictionarySlotValue.Single before being sent
                    // as the update.
                    add(
                        GenericFormCardSingleDictionarySlotConfig(
                            label = namingConfig.forms.bodyHeight.measurementType,
                            value = form.measurementType,
                            onUpdate = { value ->
                                onValidateAndUpdateUserResponses(
                                    UpdateUserState.UserBodyHeightForm(
                                        measurementType = DictionarySlotValue.Single(value),
                                    )
                                )
                            },
                            options = config.measurementType!!.options,
                            isRequired = config.measurementType!!.isRequired,
                            isErroneous = !validation.measurementType,
                        )
                    )
                }

                // Unlike the other optional slots, this flag skips the disclosure check and
                // appears whenever the config enables it.
                if (config.isImportantForShiftTransitionEnabled) {
                    // When the flag is enabled, form.isImportantForShiftTransition must be
                    // non-null, otherwise the !! throws during composition.
                    add(
                        GenericFormCardBooleanSlotConfig(
                            namingConfig.forms.bodyHeight.isImportantForShiftTransition,
                            form.isImportantForShiftTransition!!,
                            { value ->
                                onValidateAndUpdateUserResponses(
                                    UpdateUserState.UserBodyHeightForm(
                                        isImportantForShiftTransition = value,
                                    )
                                )
                            },
                            false,
                            isEditing
                        )
                    )
                }

                // The comment slot needs both the config switch and a positive disclosure
                // decision.
                if (config.isCommentEnabled) {
                    // A comment counts as filled once non-empty; it is never required and never
                    // matches a default, so e.g. an empty comment is shown or hidden purely by the
                    // disclosure config. form.comment must be non-null here or the !! throws.
                    val showSlot = showSlot(
                        slotDisclosureConfig,
                        isRequired = false,
                        isFilled = form.comment!!.isNotEmpty(),
                        matchesDefault = false,
                    )
                    if (showSlot) {
                        // The fixed analytics keys identify this form and its comment slot,
                        // independent of the localized label.
                        add(
                            seniorCareFormCardTextSlotConfig(
                                label = namingConfig.forms.bodyHeight.comment,
                                value = form.comment ?: "",
                                onUpdate = { value ->
                                    onValidateAndUpdateUserResponses(
                                        UpdateUserState.UserBodyHeightForm(
                                            comment = value,
                                        )
                                    )
                                },
                                analyticsFormKey = "BODY_HEIGHT",
                                analyticsSlotKey = "BODY_HEIGHT_COMMENT",
                                isErroneous = !validation.comment,
                            )
                        )
                    }
                }
            },
        )
    }
}
