/*
 * Draws the gate's bottom bar by passing the close callback, button size and alignment straight to
 * SpeechUiCloseButtonBar.
 */
package de.daldaro.sdk.components.gate

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import de.daldaro.core.mobile.ui.SpeechButtonAlignment
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiCloseButtonBar

@Composable
fun GateTabBar(
    onClose: () -> Unit,
    speechButtonSize: Dp,
    alignment: SpeechButtonAlignment,
) {
    SpeechUiCloseButtonBar(onClose, size = speechButtonSize, alignment = alignment)
}
