/*
 * Turns PowerManager idle-mode broadcasts into a flow of DozeState. dozeDetection picks a strategy
 * by API level. The strategy names the broadcast actions to listen for and reads the current
 * state, which the callbackFlow reads again on each broadcast. stateIn keeps a single registration
 * shared and eager in the given scope.
 */
package de.daldaro.core.mobile.doze

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.PowerManager
import de.daldaro.core.shared.doze.DozeDetector
import de.daldaro.core.shared.doze.DozeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Android [DozeDetector] backed by [PowerManager].
 */
class AndroidDozeDetector(context: Context, coroutineScope: CoroutineScope) : DozeDetector {
    /**
     * The !! throws during construction if the system service is unavailable.
     */
    private val detection: DozeDetection =
        dozeDetection(context.getSystemService(PowerManager::class.java)!!)

    override val dozeState: Flow<DozeState> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The intent's contents are ignored, and the state is read again from PowerManager
                // on every matching broadcast.
                trySend(detection.currentState())
            }
        }

        context.registerReceiver(
            receiver, IntentFilter().apply {
                detection.actions.forEach(::addAction)
            }
        )

        // Emit the current state once the receiver is registered
        trySend(detection.currentState())

        // This runs only when the collection is cancelled; with Eagerly, that happens when
        // coroutineScope ends.
        awaitClose {
            context.unregisterReceiver(receiver)
        }
    }.stateIn(coroutineScope, SharingStarted.Eagerly, detection.currentState())
}

fun dozeDetection(powerManager: PowerManager): DozeDetection =
    // Light idle only exists from API 33
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        LightAndDeepDetection(
            { powerManager.isDeviceIdleMode },
            { powerManager.isDeviceLightIdleMode }
        )
    } else {
        DeepOnlyDetection(
            { powerManager.isDeviceIdleMode }
        )
    }
