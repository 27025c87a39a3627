/*
 * Each collector starts its own collection of the source and receives one Boolean per upstream
 * state, so repeated equal flags are passed on unfiltered.
 */
package de.daldaro.core.mobile.seniorcare.sis

import de.daldaro.library.connectivity.ConnectivityManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a stream of [ConnectivityManager.NetworkState] values to their
 * `isInternetReachable` flag.
 */
class NetworkReachabilityFlow(
    private val source: Flow<ConnectivityManager.NetworkState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each emit suspends until the downstream collector accepts it.
        source.collect { value ->
            collector.emit(value.isInternetReachable)
        }
    }
}
