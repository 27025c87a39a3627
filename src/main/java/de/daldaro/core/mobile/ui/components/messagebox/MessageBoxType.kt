package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.voizeicons.AlertTriangle
import de.daldaro.core.mobile.ui.voizeicons.CheckCircleFill
import de.daldaro.core.mobile.ui.voizeicons.ErrorCircleFill
import de.daldaro.core.mobile.ui.voizeicons.Info

/**
 * Kind of a MessageBox: its default icon and the theme colors of its container and content.
 */
enum class MessageBoxType(
    val icon: ImageVector,
    val containerColor: @Composable () -> Color,
    val contentColor: @Composable () -> Color,
) {
    INFO(DaldaroIcons.Info, BlueContainerColor, OnBlueAccentContainerColor),
    INFO_EMPHASIZED(DaldaroIcons.Info, YellowContainerColor, OnYellowAccentContainerColor),
    SUCCESS(DaldaroIcons.CheckCircleFill, GreenContainerColor, OnGreenAccentContainerColor),
    WARNING(DaldaroIcons.AlertTriangle, WarningContainerColor, OnWarningContainerColor),
    ERROR(DaldaroIcons.ErrorCircleFill, RedContainerColor, OnRedAccentContainerColor),
    NEUTRAL(DaldaroIcons.Info, SurfaceContainerColor, OnSurfaceColor),
}
