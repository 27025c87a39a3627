/*
 * Describes what a speech text editor needs from its host: recording state and processed speech as
 * flows, plus claiming and releasing the speech button by editor id.
 */
package de.daldaro.core.mobile.speech.editor

import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.Flow

interface SpeechTextEditorContext {
    val isRecording: Flow<Boolean>
    val speechText: Flow<ProcessedResult?>

    fun reset()
    fun claimSpeechButton(
        editorId: String,
    )

    fun releaseSpeechButton(
        editorId: String,
    )

    suspend fun logUserAnalytics(
        event: String,
        properties: Map<String, Any>,
    )
}
