/*
 * Forwards each received value, cast to Boolean, inverted to the wrapped collector; non-Boolean
 * values throw.
 */
package de.daldaro.core.mobile.speech.recording

import kotlinx.coroutines.flow.FlowCollector

class NegatedBooleanCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(!(value as Boolean))
    }
}
