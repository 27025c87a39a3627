/*
 * Describes a hospital form's configuration as a tree of immutable serializable data: the form
 * holds groups keyed by GroupId, each group holds fields keyed by FieldId, and each field is one
 * subtype of the sealed HospitalFormConfigField. A field can carry conditions that point at
 * another field by its FieldId and compare that field's answer with a Condition.FieldAnswer. The
 * answer types mirror the field types and reuse their serial names. No type here has behaviour.
 * kotlinx.serialization uses each subtype's @SerialName to tell subtypes apart, and it fills
 * properties missing from the input with the constructor defaults.
 */
package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.datetime.LocalTime

/**
 * Configuration of a generic hospital form: its id, name and groups, together with the
 * value-class identifiers for fields and groups and the interface for form fields.
 */
@Serializable
data class GenericHospitalFormConfig(
    val id: HospitalFormId,
 
    val name: String,

    val groups: Map<GroupId, HospitalFormConfigGroup>
) {
    /**
     * Fields are keyed by FieldId, the same key that Condition.fieldId refers to. When specs is
     * absent from the input, it falls back to GroupLayoutSpecs.FlexibleLayoutSpec().
     */
    @Serializable
    data class HospitalFormConfigGroup(
        val name: String,
        val description: String? = null,
        val fields: Map<FieldId, HospitalFormConfigField>,
        val specs: GroupLayoutSpecs = GroupLayoutSpecs.FlexibleLayoutSpec()
    )

    @Serializable
    sealed interface HospitalFormConfigField {
        /**
         * Kept apart from the FieldId map key, so two fields may share a name, while conditions
         * refer to the key.
         */
        val name: String
        /**
         * Written as kotlin.Boolean because, inside this interface, the simple name Boolean
         * resolves to the nested Boolean field type.
         */
        val isRequired: kotlin.Boolean

        /**
         * Every subtype defaults this to an empty list, so a field without conditions can leave it
         * out of the input.
         */
        val conditions: List<Condition>

        /**
         * The default differs per subtype: true for Boolean, Date, DateTime, Number, Text and
         * Time, and false for Dictionary, DictionaryMulti, LargeText and UnspecifiableBoolean.
         */
        val wantsNameDisplayedSideways: kotlin.Boolean

        /**
         * A boolean field in the form.
         *
         * @param name The name of the field.
         * @param isRequired Whether the field is required to be filled out by the user.
         * @param conditions Conditions on the answers of other fields; empty by default.
         * see [Condition]
         * @param wantsNameDisplayedSideways Whether the name of the field should be displayed sideways in the form.
         * @param default The default value of the field.
         */
        @Serializable
        @SerialName("Boolean")
        public data class Boolean(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = emptyList(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = true,
            public val default: kotlin.Boolean,
        ) : HospitalFormConfigField

        /**
         * A condition on the answer of another field.
         *
         * @param fieldId The field id of the field that needs to have a certain answer
         * @param answerEquals The answer that the field needs to have
         */
        @Serializable
        public data class Condition(
            public val fieldId: FieldId,
            public val answerEquals: FieldAnswer,
        ) {
            /**
             * Date, DateTime, Dictionary, Number, UnspecifiableBoolean and Time hold a nullable
             * value, so a condition can compare against null. Boolean, LargeText, Text and
             * MultiDictionary cannot. Sharing serial names with the field subtypes causes no clash
             * because the two sealed hierarchies are separate.
             */
            @Serializable
            sealed interface FieldAnswer {
                /**
                 * Encoded as an ISO-8601 date string by the explicit serializer.
                 */
                @Serializable
                @SerialName("Date")
                data class Date(@Serializable(with = LocalDateIso8601Serializer::class) val value: LocalDate?): FieldAnswer
                /**
                 * Unlike UnspecifiableBoolean, this value cannot be null.
                 */
                @Serializable
                @SerialName("Boolean")
                data class Boolean(val value: kotlin.Boolean): FieldAnswer
                /**
                 * Encoded as an ISO-8601 date-time string.
                 */
                @Serializable
                @SerialName("DateTime")
                data class DateTime(
                    @Serializable(with = LocalDateTimeIso8601Serializer::class) val value: LocalDateTime?
                ): FieldAnswer

                /**
                 * Holds a single selected value, which may be null.
                 */
                @Serializable
                @SerialName("Dictionary")
                data class Dictionary(
                    val value: String?,
                ) : FieldAnswer

                @Serializable
                @SerialName("LargeText")
                data class LargeText(
                    val value: String,
                ) : FieldAnswer

                /**
                 * The class name differs from its serial name. Encoded input uses DictionaryMulti,
                 * matching the DictionaryMulti field subtype.
                 */
                @Serializable
                @SerialName("DictionaryMulti")
                data class MultiDictionary(
                    val value: List<String>,
                ) : FieldAnswer

                /**
                 * Nullable Double, the same type as the Number field's default.
                 */
                @Serializable
                @SerialName("Number")
                public data class Number(val value: Double?) : FieldAnswer

                @Serializable
                @SerialName("Text")
                public data class Text(val value: String) : FieldAnswer

                // kotlin.Boolean is spelled out because FieldAnswer has its own nested Boolean answer type
                @Serializable
                @SerialName("UnspecifiableBoolean")
                public data class UnspecifiableBoolean(val value: kotlin.Boolean?) : FieldAnswer

                /**
                 * No serializer is named, so LocalTime's own kotlinx-datetime serializer applies.
                 */
                @Serializable
                @SerialName("Time")
                public data class Time(val value: LocalTime?) : FieldAnswer
            }

        }

        /**
         * The default is optional and nullable, and no serializer is named here, unlike DateTime.
         */
        @SerialName("Date")
        @Serializable
        data class Date(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = true,
            val default: LocalDate? = null,
        ) : HospitalFormConfigField

    /**
     * Despite its indentation, the braces keep this class nested in HospitalFormConfigField. Its
     * default goes through the ISO-8601 date-time serializer.
     */
    @Serializable
    @SerialName("DateTime")
    public data class DateTime(
      override val name: String,
      override val isRequired: kotlin.Boolean,
      override val conditions: List<Condition> = emptyList(),
      override val wantsNameDisplayedSideways: kotlin.Boolean = true,
      @Serializable(LocalDateTimeIso8601Serializer::class)
      val default: LocalDateTime? = null,
    ) : HospitalFormConfigField

    /**
     * This is the only field type with a display choice, and it defaults to Radio(), a vertical
     * radio layout. The default is a single nullable String, whereas DictionaryMulti takes a list.
     * The options map is required.
     */
    @Serializable
    @SerialName("Dictionary")
    public data class Dictionary(
      override val name: String,
      override val isRequired: kotlin.Boolean,
      override val conditions: List<Condition> = emptyList(),
      override val wantsNameDisplayedSideways: kotlin.Boolean = false,
      val displayType: DisplayType = DisplayType.Radio(),
      val default: String? = null,
      val options: Map<String, String>,
    ) : HospitalFormConfigField {

            /**
             * Dropdown carries no data and so is a data object, while Radio carries a direction.
             */
            @Serializable
            sealed interface DisplayType {

                @Serializable
                @SerialName("Dropdown")
                data object Dropdown : DisplayType

                /**
                 * Radio() with no argument gives VERTICAL, which is what a Dictionary gets when
                 * displayType is absent.
                 */
                @Serializable
                @SerialName("Radio")
                data class Radio(
                    val direction: Direction = Direction.VERTICAL,
                ) : DisplayType {

                    /**
                     * Constants are encoded by name, so renaming VERTICAL or HORIZONTAL changes
                     * the encoded form.
                     */
                    @Serializable
                    enum class Direction {
                        VERTICAL,
                        HORIZONTAL,
                    }
                }
            }
        }

        // Multi-choice dictionary field with its conditions, defaults and options.
        @Serializable
        @SerialName("DictionaryMulti")
        public data class DictionaryMulti(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = emptyList(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = false,
            public val default: List<String> = emptyList(),
            public val options: Map<String, String>,
        ) : HospitalFormConfigField

        @Serializable
        @SerialName("LargeText")
        data class LargeText(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = false,
            @SerialName("default")
            val default: String,
        ) : HospitalFormConfigField

        /**
         * range sits between name and isRequired, so positional constructor calls differ from the
         * other subtypes. steps falls back to 0 and labels to an empty map. range is required.
         */
        @Serializable
        @SerialName("Number")
        data class Number(
            override val name: String,
            val range: Range,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = true,
            @SerialName("default")
            val default: Double? = null,
            val steps: Int = 0,
            val labels: Map<Double, String> = mapOf(),
        ) : HospitalFormConfigField {
            /**
             * Both bounds are required Doubles with no defaults.
             */
            @Serializable
            public data class Range(
                val from: Double,
                val to: Double,
            )
        }

        /**
         * Same shape as LargeText except that the name defaults to sideways display. The default
         * is required and non-null.
         */
        @Serializable
        @SerialName("Text")
        public data class Text(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = emptyList(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = true,
            public val default: String,
        ) : HospitalFormConfigField

        /**
         * The default is nullable and optional, and sideways display defaults to true.
         */
        @Serializable
        @SerialName("Time")
        public data class Time(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = true,
            val default: LocalTime? = null,
        ) : HospitalFormConfigField

        /**
         * Unlike Boolean, whose default is a required non-null value, this default is nullable and
         * may be left out. Sideways display defaults to false.
         */
        @SerialName("UnspecifiableBoolean")
        @Serializable
        data class UnspecifiableBoolean(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = false,
            val default: kotlin.Boolean? = null,
        ) : HospitalFormConfigField
    }

    /**
     * A serializable inline value class encodes as its bare string, so group field keys and
     * Condition.fieldId appear as plain strings.
     */
    @Serializable
    @JvmInline
    value class FieldId(
        val value: String
    )

    /**
     * Encodes as a bare string, so the form's groups map has plain string keys in the input.
     */
    @Serializable
    @JvmInline
    value class GroupId(
        val value: String
    )
}
