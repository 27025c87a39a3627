/*
 * Contract that exposes carrier availability as a flow of CarrierState updates.
 */
package de.daldaro.library.telephony

import kotlinx.coroutines.flow.Flow

interface TelephonyManager {
    val carrierState: Flow<CarrierState>
}
