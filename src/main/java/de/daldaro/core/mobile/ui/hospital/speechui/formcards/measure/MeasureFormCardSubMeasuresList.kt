/*
 * Renders a bordered list of sub-measures, one tappable row each with a title and a checkbox, with
 * dividers between rows. The component holds no state: the caller owns the id set, and tapping a
 * row hands back a toggled copy through the callback. The screen only changes once the caller
 * passes that new set back in. A row whose id is in the set shows an unchecked box. Two previews
 * show the list in light and dark mode.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.time.Duration

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig

/**
 * The caller must keep the set it receives from onSelectionChanged and pass it back as
 * selectedIds, or taps have no visible effect.
 */
@Composable
internal fun MeasureFormCardSubMeasuresList(
    subMeasures: List<MeasureConfig.SubMeasure>,
    selectedIds: Set<String>,
    onSelectionChanged: (Set<String>) -> Unit,
    modifier: Modifier = Modifier,
) {
    DaldaroSurface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        border = BorderStroke(1.dp, MaterialTheme.daldaroColors.outline),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            subMeasures.forEachIndexed { index, measure ->
                Row(
                    modifier =
                        Modifier
                            .clickable {
                                // The set is copied so the caller's set is never changed in place
                                // and the callback gets a new instance.
                                val newSelected = selectedIds.toMutableSet()
                                // With selectedIds {"1","3"}, tapping row "3" emits {"1"}, and
                                // tapping row "2" emits {"1","3","2"}.
                                if (selectedIds.contains(measure.id)) {
                                    newSelected.remove(measure.id)
                                } else {
                                    newSelected.add(measure.id)
                                }
                                // This runs on every tap and always sends a set that differs from
                                // the current one in exactly the tapped id.
                                onSelectionChanged(newSelected)
                            }.fillMaxWidth()
                            .padding(horizontal = Space.s16, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(Space.s16),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight fills the leftover row width, so long titles wrap instead of
                    // pushing the checkbox off the end.
                    TitleSmall(
                        text = measure.title,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                    )
                    // Turning off the minimum interactive size drops the extra touch-target
                    // padding around the checkbox. Row height then comes from the row's own
                    // vertical padding, and the whole row serves as the touch target.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                        // With a null onCheckedChange the checkbox only displays state, so a tap
                        // on it goes to the row and is not handled twice.
                        Checkbox(
                            // Note that this is inverted, because we only store deselected items
                            checked = !selectedIds.contains(measure.id),
                            onCheckedChange = null, // handled by Row clickable
                            colors =
                                CheckboxDefaults.colors(
                                    MaterialTheme.daldaroColors.primaryAccent,
                                    MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                                ),
                        )
                    }
                }
                // Dividers only go between rows, so an empty list draws just the bordered surface.
                if (index != subMeasures.lastIndex) {
                    HorizontalDivider()
                }
            }
        }
    }
}

@Preview(
    name = "SubMeasuresListLight",
    showBackground = true,
)
@Preview(
    name = "SubMeasuresListDark",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun PreviewMeasureFormCardSubMeasuresList() {
    AppTheme {
        // With selectedIds {"1","3"}, rows 1 and 3 show unchecked and rows 2, 4 and 5 show
        // checked. The callback does nothing, so tapping in the preview changes nothing.
        MeasureFormCardSubMeasuresList(
            subMeasures =
                listOf(
                    MeasureConfig.SubMeasure(
                        id = "1",
                        title = "Positioniert / gelagert",
                    ),
                    MeasureConfig.SubMeasure(
                        id = "2",
                        title = "Zuggurt / Polsterung",
                    ),
                    MeasureConfig.SubMeasure(
                        id = "3",
                        title = "Dekubitusschutz",
                    ),
                    MeasureConfig.SubMeasure(
                        id = "4",
                        title = "Technische Hilfsmittel",
                    ),
                    MeasureConfig.SubMeasure(
                        id = "5",
                        title = "Kontakt",
                    ),
                ),
            selectedIds = setOf("1", "3"),
            onSelectionChanged = {},
        )
    }
}
