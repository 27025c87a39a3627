/*
 * Turns each emitted number into two raised to that power, rounded to a Long.
 */
package de.daldaro.core.mobile.modelmanager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.pow
import kotlin.math.roundToLong

public class PowerOfTwoFlow(
    private val delegate: Flow<Number>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) =
        delegate.collect {
            // Exponent 3 emits 8, and 0.5 gives 1.414, which rounds to 1.
            collector.emit(2.0.pow(it.toDouble()).roundToLong())
        }
}
