/*
 * Streams processed speech results from the AI's speech session into the collector, as FlowState
 * values. The stream is rebuilt each time the session's error flow emits.
 */
package de.daldaro.core.mobile.forms.inspection

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

internal suspend fun FlowCollector<FlowState<ProcessedResult>>.speechTextFlow(
  ai: InspectionSpeechAndFormAI,
  modelManager: ModelManager,
  devicePropertiesManager: DevicePropertiesManager
) {
  // The pipeline is loaded once, before the session's error state is observed
  val pipeline = getTextProcessingPipeline(modelManager, devicePropertiesManager)

  // Each new error value cancels the running speechResults stream and starts a new one. For
  // example, when the error goes from null to an exception, the stream restarts with hasError
  // true.
  emitAll(
    ai.speechSession.error
      .map { error -> error != null }
      .transformLatest { hasError ->
        emitAll(ai.speechResults(pipeline, hasError))
      }
  )
}
