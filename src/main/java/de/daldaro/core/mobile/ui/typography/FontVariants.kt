package de.daldaro.core.mobile.ui.typography

import androidx.compose.ui.text.font.FontFamily

/**
 * Sans and serif font families of one typeface.
 */
class FontVariants(val sans: FontFamily, val serif: FontFamily)
