/*
 * Renders a user profile screen from the view model's state flow and sends user actions back to
 * it. Each state type has its own composable inside an animated switch. Actions go through one
 * remembered dispatcher that runs model.dispatch on the screen's coroutine scope.
 */
package de.daldaro.sdk.seniorcare.profile

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.launchUserAction
import de.daldaro.core.mobile.ui.utils.LaunchUri
import de.daldaro.core.mobile.userprofile.UserProfileScreenAction
import de.daldaro.sdk.settings.AdminSettingsScreen
import de.daldaro.sdk.userprofile.ui.UserProfileErrorContent
import de.daldaro.sdk.userprofile.ui.UserProfileLoadingContent
import kotlinx.coroutines.launch

@Composable
internal fun SeniorCareUserProfileScreen(
    model: SeniorCareUserProfileScreenViewModel,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    // Remembered per scope and model, so child content gets the same lambda on every
    // recomposition.
    val dispatch =
        remember(scope, model) {
            { action: UserProfileScreenAction ->
                scope.launchUserAction("SeniorCareUserProfileScreen root action=$action") {
                    model.dispatch(action)
                }
            }
        }
    // Loading is shown until the flow emits its first value.
    val state by model.state.collectAsState(SeniorCareUserProfileScreenViewState.Loading)
    // The URI is null unless the state is Content. The callback's argument goes back to the model
    // inside UriOpened.
    LaunchUri((state as? SeniorCareUserProfileScreenViewState.Content)?.openUri) { e ->
        scope.launch {
            model.dispatch(UserProfileScreenAction.UriOpened(e))
        }
    }

    // Keying by class animates only when the state type changes, not on updates within one type.
    AnimatedContent(
        targetState = state,
        contentKey = { it::class },
    ) { currentState ->
        when (currentState) {
            is SeniorCareUserProfileScreenViewState.Loading -> {
                UserProfileLoadingContent(modifier = modifier)
            }
            is SeniorCareUserProfileScreenViewState.Content -> {
                SeniorCareUserProfileContent(content = currentState, onAction = dispatch, modifier = modifier)
            }
            is SeniorCareUserProfileScreenViewState.Error -> {
                // The admin settings overlay shows while isSettingsOpen is set. Closing it
                // dispatches CloseSettings.
                UserProfileErrorContent(
                    title = currentState.message,
                    titleBarText = currentState.title,
                    message = currentState.version,
                    showOverlay = currentState.isSettingsOpen,
                    onAction = dispatch,
                    overlayContent = {
                        AdminSettingsScreen(onClose = { dispatch(UserProfileScreenAction.CloseSettings) })
                    },
                    modifier = modifier,
                )
            }
        }
    }
}
