package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

@Serializable
public class SeniorCareFormConfig internal constructor(
    internal val temperature: Temperature,
) {
    /**
     * Input without documentedAt or isImportantForShiftTransitionEnabled still decodes, as null
     * and false.
     */
    @Serializable
    public data class Temperature internal constructor(
        public val temperature: NumberSlotConfig,
        public val temperatureUnit: TemperatureUnit,
        public val measurementType: DictionarySlotConfig?,
        public val isCommentEnabled: Boolean,
        public val documentedAt: DateTimeSlotConfig? = null,
        public val isImportantForShiftTransitionEnabled: Boolean = false,
    ) {
        @Serializable
        public enum class TemperatureUnit {
            /**
             * The only unit, so decoding any other unit name fails.
             */
            CELSIUS,
        }
    }
}
