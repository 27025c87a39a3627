/*
 * Builds the Compose theme for the app in layers. AppTheme reads the ambient density and
 * optionally replaces its font scale. It publishes typography, the test flag, that density and the
 * privacy flag as composition locals. It then opens a MaterialTheme whose shapes come from
 * BorderRadius and whose text styles are mapped from the daldaro typography. ProvideColors runs
 * last, inside that theme: it copies the enclosing Material color scheme, overrides selected roles
 * with daldaro colors and also exposes both color sets as locals.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

import de.daldaro.core.mobile.ui.colors.LocalDaldaroColors
import de.daldaro.core.mobile.ui.colors.LocalDaldaroMeaninglessColors
import de.daldaro.core.mobile.ui.colors.DaldaroColors
import de.daldaro.core.mobile.ui.colors.DaldaroMeaninglessColors
import de.daldaro.core.mobile.ui.typography.FontVariants
import de.daldaro.core.mobile.ui.typography.LocalMeaninglessTypography
import de.daldaro.core.mobile.ui.typography.LocalDaldaroTypography
import de.daldaro.core.mobile.ui.typography.Season
import de.daldaro.core.mobile.ui.typography.DaldaroMeaninglessTypography
import de.daldaro.core.mobile.ui.typography.DaldaroTypography
import de.daldaro.core.mobile.ui.typography.daldaroMeaninglessTypography
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.utils.LocalShouldHidePrivacySensitiveInformation

/**
 * Root theme: provides the daldaro locals, a Material theme built from daldaro typography and shapes,
 * and then the colors. Without fontScale, the system font scale is kept.
 */
@Composable
public fun AppTheme(
    e2eTest: Boolean = false,
    fontScale: Float? = null,
    shouldHidePrivacySensitiveInformation: Boolean = false,
    fontVariants: FontVariants = Season(),
    typography: DaldaroTypography = daldaroTypography(fontVariants),
    meaninglessTypography: DaldaroMeaninglessTypography = daldaroMeaninglessTypography(fontVariants.sans),
    meaninglessColors: DaldaroMeaninglessColors = DaldaroMeaninglessColors(),
    colors: DaldaroColors = DaldaroColors(),
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    // Keep the current density but let the caller override the font scale
    val newDensity = remember(density, fontScale) {
        // Example: with a system density of 2.75 and font scale 1.3, passing fontScale = 1.0
        // yields Density(2.75, 1.0), while null yields Density(2.75, 1.3). The remember keys make
        // it rebuild only when either input changes.
        Density(
            density = density.density,
            fontScale = fontScale ?: density.fontScale,
        )
    }
    // Replacing LocalDensity here affects every sp-to-pixel conversion below, so the chosen font
    // scale reaches all text in content.
    CompositionLocalProvider(
        LocalMeaninglessTypography provides meaninglessTypography,
        LocalDaldaroTypography provides typography,
        LocalIsE2ETest provides e2eTest,
        LocalDensity provides newDensity,
        LocalShouldHidePrivacySensitiveInformation provides shouldHidePrivacySensitiveInformation,
    ) {
        // Read after the locals above are provided, so a lookup of LocalDaldaroTypography here sees
        // the typography passed in.
        val daldaroTypography = MaterialTheme.daldaroTypography
        // Several Material roles share one daldaro style: all three display sizes use
        // titleLargeEmphasized, and all headline sizes plus titleMedium use bodyLargeEmphasized.
        // Material components that pick any of these render identically.
        MaterialTheme(
            shapes = Shapes(
                extraSmall = RoundedCornerShape(BorderRadius.xs),
                small = RoundedCornerShape(BorderRadius.s),
                medium = RoundedCornerShape(BorderRadius.m),
                large = RoundedCornerShape(BorderRadius.l),
                extraLarge = RoundedCornerShape(BorderRadius.xl),
            ),
            typography = Typography(
                displayLarge = daldaroTypography.titleLargeEmphasized,
                displayMedium = daldaroTypography.titleLargeEmphasized,
                displaySmall = daldaroTypography.titleLargeEmphasized,
                headlineLarge = daldaroTypography.bodyLargeEmphasized,
                headlineMedium = daldaroTypography.bodyLargeEmphasized,
                headlineSmall = daldaroTypography.bodyLargeEmphasized,
                titleLarge = daldaroTypography.titleLargeEmphasized,
                titleMedium = daldaroTypography.bodyLargeEmphasized,
                titleSmall = daldaroTypography.bodyMediumEmphasized,
                bodyLarge = daldaroTypography.bodyLarge,
                bodyMedium = daldaroTypography.bodyMedium,
                bodySmall = daldaroTypography.bodySmall,
                labelLarge = daldaroTypography.labelLarge,
                labelMedium = daldaroTypography.labelMedium,
                labelSmall = daldaroTypography.labelSmall,
            ),
        ) {
            // Colors are applied inside this MaterialTheme, which sets no colorScheme of its own.
            // ProvideColors therefore starts from whatever scheme is current above AppTheme.
            ProvideColors(meaninglessColors, colors) {
                content()
            }
        }
    }
}

/**
 * Can also wrap a subtree alone to recolor it. Omitted arguments fall back to freshly constructed
 * default color sets.
 */
@Composable
public fun ProvideColors(
    meaninglessColors: DaldaroMeaninglessColors = DaldaroMeaninglessColors(),
    colors: DaldaroColors = DaldaroColors(),
    content: @Composable () -> Unit,
) {
    // The base scheme is the one currently in effect. Roles not overridden below keep their
    // inherited values.
    val colorScheme = MaterialTheme.colorScheme
    // background mirrors surface, and both surfaceContainerHigh and surfaceContainerHighest take
    // surfaceContainerHighContrast, so those pairs cannot differ.
    val colorsNew = colorScheme.copy(
        primary = colors.primaryAccent,
        onPrimary = colors.onPrimaryAccent,
        primaryContainer = colors.primaryAccentContainer,
        onPrimaryContainer = colors.onPrimaryAccentContainer,
        secondaryContainer = colors.secondaryAccentContainer,
        onSecondaryContainer = colors.onSecondaryAccentContainer,
        surface = colors.surface,
        onSurface = colors.onSurface,
        background = colors.surface,
        onBackground = colors.onSurface,
        onSurfaceVariant = colors.onSurfaceLowEmphasis,
        error = colors.error,
        onError = colors.onError,
        errorContainer = colors.errorContainer,
        onErrorContainer = colors.onErrorContainer,
        outline = colors.outline,
        outlineVariant = colors.outlineVariant,
        surfaceContainer = colors.surfaceContainer,
        surfaceContainerHigh = colors.surfaceContainerHighContrast,
        surfaceContainerHighest = colors.surfaceContainerHighContrast,
    )
    // Both daldaro color sets are provided outside the inner MaterialTheme, so content can read
    // them alongside the Material scheme.
    CompositionLocalProvider(
        LocalDaldaroColors provides colors,
        LocalDaldaroMeaninglessColors provides meaninglessColors,
    ) {
        // Only colorScheme is passed. Shapes and typography default to the current MaterialTheme
        // values, so the ones AppTheme set are kept.
        MaterialTheme(
            colorScheme = colorsNew,
        ) {
            content()
        }
    }
}
