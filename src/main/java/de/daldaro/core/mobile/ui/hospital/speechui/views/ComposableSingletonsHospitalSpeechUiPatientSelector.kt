/*
 * Provides small building blocks for the speech-driven patient selector. They are a muted user
 * icon, an empty-resident row with a label and a spoken-input hint, and a shimmer row standing in
 * for avatar and name. The shimmer row has a ShimmerContainerScope receiver, so it can be called
 * only inside a shimmer container. The other pieces are standalone composables.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.icons.FeatherIcons
import compose.icons.feathericons.User
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerBox
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerCircle
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope

// Muted user icon in a fixed size.
@Composable
internal fun userIcon() {
    // requiredSize holds the icon at Size.S20 even when parent constraints ask for another size.
    // The null contentDescription marks the icon as decorative for accessibility.
    Icon(
        imageVector = FeatherIcons.User,
        contentDescription = null,
        modifier = Modifier.requiredSize(Size.S20),
        tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
    )
}

// Empty avatar followed by the label and the hint text.
@Composable
internal fun emptyAvatarRowPreview() {
    // The avatar and text column are separated by Space.S16. The column stacks the label above the
    // hint and aligns both to the top start.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Space.S16)) {
        EmptyResidentAvatar()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The German label asks the user to select a resident. The smaller hint below it asks
            // them to speak a name or room number.
            Text(text = "Bewohner auswählen", color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis)
            Text(
                text = "Name oder Zimmer Nr. einsprechen",
                color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

// Shimmer placeholders for the avatar and the name.
@Composable
internal fun ShimmerContainerScope.shimmerRowPreview() {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Space.S20)) {
        // The circle sized by residentImageSize stands in for the avatar, and the 120 by 30 dp box
        // stands in for the name, spaced by Space.S20.
        ShimmerCircle(residentImageSize)
        ShimmerBox(Modifier.size(120.dp, 30.dp))
    }
}

// Intentionally empty slot content.
@Composable
internal fun emptySlot() {
}
