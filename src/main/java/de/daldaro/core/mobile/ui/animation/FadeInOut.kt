package de.daldaro.core.mobile.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

/**
 * Fades [content] in when first composed. The callback handed to [content] fades it
 * out again; once the fade-out has finished, [onDismissRequest] is invoked.
 */
@Composable
fun FadeInOut(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (AnimatedVisibilityScope.(onDismiss: () -> Unit) -> Unit),
) {
    // The effect always calls the newest callback without being restarted when the caller passes a
    // new lambda.
    val onDismissRequest by rememberUpdatedState(onDismissRequest)
    // Starting hidden with the target set to visible makes the first composition play the fade-in.
    // This also keeps the dismiss check below from firing at start.
    val visibilityState = remember { MutableTransitionState(false).apply { targetState = true } }
    // This lambda is remembered once, so content always gets the same instance. Calling it again
    // only re-sets the target to false.
    val onDismiss = remember { { visibilityState.targetState = false } }
    LaunchedEffect(visibilityState.currentState, visibilityState.targetState) {
        // Fully hidden and not about to be shown again: the fade-out is done
        if (!visibilityState.currentState && !visibilityState.targetState) {
            // If the content is shown again before the fade-out ends, the target is true, so this
            // is skipped.
            onDismissRequest()
        }
    }
    AnimatedVisibility(
        visibleState = visibilityState,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        content(onDismiss)
    }
}
