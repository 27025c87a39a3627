package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager.StateForResult
import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Emits the editor's speech results for the given result, or an empty result if there is no editor.
suspend fun FlowCollector<ProcessedResult?>.emitSpeechTextEditorSpeechResult(
    resultId: String,
    states: Map<String, StateForResult>,
) {
    // Missing result or editor emits one ProcessedResult.empty rather than null, although the
    // collector also accepts null; the editor's flow is collected until it completes.
    emitAll(
        states[resultId]
            ?.speechTextEditor
            ?.speechResult
            ?: flowOf(ProcessedResult.empty),
    )
}
