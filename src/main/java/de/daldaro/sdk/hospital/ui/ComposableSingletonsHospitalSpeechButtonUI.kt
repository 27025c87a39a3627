/*
 * Provides stateless Compose pieces for a missing-connection message and a compact pending
 * indicator. Spacing and sizes come from the shared Space and Size tokens. Colours and text styles
 * come from the daldaro extensions on MaterialTheme, so each piece follows whatever theme wraps
 * its caller.
 */
package de.daldaro.sdk.hospital.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.icons.TablerIcons
import compose.icons.tablericons.WifiOff
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyLargeEmphasized
import de.daldaro.core.mobile.ui.typography.daldaroTypography

// Content shown inside an animated visibility transition when there is no connection.
@Composable
@Suppress("ktlint:standard:function-naming")
internal fun AnimatedVisibilityScope.NoInternetErrorTransitionContent() {
    // Delegates entirely to NoInternetError. The AnimatedVisibilityScope receiver means it can
    // only be called from inside an animated visibility content block.
    NoInternetError()
}

/**
 * Lays out a heading row, with the wifi-off icon beside an emphasized title, above a body
 * paragraph asking the user to reconnect. The user-facing strings are in German.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
internal fun NoInternetErrorDetails() {
    Column(
        modifier = Modifier.padding(Space.S20),
        verticalArrangement = Arrangement.spacedBy(Space.S12),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Space.S12),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has a fixed 32 size token whatever the row offers. Its tint comes from
            // contentColorFor, which looks the warning colour up in the Material colour scheme and
            // falls back to the current LocalContentColor when no scheme colour matches.
            Icon(
                imageVector = TablerIcons.WifiOff,
                contentDescription = "Keine Internetverbindung",
                modifier = Modifier.requiredSize(Size.S32),
                tint = contentColorFor(MaterialTheme.daldaroColors.warning),
            )
            BodyLargeEmphasized("Keine Internetverbindung")
        }
        Text(
            text = "Es besteht momentan keine Verbindung zum Internet. Bitte stellen Sie eine Verbindung her, um fortzufahren.",
            style = MaterialTheme.daldaroTypography.bodyLarge,
        )
    }
}

/**
 * Draws an indeterminate spinner (no progress value is passed) with a 20 size token inside 8 of
 * padding.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
internal fun PendingProgressIndicator() {
    Box(
        modifier = Modifier.padding(Space.S8),
    ) {
        // requiredSize keeps the spinner at 20 even if the parent constrains it smaller. The thin
        // 2.2 dp stroke and low-emphasis colour keep it visually quiet.
        CircularProgressIndicator(
            modifier = Modifier.requiredSize(Size.S20),
            color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            strokeWidth = 2.2.dp,
        )
    }
}
