/*
 * Effect result that, on dispose, asks the shared speech context to release the speech button for
 * this editor id.
 */
package de.daldaro.core.mobile.speech.editor

import androidx.compose.runtime.DisposableEffectResult

internal class SpeechTextEditorReleaseHandle(
    private val speechManager: SpeechTextEditorContext,
    private val editorId: String,
) : DisposableEffectResult {
    override fun dispose() {
        speechManager.releaseSpeechButton(editorId)
    }
}
