/*
 * Immutable data describing one generic hospital form: an id, a name, and groups keyed by GroupId,
 * each holding its fields keyed by FieldId plus layout specs. Field definitions form a sealed
 * hierarchy, so a `when` over a field can cover every kind without an else branch. Each kind adds
 * its own typed default and options. Conditions point at other fields through FieldId, so they tie
 * fields together across the field maps.
 */
package de.daldaro.sdk.hospital.datamodel

import de.daldaro.sdk.hospital.formai.HospitalFormConfig
import de.daldaro.sdk.hospital.ui.FlexibleLayoutSpec
import de.daldaro.sdk.hospital.ui.InternalGroupLayoutSpecs
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Configuration of a generic hospital form: its groups and their fields.
 */
data class InternalGenericHospitalFormConfig(
    val id: HospitalFormConfig.GenericForms.GenericFormId,
    val name: String,
    val groups: Map<GroupId, HospitalFormConfigGroup>,
) {
    /**
     * Layout specs default to FlexibleLayoutSpec.NO_CONSTRAINTS and the description to null, so a
     * group needs only a name and its fields.
     */
    data class HospitalFormConfigGroup(
        val name: String,
        val description: String? = null,
        val fields: Map<FieldId, HospitalFormConfigField>,
        val specs: InternalGroupLayoutSpecs = FlexibleLayoutSpec.NO_CONSTRAINTS,
    )

    sealed class HospitalFormConfigField {
        abstract val name: String
        /**
         * The name is spelled out as kotlin.Boolean because inside this class a bare Boolean would
         * mean the nested Boolean field class.
         */
        abstract val isRequired: kotlin.Boolean
        /**
         * Every kind defaults this to an empty list.
         */
        abstract val conditions: List<Condition>
        /**
         * The default varies by kind: true for Number, Text, Boolean, Date, Time and DateTime, and
         * false for Dictionary, DictionaryMulti, LargeText and UnspecifiableBoolean.
         */
        abstract val wantsNameDisplayedSideways: kotlin.Boolean

        // Fields

        data class Dictionary(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = false,
            val displayType: DisplayType = DisplayType.Radio(),
            val default: String? = null,
            val options: Map<String, String>,
        ) : HospitalFormConfigField() {
            /**
             * Dropdown has no settings, so it is a single object, while Radio carries a direction.
             */
            sealed interface DisplayType {
                data object Dropdown : DisplayType
                /**
                 * A plain Radio() is vertical, and Dictionary uses it when no display type is
                 * given.
                 */
                data class Radio(
                    val direction: Direction = Direction.VERTICAL
                ) : DisplayType {
                    enum class Direction { VERTICAL, HORIZONTAL }
                }
            }
        }

        /**
         * Unlike Dictionary, it has no display type, and its default is a list that starts out
         * empty.
         */
        data class DictionaryMulti(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = false,
            val default: List<String> = listOf(),
            val options: Map<String, String>,
        ) : HospitalFormConfigField()

        /**
         * Only range must be given: steps defaults to 0, labels to an empty map and the default
         * value to null.
         */
        data class Number(
            override val name: String,
            val range: Range,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = true,
            val default: Double? = null,
            val steps: Int = 0,
            val labels: Map<Double, String> = mapOf(),
        ) : HospitalFormConfigField() {
            @Serializable
            data class Range(
                val from: Double,
                val to: Double,
            )
        }

        /**
         * Text and LargeText both need a non-null default string, and differ only in the
         * sideways-name default.
         */
        data class Text(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = true,
            val default: String,
        ) : HospitalFormConfigField()

        data class LargeText(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = false,
            val default: String,
        ) : HospitalFormConfigField()

        /**
         * The default is a non-null kotlin.Boolean, so this kind always starts as true or false.
         */
        data class Boolean(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = true,
            val default: kotlin.Boolean,
        ) : HospitalFormConfigField()

        /**
         * The default is nullable, so null is a third starting state next to true and false.
         */
        data class UnspecifiableBoolean(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = false,
            val default: kotlin.Boolean? = null,
        ) : HospitalFormConfigField()

        /**
         * Date, Time and DateTime differ only in the kotlinx.datetime type of their nullable
         * default.
         */
        data class Date(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = true,
            val default: LocalDate? = null,
        ) : HospitalFormConfigField()

        data class Time(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = true,
            val default: LocalTime? = null,
        ) : HospitalFormConfigField()

        data class DateTime(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = true,
            val default: LocalDateTime? = null,
        ) : HospitalFormConfigField()

        /**
         * This names another field by FieldId and holds a FieldAnswer taken from the form-state
         * model.
         */
        data class Condition(
            val fieldId: FieldId,
            val answerEquals: HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer,
        )
    }


    @JvmInline
    value class FieldId(val value: String)

    @JvmInline
    value class GroupId(val value: String)

}
