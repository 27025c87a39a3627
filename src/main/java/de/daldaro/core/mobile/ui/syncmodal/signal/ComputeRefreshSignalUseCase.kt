package de.daldaro.core.mobile.ui.syncmodal.signal

import de.daldaro.core.shared.refresh.RefreshableResource
import kotlin.time.Instant

/**
 * Computes the refresh signal for the app.
 *
 * An implementation of this should be in the app layer and have dependencies to all resources
 * which are used in the app.
 *
 * @param <Resource>: The resource that is provided by the usecase. This should be the domain layer
 */

interface ComputeRefreshSignalUseCase<Resource: RefreshableResource> {      //Generisch für versciedene RefreshableResources
    /**
     * Computes the [RefreshSignal] based on the dependencies of this usecase
     *
     * @param now Timestamp of the computation. Should be the current time or a fixed timestamp
     */
    suspend operator fun invoke(
        now: Instant,
    ): RefreshPolicyManager.Result<Resource> = computeRefreshSignal(now)

    /**
     * Implementation of the computation for [RefreshSignal]. See [invoke] for details
     */
    suspend fun computeRefreshSignal(
        now: Instant,
    ): RefreshPolicyManager.Result<Resource>
}
