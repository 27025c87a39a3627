/*
 * Sends a stop command (false) only while recording is active.
 */
package de.daldaro.core.mobile.speech.handsfree

internal suspend fun HandsfreeManagerImpl.emitStopRecording(recording: Boolean) {
    if (recording) {
        recordingCommands.emit(false)
    }
}
