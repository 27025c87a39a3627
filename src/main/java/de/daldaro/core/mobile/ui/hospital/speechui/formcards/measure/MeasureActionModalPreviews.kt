package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction

/**
 * Preview composable for the measure action modal.
 */
@Preview
@Composable
fun MeasureActionModalPreview() {
    // Arguments are positional: DONE, a set of two other actions, and two no-op callbacks so the
    // preview needs no wiring.
    MeasureActionModal(
        MeasureAction.DONE,
        setOf(
            MeasureAction.NOT_DONE,
            MeasureAction.POSTPONEMENT,
        ),
        { _ -> },
        {},
    )
}

/**
 * Preview composable for the measure action modal with empty set.
 */
@Preview
@Composable
fun MeasureActionModalEmptySetPreview() {
    // The empty set covers the edge case where no other actions are passed.
    MeasureActionModal(
        MeasureAction.DONE,
        setOf(),
        { _ -> },
        {},
    )
}
