/*
 * Previews NotificationBadge at counts 1, 5 and 10, each wrapping an identical action button with
 * a no-op click handler, stacked in a top-start Column so the only difference between rows is the
 * badge count.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.button.ButtonType

@Composable
internal fun badgeCountsPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NotificationBadge(count = 1) {
            Button(onClick = {}, text = "Button", type = ButtonType.Action)
        }
        NotificationBadge(count = 5) {
            Button(onClick = {}, text = "Button", type = ButtonType.Action)
        }
        // The only two-digit count among the three rows.
        NotificationBadge(count = 10) {
            Button(onClick = {}, text = "Button", type = ButtonType.Action)
        }
    }
}
