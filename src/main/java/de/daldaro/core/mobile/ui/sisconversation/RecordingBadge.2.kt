package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Composable
fun RecordingBadge(modifier: Modifier = Modifier) {
    DaldaroSurface(
        shape = CircleShape,
        color = MaterialTheme.daldaroMeaninglessColors.black08,
        modifier = modifier,
    ) {
        // Centers the dot inside the circular surface.
        Box(contentAlignment = Alignment.Center) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Space.S8),
                modifier = Modifier.padding(horizontal = Space.S10, vertical = Space.S6),
            ) {
                // The dot's radius defaults to half the canvas size, so it fills the square. It is
                // always pure red, whatever the theme.
                Canvas(Modifier.size(Size.S12)) { drawCircle(Color.Red) }
            }
        }
    }
}
