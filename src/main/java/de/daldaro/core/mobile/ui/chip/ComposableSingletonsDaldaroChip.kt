package de.daldaro.core.mobile.ui.chip

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.voizeicons.PillsSolid
import de.daldaro.core.mobile.ui.voizeicons.UtensilsFood

/**
 * Each lambda is created once, when this object initializes. Every use of a lambda gets that same
 * instance.
 */
object ComposableSingletonsDaldaroChipKt {
    // Rose chip with the pills icon and a "BTM" label.
    internal val `lambda$-711006380`: @Composable () -> Unit = {
        DaldaroChip(
            MaterialTheme.daldaroColors.roseContainer,
            DaldaroIcons.PillsSolid,
            "BTM",
        )
    }

    // Green chip with the utensils icon and no label.
    internal val `lambda$2029140281`: @Composable () -> Unit = {
        DaldaroChip(
            MaterialTheme.daldaroColors.greenContainer,
            DaldaroIcons.UtensilsFood,
            null,
        )
    }
}
