package de.daldaro.core.mobile.speech.handsfree

import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant

// Stops recording once more than two seconds have passed since the start and no voice is detected.
internal suspend fun HandsfreeManagerImpl.emitStopCommandIfLongEnough(
    voiceDetected: Boolean,
    instant: Instant,
    startTimestamp: Instant
) {
    // Strictly greater, so nothing is sent at exactly 2 s; afterwards every silent tick emits
    // false again.
    if ((instant - startTimestamp) > 2.seconds && !voiceDetected) {
        recordingCommands.emit(false)
    }
}
