package de.daldaro.core.mobile.ui.syncmodal.signal

import de.daldaro.core.shared.refresh.RefreshableResource
import kotlin.time.Instant

/**
 * Implement a handler for a specific [Policy]. This is a helper interface to encapsule
 * the logic for a policy. The handler can also be overriden to replace default implementations
 * for policies.
 */

interface PolicyHandler<Resource : RefreshableResource> {
    /**
     * Returns the [PolicyResult] of the given [policy] at [now].
     */
    suspend fun getPolicyResult(
        policy: Policy<Resource>,
        now: Instant,
    ): PolicyResult
}
