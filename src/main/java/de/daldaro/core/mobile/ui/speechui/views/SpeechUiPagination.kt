/*
 * Renders a pill-shaped pagination control for the speech UI: a previous chevron button, a page
 * indicator and a next chevron button in one row. The caller owns the page index, and the control
 * only works out from currentPage and pageCount whether each button is enabled. Taps go to
 * onPrevious and onNext, which must change currentPage for the indicator to move. Up to nine pages
 * show as animated dots; more pages show a one-based "current / total" label.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.voizeicons.chevronLeft
import de.daldaro.core.mobile.ui.voizeicons.chevronRight

/**
 * Fixed height of the whole control; both buttons stretch to it through fillMaxHeight.
 */
val SPEECH_UI_PAGINATION_HEIGHT = Size.S40
private val dotDefaultSize = 10.dp
/**
 * Size of the active dot; its ratio to dotDefaultSize sets how far that dot is scaled up.
 */
private val dotFilledSize = 12.dp
private val iconSize = Size.S24

@Composable
fun SpeechUiPagination(
    pageCount: Int,
    currentPage: Int,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Page 0 disables previous, and the last page disables next: with pageCount 5 and currentPage
    // 4, 4 < 4 is false. With pageCount 0 or 1, next is always disabled.
    val hasPrevious = currentPage > 0
    val hasNext = currentPage < pageCount - 1

    DaldaroSurface(
        modifier = modifier.height(SPEECH_UI_PAGINATION_HEIGHT),
        shape = CircleShape,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unspecified turns off the minimum interactive size that Material components read
            // from this local, so the button follows the control's height rather than a larger
            // touch-target minimum.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                DrawPreviousButton(
                    enabled = hasPrevious,
                    onClick = onPrevious,
                )
            }

            // Too many pages for dots: show a text counter instead
            if (pageCount > 9) {
                // The label is one-based, so currentPage 0 of 12 reads "1 / 12".
                LabelMedium(
                    "${currentPage + 1} / $pageCount",
                    color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                )
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // One dot per page, so a pageCount of 0 draws no dots.
                    repeat(pageCount) { index ->
                        val isFilled = index == currentPage

                        // Dividing Dp by Dp yields a plain Float: 12.dp / 10.dp gives 1.2f.
                        val filledScale = dotFilledSize / dotDefaultSize

                        // Remembered per dot position and started at the matching scale, so a dot
                        // that is already active does not grow on first composition.
                        var scale by remember { mutableFloatStateOf(if (isFilled) filledScale else 1f) }

                        // The spring animates toward scale whenever the effect below changes it.
                        val animatedScale by animateFloatAsState(
                            scale,
                            animationSpec = spring(),
                        )

                        // Keyed on isFilled, so it reruns only when this dot becomes or stops
                        // being the active one, setting the target to 1.2 or back to 1.
                        LaunchedEffect(isFilled) {
                            scale = if (isFilled) filledScale else 1f
                        }

                        // The fill colour fades between the accent colour for the active dot and
                        // the high-contrast container colour for the others.
                        val color by animateColorAsState(
                            if (isFilled) MaterialTheme.daldaroColors.primaryAccent else MaterialTheme.daldaroColors.surfaceContainerHighContrast
                        )

                        // Layout size stays at 10dp for every dot, while graphicsLayer scales only
                        // the drawing. The enlarged active dot therefore does not push its
                        // neighbours or change the row's spacing.
                        DaldaroSurface(
                            modifier = Modifier
                                .size(dotDefaultSize)
                                .graphicsLayer {
                                    scaleX = animatedScale
                                    scaleY = animatedScale
                                },
                            shape = CircleShape,
                            color = color,
                            content = {}
                        )
                    }
                }
            }

            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                DrawNextButton(
                    enabled = hasNext,
                    onClick = onNext,
                )
            }
        }
    }
}

/**
 * The enabled flag goes both to the surface and to the icon, which uses it to pick its tint.
 */
@Composable
private fun DrawPreviousButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    DaldaroSurface(
        onClick = onClick,
        shape = MaterialTheme.shapes.medium,
        enabled = enabled,
        modifier = Modifier.fillMaxHeight(),
        content = {
            DrawPreviousIcon(enabled)
        }
    )
}

@Composable
private fun DrawPreviousIcon(enabled: Boolean) {
    // Disabled buttons use the lowest-emphasis colour so they read as inactive.
    val iconColor = if (enabled) {
        MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
    } else {
        MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
    }

    // Padding is wider on the outer side (12 at start, 8 at end), mirroring the next icon so the
    // chevrons sit evenly inside the rounded ends.
    Icon(
        imageVector = DaldaroIcons.chevronLeft,
        contentDescription = "previous",
        modifier = Modifier
            .padding(start = Space.S12, end = Space.S8)
            .size(iconSize),
        tint = iconColor,
    )
}

/**
 * Mirror of DrawPreviousButton, drawing the right chevron.
 */
@Composable
private fun DrawNextButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    DaldaroSurface(
        onClick = onClick,
        shape = MaterialTheme.shapes.medium,
        enabled = enabled,
        modifier = Modifier.fillMaxHeight(),
        content = {
            DrawNextIcon(enabled)
        }
    )
}

@Composable
private fun DrawNextIcon(enabled: Boolean) {
    val iconColor = if (enabled) {
        MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
    } else {
        MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
    }

    // Padding is the reverse of the previous icon: 8 toward the centre and 12 on the outer side.
    Icon(
        imageVector = DaldaroIcons.chevronRight,
        contentDescription = "next",
        modifier = Modifier
            .padding(start = Space.S8, end = Space.S12)
            .size(iconSize),
        tint = iconColor,
    )
}

@Preview
@Composable
private fun SpeechUiPaginationPreview() {
    AppTheme {
        SpeechUiPagination(
            pageCount = 5,
            currentPage = 1,
            onPrevious = {},
            onNext = {},
        )
    }
}

@Preview
@Composable
private fun SpeechUiPaginationPrevDisabledPreview() {
    AppTheme {
        SpeechUiPagination(
            pageCount = 5,
            currentPage = 0,
            onPrevious = {},
            onNext = {},
        )
    }
}

@Preview
@Composable
private fun SpeechUiPaginationNextDisabledPreview() {
    AppTheme {
        SpeechUiPagination(
            pageCount = 5,
            currentPage = 4,
            onPrevious = {},
            onNext = {},
        )
    }
}

/**
 * Nine pages is the largest count that still shows dots.
 */
@Preview
@Composable
private fun SpeechUiPaginationAtMaxDotsPreview() {
    AppTheme {
        SpeechUiPagination(
            pageCount = 9,
            currentPage = 1,
            onPrevious = {},
            onNext = {},
        )
    }
}

/**
 * Ten pages is the smallest count that switches to the text label.
 */
@Preview
@Composable
private fun SpeechUiPaginationJustOverMaxDotsPreview() {
    AppTheme {
        SpeechUiPagination(
            pageCount = 10,
            currentPage = 1,
            onPrevious = {},
            onNext = {},
        )
    }
}

@Preview
@Composable
private fun SpeechUiPaginationManyPreview() {
    AppTheme {
        SpeechUiPagination(
            pageCount = 12,
            currentPage = 1,
            onPrevious = {},
            onNext = {},
        )
    }
}

@Preview
@Composable
private fun SpeechUiPaginationInteractivePreview() {
    // Holds the page index for this preview, since SpeechUiPagination keeps none itself.
    val pageState = remember { mutableIntStateOf(0) }
    AppTheme {
        val pageCount = 4

        // The callbacks clamp the index to 0..pageCount-1. The control does no clamping, so a real
        // caller needs the same checks to avoid moving past either end.
        val decrementPage = remember {
            {
                if (pageState.intValue > 0) {
                    pageState.intValue--
                }
            }
        }
        val incrementPage = remember {
            {
                if (pageState.intValue < pageCount - 1) {
                    pageState.intValue++
                }
            }
        }

        SpeechUiPagination(
            pageCount = pageCount,
            currentPage = pageState.intValue,
            onPrevious = decrementPage,
            onNext = incrementPage,
        )
    }
}
