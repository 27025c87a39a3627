/*
 * Turns measure inputs into the pair of communication data and UI state used by measure logic. The
 * form configs come from MeasureLogic.measureFormConfig, which receives the caregiver values,
 * fixation types, territory measures, location and prompt settings. The communication part wraps
 * the given claims and records whether the selected resident has any active measure groups. The
 * state part combines those form configs with the filtered user filters, the measures picked from
 * follow-up actions, the match suggestions and a combined loading flag.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.CareGiver
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFollowUpAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.textprocessing.Language

import kotlinx.datetime.LocalDateTime

/**
 * Computes the form configs for measure forms, bundles communication, and assembles final state.
 */
internal fun computeMeasureState(
    logic: MeasureLogic,
    isMeasureSpeech: Boolean,
    formConfig: SeniorCareFormConfig,
    measureFormConfig: SeniorCareFormConfig.Measure,
    matchableMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>,
    activeMeasureGroupsOfSelectedResident: List<MeasureLogic.ActiveMeasureGroup>,
    careGiverResult: FunctionCacheFlow.Result<List<CareGiver>>,
    fixationLogicState: FixationLogic.State,
    residents: List<Resident>,
    now: LocalDateTime,
    promptConfiguration: PromptConfiguration?,
    language: Language,
    // Communication
    claims: List<MeasureLogic.Communication.Claim>,
    isLoadingMeasures: Boolean,
    // State
    userFormFilters: Map<FormIdentifier, UserFormFilter>,
    followUpActions: List<SeniorCareFollowUpAction>,
    matchResult: MeasureLogic.MeasureResult,
    initialMeasureSelection: List<MeasureSelection>?,
    usedMeasures: List<MeasureConfig>?,
    territoryMeasures: Map<String, List<String>>,
    latitude: Double?,
    longitude: Double?,
): Pair<MeasureLogic.Communication, MeasureLogic.State> {
    // 1. Form configs
    val updatedFormConfig = logic.measureFormConfig(
        isMeasureSpeech = isMeasureSpeech,
        baseFormConfig = formConfig,
        measureFormConfig = measureFormConfig,
        matchableMeasureGroups = matchableMeasureGroups,
        activeMeasureGroups = activeMeasureGroupsOfSelectedResident,
        caregivers = careGiverResult.value,
        territoryMeasures = territoryMeasures,
        fixationTypes = fixationLogicState.fixationTypes,
        residents = residents,
        now = now,
        promptConfiguration = promptConfiguration,
        language = language,
        latitude = latitude,
        longitude = longitude,
    )

    // 2. Communication
    val communication = MeasureLogic.Communication(
        claims = claims,
        hasActiveMeasures = activeMeasureGroupsOfSelectedResident.isNotEmpty(),
    )

    // 3. State
    val isInPreflow = isLoadingMeasures || careGiverResult.isDirty
    // Only filters keyed by a measure-group identifier reach the state, and filters for any other
    // form identifier are dropped.
    val filteredUserFormFilters = userFormFilters.filterKeys { it is FormIdentifier.MeasureGroup }
    // Keeps only the measure configs of Measure follow-up actions, in their original order, and
    // skips Assessment actions. For example, [Assessment, Measure(a), Measure(b)] gives [a, b].
    val selectedMeasureConfigs = followUpActions.mapNotNull { action ->
        when (action) {
            is SeniorCareFollowUpAction.Assessment -> null
            is SeniorCareFollowUpAction.Measure -> action.measureConfig
        }
    }
    // The state's isLoadingMeasures receives isInPreflow rather than the raw flag. With
    // isLoadingMeasures false but a dirty caregiver result, it is still true, because the form
    // configs above were built from caregiver values that may be outdated.
    val state = MeasureLogic.State(
        isMeasureSpeech = isMeasureSpeech,
        isLoadingMeasures = isInPreflow,
        matchableMeasureGroups = matchableMeasureGroups,
        initialMeasureSelection = initialMeasureSelection,
        activeMeasureGroups = activeMeasureGroupsOfSelectedResident,
        measureFormConfigs = updatedFormConfig,
        userFormFilter = filteredUserFormFilters,
        selectedMeasureConfigs = selectedMeasureConfigs,
        usedMeasures = usedMeasures,
        adHocSuggestedMeasures = matchResult.adHocSuggestions,
        preMatchedMeasures = matchResult.measureSuggestions,
    )

    // Communication comes first in the pair and state comes second.
    return Pair(communication, state)
}
