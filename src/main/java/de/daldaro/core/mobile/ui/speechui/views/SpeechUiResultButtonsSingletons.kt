package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.SpeechButton
import de.daldaro.core.mobile.ui.SpeechButtonDefaults
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.voizeicons.Close
import de.daldaro.core.mobile.ui.voizeicons.Exclamation
import de.daldaro.core.mobile.ui.voizeicons.Trash

/**
 * Singleton composables used by the SpeechUiResultButtons composables and their previews.
 */

// Click action for composeCloseButtonPreview
fun noOpCloseAction() { /* No-op */ }

// Content behind the overlay in composeOverlayContent
@Composable
fun composeHelloText() {
    Text("Hello world")
}

// Click action for composeSpeechButton
fun noOpPrimaryAction() { /* No-op */ }

// Long click action for composeSpeechButton
fun noOpSecondaryAction() { /* No-op */ }

// Actions for composeResultButtons
fun noOpOverlayAction() { /* No-op */ }

// Used by composeOverlayContent
@Composable
fun composeSpeechButton() {
    SpeechButton(
        recording = false,
        onPressIn = { noOpPrimaryAction() },
        onPressOut = { noOpSecondaryAction() },
    )
}

// Used by composeOverlayContent
@Composable
fun composeResultButtons() {
    SpeechUiResultButtons({ noOpOverlayAction() }, { noOpOverlayAction() }, true)
}

// Empty content of the scrim surface in composeOverlayContent
@Composable
fun composeScrim() {
}

// Used by composeErrorBadge
@Composable
fun composeErrorIcon() {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Icon(imageVector = DaldaroIcons.Exclamation, contentDescription = null)
}

@Composable
fun composeOverlayContent() {
    // Children of a Box are drawn in order, each on top of the previous. The app content is drawn
    // first, then the scrim, then the buttons, so moving the buttons up would put them under the
    // dimming layer.
    Box {

        // App-Inhalt hinter dem Overlay (hier "Hello world")
        DaldaroSurface(Modifier.fillMaxSize()) {
            composeHelloText()
        }

        // Halbtransparenter Overlay-Layer
        DaldaroSurface(
            Modifier.fillMaxSize(),
            color = Color.Black.copy(alpha = .5f),
        ) {
            // The surface colour alone does the dimming, so the scrim needs no content.
            composeScrim()
        }

        // SpeechButton and result buttons at the bottom center
        Box(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = Space.S20),
            contentAlignment = Alignment.Center,
        ) {
            // Both composables sit in the same centered Box, so they share one center point. The
            // result buttons come second and draw over the speech button.
            composeSpeechButton()
            composeResultButtons()
        }
    }
}

// Used by composeDeleteButton
@Composable
fun BoxScope.composeDeleteIcon() {
    // Trash icon
    Icon(
        imageVector = DaldaroIcons.Trash,
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.Center)
            .size(28.dp),
        tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
    )
}

// Used by composeCloseButton
@Composable
fun BoxScope.composeCloseIcon() {
    // Close icon
    Icon(
        imageVector = DaldaroIcons.Close,
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.Center)
            .size(28.dp),
        tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
    )
}

// Result buttons sized like the SpeechButton
@Composable
fun composeSpeechButtonPreview() {

    // Passing the speech button's size makes the result buttons take the same footprint as the
    // SpeechButton they overlay.
    SpeechUiResultButtons(
        { noOpSpeechUiAction1() },
        { noOpSpeechUiAction2() },
        true,
        size = SpeechButtonDefaults.size,
    )
}

@Composable
fun composeCloseButtonPreview() {
    SpeechUiCloseButton({ noOpCloseAction() })
}

// Round close button whose ripple follows the given interaction source
@Composable
fun composeCloseButton(source: InteractionSource) {
    // Modifier.shadow clips to CircleShape when the elevation is above zero. That keeps the
    // background and the ripple inside the circle, so shadow must stay before background and
    // indication.
    Box(
        Modifier
            .size(speechUiButtonSize)
            .shadow(
                elevation = 2.dp,
                shape = CircleShape,
            )
            .background(
                color = MaterialTheme.daldaroColors.surface,
                shape = CircleShape,
            )
            .indication(
                interactionSource = source,
                indication = ripple(color = MaterialTheme.daldaroColors.onSurface),
            ),
    ) {
        composeCloseIcon()
    }
}

// Red error badge with an exclamation icon
@Composable
fun composeErrorBadge(
    scope: AnimatedVisibilityScope,
) {
    DaldaroSurface(
        modifier = Modifier.size(Space.S20),
        shape = CircleShape,
        color = MaterialTheme.daldaroColors.error,
    ) { composeErrorIcon() }
}

// First action for composeSpeechButtonPreview
fun noOpSpeechUiAction1() { /* No-op */ }

// Round delete button whose ripple follows the given interaction source
@Composable
fun composeDeleteButton(source: InteractionSource) {

    // Built the same way as composeCloseButton, so both buttons match in size, shadow and ripple.
    Box(
        Modifier
            .size(speechUiButtonSize)
            .shadow(2.dp, CircleShape)
            .background(MaterialTheme.daldaroColors.surface, CircleShape)
            .indication(
                source, ripple(color = MaterialTheme.daldaroColors.onSurface)
            )
    ) {
        composeDeleteIcon()
    }
}

// Second action for composeSpeechButtonPreview
fun noOpSpeechUiAction2() { /* No-op */ }
