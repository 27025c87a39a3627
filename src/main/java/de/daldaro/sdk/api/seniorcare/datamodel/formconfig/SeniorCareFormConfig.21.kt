package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

@Serializable
public class SeniorCareFormConfig(
    public val pulse: Pulse,
) {

    /**
     * Decoding may omit only documentedAt and the shift-transition flag; nullable slots without
     * defaults must still appear.
     */
    @Serializable
    public data class Pulse(
        public val pulse: NumberSlotConfig,
        public val pulseUnit: PulseUnit,
        public val quality: DictionarySlotConfig?,
        public val rhythm: DictionarySlotConfig?,
        public val measurementType: DictionarySlotConfig?,
        public val isCommentEnabled: Boolean,
        public val documentedAt: DateTimeSlotConfig? = null,
        public val isImportantForShiftTransitionEnabled: Boolean = false,
    ) {
        @Serializable
        public enum class PulseUnit {
            /**
             * Sole unit; decoding any other name fails.
             */
            BPM,
        }
    }

}
