package de.daldaro.core.mobile.ui.components.pills.careoverview.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon plus container and content colors of a care overview pill. */
data class CareOverviewVisuals(
    val icon: ImageVector,
    val container: Color,
    val content: Color,
)
