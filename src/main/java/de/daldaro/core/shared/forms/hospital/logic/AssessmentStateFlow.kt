/*
 * Cold flow that adapts a flow of cached function results into a flow of assessment states. Each
 * collect call collects upstream through a fresh AssessmentStateCollector built from the same
 * configs, logic, time and suggestions, so every collector gets its own pass over upstream.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

/**
 * Maps the cached results of [upstream] to assessment states using [AssessmentStateCollector].
 */
internal class AssessmentStateFlow(
    private val upstream: Flow<FunctionCacheFlow.Result<out Any?>>,
    private val activeStandaloneAssessmentConfigs: List<AssessmentConfig>,
    private val logic: AssessmentFormLogic,
    private val assessmentConfig: HospitalFormConfig.Assessment,
    private val now: LocalDateTime,
    private val suggestions: List<HospitalForm>
) : Flow<AssessmentFormLogic.State> {
    override suspend fun collect(
        collector: FlowCollector<AssessmentFormLogic.State>
    ) {
        // Upstream values are mapped one by one and emitted in order into the caller's collector;
        // this call suspends until upstream completes.
        upstream.collect(
            AssessmentStateCollector(
                downstream = collector,
                activeStandaloneAssessmentConfigs = activeStandaloneAssessmentConfigs,
                logic = logic,
                assessmentConfig = assessmentConfig,
                now = now,
                suggestions = suggestions
            )
        )
    }
}
