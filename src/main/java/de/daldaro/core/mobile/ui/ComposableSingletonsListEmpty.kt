/*
 * Keeps two fixed composable lambdas that show ListEmpty inside a DaldaroSurface with the same
 * title, Bandage icon and an action button whose click does nothing; they differ only in whether a
 * subtitle is passed.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.voizeicons.Bandage

object ComposableSingletonsListEmpty {
    /**
     * Omits subtitle, so ListEmpty uses its own default value for that parameter.
     */
    internal val listEmptyWithoutSubtitle: @Composable () -> Unit = {
        DaldaroSurface {
            ListEmpty(
                title = "Nothing to see here",
                icon = DaldaroIcons.Bandage,
                action = {
                    DaldaroButton(onClick = {}) {
                        Text("Action")
                    }
                }
            )
        }
    }
    /**
     * Adds the subtitle No items; everything else matches the variant above.
     */
    internal val listEmptyWithSubtitle: @Composable () -> Unit = {
        DaldaroSurface {
            ListEmpty(
                title = "Nothing to see here",
                subtitle = "No items",
                icon = DaldaroIcons.Bandage,
                action = {
                    DaldaroButton(onClick = {}) {
                        Text("Action")
                    }
                }
            )
        }
    }
}
