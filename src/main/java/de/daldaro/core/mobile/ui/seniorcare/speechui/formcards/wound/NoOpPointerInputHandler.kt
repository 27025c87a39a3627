/*
 * A pointer input handler with an empty body that reacts to nothing.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound

import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal val noOpPointerInputHandler: PointerInputEventHandler = PointerInputEventHandler {
}
