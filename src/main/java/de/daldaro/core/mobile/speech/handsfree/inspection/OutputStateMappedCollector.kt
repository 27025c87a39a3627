/*
 * Picks the state stored under one result id out of each emitted map and forwards only that state
 * to the downstream collector.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import kotlinx.coroutines.flow.FlowCollector

internal class OutputStateMappedCollector(
    private val downstream: FlowCollector<InspectionHandsfreeManager.StateForResult>,
    private val resultId: String,
) : FlowCollector<Map<String, InspectionHandsfreeManager.StateForResult>> {
    override suspend fun emit(value: Map<String, InspectionHandsfreeManager.StateForResult>) {
        val item: InspectionHandsfreeManager.StateForResult? = value[resultId]

        // A map without this id produces no emission, so downstream never receives null.
        if (item == null) {
            return
        }
        downstream.emit(item)
    }
}
