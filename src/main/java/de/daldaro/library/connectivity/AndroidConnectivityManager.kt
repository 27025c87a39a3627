/*
 * Turns Android's default-network callbacks into a shared StateFlow of connection flags. A
 * callbackFlow registers a NetworkCallback for the default network, and setState reduces each
 * available, changed or lost event to a NetworkState that it pushes with trySend. Because sharing
 * starts eagerly in the given scope, the callback is registered at construction and unregistered
 * only when that scope is cancelled. Until the first callback arrives, collectors see the
 * all-false initial state.
 */
package de.daldaro.library.connectivity

import android.content.Context
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import android.net.ConnectivityManager as NetConnectivityManager

class AndroidConnectivityManager(context: Context, coroutineScope: CoroutineScope) :
    ConnectivityManager {
    /**
     * Consecutive equal states are dropped, so repeated capability callbacks that leave all three
     * flags unchanged emit nothing.
     */
    private val networkInfo: StateFlow<ConnectivityManager.NetworkState> = callbackFlow {
        fun setState(
            network: Network?,
            capabilities: NetworkCapabilities?,
        ) {
            // A lost network, or a null result from getNetworkCapabilities, collapses to
            // all-false.
            if (network == null || capabilities == null) {
                trySend(
                    ConnectivityManager.NetworkState(
                        isConnected = false,
                        isInternetReachable = false,
                        isInternetSuspended = false,
                    )
                )
            } else {
                // NOT_SUSPENDED exists only from API 28, so on older devices a network is never
                // reported as suspended.
                val isInternetSuspended =
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                        !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
                // For example, INTERNET and NOT_RESTRICTED without VALIDATED gives isConnected
                // true but isInternetReachable false.
                val isConnectedToNetwork =
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                // A VPN reporting no downstream bandwidth is treated as not reaching the internet
                val isConnectedToInternet =
                    !isInternetSuspended &&
                        isConnectedToNetwork &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                        (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                            capabilities.linkDownstreamBandwidthKbps != 0)

                trySend(
                    ConnectivityManager.NetworkState(
                        isConnectedToNetwork,
                        isConnectedToInternet,
                        isInternetSuspended,
                    )
                )
            }
        }

        val systemService = context.getSystemService(NetConnectivityManager::class.java)!!
        val callback =
            object : NetConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // onAvailable carries no capabilities, so they are queried here.
                    setState(network, systemService.getNetworkCapabilities(network))
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    setState(network, networkCapabilities)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    // Only the default network is tracked, so losing it reports disconnected until
                    // the next onAvailable.
                    setState(null, null)
                }
            }
        systemService.registerDefaultNetworkCallback(callback)

        // Suspends until the sharing scope is cancelled, then unregisters so the system does not
        // keep the callback.
        awaitClose { systemService.unregisterNetworkCallback(callback) }
    }
        .stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            ConnectivityManager.NetworkState(false, false, false),
        )

    override val networkState: Flow<ConnectivityManager.NetworkState> = networkInfo
}
