package de.daldaro.modelinference.asr.stream

/**
 * Appends the transcription of the next chunk to the text so far, separated by one space; blank
 * parts add nothing.
 */
internal fun joinTranscriptions(previous: String, next: String): String =
    listOf(previous.trim(), next.trim()).filter { it.isNotEmpty() }.joinToString(" ")
