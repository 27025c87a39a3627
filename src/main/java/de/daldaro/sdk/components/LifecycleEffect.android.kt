/*
 * Calls onIsActive(true) when the lifecycle reaches STARTED, and onIsActive(false) when it stops
 * or the effect leaves composition.
 */
package de.daldaro.sdk.components

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleStartEffect

@Composable
fun LifecycleEffect(onIsActive: (Boolean) -> Unit) {
    LifecycleStartEffect(key1 = "LifecycleEffect") {
        onIsActive(true)
        onStopOrDispose {
            onIsActive(false)
        }
    }
}
