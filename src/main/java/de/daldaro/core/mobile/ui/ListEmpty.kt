package de.daldaro.core.mobile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized

/**
 * A composable used to indicate that a list or collection is empty
 *
 * The content is centered horizontally and arranged around the vertical center.
 * It can indicate an empty search result or an empty collection and communicate
 * to the user why this may be the case. The [title] or [subtitle] should reflect this.
 *
 * It includes an optional [action] which can be displayed in the form of a CTA when there is
 * something the user can do.
 */
@Composable
fun ListEmpty(
    /** Title of the component */
    title: String,
    modifier: Modifier = Modifier,
    /** Optional subtitle which is displayed above the [title]. */
    subtitle: String? = null,
    /**
     * A small container can be shown when the component is placed in a larger content
     * and we want to focus the users eyes on this scope of empty state
     */
    showBackground: Boolean = false,
    /** Optional icon shown in a circle above the texts */
    icon: ImageVector? = null,
    iconTint: Color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
    /** A CTA that can be presented below the [title]. */
    action: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .then(
                    if (showBackground) {
                        // clip comes before background so the fill follows the rounded corners,
                        // and padding comes last so it insets the content inside the filled area
                        // rather than outside it.
                        Modifier
                            .clip(RoundedCornerShape(BorderRadius.l))
                            .background(MaterialTheme.daldaroColors.surfaceContainer)
                            .padding(Space.s28)
                    } else {
                        // An empty Modifier makes then() a no-op, so without showBackground only
                        // the caller's modifier and fillMaxWidth apply.
                        Modifier
                    },
                ),
        verticalArrangement = Arrangement.aligned(Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (icon != null) {
            Box(
                modifier =
                    Modifier
                        .size(48.dp)
                        .background(
                            color = MaterialTheme.daldaroColors.surfaceContainer,
                            shape = CircleShape,
                        )
                        .padding(Space.s6),
                contentAlignment = Alignment.TopStart,
            ) {
                // align(Center) overrides the Box's TopStart alignment, so the 30dp icon sits
                // centred in the padded 48dp circle. The contentDescription is the vector's own
                // name.
                Icon(
                    imageVector = icon,
                    contentDescription = icon.name,
                    modifier = Modifier
                        .size(30.dp)
                        .align(Alignment.Center),
                    tint = iconTint,
                )
            }
        }
        // This gap is added even when there is no icon, so the text always starts Space.s8 below
        // the top.
        Spacer(Modifier.height(Space.s8))
        // When present, the subtitle is drawn above the title and emphasized.
        if (subtitle != null) {
            TitleSmallEmphasized(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
            // This gap exists only when a subtitle is shown, so a title on its own gets no extra
            // space above it.
            Spacer(Modifier.height(Space.s4))
        }
        TitleSmall(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.daldaroColors.onSurface,
            textAlign = TextAlign.Center,
        )
        // The Space.s16 gap is added only together with the action, so there is never trailing
        // space below the title.
        if (action != null) {
            Spacer(Modifier.height(Space.s16))
            action()
        }
    }
}

@Preview
@Composable
private fun ListEmptyNoTitlePreview() =
    AppTheme {
        Box(
            modifier =
                Modifier
                    .size(width = 400.dp, height = 450.dp)
                    .background(MaterialTheme.colorScheme.background),
        )
    }

@Preview
@Composable
private fun ListEmptyPreview() =
    AppTheme {
        Box(
            modifier =
                Modifier
                    .size(width = 1000.dp, height = 500.dp)
                    .background(MaterialTheme.colorScheme.background),
        ) {
        }
    }
