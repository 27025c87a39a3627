/*
 * Models the closed set of senior-care form payloads that kotlinx.serialization encodes and
 * decodes polymorphically. SeniorCareForm is a sealed base, and each subclass's @SerialName is the
 * discriminator value that picks that subclass when decoding. MeasureDone and MeasureDeviation
 * hold List<SeniorCareForm>, so forms nest recursively and each list element carries its own
 * discriminator. Fields declared with a concrete class, such as CareReport or BloodSugar, are
 * written without one. Most form constructors are internal, so code outside the module cannot
 * construct those forms directly, and nested sealed types (Answer, PropertyValue,
 * WoundPropertyValue) repeat the same discriminator scheme one level down.
 */
package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisData
import de.daldaro.sdk.api.seniorcare.datamodel.sis.Status

@Serializable
sealed class SeniorCareForm {

    /**
     * startsAt is the only required value; endsAt and the other fields may be null. None of them
     * has a default, so with the default Json settings every key must still be present, and a
     * nullable one must be given explicitly as null.
     */
    @Serializable
    @SerialName("ABSENCE")
    data class Absence internal constructor(
        val startsAt: LocalDateTime,
        val endsAt: LocalDateTime?,
        val status: String?,
        val location: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?
    ) : SeniorCareForm()

    /**
     * Answers are looked up in two steps, first by group key and then by answer key. With the
     * default discriminator key, {"groups":{"g":{"answers":{"q":{"type":"TEXT","value":"x"}}}}}
     * decodes to one Group holding Answer.Text("x") under key q.
     */
    @Serializable
    @SerialName("ASSESSMENT")
    data class Assessment internal constructor(
        val assessmentId: String,
        val groups: Map<String, Group>,
        val isCreationBlocked: Boolean
    ) : SeniorCareForm() {
        /**
         * The map values are declared as the sealed Answer type, so each answer is encoded
         * polymorphically with its own discriminator.
         */
        @Serializable
        data class Group(val answers: Map<String, Answer>) {
            /**
             * These discriminators only need to be unique inside Answer. DICTIONARY and
             * MULTI_DICTIONARY also appear in Pain.PropertyValue without clashing, because that is
             * a separate sealed hierarchy.
             */
            @Serializable
            sealed class Answer {
                /**
                 * Inside Answer, the bare name Boolean means this nested class, which is why the
                 * field type is written as kotlin.Boolean. For example,
                 * {"type":"BOOLEAN","value":null} decodes to Boolean(null).
                 */
                @Serializable
                @SerialName("BOOLEAN")
                data class Boolean(val value: kotlin.Boolean?) : Answer()

                /**
                 * The explicit ISO-8601 serializer fixes how the date is written, so it does not
                 * depend on the type's default serializer.
                 */
                @Serializable
                @SerialName("DATE")
                @ConsistentCopyVisibility
                public data class Date internal constructor(
                    @Serializable(with = LocalDateIso8601Serializer::class) val value: LocalDate?
                ) : Answer()

                /**
                 * The explicit serializer fixes the ISO-8601 text form of the date-time value.
                 */
                @Serializable
                @SerialName("DATE_TIME")
                @ConsistentCopyVisibility
                public data class DateTime internal constructor(
                    @Serializable(with = LocalDateTimeIso8601Serializer::class) val value: LocalDateTime?
                ) : Answer()

                /**
                 * The value is a single string, and it may be null when nothing is selected.
                 */
                @Serializable
                @SerialName("DICTIONARY")
                @ConsistentCopyVisibility
                public data class Dictionary internal constructor(val value: String?) : Answer()

                /**
                 * Like Answer.Boolean, this class shadows kotlin.Number inside Answer. The value
                 * is nullable, so an unanswered number is encoded as null.
                 */
                @Serializable
                @SerialName("NUMBER")
                public data class Number internal constructor(
                    val value: Double?,
                ) :
                    Answer()

                /**
                 * Unlike most answers, the value is non-null, so JSON null is rejected here. An
                 * empty string is still accepted.
                 */
                @Serializable
                @SerialName("TEXT")
                public data class Text internal constructor(
                    val value: String,
                ) :
                    Answer()

                /**
                 * The list is non-null, so "no selection" has to be an empty list. Order and
                 * duplicates are kept exactly as received.
                 */
                @Serializable
                @SerialName("MULTI_DICTIONARY")
                public data class MultiDictionary internal constructor(
                    val value: List<String>,
                ) :
                    Answer()

                /**
                 * Answer that holds a time.
                 * @property value The time, if any.
                 */
                @ConsistentCopyVisibility
                @Serializable
                @SerialName("TIME")
                public data class Time internal constructor(
                    @Serializable(LocalTimeIso8601Serializer::class)
                    public val value: LocalTime?,
                ) : Answer()

            }
        }

        /**
         * The output has the same shape as the data class format. groups is printed through
         * Map.toString, which in turn prints every nested Group and Answer.
         */
        override fun toString(): String {
            return "Assessment(assessmentId=$assessmentId, groups=$groups, isCreationBlocked=$isCreationBlocked)"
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
        @Serializable(LocalDateTimeIso8601Serializer::class)
        public val documentedAt: LocalDateTime?,
        public val importantForShiftTransition: Boolean,
    ) : SeniorCareForm()

    /**
     * This form is also embedded as VitalDependentMedication.bloodSugar. There it has a concrete
     * declared type, so it is written without a discriminator.
     */
    @Serializable
    @SerialName("BLOOD_SUGAR")
    @ConsistentCopyVisibility
    data class BloodSugar internal constructor(
        val glucose: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val importantForShiftTransition: Boolean
    ) : SeniorCareForm()

    /**
     * The only required non-null value is importantForShiftTransition. The nullable fields still
     * need explicit keys when the default Json settings are used.
     */
    @Serializable

    @SerialName("BODY_HEIGHT")
    @ConsistentCopyVisibility
    data class BodyHeight internal constructor(
        val height: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        // Weiterleitung im Rahmen der Pflegeübergabe
        val importantForShiftTransition: Boolean,
    ) : SeniorCareForm()

    /**
     * bmi is a separate stored field. Nothing in this class computes it from weight, so the two
     * values are only as consistent as the sender makes them.
     */
    @Serializable
    @SerialName("BODY_WEIGHT")
    @ConsistentCopyVisibility
    data class BodyWeight internal constructor(
        val weight: Double?,
        val measurementType: String?,
        val bmi: Double?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val importantForShiftTransition: Boolean,
    ) : SeniorCareForm()

    @Serializable
    @SerialName("BREATHING_FREQUENCY")
    data class BreathingFrequency internal constructor(
        val frequency: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val importantForShiftTransition: Boolean,
    ) : SeniorCareForm()

    /**
     * Every field is required and non-null. The class is also used as a plain nested value in
     * GroupOffering, MeasureDeviation, MeasureNotDone and MeasurePostponement, where it carries no
     * discriminator.
     */
    @Serializable
    @SerialName("CARE_REPORT")
    data class CareReport internal constructor(
        val text: String,
        val importantForShiftTransition: Boolean,
        val importantForEmergency: Boolean,
        val categories: SingleOrMultiDictionaryValue,
        @Serializable(with = LocalDateTimeIso8601Serializer::class)
        val documentedAt: LocalDateTime
    ) : SeniorCareForm()

    /**
     * The excretion details may be null as a whole, but incontinence, comment and documentedAt
     * must always be present.
     */
    @Serializable
    @SerialName("EXCRETION")
    data class Excretion internal constructor(
        val excretion: ExcretionData?,
        val incontinence: Incontinence,
        val comment: String,
        @Serializable(with = LocalDateTimeIso8601Serializer::class)
        val documentedAt: LocalDateTime
    ) : SeniorCareForm() {

        // The urination and defecation parts are independently nullable, while vomiting is always
        // a boolean.
        @Serializable
        public data class ExcretionData(
            public val urination: Urination?,
            public val defecation: Defecation?,
            public val vomiting: Boolean,
        ) {
            /**
             * This nested class is not a SeniorCareForm, so it is encoded as a plain object. It is
             * distinct from the top-level URINATION form.
             */
            @Serializable
            public data class Urination(
                public val amount: Double?,
                public val wasUrineBagEmptied: Boolean,
            )

            /**
             * Both flags are required booleans, so a missing key fails decoding.
             */
            @Serializable
            public data class Defecation(
                public val diarrhea: Boolean,
                public val wasStomaBagEmptied: Boolean,
            )
        }

        // Inside Excretion, this nested class shadows the top-level Incontinence form.
        // Excretion.incontinence resolves to it, so it is written as a plain object without a
        // discriminator.
        @Serializable
        data class Incontinence(
            val product: String?,
            val padCondition: String?,
            val wasStomaBagChanged: Boolean,
            val wasUrineBagChanged: Boolean,
        )
    }

    /**
     * bodyRegions is non-null, so an empty list stands for "no regions".
     */
    @SerialName("FINGERTEST")
    @Serializable
    @ConsistentCopyVisibility
    data class Fingertest internal constructor(
        val bodyRegions: List<String>,
        val result: String?,
        val comment: String?,
    ) : SeniorCareForm()

    /**
     * fixationId is required, and actionType must decode to one of the enum constants.
     */
    @ConsistentCopyVisibility
    @Serializable
    @SerialName("FIXATION")
    data class Fixation internal constructor(
        val fixationId: String,
        val comment: String?,
        val actionType: ActionType,
        val documentedAt: LocalDateTime?,
    ) : SeniorCareForm() {
        /**
         * Constants are encoded by their names, so renaming a constant changes the wire format,
         * and an unknown name fails decoding.
         */
        @Serializable
        enum class ActionType {
            START,
            CHECK,
            END
        }
    }

    /**
     * Unlike most measurement forms, documentedAt is non-null here.
     */
    @SerialName("FLUID_INTAKE")
    @Serializable
    @ConsistentCopyVisibility
    data class FluidIntake internal constructor(
        val amount: Double?,
        val fluidType: String?,
        val wasRejected: Boolean,
        val mealType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime,
    ) : SeniorCareForm()

    /**
     * The id lists and the comments map are all required, but comment values inside the map may be
     * null. groupCareReport is typed as CareReport, so it is encoded without a discriminator.
     */
    @SerialName("GROUP_OFFERING")
    @Serializable
    data class GroupOffering internal constructor(
        val participantIds:                      List<String>,
        val selectedParticipantIds:              List<String>,
        val selectedAdditionalParticipantIds:    List<String>,
        val selectedOfferingIds:                 List<String>,
        val comments:                            Map<String, String?>,
        val groupCareReport:                     CareReport?
    ) : SeniorCareForm()

    /**
     * hygieneType and comment may be null, while documentedAt is required.
     */
    @SerialName("HYGIENE")
    @Serializable
    @ConsistentCopyVisibility
    public data class Hygiene internal constructor(
        val hygieneType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime,
    ) : SeniorCareForm()

    /**
     * This top-level form is distinct from Excretion.Incontinence, and it carries only a product
     * and a comment.
     */
    @SerialName("INCONTINENCE")
    @Serializable
    @ConsistentCopyVisibility
    public data class Incontinence internal constructor(
        val product: String?,
        val comment: String?,
    ) : SeniorCareForm()

    /**
     * forms is a list of the sealed base type, so it can hold any form, including another
     * MeasureDeviation. Each element is decoded through its own discriminator.
     */
    @SerialName("MEASURE_DEVIATION")
    @Serializable
    data class MeasureDeviation internal constructor(
        val measureId: String,
        val extraData: Map<String, String>,
        val careReport: SeniorCareForm.CareReport,
        val forms: List<SeniorCareForm>,
        val excludedSubMeasureIds: List<String>,
        val duration: Int?,
    ) : SeniorCareForm()

    /**
     * Define a measure that has been done.
     *
     * Optionally you can provide extra data which might be useful for applying custom business logic.
     *
     * @property forms all the chosen forms which have been performed
     * @property extraData additional custom information if needed
     * @property duration the duration of a measure, or null if no duration is logged
     * @property excludedSubMeasureIds ids of sub measures to exclude
     * @see MeasureNotDone
     */
    @ConsistentCopyVisibility
    @Serializable
    @SerialName("MEASURE_DONE")
    data class MeasureDone internal constructor(
        /** identifies the measure */
        val measureId: String,
        /** additional information, which could be used for applying custom business logic */
        val extraData: Map<String, String>,
        /** form data */
        val forms: List<SeniorCareForm>,
        /** ids of sub measures to exclude */
        val excludedSubMeasureIds: List<String>,
        /** duration of the measure */
        val duration: Int?
    ) : SeniorCareForm()

    /**
     * Defines a care report on a reason why a measure was not performed.
     *
     * Optionally you can provide extra data which might be useful for applying custom business logic.
     *
     * @property careReport the care report why the measure hasn't been performed
     * @property extraData additional custom information if needed
     * @see MeasureDone
     */
    @ConsistentCopyVisibility
    @Serializable
    @SerialName("MEASURE_NOT_DONE")
    data class MeasureNotDone internal constructor(
        /** identifies the measure */
        val measureId: String,
        /** additional information, which could be used for applying custom business logic */
        val extraData: Map<String, String>,
        /** the care report why the measure hasn't been performed */
        val careReport: CareReport
    ) : SeniorCareForm()

    /**
     * careReport may be null, while postponedTo is required and holds the new date-time for the
     * measure.
     */
    @Serializable
    @SerialName("MEASURE_POSTPONEMENT")
    @ConsistentCopyVisibility
    public data class MeasurePostponement internal constructor(
        public val measureId: String,
        public val extraData: Map<String, String>,
        public val careReport: CareReport?,
        public val postponedTo: LocalDateTime,
    ) : SeniorCareForm()

    /**
     * The whole payload is a single required string.
     */
    @Serializable
    @SerialName("NOTE")
    @ConsistentCopyVisibility
    public data class Note internal constructor(
        public val text: String,
    ) : SeniorCareForm()

    /**
     * description is the only non-null field. The numeric and unit values are stored
     * independently, and nothing here converts between them.
     */
    @ConsistentCopyVisibility
    @Serializable
    @SerialName("NUTRITION_VARIANT_1")
    data class NutritionVariant1 internal constructor(
        val percentage: Double?,
        val amount: Double?,
        val unit: String?,
        val nutritionType: String?,
        val description: String
    ) : SeniorCareForm()

    /**
     * amount uses the Amount enum instead of a number, while the energy values are separate
     * nullable doubles.
     */
    @Serializable
    @SerialName("NUTRITION_VARIANT_2")
    @ConsistentCopyVisibility
    data class NutritionVariant2 internal constructor(
        val amount: Amount?,
        val mealType: String?,
        val offeredEnergyContent: Double?,
        val consumedEnergyContent: Double?,
        val comment: String,
        val documentedAt: LocalDateTime,
    ) : SeniorCareForm() {
        // @SerialName on an enum names its descriptor. It does not change how the constants are
        // written, which is still by constant name.
        @Serializable
        @SerialName("NUTRITION_AMOUNT")
        enum class Amount {
            NONE,
            LESS_THAN_HALF,
            HALF,
            THREE_QUARTERS,
            ALL,
        }
    }

    // Formular Sauerstoffsättigung
    @Serializable
    @SerialName("OXYGEN_SATURATION")
    @ConsistentCopyVisibility
    data class OxygenSaturation internal constructor(
        // Sauerstoffsättigung
        val saturation: Double?,
        // Messmethode
        val measurementType: String?,
        // Kommentar
        val comment: String?,
        // Erhebungszeitpunkt
        val documentedAt: LocalDateTime?,
        // Für Schichtübergabe wichtig
        val importantForShiftTransition: Boolean,
    ) : SeniorCareForm()

    // Formular Schmerz
    @Serializable
    @SerialName("PAIN")
    @ConsistentCopyVisibility
    data class Pain internal constructor(
        // Schmerzstärke in Ruhe
        val levelAtRest: Double?,
        // Schmerzstärke in Bewegung
        val levelInMotion: Double?,
        // Schmerzlokalisation
        val bodyRegions: List<String>,
        // Schmerzlokalisation
        val bodyLocations: List<String>,
        // Schmerz strahlt aus
        val painRadiatesTo: String,
        // Kommentar
        val comment: String,
        val properties: Map<String, PropertyValue>,
    ) : SeniorCareForm() {

        /**
         * Property values are decoded polymorphically by discriminator, so each entry in
         * Pain.properties holds either a single value or a list.
         */
        @Serializable
        sealed class PropertyValue {
            /**
             * A single selection, where null means none was chosen.
             */
            @Serializable
            @SerialName("DICTIONARY")
            data class Dictionary(
                val value: String?,
            ) : PropertyValue()

            /**
             * Uses a List, so duplicates and order survive a round trip, unlike
             * WoundPropertyValue.Multi.
             */
            @Serializable
            @SerialName("MULTI_DICTIONARY")
            data class MultiDictionary(
                val values: List<String>,
            ) : PropertyValue()
        }
    }

    /**
     * Positioning measure form.
     *
     * @property positioning Positioning identifier.
     * @property tools Selected tools.
     * @property fingerTest Finger test result.
     * @property bodyRegions Body regions.
     * @property comment Comment.
     * @property documentedAt When this was documented.
     */
    @Serializable
    @SerialName("POSITIONING")
    public data class Positioning(
        public val positioning: String?,
        public val tools: SingleOrMultiDictionaryValue?,
        public val fingerTest: String?,
        public val bodyRegions: List<String>?,
        public val comment: String?,
        @Serializable(with = LocalDateTimeIso8601Serializer::class) public val documentedAt: LocalDateTime?,
    ) : SeniorCareForm()

    /**
     * quality, rhythm and measurementType are free strings, so no set of allowed values is
     * enforced here.
     */
    @SerialName("PULSE")
    @Serializable
    @ConsistentCopyVisibility
    public data class Pulse internal constructor(
        public val pulse: Double?,
        public val quality: String?,
        public val rhythm: String?,
        public val measurementType: String?,
        public val comment: String?,
        public val documentedAt: LocalDateTime?,
        public val importantForShiftTransition: Boolean,
    ) : SeniorCareForm()

    /**
     * The intent string is carried through unchanged, and no value is validated here.
     */
    @SerialName("SIMPLE_INTENT")
    @Serializable
    @ConsistentCopyVisibility
    public data class SimpleIntent internal constructor(
        public val intent: String,
    ) : SeniorCareForm()

    /**
     * SIS conversation data
     *
     * @property result Contains SIS data
     * @property status Status of the SIS conversation
     */
    @Serializable
    @SerialName("SIS_CONVERSATION")
    data class SisConversation internal constructor(
        val result: SisData,
        val status: Status,
    ) : SeniorCareForm()

    /**
     * Temperature measurement data
     *
     * @property temperature Measured temperature
     * @property measurementType Measurement method
     * @property comment Notes about the measurement
     * @property documentedAt Date and time when documented
     * @property importantForShiftTransition Marker if it's important for the shift transition
     */
    @Serializable
    @SerialName("TEMPERATURE")
    data class Temperature internal constructor(
        val temperature: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val importantForShiftTransition: Boolean,
    ) : SeniorCareForm()

  /**
   * This form has a public constructor, unlike most siblings, so callers outside the module can
   * build it directly.
   */
  @SerialName("URINATION")
  @Serializable
  data class Urination(
    val amount: Double?,
    val fluidType: String?,
    val comment: String?,
    val documentedAt: LocalDateTime?,
  ) : SeniorCareForm()

  /**
   * bloodSugar is declared as the concrete BloodSugar class, so it is nested without a
   * discriminator. Its BloodSugar constructor stays internal, though.
   */
  @SerialName("VITAL_DEPENDENT_MEDICATION")
  @Serializable
  data class VitalDependentMedication(
    val timeFrameId: String?,
    val dosage: Double?,
    val bloodSugar: BloodSugar,
  ) : SeniorCareForm()

  /**
   * woundId, photos, comment, documentedAt and properties are required. The four measurements are
   * nullable, and area is stored rather than computed from length and width.
   */
  @SerialName("WOUND_DEVELOPMENT")
  @Serializable
  data class WoundDevelopment(
    val woundId: String,
    val photos: List<String>,
    val length: Double?,
    val width: Double?,
    val depth: Double?,
    val area: Double?,
    val comment: String,
    val documentedAt: LocalDateTime,
    val properties: Map<String, WoundPropertyValue>,
  ) : SeniorCareForm() {
        // A separate sealed hierarchy with its own SINGLE and MULTI discriminators, used only as
        // the value type of WoundDevelopment.properties.
        @Serializable
        public sealed class WoundPropertyValue {
            /**
             * Holds one value, which may be null.
             */
            @Serializable
            @SerialName(value = "SINGLE")
            public data class Single(
                public val value: String?,
            ) : WoundPropertyValue()

            /**
             * Because values is a Set, duplicates collapse on decode. For example, ["a","a","b"]
             * becomes a set of two entries, so a round trip can shrink the input.
             */
            @Serializable
            @SerialName(value = "MULTI")
            public data class Multi(
                public val values: Set<String>,
            ) : WoundPropertyValue()
        }
    }
}
