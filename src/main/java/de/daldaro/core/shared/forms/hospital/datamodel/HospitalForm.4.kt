package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.generic.GenericSlotState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class HospitalForm {
    class AssessmentForm(
        val assessmentConfig: AssessmentConfig,
        val groups: GenericSlotState<Map<AssessmentConfig.GroupId, Group>>,
        val isCompleted: Boolean?,
        val isCreationBlocked: Boolean,
    ) : HospitalForm() {
        companion object {
            /**
             * A blocked form carries no groups and leaves completion as null rather than false.
             */
            fun blocked(assessmentConfig: AssessmentConfig) =
                AssessmentForm(
                    assessmentConfig = assessmentConfig,
                    groups = GenericSlotState.Result(emptyMap(), false),
                    isCompleted = null,
                    isCreationBlocked = true,
                )
        }

        @Serializable
        data class Group(val answers: Map<AssessmentConfig.QuestionId, AnswerState>) {
            @Serializable
            sealed class Answer {
                /**
                 * These SerialName strings are the type tags in serialized answers. Renaming the
                 * classes keeps the format, but changing a string breaks decoding of data already
                 * written.
                 */
                @SerialName("NUMBER") data class Number(val value: Double?) : Answer()

                @SerialName("DICTIONARY") data class Dictionary(val value: String?) : Answer()

                @SerialName("MULTI_DICTIONARY")
                data class MultiDictionary(val value: List<String>) : Answer()
            }
        }
    }
}
