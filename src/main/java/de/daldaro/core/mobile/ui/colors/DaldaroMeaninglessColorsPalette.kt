package de.daldaro.core.mobile.ui.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The older palette named by hue rather than by role (see MaterialTheme.daldaroMeaninglessColors);
 * AppTheme provides it with these defaults.
 */
@Immutable
data class DaldaroMeaninglessColors(
    val white: Color = RawColors.white,
    val black: Color = RawColors.black,
    val black08: Color = RawColors.black8,
    val grey20: Color = RawColors.grey20,
    val grey40: Color = RawColors.grey40,
    val grey50: Color = RawColors.grey50,
    val grey60: Color = RawColors.grey60,
    val grey70: Color = RawColors.grey70,
    val grey85: Color = RawColors.grey85,
    val grey90: Color = RawColors.grey90,
    val grey95: Color = RawColors.grey95,
    val grey98: Color = RawColors.grey98,
    val brandColor: Color = RawColors.blue70,
    val blue20: Color = RawColors.blue20,
    val blueSoft: Color = RawColors.blue95,
    val alertRed: Color = RawColors.red60,
    val orange65: Color = Color(0xFFF27F1D),
    val darkGreen: Color = RawColors.green30,
    val midGreen: Color = RawColors.green60,
    val lightGreen: Color = RawColors.green90,
)
