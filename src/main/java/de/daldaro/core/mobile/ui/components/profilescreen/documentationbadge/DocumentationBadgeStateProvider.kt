/*
 * Supplies two badge states to previews, so a preview using this provider renders once as Earned
 * with 100 entries and once as InProgress with 42 remaining.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.documentationbadge

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class DocumentationBadgeStateProvider : PreviewParameterProvider<DocumentationBadgeState> {
    override val values: Sequence<DocumentationBadgeState> = sequenceOf(
        DocumentationBadgeState.Earned(entriesCount = 100),
        DocumentationBadgeState.InProgress(remainingCount = 42),
    )
}
