/*
 * Draws a legend that explains sync-status colors: a column of three rows, each pairing the same
 * synced-status icon with a theme color tint and a localized label. IncomingIconLegend picks the
 * label and color for each row and passes them to LegendRow, which lays out the icon and text side
 * by side; no state is held.
 */
package de.daldaro.core.mobile.ui.syncmodal.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sync_modal_legend_auto_update_status
import de.daldaro.core.mobile.generated.resources.sync_modal_legend_out_of_date_status
import de.daldaro.core.mobile.generated.resources.sync_modal_legend_up_to_date_status
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.StatusSynced

/**
 * The caller's modifier applies only to the outer column; the rows get default modifiers.
 */
@Composable
fun IncomingIconLegend(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Space.s8),
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows appear top to bottom as up to date, auto update and out of date, each tied to its
        // own theme color.
        LegendRow(
            Res.string.sync_modal_legend_up_to_date_status.toUiText(),
            MaterialTheme.daldaroColors.success,
        )
        LegendRow(
            Res.string.sync_modal_legend_auto_update_status.toUiText(),
            MaterialTheme.daldaroColors.yellowAccent,
        )
        LegendRow(
            Res.string.sync_modal_legend_out_of_date_status.toUiText(),
            MaterialTheme.daldaroColors.error,
        )
    }
}

@Composable
private fun LegendRow(
    text: UiText,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Space.s8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the tint differs between rows; a null description lets accessibility services skip
        // the icon and read the label beside it.
        Icon(
            imageVector = DaldaroIcons.StatusSynced,
            contentDescription = null,
            modifier = Modifier.size(Size.s24),
            tint = color,
        )
        BodySmall(text)
    }
}
