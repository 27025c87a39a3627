package de.daldaro.core.shared.doze

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * No-op implementation of [DozeDetector] that always reports [DozeState.Awake].
 */
object NoOpDozeDetector : DozeDetector {
    /**
     * Emits Awake once and then completes, so collectors never see an idle state.
     */
    override val dozeState: Flow<DozeState> = flowOf(DozeState.Awake)
}
