/*
 * Works out what a complex assessment card shows and how it is pre-filled, from the static config
 * plus the current answers. Condition checks look up answers across all groups, so whether a group
 * or question is shown can depend on any other group. computeVisibleQuestions keeps the groups
 * whose conditions match. Within each such group it drops questions that computeChildQuestionIds
 * marks as children, and questions whose own conditions fail. generateFallbackDefaults turns every
 * configured question into an update that carries its config default.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex

import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.AssessmentConfigGroup
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.AssessmentConfigQuestion
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.ConditionSets
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.GroupId
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.QuestionId
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.AssessmentForm.Group
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.AssessmentForm.Group.Answer
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserAssessmentForm
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserAssessmentForm.SlotUpdate
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserAssessmentForm.Value

/**
 * A missing answer always counts as unanswered.
 */
internal fun Answer?.isUnanswered(): Boolean = when (this) {
    is Answer.Dictionary -> value == null
    is Answer.MultiDictionary -> value.isEmpty()
    is Answer.Text -> value.isEmpty()
    is Answer.Number -> value == null
    is Answer.Date -> value == null
    is Answer.Time -> value == null
    is Answer.Boolean -> false
    is Answer.DateTime -> value == null
    null -> true
}

// Looks up the answer to a question in any of the groups.
private fun answerResolver(
    groups: Map<GroupId, Group>
): (QuestionId) -> Answer? = { qid ->
    groups.values.asSequence()
        .flatMap { it.answers.entries }
        .firstOrNull { it.key == qid }
        ?.value
        ?.answer
}

internal fun shouldDisplayConditionalGroup(
    group: AssessmentConfigGroup,
    groups: Map<GroupId, Group>
): Boolean {
    // The resolver scans groups in map order and returns the first entry with the question id, so
    // if two groups share a question id, the earlier group's answer decides.
    val resolver = answerResolver(groups)
    return group.conditionSets.matches(resolver)
}

internal fun shouldDisplayConditionalQuestion(
    question: AssessmentConfigQuestion,
    groups: Map<GroupId, Group>
): Boolean {
    // A fresh resolver is built on each call, so answers are read at the time of the call.
    val resolver = answerResolver(groups)
    return question.conditionSets.matches(resolver)
}

/**
 * Maps each conditional text question of the group to the question of the same group
 * that the first condition of its first condition set refers to.
 */
internal fun computeChildQuestionIds(groupConfig: AssessmentConfigGroup): Map<QuestionId, QuestionId> = buildMap {
    // These are all question ids configured for the group, so a link only forms to a question of
    // the same group, whether or not it is shown.
    val visibleIds = groupConfig.questions.keys

    for ((qid, qConfig) in groupConfig.questions) {
        if (qConfig !is AssessmentConfigQuestion.Text) continue
        val conditionSets = qConfig.conditionSets as? ConditionSets.Conditional ?: continue
        if (conditionSets.conditionSets.isEmpty()) continue
        // Only the first condition of the first set names the parent; for example, sets [[q1 =
        // yes, q2 = no]] make the text question a child of q1 alone.
        val firstCondition = conditionSets.conditionSets.firstOrNull()?.firstOrNull()
        val referencedQid = firstCondition?.questionId ?: continue
        if (visibleIds.contains(referencedQid)) {
            put(qid, referencedQid)
        }
    }
}

/**
 * Questions of the displayed groups whose conditions match and which are not
 * children of another question in their group.
 */
internal fun computeVisibleQuestions(
    assessmentConfig: AssessmentConfig,
    groups: Map<GroupId, Group>
): List<VisibleQuestion> {
    // Group order follows the config's key order, and groups whose conditions fail drop out.
    val visibleGroupIds = assessmentConfig.groups.keys.filter { gid ->
        val config = assessmentConfig.groups[gid] ?: return@filter false
        shouldDisplayConditionalGroup(config, groups)
    }

    return visibleGroupIds.flatMap { gid ->
        val groupConfig = assessmentConfig.groups[gid] ?: return@flatMap emptyList()
        // A configured group that has no state yields no questions.
        val groupState = groups[gid] ?: return@flatMap emptyList()
        val childQuestionIds = computeChildQuestionIds(groupConfig)
        // Question order follows the state's answer map, and answers without a config entry are
        // dropped.
        groupState.answers.keys.filter { qid ->
            val qConfig = groupConfig.questions[qid] ?: return@filter false
            // Children are skipped whatever their conditions say. For example, a text question
            // conditional on q1 in the same group never appears on its own, while q1 appears if
            // its conditions hold.
            qid !in childQuestionIds && shouldDisplayConditionalQuestion(qConfig, groups)
        }.map { qid ->
            VisibleQuestion(
                groupId = gid,
                questionId = qid
            )
        }
    }
}

/**
 * Keeps the config's default unchanged for each kind, except that a missing multi-select default
 * becomes an empty list.
 */
private fun AssessmentConfigQuestion.toDefaultValue(): Value = when (this) {
    is AssessmentConfigQuestion.Boolean -> Value.Boolean(default)
    is AssessmentConfigQuestion.Date -> Value.Date(default)
    is AssessmentConfigQuestion.DateTime -> Value.DateTime(default)
    is AssessmentConfigQuestion.Time -> Value.Time(default)
    is AssessmentConfigQuestion.Dictionary -> Value.Dictionary(default)
    is AssessmentConfigQuestion.DictionaryMulti -> Value.MultiDictionary(default ?: emptyList())
    is AssessmentConfigQuestion.Number -> Value.Number(default)
    is AssessmentConfigQuestion.Text -> Value.Text(default)
}

/**
 * Pre-fills all questions in all groups with their default values.
 */
internal fun generateFallbackDefaults(config: AssessmentConfig): List<UserAssessmentForm> =
    config.groups.flatMap { (gid, group) ->
        group.questions.map { (qid, question) ->
            UserAssessmentForm(
                assessmentId = config.id,
                slotUpdate = SlotUpdate(
                    groupId = gid,
                    questionId = qid,
                    answer = question.toDefaultValue()
                )
            )
        }
    }
