package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalDateTimeSerializer
import kotlinx.datetime.serializers.LocalTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class SeniorCareForm {
    /**
     * Assessment form data.
     * @property groups The groups that contain the answers.
     */
    @Serializable
    @SerialName("ASSESSMENT")
    public data class Assessment(
        public val title: String,
        public val groups: List<Group>?,
        public val complaints: List<String>?,
        public val documentedAt: LocalDateTime,
    ) : SeniorCareForm() {
        /**
         * Assessment group that contains the answers.
         * @property answers The answers of the group, by key.
         */
        @ConsistentCopyVisibility
        @Serializable
        public data class Group internal constructor(
            public val answers: Map<String, Answer>,
        ) {
            /** Assessment answer. */
            @Serializable
            public sealed class Answer {
                /**
                 * Answer that holds a time.
                 * @property value The time, if any.
                 */
                @ConsistentCopyVisibility
                @Serializable
                @SerialName("TIME")
                public data class Time internal constructor(
                    @Serializable(LocalTimeSerializer::class)
                    public val value: LocalTime?,
                ) : Answer()
            }
        }
    }

    /**
     * Blood pressure form data.
     * @property systolic The systolic value.
     * @property diastolic The diastolic value.
     * @property measurementType The measurement type.
     * @property comment Comment in addition to the measurement(s).
     * @property documentedAt When the blood pressure was documented.
     * @property importantForShiftTransition Whether the entry matters for the shift transition.
     */
    @ConsistentCopyVisibility
    @Serializable
    @SerialName("BLOOD_PRESSURE")
    public data class BloodPressure internal constructor(
        public val systolic: Double?,
        public val diastolic: Double?,
        public val measurementType: String?,
        public val comment: String?,
        @Serializable(LocalDateTimeSerializer::class)
        public val documentedAt: LocalDateTime?,
        public val importantForShiftTransition: Boolean,
    ) : SeniorCareForm()

}
