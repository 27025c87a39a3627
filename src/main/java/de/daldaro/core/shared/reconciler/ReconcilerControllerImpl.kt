package de.daldaro.core.shared.reconciler

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.rethrowCancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs every registered [Reconciler] once at registration, then every reconciliation interval and
 * whenever it is triggered. A [WorkQueue] deduplicates pending runs per reconciler, and
 * [workerCount] workers run reconcilers in parallel, one run per reconciler at a time. Each run is
 * limited to [timeout], traced, and logged with its state, duration and result.
 */
internal class ReconcilerControllerImpl(
    private val coroutineScope: CoroutineScope,
    private val analytics: Analytics,
    private val tracer: Tracer,
    workerCount: Int,
    private val timeout: Duration = 1.hours,
) : ReconcilerController {
    private val reconcilers = mutableMapOf<String, Reconciler>()
    private val reconcilersMutex = Mutex()
    private val workQueue = WorkQueue<String>()
    private val workAvailable = Channel<Unit>(Channel.UNLIMITED)

    init {
        repeat(workerCount) {
            coroutineScope.launch {
                while (isActive) {
                    val name = workQueue.get()
                    if (name == null) {
                        workAvailable.receive()
                        continue
                    }
                    try {
                        reconcilersMutex.withLock { reconcilers[name] }?.let { reconcile(name, it) }
                    } finally {
                        workQueue.done(name)
                    }
                }
            }
        }
    }

    override fun registerReconciler(
        name: String,
        reconciler: Reconciler,
        reconciliationInterval: Duration,
    ) {
        coroutineScope.launch {
            reconcilersMutex.withLock { reconcilers[name] = reconciler }
            while (isActive) {
                triggerReconciler(name)
                delay(reconciliationInterval)
            }
        }
    }

    override suspend fun triggerReconciler(name: String) {
        workQueue.add(name)
        workAvailable.send(Unit)
    }

    private suspend fun reconcile(name: String, reconciler: Reconciler) {
        analytics.logReconcilerState(isRunning = true, reconciler = name)
        val start = TimeSource.Monotonic.markNow()
        val result = try {
            tracer.withSpan("Reconciler $name") { span -> span.reconcileWithTimeout(timeout, reconciler) }
            "success"
        } catch (throwable: Throwable) {
            throwable.rethrowCancellationException()
            "failure"
        }
        analytics.logReconcilerExecution(start.elapsedNow(), result, name)
        analytics.logReconcilerState(isRunning = false, reconciler = name)
    }
}
