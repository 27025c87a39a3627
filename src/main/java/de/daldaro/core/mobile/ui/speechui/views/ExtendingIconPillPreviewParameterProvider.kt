/*
 * Supplies two Boolean values, true then false, so a preview renders once for each.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ExtendingIconPillPreviewParameterProvider :
    PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean> = sequenceOf(
        true,
        false,
    )
}
