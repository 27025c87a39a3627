package de.daldaro.core.mobile.speech.ambient

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Suspends until the session's result flow completes, forwarding each result.
 */
public suspend fun emitResult(collector: FlowCollector<PlatformSpeechSessionResult>, wrapper: DaldaroAmbientModeManagerImpl.SpeechSessionWrapper): Unit {
    collector.emitAll(wrapper.speechSession.result)
}
