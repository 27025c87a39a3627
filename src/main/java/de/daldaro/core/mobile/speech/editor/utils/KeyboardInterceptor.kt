/*
 * Decides for each request whether the platform input method may start. With the flag set, the
 * request goes on to the session; otherwise the call just suspends until it is cancelled.
 */
package de.daldaro.core.mobile.speech.editor.utils

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession
import kotlinx.coroutines.awaitCancellation

@OptIn(ExperimentalComposeUiApi::class)
internal class KeyboardInterceptor(
    private val isKeyboardEnabled: Boolean
) : PlatformTextInputInterceptor {

    override suspend fun interceptStartInputMethod(
        request: PlatformTextInputMethodRequest,
        session: PlatformTextInputSession
    ): Nothing {
        if (isKeyboardEnabled) {
            // Both branches suspend without returning, so the return type Nothing holds.
            session.startInputMethod(request)
        } else {
            awaitCancellation() // never starts the input method, so no keyboard is shown
        }

    }
}
