/*
 * Runs a Worker within a tracing span, maps its return value or thrown exception to a
 * WorkerResult, then reports the outcome and elapsed time to analytics and the span.
 * checkPreconditions separately decides from device registration whether to finish early.
 */
package de.daldaro.core.shared.background

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.background.models.WorkerResult
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.device.DeviceNotRegisteredAnymoreException
import de.daldaro.core.shared.tracing.StatusCode
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.isFailure
import de.daldaro.core.shared.util.logIfFailure
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

private const val BACKGROUND_WORKER_ANALYTICS = "BACKGROUND_WORKER"

suspend fun executeWork(
    worker: Worker,
    workerName: String,
    analytics: Analytics,
    tracer: Tracer,
): WorkerResult =
    tracer.withSpan("executeWork", { setAttribute("worker.name", workerName) }) {
        // A monotonic mark keeps the duration unaffected by wall-clock changes.
        val startTime = TimeSource.Monotonic.markNow()
        val status =
            try {
                worker.doWork()
            } catch (throwable: Throwable) {
                // WorkerExpiredException is a CancellationException, so it is checked first and
                // always maps to Expired; any other throwable that isFailure() rejects becomes
                // Retry.
                when {
                    throwable is WorkerExpiredException ->
                        WorkerResult.Expired
                    throwable.isFailure() ->
                        WorkerResult.Failure(throwable)
                    else ->
                        WorkerResult.Retry
                }
            }
        // The duration is taken before reporting, so it covers only doWork; for example, a 1.2 s
        // run logs 1200.
        val duration = startTime.elapsedNow()

        // NonCancellable lets the analytics and span calls below finish even after the surrounding
        // coroutine has been cancelled.
        withContext(NonCancellable) {
            // Neither when here has an else branch, so a new WorkerResult case must be added to
            // both.
            val statusString =
                when (status) {
                    is WorkerResult.Success ->
                        "success"
                    is WorkerResult.Failure ->
                        "failure"
                    WorkerResult.Retry ->
                        "retry"
                    is WorkerResult.Expired ->
                        "expired"
                }

            analytics.log(
                BACKGROUND_WORKER_ANALYTICS,
                mapOf(
                    "result" to statusString,
                    "duration" to duration.toLong(DurationUnit.MILLISECONDS),
                ),
                mapOf("worker" to workerName),
            )

            if (status is WorkerResult.Failure) {
                analytics.logIfFailure(status.throwable)
                it.recordException(status.throwable)
            }

            it.addEvent(
                "worker.complete", mapOf("result" to statusString))
            // Any result but Success, including Retry and Expired, marks the span as an error.
            it.setStatus(
                when (status) {
                    is WorkerResult.Failure,
                    WorkerResult.Retry,
                    WorkerResult.Expired ->
                        StatusCode.ERROR
                    WorkerResult.Success ->
                        StatusCode.OK
                },
            )
        }

        status
    }

/**
 * Returns a result to finish the worker with right away, or null if the worker may run.
 */
suspend fun checkPreconditions(
    deviceManager: DeviceManager,
    requireDeviceRegistration: Boolean,
): WorkerResult? {
    if (!requireDeviceRegistration) return null

    // first() takes one emitted value, suspending until the flow emits, instead of observing it.
    val deviceRegistered = deviceManager.isDeviceRegistered().first()
    // An unregistered device ends as Success, so the worker finishes without running.
    if (!deviceRegistered) return WorkerResult.Success
    val valid = deviceManager.areCredentialsValid.first()
    if (!valid) {
        return WorkerResult.Failure(DeviceNotRegisteredAnymoreException())
    }
    return null
}
