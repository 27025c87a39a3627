package de.daldaro.core.mobile.seniorcare.sis

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Transform of a `flatMapLatest` over the nullable flows emitted by [ActiveSessionCombine].
 */
class FlatMapLatestEmitter {

    /**
     * Emits all values of the flow [value] into [collector].
     * A null value is replaced by `flowOf(null)`, so a single null is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?,
    ) {
        // Any non-null value that is not a Flow throws ClassCastException here.
        val inner = value as Flow<Any?>? ?: flowOf(null)
        // Suspends until the inner flow completes or flatMapLatest cancels it for a newer value.
        collector.emitAll(inner)
    }
}
