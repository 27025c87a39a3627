/*
 * Builds the admin settings screen: the public entry point creates one view model from core and
 * SDK singletons and hands it to a private root composable. The root collects the view model's
 * state, starting from a Loading state with close false, and switches between loading, content and
 * error screens with an animation. Every screen sends user actions through one dispatch lambda. A
 * URI held in Content state is opened and then acknowledged with UrlOpened, and a state whose
 * close flag is set calls onClose.
 */
package de.daldaro.sdk.settings

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.settings.SettingsAction
import de.daldaro.core.mobile.ui.defaultEnterAnimation
import de.daldaro.core.mobile.ui.launchUserAction
import de.daldaro.core.mobile.ui.components.settings.util.DevicePropertiesUiMapper
import de.daldaro.core.mobile.ui.utils.LaunchUri
import de.daldaro.core.mobile.util.PasswordMasker
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.settings.screens.AdminSettingsContentScreen
import de.daldaro.sdk.settings.screens.AdminSettingsErrorScreen
import de.daldaro.sdk.settings.screens.AdminSettingsLoadingScreen

@Composable
fun AdminSettingsScreen(onClose: () -> Unit) {
    // remember has no keys, so the view model is built once and kept while this composable stays
    // in the composition. inspectionCatalogManager is null when _vehicleInspection is null.
    val viewModel = remember {
        AdminSettingsViewModel(
            formEntryManager = DaldaroCore.instance.formEntryManager,
            analyticsImpl = DaldaroCore.instance.analytics,
            recordingsManager = DaldaroCore.instance.recordingsManager,
            coreDevicePropertiesManager = DaldaroCore.instance.devicePropertiesManager,
            persistentConfig = DaldaroCore.instance.persistentConfig,
            inspectionCatalogManager = (DaldaroSDK.getInstance() as DaldaroSDKImpl)._vehicleInspection?.catalogManager,
            devicePropertiesUiMapper = DaldaroCore.instance.koin.get<DevicePropertiesUiMapper>(),
            userManager = DaldaroSDKImpl.instance.userManager,
            appConfig = DaldaroCore.instance.appConfig,
            sdkDevicePropertiesManager = DaldaroSDKImpl.instance.sdkDevicePropertiesManager,
            coreDeviceManager = DaldaroCore.instance.deviceManager,
            passwordMasker = PasswordMasker(),
            scope = sharedCoroutineScope,
        )
    }

    AdminSettingsScreenRoot(viewModel, onClose)
}

@Composable
private fun AdminSettingsScreenRoot(
    viewModel: AdminSettingsViewModel,
    onClose: () -> Unit,
) {
    // The effect below restarts only when close changes, so this keeps it calling the newest
    // onClose.
    val onCloseUpdated by rememberUpdatedState(onClose)
    val scope = rememberCoroutineScope()

    val state by viewModel.state.collectAsState(AdminSettingsState.Loading(false))

    // Only Content state supplies a URI. Any other state passes null.
    LaunchUri((state as? AdminSettingsState.Content)?.currentUri) {
        viewModel.dispatch(SettingsAction.UrlOpened)
    }

    // Keyed on the flag, so a change from false to true calls onClose once.
    LaunchedEffect(state.close) {
        if (state.close) {
            onCloseUpdated()
        }
    }

    val onDispatch: (SettingsAction) -> Unit = {
        scope.launchUserAction("SettingsScreenRoot") {
            viewModel.dispatch(it)
        }
    }

    // contentKey is the state class, so only a switch between Loading, Content and Error animates.
    // Updates within Content recompose in place. The old screen fades out over 90 ms.
    AnimatedContent(
        targetState = state,
        transitionSpec = {
            defaultEnterAnimation togetherWith fadeOut(tween(90))
        },
        contentKey = { it::class },
    ) { state ->
        when (state) {
            is AdminSettingsState.Loading -> {
                AdminSettingsLoadingScreen(onDispatch)
            }

            is AdminSettingsState.Content -> {
                AdminSettingsContentScreen(state, onDispatch)
            }

            is AdminSettingsState.Error -> {
                AdminSettingsErrorScreen(state.message, onDispatch)
            }
        }
    }
}
