/*
 * Turns each cached upstream result of assessment creation commands into an
 * AssessmentFormLogic.State and forwards it to a downstream collector. The result value is read as
 * a map keyed by assessment config id and joined with the active standalone configs. That list,
 * the fixed time and the assessment config go to the logic's getAssessmentFormConfig. The result
 * is then packaged with the suggestions and the cache's dirty flag.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

/**
 * Maps each cached result of assessment creation commands to an [AssessmentFormLogic.State] and emits it
 * downstream.
 */
internal class AssessmentStateCollector(
    private val downstream: FlowCollector<AssessmentFormLogic.State>,
    private val activeStandaloneAssessmentConfigs: List<AssessmentConfig>,
    private val logic: AssessmentFormLogic,
    private val assessmentConfig: HospitalFormConfig.Assessment,
    private val now: LocalDateTime,
    private val suggestions: List<HospitalForm>
) : FlowCollector<FunctionCacheFlow.Result<out Any?>> {
    override suspend fun emit(
        value: FunctionCacheFlow.Result<out Any?>
    ) {
        // Only the Map type itself is checked at runtime, because key and value types are erased,
        // so wrong element types only surface later when entries are used.
        @Suppress("UNCHECKED_CAST")
        val res = value.value as Map<AssessmentConfig.Id, AssessmentFormLogic.AssessmentFormCreationCommand>

        // Configs without a command in the result are dropped and the config order is kept;
        // configs A, B, C with commands for A and C give [A, C].
        val assessmentsWithCommands =
            activeStandaloneAssessmentConfigs.mapNotNull { assessmentConfig ->
                val assessmentCreationCommand = res[assessmentConfig.id]
                assessmentCreationCommand?.let {
                    AssessmentFormLogic.State.AssessmentConfigWithCommand(assessmentConfig, it)
                }
            }

        val initialAssessmentsFormConfig = logic.getAssessmentFormConfig(
            assessmentConfig,
            assessmentsWithCommands,
            now
        )

        // The cache's dirty flag is passed on as the loading flag of the state.
        val isLoading = value.isDirty

        // The last flag is true whenever any standalone config is active, even if none of them got
        // a command.
        val state = AssessmentFormLogic.State(
            assessmentsWithCommands,
            suggestions,
            initialAssessmentsFormConfig,
            isLoading,
            activeStandaloneAssessmentConfigs.isNotEmpty()
        )

        downstream.emit(state)
    }
}
