package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.textprocessing.MeasurementUnit
import kotlinx.serialization.Serializable

/**
 * Every property is required, with no default value. A serialized config missing any key therefore
 * fails to decode instead of falling back. An empty woundDevelopment list still decodes.
 */
@Serializable
data class SeniorCareFormConfig(
    val bedRisk: BedRiskConfig,
    val fallRisk: FallRiskConfig,
    val nutritionRisk: NutritionRiskConfig,
    val entryInBedAt: DateTimeSlotConfig,
    val woundDevelopment: List<WoundDevelopment>,
    val woundDevelopmentLlmFillingEnabled: Boolean,
    val aftercareMeasures: AftercareMeasuresConfig,
    val overallStatus: OverallStatusConfig,
    val supportLevel: SupportLevelConfig,
    val rehabGoals: RehabGoalsConfig,
    val aids: AidsConfig,
    val handover: HandoverConfig,
) {
    /**
     * Width and length share the single widthLengthUnit, while area is read in its own areaUnit.
     * Depth has no unit field here.
     */
    @Serializable
    data class WoundDevelopment(
        val width: NumberSlotConfig,
        val length: NumberSlotConfig,
        val depth: NumberSlotConfig,
        val area: NumberSlotConfig,
        val widthLengthUnit: MeasurementUnit,
        val areaUnit: MeasurementUnit,
        val documentedAt: DateTimeSlotConfig,
        val isCommentRequired: Boolean,
        val isPropertiesLlmFillingEnabled: Boolean,
    ) {
        /**
         * Default values for wound measurements.
         */
        object DefaultValues {
            /** Default wound width */
            const val WOUND_WIDTH = 12.5

            /** Default wound length */
            const val WOUND_LENGTH = 12.5

            /** Default wound depth */
            const val WOUND_DEPTH = 100.0

            /** Default wound area */
            const val WOUND_AREA = 20.0
        }
    }
}
