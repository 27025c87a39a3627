/*
 * Renders fixed sample instances of the care assessment buttons, each composed on its own with no
 * shared state. Every CareAssessmentButton call gets a hard-coded label and a private handler that
 * does nothing on click.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope
import de.daldaro.core.mobile.ui.uitext.toUiText

@Composable
internal fun scoreGoodButton() {
    // The score functions pair each label with a style: "1" ScorePoor, "2" ScoreFair, "3"
    // ScoreGood, "4" ScoreExcellent.
    CareAssessmentButton("3".toUiText(), ::scoreGoodClickNoOp, style = CareAssessmentButtonStyle.ScoreGood)
}

@Composable
internal fun scorePoorButton() {
    CareAssessmentButton("1".toUiText(), ::scorePoorClickNoOp, style = CareAssessmentButtonStyle.ScorePoor)
}

/**
 * Handlers like this one fill the required click parameter without reacting to taps.
 */
private fun scoreGoodClickNoOp() {
    // no-op
}

private fun scorePoorClickNoOp() {
    // no-op
}

@Composable
internal fun scoreFairButton() {
    CareAssessmentButton("2".toUiText(), ::scoreFairClickNoOp, style = CareAssessmentButtonStyle.ScoreFair)
}

private fun scoreFairClickNoOp() {
    // no-op
}

@Composable
internal fun scoreExcellentButton() {
    CareAssessmentButton("4".toUiText(), ::scoreExcellentClickNoOp, style = CareAssessmentButtonStyle.ScoreExcellent)
}

private fun scoreExcellentClickNoOp() {
    // no-op
}

@Composable
internal fun previewButton() {
    // With no style argument, the style comes from CareAssessmentButton's own parameter default.
    CareAssessmentButton("?".toUiText(), ::unknownScoreClickNoOp)
}

private fun unknownScoreClickNoOp() {
    // no-op
}

@Composable
internal fun defaultPreviewButton() {
    // The modifier is passed positionally as the third argument and fixes the button at 52 by 52
    // dp, while the style is given explicitly as Default.
    CareAssessmentButton("Nein".toUiText(), ::neinClickNoOp, Modifier.size(52.dp), CareAssessmentButtonStyle.Default)
}

private fun neinClickNoOp() {
    // no-op
}

@Composable
internal fun fillingButtonPreview() {
    CareAssessmentFillingButton()
}

@Composable
internal fun shimmerButtonPlaceholder(
    shimmerContainer: ShimmerContainerScope,
) {
    // Only a label and a click handler are passed, so the modifier and style fall back to
    // CareAssessmentButton's defaults.
    CareAssessmentButton(
        "".toUiText(),
        ::shimmerClickNoOp,
    )
}

private fun shimmerClickNoOp() {
    // no-op
}
