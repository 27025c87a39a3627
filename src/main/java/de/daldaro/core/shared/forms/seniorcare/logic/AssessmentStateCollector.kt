/*
 * Builds the assessment form state for one resident and emits it into the given flow collector. It
 * resolves assessment ids from follow-up actions, INCLUDE user filters and recently added ids
 * against the configured assessment list. It then merges them after the initial assessments, and
 * `distinctBy` keeps the first occurrence, so an initial assessment wins over the same id from the
 * open list. Excluded and claimed ids are removed, the remaining ids are passed to the cached
 * creation-command flow, and every state mapped from that flow is emitted.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFollowUpAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.LocalDateTime

private suspend fun FlowCollector<AssessmentFormLogic.State>.collectAssessmentState(
    formConfig: SeniorCareFormConfig,
    followUpActions: List<SeniorCareFollowUpAction>,
    userFormFilters: Map<FormIdentifier, UserFormFilter>,
    claimedForms: List<MeasureLogic.Communication.Claim>,
    initialAssessments: List<AssessmentConfig>,
    logic: AssessmentFormLogic,
    selectedResidentId: String,
    now: LocalDateTime,
    assessmentPrompts: PromptConfiguration.Assessment,
    addedAssessmentIds: Set<AssessmentConfig.Id>,
) {
    // With no assessment config, a single state with empty collections and both flags false is
    // emitted, and the function returns without requesting any creation commands.
    val configuredAssessments = formConfig.assessment ?: run {
        return emitAll(
            flowOf(
                AssessmentFormLogic.State(
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyMap(),
                    false,
                    false,
                ),
            ),
        )
    }

    // Follow-up ids that match no configured assessment are dropped silently here, unlike INCLUDE
    // filters, which throw.
    val assessmentsFromFollowUp = followUpActions.filterIsInstance<SeniorCareFollowUpAction.Assessment>().mapNotNull { action ->
        configuredAssessments.assessmentConfigs.firstOrNull { form -> form.id == action.assessmentId }
    }
    val assessmentsFromFollowUpStartDirectly = assessmentsFromFollowUp.filter { it.startDirectly }

    // Ids added in this session are resolved the same way, and any id without a matching config is
    // skipped.
    val recentlyAddedAssessments = addedAssessmentIds.mapNotNull { assessmentId ->
        configuredAssessments.assessmentConfigs.firstOrNull { config ->
            config.id == assessmentId
        }
    }

    val excludedAssessments = userFormFilters.entries
        .filter { it.key is FormIdentifier.Assessment && it.value == UserFormFilter.EXCLUDE }
        .map { (it.key as FormIdentifier.Assessment).id }

    // An INCLUDE filter whose id has no configured assessment throws an IllegalStateException,
    // which ends the flow with that error.
    val includedAssessments = userFormFilters.entries.filter { it.key is FormIdentifier.Assessment && it.value == UserFormFilter.INCLUDE }
        .map { (it.key as FormIdentifier.Assessment).id }.map { configId ->
            configuredAssessments.assessmentConfigs.firstOrNull { config -> config.id == configId }
                ?: error("Assessment for config id $configId not found")
        }

    // add assessments from follow up action
    val openAssessments =
        includedAssessments + assessmentsFromFollowUpStartDirectly + recentlyAddedAssessments

    // A set is used because it is checked once for each candidate in both the displayable and the
    // additional-forms filters.
    val claimedAssessmentIds =
        claimedForms.filterIsInstance<MeasureLogic.Communication.Claim.Assessment>().map { it.assessmentId }.toSet()

    // must not be claimed or specifically excluded by user
    val displayableAssessments =
        initialAssessments.plus(openAssessments)
            .distinctBy { it.id }
            .filter { it.id !in excludedAssessments }
            .filter { it.id !in claimedAssessmentIds }

    // Collects every follow-up assessment, whether or not it starts directly, that is neither
    // displayable nor claimed. For example, a follow-up for an assessment with startDirectly false
    // that is not among the initial ones lands here. One already in the initial list does not.
    val assessmentsFromFollowUpActionRequiringAdditionalForms =
        followUpActions.map { action ->
            when (action) {
                is SeniorCareFollowUpAction.Assessment -> {
                    action.assessmentId
                }

                is SeniorCareFollowUpAction.Measure -> {
                    null
                }
            }
        }.mapNotNull { id ->
            id?.let {
                configuredAssessments.assessmentConfigs.firstOrNull { config -> config.id == id }
            }
        }.filter {
            displayableAssessments.contains(it).not() && claimedAssessmentIds.contains(it.id).not()
        }

    // ensure all open forms exist else fail
    val assessmentCreationCommandsFlow = logic.assessmentCreationCommands.get(
        AssessmentFormLogic.AssessmentsCacheParams(
            selectedResidentId,
            displayableAssessments.map { it.id },
            now,
        ),
    )

    // The creation-command request is keyed by resident, displayable ids and now, and each value
    // it produces is mapped to a State and forwarded to this collector.
    emitAll(
        assessmentCreationCommandsFlow.mapAssessmentState(
            openAssessments = displayableAssessments,
            internationalization = logic,
            formConfig = formConfig,
            now = now,
            assessmentPrompts = assessmentPrompts,
            assessmentsFromFollowUpActionRequiringAdditionalForms = assessmentsFromFollowUpActionRequiringAdditionalForms,
        ),
    )
}
