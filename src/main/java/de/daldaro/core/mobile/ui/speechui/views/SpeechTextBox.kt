/*
 * Shows the committed and interim speech text in a translucent, bordered, rounded surface, with
 * each string on its own line only when it is not empty, and a localized nudge to speak when both
 * are empty. Both strings pass through animateTextAsState, and the column animates its size as
 * lines appear or grow. With bounded true both use the springs defined below; with bounded false
 * both use snap(). The preview shows a long committed text together with an interim text.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_please_speak_nudge
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.BorderRadius
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.animation.animateTextAsState
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.toUiText

/**
 * The low stiffness (200) gives the text transition a slower, softer motion than the size spring
 * below.
 */
private val TextAnimationSpec =
    spring<Float>(
        stiffness = 200.0f,
    )

/**
 * The very high stiffness (10,000) makes the box's size settle almost at once, so resizing is far
 * quicker than the text animation.
 */
private val BoundAnimationSpec =
    spring<IntSize>(
        stiffness = 10_000.0f,
    )

/**
 * A box that displays the entered text and/or a nudging text.
 * @param bounded If true, the box animations play, if false the text inside the box is set without animations
 */
@Composable
fun SpeechTextBox(
    text: String,
    interimText: String,
    modifier: Modifier = Modifier,
    bounded: Boolean = true,
) {
    // Read once here so that all three Text branches below share the same style.
    val bodyMedium = MaterialTheme.daldaroTypography.bodyMedium
    DaldaroSurface(
        modifier = modifier,
        shape = RoundedCornerShape(BorderRadius.m),
        color = MaterialTheme.daldaroColors.surface.copy(alpha = 0.95f),
        contentColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        border = BorderStroke(2.dp, MaterialTheme.daldaroColors.outline),
    ) {
        // When bounded is false, snap() makes any size change jump at once instead of animating.
        Column(
            modifier =
                Modifier
                    .padding(horizontal = Space.s12, vertical = Space.s8)
                    .animateContentSize(animationSpec = if (bounded) BoundAnimationSpec else snap()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The emptiness checks below read these animated values, not text and interimText
            // directly, so which lines show follows the values that animateTextAsState currently
            // yields.
            val finalText = animateTextAsState(text, if (bounded) TextAnimationSpec else snap())
            val finalTextInterim = animateTextAsState(interimText, if (bounded) TextAnimationSpec else snap())

            if (finalText.value.isNotEmpty()) {
                Text(
                    text = finalText.value,
                    style = bodyMedium,
                )
            }

            if (finalTextInterim.value.isNotEmpty()) {
                Text(
                    text = finalTextInterim.value,
                    style = bodyMedium,
                )
            }

            // The nudge shows only when both animated strings are empty; with text "" and
            // interimText "" only the nudge appears, and any non-empty string hides it.
            if (finalText.value.isEmpty() && finalTextInterim.value.isEmpty()) {
                Text(
                    text = Res.string.speech_ui_please_speak_nudge.toUiText().resolve(),
                    style = bodyMedium,
                )
            }
        }
    }
}

@Preview
@Composable
private fun SpeechTextBoxPreview() {
    AppTheme {
        SpeechTextBox(
            text = "Hallo, das ist ein sehr langer Text",
            interimText = "interimText",
        )
    }
}
