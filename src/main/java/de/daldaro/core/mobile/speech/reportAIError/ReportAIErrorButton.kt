/*
 * Shows a small report control that moves through three steps held in one remembered
 * ReportAIErrorState: a pressable robot label, then a short hint while the reason modal is open,
 * then a green thank-you note. Pressing the label opens the modal. The modal's onDismiss moves to
 * the submitted step, while onSubmit only passes the chosen comment on to reportAIError.
 */
package de.daldaro.core.mobile.speech.reportAIError

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.seniorcare.speechui.ReportErrorButtonLabel
import de.daldaro.core.mobile.ui.voizeicons.RobotConfused
import de.daldaro.core.mobile.ui.voizeicons.RobotHappy
import de.daldaro.core.mobile.ui.button.OpacityPressable
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodySmall

@Composable
public fun ReportAIErrorButton(
    reportAIErrorComments: List<String>,
    reportAIError: (comment: String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Held with remember, so the step survives recomposition but starts again at Initial when the
    // button leaves the composition; no branch here leads back from Submitted.
    var state by remember { mutableStateOf(ReportAIErrorState.Initial) }

    // The modal sits outside the Box and is visible only in ModalOpen, so a dismissal plays its
    // exit animation while the Box switches to the confirmation.
    AnimatedVisibility(
        visible = state == ReportAIErrorState.ModalOpen,
    ) {
        ReportAIErrorModal(
            reasonOptions = reportAIErrorComments,
            onSubmit = { reportAIError(it) },
            onDismiss = {
                state = ReportAIErrorState.Submitted
            },
        )
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        when (state) {
            ReportAIErrorState.Initial -> {
                OpacityPressable(onClick = {
                    state = ReportAIErrorState.ModalOpen
                }) {
                    ReportButton()
                }
            }

            ReportAIErrorState.ModalOpen -> {
                // Replaces the pressable button while the modal is open, so the modal cannot be
                // opened a second time from here.
                BodySmall("Grund auswählen")
            }

            ReportAIErrorState.Submitted -> {
                DaldaroSurface(
                    shape = MaterialTheme.shapes.large,
                    color = MaterialTheme.daldaroColors.greenContainer,
                ) {
                    ReportedConfirmation()
                }
            }
        }
    }
}

@Composable
private fun ReportButton() {
    Row(
        modifier = Modifier.padding(Space.S8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Space.S4),
    ) {
        // A null description leaves the label text beside the icon as the only text that screen
        // readers get.
        Icon(imageVector = DaldaroIcons.RobotConfused, contentDescription = null)
        BodySmall(ReportErrorButtonLabel)
    }
}

@Composable
private fun ReportedConfirmation() {
    Row(
        modifier = Modifier.padding(Space.S8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Space.S4),
    ) {
        Icon(
            imageVector = DaldaroIcons.RobotHappy,
            contentDescription = null,
            tint = MaterialTheme.daldaroColors.onGreenAccentContainer,
        )
        BodySmall("Vielen Dank f\u00fcr deine Meldung!")
    }
}

@Preview(showBackground = true)
@Composable
private fun ReportAIErrorButtonPreview() {
    AppTheme {
        // An empty reason list previews the Initial step; the modal would receive no options.
        ReportAIErrorButton(
            reportAIErrorComments = emptyList(),
            reportAIError = {},
        )
    }
}
