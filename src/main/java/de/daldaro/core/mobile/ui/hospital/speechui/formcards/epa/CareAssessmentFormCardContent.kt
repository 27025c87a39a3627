/*
 * Renders a care assessment form card: a fixed header, then either a collapsible list of question
 * groups or an error box with retry and manual-fill actions, chosen by the slot state of the
 * form's groups. Each answer change goes from a rating or yes/no slot, through
 * QuestionSlotDispatcher, into a shared onAnswerUpdate callback. That callback adds the assessment
 * id and hands an UpdateUserState.UserAssessmentForm to the caller's onUpdate. The group list
 * keeps the id of the one expanded group as local state and moves to the next visible group once
 * the current one is fully answered. Groups and questions are shown only when their condition sets
 * match the dictionary answers currently held in any group. Two previews build sample data, one
 * for the error state and one for the filled state.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.ic_daldaro_logo
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_assessment_filling_failed
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_assessment_filling_failed_offline
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.badge.DaldaroBadge
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardScaffold
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentCategory
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.speechui.views.RetryableFormErrorBox
import de.daldaro.core.mobile.ui.typography.BodyMediumEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Clipboard
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.generic.GenericSlotState
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState

// ---------------------------------------------------------------------------
// Preview for the error state (retryable failure)
// ---------------------------------------------------------------------------

@Preview
@Composable
private fun CareAssessmentFormCardContentErrorPreview() {
    // The config has no groups, and the form's groups are RetryableError, so the card takes the
    // error-box branch and never reaches the group list.
    val dummy: AssessmentConfig =
        AssessmentConfig(
            id = AssessmentConfig.Id("epa-ac"),
            name = "epaAC Assessment",
            groups = emptyMap(),
            assessmentType = AssessmentConfig.AssessmentType.CARE_ASSESSMENT,
        )
    // RetryableError is the slot state that CareAssessmentFormCardContent maps to
    // RetryableFormErrorBox.
    val dummyForm: HospitalForm.AssessmentForm =
        HospitalForm.AssessmentForm(
            assessmentConfig = dummy,
            groups = GenericSlotState.RetryableError,
            isCompleted = false,
            isCreationBlocked = false,
        )
    val dummyValidation: HospitalFormValidation.AssessmentValidation =
        HospitalFormValidation.AssessmentValidation(
            isPatientSelected = true,
            groupValidation = emptyMap(),
            isCreationBlocked = false,
        )
    val dummyAssessment: HospitalFormConfig.Assessment =
        HospitalFormConfig.Assessment(
            isStandaloneMatchingEnabled = true,
            assessmentConfigs = listOf(dummy),
            isCompleteAssessmentEnabled = true,
            painReplacementAssessmentId = null,
        )
    AppTheme {
        DummyHospitalSpeechUiContextCompositionLocalProvider {
            DaldaroSurface {
                CareAssessmentFormCardContent(
                    form = dummyForm,
                    validation = dummyValidation,
                    assessment = dummyAssessment,
                    onUpdate = {},
                    modifier = Modifier,
                )
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Preview for the success state
// ---------------------------------------------------------------------------

@Preview
@Composable
private fun CareAssessmentFormCardContentPreview() {
    // Success preview: one group with two dictionary questions, one rating and one yes/no, so each
    // of the two rendered slot variants appears once.
    val dummyAssessmentId: AssessmentConfig.Id = AssessmentConfig.Id("epa-ac")
    val dummyGroupId: AssessmentConfig.GroupId = AssessmentConfig.GroupId("group-1")
    val q1Id: AssessmentConfig.QuestionId = AssessmentConfig.QuestionId("q1")
    val q2Id: AssessmentConfig.QuestionId = AssessmentConfig.QuestionId("q2")

    // A RatingOneToFour question whose rate keys "1" to "4" match the keys of its options map, so
    // a stored answer of "1" maps to "Independent".
    val dictionaryQuestion: AssessmentConfig.AssessmentConfigQuestion.Dictionary =
        AssessmentConfig.AssessmentConfigQuestion.Dictionary(
            name = "Walking",
            isRequired = true,
            variant =
                AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.RatingOneToFour(
                    rate1Key = AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("1"),
                    rate2Key = AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("2"),
                    rate3Key =
                        AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("3"),
                    rate4Key =
                        AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("4"),
                    unknowableKey =
                        AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("unknowable"),
                ),
            options =
                mapOf(
                    "1" to "Independent",
                    "2" to "Needs help",
                    "3" to "Dependent",
                    "4" to "Unable",
                ),
        )

    // A YesNoUnanswerable question whose yes, no and unknowable keys each appear in its options
    // map.
    val yesNoQuestion: AssessmentConfig.AssessmentConfigQuestion.Dictionary =
        AssessmentConfig.AssessmentConfigQuestion.Dictionary(
            name = "Stairs",
            isRequired = true,
            variant =
                AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable(
                    yesKey = AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("yes"),
                    noKey = AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("no"),
                    unknowableKey =
                        AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("unknowable"),
                ),
            options =
                mapOf(
                    "yes" to "Yes",
                    "no" to "No",
                    "unknowable" to "Unknown",
                ),
        )

    val dummy: AssessmentConfig =
        AssessmentConfig(
            id = dummyAssessmentId,
            name = "epaAC Assessment",
            groups =
                mapOf(
                    dummyGroupId to
                        AssessmentConfig.AssessmentConfigGroup(
                            name = "Mobility",
                            questions =
                                mapOf(
                                    q1Id to dictionaryQuestion,
                                    q2Id to yesNoQuestion,
                                ),
                        ),
                ),
            assessmentType = AssessmentConfig.AssessmentType.CARE_ASSESSMENT,
        )
    // q1 is answered with "1" and q2 has a null value, so getAnsweredCount gives 1 of 2: the badge
    // shows "1/2" on the blue container, and the group is not complete, so the auto-advance effect
    // leaves it expanded.
    val dummyForm: HospitalForm.AssessmentForm =
        HospitalForm.AssessmentForm(
            assessmentConfig = dummy,
            groups =
                GenericSlotState.Result(
                    value =
                        mapOf(
                            dummyGroupId to
                                HospitalForm.AssessmentForm.Group(
                                    answers =
                                        mapOf(
                                            q1Id to
                                                HospitalForm.AssessmentForm.Group.AnswerState(
                                                    isFilling = false,
                                                    answer = HospitalForm.AssessmentForm.Group.Answer.Dictionary("1"),
                                                ),
                                            q2Id to
                                                HospitalForm.AssessmentForm.Group.AnswerState(
                                                    isFilling = false,
                                                    answer = HospitalForm.AssessmentForm.Group.Answer.Dictionary(null),
                                                ),
                                        ),
                                ),
                        ),
                    isFilling = false,
                ),
            isCompleted = false,
            isCreationBlocked = false,
        )
    // Every dictionary question that is shown needs a Dictionary validation entry, because
    // QuestionSlotDispatcher requires one and throws if it is missing; here q2 is marked invalid.
    val dummyValidation: HospitalFormValidation.AssessmentValidation =
        HospitalFormValidation.AssessmentValidation(
            isPatientSelected = true,
            groupValidation =
                mapOf(
                    dummyGroupId to
                        HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation(
                            answerValidation =
                                mapOf(
                                    q1Id to
                                        HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Dictionary(
                                            isValid = true,
                                        ),
                                    q2Id to
                                        HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Dictionary(
                                            isValid = false,
                                        ),
                                ),
                        ),
                ),
            isCreationBlocked = false,
        )
    // Assessment feature config for the preview; CareAssessmentFormCardContent takes it as a
    // parameter but does not read it in the code shown.
    val dummyAssessment: HospitalFormConfig.Assessment =
        HospitalFormConfig.Assessment(
            isStandaloneMatchingEnabled = true,
            assessmentConfigs = listOf(dummy),
            isCompleteAssessmentEnabled = true,
            painReplacementAssessmentId = null,
        )
    AppTheme {
        DummyHospitalSpeechUiContextCompositionLocalProvider {
            DaldaroSurface {
                CareAssessmentFormCardContent(
                    form = dummyForm,
                    validation = dummyValidation,
                    assessment = dummyAssessment,
                    onUpdate = {},
                    modifier = Modifier,
                )
            }
        }
    }
}

/**
 * Chooses the card body from form.groups and builds the single answer callback that every slot
 * below shares.
 */
@Composable
fun CareAssessmentFormCardContent(
    form: HospitalForm.AssessmentForm,
    validation: HospitalFormValidation.AssessmentValidation,
    assessment: HospitalFormConfig.Assessment,
    onUpdate: (UpdateUserState.UserAssessmentForm) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context from this composition local supplies both the online flag and the manual rerun
    // action used in the error branch.
    val speechUiContext = LocalSeniorCareSpeechUiContext.current
    // Until the flow emits, the card treats the device as online, because the initial value is
    // true.
    val isOnline by speechUiContext.isOnline.collectAsState(initial = true)
    // Keyed on onUpdate and form, so a new form rebuilds the lambda and it always captures the
    // current assessment id. Each call wraps one group id, one question id and one value into a
    // single slot update.
    val onAnswerUpdate: (AssessmentConfig.GroupId, AssessmentConfig.QuestionId, UpdateUserState.UserAssessmentForm.Value) -> Unit =
        remember(onUpdate, form) {
            { groupId, questionId, value ->
                onUpdate(
                    UpdateUserState.UserAssessmentForm(
                        assessmentId = form.assessmentConfig.id,
                        slotUpdate =
                            UpdateUserState.UserAssessmentForm.SlotUpdate(
                                groupId = groupId,
                                questionId = questionId,
                                answer = value,
                            ),
                    ),
                )
            }
        }
    // The header is always CareAssessmentHeader; only the body below it depends on the groups slot
    // state.
    FormCardScaffold(
        { CareAssessmentHeader() },
        false,
        modifier,
    ) {
        // form.groups is captured in a local val so the Result branch can smart-cast it and read
        // value.
        when (val formGroups = form.groups) {
            is GenericSlotState.Result ->
                CareAssessmentGroupList(
                    config = form.assessmentConfig,
                    groups = formGroups.value,
                    validation = validation,
                    onAnswerUpdate = onAnswerUpdate,
                )

            // Retry delegates to manuallyRerunFormAI on the context. Fill manually builds one
            // default update per configured question and calls onUpdate once for each, so the
            // caller receives many separate updates, not one batch.
            GenericSlotState.RetryableError ->
                RetryableFormErrorBox(
                    message = Res.string.speech_ui_formcard_assessment_filling_failed.toUiText().resolve(),
                    retryLabel =
                        Res.string.speech_ui_formcard_assessment_filling_failed_offline
                            .toUiText()
                            .resolve(),
                    isOnline = isOnline,
                    onRetry = remember(speechUiContext) { { speechUiContext.manuallyRerunFormAI() } },
                    onFillManually = remember(form, onUpdate) { { generateFallbackDefaults(form.assessmentConfig).forEach(onUpdate) } },
                )
        }
    }
}

/**
 * An accordion of groups in which at most one group is open at a time, because only a single
 * expanded id is stored.
 */
@Composable
private fun CareAssessmentGroupList(
    config: AssessmentConfig,
    groups: Map<AssessmentConfig.GroupId, HospitalForm.AssessmentForm.Group>,
    validation: HospitalFormValidation.AssessmentValidation,
    onAnswerUpdate: (AssessmentConfig.GroupId, AssessmentConfig.QuestionId, UpdateUserState.UserAssessmentForm.Value) -> Unit,
) {
    // Starts with the first key of the answers map, not the first visible config group, and is
    // remembered without keys, so it survives later changes to groups. A null value means every
    // group is collapsed.
    var expandedGroupId by remember { mutableStateOf<AssessmentConfig.GroupId?>(groups.keys.firstOrNull()) }
    // Keeps config order and filters each group by its condition sets. It is recomputed when
    // config or groups change, because those conditions read the current answers.
    val visibleGroupIds =
        remember(config, groups) {
            config.groups.filterKeys { groupId ->
                val group = config.groups[groupId] ?: return@filterKeys false
                shouldDisplayConditionalGroup(group, groups)
            }.keys.toList()
        }
    // Once the expanded group is fully answered, move on to the next visible group.
    LaunchedEffect(groups) {
        // Runs again whenever a new, unequal groups map arrives, which is each time an answer
        // changes. It stops quietly if nothing is expanded or the expanded id has no state or
        // config.
        val currentId = expandedGroupId ?: return@LaunchedEffect
        val groupState = groups[currentId] ?: return@LaunchedEffect
        val groupConfig = config.groups[currentId] ?: return@LaunchedEffect
        if (isComplete(groupState, groupConfig)) {
            // Example: with visible ids [A, B, C], a completed B moves on to C, while a completed
            // C gives null and collapses everything. A current id that is no longer visible gives
            // index -1 and also yields null.
            val index = visibleGroupIds.indexOf(currentId)
            val nextId =
                if (index != -1 && index < visibleGroupIds.size - 1) {
                    visibleGroupIds[index + 1]
                } else {
                    null
                }
            expandedGroupId = nextId
        }
    }
    // Groups are drawn in visible order. A group is skipped without error if it has no config, no
    // answer state or no validation entry.
    visibleGroupIds.forEachIndexed { index, groupId ->
        val group = config.groups[groupId] ?: return@forEachIndexed
        val groupState = groups[groupId] ?: return@forEachIndexed
        val groupValidation = validation.groupValidation[groupId] ?: return@forEachIndexed
        val isExpanded = expandedGroupId == groupId
        val answeredCount = getAnsweredCount(groupState)
        // Compared against every configured question, so a group is complete only once its
        // conditionally hidden questions have answers as well.
        val isComplete = answeredCount == group.questions.size
        // Toggles this group. Because only one id is stored, opening one group closes whichever
        // group was open before. The lambda is keyed on isExpanded so it always toggles from the
        // state it was drawn with.
        val onHeaderClick: () -> Unit =
            remember(isExpanded, groupId) {
                {
                    expandedGroupId =
                        if (isExpanded) {
                            null
                        } else {
                            groupId
                        }
                }
            }
        CareAssessmentGroupItem(
            groupId = groupId,
            group = group,
            groupState = groupState,
            groupValidation = groupValidation,
            allGroups = groups,
            answeredCount = answeredCount,
            isExpanded = isExpanded,
            isComplete = isComplete,
            onHeaderClick = onHeaderClick,
            onAnswerUpdate = onAnswerUpdate,
        )
        // Dividers go only between groups; none follows the last one.
        if (index < visibleGroupIds.lastIndex) {
            HorizontalDivider(
                color = MaterialTheme.daldaroColors.outlineVariant,
            )
        }
    }
}

/**
 * Draws one group as a clickable header row with a category label and a progress badge, and
 * reveals the group's questions beneath it while expanded.
 */
@Composable
private fun CareAssessmentGroupItem(
    groupId: AssessmentConfig.GroupId,
    group: AssessmentConfig.AssessmentConfigGroup,
    groupState: HospitalForm.AssessmentForm.Group,
    groupValidation: HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation,
    allGroups: Map<AssessmentConfig.GroupId, HospitalForm.AssessmentForm.Group>,
    answeredCount: Int,
    isExpanded: Boolean,
    isComplete: Boolean,
    onHeaderClick: () -> Unit,
    onAnswerUpdate: (AssessmentConfig.GroupId, AssessmentConfig.QuestionId, UpdateUserState.UserAssessmentForm.Value) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxWidth().daldaroTestTag("care_assessment_group_${groupId.value}"),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onHeaderClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CareAssessmentCategory(
                label = group.name,
                selected = isExpanded,
                completed = isComplete,
                icon = DaldaroIcons.Clipboard,
                modifier =
                    Modifier
                        .weight(1f)
                        .daldaroTestTag("care_assessment_category_$groupId"),
            )
            // Example: 2/2 uses the green container, 1/2 the blue container, and 0/2 the neutral
            // surface container.
            val badgeColor =
                when {
                    isComplete -> MaterialTheme.daldaroColors.greenContainer
                    answeredCount > 0 -> MaterialTheme.daldaroColors.blueContainer
                    else -> MaterialTheme.daldaroColors.surfaceContainer
                }
            DaldaroBadge(
                containerColor = badgeColor,
                text = "$answeredCount/${group.questions.size}",
            )
        }
        // Collapsing animates the questions out instead of removing them at once.
        AnimatedVisibility(visible = isExpanded) {
            Column(
                modifier = Modifier.padding(top = Space.s12),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(Space.s16),
            ) {
                // Questions follow the iteration order of the answers map, not the config. An
                // answer whose question id is missing from the config throws IllegalStateException
                // through error().
                groupState.answers.forEach { (questionId, answerState) ->
                    val question = group.questions[questionId] ?: error("Config missing for question $questionId")
                    // The conditions are checked against every group's answers, so a question can
                    // depend on answers given in other groups.
                    if (shouldDisplayConditionalQuestion(question, allGroups)) {
                        QuestionSlotDispatcher(
                            groupId = groupId,
                            questionId = questionId,
                            question = question,
                            answerState = answerState,
                            questionValidation = groupValidation.answerValidation[questionId],
                            isLastQuestion = questionId == group.questions.keys.lastOrNull(),
                            onAnswerUpdate = onAnswerUpdate,
                        )
                    }
                }
            }
        }
    }
}

/**
 * A static header: the logo and a fixed title in a padded row, followed by a 1 dp divider and a
 * spacer.
 */
@Composable
private fun CareAssessmentHeader(modifier: Modifier = Modifier) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Space.s12),
            modifier =
                Modifier
                    .padding(Space.s16)
                    .daldaroTestTag("care_assessment_title_row"),
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_daldaro_logo),
                contentDescription = "Daldaro Logo",
                modifier = Modifier.daldaroTestTag("care_assessment_daldaro_logo"),
            )
            BodyMediumEmphasized(
                text = "epaAC Assessment",
                modifier = Modifier.daldaroTestTag("care_assessment_title"),
            )
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.daldaroColors.outlineVariant,
        )
        Spacer(Modifier.size(Space.s16))
    }
}

/**
 * Only Dictionary questions with the RatingOneToFour or YesNoUnanswerable variant draw anything.
 * Every other question type, and the Generic variant, renders nothing here.
 */
@Composable
private fun QuestionSlotDispatcher(
    groupId: AssessmentConfig.GroupId,
    questionId: AssessmentConfig.QuestionId,
    question: AssessmentConfig.AssessmentConfigQuestion,
    answerState: HospitalForm.AssessmentForm.Group.AnswerState,
    questionValidation: HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation?,
    isLastQuestion: Boolean,
    onAnswerUpdate: (AssessmentConfig.GroupId, AssessmentConfig.QuestionId, UpdateUserState.UserAssessmentForm.Value) -> Unit,
) {
    when (question) {
        is AssessmentConfig.AssessmentConfigQuestion.Boolean -> Unit
        is AssessmentConfig.AssessmentConfigQuestion.Date -> Unit
        is AssessmentConfig.AssessmentConfigQuestion.DateTime -> Unit
        is AssessmentConfig.AssessmentConfigQuestion.Dictionary -> {
            // A Dictionary question must carry a Dictionary answer and a Dictionary validation
            // entry. A null validation or a mismatched type throws IllegalArgumentException during
            // composition.
            require(answerState.answer is HospitalForm.AssessmentForm.Group.Answer.Dictionary)
            require(questionValidation is HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Dictionary)
            // After the require, answerState.answer is smart-cast, so its nullable value can be
            // read.
            val dictionaryAnswer = answerState.answer
            when (val variant = question.variant) {
                is AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.RatingOneToFour -> {
                    // The slot's onUpdate is remembered per group and question. It wraps the
                    // chosen option key in Value.Dictionary and sends it through the shared
                    // callback.
                    CareAssessmentRatingSlot(
                        isSelected = isLastQuestion,
                        config = CareAssessmentRatingSlotConfig(
                            label = question.name,
                            state =
                                dictionaryAnswer.value?.let {
                                    // A null stored value becomes Empty; a non-null one becomes
                                    // Selected with the stored key, for example "1" in the
                                    // preview.
                                    RatingState.Selected(value = it)
                                } ?: RatingState.Empty,
                            options = question.options,
                            definition = variant,
                            isFilling = answerState.isFilling,
                            onUpdate =
                                remember(onAnswerUpdate, groupId, questionId) {
                                    { title ->
                                        onAnswerUpdate(
                                            groupId,
                                            questionId,
                                            UpdateUserState.UserAssessmentForm.Value.Dictionary(title),
                                        )
                                    }
                                },
                        ),
                    )
                }

                // Generic dictionary questions have no slot here and render nothing.
                AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.Generic -> Unit

                is AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable -> {
                    // Follows the same pattern as the rating slot, but builds its state from
                    // AnswerState instead of RatingState.
                    CareAssessmentYesNoUnanswerableSlot(
                        selected = isLastQuestion,
                        CareAssessmentYesNoUnanswerableSlotConfig(
                            label = question.name,
                            state =
                                dictionaryAnswer.value?.let {
                                    AnswerState.Selected(value = it)
                                } ?: AnswerState.Empty,
                            options = question.options,
                            definition = variant,
                            isFilling = answerState.isFilling,
                            onUpdate =
                                remember(onAnswerUpdate, groupId, questionId) {
                                    { title ->
                                        onAnswerUpdate(
                                            groupId,
                                            questionId,
                                            UpdateUserState.UserAssessmentForm.Value.Dictionary(title),
                                        )
                                    }
                                },
                        ),
                    )
                }
            }
        }

        is AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti -> Unit
        is AssessmentConfig.AssessmentConfigQuestion.Number -> Unit
        is AssessmentConfig.AssessmentConfigQuestion.Text -> Unit
        is AssessmentConfig.AssessmentConfigQuestion.Time -> Unit
    }
}

/**
 * Decides whether a single question is shown, based on its own condition sets and the answers
 * across all groups.
 */
private fun shouldDisplayConditionalQuestion(
    question: AssessmentConfig.AssessmentConfigQuestion,
    groups: Map<AssessmentConfig.GroupId, HospitalForm.AssessmentForm.Group>,
): Boolean = checkConditions(question.conditionSets, groups)

/**
 * Decides whether a whole group is shown, by applying the same condition check to the group's
 * condition sets.
 */
private fun shouldDisplayConditionalGroup(
    group: AssessmentConfig.AssessmentConfigGroup,
    groups: Map<AssessmentConfig.GroupId, HospitalForm.AssessmentForm.Group>,
): Boolean = checkConditions(group.conditionSets, groups)

/**
 * Check if condition sets match the current group values.
 */
private fun checkConditions(
    conditionSets: AssessmentConfig.ConditionSets,
    groups: Map<AssessmentConfig.GroupId, HospitalForm.AssessmentForm.Group>,
): Boolean =
    conditionSets.matches { questionId ->
        val group = groups.values.firstOrNull { questionId in it.answers }
        // Looks up the question id in the first group whose answers contain it, so a condition may
        // point at a question in any group. If the id exists in two groups, the first one in map
        // iteration order wins; an unknown id yields null.
        val answer = group?.answers?.get(questionId)?.answer

        // This is the value condition sets are matched against: the dictionary answer, or null.
        when (answer) {
            is HospitalForm.AssessmentForm.Group.Answer.Dictionary -> {
                answer
            }

            else -> {
                null
            }
        }
    }

/**
 * Counts only Dictionary answers with a non-null value; answers of any other type never count.
 * Example from the preview: "1" and null give 1.
 */
private fun getAnsweredCount(groupState: HospitalForm.AssessmentForm.Group): Int =
    groupState.answers.values.count { answerState ->
        val answer = answerState.answer
        answer is HospitalForm.AssessmentForm.Group.Answer.Dictionary && answer.value != null
    }

/**
 * Uses the same rule as the inline isComplete in CareAssessmentGroupList, so the badge and the
 * auto-advance agree on when a group is complete.
 */
private fun isComplete(
    groupState: HospitalForm.AssessmentForm.Group,
    group: AssessmentConfig.AssessmentConfigGroup,
): Boolean = getAnsweredCount(groupState) == group.questions.size

/**
 * Flattens the config into one update per question in every group, in config map order, hidden
 * conditional questions included. A config with no groups or no questions yields an empty list,
 * and no update is sent.
 */
private fun generateFallbackDefaults(config: AssessmentConfig): List<UpdateUserState.UserAssessmentForm> =
    config.groups.flatMap { (groupId, group) ->
        group.questions.map { (questionId, question) ->
            UpdateUserState.UserAssessmentForm(
                assessmentId = config.id,
                slotUpdate =
                    UpdateUserState.UserAssessmentForm.SlotUpdate(
                        groupId = groupId,
                        questionId = questionId,
                        answer = question.toDefaultValue(),
                    ),
            )
        }
    }

/**
 * Maps each question type to the matching value type holding the question's own default. Only
 * DictionaryMulti substitutes a value: a null default becomes an empty list.
 */
private fun AssessmentConfig.AssessmentConfigQuestion.toDefaultValue(): UpdateUserState.UserAssessmentForm.Value =
    when (this) {
        is AssessmentConfig.AssessmentConfigQuestion.Boolean -> UpdateUserState.UserAssessmentForm.Value.Boolean(default)
        is AssessmentConfig.AssessmentConfigQuestion.Date -> UpdateUserState.UserAssessmentForm.Value.Date(default)
        is AssessmentConfig.AssessmentConfigQuestion.DateTime -> UpdateUserState.UserAssessmentForm.Value.DateTime(default)
        is AssessmentConfig.AssessmentConfigQuestion.Time -> UpdateUserState.UserAssessmentForm.Value.Time(default)
        is AssessmentConfig.AssessmentConfigQuestion.Dictionary -> UpdateUserState.UserAssessmentForm.Value.Dictionary(default)
        is AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti -> UpdateUserState.UserAssessmentForm.Value.MultiDictionary(default ?: emptyList())
        is AssessmentConfig.AssessmentConfigQuestion.Number -> UpdateUserState.UserAssessmentForm.Value.Number(default)
        is AssessmentConfig.AssessmentConfigQuestion.Text -> UpdateUserState.UserAssessmentForm.Value.Text(default)
    }
