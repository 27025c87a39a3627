/*
 * Holds previews for parts of the speech results list: a row with an icon and the report-error
 * label, and a surface wrapping a form placeholder. The second one is written as a LazyItemScope
 * extension, so it has to be called from inside a lazy list item block.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.speechui.views.FormPlaceholder
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.voizeicons.robotConfused

object ComposableSingletonsSpeechResults {
    @Preview
    @Composable
    private fun ReportErrorButtonPreview() {
        // The icon and the label sit in a vertically centered row, Space.s4 apart. The row has
        // Space.s12 horizontal and Space.s6 vertical padding.
        Row(
            modifier =
                Modifier.padding(
                    horizontal = Space.s12,
                    vertical = Space.s6,
                ),
            horizontalArrangement = Arrangement.spacedBy(Space.s4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With contentDescription set to null, accessibility services skip this icon, leaving
            // the label beside it to carry the meaning. It is fixed at 20.dp.
            Icon(
                imageVector = DaldaroIcons.robotConfused,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )

            // The preview shows whatever text ReportErrorButtonLabel.resolve() returns.
            LabelMedium(ReportErrorButtonLabel.resolve())
        }
    }

    // List item showing a form placeholder on a surface.
    @Composable
    fun LazyItemScope.LazyItemSurfacePreview() {
        // The large theme shape sets the surface outline, and Space.s20 padding insets the
        // placeholder from it.
        DaldaroSurface(
            shape = MaterialTheme.shapes.large,
        ) {
            FormPlaceholder(
                modifier = Modifier.padding(Space.s20),
            )
        }
    }
}
