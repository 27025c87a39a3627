/*
 * Emits every form output state of the given result's formAI into the receiving collector,
 * suspending until that source flow completes.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class OutputStateFlatMapper {
    suspend operator fun FlowCollector<ExtractionOutputState.FormOutput?>.invoke(
        stateForResult: InspectionHandsfreeManager.StateForResult,
    ) = emitAll(stateForResult.formAI.outputState)
}
