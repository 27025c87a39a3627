/*
 * Builds a design-time preview of the sub-measures list inside a DaldaroSurface, with three
 * entries (one with very long text) and a callback that ignores its argument.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig

/**
 * Preview composable for the sub measures list with surface.
 */
@Preview
@Composable
fun SubMeasuresListSurfacePreview() {
    DaldaroSurface {
        // The id set holds only "2", so it matches exactly one of the three entries.
        MeasureFormCardSubMeasuresList(
            listOf(
                MeasureConfig.SubMeasure("1", "Sub Measure 1"),
                MeasureConfig.SubMeasure("2", "Sub Measure 2"),
                MeasureConfig.SubMeasure("3", "Sub Measure 3 with veeeeeeeery long teeeeext"),
            ),
            setOf("2"),
            { _ -> },
            Modifier
                .fillMaxWidth()
                .padding(Space.S20),
        )
    }
}
