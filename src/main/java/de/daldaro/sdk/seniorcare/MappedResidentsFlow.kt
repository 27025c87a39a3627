/*
 * Turns each configuration the upstream emits into its residents list, re-collecting the upstream
 * separately for every collector.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.sdk.api.seniorcare.DaldaroConfiguration
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow of residents extracted from a [Flow] of [DaldaroConfiguration]. */
class MappedResidentsFlow(
    private val upstream: Flow<DaldaroConfiguration>,
) : Flow<List<DaldaroResident>> {

    override suspend fun collect(collector: FlowCollector<List<DaldaroResident>>) {
        // Emission runs inside the upstream's collect lambda, so a slow collector also suspends
        // the upstream.
        upstream.collect { config -> collector.emit(config.residents) }
    }
}
