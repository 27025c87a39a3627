/*
 * Holds the fixed palette as Compose Color constants in neutral, blue, semantic and translucent
 * overlay families, each shade named by family plus a number. The values do not change with the
 * theme; switching between light and dark is done by wrappers such as ThemedColor.
 */
package de.daldaro.core.mobile.ui.colors

import androidx.compose.ui.graphics.Color

/**
 * Silences the magic-number lint rule, which would otherwise flag every hex literal below.
 */
@Suppress("MagicNumber")
object RawColors {
    // Neutrals
    val clay = Color(0xFFFFF9EF)
    /**
     * Each literal is 0xAARRGGBB with an opaque 0xFF alpha; among the greys, each lower suffix
     * lowers all three channels, from 98 down to 05.
     */
    val grey98 = Color(0xFFFAFAF9)
    val grey95 = Color(0xFFF3F3F2)
    val grey93 = Color(0xFFEEEDEC)
    val grey90 = Color(0xFFE6E6E5)
    val grey85 = Color(0xFFD9D9D8)
    val grey80 = Color(0xFFCDCCCB)
    val grey75 = Color(0xFFC0BFBE)
    val grey70 = Color(0xFFB3B2B1)
    val grey65 = Color(0xFFA7A6A4)
    val grey60 = Color(0xFF9A9997)
    val grey55 = Color(0xFF8E8C8A)
    val grey50 = Color(0xFF81807E)
    val grey45 = Color(0xFF747371)
    val grey40 = Color(0xFF676665)
    val grey35 = Color(0xFF5A5957)
    val grey30 = Color(0xFF4E4C4A)
    val grey25 = Color(0xFF41403E)
    val grey20 = Color(0xFF353331)
    val grey15 = Color(0xFF282625)
    val grey10 = Color(0xFF1B1A19)
    val grey05 = Color(0xFF0D0D0C)
    /**
     * Pure white and black sit outside the grey scale, whose ends stop at 98 and 05.
     */
    val white = Color(0xffffffff)
    val black = Color(0xff000000)

    // Primary Colors
    val blue95 = Color(0xFFE9ECFB)
    val blue93 = Color(0xFFDADEF6)
    val blue90 = Color(0xFFCCD2F2)
    val blue80 = Color(0xFF86ACFF)
    val blue70 = Color(0xFF5168E7)
    val blue60 = Color(0xFF2D45D2)
    val blue50 = Color(0xFF293BA3)
    val blue40 = Color(0xFF25327E)
    val blue30 = Color(0xFF1F2853)
    val blue20 = Color(0xFF171E45)
    val blue10 = Color(0xFF0F1330)
    val blue05 = Color(0xFF080A1C)

    // Semantics

    val red95 = Color(0xFFFFEDEA)
    /**
     * Blue and every semantic family share the same twelve suffixes, 95, 93, 90, then 80 down to
     * 10 in steps of ten, then 05.
     */
    val red93 = Color(0xFFFFE5E2)
    val red90 = Color(0xFFFFDAD5)
    val red80 = Color(0xFFFFB4AB)
    val red70 = Color(0xFFFF897D)
    val red60 = Color(0xFFFF5449)
    val red50 = Color(0xFFEA1D21)
    val red40 = Color(0xFFBB1618)
    val red30 = Color(0xFF8D1413)
    val red20 = Color(0xFF620F0D)
    val red10 = Color(0xFF3B0907)
    val red05 = Color(0xFF270504)

    val rose95 = Color(0xFFFFECED)
    val rose93 = Color(0xFFFFE5E6)
    val rose90 = Color(0xFFFFD9DC)
    val rose80 = Color(0xFFFFB2B9)
    val rose70 = Color(0xFFFF8796)
    val rose60 = Color(0xFFFF4F72)
    val rose50 = Color(0xFFEC0153)
    val rose40 = Color(0xFFBB0B42)
    val rose30 = Color(0xFF8A1633)
    val rose20 = Color(0xFF5E1323)
    val rose10 = Color(0xFF360E14)
    val rose05 = Color(0xFF22090C)

    val orange95 = Color(0xFFFFEDE4)
    val orange93 = Color(0xFFFFE6D9)
    val orange90 = Color(0xFFFFDBC7)
    val orange80 = Color(0xFFFFB689)
    val orange70 = Color(0xFFFF8D3A)
    val orange60 = Color(0xFFE47000)
    val orange50 = Color(0xFFBD5C00)
    val orange40 = Color(0xFF974800)
    val orange30 = Color(0xFF733500)
    val orange20 = Color(0xFF512400)
    val orange10 = Color(0xFF311300)
    val orange05 = Color(0xFF210B00)

    val yellow95 = Color(0xFFFCF0CF)
    val yellow93 = Color(0xFFFAEABC)
    val yellow90 = Color(0xFFF6E29C)
    val yellow80 = Color(0xFFFAD614)
    val yellow70 = Color(0xFFC9A900)
    val yellow60 = Color(0xFFAA8F00)
    val yellow50 = Color(0xFF8C7500)
    val yellow40 = Color(0xFF705D00)
    val yellow30 = Color(0xFF544600)
    val yellow20 = Color(0xFF3A3000)
    val yellow10 = Color(0xFF221B00)
    val yellow05 = Color(0xFF161000)

    val green95 = Color(0xFFEAF4DC)
    val green93 = Color(0xFFE0F1CE)
    val green90 = Color(0xFFCFEBB7)
    val green80 = Color(0xFF88DB53)
    val green70 = Color(0xFF5EC200)
    val green60 = Color(0xFF57A21F)
    val green50 = Color(0xFF48861C)
    val green40 = Color(0xFF386A15)
    val green30 = Color(0xFF29500E)
    val green20 = Color(0xFF1C3709)
    val green10 = Color(0xFF0F2005)
    val green05 = Color(0xFF081403)

    // Utility States
    // translucent overlay colors
    val white8 = Color(0x14FFFFFF)
    /**
     * The leading byte is alpha: 0x14, 0x1A and 0x29 are 20, 26 and 41 of 255, about 8, 10 and 16
     * percent, matching the suffixes.
     */
    val white10 = Color(0x1AFFFFFF)
    val white16 = Color(0x29FFFFFF)

    /**
     * The dark overlays use near-black 0x171A1C rather than pure black, with the same three alpha
     * steps.
     */
    val black8 = Color(0x14171A1C)
    val black10 = Color(0x1A171A1C)
    val black16 = Color(0x29171A1C)

    /**
     * Creme has only four stops, unlike the twelve of the other hue families.
     */
    val creme95 = Color(0xFFF9F6F1)
    val creme90 = Color(0xFFF3ECE2)
    val creme20 = Color(0xFF423C33)
    val creme10 = Color(0xFF25221D)
}
