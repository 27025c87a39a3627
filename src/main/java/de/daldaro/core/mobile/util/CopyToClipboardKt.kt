/*
 * Sample composable that copies text to the system clipboard from a remembered coroutine scope.
 */
@file:JvmName("CopyToClipboardKt")

package de.daldaro.core.mobile.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalClipboard
import kotlinx.coroutines.launch

@Composable
private fun CreateClipEntrySample(text: String) {
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()

    scope.launch {
        // setClipEntry suspends and may throw, and a failed copy is dropped silently rather than
        // passed on.
        try {
            clipboard.setClipEntry(createClipEntry(text))
        } catch (_: Exception) {
            /* ignore */
        }
    }
}
