/*
 * Builds localized warning texts for vital-sign readings that fall outside their configured
 * thresholds, plus helpers that name a vital and read its threshold bounds.
 * getVitalWarningTextOrNull first checks that the warning subtype matches the reading's subtype.
 * It then passes each bound pair, with a display name, to formatWarningTextOrNull, which tests the
 * lower bound and then the upper bound and returns the first below or above message. Most display
 * names come from the naming config, and the rest come from string resources or fixed literals.
 * For blood pressure, maxWarningThreshold reads the systolic upper bound and minWarningThreshold
 * reads the diastolic lower bound, while the warning text checks both readings separately.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital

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
import de.daldaro.core.shared.forms.seniorcare.datamodel.Vital
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalWarning
import de.daldaro.core.shared.forms.seniorcare.datamodel.getVital
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

/**
 * Name texts for the two blood-pressure readings label the separate systolic and diastolic warning
 * lines, because one blood-pressure name could not tell them apart.
 */
private val VitalNameSystole = Res.string.speech_ui_formcard_vitals_vital_name_systole.toUiText()
private val VitalNameDiastole = Res.string.speech_ui_formcard_vitals_vital_name_diastole.toUiText()
/**
 * getLocalDisplayName returns this as the INR display name.
 */
private val VitalNameINR = Res.string.speech_ui_formcard_vitals_vital_name_inr.toUiText()

/**
 * This resource-backed name is used for Vital.ENERGY_CONSUMPTION, which, unlike most vitals, takes
 * no title from the naming config.
 */
private val VitalNameEnergyDemand =
    Res.string.speech_ui_formcard_vitals_vital_name_energy_demand.toUiText()

/**
 * Returns the localized display name of the given vital.
 */
fun Vital.getLocalDisplayName(
    namingConfig: SeniorCareNamingConfig,
): UiText =
    when (this) {
        // The when is used as an expression over the enum, so it must stay exhaustive, and a new
        // Vital constant will not compile until it gets a branch here.
        Vital.BLOOD_PRESSURE -> namingConfig.forms.bloodPressure.title.toUiText()
        Vital.BLOOD_SUGAR -> namingConfig.forms.bloodSugar.title.toUiText()
        Vital.TEMPERATURE -> namingConfig.forms.temperature.title.toUiText()
        Vital.PULSE -> namingConfig.forms.pulse.title.toUiText()
        Vital.BODY_WEIGHT -> namingConfig.forms.bodyWeight.title.toUiText()
        Vital.BREATHING_FREQUENCY -> namingConfig.forms.breathingFrequency.title.toUiText()
        Vital.BODY_HEIGHT -> namingConfig.forms.bodyHeight.title.toUiText()
        // BMI and Quick use fixed literals that are neither localized nor configurable, while the
        // other vitals read a title from namingConfig.forms or a string resource.
        Vital.BMI -> "BMI".toUiText()
        Vital.ENERGY_CONSUMPTION -> VitalNameEnergyDemand
        Vital.QUICK -> "Quick".toUiText()
        Vital.OXYGEN_SATURATION -> namingConfig.forms.oxygenSaturation.title.toUiText()
        Vital.INR -> VitalNameINR
    }

/**
 * Returns the max warning threshold
 * from the given VitalWarning, or null if unknown.
 */
val VitalWarning.maxWarningThreshold: Double?
    get() =
        when (this) {
            is VitalWarning.BloodPressureWarning -> this.systolic?.upperBound
            is VitalWarning.BloodSugarWarning -> this.value?.upperBound
            is VitalWarning.BodyHeightWarning -> this.value?.upperBound
            is VitalWarning.BMIWarning -> this.value?.upperBound
            is VitalWarning.BodyWeightWarning -> this.value?.upperBound
            is VitalWarning.BreathingFrequencyWarning -> this.value?.upperBound
            is VitalWarning.EnergyConsumptionWarning -> this.value?.upperBound
            is VitalWarning.INRWarning -> this.value?.upperBound
            is VitalWarning.OxygenSaturationWarning -> this.value?.upperBound
            is VitalWarning.PulseWarning -> this.value?.upperBound
            is VitalWarning.QuickWarning -> this.value?.upperBound
            is VitalWarning.TemperatureWarning -> this.value?.upperBound
        }

/**
 * Returns the min warning threshold
 * from the given VitalWarning, or null if unknown.
 */
val VitalWarning.minWarningThreshold: Double?
    get() =
        when (this) {
            is VitalWarning.BloodPressureWarning -> this.diastolic?.lowerBound
            is VitalWarning.BloodSugarWarning -> this.value?.lowerBound
            is VitalWarning.BodyHeightWarning -> this.value?.lowerBound
            is VitalWarning.BMIWarning -> this.value?.lowerBound
            is VitalWarning.BodyWeightWarning -> this.value?.lowerBound
            is VitalWarning.BreathingFrequencyWarning -> this.value?.lowerBound
            is VitalWarning.EnergyConsumptionWarning -> this.value?.lowerBound
            is VitalWarning.INRWarning -> this.value?.lowerBound
            is VitalWarning.OxygenSaturationWarning -> this.value?.lowerBound
            is VitalWarning.PulseWarning -> this.value?.lowerBound
            is VitalWarning.QuickWarning -> this.value?.lowerBound
            is VitalWarning.TemperatureWarning -> this.value?.lowerBound
        }

/**
 * Returns a below-threshold text if value < lowerBound, otherwise an above-threshold text if value
 * > upperBound, otherwise null, and a null bound skips its check. The comparisons are strict, so a
 * value equal to a bound gives no warning. Example: with lowerBound 36 and upperBound 38, a value
 * of 39 gives the above text naming 38, and a value of 37 gives null.
 */
private fun formatWarningTextOrNull(
    lowerBound: Number?,
    upperBound: Number?,
    vitalName: UiText,
    value: Number,
): UiText? {
    // The lower bound is checked first and returns early, so if the bounds are inverted and both
    // checks match, only the below text is produced. Both sides are compared as Float, so values
    // that differ only beyond Float precision count as equal.
    lowerBound?.let { requiredValue ->
        if (value.toFloat() < requiredValue.toFloat()) {
            // The message carries the vital name and the violated bound, not the measured value.
            // The bound is converted to Double and passed to toString with decimalPlaces = 2.
            return Res.string.speech_ui_formcard_vitals_warning_below_threshold.toUiText(
                vitalName,
                requiredValue.toDouble().toString(
                    decimalPlaces = 2,
                ),
            )
        }
    }

    // This check is reached only when no lower-bound warning was returned.
    upperBound?.let { requiredValue ->
        if (value.toFloat() > requiredValue.toFloat()) {
            return Res.string.speech_ui_formcard_vitals_warning_above_threshold.toUiText(
                vitalName, requiredValue.toDouble().toString(decimalPlaces = 2)
            )
        }
    }

    // Null is returned when neither bound is violated or both bounds are null.
    return null
}

/**
 * This is the entry point for a single reading. It returns null when either argument is null, when
 * the matching warning holds no bounds, or when the reading lies within them, and otherwise
 * returns the localized warning text.
 */
fun getVitalWarningTextOrNull(
    vitalValue: VitalValue?,
    vitalWarning: VitalWarning?,
    namingConfig: SeniorCareNamingConfig,
): UiText? {
    // A missing reading or a missing warning leaves nothing to compare, so no text is returned.
    if (vitalWarning == null || vitalValue == null) return null
    // The when covers every VitalValue subtype. Each branch except blood pressure follows the same
    // pattern: a type check, null-safe bounds, and a name built from getVital and
    // getLocalDisplayName.
    return when (vitalValue) {
        is VitalValue.BloodPressure -> {
            // require throws IllegalArgumentException if the caller paired the reading with
            // another vital's warning. The smart cast that follows lets the branch read systolic
            // and diastolic.
            require(vitalWarning is VitalWarning.BloodPressureWarning)
            // Systolic and diastolic are checked independently against their own bound pairs, and
            // either pair may be null. listOfNotNull drops readings that are within range, and the
            // remaining texts are joined with a newline. Example: systolic 150 above an upper
            // bound of 140 with diastolic 80 inside 60..90 gives only the systolic line, and if
            // both are out of range, both lines appear.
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
            require(vitalWarning is VitalWarning.BloodSugarWarning)
            // A warning whose value bounds are null makes the let yield null, so no text is built.
            vitalWarning.value?.let {
                formatWarningTextOrNull(
                    lowerBound = it.lowerBound,
                    upperBound = it.upperBound,
                    vitalName = vitalValue.getVital().getLocalDisplayName(
                        namingConfig = namingConfig,
                    ),
                    value = vitalValue.value,
                )
            }
        }
        is VitalValue.BodyHeight -> {
            // The pattern here is the same as for blood sugar: a mismatched warning subtype
            // throws, and a missing bound object gives null.
            require(vitalWarning is VitalWarning.BodyHeightWarning)
            vitalWarning.value?.let {
                formatWarningTextOrNull(
                    lowerBound = it.lowerBound,
                    upperBound = it.upperBound,
                    vitalName = vitalValue.getVital().getLocalDisplayName(
                        namingConfig = namingConfig,
                    ),
                    value  = vitalValue.value,
                )
            }
        }
        is VitalValue.BodyWeight -> {
            require(vitalWarning is VitalWarning.BodyWeightWarning)
            vitalWarning.value?.let {
                formatWarningTextOrNull(
                    lowerBound = it.lowerBound,
                    upperBound = it.upperBound,
                    vitalName = vitalValue.getVital().getLocalDisplayName(
                        namingConfig = namingConfig,
                    ),
                    value = vitalValue.value,
                )
            }
        }
        is VitalValue.BMI -> {
            require(vitalWarning is VitalWarning.BMIWarning)
            vitalWarning.value?.let {
                formatWarningTextOrNull(
                    lowerBound = it.lowerBound,
                    upperBound = it.upperBound,
                    vitalName = vitalValue.getVital().getLocalDisplayName(
                        namingConfig = namingConfig,
                    ),
                    value = vitalValue.value,
                )
            }
        }
        is VitalValue.BreathingFrequency -> {
            require(vitalWarning is VitalWarning.BreathingFrequencyWarning)
            vitalWarning.value?.let {
                formatWarningTextOrNull(
                    lowerBound = it.lowerBound,
                    upperBound = it.upperBound,
                    vitalName = vitalValue.getVital().getLocalDisplayName(
                        namingConfig = namingConfig,
                    ),
                    value = vitalValue.value,
                )
            }
        }
        is VitalValue.EnergyConsumption -> {
            require(vitalWarning is VitalWarning.EnergyConsumptionWarning)
            vitalWarning.value?.let {
                formatWarningTextOrNull(
                    lowerBound = it.lowerBound,
                    upperBound = it.upperBound,
                    vitalName = vitalValue.getVital().getLocalDisplayName(
                        namingConfig = namingConfig,
                    ),
                    value = vitalValue.value,
                )
            }
        }
        is VitalValue.INR -> {
            require(vitalWarning is VitalWarning.INRWarning)
            vitalWarning.value?.let {
                formatWarningTextOrNull(
                    lowerBound = it.lowerBound,
                    upperBound = it.upperBound,
                    vitalName = vitalValue.getVital().getLocalDisplayName(
                        namingConfig = namingConfig,
                    ),
                    value = vitalValue.value,
                )
            }
        }
        is VitalValue.OxygenSaturation -> {
            require(vitalWarning is VitalWarning.OxygenSaturationWarning)
            vitalWarning.value?.let {
                formatWarningTextOrNull(
                    lowerBound = it.lowerBound,
                    upperBound = it.upperBound,
                    vitalName = vitalValue.getVital().getLocalDisplayName(
                        namingConfig = namingConfig,
                    ),
                    value = vitalValue.value,
                )
            }
        }
        is VitalValue.Pulse -> {
            require(vitalWarning is VitalWarning.PulseWarning)
            vitalWarning.value?.let {
                formatWarningTextOrNull(
                    lowerBound = it.lowerBound,
                    upperBound = it.upperBound,
                    vitalName = vitalValue.getVital().getLocalDisplayName(
                        namingConfig = namingConfig,
                    ),
                    value = vitalValue.value,
                )
            }
        }
        is VitalValue.Quick -> {
            require(vitalWarning is VitalWarning.QuickWarning)
            vitalWarning.value?.let {
                formatWarningTextOrNull(
                    lowerBound = it.lowerBound,
                    upperBound = it.upperBound,
                    vitalName = vitalValue.getVital().getLocalDisplayName(
                        namingConfig = namingConfig,
                    ),
                    value = vitalValue.value,
                )
            }
        }
        is VitalValue.Temperature -> {
            // This is the last branch. Adding a VitalValue subtype needs a new branch here with
            // its own require and bound lookup, plus matching cases in getLocalDisplayName and
            // both threshold properties if a new Vital or VitalWarning comes with it.
            require(vitalWarning is VitalWarning.TemperatureWarning)
            vitalWarning.value?.let {
                formatWarningTextOrNull(
                    lowerBound = it.lowerBound,
                    upperBound = it.upperBound,
                    vitalName = vitalValue.getVital().getLocalDisplayName(
                        namingConfig = namingConfig,
                    ),
                    value = vitalValue.value
                )
            }
        }
    }
}
