/*
 * Relays a wrapped speech session's error flow into the collector until it completes.
 */
package de.daldaro.core.mobile.speech.ambient

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

public suspend fun emitError(collector: FlowCollector<Throwable?>, wrapper: DaldaroAmbientModeManagerImpl.SpeechSessionWrapper): Unit {
    collector.emitAll(wrapper.speechSession.error)
}
