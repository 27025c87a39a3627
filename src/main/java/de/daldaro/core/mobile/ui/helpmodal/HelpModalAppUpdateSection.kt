/*
 * Builds the app-update block of the help modal from an AppUpdateStatus and caller-supplied
 * strings. It shows any check or update error, then the update title and button only when an
 * update is available, and always ends with the message. The error texts come from the status and
 * are resolved here, while every other text comes from the caller. The section holds no state of
 * its own, redraws from each new status, and passes clicks straight to onClick.
 */
package de.daldaro.core.mobile.ui.helpmodal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import compose.icons.FeatherIcons
import compose.icons.feathericons.RefreshCw

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.TitleSmall

/**
 * The order of children is fixed: errors first, then the optional update controls, then the
 * message at the bottom.
 */
@Composable
fun HelpModalAppUpdateSection(
    status: AppUpdateStatus,
    title: String,
    buttonLabel: String,
    message: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy only puts gaps between children that are actually emitted, so hidden parts leave no
    // empty space.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Space.S20, vertical = Space.S8),
        verticalArrangement = Arrangement.spacedBy(Space.S8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null error shows nothing; when both errors are set, the check error appears above the
        // update error.
        status.checkError?.let { errorText ->
            BodySmall(
                text = errorText.resolve(),
                color = MaterialTheme.daldaroColors.error,
                textAlign = TextAlign.Center,
            )
        }
        status.updateError?.let { errorText ->
            BodySmall(
                text = errorText.resolve(),
                color = MaterialTheme.daldaroColors.error,
                textAlign = TextAlign.Center,
            )
        }
        // When no update is available, the title and button are skipped entirely. For example, a
        // status with isAvailable false and no errors shows only the message.
        if (status.isAvailable) {
            TitleSmall(
                text = title,
                color = MaterialTheme.daldaroColors.warning,
                textAlign = TextAlign.Center,
            )
            // The button's loading indicator follows status.isUpdating, so it redraws as the
            // status changes during an update.
            DaldaroButton(
                onClick = onClick,
                style = DaldaroButtonStyle.Success,
                icon = FeatherIcons.RefreshCw,
                isLoading = status.isUpdating,
                modifier = Modifier.fillMaxWidth(),
            ) {
                TitleSmall(text = buttonLabel)
            }
        }
        // The message has no condition, so it shows in every state, in lower-emphasis colour.
        BodySmall(
            text = message,
            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Sample status with an update available and no errors, so the title, button and message all
 * appear.
 */
@Composable
private fun HelpModalAppUpdateSectionPreview() {
    AppTheme {
        Column {
            HelpModalAppUpdateSection(
                status = AppUpdateStatus(
                    isAvailable = true,
                    checkError = null,
                    updateError = null,
                    isUpdating = false,
                    currentVersion = "1.0.0",
                ),
                title = "Update available",
                buttonLabel = "Update",
                message = "Some message",
                onClick = {},
            )
        }
    }
}
