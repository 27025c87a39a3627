/*
 * Renders the content state of a PIN login screen: a header with organization and location names,
 * an optional error line, a user selector, an optional create-profile entry and, at the bottom,
 * the PIN display, the dial and an optional forgot-PIN button. The composable holds no login logic
 * and sends every tap or key press to the caller as an AuthScreenViewAction through onAction. Its
 * only local state is derived from the Content value: a shake offset animated whenever
 * pinIncorrectShakeToggle changes, and a spinner flag that turns on once isPinSubmitting has
 * stayed true for 800 ms. The caller drives feedback by flipping the toggle and setting
 * isPinSubmitting, and the previews below render fixed states.
 */
package de.daldaro.core.mobile.auth

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.delay
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.auth_screen_create_profile
import de.daldaro.core.mobile.generated.resources.auth_screen_enter_pin
import de.daldaro.core.mobile.generated.resources.auth_screen_forgot_pin
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonShape
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.colors.RawColors
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pin.PinDial
import de.daldaro.core.mobile.ui.components.pin.PinDisplay
import de.daldaro.core.mobile.ui.loadingindicator.SpinningLoadingIndicatorDefaults
import de.daldaro.core.mobile.ui.loadingindicator.DaldaroSpinningLoadingIndicator
import de.daldaro.core.mobile.ui.typography.BodyLarge
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.HomeOutlined
import de.daldaro.core.mobile.util.LaunchedEffectOnChange
import de.daldaro.core.mobile.util.daldaroTestTag
import kotlin.math.roundToInt

/**
 * Kept at top level so the brush is built once rather than on each recomposition; it runs from
 * clay at the top edge to blue95 at the bottom edge.
 */
private val BackgroundGradient =
    Brush.verticalGradient(
        0f to RawColors.clay,
        1f to RawColors.blue95,
    )

/**
 * Reads everything it shows from state, so the same Content value always gives the same layout
 * apart from the shake and the spinner delay handled below.
 */
@Composable
internal fun AuthScreenContentState(
    state: AuthScreenViewState.Content,
    onAction: (AuthScreenViewAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds the horizontal shake offset in pixels, starting at rest at 0; it is remembered so that
    // its value and running animation survive recompositions.
    val shakeOffset = remember { Animatable(0f) }
    // Read here in composable scope because the effect and the dial callbacks below run outside
    // composition and cannot read composition locals themselves.
    val hapticFeedback = LocalHapticFeedback.current
    // Shake the PIN display whenever the toggle flips
    LaunchedEffectOnChange(state.pinIncorrectShakeToggle) { _, _ ->
        hapticFeedback.performHapticFeedback(HapticFeedbackType.Reject)
        // Each animateTo suspends until it finishes, so the three steps run in order, 0 to 16 to
        // -16 and back to 0, in 240 ms in total; the last step leaves the display centred again.
        shakeOffset.animateTo(16f, tween(durationMillis = 80))
        shakeOffset.animateTo(-16f, tween(durationMillis = 80))
        shakeOffset.animateTo(0f, tween(durationMillis = 80))
    }
    // The background is applied before systemBarsPadding so the gradient also fills the area
    // behind the system bars, while the content is inset by the bars plus 24 dp horizontally and
    // 16 dp vertically.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(BackgroundGradient)
                .systemBarsPadding()
                .padding(horizontal = Space.S24, vertical = Space.S16),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The bottom PIN column is measured at its natural height first, and weight(1f) gives this
        // column all the height that remains, in which the header group is centred vertically.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null interaction source and indication make the organization name tappable
                // without a ripple; a tap only reports OrganizationPressed.
                Text(
                    text = state.organizationName.resolve(),
                    modifier =
                        Modifier.clickable(interactionSource = null, indication = null) {
                            onAction(AuthScreenViewAction.OrganizationPressed)
                        },
                    color = MaterialTheme.daldaroColors.primaryAccent,
                    style = MaterialTheme.daldaroTypography.titleMediumAltEmphasized,
                )
                Spacer(Modifier.height(Space.S4))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Space.S6),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = DaldaroIcons.HomeOutlined,
                        contentDescription = null,
                        modifier = Modifier.size(Size.S20),
                        tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    )
                    // The width cap of 240 dp together with a single ellipsized line stops a long
                    // location name from widening the row or wrapping under the icon.
                    TitleSmall(
                        text = state.locationName,
                        modifier = Modifier.widthIn(max = 240.dp),
                        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            // Shown only when the state carries a message, between the header and the user
            // selector, so a null error takes no space.
            state.errorMessage?.let { errorMessage ->
                BodySmall(
                    text = errorMessage,
                    color = MaterialTheme.daldaroColors.error,
                )
            }
            // The highlightForgotPin flag reaches the selector as isConsentAlertVisible, and a tap
            // on the selector asks the caller to open the user selector.
            AuthScreenUserSelectorButton(
                selectedUser = state.selectedUserName,
                isConsentAlertVisible = state.highlightForgotPin,
                onShowUserSelector = { onAction(AuthScreenViewAction.OpenUserSelector) },
                modifier = Modifier.padding(vertical = Space.S16),
            )
            // The create-profile entry is left out of the layout entirely when registration is
            // disabled.
            if (state.isNewUserRegistrationEnabled) {
                // Drop the minimum touch target so the surface keeps its own size
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    // A tap sends NewUserPressed with a null argument.
                    DaldaroSurface(
                        onClick = { onAction(AuthScreenViewAction.NewUserPressed(null)) },
                        shape = MaterialTheme.shapes.small,
                        shadowElevation = 1.dp,
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = Space.S12, vertical = Space.S8),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            Text(
                                text = Res.string.auth_screen_create_profile.toUiText().resolve(),
                            )
                        }
                    }
                }
            }
        }
        // Sized to its content, so the outer SpaceBetween arrangement keeps this PIN section at
        // the bottom of the screen.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Space.S16),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // BodyLarge is given the UiText itself, whereas the plain Text calls in this file
                // call resolve() on theirs first.
                BodyLarge(
                    text = Res.string.auth_screen_enter_pin.toUiText(),
                    color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(Space.S16),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The spinner only shows up once submitting takes longer than a short delay
                    val isSpinning by produceState(
                        initialValue = state.isPinSubmitting,
                        key1 = state.isPinSubmitting,
                    ) {
                        // The producer restarts whenever isPinSubmitting changes, and the earlier
                        // run is cancelled. If submission ends within 800 ms, the pending delay is
                        // cancelled and the flag stays false, so no spinner flashes. Only the very
                        // first composition takes initialValue, so a state that is already
                        // submitting shows the spinner at once.
                        if (!state.isPinSubmitting) {
                            value = false
                        } else {
                            delay(timeMillis = 800)
                            value = true
                        }
                    }
                    // This spacer is sized to the small spinner, so the row holds equal widths on
                    // both sides of the PIN display while the spinner shows.
                    if (isSpinning) {
                        // Balances the spinner on the other side to keep the PIN display centered
                        Box(
                            modifier =
                                Modifier
                                    .width(
                                        SpinningLoadingIndicatorDefaults.small().size,
                                    ),
                        )
                    }
                    // The lambda form of offset reads shakeOffset during placement, so each
                    // animation frame moves the display again without recomposing this function.
                    PinDisplay(
                        filledCount = state.enteredPinCount,
                        totalCount = state.pinLength,
                        modifier =
                            Modifier.offset {
                                // The offset is rounded to whole pixels, so the 16f peak becomes
                                // an offset of 16 px, whatever the screen density.
                                IntOffset(shakeOffset.value.roundToInt(), 0)
                            },
                    )
                    if (isSpinning) {
                        DaldaroSpinningLoadingIndicator()
                    }
                }
            }
            Spacer(Modifier.height(Space.S32))
            // Every digit and delete press is reported to the caller first and then confirmed with
            // a ContextClick haptic; how digits are collected or submitted is left to the caller.
            PinDial(
                onDigit = { digit ->
                    onAction(AuthScreenViewAction.PinDigitPressed(digit))
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.ContextClick)
                },
                onDelete = {
                    onAction(AuthScreenViewAction.PinDeleteLastPressed)
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.ContextClick)
                },
            )
            Spacer(Modifier.height(Space.S24))
            // Two flags apply here: isPinResetEnabled decides whether the button exists at all,
            // and isForgotPinButtonEnabled only greys it out, so the button can be visible yet
            // disabled.
            if (state.isPinResetEnabled) {
                // The test tag lets UI tests find this button.
                DaldaroButton(
                    onClick = { onAction(AuthScreenViewAction.ForgotPin) },
                    modifier =
                        Modifier
                            .daldaroTestTag("forgot-pin-button"),
                    size = DaldaroButtonSize.Small,
                    shape = DaldaroButtonShape.Rounded,
                    style = DaldaroButtonStyle.Text,
                    enabled = state.isForgotPinButtonEnabled,
                ) {
                    Text(Res.string.auth_screen_forgot_pin.toUiText().resolve())
                }
            }
        }
    }
}

/**
 * Default case with a selected user and two of four PIN dots filled; all of the following previews
 * share this organization, location and PIN length.
 */
@Preview
@Composable
private fun AuthScreenContentStatePreview() {
    AppTheme {
        AuthScreenContentState(
            state =
                AuthScreenViewState.Content(
                    isUserSelectorModalOpen = false,
                    selectedUserId = null,
                    organizationName = "Sunny Meadow Care".toUiText(),
                    locationName = "Ward A".toUiText(),
                    errorMessage = null,
                    selectedUserName = "Sample User",
                    highlightForgotPin = false,
                    isNewUserRegistrationEnabled = true,
                    enteredPinCount = 2,
                    pinLength = 4,
                    isPinSubmitting = false,
                    pinIncorrectShakeToggle = false,
                    isPinResetEnabled = true,
                    isForgotPinButtonEnabled = true,
                ),
            onAction = {},
        )
    }
}

/**
 * Has no selected user name and an empty PIN, with the forgot-PIN button shown but disabled.
 */
@Preview
@Composable
private fun AuthScreenContentStateNoUserPreview() {
    AppTheme {
        AuthScreenContentState(
            state =
                AuthScreenViewState.Content(
                    isUserSelectorModalOpen = false,
                    selectedUserId = null,
                    organizationName = "Sunny Meadow Care".toUiText(),
                    locationName = "Ward A".toUiText(),
                    errorMessage = null,
                    selectedUserName = null,
                    highlightForgotPin = false,
                    isNewUserRegistrationEnabled = true,
                    enteredPinCount = 0,
                    pinLength = 4,
                    isPinSubmitting = false,
                    pinIncorrectShakeToggle = false,
                    isPinResetEnabled = true,
                    isForgotPinButtonEnabled = false,
                ),
            onAction = {},
        )
    }
}

/**
 * Because isPinSubmitting is true at first composition, produceState starts at true and the
 * spinner and its balancing spacer show at once, with all four dots filled.
 */
@Preview
@Composable
private fun AuthScreenContentStateSubmittingPinPreview() {
    AppTheme {
        AuthScreenContentState(
            state =
                AuthScreenViewState.Content(
                    isUserSelectorModalOpen = false,
                    selectedUserId = null,
                    organizationName = "Sunny Meadow Care".toUiText(),
                    locationName = "Ward A".toUiText(),
                    errorMessage = null,
                    selectedUserName = "Sample User",
                    highlightForgotPin = false,
                    isNewUserRegistrationEnabled = true,
                    enteredPinCount = 4,
                    pinLength = 4,
                    isPinSubmitting = true,
                    pinIncorrectShakeToggle = false,
                    isPinResetEnabled = true,
                    isForgotPinButtonEnabled = true,
                ),
            onAction = {},
        )
    }
}

/**
 * A non-null errorMessage makes the error line appear above the user selector, with the PIN
 * cleared.
 */
@Preview
@Composable
private fun AuthScreenContentStateRateLimitedPreview() {
    AppTheme {
        AuthScreenContentState(
            state =
                AuthScreenViewState.Content(
                    isUserSelectorModalOpen = false,
                    selectedUserId = null,
                    organizationName = "Sunny Meadow Care".toUiText(),
                    locationName = "Ward A".toUiText(),
                    errorMessage = "Too many attempts. Please try again later.".toUiText(),
                    selectedUserName = "Sample User",
                    highlightForgotPin = false,
                    isNewUserRegistrationEnabled = true,
                    enteredPinCount = 0,
                    pinLength = 4,
                    isPinSubmitting = false,
                    pinIncorrectShakeToggle = false,
                    isPinResetEnabled = true,
                    isForgotPinButtonEnabled = true,
                ),
            onAction = {},
        )
    }
}

/**
 * highlightForgotPin is true here, which the user selector receives as isConsentAlertVisible.
 */
@Preview
@Composable
private fun AuthScreenContentStateWithHighlightPreview() {
    AppTheme {
        AuthScreenContentState(
            state =
                AuthScreenViewState.Content(
                    isUserSelectorModalOpen = false,
                    selectedUserId = null,
                    organizationName = "Sunny Meadow Care".toUiText(),
                    locationName = "Ward A".toUiText(),
                    errorMessage = null,
                    selectedUserName = "Sample User",
                    highlightForgotPin = true,
                    isNewUserRegistrationEnabled = true,
                    enteredPinCount = 0,
                    pinLength = 4,
                    isPinSubmitting = false,
                    pinIncorrectShakeToggle = false,
                    isPinResetEnabled = true,
                    isForgotPinButtonEnabled = true,
                ),
            onAction = {},
        )
    }
}

/**
 * With isPinResetEnabled false the forgot-PIN button is absent, so the disabled flag beside it has
 * no visible effect.
 */
@Preview
@Composable
private fun AuthScreenContentStatePinResetDisabledPreview() {
    AppTheme {
        AuthScreenContentState(
            state =
                AuthScreenViewState.Content(
                    isUserSelectorModalOpen = false,
                    selectedUserId = null,
                    organizationName = "Sunny Meadow Care".toUiText(),
                    locationName = "Ward A".toUiText(),
                    errorMessage = null,
                    selectedUserName = "Sample User",
                    highlightForgotPin = false,
                    isNewUserRegistrationEnabled = true,
                    enteredPinCount = 0,
                    pinLength = 4,
                    isPinSubmitting = false,
                    pinIncorrectShakeToggle = false,
                    isPinResetEnabled = false,
                    isForgotPinButtonEnabled = false,
                ),
            onAction = {},
        )
    }
}
