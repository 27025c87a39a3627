/*
 * Pointer-input handler that turns every tap in its scope into a call to the dismiss callback.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class DismissOnTapHandler(
    private val onDismissRequest: () -> Unit
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        // detectTapGestures keeps suspending for the scope's lifetime, handling tap after tap.
        return detectTapGestures(onTap = { onDismissRequest() })
    }
}
