package de.daldaro.core.mobile.speech.ambient

import kotlinx.coroutines.flow.FlowCollector

// Looks up the session's wrapper in the emitted map and passes it on; a missing session is an error.
public suspend fun emit(
    collector: FlowCollector<DaldaroAmbientModeManagerImpl.SpeechSessionWrapper>,
    sessionId: SessionId,
    value: Map<SessionId, DaldaroAmbientModeManagerImpl.SpeechSessionWrapper>,
): Unit {
    val wrapper = value[sessionId]
    if (wrapper == null) {
        // Throws IllegalStateException, ending collection of the surrounding flow; nothing is
        // emitted for this map.
        error("Ambient Mode Speech Session not found for $sessionId")
    } else {
        return collector.emit(wrapper)
    }
}
