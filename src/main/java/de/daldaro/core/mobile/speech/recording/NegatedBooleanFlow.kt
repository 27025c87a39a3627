/*
 * Inverts every Boolean of the wrapped flow lazily: each collect subscribes upstream through a
 * NegatedBooleanCollector.
 */
package de.daldaro.core.mobile.speech.recording

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NegatedBooleanFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(NegatedBooleanCollector(collector))
    }
}
