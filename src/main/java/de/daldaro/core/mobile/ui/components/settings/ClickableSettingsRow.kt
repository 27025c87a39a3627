/*
 * Renders rows for a settings list: a title with an optional subtitle between optional leading and
 * trailing slots, as either a plain clickable row or an error-colored row that asks for
 * confirmation first. Both public composables build the same Row layout and hand the text column
 * to the private RowContent. The dangerous variant keeps a remembered showDialog flag. A click
 * sets the flag, and the modal's close, cancel and confirm paths all clear it, with confirm also
 * calling onClick. Previews render each variant inside AppTheme.
 */
package de.daldaro.core.mobile.ui.components.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.CompositionLocalProvider

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.modal.ModalAction
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.LabelSmall
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText

/**
 * Clickable row intended to use on a settings page.
 *
 * Has a title, optional subtitle, optional leading icon, and optional trailing icon.
 *
 * @param enabled If `false`, then row will not be clickable and be grayed out.
 */
@Composable
fun ClickableSettingsRow(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    subtitle: String? = null,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    trailingIcon: (@Composable RowScope.() -> Unit)? = null,
) {
    // Alpha is applied first, so the whole row is drawn at 38% opacity when disabled. Clickable
    // comes before the horizontal padding, so the touch area also covers the padded edges.
    Row(
        modifier =
            modifier
                .alpha(if (enabled) 1f else 0.38f)
                .clickable(
                    enabled = enabled,
                    onClick = onClick
                ).padding(horizontal = Space.S16)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Space.S8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The slot is invoked with the Row's scope as receiver, so callers can use RowScope
        // modifiers such as align inside it.
        leadingIcon?.invoke(this)

        // With weight(1f), the text column takes all the width the icons leave. That pushes the
        // trailing slot to the end edge, and long titles wrap instead of crowding the icons.
        RowContent(
            title = title,
            subtitle = subtitle,
            modifier = Modifier.weight(1f),
        )

        trailingIcon?.invoke(this)
    }
}

/**
 * [ClickableSettingsRow] which is supposed to do a dangerous action.
 *
 * If it is clicked, a modal with a confirmation will be shown. After confirming the [onClick]
 * is executed.
 *
 * @param enabled If `false`, then row will not be clickable.
 */
@Composable
fun DangerousClickableSettingsRow(
    title: String,
    onClick: () -> Unit,
    dialogTitle: UiText,
    dialogText: UiText,
    confirmText: UiText,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    subtitle: String? = null,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    trailingIcon: (@Composable RowScope.() -> Unit)? = null,
) {
    // The flag lives only in remembered state, so it survives recomposition but is not saved
    // across configuration changes.
    var showDialog by remember { mutableStateOf(false) }
    // Only the row is wrapped, so its text and default-colored icons take the error color while
    // the modal below keeps its normal colors. Unlike ClickableSettingsRow, no alpha is applied
    // here, so a disabled row only stops reacting to clicks.
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.daldaroColors.error) {
        Row(
            modifier =
                modifier
                    .clickable(
                        enabled = enabled,
                        onClick = {
                            showDialog = true
                        },
                    ).padding(horizontal = Space.S16)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingIcon?.invoke(this)

            RowContent(
                title = title,
                subtitle = subtitle,
                modifier = Modifier.weight(1f),
            )

            trailingIcon?.invoke(this)
        }
    }

    // The modal is composed only while the flag is true.
    if (showDialog) {
        // Dismissing the modal and cancelling both just clear the flag, so onClick runs only
        // through the destructive action. That action clears the flag before calling onClick, so
        // the same tap both closes the dialog and triggers the action.
        BaseModal(
            onClose = { showDialog = false },
            false,
            title = dialogTitle.resolve(),
            actions =
                listOf(
                    ModalAction.Cancel(action = { showDialog = false }),
                    ModalAction.Destructive(
                        text = confirmText.resolve(),
                        icon = icon,
                        action = {
                            showDialog = false
                            onClick()
                        },
                    ),
                ),
        ) {
            Text(
                text = dialogText.resolve(),
            )
        }
    }
}

@Composable
private fun RowContent(
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    // The vertical padding sits on the text column, so the height of the row comes from its text
    // plus 16 on each side. The icons are centered against that height.
    Column(
        modifier = modifier.padding(vertical = Space.S16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BodyMedium(title)

        // Only null hides the subtitle. An empty string still composes a LabelSmall.
        if (subtitle != null) {
            LabelSmall(
                text = subtitle,
                color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            )
        }
    }
}

@Preview
@Composable
private fun ClickableSettingsRowPreview() {
    AppTheme {
        ClickableSettingsRow(
            title = "Setting",
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun ClickableSettingsRowWithSubtitlePreview() {
    AppTheme {
        ClickableSettingsRow(
            title = "Setting",
            onClick = {},
            subtitle = "Description",
        )
    }
}

@Preview
@Composable
private fun ClickableSettingsRowWithTrailingIconPreview() {
    AppTheme {
        ClickableSettingsRow(
            title = "Setting",
            onClick = {},
            trailingIcon = {
                Text(text = ">")
            },
        )
    }
}

/**
 * Only the row itself is visible in this preview, because showDialog starts as false and the
 * preview receives no click.
 */
@Preview
@Composable
private fun DangerousClickableSettingsRowPreview() {
    AppTheme {
        DangerousClickableSettingsRow(
            title = "Delete data",
            onClick = {},
            dialogTitle = "Delete data?".toUiText(),
            dialogText = "This cannot be undone.".toUiText(),
            confirmText = "Delete".toUiText(),
        )
    }
}
