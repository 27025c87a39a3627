/*
 * Renders the results of a system check: a header, a scrollable list with one row per checked
 * category, and two buttons pinned below the list. State comes in as a
 * SystemCheckerScreenState.Content, and CheckResultRow turns each entry of its results map into
 * one row. User intent goes back out only through the onAction callback, which the header also
 * receives and which the Retry and Close buttons call. Each row shows a pass or fail icon based on
 * the result's status, plus the message for failed checks.
 */
package de.daldaro.core.mobile.ui.systemchecker.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenState
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenViewAction
import de.daldaro.core.mobile.ui.systemchecker.views.SystemCheckScreenHeader
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.voizeicons.checkCircleFill
import de.daldaro.core.mobile.ui.voizeicons.closeCircleFill
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.systemcheck.CheckResult

@Composable
fun SystemCheckerContentScreen(
    content: SystemCheckerScreenState.Content,
    onAction: (SystemCheckerScreenViewAction) -> Unit,
) {
    DaldaroSurface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            SystemCheckScreenHeader(onAction)

            // The weight gives the list all the height left over by the header and the button
            // column, so the buttons stay at the bottom and a long list scrolls instead of pushing
            // them off screen.
            LazyColumn(
                modifier = Modifier.weight(1f),
            ) {
                // Rows appear in the map's iteration order, and each entry becomes its own item
                // with no key, so items are identified by position. An empty map gives an empty
                // list, while the buttons are still shown.
                content.results.forEach { (category, result) ->
                    item {
                        CheckResultRow(category, result)
                    }
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth().padding(Space.S20),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Absolute.spacedBy(Space.S12),
            ) {
                // The button only reports Retry through onAction, so rerunning the checks depends
                // on whoever handles the action.
                DaldaroButton(
                    modifier = Modifier.fillMaxWidth().daldaroTestTag("repeat-system-check-button"),
                    onClick = { onAction(SystemCheckerScreenViewAction.Retry) },
                ) {
                    Text("Retry")
                }

                DaldaroButton(
                    modifier = Modifier.fillMaxWidth().daldaroTestTag("close-system-check-button"),
                    style = DaldaroButtonStyle.Outline,
                    onClick = { onAction(SystemCheckerScreenViewAction.Close) },
                ) {
                    Text("Close")
                }
            }
        }
    }
}

@Composable
private fun CheckResultRow(label: String, result: CheckResult) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Space.S20, vertical = Space.S8),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TitleSmallEmphasized(label)
            // A single boolean drives the icon, its description and its tint, so they always
            // agree. True gives the check icon, the success colour and "Check passed". False gives
            // the close icon, the error colour and "Check failed".
            Icon(
                imageVector = if (result.status) DaldaroIcons.checkCircleFill else DaldaroIcons.closeCircleFill,
                contentDescription = if (result.status) "Check passed" else "Check failed",
                modifier = Modifier.padding(start = Space.S8).size(24.dp),
                tint = if (result.status) MaterialTheme.daldaroColors.success else MaterialTheme.daldaroColors.error,
            )
        }

        // The message is only shown for failed checks
        if (!result.status) {
            TitleSmall(
                result.message,
                Modifier.fillMaxWidth().padding(horizontal = Space.S20, vertical = Space.S4),
            )
        }

        // A divider follows every row, including the last one.
        HorizontalDivider()
    }
}

@Preview
@Composable
private fun SystemCheckerContentScreenPreview() {
    AppTheme {
        // The trailing lambda is onAction and ignores every action. Because the single entry has a
        // false status, the preview still lays out the failed-row message line, even with an empty
        // label and message.
        SystemCheckerContentScreen(
            content = SystemCheckerScreenState.Content(
                close = false,
                results = mapOf("" to CheckResult(false, "")),
            ),
        ) {}
    }
}
