package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Dismisses the dialog when the user taps on the screen.
 */
fun dismissOnTapHandler(onDismissRequest: () -> Unit): PointerInputEventHandler {
    return PointerInputEventHandler {
        // Each completed tap calls onDismissRequest, but drags do not.
        detectTapGestures(
            onTap = {
                onDismissRequest()
            },
        )
    }
}
