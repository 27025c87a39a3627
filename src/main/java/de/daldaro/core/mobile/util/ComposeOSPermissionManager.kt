/*
 * Handles OS permissions for Compose callers: it reads a permission's status, starts a request,
 * suspends until the outcome is known, opens system settings and reports whether a rationale
 * should be shown.
 */
package de.daldaro.core.mobile.util

public interface ComposeOSPermissionManager {
    public fun status(permission: OSPermission): OSPermissionStatus

    @Deprecated(
        message = "Use requestAndAwait instead to get the permission result.",
        replaceWith = ReplaceWith("requestAndAwait(permission)"),
        level = DeprecationLevel.WARNING,
    )
    public fun request(permission: OSPermission)

    public suspend fun requestAndAwait(permission: OSPermission): OSPermissionStatus

    public fun openSettings()

    public fun shouldShowRationale(permission: OSPermission): Boolean
}
