/*
 * Opens a URI whenever targetUri changes to a non-null value. It reports null on success, or the
 * IllegalArgumentException thrown by the platform URI handler.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalUriHandler

@Composable
public fun LaunchUri(
    targetUri: String?,
    onUriOpened: (IllegalArgumentException?) -> Unit,
) {
    // Lets the running effect call the latest callback without restarting when only the lambda
    // changes.
    val onUriOpenedUpdated by rememberUpdatedState(onUriOpened)
    val uriHandler = LocalUriHandler.current
    // Keyed on targetUri, so recomposition with the same URI does not reopen it, and null does
    // nothing.
    LaunchedEffect(targetUri) {
        if (targetUri != null) {
            try {
                uriHandler.openUri(targetUri)
                onUriOpenedUpdated(null)
            } catch (exception: IllegalArgumentException) {
                onUriOpenedUpdated(exception)
            }
        }
    }
}
