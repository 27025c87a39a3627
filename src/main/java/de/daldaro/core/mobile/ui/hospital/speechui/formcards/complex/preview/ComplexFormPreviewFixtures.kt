/*
 * Preview fixtures for the complex assessment form card: a fixed one-group Barthel Index config, a
 * form builder filled with per-type empty answers or given ones, an error-state form and an
 * all-valid validation. createPreviewForm and defaultPreviewAnswer read questions from the first
 * config group, and createPreviewValidation looks groups up by id in the same config. A form from
 * one builder can therefore be passed to createPreviewValidation to get matching validation keys.
 * Question types other than Dictionary, Text and DictionaryMulti make both the default answer and
 * the validation throw.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.preview

import de.daldaro.core.shared.forms.generic.GenericSlotState
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.GroupId
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.QuestionId
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.AssessmentForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation.AssessmentValidation
import kotlinx.datetime.LocalDateTime

/**
 * Option id to display label; shared by both required Dictionary questions, question-1 and
 * question-2, so they show the same four choices.
 */
internal val previewSingleSelectOptions =
    mapOf(
        "option-1" to "Keine Einschränkung",
        "option-2" to "Leichte Einschränkung",
        "option-3" to "Mittlere Einschränkung",
        "option-4" to "Schwere Einschränkung",
    )

/**
 * Option id to label for the multi-select question-3.
 */
internal val previewMultiSelectOptions =
    mapOf(
        "option-a" to "Mobilität",
        "option-b" to "Körperpflege",
        "option-c" to "Ernährung",
        "option-d" to "Kommunikation",
    )

/**
 * Fixed timestamp, so anything built from it does not depend on the device clock.
 */
internal val previewNow = LocalDateTime(2026, 1, 1, 12, 0)
/**
 * The only group key in the config; createPreviewValidation looks the config group up by this id
 * with a non-null assertion, so form groups must use it.
 */
internal val previewGroupId = GroupId("group-1")

/**
 * One group with four questions in insertion order: two required Dictionary, an optional Text and
 * an optional DictionaryMulti. Because there is one group, groups.values.first() in the builders
 * below picks this group, and the answers map follows the order question-1, question-1-comment,
 * question-2, question-3.
 */
internal val previewAssessmentConfig =
    AssessmentConfig(
        id = AssessmentConfig.Id("BarthelIndex1_U"),
        name = "Barthel Index",
        groups =
            mapOf(
                previewGroupId to
                    AssessmentConfig.AssessmentConfigGroup(
                        name = "Funktionsbewertung",
                        questions =
                            mapOf(
                                QuestionId("question-1") to
                                    AssessmentConfig.AssessmentConfigQuestion.Dictionary(
                                        name = "Essen",
                                        isRequired = true,
                                        options = previewSingleSelectOptions,
                                    ),
                                QuestionId("question-1-comment") to
                                    AssessmentConfig.AssessmentConfigQuestion.Text(
                                        name = "Bemerkung",
                                        isRequired = false,
                                        default = "",
                                    ),
                                QuestionId("question-2") to
                                    AssessmentConfig.AssessmentConfigQuestion.Dictionary(
                                        name = "Aufsetzen und Umsetzen",
                                        isRequired = true,
                                        options = previewSingleSelectOptions,
                                    ),
                                QuestionId("question-3") to
                                    AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti(
                                        name = "Betroffene Bereiche",
                                        isRequired = false,
                                        options = previewMultiSelectOptions,
                                    ),
                            ),
                    ),
            ),
        assessmentType = AssessmentConfig.AssessmentType.COMPLEX_FORM,
    )

/**
 * Every question of the group gets an AnswerState. An entry in answers is used if present,
 * otherwise the empty default. Keys in answers that are not configured questions are ignored, and
 * isFilling is always false.
 */
internal fun createPreviewForm(answers: Map<QuestionId, AssessmentForm.Group.Answer> = emptyMap()): AssessmentForm =
    AssessmentForm(
        assessmentConfig = previewAssessmentConfig,
        groups =
            GenericSlotState.Result(
                value =
                    mapOf(
                        previewGroupId to
                            AssessmentForm.Group(
                                answers =
                                    previewAssessmentConfig.groups.values.first().questions.keys.associateWith { questionId ->
                                        AssessmentForm.Group.AnswerState(
                                            isFilling = false,
                                            answer = answers[questionId] ?: defaultPreviewAnswer(questionId),
                                        )
                                    },
                            ),
                    ),
                false,
            ),
        false,
        false,
    )

/**
 * Groups slot is RetryableError, so there are no answers; passed to createPreviewValidation, the
 * cast to Result fails and groupValidation becomes an empty map.
 */
internal fun createPreviewErrorForm(): AssessmentForm =
    AssessmentForm(
        assessmentConfig = previewAssessmentConfig,
        groups = GenericSlotState.RetryableError,
        false,
        false,
    )

/**
 * Marks every answer valid, using the same group and question keys as the form. Only a Result slot
 * produces entries; any other slot state gives an empty map. An answer key missing from the config
 * makes the lookup null, which falls to the else branch and throws.
 */
internal fun createPreviewValidation(form: AssessmentForm): AssessmentValidation =
    AssessmentValidation(
        isPatientSelected = true,
        groupValidation =
            (form.groups as? GenericSlotState.Result)
                ?.value
                ?.mapValues { (groupId, group) ->
                    val config = previewAssessmentConfig.groups[groupId]!!
                    // The validation variant follows the configured question type; for example
                    // question-3 (DictionaryMulti) gets MultiDictionary(isValid = true) and
                    // question-1-comment (Text) gets Text(isValid = true).
                    AssessmentValidation.AssessmentGroupValidation(
                        answerValidation =
                            group.answers.mapValues { (questionId, _) ->
                                when (config.questions[questionId]) {
                                    is AssessmentConfig.AssessmentConfigQuestion.Dictionary ->
                                        AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Dictionary(
                                            isValid = true,
                                        )

                                    is AssessmentConfig.AssessmentConfigQuestion.Text ->
                                        AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Text(
                                            isValid = true,
                                        )

                                    is AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti ->
                                        AssessmentValidation.AssessmentGroupValidation.AnswerValidation.MultiDictionary(
                                            isValid = true,
                                        )

                                    else -> error("Unsupported preview question type for ${questionId.value}")
                                }
                            },
                    )
                } ?: emptyMap(),
        isCreationBlocked = false,
    )

/**
 * Empty answer per configured type: Dictionary has no selection (null), DictionaryMulti an empty
 * list, Text an empty string. createPreviewForm calls this only with configured keys, so the error
 * branch is reached only when an id is missing from the config or has another question type.
 */
private fun defaultPreviewAnswer(questionId: QuestionId): AssessmentForm.Group.Answer =
    when (previewAssessmentConfig.groups.values.first().questions[questionId]) {
        is AssessmentConfig.AssessmentConfigQuestion.Dictionary ->
            AssessmentForm.Group.Answer.Dictionary(
                value = null,
            )

        is AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti ->
            AssessmentForm.Group.Answer.MultiDictionary(
                value = emptyList(),
            )

        is AssessmentConfig.AssessmentConfigQuestion.Text ->
            AssessmentForm.Group.Answer.Text(
                value = "",
            )

        else -> error("Unsupported preview question type for ${questionId.value}")
    }
