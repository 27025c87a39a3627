/*
 * Turns one measure result into a stream of measure states for the selected resident. emitStates
 * keeps only that resident's matches, then looks up the resident's measures flow, keyed by the
 * current instant and the resident id. Each measures value goes through a
 * MeasureStateMeasuresFlatMapLatest built from this class's stored context. Because
 * transformLatest is used, a newer measures value cancels the transform still running for the
 * previous one. Every state produced is forwarded to the caller's collector.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.textprocessing.Language
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

class MeasureStateFlatMapLatest(
    private val logic: MeasureLogic,
    private val now: LocalDateTime,
    private val selectedResidentId: String,
    private val exclusiveFormActive: Boolean,
    private val text: String,
    private val measureFormConfig: SeniorCareFormConfig.Measure,
    private val measuresOfInitialActiveMeasureGroups: List<*>,
    private val formConfig: SeniorCareFormConfig,
    private val fixationLogicState: FixationLogic.State,
    private val residents: List<*>,
    private val promptConfiguration: PromptConfiguration,
    private val language: Language,
    private val userFormFilters: Map<*, *>,
    private val followUpActions: List<*>,
    private val initialMeasureSelection: List<MeasureSelection>
) {
    suspend fun emitStates(
        collector: FlowCollector<MeasureLogic.State>,
        result: MeasureLogic.MeasureResult
    ) {
        // Matches for other residents in the same result are dropped here and never reach the
        // per-measures transform.
        val residentMatches = result.matches.filter { it.residentId == selectedResidentId }
        // Switches to the latest measures of the selected resident.
        val flow = logic.measures.get(ResidentFunctionCacheParams(
            now.toInstant(TimeZone.currentSystemDefault()), selectedResidentId
        )).transformLatest(
            MeasureStateMeasuresFlatMapLatest(
                exclusiveFormActive,
                logic,
                text,
                measureFormConfig,
                residentMatches,
                now,
                selectedResidentId,
                measuresOfInitialActiveMeasureGroups,
                formConfig,
                fixationLogicState,
                residents,
                promptConfiguration,
                language,
                userFormFilters,
                followUpActions,
                result,
                initialMeasureSelection
            )
        )
        // emitAll collects the whole transformed flow into the collector, so this call suspends
        // until that flow completes or the calling coroutine is cancelled.
        collector.emitAll(flow)
    }
}
