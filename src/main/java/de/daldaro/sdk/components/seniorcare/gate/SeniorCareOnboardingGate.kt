package de.daldaro.sdk.components.seniorcare.gate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.button.ButtonType
import de.daldaro.sdk.components.gate.Gate
import de.daldaro.sdk.components.gate.GateButtonBar

/**
 * A gate inviting the caregiver to start the SeniorCare onboarding tour.
 *
 * Two CTAs: start the tour via [onStart], or defer it for later via [onLater].
 *
 * @param visible Forwarded to the [Gate].
 * @param onStart Invoked when the caregiver taps "Los geht's!".
 * @param onLater Invoked when the caregiver taps "Später durchführen".
 * @param modifier Modifier applied to the gate.
 * @param bar Optional button bar forwarded to the [Gate].
 * @param illustration Composable content forwarded to the [Gate].
 */
@Composable
public fun SeniorCareOnboardingGate(
    visible: Boolean,
    onStart: () -> Unit,
    onLater: () -> Unit,
    modifier: Modifier = Modifier,
    bar: GateButtonBar? = null,
    illustration: @Composable () -> Unit,
) {
    // Arguments are passed by position, so their order must match Gate's parameter list: title,
    // visibility, illustration, modifier, bar, then the content slot.
    Gate(
        "Lerne daldaro durch eine interaktive Einführung kennen",
        visible,
        illustration,
        modifier,
        bar,
    ) {
        // The buttons stack vertically with s12 spacing. Both fill the width, so the two CTAs line
        // up at equal size.
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.s12),
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the start CTA gets ButtonType.Action, which marks it as the primary choice.
            Button(
                onClick = onStart,
                modifier = Modifier.fillMaxWidth(),
                text = "Los geht's!",
                type = ButtonType.Action,
            )
            Button(
                onClick = onLater,
                modifier = Modifier.fillMaxWidth(),
                text = "Später durchführen",
            )
        }
    }
}
