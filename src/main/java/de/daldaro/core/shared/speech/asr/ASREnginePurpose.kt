/*
 * Names the situations an engine is chosen for; each purpose maps to a fixed use-case string.
 */
package de.daldaro.core.shared.speech.asr

enum class ASREnginePurpose {
    SPEECH_UI,
    TEXT_EDITOR,
    HANDSFREE,
    AMBIENT_MODE,
    ANONYMIZATION,
    ;

    /**
     * Because the when is exhaustive, a new purpose won't compile until it is given a string.
     */
    val useCase
        get() =
            when (this) {
                SPEECH_UI -> "form-ai"
                TEXT_EDITOR -> "text-editor"
                HANDSFREE -> "handsfree"
                AMBIENT_MODE -> "ambient"
                ANONYMIZATION -> "senior-care/recording-anonymization"
            }
}
