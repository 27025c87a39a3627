/*
 * Reads internet reachability from networkState, either once by suspending for the first emission
 * or continuously as a Boolean flow.
 */
@file:JvmName("ConnectivityManagerKt")

package de.daldaro.library.connectivity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun ConnectivityManager.isOnline(): Boolean {
    return networkState.first().isInternetReachable
}

fun ConnectivityManager.isOnlineAsFlow(): Flow<Boolean> {
    // Repeated values are dropped, so emissions true, true, false yield true, false.
    return networkState.map { it.isInternetReachable }.distinctUntilChanged()
}
