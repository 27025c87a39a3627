/*
 * Renders a bordered, stateless list of sub-measures, where each row shows a title and a checkbox
 * and rows are separated by dividers. The caller owns the set of ids. A tap anywhere on a row
 * builds a new set with that row's id toggled and passes it to onCheckedChange, and the caller
 * must pass that set back as checkedSubMeasureIds before the display changes. A row appears
 * checked while its id is absent from the set, so tapping a checked row adds its id.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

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

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig

/**
 * Holds no state of its own, and an empty measures list yields just the empty bordered surface.
 */
@Composable
internal fun MeasureFormCardSubMeasuresList(
    measures: List<MeasureConfig.SubMeasure>,
    checkedSubMeasureIds: Set<String>,
    onCheckedChange: (Set<String>) -> Unit,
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
            measures.forEachIndexed { index, measure ->
                Row(
                    modifier = Modifier
                        .clickable {
                            // Toggle the sub-measure id in a copy of the set
                            onCheckedChange(
                                checkedSubMeasureIds.toMutableSet().apply {
                                    // Membership is tested on the incoming set while edits go to
                                    // the copy, so the caller's set is never mutated. For example,
                                    // with {"a"}, a tap on row "a" reports an empty set and a tap
                                    // on row "b" reports {"a", "b"}. Measures sharing one id
                                    // toggle together.
                                    if (measure.id in checkedSubMeasureIds) {
                                        remove(measure.id)
                                    } else {
                                        add(measure.id)
                                    }
                                },
                            )
                        }
                        .fillMaxWidth()
                        .padding(horizontal = Space.S16, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Space.S16),
                ) {
                    // A weight of 1f gives the title all remaining width, which keeps the checkbox
                    // at the row's end.
                    TitleSmall(
                        text = measure.title,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                    )
                    // Clearing the minimum interactive size drops the checkbox's extra touch
                    // padding, so row height follows the 10dp vertical padding. Because the
                    // checkbox gets a null onCheckedChange, it is display-only and the whole row's
                    // clickable handles the tap once.
                    CompositionLocalProvider(
                        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
                    ) {
                        // Shown as checked when the id is not contained in the set
                        Checkbox(
                            checked = measure.id !in checkedSubMeasureIds,
                            colors = CheckboxDefaults.colors(
                                checkedColor = MaterialTheme.daldaroColors.primaryAccent,
                                uncheckedColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                            ),
                            onCheckedChange = null,
                        )
                    }
                }
                // Dividers go only between rows, so three measures get two dividers and a single
                // measure gets none.
                if (index != measures.lastIndex) {
                    HorizontalDivider()
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewMeasureFormCardSubMeasuresList() {
    AppTheme {
    }
}
