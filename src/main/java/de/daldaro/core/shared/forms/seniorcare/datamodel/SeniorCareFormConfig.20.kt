package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.datamodel.TimeFrame
import kotlinx.serialization.Serializable

/**
 * Though private, incontinence is still serialized as a constructor property.
 */
@Serializable
class SeniorCareFormConfig(
    private val incontinence: Incontinence,
) {
    @Serializable
    data class Incontinence(
        val product: DictionarySlotConfig.Single,
        val isCommentEnabled: Boolean,
    )

    /**
     * Input may omit the three strategy and shape fields and get their defaults; the Booleans and
     * postponementDateTime have no default, so input lacking them fails to decode.
     */
    @Serializable
    data class Measure(
        val timeFrames: List<TimeFrame>,
        val measureMatchingStrategy: MeasureMatchingStrategy = MeasureMatchingStrategy.SIMILARITY,
        val measureGroupSlotsFillingStrategy: MeasureGroupSlotsFillingStrategy = MeasureGroupSlotsFillingStrategy.ON_DEVICE,
        val measureRemarkShape: MeasureRemarkShape = MeasureRemarkShape.CARE_REPORT,
        val isMeasureSpeechGuardEnabled: Boolean,
        val isAsNeededMedicationGuardEnabled: Boolean,
        val isMeasureActionModelFillingEnabled: Boolean,
        val isPostponementRemarkEnabled: Boolean,
        val postponementDateTime: DateTimeSlotConfig,
        val areMeasureDurationsEnabled: Boolean,
    )

}
