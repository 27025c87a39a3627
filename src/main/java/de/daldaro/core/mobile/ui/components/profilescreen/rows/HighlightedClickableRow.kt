/*
 * Renders one clickable profile-screen entry: a header row holding an accent-colored title and an
 * icon, with a lower-emphasis description below it. A tap anywhere on the padded column passes the
 * row's own click action to the caller's handler. The composable keeps no state, so what a tap
 * does is left to the handler.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.typography.BodySmallLowerEmphasis
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.optionalDaldaroTestTag

/**
 * The Action type comes from the row item, so the callback only ever receives that item's
 * clickAction.
 */
@Composable
fun <Action : Any> HighlightedClickableRow(
    row: ProfileScreenListItem.HighlightedClickableRow<Action>,
    onProfileScreenAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because clickable comes before padding in the chain, the padded area is also part of the tap
    // target.
    Column(
        modifier
            .clickable { onProfileScreenAction(row.clickAction) }
            .padding(horizontal = Space.S20, vertical = Space.S8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(bottom = Space.S8),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Icon's default tint is read from LocalContentColor, so it takes the accent color
            // inside this scope.
            CompositionLocalProvider(
                LocalContentColor provides MaterialTheme.daldaroColors.primaryAccent
            ) {
                // The weight of 1f with fill = false lets a long title shrink to leave room for
                // the icon. A short title keeps its natural width, and SpaceBetween then pushes
                // the icon to the end of the row.
                TitleSmall(
                    buildAnnotatedString {
                        withStyle(
                            SpanStyle(fontWeight = FontWeight.Medium)
                        ) {
                            append(row.title.resolve())
                        }
                    },
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .optionalDaldaroTestTag(row.testTag)
                )
                // The icon's height follows the row's iconSize, while its width stays fixed at
                // Size.S24. A null contentDescription leaves the title as the only text.
                Icon(
                    imageVector = row.icon,
                    contentDescription = null,
                    modifier = Modifier
                        .height(row.iconSize)
                        .width(Size.S24)
                )
            }
        }
        // The description is resolved the same way as the title and is shown below the header row.
        BodySmallLowerEmphasis(row.description.resolve())
    }
}
