package de.daldaro.core.mobile.ui.typography

import androidx.compose.ui.text.TextStyle

/**
 * The Daldaro meaningless typography object.
 */
data class DaldaroMeaninglessTypography(
    @Deprecated(
        message = "Use DaldaroTypography.bodySmall instead",
        replaceWith = ReplaceWith(
            "MaterialTheme.daldaroTypography.bodySmall",
            "de.daldaro.core.mobile.ui.typography.daldaroTypography",
        ),
    )
    val xxSmall: TextStyle,
    @Deprecated(
        message = "Use DaldaroTypography.labelMedium instead",
        replaceWith = ReplaceWith(
            "MaterialTheme.daldaroTypography.labelMedium",
            "de.daldaro.core.mobile.ui.typography.daldaroTypography",
        ),
    )
    val xxSmallBold: TextStyle,
    @Deprecated(
        message = "Use DaldaroTypography.labelMediumEmphasized instead",
        replaceWith = ReplaceWith(
            "MaterialTheme.daldaroTypography.labelMediumEmphasized",
            "de.daldaro.core.mobile.ui.typography.daldaroTypography",
        ),
    )
    val xxSmallXBold: TextStyle,
    @Deprecated(
        message = "Use DaldaroTypography.bodyMedium instead",
        replaceWith = ReplaceWith(
            "MaterialTheme.daldaroTypography.bodyMedium",
            "de.daldaro.core.mobile.ui.typography.daldaroTypography",
        ),
    )
    val small: TextStyle,
    @Deprecated(
        message = "Use DaldaroTypography.bodyMediumEmphasized instead",
        replaceWith = ReplaceWith(
            "MaterialTheme.daldaroTypography.bodyMediumEmphasized",
            "de.daldaro.core.mobile.ui.typography.daldaroTypography",
        ),
    )
    val smallBold: TextStyle,
    @Deprecated(
        message = "Use DaldaroTypography.bodyLarge instead",
        replaceWith = ReplaceWith(
            "MaterialTheme.daldaroTypography.bodyLarge",
            "de.daldaro.core.mobile.ui.typography.daldaroTypography",
        ),
    )
    val xLarge: TextStyle,
    @Deprecated(
        message = "Use DaldaroTypography.bodyLargeEmphasized instead",
        replaceWith = ReplaceWith(
            "MaterialTheme.daldaroTypography.bodyLargeEmphasized",
            "de.daldaro.core.mobile.ui.typography.daldaroTypography",
        ),
    )
    val xLargeBold: TextStyle,
    @Deprecated(
        message = "Use DaldaroTypography.titleLarge instead",
        replaceWith = ReplaceWith(
            "MaterialTheme.daldaroTypography.titleLarge",
            "de.daldaro.core.mobile.ui.typography.daldaroTypography",
        ),
    )
    val xxLarge: TextStyle,
    @Deprecated(
        message = "Use DaldaroTypography.titleLargeEmphasized instead",
        replaceWith = ReplaceWith(
            "MaterialTheme.daldaroTypography.titleLargeEmphasized",
            "de.daldaro.core.mobile.ui.typography.daldaroTypography",
        ),
    )
    val xxLargeBold: TextStyle,
    @Deprecated(
        message = "Use DaldaroTypography.titleSmall instead",
        replaceWith = ReplaceWith(
            "MaterialTheme.daldaroTypography.titleSmall",
            "de.daldaro.core.mobile.ui.typography.daldaroTypography",
        ),
    )
    val default: TextStyle,
    @Deprecated(
        message = "Use DaldaroTypography.titleSmallEmphasized instead",
        replaceWith = ReplaceWith(
            "MaterialTheme.daldaroTypography.titleSmallEmphasized",
            "de.daldaro.core.mobile.ui.typography.daldaroTypography",
        ),
    )
    val defaultBold: TextStyle,
    val xxxSmall: TextStyle,
    val xxxSmallBoldWide: TextStyle,
    val xSmall: TextStyle,
)
