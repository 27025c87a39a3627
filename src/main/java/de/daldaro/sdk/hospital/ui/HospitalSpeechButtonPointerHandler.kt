package de.daldaro.sdk.hospital.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Pointer input handler that keeps awaiting pointer events without consuming them.
 */
internal val HospitalSpeechButtonPointerHandler: PointerInputEventHandler = PointerInputEventHandler {
    awaitPointerEventScope {
        // Only cancellation of the pointer-input coroutine ends this loop.
        while (true) {
            awaitPointerEvent()
        }
    }
}
