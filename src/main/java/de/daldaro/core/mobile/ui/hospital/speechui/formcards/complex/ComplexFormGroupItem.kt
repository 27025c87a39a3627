/*
 * Draws the questions of one assessment group in a hospital form and turns user input into calls
 * on the callbacks the caller passes in. For each answer in the group, the composable looks up the
 * question config. It skips answers that belong to a child question or whose display conditions
 * fail, then picks a slot by config type after checking that the stored answer and its validation
 * have the matching type. A child question is never drawn on its own: buildCommentSlot builds it
 * and it is handed to the parent's slot. Focus belongs to the caller: tapping a slot reports an id
 * through onClearQuestion, and the next composition passes it back as focusedQuestionId. Two
 * previews render the shared preview form, once with its default answers and once with one answer
 * set.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.AnswerFreeTextSlot
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.AnswerFreeTextSlotConfig
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.DateQuestionSlot
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.DateQuestionSlotConfig
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.MultiSelectQuestionSlot
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.MultiSelectQuestionSlotConfig
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.NumberQuestionSlot
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.NumberQuestionSlotConfig
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.SingleSelectQuestionSlot
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.SingleSelectQuestionSlotConfig
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.TimeQuestionSlot
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.TimeQuestionSlotConfig
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.buildCommentSlot
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.preview.createPreviewForm
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.preview.createPreviewValidation
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.preview.previewAssessmentConfig
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.preview.previewGroupId
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.preview.previewNow
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.generic.GenericSlotState
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atDate
import kotlinx.datetime.atTime

/**
 * Emits its slots and dividers straight into the caller's layout, with no container of its own. An
 * answer with no entry in groupConfig.questions, or a mismatch between config type and answer or
 * validation type, throws during composition. allGroups is read for display conditions and for the
 * reset check, so answers in other groups can affect this group's rendering.
 */
@Composable
fun ComplexFormGroupItem(
    groupId: AssessmentConfig.GroupId,
    groupConfig: AssessmentConfig.AssessmentConfigGroup,
    formGroup: HospitalForm.AssessmentForm.Group,
    groupValidation: HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation,
    allGroups: Map<AssessmentConfig.GroupId, HospitalForm.AssessmentForm.Group>,
    focusedQuestionId: AssessmentConfig.QuestionId?,
    now: LocalDateTime,
    onClearQuestion: (AssessmentConfig.QuestionId?) -> Unit,
    onResetAnswer: (
        AssessmentConfig.GroupId,
        AssessmentConfig.QuestionId,
    ) -> Unit,
    onAnswerChanged: (
        AssessmentConfig.GroupId,
        AssessmentConfig.QuestionId,
        UpdateUserState.UserAssessmentForm.Value,
    ) -> Unit,
) {
    // Answers as a list, recomputed only when formGroup changes
    val answers = remember(formGroup) { formGroup.answers.entries.toList() }
    // Build parent-child relationship map: child QuestionId -> parent QuestionId
    val childQuestionIds =
        remember(groupConfig) {
            // Remembered against groupConfig, so only a new config instance rebuilds the map,
            // while answer edits reuse it.
            computeChildQuestionIds(groupConfig)
        }
    // Looked up per question below; a missing entry gives null, which the require on the
    // validation type in each slot branch rejects.
    val validationByQuestion = groupValidation.answerValidation
    // Slot order follows the entry order of formGroup.answers, not the order of
    // groupConfig.questions.
    answers.forEach { answer ->
        val questionId = answer.key
        // Lookup is by id value, so the answer key is rewrapped as a config QuestionId before
        // checking whether it is some question's child.
        if (childQuestionIds[AssessmentConfig.QuestionId(questionId.value)] != null) {
            // child will be rendered by parent
            return@forEach
        }
        // A missing config entry is treated as a broken form: error() throws IllegalStateException
        // instead of skipping the answer.
        val question =
            groupConfig.questions[AssessmentConfig.QuestionId(questionId.value)]
                ?: error("Config missing for question $questionId")

        // When the display conditions checked against all groups fail, nothing is drawn for this
        // answer, not even the divider.
        if (!shouldDisplayConditionalQuestion(question, allGroups)) {
            return@forEach
        }

        val validation = validationByQuestion[AssessmentConfig.QuestionId(questionId.value)]
        // Only one question can be expanded at a time, since a single focusedQuestionId is
        // compared against each answer key.
        val isFocused = focusedQuestionId == questionId
        val onCollapse = {
            // Collapses the focused question, otherwise focuses this one
            onClearQuestion(
                if (isFocused) null else AssessmentConfig.QuestionId(questionId.value),
            )
        }
        // Shared by every slot branch except Text, which builds its own tag with a _text_input
        // suffix.
        val testTagModifier = Modifier.daldaroTestTag("complex_forms_question_${questionId.value}")

        // Check if this question has a child (comment field)
        val childQuestionId = childQuestionIds.entries.find { it.value.value == questionId.value }?.key

        // Config of the child question; null when there is none
        val parentQuestion = childQuestionId?.let { groupConfig.questions[it] }
        // Built for every displayed question, even when childQuestionId is null; only the
        // multi-select and single-select branches pass it on, as trailingContent and content
        // respectively.
        val commentSlot =
            buildCommentSlot(
                questionId = childQuestionId,
                question = parentQuestion,
                group = formGroup,
                formGroups = allGroups,
                groupId = groupId,
                onValueChange = onAnswerChanged,
            )

        // Each slot branch uses require to check that the stored answer and its validation match
        // the config type, throwing IllegalArgumentException otherwise, then casts the answer to
        // read its value. Boolean and DateTime configs draw no slot but still get the divider
        // below.
        when (question) {
            is AssessmentConfig.AssessmentConfigQuestion.Text -> {
                // Text input has no expanded state and no collapse handler, and its validation is
                // checked for type but not passed to the slot.
                require(answer.value.answer is HospitalForm.AssessmentForm.Group.Answer.Text)
                require(validation is HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Text)
                val textAnswer = answer.value.answer as HospitalForm.AssessmentForm.Group.Answer.Text
                val onTextChanged = { value: String ->
                    onAnswerChanged(
                        groupId,
                        AssessmentConfig.QuestionId(questionId.value),
                        UpdateUserState.UserAssessmentForm.Value.Text(value),
                    )
                }
                AnswerFreeTextSlot(
                    config =
                        AnswerFreeTextSlotConfig(
                            label = question.name,
                            value = textAnswer.value,
                            onValueChange = onTextChanged,
                        ),
                    modifier =
                        Modifier
                            .daldaroTestTag("complex_forms_question_${questionId.value}_text_input"),
                )
            }

            is AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti -> {
                require(answer.value.answer is HospitalForm.AssessmentForm.Group.Answer.MultiDictionary)
                require(validation is HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.MultiDictionary)
                val answerValue = (answer.value.answer as HospitalForm.AssessmentForm.Group.Answer.MultiDictionary).value
                // Toggles against the answer captured in this composition and sends the whole new
                // value, not a change: with a and b selected, tapping b sends just a, and tapping
                // c sends a, b and c.
                val onOptionToggledClicked = { option: String ->
                    onAnswerChanged(
                        groupId,
                        AssessmentConfig.QuestionId(questionId.value),
                        UpdateUserState.UserAssessmentForm.Value.MultiDictionary(
                            if (answerValue.contains(option)) {
                                answerValue - option
                            } else {
                                answerValue + option
                            },
                        ),
                    )
                }

                // Expansion follows focus, and the child question's comment slot is shown as
                // trailing content.
                MultiSelectQuestionSlot(
                    config =
                        MultiSelectQuestionSlotConfig(
                            title = question.name,
                            options = question.options,
                            selectedKeys = answerValue,
                            onOptionToggle = onOptionToggledClicked,
                            isRequired = question.isRequired,
                        ),
                    isExpanded = isFocused,
                    onClick = onCollapse,
                    modifier = testTagModifier,
                    trailingContent = commentSlot,
                )
            }

            is AssessmentConfig.AssessmentConfigQuestion.Dictionary -> {
                require(answer.value.answer is HospitalForm.AssessmentForm.Group.Answer.Dictionary)
                require(validation is HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Dictionary)
                val selectedOption = answer.value.answer as HospitalForm.AssessmentForm.Group.Answer.Dictionary

                // Sends the new option first and only then decides on onResetAnswer, so any reset
                // always follows the update in call order.
                val onOptionSelectedClicked: (String) -> Unit = { option: String ->
                    onAnswerChanged(
                        groupId,
                        AssessmentConfig.QuestionId(questionId.value),
                        UpdateUserState.UserAssessmentForm.Value.Dictionary(option),
                    )

                    // Answers as they are after this selection
                    val getUserAnswer: (AssessmentConfig.QuestionId) -> HospitalForm.AssessmentForm.Group.Answer? =
                        { id ->
                            if (id.value == questionId.value) {
                                // This question's own id returns the option just picked, because
                                // the allGroups captured for this composition can still hold the
                                // previous answer.
                                HospitalForm.AssessmentForm.Group.Answer
                                    .Dictionary(option)
                            } else {
                                // Other ids are searched across every group by id value; the first
                                // group in map order with a match wins, and an id found nowhere
                                // yields null.
                                allGroups.values
                                    .asSequence()
                                    .flatMap { it.answers.entries.asSequence() }
                                    .find { it.key.value == id.value }
                                    ?.value
                                    ?.answer
                            }
                        }
                    // Reset unless the selection shows the child question
                    val needsReset = parentQuestion?.conditionSets?.let { !it.matches(getUserAnswer) } ?: true

                    if (needsReset) {
                        // Reported with this question's id, not the child's. Worked cases: with no
                        // child question, needsReset is true on every selection; with a child
                        // whose conditionSets match the new answers, it is false; with a child
                        // whose conditionSets are null, it is true.
                        onResetAnswer(
                            groupId,
                            AssessmentConfig.QuestionId(questionId.value),
                        )
                    }
                }

                // Focus drives isSelected here rather than an expanded flag, and the comment slot
                // goes in as content.
                SingleSelectQuestionSlot(
                    config =
                        SingleSelectQuestionSlotConfig(
                            options = question.options,
                            title = question.name,
                            selectedKey = selectedOption.value,
                            isRequired = question.isRequired,
                            onOptionSelect = onOptionSelectedClicked,
                        ),
                    isSelected = isFocused,
                    onClick = onCollapse,
                    modifier = testTagModifier,
                    content = commentSlot,
                )
            }

            is AssessmentConfig.AssessmentConfigQuestion.Time -> {
                require(answer.value.answer is HospitalForm.AssessmentForm.Group.Answer.Time)
                require(validation is HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Time)
                val timeAnswer = answer.value.answer as HospitalForm.AssessmentForm.Group.Answer.Time
                // The picked time is placed on now's date, so 14:30 is sent as 14:30 on the same
                // day as now, wrapped in a DateTime value.
                val onTimeChanged = { time: LocalTime ->
                    onAnswerChanged(
                        groupId,
                        AssessmentConfig.QuestionId(questionId.value),
                        UpdateUserState.UserAssessmentForm.Value.DateTime(time.atDate(now.date)),
                    )
                }
                // isValid comes from the validation, which the require above smart-casts to the
                // Time type, so no explicit cast is needed for it.
                TimeQuestionSlot(
                    config =
                        TimeQuestionSlotConfig(
                            title = question.name,
                            value = timeAnswer.value,
                            onUpdate = onTimeChanged,
                            isValid = validation.isValid,
                            isRequired = question.isRequired,
                            now = now,
                        ),
                    expanded = isFocused,
                    onClick = onCollapse,
                    modifier = testTagModifier,
                )
            }

            is AssessmentConfig.AssessmentConfigQuestion.Date -> {
                require(answer.value.answer is HospitalForm.AssessmentForm.Group.Answer.Date)
                require(validation is HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Date)
                val dateAnswer = answer.value.answer as HospitalForm.AssessmentForm.Group.Answer.Date
                // Dates are sent as a DateTime at 00:00, so Time and Date answers leave through
                // the same value type.
                val onDateChanged = { date: LocalDate ->
                    onAnswerChanged(
                        groupId,
                        AssessmentConfig.QuestionId(questionId.value),
                        UpdateUserState.UserAssessmentForm.Value.DateTime(date.atTime(0, 0)),
                    )
                }
                DateQuestionSlot(
                    config =
                        DateQuestionSlotConfig(
                            title = question.name,
                            value = dateAnswer.value,
                            onUpdate = onDateChanged,
                            isValid = validation.isValid,
                            isRequired = question.isRequired,
                            now = now,
                        ),
                    expanded = isFocused,
                    onClick = onCollapse,
                    modifier = testTagModifier,
                )
            }

            is AssessmentConfig.AssessmentConfigQuestion.Number -> {
                require(answer.value.answer is HospitalForm.AssessmentForm.Group.Answer.Number)
                require(validation is HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Number)
                val numberAnswer = answer.value.answer as HospitalForm.AssessmentForm.Group.Answer.Number
                // The number is forwarded as given; no rounding or range check happens here, while
                // the config's decimalPlaces, range and pickerConfig go to the slot.
                val onNumberChanged = { value: Double ->
                    onAnswerChanged(
                        groupId,
                        AssessmentConfig.QuestionId(questionId.value),
                        UpdateUserState.UserAssessmentForm.Value.Number(value),
                    )
                }
                // Unlike the other slots, focus is passed as selected, and no comment slot is
                // attached.
                NumberQuestionSlot(
                    config =
                        NumberQuestionSlotConfig(
                            title = question.name,
                            value = numberAnswer.value,
                            onUpdate = onNumberChanged,
                            isValid = validation.isValid,
                            isRequired = question.isRequired,
                            decimalPlaces = question.decimalPlaces,
                            range = question.range,
                            pickerConfig = question.pickerConfig,
                        ),
                    selected = isFocused,
                    onClick = onCollapse,
                    modifier = testTagModifier,
                )
            }

            // Not rendered as a slot
            is AssessmentConfig.AssessmentConfigQuestion.Boolean,
            is AssessmentConfig.AssessmentConfigQuestion.DateTime,
            -> {}
        }

        // Add a subtle separator between questions
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.daldaroColors.outlineVariant,
        )
    }
}

/**
 * Renders the preview group with the default answers from createPreviewForm, with question-1
 * focused.
 */
@Preview(
    name = "Complex Group Item - All Unanswered",
    showBackground = true,
)
@Composable
private fun ComplexFormGroupItemPreview_AllUnanswered() {
    val form = createPreviewForm()
    // Validation is derived from the same form, so each answer has a validation entry of the type
    // the slot branches require.
    val formValidation = createPreviewValidation(form)
    // form.groups must be a GenericSlotState.Result; any other state makes this cast throw and the
    // preview fail to render.
    val groups = (form.groups as GenericSlotState.Result).value

    AppTheme {
        DaldaroSurface {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val groupId = previewGroupId
                // The non-null assertions here and below assume previewGroupId exists in the
                // config, the form groups and the validation; a missing id throws
                // NullPointerException.
                val groupConfig = previewAssessmentConfig.groups[groupId]!!
                val group = groups[groupId]!!
                val groupValidation = formValidation.groupValidation[groupId]!!

                // Callbacks are no-ops, so taps in the preview change no state and focus stays on
                // question-1.
                ComplexFormGroupItem(
                    groupId = groupId,
                    groupConfig = groupConfig,
                    formGroup = group,
                    groupValidation = groupValidation,
                    allGroups = groups,
                    focusedQuestionId = AssessmentConfig.QuestionId("question-1"),
                    now = previewNow,
                    onClearQuestion = {},
                    onResetAnswer = { _, _ -> },
                    onAnswerChanged = { _, _, _ -> },
                )
            }
        }
    }
}

/**
 * Same setup as the other preview, but question-1 is pre-answered and question-2 is focused.
 */
@Preview(
    name = "Complex Group Item - Partially Answered",
    showBackground = true,
)
@Composable
private fun ComplexFormGroupItemPreview_PartiallyAnswered() {
    // Only question-1 is set; every other question keeps the default answer from
    // createPreviewForm.
    val answers =
        mapOf(
            AssessmentConfig.QuestionId("question-1") to
                HospitalForm.AssessmentForm.Group.Answer
                    .Dictionary("option-2"),
        )
    val form = createPreviewForm(answers)
    // Built after the answer is applied, so validation reflects the partially answered form.
    val formValidation = createPreviewValidation(form)
    val groups = (form.groups as GenericSlotState.Result).value

    AppTheme {
        DaldaroSurface {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val groupId = previewGroupId
                val groupConfig = previewAssessmentConfig.groups[groupId]!!
                val group = groups[groupId]!!
                val groupValidation = formValidation.groupValidation[groupId]!!

                // With question-2 focused, question-1 is drawn collapsed even though it holds an
                // answer.
                ComplexFormGroupItem(
                    groupId = groupId,
                    groupConfig = groupConfig,
                    formGroup = group,
                    groupValidation = groupValidation,
                    allGroups = groups,
                    focusedQuestionId = AssessmentConfig.QuestionId("question-2"),
                    now = previewNow,
                    onClearQuestion = {},
                    onResetAnswer = { _, _ -> },
                    onAnswerChanged = { _, _, _ -> },
                )
            }
        }
    }
}
