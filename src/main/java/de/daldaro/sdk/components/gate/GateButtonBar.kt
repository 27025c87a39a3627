/*
 * Holds the close callback plus the speech button's size, offset and alignment. Only onClose and
 * speechButtonSize must be given, the rest default.
 */
package de.daldaro.sdk.components.gate

import androidx.compose.ui.unit.Dp

import de.daldaro.core.mobile.ui.SpeechButtonAlignment
import de.daldaro.core.mobile.ui.SpeechButtonDefaults

data class GateButtonBar(
    val onClose: () -> Unit,
    val speechButtonSize: Dp,
    val speechButtonHorizontalOffset: Dp = SpeechButtonDefaults.horizontalOffset,
    val speechButtonAlignment: SpeechButtonAlignment = SpeechButtonAlignment.Center,
)
