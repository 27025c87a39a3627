/*
 * Turns each Boolean from the source into a RecordingCommand built from that flag, via
 * RecordingCommandMapCollector.
 */
package de.daldaro.core.mobile.speech.handsfree

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Map wrapper: Transforms Boolean to RecordingCommand.
 */
class RecordingCommandFlow(
    private val source: Flow<Boolean>
) : Flow<HandsfreeManagerImpl.AudioInputAndControl.RecordingCommand> {
    override suspend fun collect(collector: FlowCollector<HandsfreeManagerImpl.AudioInputAndControl.RecordingCommand>) {
        // Each collection wraps the collector in a new adapter.
        source.collect(RecordingCommandMapCollector(collector))
    }
}
