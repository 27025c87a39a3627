/*
 * Maps each emitted value, cast as settings, to its wakeword-enabled flag for the downstream
 * collector.
 */
package de.daldaro.core.mobile.speech.handsfree

import kotlinx.coroutines.flow.FlowCollector

class WakewordEnabledCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not HandsfreeManager.Settings fails the cast with a
        // ClassCastException.
        collector.emit((value as HandsfreeManager.Settings).isWakewordEnabled)
    }
}
