/*
 * Builds the app's set of text styles and passes it to composables through a static composition
 * local. daldaroTypography starts from one base style with the sans family of the given variants.
 * It derives size tiers from that base, and SemiBold and serif copies from each tier, so a tier's
 * size, spacing and line height carry into its variants. LocalDaldaroTypography has no fallback,
 * so reading it directly or through MaterialTheme.daldaroTypography throws unless a provider above
 * the caller supplies a value; the preview wraps itself in AppTheme for that reason.
 */
package de.daldaro.core.mobile.ui.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import de.daldaro.core.mobile.ui.AppTheme

/**
 * The default lambda runs only when no provider exists above the reader, so a missing provider
 * shows up as an IllegalStateException at read time. Because the local is static, providing a new
 * value recomposes the provider's whole subtree rather than tracking individual readers.
 */
val LocalDaldaroTypography = staticCompositionLocalOf<DaldaroTypography> {
    error("No value for LocalMeaninglessTypography provided. Did you forget to wrap your composable in AppTheme?")
}

/**
 * Every tier uses this fixed 0.4sp, so the tracking is relatively wider on 11sp text than on 40sp
 * display text.
 */
private val DefaultLetterSpacing = 0.4.sp
/**
 * Em line heights scale with each style's own font size: 1.2.em on the 40sp display gives 48sp
 * lines, 1.5.em on the 16sp textDefault gives 24sp, and 1.6.em on the 16sp textXLarge gives
 * 25.6sp.
 */
private val LineHeightRatioTight = 1.2.em
private val LineHeightRatioNormal = 1.5.em
private val LineHeightRatioRelaxed = 1.6.em

@Preview
@Composable
private fun TextStyles() {
    // AppTheme is needed here to provide LocalDaldaroTypography for the preview.
    AppTheme {
        daldaroSurfacePreview()
    }
}

/**
 * This only works inside AppTheme, like LocalDaldaroTypography itself.
 */
val MaterialTheme.daldaroTypography
    /**
     * The getter reads a composition local, so it only works during composition and returns the
     * value from the nearest provider.
     */
    @Composable get() = LocalDaldaroTypography.current

/**
 * Every style copies base, so font family, feature settings and line-height style are shared.
 * Arguments go to DaldaroTypography by position, so this order must match its constructor.
 */
@Composable
fun daldaroTypography(variants: FontVariants = Season()): DaldaroTypography {
    // "calt off" turns off OpenType contextual alternates for every derived style. Center
    // alignment splits the extra line height evenly above and below the glyphs, and Trim.None
    // keeps that space on the first and last lines too.
    val base = TextStyle.Default.copy(
        fontFamily = variants.sans,
        fontFeatureSettings = "calt off",
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )

    val display = base.copy(
        fontSize = 40.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = LineHeightRatioTight
    )
    val displaySemiBold = display.run { copy(fontWeight = FontWeight.SemiBold) }
    // Serif copies are built from the SemiBold copy, so they keep 40sp, SemiBold weight and tight
    // line height and change only the family.
    val displaySemiBoldSerif = displaySemiBold.run { copy(fontFamily = variants.serif) }

    val heading1 = base.copy(
        fontSize = 32.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = LineHeightRatioTight
    )
    val heading1SemiBold = heading1.run { copy(fontWeight = FontWeight.SemiBold) }
    val heading1SemiBoldSerif = heading1SemiBold.run { copy(fontFamily = variants.serif) }

    val heading2 = base.copy(
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = LineHeightRatioTight
    )
    val heading2SemiBold = heading2.run { copy(fontWeight = FontWeight.SemiBold) }
    val heading2SemiBoldSerif = heading2SemiBold.run { copy(fontFamily = variants.serif) }

    val heading3 = base.copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = LineHeightRatioTight
    )
    // Only heading3 also has a serif copy at Medium weight; it comes from heading3 directly, while
    // heading3SemiBoldSerif is built from the SemiBold copy.
    val heading3Serif = heading3.run { copy(fontFamily = variants.serif) }
    val heading3SemiBold = heading3.run { copy(fontWeight = FontWeight.SemiBold) }
    val heading3SemiBoldSerif = heading3SemiBold.run { copy(fontFamily = variants.serif) }

    val textXLarge = base.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = LineHeightRatioRelaxed
    )
    val textXLargeSemiBold = textXLarge.run { copy(fontWeight = FontWeight.SemiBold) }

    val textLarge = base.copy(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = LineHeightRatioNormal
    )
    val textLargeSemiBold = textLarge.run { copy(fontWeight = FontWeight.SemiBold) }

    val textDefault = base.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = LineHeightRatioNormal
    )
    val textDefaultSemiBold = textDefault.run { copy(fontWeight = FontWeight.SemiBold) }

    val textSmall = base.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = LineHeightRatioNormal
    )
    val textSmallSemiBold = textSmall.run { copy(fontWeight = FontWeight.SemiBold) }

    val labelLarge = base.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = LineHeightRatioTight
    )
    val labelLargeSemiBold = labelLarge.run { copy(fontWeight = FontWeight.SemiBold) }

    val labelSmall = base.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = LineHeightRatioTight
    )
    val labelSmallSemiBold = labelSmall.run { copy(fontWeight = FontWeight.SemiBold) }

    // Unlike the other text tiers, textTiny uses the tight ratio: 13sp gives 15.6sp lines.
    val textTiny = base.copy(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = LineHeightRatioTight
    )
    val textTinySemiBold = textTiny.run { copy(fontWeight = FontWeight.SemiBold) }

    // textMicro already starts at SemiBold, so it has no separate SemiBold copy; 11sp at 1.2em
    // gives 13.2sp lines.
    val textMicro = base.copy(
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = LineHeightRatioTight
    )

    // textTinySemiBold fills two consecutive slots
    return DaldaroTypography(
        display,
        displaySemiBold,
        displaySemiBoldSerif,
        heading1,
        heading1SemiBold,
        heading1SemiBoldSerif,
        heading2,
        heading2SemiBold,
        heading2SemiBoldSerif,
        heading3,
        heading3Serif,
        heading3SemiBold,
        heading3SemiBoldSerif,
        textXLarge,
        textXLargeSemiBold,
        textLarge,
        textLargeSemiBold,
        textDefault,
        textDefaultSemiBold,
        textSmall,
        textSmallSemiBold,
        labelLarge,
        labelLargeSemiBold,
        labelSmall,
        labelSmallSemiBold,
        textTiny,
        textTinySemiBold,
        textTinySemiBold,
        textMicro
    )
}
