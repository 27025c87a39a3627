/*
 * Recording metadata that also has organization, speakerId and recordedAt, with every field,
 * including duration and the recording time, held as a String.
 */
package de.daldaro.core.speech.recording

data class SerializedRecordingMetadata(
    val id: String,
    val language: String,
    val industry: String,
    val organization: String,
    val source: String,
    val speakerId: String,
    val duration: String,
    val transcription: String,
    val recordedAt: String,
    val labels: String,
)
