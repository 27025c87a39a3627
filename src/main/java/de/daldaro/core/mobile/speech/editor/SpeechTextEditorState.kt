package de.daldaro.core.mobile.speech.editor

/**
 * Sealed, so a when over these states must cover every case.
 */
internal sealed class SpeechTextEditorState {

    /**
     * The editor is idle.
     */
    data object Idle : SpeechTextEditorState()

    /**
     * The editor is in speech mode.
     */
    data object Speech : SpeechTextEditorState()

}
