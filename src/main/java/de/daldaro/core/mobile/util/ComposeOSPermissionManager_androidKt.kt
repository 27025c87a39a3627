/*
 * Builds a permission manager that is remembered across recompositions. Status and settings calls
 * go to OSPermissionManager, and requests go through an activity-result launcher. requestAndAwait
 * stores a CompletableDeferred in the shared holder, launches the system dialog and suspends. The
 * launcher callback reduces the result map to one status, completes that deferred and clears the
 * holder. Rationale checks need the current Activity, while status and settings need only the
 * Context.
 */
@file:JvmName("ComposeOSPermissionManager_androidKt")

package de.daldaro.core.mobile.util

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.CompletableDeferred

@Composable
fun rememberPermissionManager(): ComposeOSPermissionManager {
    val context = LocalContext.current
    val activity = LocalActivity.current

    // Created once per composition slot, so recomposition keeps the same manager instance.
    val osPermissionManager = remember { OSPermissionManager(context) }
    // Holds the pending deferred for the duration of the permission request.
    // A new requestAndAwait call cancels any previously pending deferred.
    val deferredHolder = remember { object : Any() {
        var deferred: CompletableDeferred<OSPermissionStatus>? = null
    } }

    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val status = if (permissions.isNotEmpty() && permissions.values.all { it }) {
            OSPermissionStatus.GRANTED
        } else {
            OSPermissionStatus.DENIED
        }
        deferredHolder.deferred?.complete(status)
        deferredHolder.deferred = null
    }

    return remember(osPermissionManager, permissionLauncher) {
        object : ComposeOSPermissionManager {
            override fun status(permission: OSPermission): OSPermissionStatus {
                return osPermissionManager.status(permission)
            }

            override fun shouldShowRationale(permission: OSPermission): Boolean {
                // Returns true only if every Android permission behind the OSPermission needs a
                // rationale. Without an Activity it throws IllegalStateException.
                return activity?.let {
                    permission.toAndroidPermissions().all { androidPermission ->
                        ActivityCompat.shouldShowRequestPermissionRationale(it, androidPermission)
                    }
                } ?: error("Activity not available")
            }

            override fun openSettings() {
                osPermissionManager.openSettings()
            }

            @Suppress("DEPRECATION")
            @Deprecated("Use requestAndAwait instead to get the permission result.")
            override fun request(permission: OSPermission) {
                permissionLauncher.launch(permission.toAndroidPermissions().toTypedArray())
            }

            override suspend fun requestAndAwait(permission: OSPermission): OSPermissionStatus {
                // The earlier caller's await then ends with a CancellationException instead of
                // waiting forever.
                deferredHolder.deferred?.cancel()
                val deferred = CompletableDeferred<OSPermissionStatus>()
                deferredHolder.deferred = deferred
                permissionLauncher.launch(permission.toAndroidPermissions().toTypedArray())
                return deferred.await()
            }
        }
    }
}
