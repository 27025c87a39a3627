package de.daldaro.core.mobile.ui.seniorcare.speechui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits `false` into this collector.
 */
internal suspend inline fun FlowCollector<Boolean>.emitNotDebounced() {
    // Inline, so the emit runs directly in the calling collector.
    emit(false)
}
