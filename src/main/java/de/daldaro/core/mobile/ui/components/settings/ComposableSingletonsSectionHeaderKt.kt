/*
 * Previews of SectionHeader with two headers stacked in a Column, one with a short text and one
 * with a longer German text. The same pair is then wrapped in DaldaroSurface to show it on the
 * surface background.
 */
package de.daldaro.core.mobile.ui.components.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Preview
@Composable
fun SectionHeadersPreview() {
    Column {
        SectionHeader(
            text = "System",
        )
        SectionHeader(
            text = "Experimentelle Features",
        )
    }
}

@Composable
@Preview
fun SectionHeaderSurfacePreview() {
    DaldaroSurface {
        SectionHeadersPreview()
    }
}
