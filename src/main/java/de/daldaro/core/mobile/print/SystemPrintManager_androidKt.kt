package de.daldaro.core.mobile.print

import android.content.Context
import android.print.PrintManager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Android-backed [SystemPrintManager] factory for Compose.
 *
 * Prefer [rememberSystemPrintManagerOrStub] when calling from a screen that might be
 * previewed by Compose because it returns a no-op fake in preview mode.
 */
@Composable
fun rememberSystemPrintManager(): SystemPrintManager {
    val context = LocalContext.current
    // Keyed on context so the service lookup reruns only when the context changes.
    val printManager = remember(context) {
        context.getSystemService(Context.PRINT_SERVICE) as PrintManager
    }
    // The wrapper is reused while the same PrintManager instance is remembered.
    return remember(printManager) {
        AndroidSystemPrintManager(printManager)
    }
}
