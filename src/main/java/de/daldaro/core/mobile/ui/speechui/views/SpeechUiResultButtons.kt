/*
 * Builds the speech tab bar's close, discard and submit buttons in Compose. Each button puts its
 * icon inside ClickableContainer, which makes a wide, full-height area clickable without drawing
 * any indication of its own and passes its interaction source to the content; only the submit
 * visual uses that source to draw a ripple. The container records where its content is placed and
 * gives that position to OffsetInteractionSource through a lambda. The public bar composables pass
 * one or two button lambdas, plus size and alignment, to SpeechUiButtonsArrangement, and the close
 * bar passes null for the second slot.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.SpeechButtonAlignment
import de.daldaro.core.mobile.ui.SpeechButtonDefaults
import de.daldaro.core.mobile.util.daldaroTestTag

/**
 * Diameter of the green submit circle drawn by SubmitButtonVisual.
 */
internal val speechUiButtonSize = 56.dp

/**
 * Width of each button's clickable area, wider than the 56dp circle so taps beside the icon still
 * register.
 */
private val speechUiButtonHitBoxWidth = 96.dp

/**
 * Close button of the speech tab bar.
 */
@Composable
fun SpeechUiCloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Unlike discard and submit, this button sets no hit-box size itself; SpeechUiCloseButtonBar
    // supplies fillMaxHeight and the hit-box width.
    ClickableContainer(
        onClick = onClick,
        modifier = modifier.daldaroTestTag("speech-tab-bar-close-button"),
    ) {
        Icon(
            Icons.Rounded.Close,
            contentDescription = "Close",
            modifier = Modifier.size(28.dp),
        )
    }
}

@Composable
private fun SpeechUiCloseButtonPreview() {
    AppTheme { Box(Modifier.width(96.dp).fillMaxHeight()) { SpeechUiCloseButton(onClick = {}) } }
}

/**
 * Speech tab bar holding only a [SpeechUiCloseButton].
 */
@Composable
fun SpeechUiCloseButtonBar(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = SpeechButtonDefaults.size,
    alignment: SpeechButtonAlignment = SpeechButtonAlignment.Center,
) {
    // With null as the second slot, only the close button is arranged, and its hit box is set here
    // rather than inside SpeechUiCloseButton.
    SpeechUiButtonsArrangement(
        { SpeechUiCloseButton(onClick = onClick, modifier = Modifier.fillMaxHeight().width(speechUiButtonHitBoxWidth)) },
        null,
        size,
        alignment,
        modifier,
    )
}

@Composable
private fun ResultButtonsPreview() {
    AppTheme {
        Box(Modifier.width(96.dp).fillMaxHeight()) { SpeechUiDiscardButton(onClick = {}) }
    }
}

@Composable
private fun ResultsButtonsInContextPreview() {
    AppTheme {
        SpeechUiResultButtons(onDiscard = {}, onSubmit = {}, enabled = true)
    }
}

@Composable
fun SpeechUiDiscardButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // The enabled flag only reaches clickable, so a disabled discard button looks the same but
    // ignores taps.
    ClickableContainer(
        onClick = onClick,
        modifier = modifier.fillMaxHeight().width(speechUiButtonHitBoxWidth).daldaroTestTag("speech-tab-bar-discard-button"),
        enabled = enabled,
    ) {
        Icon(
            Icons.Rounded.Close,
            contentDescription = "Discard",
            modifier = Modifier.size(28.dp),
            tint = Color(0xffef233c),
        )
    }
}

/**
 * Discard (first) + submit (second) buttons of the speech tab bar.
 */
@Composable
fun SpeechUiResultButtons(
    onDiscard: () -> Unit,
    onSubmit: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    size: Dp = SpeechButtonDefaults.size,
    alignment: SpeechButtonAlignment = SpeechButtonAlignment.Center,
) {
    // The discard button keeps its default enabled value of true; only the submit button receives
    // the enabled argument.
    SpeechUiButtonsArrangement(
        { SpeechUiDiscardButton(onClick = onDiscard) },
        { SpeechUiSubmitButton(onClick = onSubmit, enabled = enabled) },
        size,
        alignment,
        modifier,
    )
}

@Composable
fun SpeechUiSubmitButton(onClick: () -> Unit, enabled: Boolean, modifier: Modifier = Modifier) {
    // The enabled flag is not passed to ClickableContainer, so submit stays clickable and the flag
    // only toggles the badge in SubmitButtonVisual.
    ClickableContainer(
        onClick = onClick,
        modifier = modifier.fillMaxHeight().width(speechUiButtonHitBoxWidth).daldaroTestTag("speech-tab-bar-submit-button"),
    ) { source ->
        SubmitButtonVisual(source = source, visible = enabled)
    }
}

@Composable
private fun ClickableContainer(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable (InteractionSource) -> Unit,
) {
    // Holds the content's offset within the container and stays Offset.Zero until the first
    // placement.
    var position by remember { mutableStateOf(Offset.Zero) }
    // The interaction source reads the content's position inside the container
    val interactionSource = remember { OffsetInteractionSource({ position }) }
    Box(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick,
        ),
        contentAlignment = contentAlignment,
    ) {
        // For the submit button, the 96dp-wide container centres an 88dp visual, so the recorded x
        // offset is (96 − 88) / 2 = 4dp, in pixels.
        Box(Modifier.onPlaced { position = it.positionInParent() }) {
            content(interactionSource)
        }
    }
}

@Composable
private fun SubmitButtonVisual(source: InteractionSource, visible: Boolean, modifier: Modifier = Modifier) {
    // Two 8dp paddings add 16dp on each side, so the 56dp circle takes up 88dp in total.
    Box(modifier = modifier.padding(8.dp).padding(8.dp).size(speechUiButtonSize)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .shadow(2.dp, CircleShape, clip = false)
                .background(Color(0xFF4BB814), CircleShape)
                .indication(source, ripple(bounded = false, radius = 46.dp, color = Color(0xFF54FD00))),
        ) {
            Icon(
                Icons.Rounded.Check,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).size(28.dp),
                tint = Color.White,
            )
        }
        // Badge at the top end corner, shown while visible is true
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.TopEnd).offset(x = 5.dp, y = (-5).dp),
            enter = fadeIn() + scaleIn(initialScale = 0.8f),
            exit = fadeOut() + scaleOut(targetScale = 0.8f),
        ) {
            // A 12dp red dot at the circle's top-end corner, moved 5dp right and 5dp up so it sits
            // partly outside the circle.
            Box(Modifier.size(12.dp).background(Color(0xffef233c), CircleShape))
        }
    }
}
