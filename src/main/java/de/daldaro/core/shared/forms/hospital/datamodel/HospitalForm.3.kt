package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.generic.GenericSlotState
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class HospitalForm {

    abstract val assessmentConfig: AssessmentConfig
    abstract val isCreationBlocked: Boolean
    /**
     * Nullable; blocked() sets null rather than false.
     */
    abstract val isCompleted: Boolean?
    abstract val groups: GenericSlotState<Map<AssessmentConfig.GroupId, HospitalForm.AssessmentForm.Group>>

    data class AssessmentForm(
        override val assessmentConfig: AssessmentConfig,
        override val groups: GenericSlotState<Map<AssessmentConfig.GroupId, Group>>,
        override val isCompleted: Boolean?,
        override val isCreationBlocked: Boolean,
    ) : HospitalForm() {

        companion object {
            // A form whose creation is blocked: empty groups, completion unknown.
            fun blocked(assessmentConfig: AssessmentConfig): AssessmentForm =
                AssessmentForm(assessmentConfig, GenericSlotState.Result(emptyMap(), false), null, true)
        }

        @Serializable
        data class Group(val answers: Map<AssessmentConfig.QuestionId, AnswerState>) {

            /**
             * The SerialName values are the type tags in serialized data, so changing one stops
             * stored answers of that type from decoding. Renaming a Kotlin class leaves them
             * unaffected.
             */
            @Serializable
            sealed class Answer {
                /**
                 * Inside Answer this class shadows Boolean, so its field must name kotlin.Boolean
                 * explicitly.
                 */
                @Serializable
                @SerialName("BOOLEAN")
                data class Boolean(val value: kotlin.Boolean) : Answer()

                @Serializable
                @SerialName("DATE")
                data class Date(val value: LocalDate?) : Answer()

                @Serializable
                @SerialName("DATE_TIME")
                data class DateTime(val value: LocalDateTime?) : Answer()
            }
        }
    }

}
