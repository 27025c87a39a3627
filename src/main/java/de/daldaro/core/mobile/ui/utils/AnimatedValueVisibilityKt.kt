/*
 * Shows the content for a nullable value with enter and exit animations. A non-null value makes
 * the content visible, and null animates it out. The last non-null value is kept in a Ref held
 * across recompositions, so the exiting content still has something to render.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref

@Composable
fun <T : Any> AnimatedValueVisibility(
    value: T?,
    modifier: Modifier = Modifier,
    transition: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = shrinkOut() + fadeOut(),
    content: @Composable (T) -> Unit
) {
    // Prevent the last non null value from disappearing during exit animations.
    val lastValue = remember { Ref<T>() }
    // If value goes from "A" to null, lastValue stays "A" while visibility animates out. Writing a
    // Ref does not trigger recomposition.
    lastValue.value = value ?: lastValue.value

    AnimatedVisibility(
        visible = value != null,
        modifier = modifier,
        enter = transition,
        exit = exit
    ) {
        // This is null only if no non-null value has ever been passed, and then nothing is drawn.
        lastValue.value?.let {
            content(it)
        }
    }
}
