/*
 * Schedules named background workers as periodic androidx WorkManager jobs and keeps an in-memory
 * registry from work name to worker. registerWorker turns the shared interface's flags into
 * constraints, records the worker, then enqueues unique periodic work under that name.
 * triggerWorker bypasses the scheduler and runs a registered worker on a shared coroutine scope
 * after checking preconditions. Lookups work only for names registered earlier in the same
 * process, because the registry is a plain map held by this object.
 */
package de.daldaro.core.mobile.background

import androidx.lifecycle.asFlow
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import de.daldaro.core.mobile.RegisterPostInitCallback
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.background.WorkManager
import de.daldaro.core.shared.background.Worker
import de.daldaro.core.shared.background.checkPreconditions
import de.daldaro.core.shared.background.executeWork
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.logger
import java.time.Duration
import kotlin.time.toJavaDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MobileWorkManager(
    context: DaldaroInitContext,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val deviceManager: DeviceManager,
    registerPostInitCallback: RegisterPostInitCallback,
) : WorkManager {
    /**
     * Registry entry; triggerWorker destructures its three properties in this order.
     */
    data class WorkerInfo(
        val name: String,
        val worker: Worker,
        val requireDeviceRegistration: Boolean,
    )

    private val workManager =
        androidx.work.WorkManager
            .getInstance(context.androidContext)
    /**
     * Keyed by work name, so registering the same name again overwrites the earlier entry.
     */
    private val workers: MutableMap<String, WorkerInfo> = mutableMapOf()
    private val logger = logger("WorkManager")

    /**
     * Example: network required and low battery not allowed yields NetworkType.CONNECTED with
     * requiresBatteryNotLow true; the opposite flags yield NOT_REQUIRED and false.
     */
    private fun buildConstraints(
        requiresNetworkConnectivity: Boolean,
        executeDespiteLowBattery: Boolean,
    ) = Constraints
        .Builder()
        .setRequiredNetworkType(if (requiresNetworkConnectivity) NetworkType.CONNECTED else NetworkType.NOT_REQUIRED)
        .setRequiresBatteryNotLow(!executeDespiteLowBattery)
        .build()

    private fun registerWorker(
        workName: String,
        worker: Worker,
        interval: Duration,
        constraints: Constraints?,
        requireDeviceRegistration: Boolean,
    ) {
        // The registry entry is stored before the job is enqueued, so it already exists when the
        // job is handed to WorkManager.
        workers[workName] = WorkerInfo(workName, worker, requireDeviceRegistration)

        logger.d { "Enqueueing work '$workName'" }

        var builder = PeriodicWorkRequest.Builder(WorkerWrapper::class.java, interval)

        if (constraints != null) {
            builder = builder.setConstraints(constraints)
        }

        // The work name serves as the tag and is also put into the input data under a fixed key,
        // so the periodic job carries its own name.
        val work =
            builder
                .addTag(workName)
                .setInputData(
                    Data
                        .Builder()
                        .put("de.daldaro.core.worker.name", workName)
                        .build(),
                ).build()

        // REPLACE cancels any existing job with the same unique name and enqueues this one, so
        // re-registering applies the new interval and constraints.
        workManager.enqueueUniquePeriodicWork(
            workName,
            ExistingPeriodicWorkPolicy.REPLACE,
            work,
        )
    }

    /**
     * The query is built from the names registered at call time; workers registered afterwards are
     * not part of the returned flow.
     */
    fun getWorkInfosFlow(): Flow<List<WorkInfo>> {
        val query =
            WorkQuery.Builder
                .fromUniqueWorkNames(workers.keys.toList())
                .build()

        return workManager.getWorkInfosLiveData(query).asFlow()
    }

    /**
     * Throws IllegalStateException for a name that was never registered in this process.
     */
    internal fun getWorker(name: String) = workers[name] ?: error("Worker '$name' must be registered in Application.onCreate.")

    fun listWorkers(): List<String> = workers.keys.toList()

    override fun registerWorker(
        name: String,
        worker: Worker,
        interval: kotlin.time.Duration,
        requiresNetworkConnectivity: Boolean,
        isLongRunning: Boolean,
        requireDeviceRegistration: Boolean,
        executeDespiteLowBattery: Boolean,
    ) {
        registerWorker(
            workName = name,
            worker = worker,
            interval = interval.toJavaDuration(),
            constraints = buildConstraints(requiresNetworkConnectivity, executeDespiteLowBattery),
            requireDeviceRegistration = requireDeviceRegistration,
        )
    }

    /**
     * Runs right away on the shared coroutine scope, without WorkManager constraints; the name and
     * worker come from the registry.
     */
    override fun triggerWorker(name: String) {
        sharedCoroutineScope.launch {
            val (name, worker, requiresDeviceRegistration) = getWorker(name)

            // The worker only runs when its preconditions are met; otherwise the trigger is discarded.
            val precondition =
                checkPreconditions(
                    deviceManager,
                    requiresDeviceRegistration,
                )

            // A non-null result means a precondition failed, and nothing runs for this trigger.
            if (precondition == null) {
                executeWork(worker, name, analytics, tracer)
            }
        }
    }

    /**
     * Only the scheduled job is cancelled; the registry entry stays, so getWorker and
     * triggerWorker still find the name.
     */
    fun unregisterWorker(name: String) {
        workManager.cancelUniqueWork(name)
    }
}
