/*
 * Passes speech button events to subscribers through a hot shared flow with no replay. Emitting
 * never suspends; once eight events are buffered for a slow collector, further events are dropped
 * and a warning is logged.
 */
package de.daldaro.sdk.hospital.ui

import de.daldaro.core.shared.util.logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class HospitalSpeechButtonEventSource {
    private val logger = logger("HospitalSpeechButtonEventSource")
    private val _events = MutableSharedFlow<HospitalSpeechButtonEvent>(
        extraBufferCapacity = 8,
    )
    val events = _events.asSharedFlow()

    fun tryEmit(event: HospitalSpeechButtonEvent) {
        // With no subscribers this still returns true, and the event is lost because nothing is
        // replayed.
        val result = _events.tryEmit(event)
        if (!result) {
            logger.w {
                "Failed to emit event: $event in tryEmit. The buffer is full, " +
                    "consider increasing the buffer size."
            }
        }
    }
}
