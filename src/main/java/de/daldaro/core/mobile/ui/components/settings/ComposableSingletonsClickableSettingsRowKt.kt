/*
 * Compose previews of the clickable settings rows, each shown once on its own and once inside
 * DaldaroSurface, where the surface preview simply calls the standalone one. Clicks go to empty
 * private functions passed by reference, so tapping a row in a preview does nothing. The dangerous
 * row preview also supplies the texts for its confirmation dialog and an icon.
 */
package de.daldaro.core.mobile.ui.components.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.ChevronRight
import de.daldaro.core.mobile.ui.voizeicons.Trash

/**
 * Empty click handler passed as a function reference; each preview has its own, so no two rows
 * share a callback.
 */
private fun noOpNormalSettingClick() {
}

@Composable
@Preview
fun NormalSettingPreview() {
    ClickableSettingsRow(
        title = "Normal Setting",
        onClick = ::noOpNormalSettingClick,
    )
}

@Composable
@Preview
fun NormalSettingSurfacePreview() {
    // Shows the same row inside DaldaroSurface, so it can be checked on the surface background as
    // well as on its own.
    DaldaroSurface {
        NormalSettingPreview()
    }
}

private fun noOpSubtitleSettingClick() {
}

@Composable
@Preview
fun SubtitleSettingPreview() {
    ClickableSettingsRow(
        title = "Normal Setting with Subtitle",
        subtitle = "This is a subtitle",
        onClick = ::noOpSubtitleSettingClick,
    )
}

@Composable
@Preview
fun SubtitleSettingSurfacePreview() {
    DaldaroSurface {
        SubtitleSettingPreview()
    }
}

/**
 * Declared on RowScope, so it can only be called inside the trailingIcon lambda, which runs with a
 * RowScope receiver. A null contentDescription makes the icon decorative, so screen readers skip
 * it.
 */
@Composable
private fun RowScope.ChevronTrailingIcon() {
    Icon(imageVector = DaldaroIcons.ChevronRight, contentDescription = null)
}

private fun noOpTrailingIconSettingClick() {
}

@Composable
@Preview
fun TrailingIconSettingPreview() {
    ClickableSettingsRow(
        title = "Normal Setting with Trailing Icon",
        trailingIcon = { ChevronTrailingIcon() },
        onClick = ::noOpTrailingIconSettingClick,
    )
}

@Composable
@Preview
fun SettingsSurfaceWithTrailingIconPreview() {
    DaldaroSurface {
        TrailingIconSettingPreview()
    }
}

@Composable
private fun RowScope.TrashTrailingIcon() {
    Icon(imageVector = DaldaroIcons.Trash, contentDescription = null)
}

private fun noOpDangerousSettingClick() {
}

/**
 * showBackground gives this preview a plain background even without the DaldaroSurface wrapper.
 */
@Preview(showBackground = true)
@Composable
fun DangerousSettingPreview() {
    // Besides the title, this row takes the confirm text, dialog text and dialog title as UiText
    // through toUiText, plus an icon. The Trash icon is used twice: once as icon and again inside
    // the trailing icon.
    DangerousClickableSettingsRow(
        title = "Dangerous Setting",
        confirmText = "Confirm".toUiText(),
        dialogText = "Are you sure?".toUiText(),
        dialogTitle = "Delete".toUiText(),
        onClick = ::noOpDangerousSettingClick,
        icon = DaldaroIcons.Trash,
        trailingIcon = { TrashTrailingIcon() },
    )
}

@Preview
@Composable
fun DangerousSettingSurfacePreview() {
    DaldaroSurface {
        DangerousSettingPreview()
    }
}
