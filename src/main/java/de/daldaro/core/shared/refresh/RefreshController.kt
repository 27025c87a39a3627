/*
 * Keeps a map of named refresh tasks and runs them on a fixed pool of coroutine executors, each
 * handing its task's stored JSON data to a registered worker. Public methods only edit the task
 * map in the store; each executor repeatedly asks the shared Scheduler for the highest-priority
 * task that is due. The Scheduler claims that task under a mutex and a rate-limiter permit, and
 * every claim is released through endTask when processing ends. Failures set an exponential
 * backoff in retryAfter. Cancellation is a shouldCancel flag that the executor picks up before the
 * task runs or while it runs.
 */
package de.daldaro.core.shared.refresh

import de.daldaro.core.datastore.DefaultStore
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getDurationDeviceProperty
import de.daldaro.core.shared.tracing.SpanKind
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.HandleErrorForUI
import de.daldaro.core.shared.util.RetryableRuntimeException
import de.daldaro.core.shared.util.allMessages
import de.daldaro.core.shared.util.createSupervisedChildScope
import de.daldaro.core.shared.util.isFailure
import de.daldaro.core.shared.util.withContext
import de.daldaro.library.connectivity.ConnectivityManager
import de.daldaro.library.connectivity.isOnline
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import kotlin.math.pow
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * The task map in refreshTaskStore is the only channel between callers and executors. Executors
 * poll it, so every public method returns without waiting for any task to run, stop or finish.
 */
class RefreshController(
    private val connectivityManager: ConnectivityManager,
    private val handleErrorForUI: HandleErrorForUI,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val workers: Map<String, Worker<*>>,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val rateLimiter: RateLimiter,
    internal val clock: Clock,
    parentCoroutineScope: CoroutineScope,
    executorCount: Int = 2,
) {

    /**
     * A worker serves every task whose TaskSpec names its key in the workers map. executeTask
     * receives the task data after it has been decoded with this worker's serializer.
     */
    interface Worker<T> {
        suspend fun executeTask(data: T)
        val serializer: KSerializer<T>
    }

    /**
     * The data is stored as a JsonElement, so tasks for workers with different data types can
     * share one serializable map.
     */
    @Serializable
    data class TaskSpec(val workerName: String, val data: JsonElement)

    /**
     * A task is not started while retryCount is 0 and no flag is set. markRunning sets isRunning.
     * The task then ends completed (completedAt set) or cancelled, or it fails with retryAfter and
     * retryCount moved forward. The flags are separate fields and are not derived from each other.
     */
    @Serializable
    data class RefreshTask(
        val name: String,
        val priority: Int,
        val refreshError: RefreshError?,
        val retryCount: Int,
        val retryAfter: Instant?,
        val createdAt: Instant,
        val completedAt: Instant?,
        val shouldCancel: Boolean,
        val taskSpec: TaskSpec,
        val isRunning: Boolean,
        val isCompleted: Boolean,
        val isCancelled: Boolean
    ) {
        /**
         * message is whatever handleErrorForUI returns. debugMessage is cut to 1500 characters.
         * isSilentRetryable is the negation of the exception's isFailure flag.
         */
        @Serializable
        data class RefreshError(val message: String?, val debugMessage: String?, val isSilentRetryable: Boolean)

        /**
         * Terminal tasks are never picked by the Scheduler, and asCancelled and retryImmediately
         * leave them unchanged.
         */
        fun isInTerminalState(): Boolean = isCompleted || isCancelled
    }

    /**
     * Every executor loop is launched in this scope.
     */
    private val coroutineScope = parentCoroutineScope.createSupervisedChildScope(
        CoroutineName("RefreshController")
    )

    /**
     * Task names are the map keys, so there is at most one task per name.
     */
    private val refreshTaskStore = DefaultStore<Map<String, RefreshTask>>(emptyMap())
    val tasks: MutableStateFlow<Map<String, RefreshTask>> = refreshTaskStore.state

    /**
     * A single Scheduler is shared by all executors, so its mutex and runningTasks set coordinate
     * them.
     */
    private val scheduler = Scheduler(tasks, rateLimiter, clock)

    /**
     * Each executor is started as soon as it is built, during construction. With the default count
     * of 2, at most two tasks run at once, and the rate limiter can lower that.
     */
    private var executors: List<Executor> = List(executorCount) { i ->
        Executor(
            index = i,
            coroutineScope = coroutineScope,
            scheduler = scheduler,
            connectivityManager = connectivityManager,
            tasks = tasks,
            workers = workers,
            updateTask = ::updateTask,
            devicePropertiesManager = devicePropertiesManager,
            handleErrorForUI = handleErrorForUI,
            analytics = analytics,
            tracer = tracer,
            clock = clock
        ).also { it.start() }
    }

    /**
     * Cancel a running or scheduled task.
     *
     * If the task is not running and not scheduled, nothing happens.
     * The function does not wait for the task to be cancelled.
     */
    suspend fun cancelTask(taskName: String) = updateTask(taskName) { it.asCancelled() }

    /**
     * Only sets the request flag. The executor turns it into isCancelled, either when it picks the
     * task up or through its watcher while the worker runs.
     */
    internal fun RefreshTask.asCancelled(): RefreshTask {
        return if (isInTerminalState()) {
            this
        } else {
            copy(
                shouldCancel = true
            )
        }
    }

    /**
     * Cancel all running or scheduled tasks of the given worker.
     *
     * The function does not wait for the tasks to be cancelled.
     */
    suspend fun cancelWorkers(workerName: String) = refreshTaskStore.update { taskMap ->
        taskMap.mapValues { (_, task) ->
            if (task.taskSpec.workerName == workerName) {
                // All matching tasks are flagged in one store update, so no executor sees a partly
                // updated map.
                task.asCancelled()
            } else {
                task
            }
        }
    }

    /**
     * Remove all tasks and reset the rate limiter.
     */
    suspend fun clearAllTasks() {
        // A worker that is still running keeps running, but its later updateTask calls do nothing
        // because its name is gone from the map.
        refreshTaskStore.reset()
        rateLimiter.reset()
    }

    /**
     * Enqueue a new refresh task to be executed.
     */
    suspend fun <T> ensureScheduled(taskName: String, workerName: String, data: T, priority: Int, retryNow: Boolean = false) {

        // Fails before the store is touched, so an unknown worker name never creates a task.
        if (!workers.containsKey(workerName)) {
            error("No Worker found for task '$taskName': $workerName")
        }

        // This is an unchecked cast: data must really be the worker's type, or encoding fails here
        // in the caller.
        val serializer = workers.getValue(workerName).serializer as KSerializer<T>

        val taskSpec = TaskSpec(workerName, Json.encodeToJsonElement(serializer, data))

        // Example: an unfinished task with priority 5, rescheduled with priority 3, keeps priority
        // 5 but takes the new data. A cancelled task is updated here as well, yet it stays
        // terminal and never runs again.
        refreshTaskStore.update { taskMap ->
            val existingTask = taskMap[taskName]
            when {
                // Task already completed successfully, do nothing
                existingTask?.completedAt != null -> taskMap

                // Task exists, but hasn't completed — update priority if higher and retry now if requested
                existingTask != null -> taskMap + (taskName to existingTask.copy(
                    priority = maxOf(priority, existingTask.priority),
                    taskSpec = taskSpec,
                    retryAfter = if (retryNow) null else existingTask.retryAfter
                ))

                // Task doesn't exist, add it
                else -> taskMap + (taskName to RefreshTask(
                    name = taskName,
                    priority = priority,
                    refreshError = null,
                    retryCount = 0,
                    retryAfter = null,
                    createdAt = clock.now(),
                    completedAt = null,
                    shouldCancel = false,
                    isRunning = false,
                    isCancelled = false,
                    isCompleted = false,
                    taskSpec = taskSpec
                ))
            }
        }
    }

    /**
     * Emits false for a missing task, and true only between markRunning and the end of processing.
     */
    fun isTaskRunning(taskName: String): Flow<Boolean> {
        return tasks.map { it[taskName]?.isRunning == true }.distinctUntilChanged()
    }

    /**
     * removeTaskUpdate removes only terminal tasks, so a scheduled or running task stays in the
     * map.
     */
    suspend fun removeTask(taskName: String) = updateTask(taskName, ::removeTaskUpdate)

    /**
     * A name that is not in the map leaves the store unchanged. The update lambda runs inside the
     * store update, so it sees the current task and not an older copy.
     */
    internal suspend fun updateTask(taskName: String, update: (RefreshTask) -> RefreshTask?) {
        refreshTaskStore.update { taskMap ->
            val task = taskMap[taskName] ?: return@update taskMap
            // a null result removes the task
            val updatedTask = update(task)
            if (updatedTask == null) {
                taskMap - taskName
            } else {
                taskMap + (taskName to updatedTask)
            }
        }
    }

    /**
     * retryImmediately clears retryAfter for any non-terminal task, whether or not it has an
     * error, so the next poll can pick it.
     */
    suspend fun retryImmediatelyIfError(taskName: String) {
        updateTask(taskName, ::retryImmediately)
    }

    class Scheduler(
        private val tasks: Flow<Map<String, RefreshTask>>,
        private val rateLimiter: RateLimiter,
        internal val clock: Clock
    ) {
        /**
         * A task is claimed here under the lock before its isRunning flag is set. This keeps two
         * executors from picking the same task in the gap between the claim and markRunning.
         */
        private val runningTasks = MutableStateFlow<Set<String>>(emptySet())
        private val runningTaskMutex = Mutex()

        suspend fun getNextTask(): RefreshTask? = runningTaskMutex.withLock {
            val taskMap = tasks.first()
            val now = clock.now()
            val runningTaskSet = runningTasks.first()

            // A task qualifies when it is not terminal, its retryAfter is null or in the past, and
            // it is not already claimed. maxByOrNull returns the first task with the highest
            // priority in the map's iteration order.
            val nextTask = taskMap.values.filter {
                !it.isInTerminalState()
                && (it.retryAfter == null || it.retryAfter < now)
                && it.name !in runningTaskSet
            }.maxByOrNull { it.priority }

            // A permit is asked for only when a candidate exists. If it is refused, nothing is
            // claimed and the executor polls again.
            if (nextTask != null && rateLimiter.tryAcquire()) {
                runningTasks.update { it + nextTask.name }
                nextTask
            } else {
                null
            }
        }

        /**
         * Must be called exactly once for each task getNextTask returned, or the permit and the
         * claim would never be released. A null success reports neither success nor error to the
         * rate limiter.
         */
        suspend fun endTask(taskName: String, success: Boolean?) = runningTaskMutex.withLock {
            runningTasks.update { it - taskName }
            rateLimiter.release()

            when (success) {
                true -> rateLimiter.reportSuccess()
                false -> rateLimiter.reportError()
                null -> {}
            }
        }
    }

    class Executor(
        private val index: Int,
        private val coroutineScope: CoroutineScope,
        private val scheduler: Scheduler,
        private val connectivityManager: ConnectivityManager,
        internal val tasks: Flow<Map<String, RefreshTask>>,
        private val workers: Map<String, Worker<*>>,
        private val updateTask: suspend (String, (RefreshTask) -> RefreshTask?) -> Unit,
        private val devicePropertiesManager: DevicePropertiesManager,
        private val handleErrorForUI: HandleErrorForUI,
        private val analytics: Analytics,
        private val tracer: Tracer,
        internal val clock: Clock,
        private val taskTimeout: Duration = 15.minutes
    ) {
        /**
         * Set by start, so stop must not be called before start.
         */
        private lateinit var job: Job

        fun start() {
            job = coroutineScope.launch { doProcessing() }
        }

        fun stop() {
            job.cancel()
        }

        /**
         * Each executor runs one task at a time. It polls every second while offline and every 100
         * ms when no task is due.
         */
        suspend fun doProcessing() {
            while (coroutineContext.isActive) {
                if (!connectivityManager.isOnline()) {
                    delay(1.seconds)
                    continue
                }

                val nextTask = scheduler.getNextTask()
                if (nextTask != null) {
                    processTask(nextTask)
                } else {
                    delay(100.milliseconds) // No task available, wait before checking again
                }
            }
        }

        @Suppress("TooGenericExceptionCaught")
        private suspend fun processTask(refreshTask: RefreshTask) {
            // Stays null if anything throws before the result is mapped, so endTask then reports
            // neither success nor error.
            var taskSuccess: Boolean? = null
            try {
                val taskName = refreshTask.name
                val workerName = refreshTask.taskSpec.workerName
                val worker = workers[workerName] ?: error("No Worker found for task '$taskName': $workerName")

                // This is the snapshot taken at pick time. A task flagged before it started is
                // marked cancelled without running; a flag set later is caught by the watcher.
                if (refreshTask.shouldCancel) {
                    updateTask(taskName, ::markCancelled)
                    return
                }

                // The measured duration includes the store updates before and after the worker
                // call, not only the worker's own time.
                val (result, duration) = measureTimedValue {
                    try {
                        updateTask(taskName, ::markRunning)

                        coroutineScope {
                            // fails the scope as soon as the task is marked for cancellation
                            val checkForCancelJob = launch {
                                // Suspends until an emitted map shows the flag. Throwing fails
                                // this coroutineScope and so cancels callWorker.
                                tasks.first { it[taskName]?.shouldCancel == true }
                                throw TaskCancelledException()
                            }
                            callWorker(worker, refreshTask)
                            // Without this, coroutineScope would wait for the watcher forever
                            // after the worker returns.
                            checkForCancelJob.cancel() // cancel the cancel job if the task is done
                        }

                        updateTask(taskName) { task ->
                            task.copy(
                                refreshError = null,
                                retryCount = 0,
                                completedAt = clock.now(),
                                isRunning = false,
                                isCompleted = true
                            )
                        }
                        "success"
                    } catch (e: TaskCancelledException) {
                        // Clears isRunning as well as marking the task cancelled, because
                        // markRunning had already set it.
                        updateTask(taskName, ::markTerminated)
                        "cancelled"
                    } catch (e: Throwable) {
                        // A CancellationException is rethrown only when this executor itself is
                        // being cancelled, which ends the loop. Any other CancellationException is
                        // recorded as a task failure.
                        if (e is CancellationException && !coroutineContext.isActive) throw e
                        val exception = e.withContext("refresh $taskName failed")

                        // The properties are read on every failure, so a change applies from the
                        // next failure onward.
                        val maxBackoff = devicePropertiesManager.getDurationDeviceProperty("REFRESH_MAX_BACKOFF", 30.minutes).toDouble(DurationUnit.SECONDS)
                        val minBackoff = devicePropertiesManager.getDurationDeviceProperty("REFRESH_MIN_BACKOFF", 10.seconds).toDouble(DurationUnit.SECONDS)
                        val currentRetryCount = refreshTask.retryCount

                        // With the defaults of 10 s and 1800 s, retry counts 0, 1 and 2 give
                        // delays of 10, 20 and 40 s. Count 8 would give 2560 s, which is capped at
                        // 1800 s.
                        val nextDelay = min(minBackoff * 2.0.pow(currentRetryCount.toDouble()), maxBackoff).seconds
                        val nextRetryAt = clock.now() + nextDelay

                        val message = handleErrorForUI.handleError(exception)
                        val isRetryable = !exception.isFailure

                        updateTask(taskName) { task ->
                            task.copy(
                                refreshError = RefreshTask.RefreshError(
                                    message = message,
                                    debugMessage = exception.allMessages().take(1500),
                                    isSilentRetryable = isRetryable
                                ),
                                retryCount = currentRetryCount + 1,
                                retryAfter = nextRetryAt,
                                isRunning = false
                            )
                        }

                        // The check uses the original e rather than the wrapped exception, so a
                        // timeout is labelled "timeout" whatever its isFailure flag says.
                        when (e) {
                            is TaskTimeoutException -> "timeout"
                            else -> if (isRetryable) "retryable" else "error"
                        }
                    }
                }

                // Success and retryable failures feed the rate limiter. Non-retryable errors and
                // cancellations do not affect it.
                taskSuccess = when (result) {
                    "success" -> true
                    "timeout" -> false
                    "retryable" -> false
                    "error" -> null
                    "cancelled" -> null
                    else -> error("unexpected result: $result")
                }

                analytics.log(
                    "NATIVE_REFRESH_TRY",
                    mapOf(
                        "duration" to duration.toDouble(DurationUnit.MILLISECONDS),
                        "result" to result
                    ),
                    mapOf(
                        "result" to result,
                        "workerName" to workerName
                    )
                )
            } finally {
                // NonCancellable lets the suspending endTask still take the mutex when this
                // executor is being cancelled. Otherwise the claim and the permit would stay held.
                withContext(NonCancellable) {
                    scheduler.endTask(refreshTask.name, taskSuccess)
                }
            }
        }

        /**
         * The data is decoded with the worker's own serializer. Bad JSON throws here and is then
         * handled like any other worker failure.
         */
        private suspend fun <T> callWorker(worker: Worker<T>, refreshTask: RefreshTask) {
            val data = Json.decodeFromJsonElement(worker.serializer, refreshTask.taskSpec.data)
            tracer.withSpan("refresh", {
                setNoParent()
                setSpanKind(SpanKind.INTERNAL)
                setAttribute("executor.index", index)
                setAttribute("task.name", refreshTask.name)
                setAttribute("priority", refreshTask.priority)
                setAttribute("taskSpec.workerName", refreshTask.taskSpec.workerName)
                setAttribute("taskSpec.data", Json.encodeToString(JsonElement.serializer(), refreshTask.taskSpec.data))
            }) {
                // executeTask returns Unit, so a null from withTimeoutOrNull can only mean the
                // timeout was reached.
                withTimeoutOrNull(taskTimeout) {
                    worker.executeTask(data)
                } ?: throw TaskTimeoutException()
            }
        }

        class TaskCancelledException : RetryableRuntimeException("Task was cancelled")

        class TaskTimeoutException : RetryableRuntimeException("Task timed out")

        companion object {
            /**
             * Used only for tasks that never started, so isRunning is still false.
             */
            private fun markCancelled(task: RefreshTask) = task.copy(
                isCancelled = true
            )

            private fun markRunning(task: RefreshTask) = task.copy(
                isRunning = true
            )

            private fun markTerminated(task: RefreshTask): RefreshTask {
                return task.copy(
                    isRunning = false,
                    isCancelled = true
                )
            }
        }

    }

    /**
     * A null result makes updateTask remove the task; a non-terminal task is returned unchanged
     * and kept.
     */
    private fun removeTaskUpdate(task: RefreshTask): RefreshTask? {
        return if (task.isInTerminalState()) {
            null
        } else {
            task
        }
    }

    /**
     * Terminal tasks are returned unchanged, so a completed or cancelled task is not revived.
     */
    private fun retryImmediately(task: RefreshTask): RefreshTask {
        return if (task.isInTerminalState()) {
            task
        } else {
            task.copy(
                retryAfter = null
            )
        }
    }
}
