/*
 * Holds the column-scoped hint for an InspectionItemGate that has no inspection item, and a
 * preview that calls the gate with false as its first argument and a plain text lambda as content.
 */
package de.daldaro.sdk.components.inspection.gate

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.typography.BodyMedium

// Shared composable content for InspectionItemGate: missing-item hint and preview setup.
internal object `ComposableSingletons$InspectionItemGateKt` {
    /**
     * The ColumnScope receiver restricts this lambda to column-scoped content slots.
     */
    internal val missingInspectionItemContent: @Composable ColumnScope.() -> Unit = {
        BodyMedium("Inspection item must be set, see the Acme SDK docs for more details.")
    }

    internal val disabledGatePreviewContent: @Composable () -> Unit = {
        BodyMedium("Gated content")
    }

    internal val disabledGatePreview: @Composable () -> Unit = {
        InspectionItemGate(false, content = disabledGatePreviewContent)
    }
}
