/*
 * Lists the speech-recognition engines that can be selected, each paired with the lowercase string
 * that names it in device properties.
 */
package de.daldaro.core.shared.speech.asr

enum class ASREngine(val value: String) {
    EMFORMER("emformer"),

    WHISPER("whisper"),

    WHISPER_VAD("whisper-vad"),

    WHISPER_FOR_TIMINGS("whisper-for-timings"),

    CLAP("clap"),

    TRANSCRIBE_REMOTE("transcribe-remote"),

    TRANSCRIBE_REMOTE_VAD("transcribe-remote-vad"),

    ALIGNER_ENCODER("aligner-encoder"),

    ALIGNER_ENCODER_ADAPTIVE("aligner-encoder-adaptive"),

    ALIGNER_ENCODER_ADAPTIVE_VAD("aligner-encoder-adaptive-vad"),

    LOCAL_REMOTE_HYBRID("local-remote-hybrid"),

    ADAPTIVE("adaptive"),
    ;

    companion object {
        /**
         * Matches on the string value, not the enum name, and returns null for any unknown string;
         * the comparison is case-sensitive.
         */
        fun valueOfOrNull(name: String): ASREngine? = ASREngine.entries.find { it.value == name }
    }
}
