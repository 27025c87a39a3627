package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {

    @Serializable
    @SerialName("ASSESSMENT_VALIDATION")
    class AssessmentValidation(
        val isResidentSelected: Boolean,
        val groupValidation: Map<AssessmentConfig.GroupId, AssessmentGroupValidation>,
        val isCreationBlocked: Boolean,
    ) : SeniorCareFormValidation {

        @Serializable
        data class AssessmentGroupValidation(
            val answerValidation: Map<AssessmentConfig.QuestionId, AnswerValidation>
        ) {

            /**
             * Computed once at construction from the answers. An empty answer map gives true.
             */
            val isValid: Boolean = answerValidation.values.all(AnswerValidation::isValid)

            @Serializable
            sealed class AnswerValidation {

                abstract fun isValid(): Boolean

                // Inside this sealed class, Boolean names this subclass, so validity results must
                // be spelled kotlin.Boolean.
                @Serializable
                @SerialName("BOOLEAN")
                data class Boolean(
                    val invalidAnswer: AssessmentTreeDataModel.AnswerModel.Boolean?
                ) : AnswerValidation() {
                    /**
                     * A null invalidAnswer means the answer passed. Otherwise it holds the answer
                     * that failed.
                     */
                    override fun isValid(): kotlin.Boolean = invalidAnswer == null
                }

                @Serializable
                @SerialName("DATE")
                data class Date(
                    val invalidAnswer: AssessmentTreeDataModel.AnswerModel.Date?
                ) : AnswerValidation() {
                    override fun isValid(): kotlin.Boolean = invalidAnswer == null
                }

                @Serializable
                @SerialName("DATE_TIME")
                data class DateTime(
                    val invalidAnswer: AssessmentTreeDataModel.AnswerModel.DateTime?
                ) : AnswerValidation() {
                    override fun isValid(): kotlin.Boolean = invalidAnswer == null
                }

                @Serializable
                @SerialName("TIME")
                data class Time(
                    val invalidAnswer: AssessmentTreeDataModel.AnswerModel.Time?
                ) : AnswerValidation() {
                    override fun isValid(): kotlin.Boolean = invalidAnswer == null
                }

                @Serializable
                @SerialName("DICTIONARY")
                data class Dictionary(
                    val invalidAnswer: AssessmentTreeDataModel.AnswerModel.Dictionary?
                ) : AnswerValidation() {
                    override fun isValid(): kotlin.Boolean = invalidAnswer == null
                }

                @Serializable
                @SerialName("MULTI_DICTIONARY")
                data class MultiDictionary(
                    val invalidAnswers: Map<Int, AssessmentTreeDataModel.AnswerModel.Dictionary>
                ) : AnswerValidation() {
                    /**
                     * Valid only when no Int key maps to a failing dictionary answer.
                     */
                    override fun isValid(): kotlin.Boolean = invalidAnswers.isEmpty()
                }

                @Serializable
                @SerialName("TEXT")
                data class Text(
                    val invalidAnswer: AssessmentTreeDataModel.AnswerModel.Text?
                ) : AnswerValidation() {
                    override fun isValid(): kotlin.Boolean = invalidAnswer == null
                }


                @Serializable
                @SerialName("NUMBER")
                data class Number(
                    val invalidAnswer: AssessmentTreeDataModel.AnswerModel.Number?
                ) : AnswerValidation() {
                    override fun isValid(): kotlin.Boolean = invalidAnswer == null
                }

            }

        }

        /**
         * Always ASSESSMENT for this validation type.
         */
        val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.ASSESSMENT

        /**
         * Valid only when a resident is selected, creation is not blocked and every group is
         * valid. An empty group map fails none, so then only the first two flags decide.
         */
        val isValid: Boolean =
                isResidentSelected &&
                        !isCreationBlocked &&
                        groupValidation
                            .values
                            .filter { !it.isValid }
                            .isEmpty()
    }

}
