package de.daldaro.core.mobile.inspection.catalogs

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

/**
 * Emits all values of the upstream flow. After an error,
 * [InspectionCatalogManagerImpl.UIStatus.SettingUp] is emitted for an
 * [InspectionCatalogManagerImpl.InitialValueException], otherwise
 * [InspectionCatalogManagerImpl.UIStatus.SetupError]; then the upstream
 * is retried after the backoff delay.
 *
 * @param backoffStep The smallest delay after an error
 * @param maxBackoff The largest delay after an error
 */
class UIStatusBackoffEmitter(
    private val backoffStep: Duration,
    private val thisBackoff: Flow<InspectionCatalogManagerImpl.UIStatus>,
    private val maxBackoff: Duration,
    private val timeSource: TimeSource,
) {
    suspend fun invoke(collector: FlowCollector<InspectionCatalogManagerImpl.UIStatus>) { 
        // Fresh refs per call, so every collector starts at backoffStep with no retry mark; a new
        // UIStatusBackoffRetryPredicate is built per error and shares them.
        val backoff = Ref.ObjectRef<Duration>()
        backoff.element = backoffStep
        val retriedAt = Ref.ObjectRef<TimeMark>()
        val retry: suspend FlowCollector<InspectionCatalogManagerImpl.UIStatus>.(Throwable, Long) -> Boolean = { e, attempt ->
            UIStatusBackoffRetryPredicate(retriedAt, maxBackoff, backoff, backoffStep, timeSource).invoke(this, e, attempt)
        }

        // The predicate always returns true, so errors become statuses instead of ending the flow.
        collector.emitAll(thisBackoff.retryWhen(retry))
    }
}
