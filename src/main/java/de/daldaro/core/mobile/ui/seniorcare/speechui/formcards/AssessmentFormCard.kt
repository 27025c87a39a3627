/*
 * Renders one assessment form as a Compose card: a header, then one of three bodies, which are a
 * hint that creation is blocked, the grouped questions, or an error box offering a retry or a
 * manual fill. AssessmentFormCard picks between the hint and CardContent. CardContent walks the
 * config group by group, pairs each group with its answers and validation, and asks
 * getFormCardConfigsForGroups to turn every visible answer into a generic slot config. Conditions
 * look up answers across all groups, so editing one group can show or hide another. Every edit
 * leaves through onUpdateAssessmentForm as an UpdateUserState.UserAssessmentForm, because the card
 * itself keeps no form state.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_assessment_document_as_care_report
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_assessment_filling_failed
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_assessment_filling_failed_offline
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_assessment_finish_assessment
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_assessment_pending_assessment_warning
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSection
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotConfig
import de.daldaro.core.mobile.ui.speechui.views.RetryableFormErrorBox
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentAnswer
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atDate
import kotlinx.datetime.atTime
import kotlinx.datetime.toLocalDateTime

import kotlin.time.Clock

/**
 * Internal rather than private, so other files in the same module can reference this label.
 */
internal val DocumentAsCareReportLabel =
    Res.string.speech_ui_formcard_assessment_document_as_care_report.toUiText()
/**
 * Label of the checkbox that marks the whole assessment as completed. It is shown only when the
 * assessment-wide config enables completion.
 */
private val FinishAssessmentLabel = Res.string.speech_ui_formcard_assessment_finish_assessment.toUiText()
/**
 * Label of the remove button in the creation-blocked hint. Unlike the other labels, it is built
 * from a literal string with toUiText instead of from a generated string resource.
 */
private val DeleteCardLabel = "Entfernen".toUiText()

/**
 * Entry point for one assessment card. The header goes to FormCardScaffold as the content argument
 * and the body as the trailing lambda. The body shows either the blocked hint or the questions,
 * never both. The caller owns the form, its validation, the config and the clock value now. This
 * composable only reads them and reports edits and removal through the two callbacks.
 */
@Composable
fun AssessmentFormCard(
    form: SeniorCareForm.AssessmentForm,
    validation: SeniorCareFormValidation.AssessmentValidation,
    assessmentsConfig: SeniorCareFormConfig.Assessment,
    onUpdateAssessmentForm: (UpdateUserState.UserAssessmentForm) -> Unit,
    onRemoveSeniorCareForm: () -> Unit,
    allowFormDeletion: Boolean,
    now: LocalDateTime,
    namingConfig: SeniorCareNamingConfig,
    isSubForm: Boolean,
    modifier: Modifier = Modifier,
    outlinedTextInputEnabled: Boolean = false,
) {
    // When the card is nested as a sub form and its config sets hideTitleIfSubForm, an empty
    // lambda is passed, so no header is drawn. In every other case the header carries the config
    // name as title and the remove action.
    FormCardScaffold(
        content =
            if (isSubForm && form.assessmentConfig.hideTitleIfSubForm) {
                {}
            } else {
                {
                    // The header's remove action calls the same onRemoveSeniorCareForm as the
                    // blocked hint's button. It is marked removable only when allowFormDeletion is
                    // true. Sub forms get the header without horizontal padding.
                    SimpleFormCardHeader(
                        removable = allowFormDeletion,
                        onClick = onRemoveSeniorCareForm,
                        identifier = form.formTypeIdentifier,
                        config = namingConfig,
                        noHorizontalPadding = isSubForm,
                        title = form.assessmentConfig.name,
                    )
                }
            },
        enabled = isSubForm,
        modifier = modifier,
    ) {
        // A blocked form replaces the whole question list with a hint whose only action is
        // removing the card. While isCreationBlocked is true no answer can be edited and the
        // completion checkbox is not shown.
        if (form.isCreationBlocked) {
            CreationBlockedHint(
                assessmentType = form.assessmentConfig.name,
                onRemoveSeniorCareForm = onRemoveSeniorCareForm,
            )
        } else {
            // CardContent chooses between the questions with the completion checkbox and the retry
            // box, based on the state of form.groups.
            CardContent(
                form = form,
                validation = validation,
                assessmentsConfig = assessmentsConfig,
                onUpdateAssessmentForm = onUpdateAssessmentForm,
                now = now,
                outlinedTextInputEnabled = outlinedTextInputEnabled,
            )
        }
    }
}

/**
 * Builds the card body from the AI fill result in form.groups. On Success, each config group
 * becomes one AssessmentSection holding its visible slot configs, and the sections are then drawn
 * in order. On RetryableError, a RetryableFormErrorBox offers rerunning the AI or filling the form
 * by hand with configured defaults. Both branches report changes only through
 * onUpdateAssessmentForm or through the speech UI context.
 */
@Composable
private fun CardContent(
    form: SeniorCareForm.AssessmentForm,
    validation: SeniorCareFormValidation.AssessmentValidation,
    assessmentsConfig: SeniorCareFormConfig.Assessment,
    onUpdateAssessmentForm: (UpdateUserState.UserAssessmentForm) -> Unit,
    now: LocalDateTime,
    outlinedTextInputEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The speech UI context is read once here. The retry action and the online flag use this
    // instance, while the text slot pipeline below reads the local again.
    val speechUiContext = LocalSeniorCareSpeechUiContext.current
    // With initial = true, the error box receives isOnline = true until the flow emits its first
    // value.
    val isOnline by speechUiContext.isOnline.collectAsState(initial = true)
    // Only the Success result carries answers, as a map from group id to the group's answer
    // states.
    when (val groups = form.groups) {
        is SeniorCareForm.AssessmentForm.Result.Success -> {
            val assessmentConfig = form.assessmentConfig
            // The assessment id is captured once and placed into every update built for this form,
            // including the completion toggle.
            val assessmentId = assessmentConfig.id

            // Sections follow the iteration order of assessmentConfig.groups, not of the answers
            // map. A config group without answers, or without validation, throws through error, so
            // form, validation and config must describe the same set of groups. Example: config
            // groups reason, skin_check and skin_issues, with answers for all three, yield up to
            // three sections. There are fewer if a group is hidden or has no visible question.
            val sections =
                assessmentConfig.groups
                    .mapNotNull { (groupId, groupConfig) ->
                        val group =
                            groups.value[groupId]
                                ?: error("Group answers not found for groupId: $groupId")

                        val groupValidation =
                            validation.groupValidation[groupId]
                                ?: error("Group validation not found for groupId: $groupId")

                        // Returns an empty list when the group is hidden by its conditions or none
                        // of its questions is visible. allGroups is passed because a condition may
                        // target a question in any group. The pipeline is bound as a method
                        // reference on the current context and reaches only text slots.
                        val questions =
                            getFormCardConfigsForGroups(
                                groupId = groupId,
                                groupConfig = groupConfig,
                                group = group,
                                groupValidation = groupValidation,
                                allGroups = groups.value,
                                assessmentId = assessmentId,
                                now = now,
                                outlinedTextInputEnabled = outlinedTextInputEnabled,
                                runFinalResultPipeline = LocalSeniorCareSpeechUiContext.current::runFinalResultPipeline,
                                onUpdate = onUpdateAssessmentForm,
                            )

                        // Hidden or empty groups are dropped entirely, so no title, icon or
                        // divider is drawn for them. The indices used for dividers below count
                        // only the sections that remain.
                        if (questions.isEmpty()) return@mapNotNull null

                        // isError marks the section when at least one of its visible slots is
                        // flagged erroneous. Hidden questions never count because they are not in
                        // the list. Example: two visible slots, one with isErroneous = true, give
                        // isError = true.
                        AssessmentSection(
                            groupId = groupId,
                            title = groupConfig.name,
                            questions = questions,
                            icon = groupConfig.icon?.toImageVector(),
                            collapsable = groupConfig.collapsable,
                            isCollapsed = groupConfig.isCollapsed,
                            isError = questions.any { it.isErroneous },
                        )
                    }
            // Sections and the optional completion checkbox are stacked full width and spaced by
            // Space.S16.
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Space.S16),
                horizontalAlignment = Alignment.Start,
            ) {
                // key(section.groupId) ties any state remembered inside a section to its group id.
                // When an earlier section appears or disappears, that state stays with its own
                // group instead of shifting to a neighbour.
                sections.forEachIndexed { index, section ->
                    key(section.groupId) {
                        // A divider precedes each collapsible section except the first visible
                        // one. Example: with visible sections reason, skin_check and skin_issues,
                        // where only skin_issues is collapsable, exactly one divider is drawn,
                        // between skin_check and skin_issues. If skin_issues were the only visible
                        // section, its index would be 0 and no divider would appear.
                        if (section.collapsable && index != 0) {
                            HorizontalDivider(
                                color = MaterialTheme.daldaroColors.outline,
                            )
                        }
                        // Collapsing, the starting collapsed state, the icon and the error mark
                        // all come from the AssessmentSection built above.
                        GenericFormCardSection(
                            sectionTitle = section.title,
                            modifier = Modifier.fillMaxWidth(),
                            headerIcon = section.icon,
                            collapsible = section.collapsable,
                            initiallyCollapsed = section.isCollapsed,
                            isError = section.isError,
                        ) {
                            // The slots appear in list order, which is the entry order of the
                            // group's answers map.
                            GenericFormCard(
                                items = section.questions,
                            )
                        }
                    }
                }

                // The completion checkbox appears only when the assessment-wide config enables it.
                // form.isCompleted must then be non-null, because the !! below throws otherwise.
                if (assessmentsConfig.isCompleteAssessmentEnabled) {
                    // The toggle sends an update carrying only assessmentId and isCompleted, with
                    // no slot update. It is never marked erroneous or filling.
                    GenericFormCardSlot(
                        config =
                            GenericFormCardBooleanSlotConfig(
                                label = FinishAssessmentLabel.resolve(),
                                value = form.isCompleted!!,
                                onUpdate = { value ->
                                    onUpdateAssessmentForm(
                                        UpdateUserState.UserAssessmentForm(
                                            assessmentId = assessmentId,
                                            isCompleted = value,
                                        ),
                                    )
                                },
                                isErroneous = false,
                                isFilling = false,
                            ),
                    )
                }
            }
        }
        // This branch handles an AI fill that failed but can be retried. Retry asks the speech
        // context to rerun the form AI, and manual fill writes defaults. The online and offline
        // messages each resolve from their own string resource, and isOnline is passed along so
        // the box can tell the two cases apart.
        SeniorCareForm.AssessmentForm.Result.RetryableError ->
            RetryableFormErrorBox(
                message = Res.string.speech_ui_formcard_assessment_filling_failed.toUiText().resolve(),
                onRetry = { speechUiContext.manuallyRerunFormAI() },
                onFillManually = {
                    // Resets every question of the assessment to its configured default
                    form.assessmentConfig.groups.forEach { (groupId, groupConfig) ->
                        groupConfig.questions.forEach { (questionId, question) ->
                            val assessmentId = form.assessmentConfig.id
                            // Maps each question type to the update value of the same kind,
                            // carrying the configured default. Only the multi-select case
                            // substitutes a value: a null default becomes an empty list. Every
                            // other type passes its default through unchanged, including null
                            // where the config allows it, as the preview's date, time and
                            // date-time questions do.
                            val value =
                                when (question) {
                                    is AssessmentConfig.AssessmentConfigQuestion.Boolean ->
                                        UpdateUserState.UserAssessmentForm.Value.Boolean(question.default)
                                    is AssessmentConfig.AssessmentConfigQuestion.Date ->
                                        UpdateUserState.UserAssessmentForm.Value.Date(question.default)
                                    is AssessmentConfig.AssessmentConfigQuestion.DateTime ->
                                        UpdateUserState.UserAssessmentForm.Value.DateTime(question.default)
                                    is AssessmentConfig.AssessmentConfigQuestion.Time ->
                                        UpdateUserState.UserAssessmentForm.Value.Time(question.default)
                                    is AssessmentConfig.AssessmentConfigQuestion.Dictionary ->
                                        UpdateUserState.UserAssessmentForm.Value.Dictionary(question.default)
                                    is AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti ->
                                        UpdateUserState.UserAssessmentForm.Value.MultiDictionary(
                                            question.default ?: emptyList(),
                                        )
                                    is AssessmentConfig.AssessmentConfigQuestion.Number ->
                                        UpdateUserState.UserAssessmentForm.Value.Number(question.default)
                                    is AssessmentConfig.AssessmentConfigQuestion.Text ->
                                        UpdateUserState.UserAssessmentForm.Value.Text(question.default)
                                }
                            // One update is sent per question, in config order. A form with two
                            // groups of three questions each therefore triggers six separate calls
                            // to onUpdateAssessmentForm rather than one batched change.
                            onUpdateAssessmentForm(
                                UpdateUserState.UserAssessmentForm(
                                    assessmentId,
                                    UpdateUserState.UserAssessmentForm.SlotUpdate(groupId, questionId, value),
                                ),
                            )
                        }
                    }
                },
                isOnline = isOnline,
                offlineMessage =
                    Res.string.speech_ui_formcard_assessment_filling_failed_offline.toUiText().resolve(),
            )
    }
}

/**
 * Orange warning card for the blocked state. It shows the pending-assessment text with the
 * assessment name inserted and a single centred button that removes the card through
 * onRemoveSeniorCareForm.
 */
@Composable
private fun CreationBlockedHint(
    assessmentType: String,
    onRemoveSeniorCareForm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        colors =
            CardDefaults.cardColors(
                containerColor = MaterialTheme.daldaroColors.orangeContainer,
            ),
    ) {
        Column(
            modifier =
                Modifier
                    .padding(Space.S8)
                    .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The assessment name is the format argument of the warning resource. The text is
            // centred to match the horizontally centred column.
            Text(
                text = pendingAssessmentWarning(assessmentType).resolve(),
                color = MaterialTheme.daldaroColors.onOrangeAccentContainer,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(Space.S12))

            // Removing the card is the only action the blocked state offers.
            Button(
                onClick = onRemoveSeniorCareForm,
            ) {
                Text(text = DeleteCardLabel.resolve())
            }
        }
    }
}

/**
 * Keeps the warning as a UiText with its argument, so it is resolved only where it is composed.
 */
private fun pendingAssessmentWarning(assessmentType: String): UiText =
    Res.string.speech_ui_formcard_assessment_pending_assessment_warning.toUiText(assessmentType)

/**
 * Decides whether one condition holds for the answer of the question it targets. An expected
 * single-choice value checked against a multi-choice answer means "contained in the selection".
 * Example: expected option1 against selection [option1, option2] gives true, expected option3
 * gives false, and an expected null gives false. Every other combination compares the two answers
 * with equals.
 */
private fun conditionMatches(
    dependentAnswer: AssessmentAnswer,
    condition: AssessmentConfig.AssessmentConfigQuestion.Condition,
): Boolean {
    val answerEquals = condition.answerEquals
    return if (answerEquals is AssessmentAnswer.Dictionary &&
        dependentAnswer is AssessmentAnswer.MultiDictionary
    ) {
        // A null expected value short-circuits through the elvis operator to false, so it never
        // matches a multi-choice selection, not even an empty one.
        answerEquals.value?.let { dependentAnswer.value.contains(it) } ?: false
    } else {
        // Answers of different types fall into this branch as well. Example: an expected Boolean
        // true against a Text answer compares unequal.
        dependentAnswer == answerEquals
    }
}

/**
 * A group with no conditions is always shown. Otherwise it is shown when any one condition holds,
 * so several conditions combine as OR. Each target is searched across all groups by the string
 * value of its question id, and find keeps the first match in map order. A target missing from
 * every group throws, with the group name in the message. Example: conditions reason-type equals
 * admission and skin_check-baseline equals not_met, with answers other and met, hide the group.
 */
private fun shouldDisplayConditionalGroup(
    group: AssessmentConfig.AssessmentConfigGroup,
    groups: Map<AssessmentConfig.GroupId, SeniorCareForm.AssessmentForm.Group>,
): Boolean =
    if (group.conditions.isEmpty()) {
        true
    } else {
        // Flattening all groups' answer entries on every condition makes the lookup independent of
        // which group holds the target.
        group.conditions.any { condition ->
            val question =
                groups.values
                    .flatMap { it.answers.entries }
                    .find { entry ->
                        entry.key.value == condition.questionId.value
                    } ?: error(
                    "Could not find target question with ID ${condition.questionId}" +
                        " for condition of group \"${group.name}\"",
                )
            // Only the stored answer decides the match. The answer state's filling flag is
            // ignored.
            conditionMatches(question.value.answer, condition)
        }
    }

/**
 * Applies the group rules to a single question: no conditions means visible, otherwise any
 * matching condition shows it. A target question missing from every group throws, naming this
 * question in the message.
 */
private fun shouldDisplayConditionalQuestion(
    question: AssessmentConfig.AssessmentConfigQuestion,
    groups: Map<AssessmentConfig.GroupId, SeniorCareForm.AssessmentForm.Group>,
): Boolean =
    if (question.conditions.isEmpty()) {
        true
    } else {
        question.conditions.any { condition ->
            val targetQuestion =
                groups.values
                    .flatMap { it.answers.entries }
                    .find { entry ->
                        entry.key.value == condition.questionId.value
                    } ?: error(
                    "Could not find target question with ID ${condition.questionId}" +
                        " for condition of question \"${question.name}\"",
                )
            // Same matching as for groups, so a question can depend on an answer in another group,
            // including one that is itself hidden.
            conditionMatches(targetQuestion.value.answer, condition)
        }
    }

/**
 * Turns the answers of one group into slot configs, one per visible answer, in the order of the
 * group's answers map. Each answer type has a branch that uses require to check that the question
 * config and the validation are of the matching type. The branch then builds a generic slot whose
 * onUpdate wraps the new value in a SlotUpdate for this assessment, group and question. A type
 * mismatch throws IllegalArgumentException, and a missing config or validation throws
 * IllegalStateException through error.
 */
private fun getFormCardConfigsForGroups(
    groupId: AssessmentConfig.GroupId,
    groupConfig: AssessmentConfig.AssessmentConfigGroup,
    group: SeniorCareForm.AssessmentForm.Group,
    groupValidation: SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation,
    allGroups: Map<AssessmentConfig.GroupId, SeniorCareForm.AssessmentForm.Group>,
    assessmentId: AssessmentConfig.Id,
    now: LocalDateTime,
    outlinedTextInputEnabled: Boolean,
    runFinalResultPipeline: suspend (String) -> String,
    onUpdate: (UpdateUserState.UserAssessmentForm) -> Unit,
): List<GenericFormCardSlotConfig> {
    // A hidden group yields no slots, and CardContent then drops its whole section.
    if (!shouldDisplayConditionalGroup(groupConfig, allGroups)) return emptyList()

    // The loop runs over answers, not over config questions. A configured question without a
    // stored answer is never shown, and a stored answer whose id is missing from
    // groupConfig.questions throws.
    val visibleAnswers =
        group.answers.filter { (questionId, _) ->
            val question =
                groupConfig.questions[questionId]
                    ?: error("Could not find corresponding question config for question ID ${questionId.value}")

            // A question is kept when it has no conditions or when one of its conditions matches
            // the current answers.
            shouldDisplayConditionalQuestion(question, allGroups) || question.conditions.isEmpty()
        }

    // Config and validation are looked up again for each kept answer. A shown question without a
    // validation entry throws.
    return visibleAnswers.map { (questionId, answerState) ->
        val questionConfig =
            groupConfig.questions[questionId]
                ?: error("Could not find corresponding question config for question ID ${questionId.value}")

        val questionValidation =
            groupValidation.answerValidation[questionId]
                ?: error("Answer validation not found for questionId: $questionId")

        // The stored answer's type picks the branch. The require calls inside each branch make the
        // config and the validation agree with that type.
        when (val answer = answerState.answer) {
            is AssessmentAnswer.Boolean -> {
                // A Boolean answer paired with, say, a Text question config fails here with
                // IllegalArgumentException.
                require(questionConfig is AssessmentConfig.AssessmentConfigQuestion.Boolean)
                require(
                    questionValidation is
                        SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Boolean,
                )
                // Like the other slots, it is marked erroneous exactly when the validation reports
                // the answer invalid, and it passes answerState.isFilling through unchanged.
                GenericFormCardBooleanSlotConfig(
                    label = questionConfig.name,
                    value = answer.value,
                    onUpdate = { newValue ->
                        onUpdate(
                            UpdateUserState.UserAssessmentForm(
                                assessmentId,
                                UpdateUserState.UserAssessmentForm.SlotUpdate(
                                    groupId,
                                    questionId,
                                    UpdateUserState.UserAssessmentForm.Value.Boolean(newValue),
                                ),
                            ),
                        )
                    },
                    isErroneous = !questionValidation.isValid(),
                    isFilling = answerState.isFilling,
                )
            }
            is AssessmentAnswer.Date -> {
                require(questionConfig is AssessmentConfig.AssessmentConfigQuestion.Date)
                require(
                    questionValidation is
                        SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Date,
                )
                // A picked date is written back as a DateTime value at 00:00:00 of that day, so a
                // date D is stored as D at midnight. The range uses the defaults of
                // GenericFormCardDateSlotConfig.Range, and now is forwarded to the slot.
                GenericFormCardDateSlotConfig(
                    label = questionConfig.name,
                    value = answer.value,
                    onUpdate = {
                        onUpdate(
                            UpdateUserState.UserAssessmentForm(
                                assessmentId,
                                UpdateUserState.UserAssessmentForm.SlotUpdate(
                                    groupId,
                                    questionId,
                                    UpdateUserState.UserAssessmentForm.Value.DateTime(it.atTime(0, 0, 0)),
                                ),
                            ),
                        )
                    },
                    isErroneous = !questionValidation.isValid(),
                    range = GenericFormCardDateSlotConfig.Range(),
                    isFilling = answerState.isFilling,
                    now = now,
                )
            }
            is AssessmentAnswer.DateTime -> {
                // The date-time config, validation and answer must all be DateTime variants.
                require(questionConfig is AssessmentConfig.AssessmentConfigQuestion.DateTime)
                require(
                    questionValidation is
                        SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.DateTime,
                )
                // Both ends of the range are passed as null, and picked values are stored
                // unchanged as DateTime.
                GenericFormCardDateTimeSlotConfig(
                    label = questionConfig.name,
                    value = answer.value,
                    onUpdate = {
                        onUpdate(
                            UpdateUserState.UserAssessmentForm(
                                assessmentId,
                                UpdateUserState.UserAssessmentForm.SlotUpdate(
                                    groupId,
                                    questionId,
                                    UpdateUserState.UserAssessmentForm.Value.DateTime(it),
                                ),
                            ),
                        )
                    },
                    range = DateTimeSlotConfig.Range(null, null),
                    isErroneous = !questionValidation.isValid(),
                    isFilling = answerState.isFilling,
                    now = now,
                )
            }
            is AssessmentAnswer.Dictionary -> {
                // A single-choice answer requires a Dictionary config and a Dictionary validation.
                require(questionConfig is AssessmentConfig.AssessmentConfigQuestion.Dictionary)
                require(
                    questionValidation is
                        SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Dictionary,
                )
                // Selecting sends the chosen value as a Dictionary update. onReset clears the
                // answer by sending Dictionary(null). options and isRequired come straight from
                // the question config.
                GenericFormCardSingleDictionarySlotConfig(
                    label = questionConfig.name,
                    value = answer.value,
                    onUpdate = {
                        onUpdate(
                            UpdateUserState.UserAssessmentForm(
                                assessmentId,
                                UpdateUserState.UserAssessmentForm.SlotUpdate(
                                    groupId,
                                    questionId,
                                    UpdateUserState.UserAssessmentForm.Value.Dictionary(it),
                                ),
                            ),
                        )
                    },
                    onReset = {
                        onUpdate(
                            UpdateUserState.UserAssessmentForm(
                                assessmentId,
                                UpdateUserState.UserAssessmentForm.SlotUpdate(
                                    groupId,
                                    questionId,
                                    UpdateUserState.UserAssessmentForm.Value.Dictionary(null),
                                ),
                            ),
                        )
                    },
                    options = questionConfig.options,
                    isRequired = questionConfig.isRequired,
                    isFilling = answerState.isFilling,
                    isErroneous = !questionValidation.isValid(),
                )
            }
            is AssessmentAnswer.MultiDictionary -> {
                // A multi-choice answer requires a DictionaryMulti config and a MultiDictionary
                // validation.
                require(questionConfig is AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti)
                require(
                    questionValidation is
                        SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.MultiDictionary,
                )
                // The slot works on a set while answers are stored as lists. values converts with
                // toSet, which drops duplicates, and an update converts back with toList, whose
                // order follows the set's iteration order. Example: a stored list [option1,
                // option1] shows as one selected option and is written back as [option1].
                GenericFormCardMultiDictionarySlotConfig(
                    label = questionConfig.name,
                    values = answer.value.toSet(),
                    onUpdate = {
                        onUpdate(
                            UpdateUserState.UserAssessmentForm(
                                assessmentId,
                                UpdateUserState.UserAssessmentForm.SlotUpdate(
                                    groupId,
                                    questionId,
                                    UpdateUserState.UserAssessmentForm.Value.MultiDictionary(it.toList()),
                                ),
                            ),
                        )
                    },
                    options = questionConfig.options,
                    isRequired = questionConfig.isRequired,
                    isErroneous = !questionValidation.isValid(),
                    isFilling = answerState.isFilling,
                )
            }
            is AssessmentAnswer.Number -> {
                // A number answer requires a Number config and a Number validation.
                require(questionConfig is AssessmentConfig.AssessmentConfigQuestion.Number)
                require(
                    questionValidation is
                        SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Number,
                )
                // Bounds prefer range, then min or max, then infinity. Example: range null, min
                // 0.0 and max null give 0.0 to +infinity, while a range of 0.0 to 100.0 overrides
                // min and max. NumberValidation reads invalidAnswer. With no invalid answer, both
                // flags are true. An invalid answer holding 150.0 gives isInRange false and
                // isPresentIfRequired true. An invalid answer holding null gives isInRange true
                // and isPresentIfRequired false. unit is always null, and the picker settings are
                // copied from the question config.
                GenericFormCardNumberSlotConfig(
                    label = questionConfig.name,
                    value = answer.value,
                    onUpdate = {
                        onUpdate(
                            UpdateUserState.UserAssessmentForm(
                                assessmentId,
                                UpdateUserState.UserAssessmentForm.SlotUpdate(
                                    groupId,
                                    questionId,
                                    UpdateUserState.UserAssessmentForm.Value.Number(it),
                                ),
                            ),
                        )
                    },
                    unit = null,
                    decimalPlaces = questionConfig.decimalPlaces,
                    isFilling = answerState.isFilling,
                    range =
                        NumberSlotConfig.Range(
                            from = questionConfig.range?.from ?: questionConfig.min ?: Double.NEGATIVE_INFINITY,
                            to = questionConfig.range?.to ?: questionConfig.max ?: Double.POSITIVE_INFINITY,
                        ),
                    validation = NumberValidation(
                        isInRange = questionValidation.invalidAnswer?.value == null,
                        isPresentIfRequired = questionValidation.invalidAnswer == null || questionValidation.invalidAnswer?.value != null,
                    ),
                    pickerConfig =
                        GenericFormCardNumberSlotConfig.PickerConfig(
                            step = questionConfig.pickerConfig.step,
                            stepOffset = questionConfig.pickerConfig.stepOffset,
                            initialValue = questionConfig.pickerConfig.initialValue,
                        ),
                )
            }
            is AssessmentAnswer.Text -> {
                // A text answer requires a Text config and a Text validation.
                require(questionConfig is AssessmentConfig.AssessmentConfigQuestion.Text)
                require(
                    questionValidation is
                        SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Text,
                )
                // Text slots report analytics under the fixed form key ASSESSMENT, with the
                // question name as slot key. They are the only slots that receive
                // outlinedTextInputEnabled and runFinalResultPipeline.
                GenericFormCardTextSlotConfig(
                    label = questionConfig.name,
                    value = answer.value,
                    onUpdate = {
                        onUpdate(
                            UpdateUserState.UserAssessmentForm(
                                assessmentId,
                                UpdateUserState.UserAssessmentForm.SlotUpdate(
                                    groupId,
                                    questionId,
                                    UpdateUserState.UserAssessmentForm.Value.Text(it),
                                ),
                            ),
                        )
                    },
                    analyticsFormKey = "ASSESSMENT",
                    analyticsSlotKey = questionConfig.name,
                    isErroneous = !questionValidation.isValid(),
                    isFilling = answerState.isFilling,
                    outlinedTextInputEnabled = outlinedTextInputEnabled,
                    runFinalResultPipeline = runFinalResultPipeline,
                )
            }
            is AssessmentAnswer.Time -> {
                // A time answer requires a Time config and a Time validation.
                require(questionConfig is AssessmentConfig.AssessmentConfigQuestion.Time)
                require(
                    questionValidation is
                        SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Time,
                )
                // A picked time is stored as a DateTime on the date of now. The date part of the
                // stored value is therefore the date of the now this card was composed with, not a
                // date chosen by the user.
                GenericFormCardTimeSlotConfig(
                    label = questionConfig.name,
                    value = answer.value,
                    onUpdate = {
                        onUpdate(
                            UpdateUserState.UserAssessmentForm(
                                assessmentId,
                                UpdateUserState.UserAssessmentForm.SlotUpdate(
                                    groupId,
                                    questionId,
                                    UpdateUserState.UserAssessmentForm.Value.DateTime(it.atDate(now.date)),
                                ),
                            ),
                        )
                    },
                    range = GenericFormCardTimeSlotConfig.Range(),
                    isErroneous = !questionValidation.isValid(),
                    isFilling = answerState.isFilling,
                    now = now,
                )
            }
        }
    }
}

/**
 * Interactive preview with one question of each of the eight answer types in a single group. Two
 * checkboxes toggle the filling flag of every answer and the outlined text input.
 */
@Composable
private fun AssessmentFormCardPreview() {
    // filling is read while building form below. Toggling it recomposes this function, which
    // rebuilds the form and its validation with the new flag on all eight answer states.
    var filling by remember { mutableStateOf(false) }
    var outlinedTextInputEnabled by remember { mutableStateOf(true) }
    // Every config question has a matching answer under the same group id, which CardContent and
    // getFormCardConfigsForGroups require to avoid throwing. The date, time and date-time answers
    // start as null.
    val form =
        SeniorCareForm.AssessmentForm(
            AssessmentConfig(
                id = AssessmentConfig.Id("test-assessment"),
                name = "Test Assessment",
                groups =
                    mapOf(
                        AssessmentConfig.GroupId("group1") to
                            AssessmentConfig.AssessmentConfigGroup(
                                name = "Test Group 1",
                                questions =
                                    mapOf(
                                        AssessmentConfig.QuestionId("group1-text") to
                                            AssessmentConfig.AssessmentConfigQuestion.Text(
                                                name = "Test Question 1",
                                                isRequired = true,
                                                default = "",
                                            ),
                                        AssessmentConfig.QuestionId("group1-number") to
                                            AssessmentConfig.AssessmentConfigQuestion.Number(
                                                name = "Number Question",
                                                isRequired = true,
                                                default = null,
                                                range =
                                                    AssessmentConfig.AssessmentConfigQuestion.Number.Range(
                                                        0.0,
                                                        100.0,
                                                    ),
                                            ),
                                        AssessmentConfig.QuestionId("group1-boolean") to
                                            AssessmentConfig.AssessmentConfigQuestion.Boolean(
                                                name = "Boolean Question",
                                                isRequired = true,
                                                default = false,
                                            ),
                                        AssessmentConfig.QuestionId("group1-dict") to
                                            AssessmentConfig.AssessmentConfigQuestion.Dictionary(
                                                name = "Dict Question",
                                                isRequired = true,
                                                default = null,
                                                options = mapOf("option1" to "Option 1", "option2" to "Option 2"),
                                            ),
                                        AssessmentConfig.QuestionId("group1-multidict") to
                                            AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti(
                                                name = "Multi Dict Question",
                                                isRequired = true,
                                                default = null,
                                                options = mapOf("option1" to "Option 1", "option2" to "Option 2"),
                                            ),
                                        AssessmentConfig.QuestionId("group1-date") to
                                            AssessmentConfig.AssessmentConfigQuestion.Date(
                                                name = "Date Question",
                                                isRequired = true,
                                                default = null,
                                            ),
                                        AssessmentConfig.QuestionId("group1-time") to
                                            AssessmentConfig.AssessmentConfigQuestion.Time(
                                                name = "Time Question",
                                                isRequired = true,
                                                default = null,
                                            ),
                                        AssessmentConfig.QuestionId("group1-datetime") to
                                            AssessmentConfig.AssessmentConfigQuestion.DateTime(
                                                name = "DateTime Question",
                                                isRequired = true,
                                                default = null,
                                            ),
                                    ),
                            ),
                    ),
            ),
            SeniorCareForm.AssessmentForm.Result.Success(
                mapOf(
                    AssessmentConfig.GroupId("group1") to
                        SeniorCareForm.AssessmentForm.Group(
                            mapOf(
                                AssessmentConfig.QuestionId("group1-text") to
                                    SeniorCareForm.AssessmentForm.Group.AnswerState(
                                        filling,
                                        AssessmentAnswer.Text("Test Answer"),
                                    ),
                                AssessmentConfig.QuestionId("group1-number") to
                                    SeniorCareForm.AssessmentForm.Group.AnswerState(
                                        filling,
                                        AssessmentAnswer.Number(50.0),
                                    ),
                                AssessmentConfig.QuestionId("group1-boolean") to
                                    SeniorCareForm.AssessmentForm.Group.AnswerState(
                                        filling,
                                        AssessmentAnswer.Boolean(true),
                                    ),
                                AssessmentConfig.QuestionId("group1-dict") to
                                    SeniorCareForm.AssessmentForm.Group.AnswerState(
                                        filling,
                                        AssessmentAnswer.Dictionary("option1"),
                                    ),
                                AssessmentConfig.QuestionId("group1-multidict") to
                                    SeniorCareForm.AssessmentForm.Group.AnswerState(
                                        filling,
                                        AssessmentAnswer.MultiDictionary(listOf("option1", "option2")),
                                    ),
                                AssessmentConfig.QuestionId("group1-date") to
                                    SeniorCareForm.AssessmentForm.Group.AnswerState(
                                        filling,
                                        AssessmentAnswer.Date(null),
                                    ),
                                AssessmentConfig.QuestionId("group1-time") to
                                    SeniorCareForm.AssessmentForm.Group.AnswerState(
                                        filling,
                                        AssessmentAnswer.Time(null),
                                    ),
                                AssessmentConfig.QuestionId("group1-datetime") to
                                    SeniorCareForm.AssessmentForm.Group.AnswerState(
                                        filling,
                                        AssessmentAnswer.DateTime(null),
                                    ),
                            ),
                        ),
                ),
            ),
            false,
            false,
        )
    // FakeSeniorCareFormConfig.full supplies the assessment-wide config, so whether the completion
    // checkbox appears depends on that fake.
    val formConfig = FakeSeniorCareFormConfig.full
    // now is remembered, so the slots and the validation keep the same clock value across
    // recompositions instead of reading the clock again.
    val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    // Validation is recomputed on each recomposition from the current sample form, so it follows
    // the filling toggle.
    val validation = form.validate(formConfig, "resident-1", now)
    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column {
                // Each control row sits in its own PreviewControls block above the card.
                PreviewControls {
                    PreviewControlRow("Filling") {
                        Checkbox(
                            checked = filling,
                            onCheckedChange = { filling = it },
                        )
                    }
                }
                PreviewControls {
                    PreviewControlRow("Outlined text input enabled") {
                        Checkbox(
                            checked = outlinedTextInputEnabled,
                            onCheckedChange = { outlinedTextInputEnabled = it },
                        )
                    }
                }
                // The dummy providers supply the speech UI context that CardContent reads for the
                // online flag, the retry action and the text pipeline, plus a dummy speech text
                // editor provider.
                DummySeniorCareSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        // formConfig.assessment!! throws if the fake config carries no assessment
                        // section.
                        AssessmentFormCard(
                            form = form,
                            validation = validation,
                            assessmentsConfig = formConfig.assessment!!,
                            onUpdateAssessmentForm = {},
                            onRemoveSeniorCareForm = {},
                            allowFormDeletion = true,
                            now = now,
                            namingConfig = SeniorCareNamingConfig.default,
                            isSubForm = false,
                            outlinedTextInputEnabled = outlinedTextInputEnabled,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview of three groups: an untitled group, a group with an icon, and a collapsible group with
 * an icon that starts expanded. No group or question has conditions, so all three sections show,
 * and one divider is drawn before the third section because it is collapsable and its index is not
 * 0.
 */
@Composable
private fun AssessmentFormCardCollapsibleGroupsPreview() {
    // The answer maps match the config groups one to one, so every section has a validation entry
    // and at least one visible slot.
    val form =
        SeniorCareForm.AssessmentForm(
            AssessmentConfig(
                id = AssessmentConfig.Id("skin-check"),
                name = "N Adv - Skin Check",
                groups =
                    mapOf(
                        AssessmentConfig.GroupId("reason") to
                            AssessmentConfig.AssessmentConfigGroup(
                                name = null,
                                questions =
                                    mapOf(
                                        AssessmentConfig.QuestionId("reason-type") to
                                            AssessmentConfig.AssessmentConfigQuestion.Dictionary(
                                                name = "Type of Assessment",
                                                isRequired = true,
                                                default = null,
                                                options = mapOf("other" to "Other", "admission" to "Admission"),
                                            ),
                                    ),
                            ),
                        AssessmentConfig.GroupId("skin_check") to
                            AssessmentConfig.AssessmentConfigGroup(
                                name = "Skin Check",
                                questions =
                                    mapOf(
                                        AssessmentConfig.QuestionId("skin_check-baseline") to
                                            AssessmentConfig.AssessmentConfigQuestion.Dictionary(
                                                name = "Skin Baseline",
                                                isRequired = true,
                                                default = null,
                                                options = mapOf("met" to "Met", "not_met" to "Not met"),
                                            ),
                                        AssessmentConfig.QuestionId("skin_check-no-issues") to
                                            AssessmentConfig.AssessmentConfigQuestion.Boolean(
                                                name = "No skin issues",
                                                isRequired = false,
                                                default = false,
                                            ),
                                    ),
                                icon = AssessmentConfig.AssessmentConfigGroup.Icon.SKIN_CHECK,
                            ),
                        AssessmentConfig.GroupId("skin_issues") to
                            AssessmentConfig.AssessmentConfigGroup(
                                name = "Skin Issues",
                                questions =
                                    mapOf(
                                        AssessmentConfig.QuestionId("skin_issues-note") to
                                            AssessmentConfig.AssessmentConfigQuestion.Text(
                                                name = "Skin Issues Note",
                                                isRequired = true,
                                                default = "",
                                            ),
                                    ),
                                collapsable = true,
                                isCollapsed = false,
                                icon = AssessmentConfig.AssessmentConfigGroup.Icon.SKIN_ISSUES,
                            ),
                    ),
            ),
            SeniorCareForm.AssessmentForm.Result.Success(
                mapOf(
                    AssessmentConfig.GroupId("reason") to
                        SeniorCareForm.AssessmentForm.Group(
                            mapOf(
                                AssessmentConfig.QuestionId("reason-type") to
                                    SeniorCareForm.AssessmentForm.Group.AnswerState(
                                        false,
                                        AssessmentAnswer.Dictionary("other"),
                                    ),
                            ),
                        ),
                    AssessmentConfig.GroupId("skin_check") to
                        SeniorCareForm.AssessmentForm.Group(
                            mapOf(
                                AssessmentConfig.QuestionId("skin_check-baseline") to
                                    SeniorCareForm.AssessmentForm.Group.AnswerState(
                                        false,
                                        AssessmentAnswer.Dictionary("met"),
                                    ),
                                AssessmentConfig.QuestionId("skin_check-no-issues") to
                                    SeniorCareForm.AssessmentForm.Group.AnswerState(
                                        false,
                                        AssessmentAnswer.Boolean(true),
                                    ),
                            ),
                        ),
                    AssessmentConfig.GroupId("skin_issues") to
                        SeniorCareForm.AssessmentForm.Group(
                            mapOf(
                                AssessmentConfig.QuestionId("skin_issues-note") to
                                    SeniorCareForm.AssessmentForm.Group.AnswerState(
                                        false,
                                        AssessmentAnswer.Text(""),
                                    ),
                            ),
                        ),
                ),
            ),
            false,
            false,
        )
    // Same fake config and remembered now as in the first preview, so only the form data differs.
    val formConfig = FakeSeniorCareFormConfig.full
    val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    val validation = form.validate(formConfig, "resident-1", now)
    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            DummySeniorCareSpeechUiContextCompositionLocalProvider {
                DummySpeechTextEditorCompositionLocalProvider {
                    AssessmentFormCard(
                        form = form,
                        validation = validation,
                        assessmentsConfig = formConfig.assessment!!,
                        onUpdateAssessmentForm = {},
                        onRemoveSeniorCareForm = {},
                        allowFormDeletion = true,
                        now = now,
                        namingConfig = SeniorCareNamingConfig.default,
                        isSubForm = false,
                        outlinedTextInputEnabled = true,
                    )
                }
            }
        }
    }
}

/**
 * Preview of the blocked state with an empty Success result and no groups. allowFormDeletion is
 * false, so the header gets removable = false, and the hint's button remains the only way shown to
 * remove the card.
 */
@Composable
private fun AssessmentFormCardCreationBlockedPreview() {
    // The form has no groups, so the Success map is empty too, and no lookup in CardContent can
    // fail.
    val form =
        SeniorCareForm.AssessmentForm(
            AssessmentConfig(
                id = AssessmentConfig.Id("test-assessment"),
                name = "Test Assessment",
                groups = emptyMap(),
            ),
            SeniorCareForm.AssessmentForm.Result.Success(emptyMap()),
            false,
            true,
        )
    val formConfig = FakeSeniorCareFormConfig.full
    val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    val validation = form.validate(formConfig, "resident-1", now)
    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column {
                DummySeniorCareSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        AssessmentFormCard(
                            form = form,
                            validation = validation,
                            assessmentsConfig = formConfig.assessment!!,
                            onUpdateAssessmentForm = {},
                            onRemoveSeniorCareForm = {},
                            allowFormDeletion = false,
                            now = now,
                            namingConfig = SeniorCareNamingConfig.default,
                            isSubForm = false,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview of the error branch. With groups set to RetryableError, the error box is shown. Its
 * manual fill iterates the empty group map and therefore sends no update.
 */
@Composable
private fun AssessmentFormCardRetryableErrorPreview() {
    // Because groups is empty, neither the retry nor the manual fill action changes anything
    // visible in this preview.
    val form =
        SeniorCareForm.AssessmentForm(
            AssessmentConfig(
                id = AssessmentConfig.Id("test-assessment"),
                name = "Test Assessment",
                groups = emptyMap(),
            ),
            SeniorCareForm.AssessmentForm.Result.RetryableError,
            false,
            false,
        )
    val formConfig = FakeSeniorCareFormConfig.full
    val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    val validation = form.validate(formConfig, "resident-1", now)
    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column {
                DummySeniorCareSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        AssessmentFormCard(
                            form = form,
                            validation = validation,
                            assessmentsConfig = formConfig.assessment!!,
                            onUpdateAssessmentForm = {},
                            onRemoveSeniorCareForm = {},
                            allowFormDeletion = true,
                            now = now,
                            namingConfig = SeniorCareNamingConfig.default,
                            isSubForm = false,
                        )
                    }
                }
            }
        }
    }
}
