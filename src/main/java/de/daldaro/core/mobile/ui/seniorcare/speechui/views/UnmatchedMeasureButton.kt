package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_unmatched_measure_add
import de.daldaro.core.mobile.generated.resources.speech_ui_unmatched_measure_all_measures
import de.daldaro.core.mobile.generated.resources.speech_ui_unmatched_measure_suggestions_header
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.RawColors
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Add
import de.daldaro.core.mobile.ui.voizeicons.Sparkles
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import java.util.Locale

/**
 * These labels are built once at file level and resolved at composition time. Only the suggestions
 * header stays private to this file.
 */
internal val AddMeasureLabel: Resource = Res.string.speech_ui_unmatched_measure_add.toUiText()
private val SuggestionsHeaderLabel: Resource = Res.string.speech_ui_unmatched_measure_suggestions_header.toUiText()
internal val AllMeasuresLabel: Resource = Res.string.speech_ui_unmatched_measure_all_measures.toUiText()

/**
 * Button shown for a measure that could not be matched. The behaviour
 * depends on whether there are suggestions:
 *
 * - **`suggestions` is empty** → a single add button that calls
 *   [onOpenFormSettings].
 * - **`suggestions` is not empty** → a suggestions card: a gradient header on
 *   top, up to two suggested measure rows below, and a full-width all-measures
 *   button at the bottom. Tapping a suggestion row calls [onMatch] with that
 *   measure; tapping the all-measures button calls [onOpenFormSettings].
 */
@Composable
public fun UnmatchedMeasureButton(
    suggestions: List<MeasureConfig>,
    onMatch: (MeasureConfig) -> Unit,
    onOpenFormSettings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no suggestions, the caller's modifier and test tag go to the pill button only, and the
    // card below is never built.
    if (suggestions.isEmpty()) {
        AddMeasureButton(
            onClick = onOpenFormSettings,
            modifier = modifier.daldaroTestTag("unmatched_measure_add_button"),
        )
        return
    }

    // The caller's modifier is applied to the outer card only. Inner rows and buttons start from a
    // fresh Modifier.
    DaldaroSurface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.daldaroColors.secondaryAccentContainer,
    ) {
        Column(
            modifier = Modifier.padding(Space.S16),
            verticalArrangement = Arrangement.spacedBy(Space.S8),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(bottom = Space.S4),
                horizontalArrangement = Arrangement.spacedBy(Space.S8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Sparkles tinted with the AI gradient via offscreen + SrcAtop:
                // draw the icon, then draw the gradient over it; the SrcAtop
                // blend keeps it only where the icon's alpha exists.
                val aiGradient = aiGradientBrush()
                Icon(
                    imageVector = DaldaroIcons.Sparkles,
                    contentDescription = null,
                    modifier = Modifier.size(Size.S20).iconGradient(aiGradient),
                    tint = Color.Black, // replaced by gradient via SrcAtop
                )
                Text(
                    text = SuggestionsHeaderLabel.resolve().uppercase(Locale.ROOT),
                    style = MaterialTheme.daldaroTypography.labelSmallCaps.copy(brush = aiGradient),
                )
            }
            // At most two suggested measures, each its own tappable card, in
            // the order given.
            suggestions.take(2).forEachIndexed { index, config ->
                MeasureSuggestionItem(
                    config = config,
                    onClick = { onMatch(config) },
                    modifier = Modifier.daldaroTestTag("unmatched_measure_suggestion_$index"),
                )
            }
            AllMeasuresButton(
                onClick = onOpenFormSettings,
                modifier = Modifier.daldaroTestTag("unmatched_measure_all_button"),
            )
        }
    }
}

/**
 * Single tappable suggestion row. The measure title fills the card width,
 * a trailing add icon anchors the right edge.
 */
@Composable
private fun MeasureSuggestionItem(
    config: MeasureConfig,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DaldaroSurface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.daldaroColors.alphaContainer1,
    ) {
        Row(
            modifier = Modifier.padding(Space.S16),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LabelLarge(
                text = config.measureTitle.toUiText(),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.daldaroColors.onBlueAccentContainer,
                maxLines = 2,
            )
            Icon(
                imageVector = DaldaroIcons.Add,
                contentDescription = null,
                modifier = Modifier.size(Size.S24),
                tint = MaterialTheme.daldaroColors.onSecondaryAccentContainer,
            )
        }
    }
}

/**
 * Full-width, pill-shaped add button. Shown only when there are no
 * suggestions.
 */
@Composable
private fun AddMeasureButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DaldaroSurface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = CircleShape,
        color = MaterialTheme.daldaroColors.primaryAccentContainer,
    ) {
        Row(
            modifier = Modifier.padding(Space.S16),
            horizontalArrangement = Arrangement.spacedBy(Space.S8, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No tint is given, so the icon takes the current content colour, the same one the
            // label below reads explicitly.
            Icon(
                imageVector = DaldaroIcons.Add,
                contentDescription = null,
                modifier = Modifier.size(Size.S24),
            )
            LabelLarge(
                text = AddMeasureLabel,
                color = LocalContentColor.current,
            )
        }
    }
}

/**
 * Full-width action at the bottom of the suggestions card.
 */
@Composable
private fun AllMeasuresButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DaldaroSurface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.daldaroColors.secondaryAccentContainer,
    ) {
        // The padding sits on the label, not on a row, so the text starts at the card's leading
        // edge plus padding rather than being centred.
        LabelLarge(
            text = AllMeasuresLabel,
            modifier = Modifier.padding(Space.S16),
            color = LocalContentColor.current,
        )
    }
}

/**
 * Preview of the button without suggestions.
 */
@Preview
@Composable
private fun UnmatchedMeasureButtonPreview() {
    AppTheme {
        Box(modifier = Modifier.padding(Space.S16).fillMaxWidth()) {
            UnmatchedMeasureButton(suggestions = emptyList(), onMatch = {}, onOpenFormSettings = {})
        }
    }
}

/**
 * Brush for the AI-styled suggestions header — a vertical gradient from
 * `blue70` to `blue50`, built from the raw colour tokens.
 */
@Composable
private fun aiGradientBrush(): Brush {
    val rawColors = RawColors
    return Brush.verticalGradient(
        colors = listOf(rawColors.blue70, rawColors.blue50),
    )
}

/**
 * Renders this composable paint-wise with [gradient] in place of its normal
 * tint. Uses offscreen compositing (`graphicsLayer + drawWithCache`) so an
 * arbitrary gradient can be blended over an arbitrary glyph — Compose's
 * `Icon` only takes a flat `tint: Color`.
 */
private fun Modifier.iconGradient(gradient: Brush): Modifier {
    // An alpha just below 1 makes the layer render offscreen, so the SrcAtop rectangle blends only
    // with the icon's own pixels. Without the layer, SrcAtop would use whatever is already drawn
    // underneath as its destination, and the gradient could fill the whole icon bounds.
    return graphicsLayer(alpha = 0.99f).drawWithCache {
        onDrawWithContent {
            // The content must be drawn before the gradient, because SrcAtop keeps the source only
            // where the destination has alpha. With the order swapped, nothing would be drawn yet,
            // so the gradient would not be clipped to the glyph.
            drawContent()
            drawRect(brush = gradient, blendMode = BlendMode.SrcAtop)
        }
    }
}
