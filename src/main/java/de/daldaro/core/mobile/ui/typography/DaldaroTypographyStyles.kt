package de.daldaro.core.mobile.ui.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * The text styles of the design system, built positionally by daldaroTypography() and provided by
 * AppTheme through LocalDaldaroTypography. "Alt" styles use the serif family.
 */
@Immutable
data class DaldaroTypography(
    val displayMedium: TextStyle,
    val displayMediumEmphasized: TextStyle,
    val displayMediumAltEmphasized: TextStyle,
    val displaySmall: TextStyle,
    val displaySmallEmphasized: TextStyle,
    val displaySmallAltEmphasized: TextStyle,
    val titleLarge: TextStyle,
    val titleLargeEmphasized: TextStyle,
    val titleLargeAltEmphasized: TextStyle,
    val titleMedium: TextStyle,
    val titleMediumAlt: TextStyle,
    val titleMediumEmphasized: TextStyle,
    val titleMediumAltEmphasized: TextStyle,
    val titleSmall: TextStyle,
    val titleSmallEmphasized: TextStyle,
    val bodyLarge: TextStyle,
    val bodyLargeEmphasized: TextStyle,
    val bodyMedium: TextStyle,
    val bodyMediumEmphasized: TextStyle,
    val bodySmall: TextStyle,
    val bodySmallEmphasized: TextStyle,
    val labelLarge: TextStyle,
    val labelLargeEmphasized: TextStyle,
    val labelMedium: TextStyle,
    val labelMediumEmphasized: TextStyle,
    val labelSmall: TextStyle,
    val labelSmallEmphasized: TextStyle,
    val labelSmallCaps: TextStyle,
    val labelXSmallEmphasized: TextStyle,
)
