/*
 * Builds the blood-pressure card of the hospital speech UI from the form's config, its current
 * values and its validation flags. The systolic and diastolic number slots are always handed to
 * VitalFormCard. The optional slots (measurement type, shift-transition flag and comment) are
 * gathered into a list and shown through GenericFormCard as extra content. The documented-at
 * date/time pill is built on its own and passed as a nullable value. Every edit is reported
 * through onValueChange as a UserBloodPressureForm update that carries only the field that
 * changed.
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
import kotlinx.datetime.LocalDateTime

/**
 * Each slot's isErroneous is the negated validation flag for that field, so a false flag marks the
 * slot as erroneous. readOnly removes the date/time pill, and enabled is passed on as
 * isFillingAvailable.
 */
@Composable
fun BloodPressureFormCard(
    pressure: HospitalFormConfig.BloodPressure,
    form: HospitalForm.BloodPressureForm,
    validation: HospitalFormValidation.BloodPressureValidation,
    label: String?,
    readOnly: Boolean,
    onValueChange: (UpdateUserState.UserBloodPressureForm) -> Unit,
    onAction: () -> Unit,
    expanded: Boolean,
    callbacks: HospitalSpeechUiCallbacks,
    config: HospitalNamingConfig,
    enabled: Boolean,
    timestamp: LocalDateTime,
    modifier: Modifier = Modifier,
) {
    // Both values are composition locals, so the card must be composed under their providers. The
    // disclosure config feeds every showSlot decision below, and the context supplies the comment
    // slot's runFinalResultPipeline.
    val disclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    val context = LocalSeniorCareSpeechUiContext.current
    // The order of the add calls sets the on-screen order of the optional slots: measurement type,
    // then shift-transition flag, then comment. If none is added, the list stays empty.
    val slotConfigs =
        buildList {
            val measurementTypeConfig = pressure.measurementType
            // The slot needs a measurement-type config and showSlot's approval. isFilled tests the
            // form value against null, and matchesDefault compares it with the config's default.
            if (
                measurementTypeConfig != null &&
                showSlot(
                    config = disclosureConfig,
                    isRequired = measurementTypeConfig.isRequired,
                    isFilled = form.measurementType != null,
                    matchesDefault = form.measurementType == measurementTypeConfig.defaultValue,
                )
            ) {
                // A selection is wrapped in DictionarySlotValue.Single, so the update always
                // carries a single-entry dictionary value and never a raw option.
                add(
                    GenericFormCardSingleDictionarySlotConfig(
                        label = config.forms.bloodPressure.measurementType,
                        value = form.measurementType,
                        onUpdate = {
                            onValueChange(
                                UpdateUserState.UserBloodPressureForm(measurementType = DictionarySlotValue.Single(it)),
                            )
                        },
                        options = measurementTypeConfig.options,
                        isRequired = measurementTypeConfig.isRequired,
                        isErroneous = !validation.measurementType,
                    ),
                )
            }

            // This slot is added whenever the config enables it. It does not pass through
            // showSlot, so the disclosure config never hides it.
            if (pressure.isImportantForShiftTransitionEnabled) {
                add(
                    GenericFormCardBooleanSlotConfig(
                        label = config.forms.bloodPressure.isImportantForShiftTransition,
                        value = form.isImportantForShiftTransition!!,
                        onUpdate = {
                            onValueChange(UpdateUserState.UserBloodPressureForm(isImportantForShiftTransition = it))
                        },
                        isErroneous = false,
                    ),
                )
            }
            run {
                // A null comment becomes an empty string. It then counts as not filled for
                // showSlot, and the text slot receives "" instead of null.
                val comment = form.comment.orEmpty()
                // The comment is never required and never matches a default. Its visibility
                // therefore depends only on the enabled flag, the disclosure config and whether
                // any text is present.
                if (
                    pressure.isCommentEnabled &&
                    showSlot(
                        config = disclosureConfig,
                        isRequired = false,
                        isFilled = comment.isNotEmpty(),
                        matchesDefault = false,
                    )
                ) {
                    // The analytics keys are fixed strings that identify this form and this slot,
                    // independent of the displayed label.
                    add(
                        GenericFormCardTextSlotConfig(
                            label = config.forms.bloodPressure.comment,
                            value = comment,
                            onUpdate = { onValueChange(UpdateUserState.UserBloodPressureForm(comment = it)) },
                            analyticsFormKey = "BLOOD_PRESSURE",
                            analyticsSlotKey = "BLOOD_PRESSURE_COMMENT",
                            isErroneous = !validation.comment,
                            runFinalResultPipeline = context::runFinalResultPipeline,
                        ),
                    )
                }
            }
        }
    val baseConfig = pressure.documentedAt
    // The pill appears only when a config exists and the card is editable. Here isFilled means the
    // form's time differs from timestamp. For example, a form still stamped with exactly timestamp
    // counts as unfilled.
    val documentedAtConfig =
        if (
            baseConfig != null &&
            !readOnly &&
            showSlot(
                config = disclosureConfig,
                isRequired = false,
                isFilled = form.documentedAt != timestamp,
                matchesDefault = false,
            )
        ) {
            // timestamp is passed as now, and the allowed range is converted from the config's
            // range.
            GenericFormCardDateTimeSlotConfig(
                label = config.forms.bloodPressure.documentedAt,
                value = form.documentedAt,
                onUpdate = { onValueChange(UpdateUserState.UserBloodPressureForm(documentedAt = it)) },
                range = baseConfig.range.toSeniorCareDateTimeRange(),
                isErroneous = !validation.documentedAt,
                now = timestamp,
            )
        } else {
            // A null here means VitalFormCard is given no date/time pill.
            null
        }
    // Both number slots share the config's unit but take decimal places, range and validation from
    // their own field config. extraContentComposable is null when slotConfigs is empty, so an
    // empty GenericFormCard is never composed.
    VitalFormCard(
        identifier = HospitalFormTypeIdentifier.BLOOD_PRESSURE,
        patientId = label,
        callbacks = callbacks,
        dateTimePillData = documentedAtConfig,
        slotsData =
            listOf(
                GenericFormCardNumberSlotConfig(
                    label = config.forms.bloodPressure.systolic,
                    value = form.systolic,
                    onUpdate = { onValueChange(UpdateUserState.UserBloodPressureForm(systolic = it)) },
                    unit = pressure.bloodPressureUnit,
                    decimalPlaces = pressure.systolic.decimalPlaces,
                    range = pressure.systolic.range.toSeniorCareRange(),
                    validation = validation.systolic.toSeniorCareNumberValidation(),
                    pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 120.0),
                ),
                GenericFormCardNumberSlotConfig(
                    label = config.forms.bloodPressure.diastolic,
                    value = form.diastolic,
                    onUpdate = { onValueChange(UpdateUserState.UserBloodPressureForm(diastolic = it)) },
                    unit = pressure.bloodPressureUnit,
                    decimalPlaces = pressure.diastolic.decimalPlaces,
                    range = pressure.diastolic.range.toSeniorCareRange(),
                    validation = validation.diastolic.toSeniorCareNumberValidation(),
                    pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 80.0),
                ),
            ),
        currentVitalValue = form.getHospitalVitalValue(),
        typesafeVitalAccessor = TypesafeVitalAccessor.BLOOD_PRESSURE,
        isFillingAvailable = enabled,
        namingConfig = config,
        onDismissCard = onAction,
        isActive = expanded,
        isHeightActive = readOnly,
        modifier = modifier,
        extraContentComposable =
            slotConfigs
                .takeIf { it.isNotEmpty() }
                ?.let { configs ->
                    { GenericFormCard(items = configs) }
                },
    )
}
