/*
 * Holds fixed composable lambdas as reusable singleton values: an empty column-scope body, a
 * back-arrow icon, and a top bar titled Settings with a no-op callback.
 */
package de.daldaro.core.mobile.settings.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.arrowBack

object `ComposableSingletons$SettingsTopBarKt` {
    internal val `lambda$75975053`: @Composable ColumnScope.() -> Unit = { }

    /**
     * Uses the icon's own name as its content description and tints it with the theme's
     * low-emphasis surface color.
     */
    internal val `lambda$-568408734`: @Composable () -> Unit = {
        Icon(
            imageVector = DaldaroIcons.arrowBack,
            contentDescription = DaldaroIcons.arrowBack.name,
            tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
        )
    }

    internal val `lambda$170699995`: @Composable () -> Unit = {
        SettingsTopBar("Settings".toUiText(), { })
    }
}
