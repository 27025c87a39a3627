/*
 * Builds preview layouts for LabeledCheckBox: a single box, that box on a DaldaroSurface, a row of
 * two boxes, and that row on a surface. The surface versions reuse the bare composables as their
 * content, so a change to previewCheckBox or previewCheckBoxRow appears in both. Every box is
 * passed checked = true with an empty onCheckedChange, so tapping never unchecks it.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.speechui.views.LabeledCheckBox

@Composable
private fun previewCheckBox() {
    LabeledCheckBox(
        checked = true,
        onCheckedChange = {},
        label = "Schichtübergabe"
    )
}

@Composable
private fun previewSurfaceCheckBox() {
    DaldaroSurface(
        color = MaterialTheme.daldaroColors.surfaceContainer,
        content = {
            previewCheckBox()
        }
    )
}

@Composable
private fun previewCheckBoxRow() {
    // spacedBy(Space.s4) puts a fixed gap between the two boxes, and Alignment.Top lines up their
    // tops when the labels differ in height.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Space.s4),
        verticalAlignment = Alignment.Top
    ) {
        LabeledCheckBox(
            checked = true,
            onCheckedChange = {},
            label = "Schichtübergabe"
        )
        LabeledCheckBox(
            checked = true,
            onCheckedChange = {},
            label = "Notfallblatt"
        )
    }
}

@Composable
private fun previewSurfaceContainerCheckBox() {
    DaldaroSurface(
        color = MaterialTheme.daldaroColors.surfaceContainer,
        content = {
            previewCheckBoxRow()
        }
    )
}
