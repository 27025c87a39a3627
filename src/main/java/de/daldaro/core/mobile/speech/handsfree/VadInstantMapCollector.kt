/*
 * Forwarding collector for VadInstantMap: each incoming Unit is replaced by clock.now() and
 * emitted downstream in the caller's coroutine.
 */
package de.daldaro.core.mobile.speech.handsfree

import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Instant

internal class VadInstantMapCollector(
    private val unsafeFlow: FlowCollector<Instant>,
    private val handsfreeManager: HandsfreeManagerImpl
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        unsafeFlow.emit(handsfreeManager.clock.now());
    }
}
