/*
 * Formats a number in the locale given by a BCP 47 tag, applying the caller's grouping and
 * fraction-digit limits to a fresh NumberFormat.
 */
package de.daldaro.core.shared.util

import java.text.NumberFormat
import java.util.Locale

fun Number.format(
    languageTag: String,
    isGroupingUsed: Boolean,
    minimumFractionDigits: Int,
    maximumFractionDigits: Int,
): String = NumberFormat.getInstance(Locale.forLanguageTag(languageTag)).apply {
    this.isGroupingUsed = isGroupingUsed
    this.minimumFractionDigits = minimumFractionDigits
    this.maximumFractionDigits = maximumFractionDigits
}.format(this)
