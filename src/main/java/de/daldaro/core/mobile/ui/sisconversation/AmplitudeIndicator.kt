/*
 * Draws a scrolling bar graph of recent audio amplitudes on a 40dp tall canvas. While recording,
 * one coroutine keeps the newest mapped amplitude from the source flow in a local variable. A
 * second coroutine adds that value to the remembered AmplitudesState once per sampleInterval
 * milliseconds. Between samples, an offset animated from 0 to 1 slides every bar left by up to one
 * spacing.
 */
package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import de.daldaro.core.mobile.ui.colors.daldaroColors
import kotlin.math.log2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Composable
fun AmplitudesIndicator(
    source: Flow<Int>,
    isRecording: Boolean,
    modifier: Modifier = Modifier,
    historySize: Int = 50,
    sampleInterval: Int = 100
) {
    val state = remember { AmplitudesState(historySize) }

    val bgColor = MaterialTheme.daldaroColors.onBlueAccentContainer
    val dimColor = bgColor.copy(alpha = 0.2f)

    val animatedOffset = remember { Animatable(0f) }

    // Keyed on isRecording, so toggling it cancels both inner coroutines and restarts the effect;
    // when false the effect ends at once and no further samples are added.
    LaunchedEffect(isRecording) {
        if (!isRecording) return@LaunchedEffect

        var latestAmplitude = 0f
        launch {
            // Raw values pass through toRelativeAmplitude, so 400 becomes log2(1.5), about 0.58,
            // and 800 or more becomes 1.
            source.toRelativeAmplitude()
                .collectLatest { latestAmplitude = it }
        }

        launch {
            while (isActive) {
                // Each pass resets the offset, adds one sample, then runs the offset to 1 over
                // sampleInterval ms, so one pass lasts about one sample period.
                animatedOffset.snapTo(0f)
                state.addItem(latestAmplitude)
                animatedOffset.animateTo(1f, tween(sampleInterval, easing = LinearEasing))
            }
        }
    }

    Canvas(modifier = modifier.fillMaxWidth().height(40.dp)) {
        val strokeWidth = 4.dp.toPx()
        val maxLineHeight = 40.dp
        val minLineHeight = 4.dp
        val totalDataPoints = state.items.size - 2
        // Example: 52 items on a 500px wide canvas give 10px spacing; at offset 0.5 each bar is
        // drawn 5px left of its slot.
        val spacing = size.width / totalDataPoints
        val xOffset = animatedOffset.value * spacing

        state.items.forEachIndexed { index, amplitude ->
            val xPosition = (index * spacing) - xOffset
            // Amplitude 0 gives a 4dp bar, 1 gives a 40dp bar and 0.5 gives a 22dp bar.
            val calculatedHeight = lerp(minLineHeight, maxLineHeight, amplitude).toPx()
            val color = if (amplitude < 0.1f) dimColor else bgColor
            // Centres the bar vertically in the canvas.
            val yStart = (size.height - calculatedHeight) / 2

            drawLine(
                color = color,
                start = Offset(xPosition, yStart),
                end = Offset(xPosition, yStart + calculatedHeight),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )
        }
    }
}

// Maps raw amplitudes onto a logarithmic scale clamped to 0..1.
private fun Flow<Int>.toRelativeAmplitude(): Flow<Float> =
    this.map { log2((it / 800f) + 1f).coerceIn(0f, 1f) }
