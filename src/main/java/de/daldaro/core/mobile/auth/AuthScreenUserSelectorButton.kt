/*
 * Renders a tappable surface that shows the selected user's name, or a fallback string when there
 * is none, with an optional consent warning below the name. The single isConsentAlertVisible flag
 * drives two things: the animated background color (warning or primary button) and, through
 * AnimatedContent, whether the alert is shown, with timing from makeTransitionSpec. Tapping only
 * calls onShowUserSelector. The component keeps no state beyond its animations. Three previews
 * render it with a user and no alert, with the alert, and with no user.
 */
package de.daldaro.core.mobile.auth

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.auth_screen_no_user_selected
import de.daldaro.core.mobile.generated.resources.consent_required_hint
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.AlertLevel
import de.daldaro.core.mobile.ui.components.DaldaroAlert
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.User
import de.daldaro.core.mobile.util.daldaroTestTag

@Composable
fun AuthScreenUserSelectorButton(selectedUser: String?, isConsentAlertVisible: Boolean, onShowUserSelector: () -> Unit, modifier: Modifier = Modifier) {
    // The background follows the consent flag, so the warning tint and the alert always change
    // together.
    val targetColor =
        if (isConsentAlertVisible) {
            MaterialTheme.daldaroColors.warning
        } else {
            MaterialTheme.daldaroColors.primaryButton
        }
    // The content color is taken from the target color, not the animated one, so the icon and text
    // switch to their final color at once while the background is still fading.
    val contentColor = MaterialTheme.daldaroColors.contentColorFor(targetColor)
    // Each time the flag flips, the color animates from its current value toward the new target
    // using the default animation spec.
    val color by animateColorAsState(targetColor)

    DaldaroSurface(
        onClick = onShowUserSelector,
        modifier = modifier.daldaroTestTag("auth-screen-user-selector"),
        shape = MaterialTheme.shapes.medium,
        color = color,
        contentColor = contentColor,
        shadowElevation = 3.dp,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Space.S12),
            modifier = Modifier.padding(horizontal = Space.S16, vertical = Space.S12),
        ) {
            Icon(
                imageVector = DaldaroIcons.User,
                contentDescription = "Selected User",
                modifier = Modifier.size(Size.S24),
            )
            Column {
                // A null user falls back to the no-user-selected string resource; both branches
                // become UiText, so one resolve() call handles either case.
                Text(
                    (selectedUser?.toUiText()
                        ?: Res.string.auth_screen_no_user_selected.toUiText())
                        .resolve(),
                    style = MaterialTheme.daldaroTypography.titleMediumAlt,
                )
                // Inside transitionSpec, targetState is the new flag value, so showing the alert
                // gets the enter timing and hiding it gets the exit timing. The false branch draws
                // nothing, so the column shrinks back to just the name.
                AnimatedContent(
                    targetState = isConsentAlertVisible,
                    transitionSpec = {
                        makeTransitionSpec(isEnter = targetState)
                    },
                ) { targetState ->
                    if (targetState) {
                        DaldaroAlert(
                            text = Res.string.consent_required_hint.toUiText(),
                            level = AlertLevel.WARNING,
                        )
                    }
                }
            }
        }
    }
}

// Entering content fades in after a short delay; the size animation waits for the fade when leaving.
private fun AnimatedContentTransitionScope<*>.makeTransitionSpec(isEnter: Boolean): ContentTransform {
    // When entering, the size grows from 0 to 80 ms and the alert fades in from 80 to 230 ms. When
    // leaving, the alert fades out from 0 to 150 ms and the size shrinks from 150 to 230 ms.
    val defaultAnimationSpecInMs = 150
    val sizeAnimationSpecInMs = 80
    val fadeInDelayInMs = if (isEnter) 80 else 0
    val sizeDelayInMs = if (isEnter) 0 else 150
    return fadeIn(tween(defaultAnimationSpecInMs, delayMillis = fadeInDelayInMs, easing = EaseInOut)) togetherWith
        fadeOut(tween(defaultAnimationSpecInMs, delayMillis = 0, easing = EaseInOut)) using
        // The initial and target sizes are ignored, so every size change uses the same 80 ms
        // tween.
        SizeTransform { _, _ ->
            tween(
                sizeAnimationSpecInMs,
                delayMillis = sizeDelayInMs,
                easing = EaseInOut,
            )
        }
}

@Composable
private fun AuthScreenUserSelectorButtonPreview() {
    // The component reads colors, shapes and typography from the theme, so each preview wraps it
    // in AppTheme.
    AppTheme {
        AuthScreenUserSelectorButton(
            selectedUser = "John Doe",
            isConsentAlertVisible = false,
            onShowUserSelector = {},
        )
    }
}

@Composable
private fun AuthScreenUserSelectorHighlightedButtonPreview() {
    AppTheme {
        // This preview shows the warning background together with the consent alert.
        AuthScreenUserSelectorButton(
            selectedUser = "John Doe",
            isConsentAlertVisible = true,
            onShowUserSelector = {},
        )
    }
}

@Composable
private fun AuthScreenUserSelectorButtonEmptyPreview() {
    AppTheme {
        // A null user shows the fallback no-user-selected text.
        AuthScreenUserSelectorButton(
            selectedUser = null,
            isConsentAlertVisible = false,
            onShowUserSelector = {},
        )
    }
}
