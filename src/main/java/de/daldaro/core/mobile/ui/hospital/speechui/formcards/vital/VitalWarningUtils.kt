/*
 * Builds localized warning texts for vital sign readings that fall outside configured bounds, and
 * resolves a display name for each vital. getVitalWarningTextOrNull picks the branch for the
 * reading's subtype and requires the matching warning subtype. It then passes that warning's
 * bounds, the reading and a display name to formatWarningTextOrNull, which chooses a "below" or
 * "above" message or none. Display names come from getLocalDisplayName, which reads titles from
 * HospitalNamingConfig for most vitals and uses fixed texts or string resources for the rest. Two
 * extension properties give the upper and lower threshold of any warning for callers that need the
 * raw bounds.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_vitals_vital_name_diastole
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_vitals_vital_name_energy_demand
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_vitals_vital_name_inr
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_vitals_vital_name_systole
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_vitals_warning_above_threshold
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_vitals_warning_below_threshold
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.toString
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.join
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Vital
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.forms.hospital.datamodel.VitalWarning
import de.daldaro.core.shared.forms.hospital.datamodel.getVital

/**
 * Returns a message only when the value lies strictly outside a bound that is set, so a value
 * equal to a bound gives null, and a null bound turns off that side. The message embeds the
 * crossed bound, formatted by toString(2, true). Example: bounds 36.0 and 38.0 with value 38.5
 * fail the lower check, pass the upper check, and give the "above" message built from 38.0.
 */
private fun formatWarningTextOrNull(
    lowerBound: Number?,
    upperBound: Number?,
    vitalName: UiText,
    value: Number,
): UiText? {
    return when {
        // The lower bound is checked first, so if inverted bounds let a value be both below and
        // above, the "below" message wins. Both sides are converted to Float before comparing.
        lowerBound != null && value.toFloat() < lowerBound.toFloat() ->
            Res.string.speech_ui_formcard_vitals_warning_below_threshold.toUiText(
                vitalName,
                lowerBound.toDouble().toString(2, true),
            )

        // Reached only when the lower check did not match, so at most one message is produced per
        // call.
        upperBound != null && value.toFloat() > upperBound.toFloat() ->
            Res.string.speech_ui_formcard_vitals_warning_above_threshold.toUiText(
                vitalName,
                upperBound.toDouble().toString(2, true),
            )

        else ->
            null
    }
}

/**
 * These resource-backed names are created once for the file and shared by every call, with no
 * HospitalNamingConfig involved. The systolic and diastolic names label the two blood pressure
 * lines.
 */
private val VitalNameSystole = Res.string.speech_ui_formcard_vitals_vital_name_systole.toUiText()
private val VitalNameDiastole = Res.string.speech_ui_formcard_vitals_vital_name_diastole.toUiText()
private val VitalNameINR =
    Res.string.speech_ui_formcard_vitals_vital_name_inr.toUiText()
private val VitalNameEnergyDemand =
    Res.string.speech_ui_formcard_vitals_vital_name_energy_demand.toUiText()

/**
 * The when covers every Vital constant, so a new constant needs a branch here before this
 * compiles. Most names come from the titles in the naming config, while ENERGY_CONSUMPTION and INR
 * use string resources.
 */
fun Vital.getLocalDisplayName(namingConfig: HospitalNamingConfig): UiText = when (this) {
    Vital.BLOOD_PRESSURE -> namingConfig.forms.bloodPressure.title.toUiText()
    Vital.BLOOD_SUGAR -> namingConfig.forms.bloodSugar.title.toUiText()
    Vital.TEMPERATURE -> namingConfig.forms.temperature.title.toUiText()
    Vital.PULSE -> namingConfig.forms.pulse.title.toUiText()
    Vital.BODY_WEIGHT -> namingConfig.forms.bodyWeight.title.toUiText()
    Vital.BREATHING_FREQUENCY -> namingConfig.forms.breathingFrequency.title.toUiText()
    Vital.BODY_HEIGHT -> namingConfig.forms.bodyHeight.title.toUiText()
    // A fixed literal, not taken from the config or resources, so it reads the same in every
    // locale; the same holds for "Quick" below.
    Vital.BMI -> "BMI".toUiText()
    Vital.ENERGY_CONSUMPTION -> VitalNameEnergyDemand
    Vital.QUICK -> "Quick".toUiText()
    Vital.OXYGEN_SATURATION -> namingConfig.forms.oxygenSaturation.title.toUiText()
    Vital.INR -> VitalNameINR
}

// For blood pressure the upper threshold is the systolic one
val VitalWarning.maxWarningThreshold: Double?
    get() = when (this) {
        is VitalWarning.BMIWarning -> value?.upperBound
        is VitalWarning.BloodSugarWarning -> value?.upperBound
        is VitalWarning.BodyHeightWarning -> value?.upperBound
        is VitalWarning.BodyWeightWarning -> value?.upperBound
        is VitalWarning.BreathingFrequencyWarning -> value?.upperBound
        is VitalWarning.EnergyConsumptionWarning -> value?.upperBound
        is VitalWarning.INRWarning -> value?.upperBound
        is VitalWarning.OxygenSaturationWarning -> value?.upperBound
        is VitalWarning.PulseWarning -> value?.upperBound
        is VitalWarning.QuickWarning -> value?.upperBound
        is VitalWarning.TemperatureWarning -> value?.upperBound
        is VitalWarning.BloodPressureWarning -> systolic?.upperBound
    }

// For blood pressure the lower threshold is the diastolic one
val VitalWarning.minWarningThreshold: Double?
    get() = when (this) {
        is VitalWarning.BMIWarning -> value?.lowerBound
        is VitalWarning.BloodSugarWarning -> value?.lowerBound
        is VitalWarning.BodyHeightWarning -> value?.lowerBound
        is VitalWarning.BodyWeightWarning -> value?.lowerBound
        is VitalWarning.BreathingFrequencyWarning -> value?.lowerBound
        is VitalWarning.EnergyConsumptionWarning -> value?.lowerBound
        is VitalWarning.INRWarning -> value?.lowerBound
        is VitalWarning.OxygenSaturationWarning -> value?.lowerBound
        is VitalWarning.PulseWarning -> value?.lowerBound
        is VitalWarning.QuickWarning -> value?.lowerBound
        is VitalWarning.TemperatureWarning -> value?.lowerBound
        is VitalWarning.BloodPressureWarning -> diastolic?.lowerBound
    }

/**
 * Gives null when either argument is null, when the matching warning carries no bounds object, or
 * when the reading stays within its bounds. Otherwise it gives the localized message. Callers must
 * pair each VitalValue with the VitalWarning subtype of the same vital, because a mismatch makes
 * require throw IllegalArgumentException.
 */
fun getVitalWarningTextOrNull(
    vitalValue: VitalValue?,
    vitalWarning: VitalWarning?,
    namingConfig: HospitalNamingConfig,
): UiText? =
    if (vitalWarning != null && vitalValue != null) {
        // Used as an expression, this when must cover every VitalValue subtype, so a new subtype
        // needs its own branch with its own require.
        when (vitalValue) {
            is VitalValue.BMI -> {
                // Besides enforcing the pairing, require smart-casts vitalWarning so its
                // subtype-specific value property can be read.
                require(vitalWarning is VitalWarning.BMIWarning)
                // run makes the bounds object the receiver, so lowerBound and upperBound below are
                // its fields. When value is null, run is skipped and the branch yields null
                // without formatting anything.
                vitalWarning.value?.run {
                    formatWarningTextOrNull(
                        lowerBound = lowerBound,
                        upperBound = upperBound,
                        vitalName = vitalValue.getVital().getLocalDisplayName(namingConfig),
                        value = vitalValue.value,
                    )
                }
            }

            is VitalValue.BloodPressure -> {
                require(vitalWarning is VitalWarning.BloodPressureWarning)
                // Systolic and diastolic are checked independently, each against its own optional
                // bounds. listOfNotNull drops the components that are within range, and the rest
                // are joined by a line break. Example: systolic 150 with upper 140 and diastolic
                // 85 within 60 to 90 leave one "above" line for systolic. What an empty list joins
                // to is decided by join.
                listOfNotNull(
                    formatWarningTextOrNull(
                        lowerBound = vitalWarning.systolic?.lowerBound,
                        upperBound = vitalWarning.systolic?.upperBound,
                        vitalName = VitalNameSystole,
                        value = vitalValue.systolic,
                    ),

                    formatWarningTextOrNull(
                        lowerBound = vitalWarning.diastolic?.lowerBound,
                        upperBound = vitalWarning.diastolic?.upperBound,
                        vitalName = VitalNameDiastole,
                        value = vitalValue.diastolic,
                    ),
                ).join("\n".toUiText())
            }

            is VitalValue.BloodSugar -> {
                // Follows the same pattern as the BMI branch: require the matching subtype, return
                // null without bounds, otherwise compare the plain reading.
                require(vitalWarning is VitalWarning.BloodSugarWarning)
                vitalWarning.value?.run {
                    formatWarningTextOrNull(
                        lowerBound = lowerBound,
                        upperBound = upperBound,
                        vitalName = vitalValue.getVital().getLocalDisplayName(namingConfig),

                        value = vitalValue.value,
                    )
                }
            }

            is VitalValue.BodyHeight -> {
                // The reading is converted to centimeters before comparing, so the configured
                // bounds are compared as centimeter values whatever unit the reading was entered
                // in.
                require(vitalWarning is VitalWarning.BodyHeightWarning)
                vitalWarning.value?.run {
                    formatWarningTextOrNull(
                        lowerBound = lowerBound,
                        upperBound = upperBound,
                        vitalName = vitalValue.getVital().getLocalDisplayName(namingConfig),
                        value = vitalValue.inCentimeters.value,
                    )
                }
            }

            is VitalValue.BodyWeight -> {
                // The raw value is compared without any unit conversion, unlike the height and
                // temperature branches.
                require(vitalWarning is VitalWarning.BodyWeightWarning)
                vitalWarning.value?.run {
                    formatWarningTextOrNull(
                        lowerBound = lowerBound,
                        upperBound = upperBound,
                        vitalName = vitalValue.getVital().getLocalDisplayName(namingConfig),

                        value = vitalValue.value,
                    )
                }
            }

            is VitalValue.BreathingFrequency -> {
                require(vitalWarning is VitalWarning.BreathingFrequencyWarning)
                vitalWarning.value?.run {
                    formatWarningTextOrNull(
                        lowerBound = lowerBound,
                        upperBound = upperBound,
                        vitalName = vitalValue.getVital().getLocalDisplayName(namingConfig),

                        value = vitalValue.value,
                    )
                }
            }

            is VitalValue.EnergyConsumption -> {
                // Energy consumption is named through a string resource by getLocalDisplayName
                // rather than through the naming config.
                require(vitalWarning is VitalWarning.EnergyConsumptionWarning)
                vitalWarning.value?.run {
                    formatWarningTextOrNull(
                        lowerBound = lowerBound,
                        upperBound = upperBound,
                        vitalName = vitalValue.getVital().getLocalDisplayName(namingConfig),
                        value = vitalValue.value,
                    )
                }
            }

            is VitalValue.INR -> {
                // INR is likewise named through a string resource rather than through the config
                // title.
                require(vitalWarning is VitalWarning.INRWarning)
                vitalWarning.value?.run {
                    formatWarningTextOrNull(
                        lowerBound = lowerBound,
                        upperBound = upperBound,
                        vitalName = vitalValue.getVital().getLocalDisplayName(namingConfig),

                        value = vitalValue.value,
                    )
                }
            }

            is VitalValue.OxygenSaturation -> {
                require(vitalWarning is VitalWarning.OxygenSaturationWarning)
                vitalWarning.value?.run {
                    formatWarningTextOrNull(
                        lowerBound = lowerBound,
                        upperBound = upperBound,
                        vitalName = vitalValue.getVital().getLocalDisplayName(namingConfig),

                        value = vitalValue.value,
                    )
                }
            }

            is VitalValue.Pulse -> {
                require(vitalWarning is VitalWarning.PulseWarning)
                vitalWarning.value?.run {
                    formatWarningTextOrNull(
                        lowerBound = lowerBound,
                        upperBound = upperBound,
                        vitalName = vitalValue.getVital().getLocalDisplayName(namingConfig),

                        value = vitalValue.value,
                    )
                }
            }

            is VitalValue.Quick -> {
                // Quick is named by the fixed literal from getLocalDisplayName, so its message
                // uses that untranslated name.
                require(vitalWarning is VitalWarning.QuickWarning)
                vitalWarning.value?.run {
                    formatWarningTextOrNull(
                        lowerBound = lowerBound,
                        upperBound = upperBound,
                        vitalName = vitalValue.getVital().getLocalDisplayName(namingConfig),
                        value = vitalValue.value,
                    )
                }
            }

            is VitalValue.Temperature -> {
                // The temperature is converted to Celsius first, so the bounds are compared as
                // Celsius values.
                require(vitalWarning is VitalWarning.TemperatureWarning)
                vitalWarning.value?.run {
                    formatWarningTextOrNull(
                        lowerBound = lowerBound,
                        upperBound = upperBound,
                        vitalName = vitalValue.getVital().getLocalDisplayName(namingConfig),
                        value = vitalValue.inCelsius.value,
                    )
                }
            }
        }
    } else {
        // When either input is missing, no require runs, so a mismatched pair is not detected on
        // this path.
        null
    }
