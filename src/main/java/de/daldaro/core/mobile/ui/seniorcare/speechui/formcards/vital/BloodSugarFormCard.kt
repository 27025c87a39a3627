/*
 * Renders the blood sugar entry card for the speech UI by assembling slot configurations and
 * handing them to VitalFormCard. The glucose number slot is always built, with its display unit
 * and picker settings both chosen from the configured glucose unit. A date-time slot is added only
 * when configured and not hidden, and the measurement type, shift-transition flag and comment
 * slots go into a GenericFormCard passed as VitalFormCard's trailing content. Every slot's update
 * lambda reports only its own field in a fresh UserBloodSugarForm through onChange, and the slot
 * disclosure config read from the composition decides which optional slots appear.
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
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.BloodSugar.GlucoseUnit
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserBloodSugarForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.getVitalValue
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.textprocessing.de.UnitDE

import kotlinx.datetime.LocalDateTime

/**
 * Keeps no state of its own, so each recomposition rebuilds every slot list from the current form,
 * configuration and validation arguments.
 */
@Composable
internal fun BloodSugarFormCard(
    form: SeniorCareForm.BloodSugarForm,
    sugar: SeniorCareFormConfig.BloodSugar,
    validation: SeniorCareFormValidation.SimpleVitalValidation,
    callbacks: SeniorCareSpeechUiCallbacks,
    config: SeniorCareNamingConfig,
    formId: String?,
    enabled: Boolean,
    documentedAtHidden: Boolean,
    time: LocalDateTime,
    onChange: (UserBloodSugarForm) -> Unit,
    onAction: () -> Unit,
    readOnly: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read from the CompositionLocal once per composition; below it decides whether the
    // measurement-type and comment slots are disclosed.
    val slotDisclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    // Derived from the form and handed to VitalFormCard together with the BLOOD_SUGAR accessor.
    val vitalValue = form.getVitalValue()

    // A one-element list, since VitalFormCard receives its primary measurement slots as a list.
    val glucoseSlots = listOf(
        GenericFormCardNumberSlotConfig(
            config.forms.bloodSugar.title,
            form.glucose,
            { onChange(UserBloodSugarForm(glucose = it)) },
            when (sugar.glucoseUnit) {
                // This when is used as an expression over GlucoseUnit, so it must be exhaustive;
                // adding a unit breaks compilation here and at the picker mapping below until both
                // are extended.
                GlucoseUnit.MG_DL -> UnitDE.Concentration.mgdl
                GlucoseUnit.MMOL_L -> UnitDE.Concentration.mmoll
                GlucoseUnit.G_PER_L -> UnitDE.Concentration.gPerL
            },
            sugar.glucose.decimalPlaces,
            enabled,
            sugar.glucose.range,
            validation.measurement,
            when (sugar.glucoseUnit) {
                // Picker settings are keyed on the same unit as the display unit; only the third
                // value differs, being 100.0 for mg/dL, 5.5 for mmol/L and 1.0 for g/L.
                GlucoseUnit.MG_DL -> GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 100.0)
                GlucoseUnit.MMOL_L -> GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 5.5)
                GlucoseUnit.G_PER_L -> GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 1.0)
            },
        )
    )

    // The documented-at slot is only offered when configured and not hidden by the caller.
    val documentedAtSlot = if (sugar.documentedAt != null && !documentedAtHidden) {
        // The range comes from the configured documentedAt, and its !! relies on the non-null
        // check in the enclosing condition; the validation flag is negated so a failed check marks
        // the slot erroneous.
        GenericFormCardDateTimeSlotConfig(
            config.forms.bloodSugar.documentedAt,
            form.documentedAt,
            { documentedAtChanged -> onChange(UserBloodSugarForm(documentedAt = documentedAtChanged)) },
            sugar.documentedAt!!.range,
            !validation.documentedAt,
            enabled,
            time,
            true,
        )
    } else {
        // With null, VitalFormCard gets no documented-at slot.
        null
    }

    // All arguments are positional, so their order must match VitalFormCard's parameters;
    // documentedAtHidden is forwarded as well as deciding the slot above.
    VitalFormCard(
        SeniorCareFormTypeIdentifier.BLOOD_SUGAR,
        formId,
        callbacks,
        documentedAtSlot,
        glucoseSlots,
        vitalValue,
        TypesafeVitalAccessor.BLOOD_SUGAR,
        enabled,
        config,
        onAction,
        readOnly,
        documentedAtHidden,
        modifier,
    ) {
        // buildList collects only the optional slots whose conditions hold, in the fixed order
        // measurement type, shift-transition flag, comment; the list is empty when none qualify.
        GenericFormCard(
            buildList {
                if (sugar.measurementType != null) {
                    // The arguments are whether the slot is required, whether a value is set, and
                    // whether that value equals the configured default; a non-required slot still
                    // holding its default, for example, passes (false, true, true).
                    if (slotDisclosureConfig.showSlot(
                            sugar.measurementType!!.isRequired,
                            form.measurementType != null,
                            form.measurementType == sugar.measurementType!!.defaultValue,
                        )
                    ) {
                        add(
                            GenericFormCardSingleDictionarySlotConfig(
                                label = config.forms.bloodSugar.measurementType,
                                value = form.measurementType,
                                onUpdate = { onChange(UserBloodSugarForm(measurementType = DictionarySlotValue.Single(it))) },
                                options = sugar.measurementType!!.options,
                                isRequired = sugar.measurementType!!.isRequired,
                                isErroneous = !validation.measurementType,
                            )
                        )
                    }
                }

                // Added whenever enabled in the configuration, without consulting the disclosure
                // config.
                if (sugar.isImportantForShiftTransitionEnabled) {
                    add(
                        GenericFormCardBooleanSlotConfig(
                            config.forms.bloodSugar.isImportantForShiftTransition,
                            form.isImportantForShiftTransition!!,
                            { importantForShiftTransitionChanged ->
                                onChange(UserBloodSugarForm(isImportantForShiftTransition = importantForShiftTransitionChanged))
                            },
                            false,
                            enabled,
                        )
                    )
                }

                // The comment counts as not required and as never equal to a default; it counts as
                // having a value only when non-empty.
                if (sugar.isCommentEnabled && slotDisclosureConfig.showSlot(
                        false,
                        form.comment!!.isNotEmpty(),
                        false,
                    )
                ) {
                    // The two BLOOD_SUGAR strings are passed as identifiers to the text slot
                    // builder, and a failed comment validation marks the slot erroneous.
                    add(
                        seniorCareFormCardTextSlotConfig(
                            config.forms.bloodSugar.comment,
                            form.comment ?: "",
                            { onChange(UserBloodSugarForm(comment = it)) },
                            "BLOOD_SUGAR",
                            "BLOOD_SUGAR_COMMENT",
                            !validation.comment,
                            enabled,
                        )
                    )
                }
            }
        )
    }
}
