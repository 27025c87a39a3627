package de.daldaro.core.shared.doze

import kotlinx.coroutines.flow.Flow

/**
 * Platform-agnostic interface for detecting the device's Doze state.
 */
interface DozeDetector {
    /**
     * Flow that emits [DozeState] whenever the device's idle mode changes.
     */
    val dozeState: Flow<DozeState>
}
