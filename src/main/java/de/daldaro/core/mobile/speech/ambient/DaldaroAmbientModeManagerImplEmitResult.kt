/*
 * Pipes every result of the wrapped speech session into the collector, suspending for as long as
 * the result flow runs.
 */
package de.daldaro.core.mobile.speech.ambient

import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

public suspend fun emitResult(collector: FlowCollector<HighLevelSpeechSession.Result>, wrapper: DaldaroAmbientModeManagerImpl.SpeechSessionWrapper): Unit {
    collector.emitAll(wrapper.speechSession.result)
}
