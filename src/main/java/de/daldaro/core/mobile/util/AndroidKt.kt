/*
 * Lets a BroadcastReceiver run suspend work after onReceive returns by holding the broadcast open
 * with goAsync until the launched coroutine ends.
 */
package de.daldaro.core.mobile.util

import android.content.BroadcastReceiver

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public fun BroadcastReceiver.goAsync(coroutineScope: CoroutineScope, dispatcher: CoroutineDispatcher, block: suspend () -> Unit) {
    val pendingResult = this.goAsync()

    coroutineScope.launch(dispatcher) {
        try {
            block()
        } finally {
            // Runs in finally so the pending broadcast is released even when block throws.
            pendingResult.finish()
        }
    }
}
