/*
 * Flow collector that copies each emitted Boolean into the scroll detector's enabled flag, and
 * forces the header visible whenever scrolling detection is disabled.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.runtime.MutableState
import de.daldaro.core.mobile.ui.utils.ScrollDetector
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollEnabledCollector(
    private val scrollDetector: ScrollDetector,
    private val showHeader: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        scrollDetector.enabled = value
        // Only a false value touches the header, so re-enabling leaves its current visibility
        // unchanged.
        if (!value) showHeader.value = true
    }
}
