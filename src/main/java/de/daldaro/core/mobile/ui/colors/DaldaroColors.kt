package de.daldaro.core.mobile.ui.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The semantic palette of the design system. Built positionally by DaldaroColors() (light) and
 * darkModeDaldaroColors() (dark), so the parameter order here is the order used there.
 */
@Immutable
data class DaldaroColors(
    val isDarkTheme: Boolean,
    val surface: Color,
    val onSurface: Color,
    val onSurfaceLowEmphasis: Color,
    val onSurfaceLowerEmphasis: Color,
    val onSurfaceLowestEmphasis: Color,
    val orangeContainer: Color,
    val onOrangeAccentContainer: Color,
    val greenContainer: Color,
    val onGreenAccentContainer: Color,
    val yellowAccent: Color,
    val onYellowAccent: Color,
    val yellowContainer: Color,
    val onYellowAccentContainer: Color,
    val blueContainer: Color,
    val onBlueAccentContainer: Color,
    val redContainer: Color,
    val onRedAccentContainer: Color,
    val roseContainer: Color,
    val onRoseAccentContainer: Color,
    val primaryAccent: Color,
    val onPrimaryAccent: Color,
    val primaryAccentContainer: Color,
    val onPrimaryAccentContainer: Color,
    val secondaryAccentContainer: Color,
    val onSecondaryAccentContainer: Color,
    val primaryButton: Color,
    val onPrimaryButton: Color,
    val outline: Color,
    val surfaceContainerHighContrast: Color,
    val surfaceContainer: Color,
    val outlineVariant: Color,
    val error: Color,
    val onError: Color,
    val errorContainer: Color,
    val onErrorContainer: Color,
    val warning: Color,
    val onWarning: Color,
    val warningContainer: Color,
    val onWarningContainer: Color,
    val success: Color,
    val onSuccess: Color,
    val successContainer: Color,
    val onSuccessContainer: Color,
    val inverseSurface: Color,
    val inversePrimaryAccent: Color,
    val onInverseSurface: Color,
    val surfaceBackground: Color,
    val surfaceBackgroundContainer: Color,
    val alphaContainer1: Color,
    val alphaContainer2: Color,
    val alphaContainer3: Color,
    val primaryGradientLight: Brush,
    val primaryGradient: Brush,
) {
    /**
     * The content color that goes on [color] when it is one of this palette's surfaces or
     * containers; onSurface for any other color.
     */
    fun contentColorFor(color: Color): Color = when (color) {
        surface, surfaceContainer, surfaceContainerHighContrast, surfaceBackground, surfaceBackgroundContainer -> onSurface
        primaryAccent -> onPrimaryAccent
        primaryAccentContainer -> onPrimaryAccentContainer
        secondaryAccentContainer -> onSecondaryAccentContainer
        primaryButton -> onPrimaryButton
        blueContainer -> onBlueAccentContainer
        redContainer -> onRedAccentContainer
        roseContainer -> onRoseAccentContainer
        orangeContainer -> onOrangeAccentContainer
        yellowContainer -> onYellowAccentContainer
        yellowAccent -> onYellowAccent
        greenContainer -> onGreenAccentContainer
        error -> onError
        errorContainer -> onErrorContainer
        warning -> onWarning
        warningContainer -> onWarningContainer
        success -> onSuccess
        successContainer -> onSuccessContainer
        inverseSurface -> onInverseSurface
        else -> onSurface
    }
}
