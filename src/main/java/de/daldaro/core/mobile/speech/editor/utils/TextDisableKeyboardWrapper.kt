/*
 * Turns the software keyboard off for a block of Compose content in two layers. When the flag is
 * false, IOSDisableKeyboard swaps LocalTextInputService for a service whose methods do nothing.
 * Inside that, a KeyboardInterceptor wraps the content so the platform input method is also never
 * started. When the flag is true, the enclosing service and a pass-through interceptor are used,
 * so the content behaves as usual.
 */
package de.daldaro.core.mobile.speech.editor.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService

// Text input service that ignores all requests, so the software keyboard is never shown.
val EmptyTextInputService = TextInputService(
    object : PlatformTextInputService {
        override fun hideSoftwareKeyboard() {}
        override fun showSoftwareKeyboard() {}
        override fun startInput(value: TextFieldValue, imeOptions: ImeOptions, onEditCommand: (List<EditCommand>) -> Unit, onImeActionPerformed: (ImeAction) -> Unit) {}
        override fun stopInput() {}
        override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {}
    }
)

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextFieldDisableKeyboardWrapper(
    isKeyboardEnabled: Boolean,
    content: @Composable () -> Unit,
) {
    IOSDisableKeyboard(isKeyboardEnabled) {
        // Keyed on the flag, so the interceptor is rebuilt when the flag changes and reused across
        // other recompositions.
        val keyboardInterceptor = remember(isKeyboardEnabled) {
            KeyboardInterceptor(isKeyboardEnabled)
        }

        InterceptPlatformTextInput(
            interceptor = keyboardInterceptor,
        ) {
            content()
        }
    }
}


@Composable
private fun IOSDisableKeyboard(
    isKeyboardEnabled: Boolean,
    content: @Composable () -> Unit
) {
    val currentTextInputService = LocalTextInputService.current
    // The current service is read before providing, so enabling falls back to whatever service the
    // enclosing composition supplies.
    val newTextInputService = if (!isKeyboardEnabled) EmptyTextInputService else currentTextInputService
    CompositionLocalProvider(
        LocalTextInputService provides newTextInputService,
    ) {
        content()
    }
}
