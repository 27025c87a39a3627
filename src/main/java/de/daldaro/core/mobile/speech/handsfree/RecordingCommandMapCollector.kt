/*
 * Adapts a RecordingCommand collector to accept Booleans, so each upstream flag becomes a
 * RecordingCommand built from it.
 */
package de.daldaro.core.mobile.speech.handsfree

import kotlinx.coroutines.flow.FlowCollector

/**
 * Map collector: Transforms Boolean to RecordingCommand.
 */
class RecordingCommandMapCollector(
    private val downstream: FlowCollector<HandsfreeManagerImpl.AudioInputAndControl.RecordingCommand>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Suspends until downstream handles the command.
        downstream.emit(HandsfreeManagerImpl.AudioInputAndControl.RecordingCommand(value))
    }
}
