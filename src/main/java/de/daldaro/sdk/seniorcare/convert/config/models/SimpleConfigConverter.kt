/*
 * Converts each senior-care form config section between the SDK API model and the core shared data
 * model, in both directions. Each toCore overload builds a core section from an SDK one, and each
 * toSdk overload does the reverse. Slot-level fields are handed to the injected
 * SlotConfigConverter, while flags are copied directly and enums are mapped with exhaustive when
 * branches. Some core fields have no SDK counterpart, so toCore derives them from the SDK data or
 * sets fixed values, and toSdk drops them. As a result, a core to SDK to core round trip can lose
 * core-only settings such as hygiene characteristics. The converter keeps no state of its own
 * beyond the slot converter, so its methods can be called in any order.
 */
package de.daldaro.sdk.seniorcare.convert.config.models

import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationActionType
import de.daldaro.core.shared.forms.seniorcare.datamodel.HygieneSplit
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Absence
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.CareReport
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Fixation
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.FluidIntake
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Hygiene
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Incontinence
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Positioning
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Urination
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.WoundDevelopment
import de.daldaro.core.shared.forms.seniorcare.datamodel.isValidHygieneSplitOption
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.MultiDictionarySlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.sdk.seniorcare.convert.config.MeasurementUnitMaps
import de.daldaro.sdk.seniorcare.convert.config.requireSupported
import de.daldaro.textprocessing.de.UnitDE

/**
 * Holds only the slot converter, which defaults to a fresh SlotConfigConverter; every slot-typed
 * field in both directions goes through this one instance.
 */
internal class SimpleConfigConverter(private val slot: SlotConfigConverter = SlotConfigConverter()) {
    /**
     * Whether the end is mandatory is carried separately by isEndsAtRequired.
     */
    fun toCore(sdkConfigAbsence: SeniorCareFormConfig.Absence): Absence =
        Absence(
            startsAt = slot.toCore(sdkConfigAbsence.startsAt),
            isEndsAtRequired = sdkConfigAbsence.isEndsAtRequired,
            endsAt = slot.toCore(sdkConfigAbsence.endsAt),
            statusOptions = slot.toCore(sdkConfigAbsence.statusOptions),
            isLocationEnabled = sdkConfigAbsence.isLocationEnabled,
            isCommentEnabled = sdkConfigAbsence.isCommentEnabled,
            documentedAt = sdkConfigAbsence.documentedAt?.let { slot.toCore(it) },
        )

    /**
     * The SDK config has no grammar correction strategy, so the caller must supply it. Both
     * isDocumentedAtEnabled and isDocumentedAtInSubFormEnabled are true exactly when documentedAt is set; toSdk keeps only
     * documentedAt.
     */
    fun toCore(
        sdkConfigCareReport: SeniorCareFormConfig.CareReport,
        grammarCorrectionStrategy: CareReport.GrammarCorrectionStrategy,
    ): CareReport =
        CareReport(
            categories =
                when (val c = sdkConfigCareReport.categories) {
                    is de.daldaro.sdk.api.seniorcare.datamodel.formconfig.DictionarySlotConfig -> slot.toCore(c)
                    is MultiDictionarySlotConfig -> slot.toCore(c, minModelFilling = if (c.isRequired) 1 else 0)
                },
            isImportantForShiftTransitionEnabled = sdkConfigCareReport.isImportantForShiftTransitionEnabled,
            isImportantForEmergencyEnabled = sdkConfigCareReport.isImportantForEmergencyEnabled,
            isDocumentedAtEnabled = sdkConfigCareReport.documentedAt != null,
            isDocumentedAtInSubFormEnabled = sdkConfigCareReport.documentedAt != null,
            documentedAt = slot.toCoreLegacy(sdkConfigCareReport.documentedAt),
            grammarCorrectionStrategy = grammarCorrectionStrategy,
        )

    /**
     * defaultActionType goes through toCoreActionType, so a missing default stays null.
     * documentedAt is converted only when the SDK config sets it; otherwise the core field is
     * null.
     */
    fun toCore(sdkConfigFixation: SeniorCareFormConfig.Fixation): Fixation =
        Fixation(
            isStandaloneMatchingEnabled = sdkConfigFixation.isStandaloneMatchingEnabled,
            isCommentEnabled = sdkConfigFixation.isCommentEnabled,
            isActionTypeOptionCheckEnabled = sdkConfigFixation.isActionTypeOptionCheckEnabled,
            defaultActionType = toCoreActionType(sdkConfigFixation.defaultActionType),
            documentedAt = sdkConfigFixation.documentedAt?.let { slot.toCore(it) },
        )

    // The SDK's single hygiene type is split into the core's per-category options
    fun toCore(sdkConfigHygiene: SeniorCareFormConfig.Hygiene): Hygiene =
        Hygiene(
            isFineGrainedHygieneEnabled = true,
            hygieneType = slot.toCore(sdkConfigHygiene.hygieneType),
            vomitingType = sdkConfigHygiene.hygieneType.options.entries.firstOrNull { isValidHygieneSplitOption(it.value, HygieneSplit.VOMITING) }?.key ?: "",
            defecationTypes = sdkConfigHygiene.hygieneType.options.filterValues { isValidHygieneSplitOption(it, HygieneSplit.DEFECATION) }.keys.toList(),
            washingTypes = sdkConfigHygiene.hygieneType.options.filterValues { isValidHygieneSplitOption(it, HygieneSplit.WASHING) }.keys.toList(),
            groomingTypes = sdkConfigHygiene.hygieneType.options.filterValues { isValidHygieneSplitOption(it, HygieneSplit.GROOMING) }.keys.toList(),
            choreType = sdkConfigHygiene.hygieneType.options.entries.firstOrNull { isValidHygieneSplitOption(it.value, HygieneSplit.CHORE) }?.key ?: "",
            characteristics = emptyMap(),
            isCommentEnabled = false,
            isDocumentedAtEnabled = sdkConfigHygiene.documentedAt != null,
            isDocumentedAtInSubFormEnabled = sdkConfigHygiene.documentedAt != null,
            documentedAt = slot.toCoreLegacy(sdkConfigHygiene.documentedAt),
        )

    /**
     * Incontinence has no documentedAt here, so only the product slot and the comment flag are
     * carried over.
     */
    fun toCore(sdkConfigIncontinence: SeniorCareFormConfig.Incontinence): Incontinence =
        Incontinence(
            product = slot.toCore(sdkConfigIncontinence.product),
            isCommentEnabled = sdkConfigIncontinence.isCommentEnabled,
        )

    /**
     * tools, fingerTest and documentedAt are optional. Each is converted only when present and
     * otherwise stays null, so an absent SDK slot never turns into an empty core slot.
     */
    fun toCore(sdkConfigPositioning: SeniorCareFormConfig.Positioning): Positioning =
        Positioning(
            positioning = slot.toCore(sdkConfigPositioning.positioning),
            tools = sdkConfigPositioning.tools?.let { slot.toCore(it) },
            fingerTest =
                sdkConfigPositioning.fingerTest?.let {
                    // The finger test is rebuilt field by field here, and its optional bodyRegions
                    // follows the same null rule. On the way back, toSdk hands the whole core
                    // FingerTest to slot.toSdk instead.
                    Positioning.FingerTest(
                        fingerTest = slot.toCore(it.fingerTest),
                        bodyRegions = it.bodyRegions?.let { bodyRegions -> slot.toCore(bodyRegions) },
                    )
                },
            isCommentEnabled = sdkConfigPositioning.isCommentEnabled,
            documentedAt = sdkConfigPositioning.documentedAt?.let { slot.toCore(it) },
        )

    /**
     * The amount uses 0 decimal places, so volumes are whole millilitres, and the unit is fixed to
     * UnitDE.Volume.ml. toSdk does not pass the unit back, so it is always set here. FluidIntake
     * uses UnitDE.VolumeWithContainers.ml instead.
     */
    fun toCore(sdkConfigUrination: SeniorCareFormConfig.Urination): Urination =
        Urination(
            amount = slot.toCore(sdkConfigUrination.amount, decimalPlaces = 0),
            amountUnit = UnitDE.Volume.ml,
            fluidType = sdkConfigUrination.fluidType?.let { slot.toCore(it) },
            isCommentEnabled = sdkConfigUrination.isCommentEnabled,
            documentedAt = sdkConfigUrination.documentedAt?.let { slot.toCore(it) },
        )

    /**
     * Like CareReport, both documentedAt flags come from whether documentedAt is set, and the
     * nullable slot goes through toCoreLegacy. The amount is whole millilitres, and the unit is
     * fixed, with no SDK counterpart.
     */
    fun toCore(sdkConfigFluidIntake: SeniorCareFormConfig.FluidIntake): FluidIntake =
        FluidIntake(
            amount = slot.toCore(sdkConfigFluidIntake.amount, decimalPlaces = 0),
            amountUnit = UnitDE.VolumeWithContainers.ml,
            fluidType = sdkConfigFluidIntake.fluidType?.let { slot.toCore(it) },
            showOnRejected = sdkConfigFluidIntake.showOnRejected,
            mealType = sdkConfigFluidIntake.mealType?.let { slot.toCore(it) },
            isCommentEnabled = sdkConfigFluidIntake.isCommentEnabled,
            isDocumentedAtEnabled = sdkConfigFluidIntake.documentedAt != null,
            isDocumentedAtInSubFormEnabled = sdkConfigFluidIntake.documentedAt != null,
            documentedAt = slot.toCoreLegacy(sdkConfigFluidIntake.documentedAt),
        )

    /**
     * Width and length get their decimals from the width/length unit, while depth always gets 0
     * decimals whatever that unit is. The documentedAt slot is model-filled, and its range has no
     * past or future bound.
     */
    fun toCore(sdkConfigWoundDevelopment: SeniorCareFormConfig.WoundDevelopment): WoundDevelopment =
        WoundDevelopment(
            width = slot.toCore(sdkConfigWoundDevelopment.width, decimalPlaces = sdkConfigWoundDevelopment.widthLengthUnit.widthLengthDecimalPlaces()),
            length = slot.toCore(sdkConfigWoundDevelopment.length, decimalPlaces = sdkConfigWoundDevelopment.widthLengthUnit.widthLengthDecimalPlaces()),
            depth = slot.toCore(sdkConfigWoundDevelopment.depth, decimalPlaces = 0),
            area =
                slot.toCore(
                    sdkConfigWoundDevelopment.area,
                    decimalPlaces =
                        when (sdkConfigWoundDevelopment.areaUnit) {
                            // Area precision shrinks as the unit grows. M2 keeps 3 decimals (0.125
                            // m²), CM2 keeps 1 (12.5 cm²) and MM2 keeps whole numbers (125 mm²).
                            // The when is exhaustive over the enum, so a new AreaUnit constant
                            // will not compile until it gets a branch here and below.
                            SeniorCareFormConfig.WoundDevelopment.AreaUnit.M2 -> 3
                            SeniorCareFormConfig.WoundDevelopment.AreaUnit.CM2 -> 1
                            SeniorCareFormConfig.WoundDevelopment.AreaUnit.MM2 -> 0
                        },
                ),
            widthLengthUnit =
                when (sdkConfigWoundDevelopment.widthLengthUnit) {
                    // Each SDK length unit maps one-to-one onto a UnitDE.Distance value. The
                    // reverse mapping in toSdk uses MeasurementUnitMaps.widthLength, not this
                    // when, so the two must be kept in step by hand.
                    SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.M -> UnitDE.Distance.m
                    SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.DM -> UnitDE.Distance.dm
                    SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.CM -> UnitDE.Distance.cm
                    SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.MM -> UnitDE.Distance.mm
                },
            areaUnit =
                when (sdkConfigWoundDevelopment.areaUnit) {
                    // Each area unit maps one-to-one onto UnitDE.Area. toSdk maps back through
                    // MeasurementUnitMaps.area with requireSupported, so a core unit missing from
                    // that map is rejected there rather than here.
                    SeniorCareFormConfig.WoundDevelopment.AreaUnit.M2 -> UnitDE.Area.m2
                    SeniorCareFormConfig.WoundDevelopment.AreaUnit.CM2 -> UnitDE.Area.cm2
                    SeniorCareFormConfig.WoundDevelopment.AreaUnit.MM2 -> UnitDE.Area.mm2
                },
            documentedAt = DateTimeSlotConfig(range = DateTimeSlotConfig.Range(past = null, future = null), isModelFillingEnabled = true),
            isCommentRequired = false,
            isPropertiesLlmFillingEnabled = false,
        )

    /**
     * Sets the decimal places for width and length by unit, which gives roughly
     * millimetre-to-centimetre resolution. M keeps 2 (0.05 m is 5 cm), DM keeps 1 (0.1 dm is 1
     * cm), CM keeps 1 (0.1 cm is 1 mm) and MM keeps 0. Both width and length use this value, but
     * depth is fixed at 0 in toCore.
     */
    private fun SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.widthLengthDecimalPlaces(): Int =
        when (this) {
            SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.M -> 2
            SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.DM -> 1
            SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.CM -> 1
            SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.MM -> 0
        }

    /**
     * Maps the SDK fixation action type onto the core enum by matching name, and null passes
     * through unchanged. The when has no else branch, so a new SDK constant fails to compile here
     * instead of being mapped silently.
     */
    private fun toCoreActionType(actionType: SeniorCareForm.Fixation.ActionType?): FixationActionType? =
        when (actionType) {
            null -> null
            SeniorCareForm.Fixation.ActionType.START -> FixationActionType.START
            SeniorCareForm.Fixation.ActionType.CHECK -> FixationActionType.CHECK
            SeniorCareForm.Fixation.ActionType.END -> FixationActionType.END
        }

    /**
     * This is the exact inverse of toCoreActionType. Both must list the same constants so that a
     * default action type survives a round trip.
     */
    private fun toSdkActionType(actionType: FixationActionType?): SeniorCareForm.Fixation.ActionType? =
        when (actionType) {
            null -> null
            FixationActionType.START -> SeniorCareForm.Fixation.ActionType.START
            FixationActionType.CHECK -> SeniorCareForm.Fixation.ActionType.CHECK
            FixationActionType.END -> SeniorCareForm.Fixation.ActionType.END
        }

    /**
     * Every field toCore sets for Absence is copied back here. Absence carries no core-only state
     * in this converter, and its round trip depends only on the slot converter.
     */
    fun toSdk(coreConfigAbsence: Absence): SeniorCareFormConfig.Absence =
        SeniorCareFormConfig.Absence(
            startsAt = slot.toSdk(coreConfigAbsence.startsAt),
            isEndsAtRequired = coreConfigAbsence.isEndsAtRequired,
            endsAt = slot.toSdk(coreConfigAbsence.endsAt),
            statusOptions = slot.toSdk(coreConfigAbsence.statusOptions),
            isLocationEnabled = coreConfigAbsence.isLocationEnabled,
            isCommentEnabled = coreConfigAbsence.isCommentEnabled,
            documentedAt = coreConfigAbsence.documentedAt?.let { slot.toSdk(it) },
        )

    /**
     * Only documentedAt is passed back. isDocumentedAtEnabled, isDocumentedAtInSubFormEnabled and grammarCorrectionStrategy
     * are dropped, since toCore derives or receives them.
     */
    fun toSdk(coreConfigCareReport: CareReport): SeniorCareFormConfig.CareReport =
        SeniorCareFormConfig.CareReport(
            categories = slot.toSdk(coreConfigCareReport.categories),
            isImportantForShiftTransitionEnabled = coreConfigCareReport.isImportantForShiftTransitionEnabled,
            isImportantForEmergencyEnabled = coreConfigCareReport.isImportantForEmergencyEnabled,
            documentedAt = slot.toSdk(coreConfigCareReport.documentedAt),
        )

    /**
     * Mirrors the Fixation toCore field for field. Only the action type needs an explicit mapping,
     * and documentedAt is converted only when present.
     */
    fun toSdk(coreConfigFixation: Fixation): SeniorCareFormConfig.Fixation =
        SeniorCareFormConfig.Fixation(
            isStandaloneMatchingEnabled = coreConfigFixation.isStandaloneMatchingEnabled,
            isCommentEnabled = coreConfigFixation.isCommentEnabled,
            isActionTypeOptionCheckEnabled = coreConfigFixation.isActionTypeOptionCheckEnabled,
            defaultActionType = toSdkActionType(coreConfigFixation.defaultActionType),
            documentedAt = coreConfigFixation.documentedAt?.let { slot.toSdk(it) },
        )

    /**
     * Only hygieneType and documentedAt go back to the SDK. The split lists, characteristics,
     * comment flag and documentedAt flags are dropped. On re-import, toCore rebuilds the split
     * lists from the hygieneType options, but characteristics come back empty and comments come
     * back disabled.
     */
    fun toSdk(coreConfigHygiene: Hygiene): SeniorCareFormConfig.Hygiene =
        SeniorCareFormConfig.Hygiene(
            hygieneType = slot.toSdk(coreConfigHygiene.hygieneType),
            documentedAt = slot.toSdk(coreConfigHygiene.documentedAt),
        )

    /**
     * Carries back exactly the two fields toCore reads, so Incontinence converts without loss at
     * this level.
     */
    fun toSdk(coreConfigIncontinence: Incontinence): SeniorCareFormConfig.Incontinence =
        SeniorCareFormConfig.Incontinence(
            product = slot.toSdk(coreConfigIncontinence.product),
            isCommentEnabled = coreConfigIncontinence.isCommentEnabled,
        )

    /**
     * fingerTest is passed whole to slot.toSdk, while toCore builds it field by field. The other
     * optional slots keep their null where the core config has none.
     */
    fun toSdk(coreConfigPositioning: Positioning): SeniorCareFormConfig.Positioning =
        SeniorCareFormConfig.Positioning(
            positioning = slot.toSdk(coreConfigPositioning.positioning),
            tools = coreConfigPositioning.tools?.let { slot.toSdk(it) },
            fingerTest = coreConfigPositioning.fingerTest?.let { slot.toSdk(it) },
            isCommentEnabled = coreConfigPositioning.isCommentEnabled,
            documentedAt = coreConfigPositioning.documentedAt?.let { slot.toSdk(it) },
        )

    /**
     * The fixed ml amountUnit is not sent back, because the SDK Urination has no unit and toCore
     * restores it. The optional slots stay null when absent.
     */
    fun toSdk(coreConfigUrination: Urination): SeniorCareFormConfig.Urination =
        SeniorCareFormConfig.Urination(
            amount = slot.toSdk(coreConfigUrination.amount),
            fluidType = coreConfigUrination.fluidType?.let { slot.toSdk(it) },
            isCommentEnabled = coreConfigUrination.isCommentEnabled,
            documentedAt = coreConfigUrination.documentedAt?.let { slot.toSdk(it) },
        )

    /**
     * The amount unit and both derived documentedAt flags are dropped. documentedAt is passed to
     * slot.toSdk directly without a null check here, which is the counterpart of toCoreLegacy on
     * the way in.
     */
    fun toSdk(coreConfigFluidIntake: FluidIntake): SeniorCareFormConfig.FluidIntake =
        SeniorCareFormConfig.FluidIntake(
            amount = slot.toSdk(coreConfigFluidIntake.amount),
            fluidType = coreConfigFluidIntake.fluidType?.let { slot.toSdk(it) },
            showOnRejected = coreConfigFluidIntake.showOnRejected,
            mealType = coreConfigFluidIntake.mealType?.let { slot.toSdk(it) },
            isCommentEnabled = coreConfigFluidIntake.isCommentEnabled,
            documentedAt = slot.toSdk(coreConfigFluidIntake.documentedAt),
        )

    /**
     * documentedAt, isCommentRequired and isPropertiesLlmFillingEnabled are not carried over, since toCore
     * sets them to fixed values. The width/length and area units are checked against
     * MeasurementUnitMaps.
     */
    fun toSdk(coreConfigWoundDevelopment: WoundDevelopment): SeniorCareFormConfig.WoundDevelopment =
        SeniorCareFormConfig.WoundDevelopment(
            width = slot.toSdk(coreConfigWoundDevelopment.width),
            length = slot.toSdk(coreConfigWoundDevelopment.length),
            depth = slot.toSdk(coreConfigWoundDevelopment.depth),
            area = slot.toSdk(coreConfigWoundDevelopment.area),
            widthLengthUnit =
                MeasurementUnitMaps.widthLength.requireSupported(
                    unit = coreConfigWoundDevelopment.widthLengthUnit,
                    label = "width/length",
                ),
            areaUnit =
                MeasurementUnitMaps.area.requireSupported(
                    unit = coreConfigWoundDevelopment.areaUnit,
                    label = "area",
                ),
        )
}
