/*
 * Keeps an older entry point working: it ignores its argument and returns the result of
 * rememberPermissionManager().
 */
package de.daldaro.core.mobile.util

import androidx.compose.runtime.Composable

@Deprecated(
    message = "Deprecated in favor of zero-arg version, kept for compatibility.",
    replaceWith = ReplaceWith("rememberPermissionManager()"),
)
@Composable
@Suppress("UNUSED_PARAMETER")
public fun getComposeOSPermissionManager(osPermissionManager: OSPermissionManager): ComposeOSPermissionManager =
    rememberPermissionManager()
