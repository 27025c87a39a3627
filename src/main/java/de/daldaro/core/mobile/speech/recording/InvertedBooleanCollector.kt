package de.daldaro.core.mobile.speech.recording

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that collects the inverted value of [Boolean]s.
 */
private class InvertedBooleanCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that are not Boolean throw ClassCastException here.
        downstream.emit(!(value as Boolean))
    }
}
