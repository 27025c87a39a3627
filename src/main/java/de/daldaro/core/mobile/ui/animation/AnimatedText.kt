package de.daldaro.core.mobile.ui.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import kotlin.math.roundToInt

/**
 * Animates the visible substring of a string.
 * When the target string changes, characters are revealed (or trimmed) from
 * the new string by animating the character count with [spec].
 *
 * @param targetText The string to reveal.
 * @param spec The animation spec for the character count animation.
 * @return The currently visible substring as a [State<String>].
 */
@Composable
fun animateTextAsState(
    targetText: String,
    spec: AnimationSpec<Float> = spring(stiffness = Spring.StiffnessLow),
): State<String> {
    // The count animates from the previous text's length to the new one, so a change from "Hi" to
    // "Hello" runs from 2 toward 5.
    val characterCount by animateFloatAsState(
        targetValue = targetText.length.toFloat(),
        animationSpec = spec,
    )
    return remember(targetText) {
        derivedStateOf {
            // Rounding 3.6 gives 4, so "Hello" shows "Hell". While shrinking, the count starts
            // above the new length and take clamps it to the whole string.
            targetText.take(characterCount.roundToInt())
        }
    }
}
