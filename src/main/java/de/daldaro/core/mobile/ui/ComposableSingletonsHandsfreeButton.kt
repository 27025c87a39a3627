/*
 * Keeps two fixed composable lambdas that render HandsfreeButton inside a Surface with 8 dp
 * padding and a click handler that does nothing, one inactive and one active.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsHandsfreeButton {
    internal val disabledHandsfreeButton: @Composable () -> Unit = {
        Surface {
            HandsfreeButton(
                modifier = Modifier.padding(8.dp),
                active = false,
                onClick = {},
            )
        }
    }
    /**
     * Matches the disabled variant except that active is true, so the two differ only in that
     * flag.
     */
    internal val enabledHandsfreeButton: @Composable () -> Unit = {
        Surface {
            HandsfreeButton(
                modifier = Modifier.padding(8.dp),
                active = true,
                onClick = {},
            )
        }
    }
}
