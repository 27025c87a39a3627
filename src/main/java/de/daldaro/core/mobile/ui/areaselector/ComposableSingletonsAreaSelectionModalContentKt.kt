/*
 * Holds a composable lambda that renders AreaSelectionModalContent with no areas, no selection and
 * nothing expanded, wired to selection and dismiss callbacks that do nothing.
 */
package de.daldaro.core.mobile.ui.areaselector

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAreaSelectionModalContentKt {
    // Modal content without any areas and with callbacks that do nothing
    val emptyAreaSelection: @Composable () -> Unit = {
        AreaSelectionModalContent(
            areas = emptyList(),
            initialSelection = emptyList(),
            expandedIds = emptyList(),
            onSelectionChange = ::ignoreSelection,
            onDismiss = ::emptyCallback,
        )
    }
}

private fun emptyCallback() {}

/**
 * Discards the id set it receives.
 */
private fun ignoreSelection(ids: Set<SelectableArea.Id>) {
}
