/*
 * Wraps a tap detector as a pointer input handler that calls the dismiss callback.
 */
package de.daldaro.core.mobile.speech.reportAIError

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

// Dismisses the modal on any tap.
private class TapDismissHandler(
    private val onDismiss: () -> Unit,
) : PointerInputEventHandler by PointerInputEventHandler({
    /**
     * The trailing lambda is detectTapGestures' onTap parameter, so it runs once a press ends as a
     * tap.
     */
    detectTapGestures { onDismiss() }
})
