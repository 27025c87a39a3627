/*
 * Turns Android telephony state into a flow of CarrierState values that begins with a no-carrier
 * default. A callbackFlow first reports a carrier if the network operator name is non-empty. On
 * API 31 and above it then registers a service-state callback that reports a carrier only while
 * the state is in service; older versions get just that first report. stateIn with Eagerly starts
 * collecting in the given scope as soon as the object is built and keeps the latest value, so
 * every collector receives it at once.
 */
package de.daldaro.library.telephony

import android.content.Context
import android.os.Build
import android.telephony.ServiceState
import android.telephony.TelephonyCallback
import android.telephony.TelephonyCallback.ServiceStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

class AndroidTelephonyManager(
    applicationContext: Context,
    coroutineScope: CoroutineScope,
) :  TelephonyManager {

    private val carrierInfo = callbackFlow {
        // A carrier is present when the network operator name is not empty
        fun updateCarrierState(telephonyManager: android.telephony.TelephonyManager) {
            trySend(CarrierState(telephonyManager.networkOperatorName.isNotEmpty()))
        }

        val telephonyManager = applicationContext.getSystemService(android.content.Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager
        updateCarrierState(telephonyManager)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val serviceStateListener = object: ServiceStateListener, TelephonyCallback() {
                override fun onServiceStateChanged(serviceState: ServiceState) {
                    trySend(CarrierState(serviceState.state == ServiceState.STATE_IN_SERVICE))
                }
            }
            // The callback runs on the main executor and cannot suspend, so trySend is used to
            // hand values to the flow.
            telephonyManager.registerTelephonyCallback(applicationContext.mainExecutor, serviceStateListener)
            // Suspends until the scope is cancelled; the callback is unregistered only at that
            // point.
            awaitClose {
                telephonyManager.unregisterTelephonyCallback(serviceStateListener)
            }
        } else {
            // No way to get notified about changes only support from API 31
            awaitClose()
        }
    }.stateIn(coroutineScope, SharingStarted.Eagerly, CarrierState(false))

    override val carrierState: Flow<CarrierState> = carrierInfo

}
