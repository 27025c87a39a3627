/*
 * A Flow that re-emits thisUnsafeTransformInlined as FormAiState values. Each collect subscribes
 * to the upstream anew and routes every item through StateForResultMapCollector, which does the
 * mapping.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StateForResultMapFlow(
    private val thisUnsafeTransformInlined: Flow<InspectionHandsfreeManager.ResultContext?>,
) : Flow<FormAiState<InspectionFormAI.UseCaseContext>> {
    public override suspend fun collect(collector: FlowCollector<FormAiState<InspectionFormAI.UseCaseContext>>): Unit {
        return thisUnsafeTransformInlined.collect(StateForResultMapCollector(collector))
    }
}
