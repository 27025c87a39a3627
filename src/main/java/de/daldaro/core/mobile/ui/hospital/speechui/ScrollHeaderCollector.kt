/*
 * Collects a boolean flow that switches scroll detection on or off for the header.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import androidx.compose.runtime.MutableState
import de.daldaro.core.mobile.ui.utils.ScrollDetector
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollHeaderCollector(
    val scrollDetector: ScrollDetector,
    val showHeader: MutableState<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        scrollDetector.enabled = value
        // Stopping detection forces the header visible so it cannot stay hidden, while enabling it
        // leaves the header unchanged.
        if (!value) {
            showHeader.value = true
        }
    }
}
