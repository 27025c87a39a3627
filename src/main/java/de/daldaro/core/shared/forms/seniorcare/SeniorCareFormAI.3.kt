package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.analytics.seniorcare.getSuggestionLogType
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.CareReportLogic
import de.daldaro.core.shared.forms.seniorcare.logic.FocusedChartingLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasurePlanningLogic
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.WoundCreationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.WoundDevelopmentLogic
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.util.getOrRethrowWithContext
import kotlinx.coroutines.flow.MutableStateFlow

class SeniorCareFormAI(
    private val seniorCareFormAIAnalytics: SeniorCareFormAIAnalytics,
    private val spanState: MutableStateFlow<Span?>,
    private val assessmentFormLogic: AssessmentFormLogic,
    private val woundDevelopmentLogic: WoundDevelopmentLogic,
    private val woundCreationLogic: WoundCreationLogic,
    private val primitiveFormLogic: PrimitiveFormLogic,
    private val measureLogic: MeasureLogic,
    private val careReportLogic: CareReportLogic,
    private val focusedChartingLogic: FocusedChartingLogic,
    private val measurePlanningLogic: MeasurePlanningLogic,
    private val userFormFilters: MutableStateFlow<Map<FormIdentifier, UserFormFilter?>>,
    private val formAI: FormAIImpl<ConsistentState>,
    private val extraUserState: UserStateManagement<ExtraValue>,
) : IndustryFormAI<SeniorCareFormAI.OutputState, UpdateUserState> {

    /**
     * Recomputes derived state for the next round and returns the names of what changed: non-null
     * results of the first three calls plus every key below whose setter returned true. Duplicate
     * names collapse into one entry.
     */
    private fun setNextRoundState(state: ConsistentState): Set<String> {
        // Any failure from a setter is rethrown with this context, so the whole round fails rather
        // than returning a partial set.
        return runCatching {
            // Every setter runs each round in the written order, whatever earlier ones returned;
            // nothing short-circuits.
            setOfNotNull(
                measureLogic.matchAndSetActiveMeasure(
                    state.measureState,
                    state.woundState,
                    state.formAIState,
                    state.formConfig,
                    state.now,
                    state.promptConfiguration,
                ),
                measureLogic.setGroupOfferingsSelectedParticipantIds(
                    state.measureState,
                    state.formAIState,
                ),
                careReportLogic.setFollowUpActions(
                    state.formAIState,
                    state.formStates,
                    state.formConfig,
                ),
            ) + mapOf(
                "active-wound" to woundDevelopmentLogic.matchAndSetActiveWounds(
                    state.woundState,
                    state.formAIState,
                ),
                "active-wound-type" to woundCreationLogic.setWoundType(state.formAIState),
                "no-defecation-feature" to primitiveFormLogic.setNoDefecationFeatureActive(
                    state.formAIState,
                    state.formConfig,
                    state.promptConfiguration.hygiene,
                ),
                "positioning-rejected-feature" to primitiveFormLogic.setPositioningRejectedFeatureActive(
                    state.formAIState,
                    state.primitiveFormState,
                    state.formConfig,
                    state.promptConfiguration.positioning,
                ),
                "fluid-intake-rejected-feature" to primitiveFormLogic.setFluidIntakeRejectedFeatureActive(
                    state.formAIState,
                    state.primitiveFormState,
                    state.formConfig,
                    state.promptConfiguration.fluidIntake,
                ),
                "washing-rejected-feature" to primitiveFormLogic.setWashingRejectedFeatureActive(
                    state.formAIState,
                ),
                "medifox-dan-nutrition-offered-energy-from-plan" to primitiveFormLogic.setMedifoxDanNutritionOfferedEnergyFromPlan(
                    state.formAIState,
                ),
                "medifox-dan-nutrition-consumed-energy" to primitiveFormLogic.setMedifoxDanNutritionCalculatedConsumedEnergy(
                    state.formAIState,
                ),
                "matched-form-types-for-form-config-callback" to setMatchedFormTypesForFormConfigCallback(
                    state
                ),
                "measure-planning-active-measure" to measurePlanningLogic.setActiveMeasureId(
                    state.measurePlanningState,
                    state.formAIState,
                ),
                "focused-charting-target-type" to focusedChartingLogic.setSelectedTargetType(
                    state.formAIState,
                ),
                "sticky-auto-started-assessments" to assessmentFormLogic.setStickyAutoStartedAssessments(
                    state.assessmentState,
                ),
            ).filterValues { it }.keys
        }.getOrRethrowWithContext("setting state for next round failed")
    }

    private fun shouldCancelBecauseOfNoRemainingForms(
        transcript: String,
        isDirty: Boolean,
        formStates: List<SeniorCareFormState>,
        userFormFilters: Map<FormIdentifier, UserFormFilter?>,
    ): Boolean {
        // Cancels only when there is speech, nothing is pending, and no form remains while the
        // user has excluded at least one. An empty transcript never cancels.
        return transcript.isNotEmpty() &&
                !isDirty &&
                formStates.isEmpty() &&
                userFormFilters.hasExcludedFilter()
    }

    /**
     * True only if some entry is EXCLUDE; null filters and INCLUDE entries do not count.
     */
    private fun Map<FormIdentifier, UserFormFilter?>.hasExcludedFilter() = this.isNotEmpty() &&
            this.any { it.value == UserFormFilter.EXCLUDE }

    private suspend fun updateUserStateAutoClearUserValue(
        ai: SeniorCareFormAI,
        state: UpdateUserState,
        formId: String,
        key: String
    ) {
        // Clearing writes null into the form AI, unlike the setters below, which ignore a null
        // value.
        ai.formAI.setUserValue(formId, state.focusPointIndex, key, null)
        ai.seniorCareFormAIAnalytics.logUserValue(
            formId,
            state.focusPointIndex,
            key
        )
        // With no active span the trace event is skipped, but the value is still cleared and
        // logged.
        ai.spanState.getValue()?.addEvent(
            "autoClearUserValue",
            mapOf("formId" to formId, "key" to key)
        )
    }

    private suspend fun updateUserStateSetExtraUserValue(
        ai: SeniorCareFormAI,
        state: UpdateUserState,
        formId: String,
        key: String,
        value: ExtraValue?
    ) {
        // A null value is a no-op: nothing is stored, logged or traced.
        if (value == null) return
        ai.extraUserState.setUserValue(formId, state.focusPointIndex, key, value)
        ai.seniorCareFormAIAnalytics.logUserValue(
            formId,
            state.focusPointIndex,
            key
        )
        ai.spanState.getValue()?.addEvent(
            "setUserValue",
            mapOf("formId" to formId, "key" to key)
        )
    }

    private suspend fun updateUserStateSetUserValue(
        ai: SeniorCareFormAI,
        state: UpdateUserState,
        formId: String,
        key: String,
        value: Value?
    ) {
        // A null value is a no-op: nothing is stored, logged or traced.
        if (value == null) return
        ai.formAI.setUserValue(formId, state.focusPointIndex, key, value)
        ai.seniorCareFormAIAnalytics.logUserValue(
            formId,
            state.focusPointIndex,
            key
        )
        ai.spanState.getValue()?.addEvent(
            "setUserValue",
            mapOf("formId" to formId, "key" to key)
        )
    }

    /**
     * Accepting a suggestion includes its form. Pain and nutrition forms are keyed by the
     * suggestion index. Assessments are keyed by config id with a null second argument. Follow-up
     * and ad-hoc measures are keyed by measure id, and measure suggestions by group id.
     */
    suspend fun acceptSuggestion(suggestionState: SeniorCareSuggestionState) {
        val identifier = when (val value = suggestionState.value) {
            SeniorCareSuggestion.PainSuggestion -> FormIdentifier.Pain(suggestionState.index)
            SeniorCareSuggestion.NutritionSuggestion -> FormIdentifier.Nutrition(suggestionState.index)
            is SeniorCareSuggestion.AssessmentSuggestion -> FormIdentifier.Assessment(
                value.assessmentConfig.id,
                null
            )

            is SeniorCareSuggestion.FollowUpMeasureSuggestion -> FormIdentifier.MeasureGroup(
                value.measureConfig.measureId
            )

            is SeniorCareSuggestion.AdHocMeasureSuggestion -> FormIdentifier.MeasureGroup(
                value.measureConfig.measureId
            )

            is SeniorCareSuggestion.MeasureSuggestion -> FormIdentifier.MeasureGroup(
                value.measureGroup.groupId
            )
        }
        // The log type is computed once, so analytics and the trace event always report the same
        // type.
        val suggestionType = suggestionState.value.getSuggestionLogType()
        seniorCareFormAIAnalytics.logAcceptSuggestion(suggestionType)
        spanState.getValue()?.addEvent(
            "acceptSuggestion",
            mapOf("suggestionType" to suggestionType.name)
        )
        // This runs after logging and tracing, so the accept is recorded even if setting the
        // filter throws.
        setUserFormFilter(identifier, UserFormFilter.INCLUDE)
    }
}
