/*
 * Turns each Unit tick from source into the current time, read from the handsfree manager's clock,
 * by wrapping the downstream collector.
 */
package de.daldaro.core.mobile.speech.handsfree

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Instant

internal class VadInstantMap(
    private val source: Flow<Unit>,
    private val handsfreeManager: HandsfreeManagerImpl
) : Flow<Instant> {

    override suspend fun collect(collector: FlowCollector<Instant>) {
        source.collect(VadInstantMapCollector(collector, handsfreeManager))
    }
}
