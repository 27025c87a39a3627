/*
 * Wraps content in a shrink, swap and regrow sequence. After a delay the content shrinks to
 * nothing, toggle runs while it is invisible, and then the content springs back with an elastic
 * overshoot. One remembered Animatable drives both scale axes through graphicsLayer.
 */
package de.daldaro.core.mobile.speech.reportAIError

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.delay
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.pow
import kotlin.math.sin

@Composable
internal fun ScalingAnimation(
    delayMillis: Long,
    toggle: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val scale = remember {
        Animatable(1f)
    }
    // Ease-out-back with an overshoot factor of 2
    val backEasing = remember {
        // Maps x=0 (t=-1) to 0 and x=1 to 1, but x=0.5 gives 1.125, so animating from 1 to 0
        // briefly carries the scale past 0 to about -0.125.
        Easing { x ->
            val t = x - 1f
            (3f * t + 2f) * (t * t) + 1f
        }
    }

    // Elastic ease-out with period 0.3 and amplitude 2
    val elasticOut = remember {
        Easing { x ->
            when (x) {
                // The endpoints are returned exactly. Near 0 the formula gives 2·sin(−π/6)+1 = 0
                // anyway, and its 2^(−10x) factor shrinks the swing to 1/16 by x=0.5.
                0f -> x
                1f -> x
                else -> {
                    // Phase shift: period / (2π) * asin(1 / amplitude)
                    val shift = 0.047746483f * asin(0.5).toFloat()
                    2.0.pow((-10f * x).toDouble()).toFloat() * 2f * sin((x - shift) * (2 * PI).toFloat() / 0.3f) + 1f
                }
            }
        }
    }
    // Changing either key cancels the running sequence and starts it again from the current scale.
    LaunchedEffect(toggle, delayMillis) {
        delay(delayMillis)
        scale.animateTo(0f, animationSpec = tween(durationMillis = 300, easing = backEasing))
        // Runs while the scale is 0, so the change it triggers is not seen partway through.
        toggle()
        scale.animateTo(1f, animationSpec = tween(durationMillis = 400, easing = elasticOut, delayMillis = 100))
    }

    Box(
        modifier = modifier.graphicsLayer(
            scaleX = scale.value,
            scaleY = scale.value,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
