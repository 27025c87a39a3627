/*
 * Holds fixed composable lambdas that draw the microphone permission rationale, either bare inside
 * a box scope or wrapped in DaldaroSurface with no-op callbacks. The two surfaced forms differ
 * only in whether onCancel is passed.
 */
package de.daldaro.core.mobile.ui.permission

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Suppress("ktlint:standard:function-naming", "ClassName", "TopLevelPropertyNaming")
object ComposableSingletonsMicrophonePermissionRationaleKt {
    /**
     * As a stored property, the lambda is created once and every caller reuses the same instance.
     */
    internal val rationaleContentInBox: @Composable BoxScope.() -> Unit = {
        MicrophonePermissionRationaleContent()
    }

    /**
     * Its body is identical to rationaleContentInBox but it is a separate instance.
     */
    internal val rationaleContentInBoxVariant: @Composable BoxScope.() -> Unit = {
        MicrophonePermissionRationaleContent()
    }

    internal val surfacedRationale: @Composable () -> Unit = {
        DaldaroSurface {
            MicrophonePermissionRationale(
                onOpenSettings = {},
            )
        }
    }

    /**
     * Same as surfacedRationale but with a non-null onCancel, the dismissable form.
     */
    internal val surfacedDismissableRationale: @Composable () -> Unit = {
        DaldaroSurface {
            MicrophonePermissionRationale(
                onOpenSettings = {},
                onCancel = {},
            )
        }
    }
}
