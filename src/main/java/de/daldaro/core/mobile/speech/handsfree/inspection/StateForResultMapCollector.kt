/*
 * Maps each incoming ResultContext to a FormAiState and passes it on, one out per one in, keeping
 * upstream order.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import kotlinx.coroutines.flow.FlowCollector

internal class StateForResultMapCollector(private val thisUnsafeFlow: FlowCollector<FormAiState<InspectionFormAI.UseCaseContext>>) :
    FlowCollector<InspectionHandsfreeManager.ResultContext?> {
    public override suspend fun emit(value: InspectionHandsfreeManager.ResultContext?): Unit {
        return thisUnsafeFlow.emit(
            when (value) {
                null -> FormAiState.Inactive.Idle
                is InspectionHandsfreeManager.ResultContext.DeviceInspection -> FormAiState.Active(InspectionFormAI.UseCaseContext.DeviceInspection(value.deviceMetadata))
                is InspectionHandsfreeManager.ResultContext.IndustryServiceInspection -> FormAiState.Active(InspectionFormAI.UseCaseContext.IndustryServiceInspection)
                is InspectionHandsfreeManager.ResultContext.VehicleInspection -> FormAiState.Active(InspectionFormAI.UseCaseContext.VehicleInspection(value.vehicleMetadata))
            },
        )
    }
}
