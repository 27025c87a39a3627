/*
 * Checks the microphone permission each time the host resumes and reports the result through
 * onGranted or onDenied. If the permission is not granted, it either launches the system request
 * in a coroutine or shows the rationale. The rationale offers a settings link and, when
 * dismissable, a cancel action. Returning from settings fires ON_RESUME again, which re-checks the
 * status.
 */
package de.daldaro.core.mobile.ui.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import de.daldaro.core.mobile.util.OSPermission
import de.daldaro.core.mobile.util.OSPermissionStatus
import de.daldaro.core.mobile.util.rememberPermissionManager
import kotlinx.coroutines.launch

@Composable
fun RequestMicrophonePermission(
    dismissable: Boolean = false,
    onGranted: () -> Unit = { /* Do nothing */ },
    onDenied: (permanently: Boolean) -> Unit = { /* Do nothing */ },
) {
    val permission = OSPermission.MICROPHONE
    val permissionManager = rememberPermissionManager()
    val scope = rememberCoroutineScope()
    var isRationaleShown by remember { mutableStateOf(false) }
    // rememberUpdatedState lets the resume handler always call the latest lambdas passed in, even
    // after recomposition with new ones.
    val currentOnGranted = rememberUpdatedState(onGranted)
    val currentOnDenied = rememberUpdatedState(onDenied)

    /**
     * Check the permission status when the app returns to the foreground.
     * For example, when the user returns from the android settings after
     * granting the permission there, the state is updated accordingly.
     */
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        when (permissionManager.status(permission)) {
            OSPermissionStatus.GRANTED -> {
                isRationaleShown = false
                currentOnGranted.value()
            }

            OSPermissionStatus.DENIED,
            OSPermissionStatus.UNDETERMINED,
            -> {
                // When this flag is true, the composable shows the rationale below instead of
                // starting a system request.
                isRationaleShown = permissionManager.shouldShowRationale(permission)
                if (!isRationaleShown) {
                    // The request runs in the composition's coroutine scope, so it is cancelled if
                    // this composable leaves the composition.
                    scope.launch {
                        val res = permissionManager.requestAndAwait(permission)
                        if (res == OSPermissionStatus.GRANTED) {
                            currentOnGranted.value()
                        } else {
                            // Any result other than GRANTED is reported here with permanently =
                            // false.
                            currentOnDenied.value(false)
                        }
                    }
                } else {
                    // isRationaleShown is always true in this branch, so onDenied receives
                    // permanently = true.
                    currentOnDenied.value(isRationaleShown)
                }
            }
        }
    }

    if (isRationaleShown) {
        // A null onCancel gives the non-dismissable rationale.
        val onDismiss: (() -> Unit)? =
            if (dismissable) {
                remember(currentOnDenied) {
                    {
                        // Clearing the flag removes the rationale on the next recomposition before
                        // the denial is reported as not permanent.
                        isRationaleShown = false
                        currentOnDenied.value(false)
                    }
                }
            } else {
                null
            }
        val onSystemSettings =
            remember(permissionManager) {
                {
                    // The flag is cleared before leaving for settings, so the rationale is gone on
                    // return and the next ON_RESUME decides again.
                    isRationaleShown = false
                    permissionManager.openSettings()
                }
            }
        MicrophonePermissionRationale(
            onOpenSettings = onSystemSettings,
            onCancel = onDismiss,
        )
    }
}
