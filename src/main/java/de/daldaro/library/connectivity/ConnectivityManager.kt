/*
 * Platform-neutral contract that exposes connection status as a flow of three-flag snapshots.
 */
package de.daldaro.library.connectivity

import kotlinx.coroutines.flow.Flow

interface ConnectivityManager {
    data class NetworkState(
        val isConnected: Boolean,
        val isInternetReachable: Boolean,
        val isInternetSuspended: Boolean,
    )

    val networkState: Flow<NetworkState>
}
