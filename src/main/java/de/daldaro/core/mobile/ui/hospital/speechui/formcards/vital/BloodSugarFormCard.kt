/*
 * Renders the blood sugar vital entry card by turning a form state, its configuration and its
 * validation flags into slot configurations, which it hands to VitalFormCard and GenericFormCard.
 * The documented-at time becomes an optional date-time pill and the glucose value becomes the main
 * number slot. Measurement type, the shift transition flag and the comment fill the card's inner
 * slot list when they are configured. The slot disclosure config taken from the composition
 * decides whether most optional slots are shown. Every edit goes through a small private handler,
 * which wraps the one changed value in an UpdateUserState.UserBloodSugarForm and passes it to
 * onValueChange.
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
import de.daldaro.textprocessing.de.UnitDE

import kotlinx.datetime.LocalDateTime

/**
 * Builds the card from the given form and sugar config on each recomposition, and keeps no state
 * of its own beyond the remembered callbacks. The validation flags are true when a field is valid,
 * so each isErroneous is their negation. documentedAtNow is both the pill's now value and the
 * reference for whether a documented time counts as filled.
 */
@Composable
fun BloodSugarFormCard(
    form: HospitalForm.BloodSugarForm,
    sugar: HospitalFormConfig.BloodSugar,
    validation: HospitalFormValidation.SimpleVitalValidation,
    callbacks: HospitalSpeechUiCallbacks,
    config: HospitalNamingConfig,
    cardId: String?,
    readOnly: Boolean,
    isDocumentedAtDisabled: Boolean,
    documentedAtNow: LocalDateTime,
    onValueChange: (UpdateUserState.UserBloodSugarForm) -> Unit,
    onAction: () -> Unit,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read once here and reused both for the date pill and for the slots built in the content
    // lambda below.
    val slotDisclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    // The pill needs a documentedAt config, must not be disabled, and the disclosure config must
    // agree. A time equal to documentedAtNow counts as unfilled, so in that case the pill appears
    // only if showSlot allows it with isRequired and matchesDefault both false.
    val showDocumentedAt =
        sugar.documentedAt != null &&
            !isDocumentedAtDisabled &&
            slotDisclosureConfig.showSlot(
                isRequired = false,
                isFilled = form.documentedAt != documentedAtNow,
                matchesDefault = false,
            )

    VitalFormCard(
        identifier = HospitalFormTypeIdentifier.BLOOD_SUGAR,
        patientId = cardId,
        callbacks = callbacks,
        dateTimePillData =
            if (showDocumentedAt) {
                // Only built when showDocumentedAt is true, which already required
                // sugar.documentedAt to be non-null, so the force unwrap of its range below only
                // runs in that case. remember(onValueChange) keeps the same lambda instance across
                // recompositions until onValueChange itself changes.
                GenericFormCardDateTimeSlotConfig(
                    label = config.forms.bloodSugar.documentedAt,
                    value = form.documentedAt,
                    onUpdate = remember(onValueChange) { { onDocumentedAtChanged(onValueChange, it) } },
                    range = sugar.documentedAt!!.range.toSeniorCareDateTimeRange(),
                    isErroneous = !validation.documentedAt,
                    now = documentedAtNow,
                )
            } else {
                null
            },
        slotsData =
            listOf(
                GenericFormCardNumberSlotConfig(
                    label = config.forms.bloodSugar.title,
                    value = form.glucose,
                    onUpdate = remember(onValueChange) { { onGlucoseChanged(onValueChange, it) } },
                    unit =
                        when (sugar.glucoseUnit) {
                            // The unit here and decimalPlaces below must come from the same enum
                            // branch. Mg/dL pairs with 0 decimal places and mmol/L with 1.
                            HospitalFormConfig.BloodSugar.GlucoseUnit.MG_DL -> UnitDE.Concentration.mgdl
                            HospitalFormConfig.BloodSugar.GlucoseUnit.MMOL_L -> UnitDE.Concentration.mmoll
                        },
                    decimalPlaces =
                        when (sugar.glucoseUnit) {
                            HospitalFormConfig.BloodSugar.GlucoseUnit.MG_DL -> 0
                            HospitalFormConfig.BloodSugar.GlucoseUnit.MMOL_L -> 1
                        },
                    range = sugar.glucose.range.toSeniorCareRange(),
                    pickerConfig =
                        when (sugar.glucoseUnit) {
                            // Both units use the same step and offset, and only the picker's
                            // starting value depends on the unit: 100.0 for mg/dL and 5.5 for
                            // mmol/L. It therefore follows the same glucoseUnit branch as unit and
                            // decimalPlaces.
                            HospitalFormConfig.BloodSugar.GlucoseUnit.MG_DL ->
                                GenericFormCardNumberSlotConfig.PickerConfig(
                                    step = 1,
                                    stepOffset = 0,
                                    initialValue = 100.0,
                                )
                            HospitalFormConfig.BloodSugar.GlucoseUnit.MMOL_L ->
                                GenericFormCardNumberSlotConfig.PickerConfig(
                                    step = 1,
                                    stepOffset = 0,
                                    initialValue = 5.5,
                                )
                        },
                    validation = validation.measurement.toSeniorCareNumberValidation(),
                ),
            ),
        currentVitalValue = form.getHospitalVitalValue(),
        typesafeVitalAccessor = TypesafeVitalAccessor.BLOOD_SUGAR,
        isFillingAvailable = readOnly,
        namingConfig = config,
        onDismissCard = onAction,
        isActive = expanded,
        isHeightActive = isDocumentedAtDisabled,
        modifier = modifier,
    ) {
        // CompositionLocal values must be read inside a composable scope, so the context is taken
        // here in the content lambda. Its runFinalResultPipeline is passed to the comment slot as
        // a bound method reference.
        val context = LocalSeniorCareSpeechUiContext.current
        // Slots are added in a fixed order: measurement type, then the shift transition flag, then
        // the comment. A disabled or hidden slot is simply left out of the list, so the list can
        // be empty.
        GenericFormCard(
            buildList {
                // Measurement Type
                run {
                    // The later force unwraps of measurementType in this block rely on this null
                    // check, since sugar is not reassigned in between.
                    if (sugar.measurementType != null) {
                        // isFilled only checks for null, while matchesDefault compares the form
                        // value with the configured default. A form left at the default and one
                        // with another choice can therefore get different disclosure results.
                        if (slotDisclosureConfig.showSlot(
                                isRequired = sugar.measurementType!!.isRequired,
                                isFilled = form.measurementType != null,
                                matchesDefault = form.measurementType == sugar.measurementType!!.defaultValue,
                            )
                        ) {
                            add(
                                GenericFormCardSingleDictionarySlotConfig(
                                    label = config.forms.bloodSugar.measurementType,
                                    value = form.measurementType,
                                    onUpdate =
                                        remember(onValueChange) {
                                            {
                                                // The value comes first and the callback second
                                                // here, unlike the glucose, documentedAt and shift
                                                // transition handlers.
                                                onMeasurementTypeChanged(
                                                    it,
                                                    onValueChange,
                                                )
                                            }
                                        },
                                    options = sugar.measurementType!!.options,
                                    isRequired = sugar.measurementType!!.isRequired,
                                    isErroneous = !validation.measurementType,
                                ),
                            )
                        }
                    }
                }

                // Is important for shift transition
                run {
                    // Unlike the other optional slots, this one skips the disclosure config
                    // entirely. It is never marked erroneous, because no validation flag is
                    // consulted for it.
                    if (sugar.isImportantForShiftTransitionEnabled) {
                        // Always show shift transition dropdown
                        add(
                            GenericFormCardBooleanSlotConfig(
                                label = config.forms.bloodSugar.isImportantForShiftTransition,
                                value = form.isImportantForShiftTransition!!,
                                onUpdate =
                                    remember(onValueChange) {
                                        {
                                            onImportantForShiftTransitionChanged(
                                                onValueChange,
                                                it,
                                            )
                                        }
                                    },
                                isErroneous = false,
                            ),
                        )
                    }
                }

                // The && stops early, so form.comment may be null while comments are disabled.
                // Once they are enabled, a null comment counts as not filled.
                if (sugar.isCommentEnabled &&
                    slotDisclosureConfig.showSlot(
                        isRequired = false,
                        isFilled = !form.comment.isNullOrEmpty(),
                        matchesDefault = false,
                    )
                ) {
                    // A null comment is shown as an empty string, and the analytics keys are fixed
                    // literals that identify this form and this slot.
                    add(
                        GenericFormCardTextSlotConfig(
                            label = config.forms.bloodSugar.comment,
                            value = form.comment.orEmpty(),
                            onUpdate = remember(onValueChange) { { onCommentChanged(it, onValueChange) } },
                            analyticsFormKey = "BLOOD_SUGAR",
                            analyticsSlotKey = "BLOOD_SUGAR_COMMENT",
                            isErroneous = !validation.comment,
                            runFinalResultPipeline = context::runFinalResultPipeline,
                        ),
                    )
                }
            },
        )
    }
}

/**
 * Each handler builds an update with only one named argument and leaves every other constructor
 * parameter at its default, so a single edit carries just the field that changed.
 */
private fun onGlucoseChanged(
    onValueChange: (UpdateUserState.UserBloodSugarForm) -> Unit,
    glucose: Double,
) {
    onValueChange(UpdateUserState.UserBloodSugarForm(glucose = glucose))
}

private fun onMeasurementTypeChanged(
    measurementType: String?,
    onValueChange: (UpdateUserState.UserBloodSugarForm) -> Unit,
) {
    // The nullable selection is wrapped in DictionarySlotValue.Single instead of being passed
    // bare, so a null selection arrives as Single(null).
    onValueChange(UpdateUserState.UserBloodSugarForm(measurementType = DictionarySlotValue.Single(measurementType)))
}

private fun onImportantForShiftTransitionChanged(
    onValueChange: (UpdateUserState.UserBloodSugarForm) -> Unit,
    value: Boolean,
) {
    onValueChange(UpdateUserState.UserBloodSugarForm(isImportantForShiftTransition = value))
}

/**
 * The picked LocalDateTime is forwarded unchanged, and no check against the configured range
 * happens here. The range is only handed to the slot config.
 */
private fun onDocumentedAtChanged(
    onValueChange: (UpdateUserState.UserBloodSugarForm) -> Unit,
    documentedAtValue: LocalDateTime,
) {
    onValueChange(UpdateUserState.UserBloodSugarForm(documentedAt = documentedAtValue))
}

/**
 * The text is forwarded as received, so an empty string from the text slot reaches the update as
 * "" rather than null.
 */
private fun onCommentChanged(
    comment: String,
    onValueChange: (UpdateUserState.UserBloodSugarForm) -> Unit,
) {
    onValueChange(
        UpdateUserState.UserBloodSugarForm(
            comment = comment,
        ),
    )
}
