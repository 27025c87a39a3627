/*
 * Converts vital-sign form configurations between the core model and the SDK model in both
 * directions, with one toSdk and one toCore overload per vital. Every overload copies the boolean
 * flags directly and hands each slot to the injected SlotConfigConverter; optional slots are
 * converted only when present and otherwise stay null. In the core-to-SDK direction, single-unit
 * vitals resolve their unit through a MeasurementUnitMaps table with a label, while height, weight
 * and glucose use the private enum helpers at the end. In the SDK-to-core direction, each unit is
 * mapped by an inline when, and the main slot gets a decimal-place count that is either fixed or
 * chosen by the unit. The class keeps no state besides the slot converter, so the calls can be
 * made in any order.
 */
package de.daldaro.sdk.seniorcare.convert.config.models

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig as SdkSeniorCareFormConfig
import de.daldaro.sdk.seniorcare.convert.config.MeasurementUnitMaps
import de.daldaro.sdk.seniorcare.convert.config.requireSupported
import de.daldaro.textprocessing.de.UnitDE

/**
 * Bidirectional converter for the vital-sign configuration types.
 * Slots are converted with [SlotConfigConverter].
 */
internal class VitalConfigConverter(
    private val slot: SlotConfigConverter = SlotConfigConverter(),
) {

    // ─── BLOOD PRESSURE ──────────────────────────────────────────────────────

    fun toSdk(
        coreConfigBloodPressure: SeniorCareFormConfig.BloodPressure,
    ): SdkSeniorCareFormConfig.BloodPressure = SdkSeniorCareFormConfig.BloodPressure(
        systolic = slot.toSdk(coreConfigBloodPressure.systolic),
        diastolic = slot.toSdk(coreConfigBloodPressure.diastolic),
        bloodPressureUnit = MeasurementUnitMaps.bloodPressure.requireSupported(
            coreConfigBloodPressure.bloodPressureUnit, "blood pressure",
        ),
        measurementType = coreConfigBloodPressure.measurementType?.let { slot.toSdk(it) },
        isCommentEnabled = coreConfigBloodPressure.isCommentEnabled,
        documentedAt = coreConfigBloodPressure.documentedAt?.let { slot.toSdk(it) },
        isImportantForShiftTransitionEnabled = coreConfigBloodPressure.isImportantForShiftTransitionEnabled,
    )

    /**
     * Both the systolic and the diastolic slot get 0 decimal places. The core unit that comes back
     * is always UnitDE.BloodPressure.mmHg, whichever core unit went into toSdk, because the SDK
     * side offers a single constant.
     */
    fun toCore(
        sdkConfigBloodPressure: SdkSeniorCareFormConfig.BloodPressure,
    ): SeniorCareFormConfig.BloodPressure = SeniorCareFormConfig.BloodPressure(
        systolic = slot.toCore(sdkConfigBloodPressure.systolic, decimalPlaces = 0),
        diastolic = slot.toCore(sdkConfigBloodPressure.diastolic, decimalPlaces = 0),
        bloodPressureUnit = when (sdkConfigBloodPressure.bloodPressureUnit) {
            // This when is an expression without an else branch, so the compiler demands a branch
            // for every SDK unit constant. A new constant added to the SDK unit will stop this
            // file compiling until it is mapped here.
            SdkSeniorCareFormConfig.BloodPressure.BloodPressureUnit.MMHG -> UnitDE.BloodPressure.mmHg
        },
        measurementType = sdkConfigBloodPressure.measurementType?.let { slot.toCore(it) },
        isCommentEnabled = sdkConfigBloodPressure.isCommentEnabled,
        documentedAt = sdkConfigBloodPressure.documentedAt?.let { slot.toCore(it) },
        isImportantForShiftTransitionEnabled = sdkConfigBloodPressure.isImportantForShiftTransitionEnabled,
    )

    // ─── BLOOD SUGAR ─────────────────────────────────────────────────────────

    fun toSdk(
        coreConfigBloodSugar: SeniorCareFormConfig.BloodSugar,
    ): SdkSeniorCareFormConfig.BloodSugar = SdkSeniorCareFormConfig.BloodSugar(
        glucose = slot.toSdk(coreConfigBloodSugar.glucose),
        glucoseUnit = coreConfigBloodSugar.glucoseUnit.toSdk(),
        measurementType = coreConfigBloodSugar.measurementType?.let { slot.toSdk(it) },
        isCommentEnabled = coreConfigBloodSugar.isCommentEnabled,
        documentedAt = coreConfigBloodSugar.documentedAt?.let { slot.toSdk(it) },
        isImportantForShiftTransitionEnabled = coreConfigBloodSugar.isImportantForShiftTransitionEnabled,
    )

    /**
     * Like body height and weight, glucose takes its decimal places from the configured unit
     * (MG_PER_DL -> 0, MMOL_PER_LITER -> 1, G_PER_L -> 2).
     */
    fun toCore(
        sdkConfigBloodSugar: SdkSeniorCareFormConfig.BloodSugar,
    ): SeniorCareFormConfig.BloodSugar = SeniorCareFormConfig.BloodSugar(
        glucose = slot.toCore(
            sdkConfigBloodSugar.glucose,
            decimalPlaces = when (sdkConfigBloodSugar.glucoseUnit) {
                // This when and the glucoseUnit when below both switch on the same SDK field. A
                // missing constant is a compile error in either one, but a wrong count is not, so
                // check the numbers by hand when editing.
                SdkSeniorCareFormConfig.BloodSugar.GlucoseUnit.MG_PER_DL -> 0
                // Of the three glucose units, only this one and G_PER_L produce a non-zero count,
                // so only they pass fractional precision to slot.toCore.
                SdkSeniorCareFormConfig.BloodSugar.GlucoseUnit.MMOL_PER_LITER -> 1
                // G_PER_L gets the highest count of the three, so a glucose slot configured in
                // grams per litre carries two places where one in mg/dL carries none.
                SdkSeniorCareFormConfig.BloodSugar.GlucoseUnit.G_PER_L -> 2
            },
        ),
        glucoseUnit = when (sdkConfigBloodSugar.glucoseUnit) {
            // The SDK and core constant names differ, MG_PER_DL against MG_DL, so the mapping is
            // written out by hand rather than by name. These branches must stay the inverse of
            // GlucoseUnit.toSdk at the end of the class for a round trip to return the starting
            // unit.
            SdkSeniorCareFormConfig.BloodSugar.GlucoseUnit.MG_PER_DL -> SeniorCareFormConfig.BloodSugar.GlucoseUnit.MG_DL
            // MMOL_PER_LITER returns to MMOL_L. Together with the decimal-place when above, a
            // config in this unit comes back as MMOL_L with a 1-place glucose slot.
            SdkSeniorCareFormConfig.BloodSugar.GlucoseUnit.MMOL_PER_LITER -> SeniorCareFormConfig.BloodSugar.GlucoseUnit.MMOL_L
            // The name matches on both sides here, but the branch is still needed because the when
            // has no else.
            SdkSeniorCareFormConfig.BloodSugar.GlucoseUnit.G_PER_L -> SeniorCareFormConfig.BloodSugar.GlucoseUnit.G_PER_L
        },
        measurementType = sdkConfigBloodSugar.measurementType?.let { slot.toCore(it) },
        isCommentEnabled = sdkConfigBloodSugar.isCommentEnabled,
        documentedAt = sdkConfigBloodSugar.documentedAt?.let { slot.toCore(it) },
        isImportantForShiftTransitionEnabled = sdkConfigBloodSugar.isImportantForShiftTransitionEnabled,
    )

    // ─── BODY HEIGHT ─────────────────────────────────────────────────────────

    fun toSdk(
        coreConfigBodyHeight: SeniorCareFormConfig.BodyHeight,
    ): SdkSeniorCareFormConfig.BodyHeight = SdkSeniorCareFormConfig.BodyHeight(
        bodyHeight = slot.toSdk(coreConfigBodyHeight.bodyHeight),
        bodyHeightUnit = coreConfigBodyHeight.bodyHeightUnit.toSdk(),
        measurementType = coreConfigBodyHeight.measurementType?.let { slot.toSdk(it) },
        isCommentEnabled = coreConfigBodyHeight.isCommentEnabled,
        documentedAt = coreConfigBodyHeight.documentedAt?.let { slot.toSdk(it) },
        isImportantForShiftTransitionEnabled = coreConfigBodyHeight.isImportantForShiftTransitionEnabled,
    )

    /**
     * Unlike the single-unit vitals, the SDK unit here selects both the decimal places of the slot
     * and the core unit. Both `when` blocks must list the same constants.
     */
    fun toCore(
        sdkConfigBodyHeight: SdkSeniorCareFormConfig.BodyHeight,
    ): SeniorCareFormConfig.BodyHeight {
        // Body height takes its decimal places from the configured SDK unit (CM -> 0,
        // INCHES -> 1, M -> 2). The single-unit vitals pass a fixed count instead.
        val decimalPlaces = when (sdkConfigBodyHeight.bodyHeightUnit) {
            // The count is computed before the result is built so that one when decides precision
            // and a separate when decides the unit, both reading bodyHeightUnit.
            SdkSeniorCareFormConfig.BodyHeight.BodyHeightUnit.CM -> 0
            // Branches match by constant, not by position, so the source order here (CM, INCHES,
            // M) need not follow the order in the helper at the end of the class.
            SdkSeniorCareFormConfig.BodyHeight.BodyHeightUnit.INCHES -> 1
            // For example, a config in M passes 2 to slot.toCore and comes back with the core unit
            // M.
            SdkSeniorCareFormConfig.BodyHeight.BodyHeightUnit.M -> 2
        }
        // Optional slots (measurementType, documentedAt) stay null when absent. Only present ones
        // go through slot.toCore, and that call gets no decimal places.
        return SeniorCareFormConfig.BodyHeight(
            bodyHeight = slot.toCore(sdkConfigBodyHeight.bodyHeight, decimalPlaces = decimalPlaces),
            bodyHeightUnit = when (sdkConfigBodyHeight.bodyHeightUnit) {
                // These three branches must stay the inverse of BodyHeightUnit.toSdk at the end of
                // the class. With that, a core config in CM goes to SDK CM and back to core CM,
                // with a 0-place slot.
                SdkSeniorCareFormConfig.BodyHeight.BodyHeightUnit.CM -> SeniorCareFormConfig.BodyHeight.BodyHeightUnit.CM
                // INCHES keeps its name on both sides, as do the other height units.
                SdkSeniorCareFormConfig.BodyHeight.BodyHeightUnit.INCHES -> SeniorCareFormConfig.BodyHeight.BodyHeightUnit.INCHES
                // Like the other M branch above, this is the only path that yields 2 decimal
                // places for height.
                SdkSeniorCareFormConfig.BodyHeight.BodyHeightUnit.M -> SeniorCareFormConfig.BodyHeight.BodyHeightUnit.M
            },
            measurementType = sdkConfigBodyHeight.measurementType?.let { slot.toCore(it) },
            isCommentEnabled = sdkConfigBodyHeight.isCommentEnabled,
            documentedAt = sdkConfigBodyHeight.documentedAt?.let { slot.toCore(it) },
            isImportantForShiftTransitionEnabled = sdkConfigBodyHeight.isImportantForShiftTransitionEnabled,
        )
    }

    // ─── BODY WEIGHT ─────────────────────────────────────────────────────────

    fun toSdk(
        coreConfigBodyWeight: SeniorCareFormConfig.BodyWeight,
    ): SdkSeniorCareFormConfig.BodyWeight = SdkSeniorCareFormConfig.BodyWeight(
        bodyWeight = slot.toSdk(coreConfigBodyWeight.bodyWeight),
        bodyWeightUnit = coreConfigBodyWeight.bodyWeightUnit.toSdk(),
        measurementType = coreConfigBodyWeight.measurementType?.let { slot.toSdk(it) },
        isBMIEnabled = coreConfigBodyWeight.isBMIEnabled,
        isCommentEnabled = coreConfigBodyWeight.isCommentEnabled,
        documentedAt = coreConfigBodyWeight.documentedAt?.let { slot.toSdk(it) },
        isImportantForShiftTransitionEnabled = coreConfigBodyWeight.isImportantForShiftTransitionEnabled,
    )

    /**
     * The decimal places and the core unit both come from the SDK unit. LB cannot arrive here because
     * the SDK enum has only KG and G.
     */
    fun toCore(
        sdkConfigBodyWeight: SdkSeniorCareFormConfig.BodyWeight,
    ): SeniorCareFormConfig.BodyWeight {
        // The decimal places are hard-coded per unit (KG -> 1, G -> 0) and do not follow the order
        // the constants are listed in. Reordering the SDK enum leaves them unchanged, but editing
        // one changes the precision of the weight slot.
        val decimalPlaces = when (sdkConfigBodyWeight.bodyWeightUnit) {
            // With KG, the weight slot is rebuilt with 1 decimal place.
            SdkSeniorCareFormConfig.BodyWeight.BodyWeightUnit.KG -> 1
            // With G, the slot gets 0 places, so grams are treated as whole numbers and kilograms
            // as tenths.
            SdkSeniorCareFormConfig.BodyWeight.BodyWeightUnit.G -> 0
        }
        // isBMIEnabled appears only on body weight among the vitals here and is copied unchanged
        // in both directions.
        return SeniorCareFormConfig.BodyWeight(
            bodyWeight = slot.toCore(sdkConfigBodyWeight.bodyWeight, decimalPlaces = decimalPlaces),
            bodyWeightUnit = when (sdkConfigBodyWeight.bodyWeightUnit) {
                // These branches mirror BodyWeightUnit.toSdk at the end of the class. Because this
                // direction never yields core LB, while toSdk throws for LB, a core config in LB
                // cannot make a round trip.
                SdkSeniorCareFormConfig.BodyWeight.BodyWeightUnit.KG -> SeniorCareFormConfig.BodyWeight.BodyWeightUnit.KG
                // G maps to G in both directions, so only KG and G configs survive
                // SDK-to-core-to-SDK unchanged.
                SdkSeniorCareFormConfig.BodyWeight.BodyWeightUnit.G -> SeniorCareFormConfig.BodyWeight.BodyWeightUnit.G
            },
            measurementType = sdkConfigBodyWeight.measurementType?.let { slot.toCore(it) },
            isBMIEnabled = sdkConfigBodyWeight.isBMIEnabled,
            isCommentEnabled = sdkConfigBodyWeight.isCommentEnabled,
            documentedAt = sdkConfigBodyWeight.documentedAt?.let { slot.toCore(it) },
            isImportantForShiftTransitionEnabled = sdkConfigBodyWeight.isImportantForShiftTransitionEnabled,
        )
    }

    // ─── BREATHING FREQUENCY ─────────────────────────────────────────────────

    fun toSdk(
        coreConfigBreathingFrequency: SeniorCareFormConfig.BreathingFrequency,
    ): SdkSeniorCareFormConfig.BreathingFrequency = SdkSeniorCareFormConfig.BreathingFrequency(
        breathingFrequency = slot.toSdk(coreConfigBreathingFrequency.breathingFrequency),
        breathingFrequencyUnit = MeasurementUnitMaps.breathingFrequency.requireSupported(
            coreConfigBreathingFrequency.breathingFrequencyUnit, "breathing frequency",
        ),
        measurementType = coreConfigBreathingFrequency.measurementType?.let { slot.toSdk(it) },
        isCommentEnabled = coreConfigBreathingFrequency.isCommentEnabled,
        documentedAt = coreConfigBreathingFrequency.documentedAt?.let { slot.toSdk(it) },
        isImportantForShiftTransitionEnabled = coreConfigBreathingFrequency.isImportantForShiftTransitionEnabled,
    )

    /**
     * Breathing frequency uses 0 decimal places and always yields the core unit
     * UnitDE.Frequency.perMinute, the same core value that pulse produces.
     */
    fun toCore(
        sdkConfigBreathingFrequency: SdkSeniorCareFormConfig.BreathingFrequency,
    ): SeniorCareFormConfig.BreathingFrequency = SeniorCareFormConfig.BreathingFrequency(
        breathingFrequency = slot.toCore(sdkConfigBreathingFrequency.breathingFrequency, decimalPlaces = 0),
        breathingFrequencyUnit = when (sdkConfigBreathingFrequency.breathingFrequencyUnit) {
            // BPM is the single SDK constant, and this when without an else keeps the mapping
            // exhaustive at compile time.
            SdkSeniorCareFormConfig.BreathingFrequency.BreathingFrequencyUnit.BPM -> UnitDE.Frequency.perMinute
        },
        measurementType = sdkConfigBreathingFrequency.measurementType?.let { slot.toCore(it) },
        isCommentEnabled = sdkConfigBreathingFrequency.isCommentEnabled,
        documentedAt = sdkConfigBreathingFrequency.documentedAt?.let { slot.toCore(it) },
        isImportantForShiftTransitionEnabled = sdkConfigBreathingFrequency.isImportantForShiftTransitionEnabled,
    )

    // ─── OXYGEN SATURATION ───────────────────────────────────────────────────

    fun toSdk(
        coreConfigOxygenSaturation: SeniorCareFormConfig.OxygenSaturation,
    ): SdkSeniorCareFormConfig.OxygenSaturation = SdkSeniorCareFormConfig.OxygenSaturation(
        oxygenSaturation = slot.toSdk(coreConfigOxygenSaturation.oxygenSaturation),
        oxygenSaturationUnit = MeasurementUnitMaps.oxygenSaturation.requireSupported(
            coreConfigOxygenSaturation.oxygenSaturationUnit, "oxygen saturation",
        ),
        measurementType = coreConfigOxygenSaturation.measurementType?.let { slot.toSdk(it) },
        isCommentEnabled = coreConfigOxygenSaturation.isCommentEnabled,
        documentedAt = coreConfigOxygenSaturation.documentedAt?.let { slot.toSdk(it) },
        isImportantForShiftTransitionEnabled = coreConfigOxygenSaturation.isImportantForShiftTransitionEnabled,
    )

    /**
     * PERCENT is the only SDK unit, so the core result always carries UnitDE.Percentage.percent,
     * and the slot gets 0 decimal places.
     */
    fun toCore(
        sdkConfigOxygenSaturation: SdkSeniorCareFormConfig.OxygenSaturation,
    ): SeniorCareFormConfig.OxygenSaturation = SeniorCareFormConfig.OxygenSaturation(
        oxygenSaturation = slot.toCore(sdkConfigOxygenSaturation.oxygenSaturation, decimalPlaces = 0),
        oxygenSaturationUnit = when (sdkConfigOxygenSaturation.oxygenSaturationUnit) {
            // The single branch keeps this when exhaustive. A second SDK unit would have to be
            // added here and into MeasurementUnitMaps.oxygenSaturation for the other direction.
            SdkSeniorCareFormConfig.OxygenSaturation.OxygenSaturationUnit.PERCENT -> UnitDE.Percentage.percent
        },
        measurementType = sdkConfigOxygenSaturation.measurementType?.let { slot.toCore(it) },
        isCommentEnabled = sdkConfigOxygenSaturation.isCommentEnabled,
        documentedAt = sdkConfigOxygenSaturation.documentedAt?.let { slot.toCore(it) },
        isImportantForShiftTransitionEnabled = sdkConfigOxygenSaturation.isImportantForShiftTransitionEnabled,
    )

    // ─── PULSE ───────────────────────────────────────────────────────────────

    fun toSdk(
        coreConfigPulse: SeniorCareFormConfig.Pulse,
    ): SdkSeniorCareFormConfig.Pulse = SdkSeniorCareFormConfig.Pulse(
        pulse = slot.toSdk(coreConfigPulse.pulse),
        pulseUnit = MeasurementUnitMaps.pulse.requireSupported(
            coreConfigPulse.pulseUnit, "pulse",
        ),
        quality = coreConfigPulse.quality?.let { slot.toSdk(it) },
        rhythm = coreConfigPulse.rhythm?.let { slot.toSdk(it) },
        measurementType = coreConfigPulse.measurementType?.let { slot.toSdk(it) },
        isCommentEnabled = coreConfigPulse.isCommentEnabled,
        documentedAt = coreConfigPulse.documentedAt?.let { slot.toSdk(it) },
        isImportantForShiftTransitionEnabled = coreConfigPulse.isImportantForShiftTransitionEnabled,
    )

    /**
     * Pulse has two extra optional slots, quality and rhythm. A null value passes through as null,
     * and a present one is converted without decimal places.
     */
    fun toCore(
        sdkConfigPulse: SdkSeniorCareFormConfig.Pulse,
    ): SeniorCareFormConfig.Pulse = SeniorCareFormConfig.Pulse(
        pulse = slot.toCore(sdkConfigPulse.pulse, decimalPlaces = 0),
        pulseUnit = when (sdkConfigPulse.pulseUnit) {
            // Pulse and breathing frequency have separate SDK BPM constants, but both map to
            // UnitDE.Frequency.perMinute, so the core side cannot tell the two apart by unit
            // alone.
            SdkSeniorCareFormConfig.Pulse.PulseUnit.BPM -> UnitDE.Frequency.perMinute
        },
        quality = sdkConfigPulse.quality?.let { slot.toCore(it) },
        rhythm = sdkConfigPulse.rhythm?.let { slot.toCore(it) },
        measurementType = sdkConfigPulse.measurementType?.let { slot.toCore(it) },
        isCommentEnabled = sdkConfigPulse.isCommentEnabled,
        documentedAt = sdkConfigPulse.documentedAt?.let { slot.toCore(it) },
        isImportantForShiftTransitionEnabled = sdkConfigPulse.isImportantForShiftTransitionEnabled,
    )

    // ─── TEMPERATURE ─────────────────────────────────────────────────────────

    fun toSdk(
        coreConfigTemperature: SeniorCareFormConfig.Temperature,
    ): SdkSeniorCareFormConfig.Temperature = SdkSeniorCareFormConfig.Temperature(
        temperature = slot.toSdk(coreConfigTemperature.temperature),
        temperatureUnit = MeasurementUnitMaps.temperature.requireSupported(
            coreConfigTemperature.temperatureUnit, "temperature",
        ),
        measurementType = coreConfigTemperature.measurementType?.let { slot.toSdk(it) },
        isCommentEnabled = coreConfigTemperature.isCommentEnabled,
        documentedAt = coreConfigTemperature.documentedAt?.let { slot.toSdk(it) },
        isImportantForShiftTransitionEnabled = coreConfigTemperature.isImportantForShiftTransitionEnabled,
    )

    /**
     * Temperature is the only single-unit vital whose slot gets 1 decimal place. Every
     * other single-unit vital passes 0.
     */
    fun toCore(
        sdkConfigTemperature: SdkSeniorCareFormConfig.Temperature,
    ): SeniorCareFormConfig.Temperature = SeniorCareFormConfig.Temperature(
        temperature = slot.toCore(sdkConfigTemperature.temperature, decimalPlaces = 1),
        temperatureUnit = when (sdkConfigTemperature.temperatureUnit) {
            // The core-to-SDK direction for temperature reads MeasurementUnitMaps.temperature,
            // while this direction is an inline when. The two are kept in step by hand, not
            // derived from one table.
            SdkSeniorCareFormConfig.Temperature.TemperatureUnit.CELSIUS -> UnitDE.Temperature.celsius
        },
        measurementType = sdkConfigTemperature.measurementType?.let { slot.toCore(it) },
        isCommentEnabled = sdkConfigTemperature.isCommentEnabled,
        documentedAt = sdkConfigTemperature.documentedAt?.let { slot.toCore(it) },
        isImportantForShiftTransitionEnabled = sdkConfigTemperature.isImportantForShiftTransitionEnabled,
    )

    // ─── Helpers ────────────────────────────────────────────────────────────

    private fun SeniorCareFormConfig.BodyHeight.BodyHeightUnit.toSdk():
        SdkSeniorCareFormConfig.BodyHeight.BodyHeightUnit = when (this) {
        // This helper is private and used only by toSdk for body height. It is exhaustive over the
        // core enum, so every core height unit has an SDK counterpart.
        SeniorCareFormConfig.BodyHeight.BodyHeightUnit.CM -> SdkSeniorCareFormConfig.BodyHeight.BodyHeightUnit.CM
        // Core M maps to SDK M; this mapping and the one at 121 must agree.
        SeniorCareFormConfig.BodyHeight.BodyHeightUnit.M -> SdkSeniorCareFormConfig.BodyHeight.BodyHeightUnit.M
        // INCHES is listed last here but second in toCore, which is harmless because when matches
        // by constant.
        SeniorCareFormConfig.BodyHeight.BodyHeightUnit.INCHES -> SdkSeniorCareFormConfig.BodyHeight.BodyHeightUnit.INCHES
    }

    /**
     * Unlike the height and glucose helpers, this mapping is partial. It is used only by toSdk for
     * body weight, and since named arguments are evaluated in source order, the bodyWeight slot is
     * converted before the LB branch throws and aborts the whole call.
     */
    private fun SeniorCareFormConfig.BodyWeight.BodyWeightUnit.toSdk():
        SdkSeniorCareFormConfig.BodyWeight.BodyWeightUnit = when (this) {
        // KG maps directly, and toCore turns it back into KG with 1 decimal place.
        SeniorCareFormConfig.BodyWeight.BodyWeightUnit.KG -> SdkSeniorCareFormConfig.BodyWeight.BodyWeightUnit.KG
        // G maps directly, and toCore turns it back into G with 0 decimal places.
        SeniorCareFormConfig.BodyWeight.BodyWeightUnit.G -> SdkSeniorCareFormConfig.BodyWeight.BodyWeightUnit.G
        // The SDK API has no LB unit:
        SeniorCareFormConfig.BodyWeight.BodyWeightUnit.LB -> throw IllegalArgumentException(
            "LB body weight unit is not exposed via the SDK"
        )
    }

    /**
     * This helper is total over the three core glucose units and is used only by toSdk for blood
     * sugar. It must stay the inverse of the glucoseUnit when in toCore.
     */
    private fun SeniorCareFormConfig.BloodSugar.GlucoseUnit.toSdk():
        SdkSeniorCareFormConfig.BloodSugar.GlucoseUnit = when (this) {
        // Core MG_DL becomes SDK MG_PER_DL; converting back passes 0 decimal places and returns
        // MG_DL.
        SeniorCareFormConfig.BloodSugar.GlucoseUnit.MG_DL -> SdkSeniorCareFormConfig.BloodSugar.GlucoseUnit.MG_PER_DL
        // Core MMOL_L becomes SDK MMOL_PER_LITER; converting back passes 1 decimal place and
        // returns MMOL_L.
        SeniorCareFormConfig.BloodSugar.GlucoseUnit.MMOL_L -> SdkSeniorCareFormConfig.BloodSugar.GlucoseUnit.MMOL_PER_LITER
        // G_PER_L has the same name in both models; converting back passes 2 decimal places.
        SeniorCareFormConfig.BloodSugar.GlucoseUnit.G_PER_L -> SdkSeniorCareFormConfig.BloodSugar.GlucoseUnit.G_PER_L
    }
}
