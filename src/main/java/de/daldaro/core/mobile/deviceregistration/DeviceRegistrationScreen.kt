package de.daldaro.core.mobile.deviceregistration

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.getValue
import de.daldaro.core.mobile.deviceregistration.autoregistrationblock.AutoRegistrationBlockContent
import de.daldaro.core.mobile.deviceregistration.manualregistration.ManualRegistrationButton
import de.daldaro.core.mobile.deviceregistration.manualregistration.ManualRegistrationContent
import de.daldaro.core.mobile.deviceregistration.qrcode.QrCodeContent
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.contact_administration
import de.daldaro.core.mobile.generated.resources.device_registration_manual
import de.daldaro.core.mobile.generated.resources.device_registration_no_internet
import de.daldaro.core.mobile.generated.resources.device_registration_qr_code
import de.daldaro.core.mobile.generated.resources.device_registration_restart_registration
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.messagebox.ErrorBox
import de.daldaro.core.mobile.ui.components.segmentedtabbar.SegmentedControl
import de.daldaro.core.mobile.ui.components.segmentedtabbar.SegmentedControlDefaults
import de.daldaro.core.mobile.ui.components.segmentedtabbar.SegmentedControlTab
import de.daldaro.core.mobile.ui.loadingindicator.DaldaroSpinningLoadingIndicator
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.NoWifi
import de.daldaro.core.mobile.ui.voizeicons.Refresh
import de.daldaro.core.mobile.util.daldaroTestTag
import kotlinx.coroutines.launch
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.ui.tooling.preview.PreviewParameter
import org.koin.compose.viewmodel.koinViewModel

/**
 * Main route for device registration.
 *
 * Collects the state of [DeviceRegistrationViewModel] and lets
 * [DeviceRegistrationScreen] handle all rendering.
 *
 * Page configs are only built when the device has no credentials
 * ([DeviceRegistrationState.NoCredentials]) and therefore we need to show the registration UI.
 * In all other states ([DeviceRegistrationState.CheckingCredentials], [DeviceRegistrationState.Error]) [DeviceRegistrationScreen]
 * does not access `pageConfigs`, so we pass an empty list.
 *
 * @param modifier Modifier applied to the root composable by [DeviceRegistrationScreen].
 * @param model Resolved via Koin by default.
 */
@Composable
fun DeviceRegistrationRoute(
    modifier: Modifier = Modifier,
    model: DeviceRegistrationViewModel = koinViewModel(),
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // `rememberPageConfigs` is called only inside this branch. When the state leaves NoCredentials
    // its remembered value is dropped, and it is built again when the state returns.
    val pageConfigs = when (val state = uiState) {
        is DeviceRegistrationState.NoCredentials -> rememberPageConfigs(
            data = state.data,
            onAction = model::dispatch,
            onDeviceIdChange = model::updateDeviceId,
            onActivationCodeChange = model::updateActivationCode,
        )
        // Page configs are not used in these states, so none are built.
        else -> emptyList()
    }

    // No top bar is passed here, and the first page shown is the default `initialPage` of 0.
    DeviceRegistrationScreen(
        state = uiState,
        pageConfigs = pageConfigs,
        modifier = modifier,
    )
}

/**
 * Pure Compose UI for device registration.
 *
 * Receives all state and configuration from [DeviceRegistrationRoute] and contains no
 * business logic. Handles the loading indicator, error display, and the
 * QR code / manual pager.
 *
 * @param state Current business state owned by the ViewModel.
 * @param pageConfigs Page configurations for the pager. Only populated when `state` is
 *   [DeviceRegistrationState.NoCredentials]; empty in all other states.
 * @param modifier Modifier for the root layout.
 * @param topBar Top bar composable (e.g. a toolbar).
 * @param initialPage Index of the page to display first. Defaults to 0 (QR code page).
 */
@Composable
internal fun DeviceRegistrationScreen(
    state: DeviceRegistrationState,
    pageConfigs: List<DeviceRegistrationPageConfig>,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    initialPage: Int = 0,
) {
    // `CompositionLocal` values can only be read during composition, so the focus manager is
    // captured here for use in the tab click handlers.
    val focusManager = LocalFocusManager.current

    when (state) {
        // The loading screen applies system-bar padding itself because it is not wrapped in a
        // `Scaffold`.
        DeviceRegistrationState.CheckingCredentials -> DaldaroSurface {
            // Full-screen loading indicator while the credentials are being checked.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
                contentAlignment = Alignment.Center,
            ) {
                DaldaroSpinningLoadingIndicator()
            }
        }

        is DeviceRegistrationState.Error -> DaldaroSurface {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .padding(Space.S16),
                contentAlignment = Alignment.Center,
            ) {
                ErrorBox(text = state.message.resolve())
            }
        }

        is DeviceRegistrationState.NoCredentials -> {
            val data = state.data
            val coroutineScope = rememberCoroutineScope()
            // The page count is a lambda, so it is read lazily and follows the current
            // `pageConfigs`. The remembered state keeps the selected page when the configs are
            // rebuilt after `data` changes.
            val pagerState = rememberPagerState(
                initialPage = initialPage,
                pageCount = { pageConfigs.size },
            )

            Scaffold(
                modifier = modifier.imePadding(),
                topBar = topBar,
                bottomBar = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // This indexes `pageConfigs` directly, so the list must not be empty in
                        // the NoCredentials branch. `rememberPageConfigs` always returns two
                        // entries, and `initialPage` must be a valid index into that list.
                        pageConfigs[pagerState.currentPage].bottomBar(this)
                        // This spacer takes the height of the navigation bar, so the page's
                        // bottom-bar content sits above it.
                        Spacer(modifier = Modifier.navigationBarsPadding())
                    }
                },
                floatingActionButton = {
                    // Scale the FAB in and out when the page changes.
                    AnimatedContent(
                        targetState = pagerState.currentPage,
                        transitionSpec = {
                            scaleIn(animationSpec = spring()).togetherWith(scaleOut(animationSpec = spring()))
                                .using(SizeTransform(clip = false))
                        },
                        contentAlignment = Alignment.BottomEnd,
                    ) { page ->
                        pageConfigs[page].floatingActionButton()
                    }
                },
            ) { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (!data.isInternetReachable) {
                        // This check is independent of the one below, so both error boxes can be
                        // shown at the same time, stacked above the registration content.
                        ErrorBox(
                            text = Res.string.device_registration_no_internet
                                .toUiText()
                                .resolve(),
                            modifier = Modifier
                                .padding(horizontal = Space.S16)
                                .padding(bottom = Space.S16)
                                .daldaroTestTag("device-registration-internet-error"),
                            icon = DaldaroIcons.NoWifi,
                        )
                    }
                    // Shown when the device is registered but its credentials are no longer
                    // valid. The registration UI is still shown below.
                    if (data.registrationState is RegistrationState.Idle &&
                        data.isDeviceRegistered &&
                        !data.areCredentialsValid
                    ) {
                        // The restart hint is passed as the box's action text. The box's main
                        // message asks the user to contact administration.
                        val instruction = Res.string.device_registration_restart_registration
                            .toUiText()
                            .resolve()
                        ErrorBox(
                            text = Res.string.contact_administration
                                .toUiText()
                                .resolve(),
                            modifier = Modifier
                                .padding(horizontal = Space.S16)
                                .padding(bottom = Space.S16)
                                .daldaroTestTag("device-registration-invalid-credentials-error"),
                            trailingContent = instruction,
                            icon = DaldaroIcons.Refresh,
                        )
                    }
                    // With auto-registration enabled, the pager (segmented control and
                    // QR/manual pages) is replaced by the auto-registration content.
                    if (data.isAutoRegistrationEnabled) {
                        // The bottom bar and FAB are still taken from the current page config
                        // here. The manual page hides its own button and FAB in this mode.
                        AutoRegistrationBlockContent(
                            error = data.autoRegistrationError,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = Space.S16),
                        )
                    } else {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            SegmentedControl(
                                selectedIndex = pagerState.currentPage,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = Space.S16),
                                colors = SegmentedControlDefaults.accentedSelectionColors(),
                            ) {
                                pageConfigs.forEachIndexed { index, config ->
                                    val isSelected = pagerState.currentPage == index
                                    SegmentedControlTab(
                                        selected = isSelected,
                                        onClick = {
                                            if (!isSelected) focusManager.clearFocus()
                                            coroutineScope.launch {
                                                // `scrollToPage` jumps to the page without
                                                // animation. It is a suspend function, so it runs in
                                                // the remembered scope rather than in the click
                                                // handler itself.
                                                pagerState.scrollToPage(index)
                                            }
                                        },
                                        modifier = Modifier.daldaroTestTag(config.testTag),
                                    ) {
                                        Text(text = config.title.resolve())
                                    }
                                }
                            }
                            // Pages change only through the segmented control; all pages stay composed.
                            HorizontalPager(
                                state = pagerState,
                                beyondViewportPageCount = pageConfigs.lastIndex,
                                userScrollEnabled = false,
                            ) { pageIndex ->
                                pageConfigs[pageIndex].content()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview entry point for [DeviceRegistrationScreen].
 *
 * Receives the [DeviceRegistrationState] variant and initial page from [PreviewDeviceRegistrationScreenDataProvider]
 * and wires the page configs with no-op lambdas when the state is [DeviceRegistrationState.NoCredentials].
 */
@Preview
@Composable
private fun DeviceRegistrationScreenPreview(
    @PreviewParameter(PreviewDeviceRegistrationScreenDataProvider::class) pdrc: PreviewDeviceRegistrationCase,
) {
    // The case splits into the state to render and the page index to open first.
    val (state, index) = pdrc
    // Page configs are built inside the theme so they are remembered in the same composition as
    // the screen.
    AppTheme {
        val pageConfigs = when (state) {
            is DeviceRegistrationState.NoCredentials -> rememberPageConfigs(
                data = state.data,
                onAction = {},
                onDeviceIdChange = {},
                onActivationCodeChange = {},
            )
            // Other states don't read the page configs.
            else -> emptyList()
        }
        DeviceRegistrationScreen(
            state = state,
            pageConfigs = pageConfigs,
            initialPage = index,
        )
    }
}

/**
 * Builds the manual registration page config from the current [registrationState].
 */
fun manualPage(
    registrationState: RegistrationState,
    isAutoRegistrationEnabled: Boolean,
    isDeviceInfoValid: Boolean,
    isDeviceIdError: Boolean,
    isActivationCodeError: Boolean,
    onAction: (DeviceRegistrationAction) -> Unit,
    onDeviceIdChange: (String) -> Unit,
    onActivationCodeChange: (String) -> Unit,
    floatingActionButton: @Composable () -> Unit = {},
): DeviceRegistrationPageConfig = DeviceRegistrationPageConfig(
    title = Res.string.device_registration_manual.toUiText(),
    testTag = "device-registration-manual-tab",
    bottomBar = {
        // The submit button is hidden while auto-registration is enabled.
        if (!isAutoRegistrationEnabled) {
            // The button stays disabled until the entered device info is valid. The registration
            // state is passed in so the button can reflect an attempt in progress.
            ManualRegistrationButton(
                onClick = { onAction(DeviceRegistrationAction.SubmitManualRegistration) },
                enabled = isDeviceInfoValid,
                state = registrationState,
            )
        }
    },
    floatingActionButton = {
        if (!isAutoRegistrationEnabled) floatingActionButton()
    },
    content = {
        ManualRegistrationContent(
            deviceIdError = isDeviceIdError,
            activationCodeError = isActivationCodeError,
            state = registrationState,
            onDeviceIdChange = onDeviceIdChange,
            onActivationCodeChange = onActivationCodeChange,
        )
    },
)

/**
 * Wires the QR code page config from the current [registrationState] and action.
 */
fun qrCodePage(
    registrationState: RegistrationState,
    onAction: (DeviceRegistrationAction) -> Unit,
): DeviceRegistrationPageConfig = DeviceRegistrationPageConfig(
    title = Res.string.device_registration_qr_code.toUiText(),
    testTag = "device-registration-qr-tab",
    content = {
        QrCodeContent(
            onQrCode = { code ->
                onAction(DeviceRegistrationAction.RegisterDeviceWithQrCode(code))
            },
            state = registrationState,
            modifier = Modifier.fillMaxHeight(),
        )
    },
)

/**
 * Builds and remembers the QR code and manual registration page configs.
 */
@Composable
fun rememberPageConfigs(
    data: DeviceRegistrationUiData,
    onAction: (DeviceRegistrationAction) -> Unit,
    onDeviceIdChange: (String) -> Unit,
    onActivationCodeChange: (String) -> Unit,
): List<DeviceRegistrationPageConfig> = remember(data, onAction, onDeviceIdChange, onActivationCodeChange) {
    // List order sets the tab order, the pager order and the page indexes. Index 0 is the QR page,
    // which is the default `initialPage`, and index 1 is the manual page. The whole list is
    // rebuilt whenever `data` or any of the callbacks changes.
    listOf(
        qrCodePage(
            registrationState = data.registrationState,
            onAction = onAction,
        ),
        manualPage(
            registrationState = data.registrationState,
            isAutoRegistrationEnabled = data.isAutoRegistrationEnabled,
            isDeviceInfoValid = data.isDeviceInfoValid,
            isDeviceIdError = data.isDeviceIdError,
            isActivationCodeError = data.isActivationCodeError,
            onAction = onAction,
            onDeviceIdChange = onDeviceIdChange,
            onActivationCodeChange = onActivationCodeChange,
        ),
    )
}
