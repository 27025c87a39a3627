/*
 * Shows an unknown error in the hospital speech UI as a warning-colored card with an apology, a
 * details section that expands on tap, and a close button. The card's upper surface flips a
 * remembered boolean, and that boolean drives an AnimatedVisibility around the exception text. A
 * separate lower surface passes taps to the caller's close callback. A private helper builds the
 * close row, and a preview renders the card inside AppTheme with a sample Throwable.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.icons.FeatherIcons
import compose.icons.feathericons.X
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodyLargeEmphasized
import de.daldaro.core.mobile.ui.typography.meaninglessTypography
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.shared.util.allMessages

/**
 * Renders the error card for e. It never hides itself, so close must make the caller stop
 * composing it. The given modifier is extended with fillMaxWidth so the card spans its parent.
 */
@Composable
internal fun HospitalSpeechUiUnknownErrorBox(
    e: Throwable,
    close: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Details start collapsed. The flag lasts only while this composable stays in composition, so
    // after the card is removed and shown again it is collapsed.
    var showErrorDetails by remember { mutableStateOf(false) }

    DaldaroSurface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.daldaroColors.warning,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Tapping the message toggles the error details
            DaldaroSurface(
                onClick = remember { { showErrorDetails = !showErrorDetails } },
                color = MaterialTheme.daldaroColors.warning,
            ) {
                // Padding is applied twice, giving S20 on every side plus an extra S12 at the
                // bottom, so the bottom gap is S20 plus S12, with S12 between the texts.
                Column(
                    modifier = Modifier
                        .padding(Space.S20)
                        .padding(bottom = Space.S12),
                    verticalArrangement = Arrangement.spacedBy(Space.S12),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // -------- "Oh, es ist leider ein Fehler aufgetreten!" --------
                    BodyLargeEmphasized(
                        "Oh, es ist leider ein Fehler aufgetreten!",
                    )

                    Text(
                        text = "Das Northwind Team wurde informiert. Wir bitten um Entschuldigung. 🙏",
                    )

                    // -------- Fehlerdetails --------
                    AnimatedVisibility(visible = showErrorDetails) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                "Fehlerdetails".uppercase(),
                                style = MaterialTheme.daldaroTypography.bodySmall.copy(
                                    letterSpacing = 2.sp,
                                ),
                            )
                            // The text of e comes from the shared allMessages helper and appears
                            // in the extra-small style beneath the uppercase label.
                            Text(
                                text = e.allMessages(),
                                style = MaterialTheme.meaninglessTypography.xSmall,
                            )
                        }
                    }
                }
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The close surface is separate from the toggle surface above, so tapping it calls
                // close without flipping the details. Its height is fixed by the speech UI button
                // bar constant.
                DaldaroSurface(
                    onClick = close,
                    modifier = Modifier.height(SPEECH_UI_BUTTONS_BAR_HEIGHT),
                    color = MaterialTheme.daldaroColors.warning,
                ) {
                    renderCloseButtonRow()
                }
            }
        }
    }
}

@Preview
@Composable
private fun HospitalSpeechUiUnknownErrorBoxPreview() {
    AppTheme {
        renderUnknownErrorPreview()
    }
}

@Composable
private fun renderCloseButtonRow() {
    Row(
        modifier = Modifier.padding(horizontal = Space.S20),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Space.S8),
    ) {
        // The icon is forced to 20 dp whatever constraints it gets, and it carries a content
        // description for accessibility.
        Icon(
            FeatherIcons.X,
            "close button",
            Modifier.requiredSize(20.dp),
        )
        Text(
            "Schließen",
            style = MaterialTheme.meaninglessTypography.xSmall,
        )
    }
}

@Composable
private fun renderUnknownErrorPreview() {
    // A plain Throwable with one message is enough to fill the details section. The preview starts
    // collapsed, so the text shows only after a tap in interactive mode.
    val e = Throwable("Test error")

    HospitalSpeechUiUnknownErrorBox(
        e,
        {},
        Modifier
            .padding(Space.S20),
    )
}
