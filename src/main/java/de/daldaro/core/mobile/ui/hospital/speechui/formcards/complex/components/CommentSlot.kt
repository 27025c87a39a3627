/*
 * Builds an optional free-text comment field for an assessment group. buildCommentSlot checks that
 * the question exists, is a text question and passes its display condition against all form
 * groups. It then returns a composable lambda that wraps CommentSlot, or null so the caller can
 * leave the slot out. CommentSlot feeds the stored text into AnswerFreeTextSlot and reports each
 * edit back as a Text value with the group and question ids.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.shouldDisplayConditionalQuestion
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.AssessmentConfigQuestion
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.GroupId
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.QuestionId
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.AssessmentForm.Group
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.AssessmentForm.Group.Answer
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserAssessmentForm

/**
 * A free-text comment field for a text question. Comments are stored as
 * text answers on the assessment group and can be edited by the user.
 */
@Composable
public fun CommentSlot(
  question: AssessmentConfigQuestion.Text,
  answer: Answer.Text?,
  groupId: GroupId,
  questionId: QuestionId,
  onValueChange: (GroupId, QuestionId, UserAssessmentForm.Value) -> Unit,
) {
  val name: String = question.name
  // A missing answer shows as an empty field rather than null.
  val value: String = answer?.value ?: ""
  // Keying remember on the callback and both ids keeps one lambda across recompositions until any
  // of them changes, so the text slot is not handed a new callback each time.
  val onTextChange: (String) -> Unit =
    remember(onValueChange, groupId, questionId) {
      { textValue ->
        onValueChange(
          groupId,
          questionId,
          UserAssessmentForm.Value.Text(textValue),
        )
      }
    }
  AnswerFreeTextSlot(
    config = AnswerFreeTextSlotConfig(
      label = name,
      value = value,
      onValueChange = onTextChange,
    ),
  )
}

@Composable
public fun buildCommentSlot(
  questionId: QuestionId?,
  question: AssessmentConfigQuestion?,
  group: Group,
  formGroups: Map<GroupId, Group>,
  groupId: GroupId,
  onValueChange: (GroupId, QuestionId, UserAssessmentForm.Value) -> Unit,
): (@Composable () -> Unit)? {
  // A missing id or question means no comment slot, which the caller sees as null.
  if (questionId == null || question == null) return null

  // A question of another type also yields null instead of failing the cast.
  val commentQuestion = question as? AssessmentConfigQuestion.Text ?: return null

  if (!shouldDisplayConditionalQuestion(commentQuestion, formGroups)) return null

  // A stored answer that is absent or not text is treated as no answer, so the field starts empty.
  val commentAnswer = group.answers[questionId]?.answer as? Answer.Text

  // The returned lambda's type matches AnswerItem's optional trailing content.
  return {
    CommentSlot(
      question = commentQuestion,
      answer = commentAnswer,
      groupId = groupId,
      questionId = questionId,
      onValueChange = onValueChange,
    )
  }
}
