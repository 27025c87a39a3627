/*
 * Holds the single-part and multi-part recording upload endpoint strings.
 */
package de.daldaro.core.mobile.speech.recording.upload

data class RecordingsUploadEndpoints(
    val recordingUploadEndpoint: String,
    val recordingMultiPartUploadEndpoint: String,
)
