/*
 * Pointer input handler that clears the current focus through the given FocusManager each time a
 * tap is detected on the modified element.
 */
package de.daldaro.core.mobile.speech.editor

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class CompactLayoutClearFocusHandler(private val focusManager: FocusManager) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        fun clearFocusOnTap(manager: FocusManager, offset: Offset) {
            manager.clearFocus()
        }

        // detectTapGestures suspends and keeps handling taps until the pointer input coroutine is
        // cancelled.
        detectTapGestures(
            onTap = { clearFocusOnTap(focusManager, it) },
        )
    }

}
