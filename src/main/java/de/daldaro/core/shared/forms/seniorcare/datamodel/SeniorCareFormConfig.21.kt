package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.datamodel.TimeFrame
import kotlinx.serialization.Serializable

@Serializable
public class SeniorCareFormConfig {
    /**
     * Fields with defaults may be absent from serialized input and then take the listed value;
     * timeFrames, postponementDateTime and every Boolean flag have no default, so input lacking
     * any of them fails to decode.
     */
    @Serializable
    public class Measure(
        public val timeFrames: List<TimeFrame>,
        public val measureMatchingStrategy: MeasureMatchingStrategy = MeasureMatchingStrategy.SIMILARITY,
        public val measureGroupSlotsFillingStrategy: MeasureGroupSlotsFillingStrategy = MeasureGroupSlotsFillingStrategy.ON_DEVICE,
        public val measureRemarkShape: MeasureRemarkShape = MeasureRemarkShape.CARE_REPORT,
        public val isMeasureSpeechGuardEnabled: Boolean,
        public val isAsNeededMedicationGuardEnabled: Boolean,
        public val isMeasureActionModelFillingEnabled: Boolean,
        public val isPostponementRemarkEnabled: Boolean,
        public val postponementDateTime: DateTimeSlotConfig,
        public val areMeasureDurationsEnabled: Boolean,
    ) {
        /**
         * Strategy used to match a spoken entry to a measure.
         */
        @Serializable
        public enum class MeasureMatchingStrategy {
            SIMILARITY,
            CONTEXTUAL_CLASSIFIER,
            LLM,
        }

        /**
         * Strategy used to fill the slots of a measure group.
         */
        @Serializable
        public enum class MeasureGroupSlotsFillingStrategy {
            ON_DEVICE,
            LLM,
            LLM_COMBINED_EXTRACT,
        }

        /**
         * Constants serialize by name, so renaming one breaks decoding of existing configs.
         */
        @Serializable
        public enum class MeasureRemarkShape {
            CARE_REPORT,
            COMMENT,
        }
    }
}
