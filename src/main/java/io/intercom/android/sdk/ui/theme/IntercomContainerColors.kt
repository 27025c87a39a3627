/*
 * Bundles eight Compose colors, neutral through codeBlock, into one immutable data class with
 * value equality.
 */
package io.intercom.android.sdk.ui.theme

import androidx.compose.ui.graphics.Color

internal data class IntercomContainerColors(
    val neutral: Color,
    val emphasis: Color,
    val alt: Color,
    val red: Color,
    val blue: Color,
    val green: Color,
    val black: Color,
    val codeBlock: Color,
)
