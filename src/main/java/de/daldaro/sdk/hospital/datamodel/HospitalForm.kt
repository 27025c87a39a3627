package de.daldaro.sdk.hospital.datamodel

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * The HospitalForm is a model of a form. It contains a set of
 * groups of fields, and each field has a state.
 */
sealed interface HospitalForm {

    /**
     * A HospitalForm that contains fields according to its config
     */
    data class GenericHospitalForm(
        val config: InternalGenericHospitalFormConfig,
        val groups: Map<InternalGenericHospitalFormConfig.GroupId, Group>
    ) : HospitalForm {

        /**
         * Field states are keyed by FieldId; isFilling is false unless set.
         */
        data class Group(
            val fieldStates: Map<InternalGenericHospitalFormConfig.FieldId, FieldState>,
            val isFilling: Boolean = false
        ) {

            sealed interface FieldState {

                /**
                 * A state that holds no answer, unlike every FieldAnswer, which carries a value.
                 */
                data object RetryableError : FieldState

                /**
                 * Inside this interface the nested Boolean and Number shadow the built-in types,
                 * so the built-in Boolean must be written as kotlin.Boolean.
                 */
                sealed interface FieldAnswer : FieldState {

                    /**
                     * The field has a value.
                     */
                    data class Text(val value: String) : FieldAnswer

                    /**
                     * The field has a value.
                     */
                    data class LargeText(val value: String) : FieldAnswer

                    /**
                     * Null is allowed here, unlike Text, so a date field can exist without a
                     * value.
                     */
                    data class Date(val value: LocalDate?) : FieldAnswer

                    data class DateTime(val value: LocalDateTime?) : FieldAnswer

                    data class Time(val value: LocalTime?) : FieldAnswer

                    /**
                     * The field has a value.
                     */
                    data class Boolean(val value: kotlin.Boolean) : FieldAnswer

                    /**
                     * The value sometimes can be unspecified (null).
                     */
                    data class UnspecifiableBoolean(val value: kotlin.Boolean?) : FieldAnswer

                    data class Number(val value: kotlin.Double?) : FieldAnswer

                    /**
                     * Holds at most one entry, possibly none; MultiDictionary holds a list.
                     */
                    data class Dictionary(val value: String?) : FieldAnswer

                    /**
                     * The field has a value.
                     */
                    data class MultiDictionary(val value: List<String>) : FieldAnswer
                }
            }
        }
    }
}
