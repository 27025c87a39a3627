package de.daldaro.core.mobile.speech.recording

/**
 * Values for the input-method label; handsfreeRecordingsLabel sets HANDSFREE.
 */
internal object RecordingInputMethod {
    const val HANDSFREE = "handsfree"
    const val AMBIENT_MODE = "ambient-mode"
    const val SPEECH_MODAL = "speech-modal"
}
