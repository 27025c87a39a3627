/*
 * Supplies PreviewState values to parameterized previews, which get one rendered preview per
 * value.
 */
package de.daldaro.sdk.hospital.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class PreviewStateProvider : PreviewParameterProvider<PreviewState> {
    /**
     * This order sets the preview order and differs from the enum's declaration order.
     */
    override val values: Sequence<PreviewState> = sequenceOf(
        PreviewState.Idle,
        PreviewState.SelectForm,
        PreviewState.Running,
    )
}
