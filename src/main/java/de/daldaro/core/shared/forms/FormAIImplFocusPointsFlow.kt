package de.daldaro.core.shared.forms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every `ConsistentState` of [upstream] through `buildFocusPoints`
 * inside the state's span.
 */
internal class FormAIImplFocusPointsFlow(
    private val upstream: Flow<Any?>,
    private val owner: FormAIImpl<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect subscribes to upstream anew, through a new collector wrapping the caller's.
        upstream.collect(FormAIImplFocusPointsCollector(collector, owner))
    }
}
