package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Returns the speech recognition result [Flow] of the [SpeechTextEditor] for the result identified
 * by [resultId], following the latest map emitted by [resultsById].
 */
internal fun speechTextEditorSpeechResult(
    resultsById: Flow<Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>>,
    resultId: String
): Flow<ProcessedResult> =
    resultsById.flatMapLatest {
        // Each new map cancels collection of the previous result's flow; a missing entry or editor
        // emits ProcessedResult.empty once instead.
        it[resultId]?.speechTextEditor?.speechResult ?: flowOf(ProcessedResult.empty)
    }
