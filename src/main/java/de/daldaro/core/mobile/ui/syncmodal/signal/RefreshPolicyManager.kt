/*
 * Publishes a shared stream of refresh results by polling the injected use case on a fixed timer.
 * The init block feeds a 5-second ticker into a traced call of the use case with the clock's
 * current time, then shares that flow in the given scope. Subscribers first receive an empty GREEN
 * result until the first computation finishes.
 */
package de.daldaro.core.mobile.ui.syncmodal.signal

import de.daldaro.core.shared.refresh.RefreshableResource
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.intervalFlow
import de.daldaro.core.shared.util.stateInWithErrorPropagationAndBackoff
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map

class RefreshPolicyManager<Resource : RefreshableResource>(
    private val computeRefreshSignal: ComputeRefreshSignalUseCase<Resource>,
    coroutineScope: CoroutineScope,
    private val clock: Clock,
    private val tracer: Tracer,
) {
    data class PolicyWithResult<Resource : RefreshableResource>(
        val policy: Policy<Resource>,
        val result: PolicyResult,
    )

    /**
     * Holds the per-policy outcomes alongside one overall signal.
     */
    data class Result<Resource : RefreshableResource>(
        val results: List<PolicyWithResult<Resource>>,
        val signal: RefreshSignal,
    ) {
        companion object {
            /**
             * Empty results with GREEN, so nothing is flagged before the first computation.
             */
            fun <Resource : RefreshableResource> initial(): Result<Resource> = Result(emptyList(), RefreshSignal.GREEN)
        }
    }

    val refreshSignal: Flow<Result<Resource>>
    init {
            // Recomputes the signal every 5 seconds, each run traced in its own span.
            val refreshFlow =
                intervalFlow(5.seconds).map {
                    tracer.withSpan("RefreshPolicyManager.computeRefreshSignal") {
                        // The clock is read on every tick, so each computation gets a fresh
                        // timestamp.
                        computeRefreshSignal(
                            clock.now(),
                        )
                    }
                }

            // Polling starts with the first subscriber and stops 10 seconds after the last one
            // leaves, so short gaps between subscribers do not restart the ticker.
            refreshSignal =
                refreshFlow.stateInWithErrorPropagationAndBackoff(
                    scope = coroutineScope,
                    started =
                        SharingStarted.WhileSubscribed(
                            stopTimeoutMillis = 10.seconds.inWholeMilliseconds,
                        ),
                    initialValue = kotlin.Result.success(Result.initial()),
                )
    }
}
