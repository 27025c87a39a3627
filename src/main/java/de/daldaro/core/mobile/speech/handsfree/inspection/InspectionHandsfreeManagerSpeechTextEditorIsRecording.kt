package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager.StateForResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Emits the editor's recording flag for the given result, or false if there is no editor.
suspend fun FlowCollector<Boolean>.emitSpeechTextEditorIsRecording(
    resultId: String,
    states: Map<String, StateForResult>,
) {
    // Missing result id or editor both fall back to one false; otherwise this suspends as long as
    // the editor's flow runs.
    emitAll(
        states[resultId]
            ?.speechTextEditor
            ?.shouldRecord
            ?: flowOf(false),
    )
}
