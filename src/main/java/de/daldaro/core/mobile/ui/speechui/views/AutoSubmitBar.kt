/*
 * Shows a pill-shaped auto-submit indicator: a spinning progress ring, the countdown text passed
 * in by the caller, and a send icon, laid out in one padded row on a raised white surface. The
 * composable holds no state of its own. The caller computes the countdown text and recomposes the
 * bar with each new value, and the preview shows one fixed sample.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Composable
fun AutoSubmitBar(
    countDownText: String,
    modifier: Modifier = Modifier
) {
    // CircleShape rounds the corners by half of the shorter side, so the wide row gets fully
    // rounded ends instead of becoming a circle.
    DaldaroSurface(
        modifier = modifier,
        shape = CircleShape,
        color = MaterialTheme.daldaroMeaninglessColors.white,
        contentColor = MaterialTheme.daldaroColors.primaryAccent,
        shadowElevation = 10.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Space.s12, vertical = Space.s8),
            horizontalArrangement = Arrangement.spacedBy(Space.s16),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no progress value passed, the indicator spins without end and does not track
            // how much of the countdown is left; requiredSize keeps it at 24 even if the parent
            // constrains it smaller.
            CircularProgressIndicator(
                Modifier.requiredSize(Size.s24),
                MaterialTheme.daldaroColors.primaryAccent,
                strokeWidth = 2.2.dp
            )
            Text(text = countDownText)
            // The "Send" label is the accessibility description, and the auto-mirrored icon flips
            // in right-to-left layouts.
            Icon(Icons.AutoMirrored.Filled.Send, "Send", Modifier.requiredSize(Size.s20))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AutoSubmitBarPreview() {
    AppTheme {
        AutoSubmitBar(countDownText = "Submitting in 3 seconds")
    }
}
