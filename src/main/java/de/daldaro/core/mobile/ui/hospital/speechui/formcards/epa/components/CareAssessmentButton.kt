/*
 * Draws a square, rectangular small button that shows a UiText label and takes its colors from a
 * CareAssessmentButtonStyle; a null style is treated as Default. Only the Default style gets a 1dp
 * outline border. The score styles keep the surface background and change only the content color.
 * CareAssessmentFillingButton shows a shimmer block of the same size in place of the button. The
 * previews render one variant each inside AppTheme.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonColors
import de.daldaro.core.mobile.ui.button.DaldaroButtonShape
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize
import de.daldaro.core.mobile.ui.button.DaldaroButtonsDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.EpaColors
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.uitext.UiText

@Composable
fun CareAssessmentButton(
    text: UiText,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: CareAssessmentButtonStyle? = null,
) {
    // Passing null and passing Default give the same button, so the border check below and
    // getColors see only non-null styles.
    val styleValue = style ?: CareAssessmentButtonStyle.Default
    // The score styles get no border, so they differ from Default by both color and outline.
    val border = if (styleValue == CareAssessmentButtonStyle.Default) {
        BorderStroke(1.dp, MaterialTheme.daldaroColors.outlineVariant)
    } else {
        null
    }
    DaldaroButton(
        onClick = onClick,
        modifier = modifier.size(Space.s36),
        size = DaldaroButtonSize.Small,
        shape = DaldaroButtonShape.Rect,
        colors = styleValue.getColors(),
        border = border,
        contentPadding = PaddingValues(horizontal = Space.s8),
    ) {
        LabelLarge(text)
    }
}

@Composable
fun CareAssessmentFillingButton(
    modifier: Modifier = Modifier,
) {
    // Uses the same Space.s36 size as CareAssessmentButton, so the placeholder and the button take
    // the same space.
    ShimmerContainer(
        modifier = modifier.size(Space.s36),
    ) {
        // Hands the container's receiver scope to the placeholder helper.
        shimmerButtonPlaceholder(this)
    }
}

/**
 * Each preview wraps one helper in AppTheme, so MaterialTheme.daldaroColors is read from that
 * theme.
 */
@Composable
@Preview
private fun CareAssessmentButtonPreview() = AppTheme {
    previewButton()
}

@Composable
@Preview
private fun CareAssessmentButtonScoreExcellentPreview() = AppTheme {
    scoreExcellentButton()
}

@Composable
@Preview
private fun CareAssessmentButtonScoreGoodPreview() = AppTheme {
    scoreGoodButton()
}

@Composable
@Preview
private fun CareAssessmentButtonScoreFairPreview() = AppTheme {
    scoreFairButton()
}

@Composable
@Preview
private fun CareAssessmentButtonScorePoorPreview() = AppTheme {
    scorePoorButton()
}

@Composable
@Preview
private fun CareAssessmentButtonDefaultPreview() = AppTheme {
    defaultPreviewButton()
}

@Composable
@Preview
private fun CareAssessmentButtonFillingPreview() = AppTheme {
    fillingButtonPreview()
}

/**
 * Marked composable because every branch reads colors from MaterialTheme. The when covers each
 * style case with no else branch.
 */
@Composable
private fun CareAssessmentButtonStyle.getColors(): DaldaroButtonColors = when (this) {
    CareAssessmentButtonStyle.Default -> {
        DaldaroButtonsDefaults.outlineColors()
    }

    // All four score branches use the surface background, onSurface at 0.38 alpha for disabled
    // content and 0.08 alpha for the disabled background; only the content color differs.
    CareAssessmentButtonStyle.ScoreExcellent -> {
        DaldaroButtonColors(
            background = MaterialTheme.daldaroColors.surface,
            content = MaterialTheme.daldaroColors.success,
            disabledContent = MaterialTheme.daldaroColors.onSurface.copy(alpha = 0.38f),
            disabledBackground = MaterialTheme.daldaroColors.onSurface.copy(alpha = 0.08f),
        )
    }

    CareAssessmentButtonStyle.ScoreGood -> {
        DaldaroButtonColors(
            background = MaterialTheme.daldaroColors.surface,
            content = EpaColors.yellow.value,
            disabledContent = MaterialTheme.daldaroColors.onSurface.copy(alpha = 0.38f),
            disabledBackground = MaterialTheme.daldaroColors.onSurface.copy(alpha = 0.08f),
        )
    }

    CareAssessmentButtonStyle.ScoreFair -> {
        DaldaroButtonColors(
            background = MaterialTheme.daldaroColors.surface,
            content = EpaColors.orange.value,
            disabledContent = MaterialTheme.daldaroColors.onSurface.copy(alpha = 0.38f),
            disabledBackground = MaterialTheme.daldaroColors.onSurface.copy(alpha = 0.08f),
        )
    }

    // The poor score uses the theme's error color, and the excellent score uses its success color.
    CareAssessmentButtonStyle.ScorePoor -> {
        DaldaroButtonColors(
            background = MaterialTheme.daldaroColors.surface,
            content = MaterialTheme.daldaroColors.error,
            disabledContent = MaterialTheme.daldaroColors.onSurface.copy(alpha = 0.38f),
            disabledBackground = MaterialTheme.daldaroColors.onSurface.copy(alpha = 0.08f),
        )
    }
}
