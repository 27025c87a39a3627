/*
 * Renders a value-out-of-max ring: the fraction value/max is animated toward each new target and
 * fed to a determinate CircularProgressIndicator, while the raw value is printed as text centered
 * inside the same Box.
 */
package de.daldaro.sdk.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.sp

/**
 * Displays a circular progress indicator with the label of its current value inside it
 */
@Composable
fun CircularProgressExtended(
    value: Int,
    max: Int,
    modifier: Modifier = Modifier,
) {
    // Target is value/max as Float, e.g. 3 of 4 gives 0.75; changes animate rather than jump.
    val animatedProgress by animateFloatAsState(
        targetValue = (value.toFloat() / max),
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = value.toString(),
            modifier = Modifier.align(Alignment.Center),
            color = Colors.DALDARO_BLUE,
            fontSize = 15.sp,
        )
        // Drawn after the Text, so it paints over it; both are centered.
        CircularProgressIndicator(
            progress = { animatedProgress },
            modifier = Modifier.align(Alignment.Center),
            color = Colors.DALDARO_BLUE,
            trackColor = Colors.GREY_90,
            strokeCap = StrokeCap.Round,
        )
    }
}
