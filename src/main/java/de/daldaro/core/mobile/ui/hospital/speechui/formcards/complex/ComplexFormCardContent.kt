/*
 * Renders an assessment form card from a ComplexFormAdapter. It derives the visible questions from
 * the adapter's config and form state, counts how many are answered, and colours a count badge to
 * match. For a Result state the body lists the visible groups and keeps at most one question
 * expanded, moving to the next visible question after each selection. For a retryable error it
 * shows an error box: retry goes through the speech UI context, and manual fill applies the
 * adapter's fallback defaults. One scroll state drives both the fading column and the scrollbar,
 * and the preview functions wrap the card in theme, surface and a dummy context.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_assessment_filling_failed
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_assessment_filling_failed_offline
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.DaldaroColorToken
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.ScrollBar
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.badge.DaldaroBadge
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardScaffold
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.preview.createPreviewErrorForm
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.preview.createPreviewForm
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.preview.createPreviewValidation
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.preview.previewNow
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.speechui.views.RetryableFormErrorBox
import de.daldaro.core.mobile.ui.typography.BodyMediumEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.verticalScrollWithFade
import de.daldaro.core.mobile.ui.voizeicons.Clipboard
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.generic.GenericSlotState
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState

import kotlinx.datetime.LocalDateTime

/**
 * CompositionLocal that caps the height of the complex-form card's scrollable body. The default
 * `Dp.Unspecified` means no cap.
 */
val LocalComplexFormMaxContentHeight = compositionLocalOf<Dp> { Dp.Unspecified }

/**
 * Assessment form card: a title row with the answered / visible question count and a scrollable
 * list of the visible question groups, or an error box with retry and fallback actions.
 */
@Composable
internal fun ComplexFormCardContent(
  adapter: ComplexFormAdapter,
  time: LocalDateTime,
  modifier: Modifier = Modifier,
) {
  val context = LocalSeniorCareSpeechUiContext.current
  // The initial value is true, so until the flow emits, the error box behaves as if the device
  // were online.
  val isOnline by context.isOnline.collectAsState(true)

  // Only a Result state has an assessment form to evaluate.
  val assessmentConfig = adapter.assessmentConfig
  // The config and form state are read once per composition and used as remember keys below, so
  // the visible list and count are recomputed only when one of them changes.
  val formState = adapter.formState
  val visibleQuestions: List<VisibleQuestion> =
    remember(assessmentConfig, formState) {
      // Any state other than Result yields no visible questions, so the badge shows 0/0 and the
      // container stays neutral.
      if (formState !is GenericSlotState.Result) emptyList()
      else computeVisibleQuestions(assessmentConfig, formState.value)
    }

  val answeredCount: Int =
    remember(visibleQuestions, formState) {
      if (formState is GenericSlotState.Result) {
        // The null-safe chain hands isUnanswered a null answer when the group, its answers or the
        // question entry is missing. Example: with three visible questions where isUnanswered is
        // false for two, the badge reads 2/3.
        visibleQuestions.count { (groupId, questionId) ->
          !formState
            .value[groupId]
            ?.answers
            ?.get(questionId)
            ?.answer.isUnanswered()
        }
      } else {
        // Without a Result there are no answers to count.
        0
      }
    }

  val questionCount = visibleQuestions.size
  val containerColor =
    when {
      // The questionCount guard keeps an empty form (0 == 0) from turning green. With 3 of 3
      // answered the badge is green, with 1 of 3 blue, and with 0 of 3 the surface colour.
      questionCount > 0 && answeredCount == questionCount ->
        MaterialTheme.daldaroColors.greenContainer // fully answered
      answeredCount > 0 -> MaterialTheme.daldaroColors.blueContainer // partially answered
      else -> MaterialTheme.daldaroColors.surfaceContainer // nothing answered yet
    }

  // Scroll state of the card body, shared by the fading column and the scrollbar.
  val contentScrollState = rememberScrollState()

  FormCardScaffold(
    {
      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // The header row holds the icon circle, the config name truncated to one line, and the
        // count badge. Weight 1f lets the title take the leftover width so the badge stays at the
        // end.
        Row(
          modifier = Modifier.padding(Space.S16).daldaroTestTag("complex_forms_title_row"),
          horizontalArrangement = Arrangement.spacedBy(Space.S12),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Box(
            modifier =
              Modifier.size(Size.S32)
                .background(color = DaldaroColorToken.PrimaryAccent.resolve(), shape = CircleShape),
            contentAlignment = Alignment.Center,
          ) {
            Icon(
              imageVector = DaldaroIcons.Clipboard,
              contentDescription = DaldaroIcons.Clipboard.name,
              modifier = Modifier.size(Size.S20),
              tint = DaldaroColorToken.OnPrimaryAccent.resolve(),
            )
          }
          BodyMediumEmphasized(
            text = assessmentConfig.name,
            modifier = Modifier.weight(1f).daldaroTestTag("complex_forms_title"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
          )
          // The badge reads answered over visible questions, with both counts taken from the same
          // visible list.
          DaldaroBadge(containerColor, "$answeredCount/$questionCount")
        }

        HorizontalDivider(thickness = 1.dp, color = MaterialTheme.daldaroColors.outlineVariant)

        Spacer(modifier = Modifier.size(Space.S16))
      }
    },
    false,
    modifier,
  ) {
    // The cap is applied only when a provider sets a concrete height; otherwise the box wraps its
    // content and the column grows with it.
    val maxContentHeight = LocalComplexFormMaxContentHeight.current
    Box(
      modifier =
        Modifier.then(
          if (maxContentHeight != Dp.Unspecified) {
            Modifier.heightIn(max = maxContentHeight)
          } else {
            Modifier
          }
        ),
      contentAlignment = Alignment.TopStart,
    ) {
      // The fade modifier and the ScrollBar below read the same contentScrollState, so the bar
      // tracks what the column actually scrolled.
      Column(
        modifier = Modifier.verticalScrollWithFade(contentScrollState),
        verticalArrangement = Arrangement.spacedBy(Space.S12),
      ) {
        // The Result branch renders questions from the adapter's validation and the passed time;
        // the error branch renders nothing from the config.
        when (formState) {
          is GenericSlotState.Result ->
            ComplexFormGroupList(
              formGroups = assessmentConfig,
              generatedFormGroups = formState.value,
              visibleQuestions = visibleQuestions,
              validation = adapter.validation,
              nowTimeMs = time,
              onAnswer = adapter::onAnswer,
            )
          // Retry asks the speech UI context to rerun form filling, while fill manually lets the
          // adapter apply fallback values instead.
          GenericSlotState.RetryableError ->
            RetryableFormErrorBox(
              message =
                Res.string.speech_ui_formcard_assessment_filling_failed.toUiText().resolve(),
              onRetry = { context.manuallyRerunFormAI() },
              onFillManually = { adapter.applyFallbackDefaults() },
              isOnline = isOnline,
              offlineMessage =
                Res.string.speech_ui_formcard_assessment_filling_failed_offline.toUiText().resolve(),
            )
        }
      }
      // The bar is pinned to the end edge at full height and shifted 12dp to the right, outside
      // the column's own area.
      ScrollBar(
        contentScrollState,
        Modifier.align(Alignment.CenterEnd).fillMaxHeight().offset(x = 12.dp),
      )
    }
  }
}

@Composable
private fun ComplexFormGroupList(
  formGroups: AssessmentConfig,
  generatedFormGroups: Map<AssessmentConfig.GroupId, HospitalForm.AssessmentForm.Group>,
  visibleQuestions: List<VisibleQuestion>,
  validation: HospitalFormValidation.AssessmentValidation,
  nowTimeMs: LocalDateTime,
  onAnswer:
    (AssessmentConfig.GroupId, AssessmentConfig.QuestionId, UpdateUserState.UserAssessmentForm.Value) -> Unit,
) {
  // distinct keeps the first occurrence, so groups appear in the order of their first visible
  // question.
  val groupIds = remember(visibleQuestions) { visibleQuestions.map { it.groupId }.distinct() }

  // Each visible question -> id of the visible question right after it; the last one has none.
  val nextQuestionMap =
    remember(visibleQuestions) {
      // zipWithNext pairs neighbours. For visible questions [a, b, c] the map is a→b and b→c; c
      // has no entry, so looking it up returns null.
      visibleQuestions.zipWithNext().associate { (question, next) -> question to next.questionId }
    }

  // The currently expanded question. Starts on the first unanswered question, falling back to the
  // first question; null when there are no questions.
  var expandedQuestionId by remember {
    // remember has no keys, so the starting question is chosen once per composition of this list.
    // Later changes to the visible questions or answers do not move the expansion.
    val start =
      visibleQuestions.firstOrNull { (groupId, questionId) ->
        generatedFormGroups[groupId]?.answers?.get(questionId)?.answer.isUnanswered()
      } ?: visibleQuestions.firstOrNull()
    mutableStateOf(start?.questionId)
  }

  // Expands the question that follows the given one; after the last question nothing stays expanded.
  val onQuestionSelected: (AssessmentConfig.GroupId, AssessmentConfig.QuestionId) -> Unit =
    { groupId, questionId ->
      expandedQuestionId = nextQuestionMap[VisibleQuestion(groupId, questionId)]
    }

  // Groups without config, state or validation are skipped.
  for (groupId in groupIds) {
    // A group is shown only if config, generated state and validation all contain its id; if any
    // lookup fails, the group is skipped without a warning.
    val formGroup = formGroups.groups[groupId] ?: continue
    val groupState = generatedFormGroups[groupId] ?: continue
    val groupValidation = validation.groupValidation[groupId] ?: continue

    // Two callbacks are passed: a direct setter that expands whichever question is given, and
    // onQuestionSelected, which jumps to the following visible question even across group
    // boundaries.
    ComplexFormGroupItem(
      groupId,
      formGroup,
      groupState,
      groupValidation,
      generatedFormGroups,
      expandedQuestionId,
      nowTimeMs,
      { expandedQuestionId = it },
      onQuestionSelected,
      onAnswer,
    )
  }
}

/**
 * The card is built on a HospitalComplexFormAdapter with a no-op update callback, so preview
 * interactions change nothing. isOnline feeds the dummy context that the card reads its
 * connectivity from.
 */
@Composable
private fun ComplexFormCardContentPreviewWrapper(
  form: HospitalForm.AssessmentForm,
  validation: HospitalFormValidation.AssessmentValidation,
  isOnline: Boolean = true,
) {
  AppTheme {
    DaldaroSurface {
      DummyHospitalSpeechUiContextCompositionLocalProvider(isOnline) {
        ComplexFormCardContent(HospitalComplexFormAdapter(form, {}, validation), previewNow)
      }
    }
  }
}

@Preview
@Composable
private fun ComplexFormCardContentPreview_Empty() {
  // The validation is derived from one preview form, while the card receives a second, freshly
  // created form without answers.
  val form = createPreviewForm()
  ComplexFormCardContentPreviewWrapper(createPreviewForm(), createPreviewValidation(form))
}

@Preview
@Composable
private fun ComplexFormCardContentPreview_PartiallyAnswered() {
  val form =
    createPreviewForm(
      mapOf(
        AssessmentConfig.QuestionId("question-1") to
          HospitalForm.AssessmentForm.Group.Answer.Dictionary("option-2"),
      )
    )
  // Only question-1 gets an answer, which shows the partially answered state of the badge.
  ComplexFormCardContentPreviewWrapper(form, createPreviewValidation(form))
}

@Preview
@Composable
private fun ComplexFormCardContentPreview_FullyAnswered() {
  val form =
    createPreviewForm(
      mapOf(
        AssessmentConfig.QuestionId("question-1") to
          HospitalForm.AssessmentForm.Group.Answer.Dictionary("option-1"),
        AssessmentConfig.QuestionId("question-2") to
          HospitalForm.AssessmentForm.Group.Answer.Dictionary("option-3"),
        AssessmentConfig.QuestionId("question-3") to
          HospitalForm.AssessmentForm.Group.Answer.MultiDictionary(listOf("option-a", "option-c")),
      )
    )
  // Every preview question gets an answer, including a multi-choice one, to show the fully
  // answered badge colour.
  ComplexFormCardContentPreviewWrapper(form, createPreviewValidation(form))
}

@Preview
@Composable
private fun ComplexFormCardContentPreview_RetryableError() {
  // The error form has no Result state and its validation has no groups, so only the retry box is
  // shown.
  ComplexFormCardContentPreviewWrapper(
    createPreviewErrorForm(),
    HospitalFormValidation.AssessmentValidation(true, emptyMap(), false),
    isOnline = true,
  )
}

@Preview
@Composable
private fun ComplexFormCardContentPreview_RetryableErrorOffline() {
  // Same error state with the dummy context offline, so the box receives the offline message
  // variant.
  ComplexFormCardContentPreviewWrapper(
    createPreviewErrorForm(),
    HospitalFormValidation.AssessmentValidation(true, emptyMap(), false),
    isOnline = false,
  )
}
