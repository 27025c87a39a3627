/*
 * Pointer-input handler that returns at once without reading any events, so it reacts to no
 * gestures.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private object EmptyPointerInputHandler : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() = Unit
}
