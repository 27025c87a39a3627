/*
 * Bundles a neutral and an emphasis Compose color into one immutable value.
 */
package io.intercom.android.sdk.ui.theme

import androidx.compose.ui.graphics.Color

internal data class IntercomBorderColors(
    val neutral: Color,
    val emphasis: Color,
)
