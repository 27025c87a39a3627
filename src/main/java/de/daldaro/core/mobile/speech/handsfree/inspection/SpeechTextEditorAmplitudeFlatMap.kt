/*
 * Flat-map step that takes a state map and emits every amplitude value from the speech text editor
 * belonging to one result id.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class SpeechTextEditorAmplitudeFlatMap(
    private val resultId: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Int>,
        values: Map<String, InspectionHandsfreeManager.StateForResult>,
    ) {
        val emission: InspectionHandsfreeManager.StateForResult? = values[resultId]
        // If that id has no state, or its state has no editor, a single 0 is emitted instead.
        val amplitude: Flow<Int> = emission?.speechTextEditor?.amplitude ?: flowOf(0)
        collector.emitAll(amplitude)
    }
}
