/*
 * Exposes, as Compose state, whether the soft keyboard appears open. A global layout listener on
 * the current view recomputes the flag whenever the layout changes, and it is removed when the
 * effect is disposed. The flag starts as false until the first layout pass.
 */
package de.daldaro.core.mobile.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
public fun isKeyboardOpen(): Boolean {
    val keyboardOpenState = remember { mutableStateOf(false) }
    val view = LocalView.current

    // The listener is registered again when the composition's view changes.
    DisposableEffect(view) {
        registerKeyboardListener(view, keyboardOpenState, this)
    }
    return keyboardOpenState.value
}

private fun updateKeyboardState(view: View, keyboardOpenState: MutableState<Boolean>) {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    val screenHeight = view.rootView.height
    val keypadHeight = screenHeight - rect.bottom
    // With a root height of 2000 px, a visible frame bottom of 1200 gives 800 > 300, which counts
    // as open. A bottom of 1900 gives 100, which counts as closed.
    keyboardOpenState.value = keypadHeight > screenHeight * 0.15
}

private fun registerKeyboardListener(
    view: View,
    keyboardOpenState: MutableState<Boolean>,
    scope: DisposableEffectScope
): DisposableEffectResult {
    val listener = ViewTreeObserver.OnGlobalLayoutListener { updateKeyboardState(view, keyboardOpenState) }
    // Update keyboard state whenever layout changes
    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    // Removing the listener prevents it from updating state after the composable leaves.
    return scope.onDispose {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
