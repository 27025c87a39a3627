/*
 * Shows a centered column with a resource-based title above a status slot, which shows a spinner
 * while no error is known and an error box once a non-empty error string arrives. Two previews
 * show each state inside AppTheme.
 */
package de.daldaro.core.mobile.deviceregistration.autoregistrationblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.device_registration_auto_block_title
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.messagebox.ErrorBox
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.util.daldaroTestTag

@Composable
internal fun AutoRegistrationBlockContent(
    error: String?,
    modifier: Modifier = Modifier,
) {
    // The test tag is added to the caller's modifier, so tests can find the block whatever
    // modifier is passed in.
    Column(
        modifier = modifier.daldaroTestTag(tag = "device-registration-autoregistration-block-content"),
        verticalArrangement = Arrangement.spacedBy(Space.S16),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val title = Res.string.device_registration_auto_block_title.toUiText().resolve()
        BodyMedium(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.daldaroColors.onSurface,
        )
        // Both null and an empty string count as no error, so error = "" still shows the spinner;
        // only a non-empty message switches to ErrorBox.
        if (error.isNullOrEmpty()) {
            // requiredSize keeps the indicator at Size.S24 even if the parent column constrains it
            // differently.
            CircularProgressIndicator(
                modifier = Modifier.requiredSize(Size.S24),
                color = MaterialTheme.daldaroColors.primaryAccent,
                strokeWidth = 2.2f.dp,
            )
        } else {
            // The separate tag lets tests tell the error state from the loading state.
            ErrorBox(
                error,
                modifier = Modifier.daldaroTestTag(tag = "device-registration-autoregistration-block-error-box"),
            )
        }
    }
}

@Preview
@Composable
private fun AutoRegistrationBlockContentPreview() =
    AppTheme {
        // Loading state: a null error renders the spinner.
        AutoRegistrationBlockContent(error = null)
    }

@Preview
@Composable
private fun AutoRegistrationBlockContentWithErrorPreview() =
    AppTheme {
        // Error state: a non-empty message renders ErrorBox instead of the spinner.
        AutoRegistrationBlockContent(error = "Something went wrong")
    }
