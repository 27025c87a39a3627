/*
 * A cold Flow of assessment logic states: each collection subscribes to the given flow of cached
 * creation-command results and feeds every emission into a new AssessmentFormLogicStateCollector,
 * built from the fixed configs, form config, time, prompts, suggestions and logic.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.util.FunctionCacheFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

class AssessmentFormLogicStateFlow(
  private val flow: Flow<FunctionCacheFlow.Result<Map<AssessmentConfig.Id, AssessmentFormLogic.AssessmentFormCreationCommand>>>,
  private val activeStandaloneAssessmentConfigs: List<AssessmentConfig>,
  private val logic: AssessmentFormLogic,
  private val formConfig: SeniorCareFormConfig,
  private val now: LocalDateTime,
  private val assessmentPrompts: PromptConfiguration.Assessment,
  private val suggestions: List<Form.Observations.Item.Suggestion>
) : Flow<AssessmentFormLogic.State> {
  /**
   * A new collector is created per collect call, so concurrent or repeated collections share no
   * collector state.
   */
  override suspend fun collect(collector: FlowCollector<AssessmentFormLogic.State>) {
    flow.collect(
      AssessmentFormLogicStateCollector(
        collector = collector,
        activeStandaloneAssessmentConfigs = activeStandaloneAssessmentConfigs,
        formConfig = formConfig,
        now = now,
        assessmentPrompts = assessmentPrompts,
        suggestions = suggestions,
        logic = logic
      )
    )
  }
}
