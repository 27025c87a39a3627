/*
 * Shows a scrollable list of data statistics entries as grouped cards, one row per
 * DataStatisticsData item. Each row puts the item's name and count on the left and a small rounded
 * tag with its size in kilobytes on the right. The row's background shape comes from its index and
 * the list size, and a 1dp spacer separates neighbouring rows.
 */
package de.daldaro.core.mobile.settings.subscreens.datastatistics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_size
import de.daldaro.core.mobile.settings.subscreens.datastatistics.data.DataStatisticsData
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.utils.listGroupItemShape
import de.daldaro.core.mobile.ui.utils.plus

@Composable
fun DataStatisticsContent(
    list: List<DataStatisticsData>,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
) {
    // The caller's insets (for example from a scaffold) are added to a uniform S16 margin, so
    // content clears outer bars and keeps its own edge spacing.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = values + PaddingValues(Space.S16),
    ) {
        // The index is needed both for the row's background shape and for deciding whether a
        // separator follows.
        itemsIndexed(list) { index, item ->
            Row(
                modifier = Modifier.fillMaxWidth()
                    .background(MaterialTheme.daldaroColors.surface, listGroupItemShape(index, list.size))
                    .padding(horizontal = Space.S16, vertical = Space.S12),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // weight(1f) gives the name all remaining width, so a long name is squeezed
                // instead of pushing the size tag out of the row.
                LabelLarge(
                    "${item.name} (${item.count})",
                    Modifier.weight(1f),
                )
                // This keeps at least S16 between the name and the tag even when the name fills
                // its space.
                Spacer(Modifier.width(Space.S16))
                DaldaroSurface(
                    shape = RoundedCornerShape(Space.S4),
                    color = MaterialTheme.daldaroColors.surfaceContainer,
                ) {
                    LabelMedium(
                        buildAnnotatedString {
                            // Label part is rendered in the lower-emphasis color, the value in the default one
                            withStyle(
                                MaterialTheme.typography.labelMedium
                                    .copy(color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis)
                                    .toSpanStyle()
                            ) {
                                append(Res.string.settings_size.toUiText().resolve())
                            }
                            // The number is appended as is, so sizeInKb 512 reads " 512 kBytes"
                            // after the label.
                            append(" ${item.sizeInKb} kBytes")
                        },
                        Modifier.padding(horizontal = Space.S6),
                        maxLines = 1,
                    )
                }
            }
            // Only rows before the last get a separator: with 3 items, indices 0 and 1 get one and
            // index 2 does not.
            if (index < list.lastIndex) {
                Spacer(Modifier.size(1.dp))
            }
        }
    }
}

@Composable
private fun DataStatisticsContent() {
    AppTheme {

    }
}
