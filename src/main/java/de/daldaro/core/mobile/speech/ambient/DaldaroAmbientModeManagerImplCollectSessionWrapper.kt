/*
 * Turns a flow of session maps into a flow of one session's wrapper, failing when that session is
 * missing.
 */
package de.daldaro.core.mobile.speech.ambient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public suspend fun collect(
    flow: Flow<Map<SessionId, DaldaroAmbientModeManagerImpl.SpeechSessionWrapper>>,
    sessionId: SessionId,
    collector: FlowCollector<DaldaroAmbientModeManagerImpl.SpeechSessionWrapper>,
): Unit = flow.collect { value -> emit(collector, sessionId, value) }
