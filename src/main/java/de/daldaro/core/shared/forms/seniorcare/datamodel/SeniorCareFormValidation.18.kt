package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
    val isValid: Boolean

    @Serializable
    sealed interface AssessmentQuestionValidation : SeniorCareFormValidation {

        @SerialName("CARE_LEVEL")
        @Serializable
        class CareLevel(val careLevel: SeniorCareFormValidation?) : AssessmentQuestionValidation {
            /**
             * A missing nested validation counts as invalid, not as skipped.
             */
            override val isValid = careLevel?.isValid == true
        }

        @Serializable
        sealed interface MultipleChoice : AssessmentQuestionValidation {

            @SerialName("SINGLE")
            @Serializable
            class Single(val answer: SeniorCareFormValidation?) : MultipleChoice {
                override val isValid = answer?.isValid == true
            }

            @SerialName("MULTIPLE")
            @Serializable
            class Multiple(
                val minSelected: Int,
                val minSelectionMetRemark: SeniorCareFormValidation?,
            ) : MultipleChoice {
                /**
                 * Valid once at least two options are selected; below that, for example
                 * minSelected = 1, it is valid only with a non-null, valid remark.
                 */
                override val isValid = minSelected >= 2 || minSelectionMetRemark?.isValid == true
            }
        }

        @SerialName("FREETEXT")
        @Serializable
        data object FreeText : AssessmentQuestionValidation {
            /**
             * Free text never blocks the form.
             */
            override val isValid = true
        }
    }

    @SerialName("CARE_REPORT")
    @Serializable
    class CareReportValidation(override val isValid: Boolean) : SeniorCareFormValidation

    sealed interface CarePlanValidation {
        val careReport: SeniorCareFormValidation.CareReportValidation?
    }

    @SerialName("MEASURE_GROUP_VALIDATION")
    @Serializable
    class MeasureGroupValidation(override val isValid: Boolean) : SeniorCareFormValidation {

        @Serializable
        sealed interface MeasureActionValidation {
            val isValid: Boolean

            @Serializable
            sealed interface MeasureRemarkValidation {
                fun isValid(): Boolean

                /**
                 * Reusing "CARE_REPORT" does not clash with CareReportValidation, because
                 * MeasureRemarkValidation is its own sealed hierarchy with separate
                 * discriminators.
                 */
                @SerialName("CARE_REPORT")
                @Serializable
                data class CareReport(val careReport: SeniorCareFormValidation.CareReportValidation) :
                    MeasureRemarkValidation {
                    private val isValid = careReport.isValid
                    override fun isValid(): Boolean = isValid
                }

                @SerialName("COMMENT")
                @Serializable
                data object Comment : MeasureRemarkValidation {
                    override fun isValid(): Boolean = true
                }
            }

            @SerialName("NOT_DONE")
            @Serializable
            data class NotDone(val remark: MeasureRemarkValidation) : MeasureActionValidation {
                /**
                 * The result is taken from the remark once, at construction.
                 */
                override val isValid = remark.isValid()
            }

        }

    }

}
