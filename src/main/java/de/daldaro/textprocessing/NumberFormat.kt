/*
 * Formats a number for a Language by passing its tag and the options to the shared format helper.
 */
package de.daldaro.textprocessing

import de.daldaro.core.shared.util.format

fun Number.format(
    language: Language,
    isGroupingUsed: Boolean = true,
    minimumFractionDigits: Int = 0,
    maximumFractionDigits: Int = 2,
): String =
    this.format(
        language.tag,
        isGroupingUsed,
        minimumFractionDigits,
        maximumFractionDigits,
    )
