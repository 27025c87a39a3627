/*
 * Checks and requests Android runtime permissions for OSPermission values. The Context drives
 * status checks and the settings screen, while the Activity from OSPermissionsUIRef hosts request
 * dialogs. Each OSPermission expands through toAndroidPermissions into one or more Android
 * permission strings, and a result is GRANTED only when all of them are granted. request fires the
 * dialog without reporting back. requestAndAwait registers a one-shot result launcher and suspends
 * until the user answers or the coroutine is cancelled.
 */
package de.daldaro.core.mobile.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.shared.util.uuid
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

public class OSPermissionManager(
    private val context: Context,
) {
    public constructor(context: DaldaroInitContext) : this(context = context.androidContext)

    /**
     * True only when every mapped Android permission is already held.
     */
    public fun isGranted(permission: OSPermission): Boolean =
        status(permission) == OSPermissionStatus.GRANTED

    public fun openSettings() {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the
        // application context.
        val intent = Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null),
        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(intent)
    }

    /**
     * Request permissions from the OS. This will trigger a dialog.
     * The dialog will be triggered immediately.
     *
     * **Results**: This function won't return the results of the permission request.
     */
    public fun request(uiRef: OSPermissionsUIRef, permissions: List<OSPermission>) {
        val activity = uiRef.activity()
        val androidPermissions = permissions.flatMap { it.toAndroidPermissions() }
        // All mapped strings are flattened into one dialog request. Request code 0 is fixed
        // because the result is not read here.
        ActivityCompat.requestPermissions(activity, androidPermissions.toTypedArray(), 0)
    }

    /**
     * Request permissions from the OS and await the result.
     * The dialog will be triggered immediately.
     * This suspend function will return once the permission requests dialog was dismissed by the user.
     */
    public suspend fun requestAndAwait(
        uiRef: OSPermissionsUIRef,
        permission: OSPermission,
    ): OSPermissionStatus {
        val activity = uiRef.activity()
        // activityResultRegistry exists only on ComponentActivity, so any other Activity fails
        // with an IllegalStateException.
        if (activity !is ComponentActivity) {
            error("requestAndAwait requires the Activity to be a ComponentActivity")
        }

        return suspendCancellableCoroutine { continuation ->
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            // lateinit lets the callback unregister its own launcher. The key adds the permission
            // and a fresh uuid, so concurrent awaits never share a registry entry.
            launcher = activity.activityResultRegistry.register(
                "osPermissionManager_requestAndAwaitPermission_" + permission + "_" + uuid(),
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { result ->
                launcher.unregister()

                // A cancelled continuation must not be resumed, so a late result is dropped.
                if (continuation.isActive) {
                    // Every mapped Android permission must be granted, e.g. both BLUETOOTH and
                    // BLUETOOTH_ADMIN before API 31; an empty result map counts as DENIED.
                    val allGranted = result.isNotEmpty() && result.values.all { it }
                    continuation.resume(
                        if (allGranted) {
                            OSPermissionStatus.GRANTED
                        } else {
                            OSPermissionStatus.DENIED
                        },
                    )
                }
            }

            // Unregistering on cancellation stops the registry from holding the callback and
            // continuation after the caller gives up.
            continuation.invokeOnCancellation { launcher.unregister() }

            // For example, BLUETOOTH on API 30 launches BLUETOOTH and BLUETOOTH_ADMIN together,
            // and both must be granted.
            launcher.launch(permission.toAndroidPermissions().toTypedArray())
        }
    }

    public fun status(permission: OSPermission): OSPermissionStatus {
        val permissionStatuses = permission.toAndroidPermissions().map { androidPermission ->
            ContextCompat.checkSelfPermission(context, androidPermission)
        }

        // Any missing permission yields UNDETERMINED, never DENIED, because checkSelfPermission
        // reports a refusal and a never-asked permission alike.
        return if (permissionStatuses.any { it != PackageManager.PERMISSION_GRANTED }) {
            OSPermissionStatus.UNDETERMINED
        } else {
            OSPermissionStatus.GRANTED
        }
    }
}

/**
 * BLUETOOTH splits at API 31: BLUETOOTH_CONNECT from S onward, and the legacy BLUETOOTH plus
 * BLUETOOTH_ADMIN pair before it.
 */
internal fun OSPermission.toAndroidPermissions(): List<String> {
    return when (this) {
        OSPermission.CAMERA -> listOf(Manifest.permission.CAMERA)
        OSPermission.MICROPHONE -> listOf(Manifest.permission.RECORD_AUDIO)
        OSPermission.BLUETOOTH -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                listOf(
                    @Suppress("DEPRECATION")
                    Manifest.permission.BLUETOOTH,

                    @Suppress("DEPRECATION")
                    Manifest.permission.BLUETOOTH_ADMIN,
                )
            }
        }
    }
}
