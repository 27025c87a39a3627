/*
 * Supplies the indicator icon for a selectable option. When the flag is true it picks the filled
 * check circle tinted with the primary accent. Otherwise it picks OffSmall tinted with the
 * lower-emphasis surface colour. Either icon is drawn at Size.S24. A null contentDescription marks
 * the icon as decorative, so accessibility services do not announce it.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.voizeicons.CheckCircleFill
import de.daldaro.core.mobile.ui.voizeicons.OffSmall

/**
 * Each branch assigns both vals exactly once, which Kotlin's definite-assignment check requires
 * before Icon reads them.
 */
internal val selectionIcon: @Composable (Boolean) -> Unit = { isSelected ->
    val icon: ImageVector
    val tint: Color
    if (isSelected) {
        icon = DaldaroIcons.CheckCircleFill
        tint = MaterialTheme.daldaroColors.primaryAccent
    } else {
        icon = DaldaroIcons.OffSmall
        tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
    }
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(Size.S24),
        tint = tint,
    )
}
