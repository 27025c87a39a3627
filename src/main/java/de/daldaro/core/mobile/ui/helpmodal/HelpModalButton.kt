/*
 * Wraps DaldaroButton as a full-width help-modal row with a little vertical padding, an icon and a
 * plain text label, and can add a test tag. The three private previews show the default Surface
 * style, the loading state and several button styles side by side.
 */
package de.daldaro.core.mobile.ui.helpmodal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import compose.icons.FeatherIcons
import compose.icons.feathericons.Code
import compose.icons.feathericons.Loader

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.util.daldaroTestTag

@Composable
fun HelpModalButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    style: DaldaroButtonStyle = DaldaroButtonStyle.Surface,
    testTag: String? = null,
) {
    // The caller's modifier comes first in the chain, so the full width and vertical padding are
    // added after whatever the caller set.
    val paddedModifier = modifier
        .fillMaxWidth()
        .padding(vertical = Space.S4)
    // The test tag is added only when testTag is not null, so by default the padded chain is used
    // as it is.
    DaldaroButton(
        onClick = onClick,
        style = style,
        icon = icon,
        isLoading = enabled,
        modifier = if (testTag != null) paddedModifier.daldaroTestTag(testTag) else paddedModifier,
    ) {
        // The label is plain Material Text with no extra styling.
        Text(text)
    }
}

@Composable
private fun HelpModalButtonPreview() =
    AppTheme {
        HelpModalButton(
            text = "HelpModalButton",
            icon = FeatherIcons.Code,
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }

/**
 * Sets enabled to true so the loading look of the button can be checked.
 */
@Composable
private fun HelpModalButtonLoadingPreview() =
    AppTheme {
        HelpModalButton(
            text = "Loading...",
            icon = FeatherIcons.Loader,
            onClick = {},
            enabled = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }

/**
 * The labels are display text only; the styles used are the default Surface, Success, Primary and
 * Alert.
 */
@Composable
private fun HelpModalButtonVariantsPreview() =
    AppTheme {
        Column {
            HelpModalButton(text = "Default", icon = FeatherIcons.Code, onClick = {}, modifier = Modifier.fillMaxWidth())
            HelpModalButton(text = "Success", icon = FeatherIcons.Code, onClick = {}, style = DaldaroButtonStyle.Success, modifier = Modifier.fillMaxWidth())
            HelpModalButton(text = "Warning", icon = FeatherIcons.Code, onClick = {}, style = DaldaroButtonStyle.Primary, modifier = Modifier.fillMaxWidth())
            HelpModalButton(text = "Danger", icon = FeatherIcons.Code, onClick = {}, style = DaldaroButtonStyle.Alert, modifier = Modifier.fillMaxWidth())
        }
    }
