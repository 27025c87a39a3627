/*
 * Hosts the system checker screen by collecting the view model's state and cross-fading between
 * the loading, content and error screens. When the state's close flag turns true, it calls
 * onClose. Every child screen sends its actions back through the same dispatch reference to the
 * view model.
 */
package de.daldaro.core.mobile.ui.systemchecker

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.systemchecker.screens.SystemCheckerContentScreen
import de.daldaro.core.mobile.ui.systemchecker.screens.SystemCheckerErrorScreen
import de.daldaro.core.mobile.ui.systemchecker.screens.SystemCheckerLoadingScreen
import de.daldaro.core.viewmodel.daldaroViewModel
import kotlinx.coroutines.cancel

@Composable
fun SystemCheckerScreenRoot(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    model: SystemCheckerScreenViewModel = daldaroViewModel(SystemCheckerScreenViewModel.Params())
) {
    // Wrapping onClose this way lets the effect call the latest lambda passed by the caller
    // without restarting when that lambda changes.
    val onCloseUpdated by rememberUpdatedState(onClose)
    val state by model.uiState.collectAsState()
    val scope = rememberCoroutineScope()

    // The effect is keyed on the close flag, so it reruns only when the flag flips. A state that
    // stays closed triggers onClose once.
    LaunchedEffect(state.close) {
        if (state.close) {
            // The remembered scope is cancelled before closing, so coroutines launched in it stop
            // immediately instead of waiting for this composable to leave composition.
            scope.cancel()
            onCloseUpdated()
        }
    }

    // Remembering the reference per model hands children the same function object on every
    // recomposition.
    val dispatch = remember(model) { model::dispatch }

    DaldaroSurface(modifier = modifier) {
        // The new screen fades in over 220 ms after a 90 ms delay, while the old one fades out in
        // 90 ms, so the outgoing screen is gone before the incoming one appears.
        AnimatedContent(
            targetState = state,
            transitionSpec = {
                fadeIn(
                    animationSpec = tween(durationMillis = 220, delayMillis = 90)
                ) togetherWith fadeOut(
                    animationSpec = tween(durationMillis = 90)
                )
            },
            contentKey = { it::class }
        ) { targetState ->
            when (targetState) {
                is SystemCheckerScreenState.Loading -> {
                    SystemCheckerLoadingScreen(
                        onAction = dispatch
                    )
                }

                is SystemCheckerScreenState.Content -> {
                    SystemCheckerContentScreen(
                        content = targetState,
                        onAction = dispatch
                    )
                }

                is SystemCheckerScreenState.Error -> {
                    // The error state's message is shown as the screen's title.
                    SystemCheckerErrorScreen(
                        errorTitle = targetState.message,
                        onAction = dispatch
                    )
                }
            }
        }
    }
}
