/*
 * Draws the header row of the system check screen, with a title at the start and a close button at
 * the end. The button does not close anything itself; a tap sends a Close action through the
 * onEvent callback that the caller supplies.
 */
package de.daldaro.core.mobile.ui.systemchecker.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.system_check
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenViewAction
import de.daldaro.core.mobile.ui.typography.TitleLargeEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText

@Composable
fun SystemCheckScreenHeader(onEvent: (SystemCheckerScreenViewAction) -> Unit) {
    // With SpaceBetween and full width, the title and the button sit at opposite edges.
    // CenterVertically keeps them aligned even though their heights differ.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = Space.s20,
                    top = Space.s12,
                    end = Space.s12,
                    bottom = Space.s20,
                ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title comes from the generated string resource, wrapped by toUiText before it
        // reaches the typography composable.
        TitleLargeEmphasized(
            text = Res.string.system_check.toUiText(),
        )
        // Each tap sends one Close action, and the handler of onEvent decides what follows.
        IconButton(
            onClick = { onEvent(SystemCheckerScreenViewAction.Close) },
            modifier = Modifier,
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
    }
}
