package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.shared.speech.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Returns the speech recognition [Status] [Flow] of the [SpeechTextEditor] for the result
 * identified by [resultId], following the latest map emitted by [resultsById].
 */
internal fun speechTextEditorSpeechStatus(
    resultsById: Flow<Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>>,
    resultId: String
): Flow<Status> =
    resultsById.flatMapLatest {
        // A missing entry, editor or session yields one Status.Normal; otherwise a null error
        // means Status.Normal, and each new map drops the previous session's error flow.
        it[resultId]
            ?.speechTextEditor
            ?.speechSession
            ?.error
            // Map the error to the status
            ?.map { error ->
                error?.let { Status.Error(it) } ?: Status.Normal
            } ?: flowOf(Status.Normal)
    }
