/*
 * Picks the error flow of the result's editor session from the map, maps it to statuses and
 * forwards every value to the collector.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager.StateForResult
import de.daldaro.core.shared.speech.Status
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

// Maps the session's errors to a status; without a session the status stays normal.
suspend fun FlowCollector<Status>.emitSpeechTextEditorSpeechStatus(
    resultId: String,
    states: Map<String, StateForResult>,
) {
    // emitAll suspends until the chosen flow completes, so a long-lived error flow keeps this call
    // running.
    emitAll(
        states[resultId]
            ?.speechTextEditor
            ?.speechSession
            ?.error
            ?.map {
                when (it) {
                    // A null error becomes Normal, so clearing the error returns the status to
                    // Normal.
                    null -> Status.Normal
                    else -> Status.Error(it)
                }
            }
            ?: flowOf(Status.Normal),
    )
}
