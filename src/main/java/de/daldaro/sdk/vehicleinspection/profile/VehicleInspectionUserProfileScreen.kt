package de.daldaro.sdk.vehicleinspection.profile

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
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileScreenViewState
import de.daldaro.sdk.settings.AdminSettingsScreen
import de.daldaro.sdk.userprofile.ui.UserProfileErrorContent
import de.daldaro.sdk.userprofile.ui.UserProfileLoadingContent
import kotlinx.coroutines.launch

/**
 * The vehicle-inspection user profile: loading, the profile list (with the admin settings) or an
 * error, as the view model's state says.
 */
@Composable
internal fun VehicleInspectionUserProfileScreen(
    viewModel: VehicleInspectionUserProfileViewModel,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    val dispatch =
        remember(scope, viewModel) {
            { action: UserProfileScreenAction ->
                scope.launchUserAction("VehicleInspectionUserProfileScreen root action=$action") {
                    viewModel.dispatch(action)
                }
            }
        }
    val state by viewModel.state.collectAsState(VehicleInspectionUserProfileScreenViewState.Loading)
    LaunchUri((state as? VehicleInspectionUserProfileScreenViewState.Content)?.openUri) { e ->
        scope.launch {
            viewModel.dispatch(UserProfileScreenAction.UriOpened(e))
        }
    }

    AnimatedContent(
        targetState = state,
        contentKey = { it::class },
    ) { currentState ->
        when (currentState) {
            is VehicleInspectionUserProfileScreenViewState.Loading -> {
                UserProfileLoadingContent(modifier = modifier)
            }
            is VehicleInspectionUserProfileScreenViewState.Content -> {
                VehicleInspectionUserProfileContent(
                    content = currentState,
                    onAction = dispatch,
                    settingsContent = {
                        AdminSettingsScreen(onClose = { dispatch(UserProfileScreenAction.CloseSettings) })
                    },
                    modifier = modifier,
                )
            }
            is VehicleInspectionUserProfileScreenViewState.Error -> {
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
