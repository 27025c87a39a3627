/*
 * Renders the system checker's failure state: a full-size surface with the shared header on top
 * and a centered error message with an outline error icon below it. The onAction callback goes
 * only to the header, so header events still reach the caller while the error is shown. errorTitle
 * is the only text displayed.
 */
package de.daldaro.core.mobile.ui.systemchecker.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.ScreenError
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenViewAction
import de.daldaro.core.mobile.ui.systemchecker.views.SystemCheckScreenHeader
import de.daldaro.core.mobile.util.daldaroTestTag

@Composable
fun SystemCheckerErrorScreen(
    errorTitle: String,
    onAction: (SystemCheckerScreenViewAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then full size and the "system-checker-error-screen"
    // test tag, so UI tests can find this state by that tag.
    DaldaroSurface(
        modifier = modifier
            .fillMaxSize()
            .daldaroTestTag("system-checker-error-screen")
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            SystemCheckScreenHeader(onEvent = onAction)

            // This Box fills the space left under the header, is padded by Space.S20, and centers
            // the error inside it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Space.S20),
                contentAlignment = Alignment.Center
            ) {
                ScreenError(
                    text = errorTitle,
                    icon = Icons.Default.ErrorOutline
                )
            }
        }
    }
}
