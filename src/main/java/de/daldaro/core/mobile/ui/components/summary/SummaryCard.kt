/*
 * Draws a clickable card with a top row and a caption line underneath. The top row holds a leading
 * icon, a title, a pill badge with a count and a right chevron. The card is stateless: all content
 * comes from the parameters, and taps go to onClick. Because onClick defaults to a no-op, the card
 * still reacts to taps even when no handler is passed.
 */
package de.daldaro.core.mobile.ui.components.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.voizeicons.ChevronRight

/**
 * A summary card action with a leading icon, caption, item badge, and trailing chevron.
 *
 * @param icon The icon displayed at the start of the card.
 * @param caption The supporting text displayed below the title.
 * @param badgeCount The number shown in the badge.
 * @param title The main text displayed on the card.
 * @param modifier The [Modifier] to be applied to the card.
 * @param onClick Called when the card is clicked.
 */
@Composable
fun SummaryCard(
    icon: ImageVector,
    caption: String,
    badgeCount: Int,
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val shape = RoundedCornerShape(Space.S16)
    // Because contentColor is set here, children that fall back to LocalContentColor take
    // onBlueAccentContainer. The leading Icon, which has no tint of its own, is one of them.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.daldaroColors.blueContainer,
            contentColor = MaterialTheme.daldaroColors.onBlueAccentContainer
        )
    ) {
        // The two padding calls add up: Space.S12 above and below, Space.S16 at the start and
        // Space.S8 at the end. This leaves less room after the chevron than before the leading
        // icon.
        Column(
            modifier = Modifier
                .padding(vertical = Space.S12)
                .padding(
                    start = Space.S16,
                    end = Space.S8
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title doubles as this icon's content description, so accessibility services
                // announce the title for the icon as well as for the text beside it.
                Icon(
                    imageVector = icon,
                    contentDescription = title,
                    modifier = Modifier.size(Size.S24)
                )
                Spacer(modifier = Modifier.width(Space.S4))
                LabelLarge(title)
                // This weighted spacer takes all width left over after the icon and title, pushing
                // the badge and chevron to the end edge. Without it, they would sit directly after
                // the title.
                Spacer(modifier = Modifier.weight(1f))
                // RoundedCornerShape(50) means a 50 percent corner radius, which gives a pill
                // whose ends stay fully round at any badge width.
                DaldaroSurface(
                    shape = RoundedCornerShape(50),
                    color = MaterialTheme.daldaroColors.onSurface.copy(alpha = 0.078431375f),
                ) {
                    // The count is shown as its plain decimal string with no cap, so 0 shows "0"
                    // and 1234 shows all four digits, widening the pill to fit.
                    LabelMedium(
                        text = "$badgeCount",
                        modifier = Modifier.padding(horizontal = Space.S8),
                        color = MaterialTheme.daldaroColors.onSecondaryAccentContainer
                    )
                }
                // A null description marks the chevron as decorative, so accessibility services
                // skip it. The alpha of 0.4 dims it on top of its tint.
                Icon(
                    imageVector = DaldaroIcons.ChevronRight,
                    modifier = Modifier
                        .size(Size.S24)
                        .alpha(0.4f),
                    tint = MaterialTheme.daldaroColors.onSecondaryAccentContainer,
                    contentDescription = null
                )
            }
            // The caption sits below the whole row after a Space.S8 gap and starts at the column's
            // start edge, under the leading icon rather than under the title.
            Spacer(modifier = Modifier.height(Space.S8))
            LabelMedium(caption)
        }
    }
}
