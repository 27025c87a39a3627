package de.daldaro.core.mobile.ui.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Provided by AppTheme; reading it without a provider throws.
 */
val LocalMeaninglessTypography = staticCompositionLocalOf<DaldaroMeaninglessTypography> {
    error("No value for LocalMeaninglessTypography provided. Did you forget to wrap your composable in AppTheme?")
}

/**
 * The older size-named typography (see the deprecations on [DaldaroMeaninglessTypography]).
 */
val MaterialTheme.meaninglessTypography: DaldaroMeaninglessTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalMeaninglessTypography.current

/**
 * Builds the size-named styles in [fontFamily]; each matches the DaldaroTypography style its
 * deprecation points to.
 */
@Suppress("DEPRECATION")
fun daldaroMeaninglessTypography(fontFamily: FontFamily): DaldaroMeaninglessTypography {
    val base = TextStyle.Default.copy(fontFamily = fontFamily, letterSpacing = 0.4.sp)
    fun style(size: Int, weight: FontWeight, lineHeight: Int) =
        base.copy(fontSize = size.sp, fontWeight = weight, lineHeight = lineHeight.sp)
    return DaldaroMeaninglessTypography(
        xxSmall = style(14, FontWeight.Normal, 21),
        xxSmallBold = style(14, FontWeight.Medium, 17),
        xxSmallXBold = style(14, FontWeight.SemiBold, 17),
        small = style(16, FontWeight.Normal, 24),
        smallBold = style(16, FontWeight.SemiBold, 24),
        xLarge = style(18, FontWeight.Normal, 27),
        xLargeBold = style(18, FontWeight.SemiBold, 27),
        xxLarge = style(24, FontWeight.Medium, 29),
        xxLargeBold = style(24, FontWeight.SemiBold, 29),
        default = style(16, FontWeight.Medium, 26),
        defaultBold = style(16, FontWeight.SemiBold, 26),
        xxxSmall = style(11, FontWeight.Normal, 13),
        xxxSmallBoldWide = style(11, FontWeight.SemiBold, 13).copy(letterSpacing = 1.sp),
        xSmall = style(13, FontWeight.Normal, 16),
    )
}
