/*
 * Builds the temperature vital form card by deciding which slots to show and wiring each slot's
 * edits back to the caller. The measured temperature is always passed as a number slot. A
 * documented-at date slot, a measurement-type slot and a comment slot appear only when they are
 * configured and the slot disclosure config allows them. A shift-transition toggle appears
 * whenever it is enabled. Every edit is reported through onValueChange as an
 * UpdateUserState.UserTemperatureForm that sets only the field that changed.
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

import kotlinx.datetime.LocalDateTime

/**
 * Delegates to [VitalFormCard] with the temperature content slots.
 */
@Composable
internal fun TemperatureFormCard(
    form: HospitalForm.TemperatureForm,
    temperature: HospitalFormConfig.Temperature,
    validation: HospitalFormValidation.SimpleVitalValidation,
    callbacks: HospitalSpeechUiCallbacks,
    config: HospitalNamingConfig,
    cardTitle: String?,
    readOnly: Boolean,
    enabled: Boolean,
    now: LocalDateTime,
    onValueChange: (UpdateUserState.UserTemperatureForm) -> Unit,
    onAction: () -> Unit,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // The disclosure config is read once here so the same config drives both the date slot
    // decision and the slot list built inside the trailing content lambda.
    val slotDisclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    // The date slot needs a configured documentedAt, an editable card and approval from showSlot.
    // A date equal to now counts as not filled, so if form.documentedAt is exactly now, isFilled
    // is false and the slot shows only if the disclosure config shows unfilled optional slots.
    val showDocumentedAt = temperature.documentedAt != null && !readOnly &&
        slotDisclosureConfig.showSlot(
            isRequired = false,
            isFilled = form.documentedAt != now,
            matchesDefault = false,
        )

    // Arguments are positional: the type identifier, the title and the callbacks, then the
    // optional date slot. Next come a list holding the single number slot, the current vital value
    // and its accessor, and then the flags. The trailing lambda supplies the extra slots.
    VitalFormCard(
        HospitalFormTypeIdentifier.TEMPERATURE,
        cardTitle,
        callbacks,
        if (showDocumentedAt) {
            // Reaching this branch implies temperature.documentedAt is non-null, which makes the
            // !! on its range hold. The validation flags are true when valid, so each isErroneous
            // negates them. Each onUpdate lambda is remembered with onValueChange as its key, so
            // it is rebuilt only when that callback changes.
            GenericFormCardDateTimeSlotConfig(
                label = config.forms.temperature.documentedAt,
                value = form.documentedAt,
                onUpdate =
                    remember(onValueChange) {
                        { value: LocalDateTime ->
                            onValueChange(UpdateUserState.UserTemperatureForm(documentedAt = value))
                        }
                    },
                range = temperature.documentedAt!!.range.toSeniorCareDateTimeRange(),
                isErroneous = !validation.documentedAt,
                now = now,
            )
        } else {
            // Passing null here means the card gets no date slot.
            null
        },
        listOf(
            GenericFormCardNumberSlotConfig(
                label = config.forms.temperature.title,
                value = form.temperature,
                onUpdate =
                    remember(onValueChange) {
                        { value: Double ->
                            onValueChange(UpdateUserState.UserTemperatureForm(temperature = value))
                        }
                    },
                unit = temperature.temperatureUnit,
                decimalPlaces = temperature.temperature.decimalPlaces,
                range = temperature.temperature.range.toSeniorCareRange(),
                validation = validation.measurement.toSeniorCareNumberValidation(),
                // The picker starts at 36.5.
                pickerConfig =
                    GenericFormCardNumberSlotConfig.PickerConfig(
                        step = 1,
                        stepOffset = 0,
                        initialValue = 36.5,
                    ),
            ),
        ),
        form.getHospitalVitalValue(),
        TypesafeVitalAccessor.TEMPERATURE,
        enabled,
        config,
        onAction,
        expanded,
        readOnly,
        modifier,
    ) {
        // CompositionLocal values can only be read during composition, so the context is captured
        // here, and its runFinalResultPipeline is passed to the comment slot as a function
        // reference.
        val context = LocalSeniorCareSpeechUiContext.current
        // Slots are ordered: measurementType, isImportantForShiftTransition, comment.
        val seniorCareSlots =
            buildList {
                // A null measurementType config means the feature is off and the slot is skipped.
                // The later !! calls rely on this check on the same property. matchesDefault
                // compares the form's value with the configured default, so a form still holding
                // the default may count as default for the disclosure decision.
                if (temperature.measurementType != null &&
                    slotDisclosureConfig.showSlot(
                        isRequired = temperature.measurementType!!.isRequired,
                        isFilled = form.measurementType != null,
                        matchesDefault = form.measurementType == temperature.measurementType!!.defaultValue,
                    )
                ) {
                    // A cleared selection arrives as null and is still wrapped in
                    // DictionarySlotValue.Single, so the update carries Single(null) rather than
                    // leaving the field unset.
                    add(
                        GenericFormCardSingleDictionarySlotConfig(
                            label = config.forms.temperature.measurementType,
                            value = form.measurementType,
                            onUpdate =
                                remember(onValueChange) {
                                    { value: String? ->
                                        onValueChange(
                                            UpdateUserState.UserTemperatureForm(
                                                measurementType = DictionarySlotValue.Single(value),
                                            ),
                                        )
                                    }
                                },
                            options = temperature.measurementType!!.options,
                            isRequired = temperature.measurementType!!.isRequired,
                            isErroneous = !validation.measurementType,
                        ),
                    )
                }
                // This slot depends only on the enabled flag and is not filtered by showSlot,
                // unlike the other optional slots.
                if (temperature.isImportantForShiftTransitionEnabled) {
                    // The positional false and enabled follow onUpdate; enabled is the same flag
                    // passed to the surrounding card.
                    add(
                        GenericFormCardBooleanSlotConfig(
                            label = config.forms.temperature.isImportantForShiftTransition,
                            value = form.isImportantForShiftTransition!!,
                            onUpdate =
                                remember(onValueChange) {
                                    { value: Boolean ->
                                        onValueChange(
                                            UpdateUserState.UserTemperatureForm(isImportantForShiftTransition = value),
                                        )
                                    }
                                },
                            false,
                            enabled,
                        ),
                    )
                }
                // A null or empty comment counts as not filled. A null comment is shown as an
                // empty string in the text slot.
                if (temperature.isCommentEnabled &&
                    slotDisclosureConfig.showSlot(
                        isRequired = false,
                        isFilled = !form.comment.isNullOrEmpty(),
                        matchesDefault = false,
                    )
                ) {
                    // The text slot gets fixed keys for this form type and comment slot, plus the
                    // context's final-result pipeline for handling recognised speech input.
                    add(
                        GenericFormCardTextSlotConfig(
                            label = config.forms.temperature.comment,
                            value = form.comment ?: "",
                            onUpdate =
                                remember(onValueChange) {
                                    { value: String ->
                                        onValueChange(UpdateUserState.UserTemperatureForm(comment = value))
                                    }
                                },
                            "TEMPERATURE",
                            analyticsSlotKey = "TEMPERATURE_COMMENT",
                            isErroneous = !validation.comment,
                            runFinalResultPipeline = context::runFinalResultPipeline,
                        ),
                    )
                }
            }
        // The list order set by the add calls is the order passed to GenericFormCard. If no
        // optional slot qualifies, an empty list is passed.
        GenericFormCard(seniorCareSlots)
    }
}
