/*
 * Renders a tappable row showing the current station: a hospital icon, the station text and a down
 * chevron, all sharing one click handler. The composable keeps no state; the caller supplies the
 * station text and decides what a tap does through onClick.
 */
package de.daldaro.core.mobile.ui.components.stationselector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.utils.privacySensitive
import de.daldaro.core.mobile.ui.voizeicons.ChevronDown
import de.daldaro.core.mobile.ui.voizeicons.Hospital

/**
 * A button that displays the current station.
 *
 * @param onClick Called when the button is clicked.
 * @param station The station string.
 * @param modifier The modifier to be applied to the station selector.
 */
@Composable
fun  StationSelector(
    onClick: () -> Unit,
    station: String,
    modifier: Modifier = Modifier
) {
    // Dp.Unspecified turns off the minimum touch-target size that Material 3 components inside
    // would otherwise enforce, so the row's height comes only from its icons, label and vertical
    // padding.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // Modifier order matters here: clip comes before clickable so the press ripple is cut to
        // the 18 dp rounded shape, and padding comes after clickable so the padded band still
        // responds to taps. The caller's modifier is applied first, outside all of these.
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(18.dp))
                .clickable(onClick = onClick)
                .padding(vertical = Space.S6),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = DaldaroIcons.Hospital,
                contentDescription = "Station",
                modifier = Modifier.size(Size.S20),
                tint = MaterialTheme.daldaroColors.onSurface
            )
            // The gap before the text is Space.S4, while the gap before the chevron is Space.S2.
            Spacer(modifier = Modifier.width(Space.S4))

            // Only the station text goes through privacySensitive; neither icon does.
            LabelLarge(
                station,
                modifier = Modifier.privacySensitive(),
                color = MaterialTheme.daldaroColors.onSurface
            )

            Spacer(modifier = Modifier.width(Space.S2))
            // This icon and the hospital icon are both given descriptions, and the whole row acts
            // as one click target.
            Icon(
                imageVector = DaldaroIcons.ChevronDown,
                contentDescription = "Select Station",
                modifier = Modifier.size(Size.S24),
                tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
            )
        }
    }
}
