/*
 * Groups seven Compose colors, keyword through operator, into one immutable data class with value
 * equality.
 */
package io.intercom.android.sdk.ui.theme

import androidx.compose.ui.graphics.Color

internal data class IntercomSyntaxColors(
    val keyword: Color,
    val string: Color,
    val number: Color,
    val comment: Color,
    val function: Color,
    val tag: Color,
    val operator: Color,
)
