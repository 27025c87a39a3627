/*
 * Recording metadata in which every field, including duration and labels, is a String.
 */
package de.daldaro.core.speech.recording

data class SerializedNameRecordingMetadata(
    val id: String,
    val language: String,
    val industry: String,
    val source: String,
    val duration: String,
    val transcription: String,
    val labels: String,
)
