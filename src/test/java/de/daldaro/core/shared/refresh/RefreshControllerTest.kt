package de.daldaro.core.shared.refresh

import android.app.Application
import de.daldaro.core.shared.analytics.MockAnalytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.tracing.NoopTracer
import de.daldaro.core.shared.util.HandleErrorForUI
import de.daldaro.library.connectivity.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds

/** The SDK's background refresh engine runs scheduled tasks through their workers and backs off after failures. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefreshControllerTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stopExecutors() = scope.cancel()

    internal class RecordingWorker(private val fails: Boolean) : RefreshController.Worker<String> {
        val received = CopyOnWriteArrayList<String>()
        override val serializer: KSerializer<String> = String.serializer()
        override suspend fun executeTask(data: String) {
            received += data
            if (fails) throw IllegalStateException("server said no")
        }
    }

    private val online = object : ConnectivityManager {
        override val networkState = MutableStateFlow(ConnectivityManager.NetworkState(true, true, false))
    }

    private val errorText = object : HandleErrorForUI {
        override suspend fun handleError(throwable: Throwable, defaultMessage: String?) = "Sync failed"
        override suspend fun handleError(throwable: Throwable): String? = "Sync failed"
    }

    private val noProperties = object : DevicePropertiesManager {
        override val properties = MutableStateFlow(emptyMap<String, String>())
    }

    private val alwaysAllows = object : RateLimiter {
        override fun tryAcquire() = true
        override fun reportSuccess() {}
        override fun reportError() {}
        override fun release() {}
        override fun reset() {}
    }

    internal fun controller(worker: RecordingWorker) = RefreshController(
        online, errorText, MockAnalytics(), NoopTracer(), mapOf("residents" to worker),
        noProperties, alwaysAllows, Clock.System, scope,
    )

    internal fun RefreshController.awaitTask(predicate: (RefreshController.RefreshTask) -> Boolean) =
        runBlocking { withTimeout(60.seconds) { tasks.first { it["sync"]?.let(predicate) == true }["sync"]!! } }

    @Test
    fun scheduledTaskRunsItsWorkerWithTheDataAndCompletes() {
        val worker = RecordingWorker(fails = false)
        val controller = controller(worker)

        runBlocking { controller.ensureScheduled("sync", "residents", "ward-3", priority = 1) }
        val task = controller.awaitTask { it.isCompleted }

        assertEquals(listOf("ward-3"), worker.received)
        assertFalse(task.isRunning)
        assertTrue(task.completedAt != null)

        // stopping the controller while its task runs is no failure of the task: no error, no retry
        val stoppedScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val hanging = object : RefreshController.Worker<String> {
            override val serializer: KSerializer<String> = String.serializer()
            override suspend fun executeTask(data: String) { awaitCancellation() }
        }
        val stopped = RefreshController(
            online, errorText, MockAnalytics(), NoopTracer(), mapOf("residents" to hanging),
            noProperties, alwaysAllows, Clock.System, stoppedScope,
        )
        runBlocking { stopped.ensureScheduled("sync", "residents", "ward-3", priority = 1) }
        stopped.awaitTask { it.isRunning }
        runBlocking {
            stoppedScope.cancel()
            delay(300)
        }
        val interrupted = stopped.tasks.value.getValue("sync")
        assertNull(interrupted.refreshError)
        assertEquals(0, interrupted.retryCount)
    }

    @Test
    fun failingTaskBacksOffAndCanBeRetriedOrCancelled() {
        val worker = RecordingWorker(fails = true)
        val controller = controller(worker)

        runBlocking { controller.ensureScheduled("sync", "residents", "ward-3", priority = 1) }
        val failed = controller.awaitTask { it.retryCount == 1 }
        val error = failed.refreshError!!
        assertEquals("Sync failed", error.message)
        assertTrue(error.debugMessage!!.contains("server said no"))
        assertFalse(error.isSilentRetryable)
        assertFalse(failed.isRunning || failed.isCompleted || failed.isCancelled)
        // default minimum backoff of 10 s: not picked again on its own during the test
        assertTrue(failed.retryAfter!! > Clock.System.now() + 5.seconds)

        // retrying now runs the worker again, and the second failure waits twice as long
        runBlocking { controller.retryImmediatelyIfError("sync") }
        val failedTwice = controller.awaitTask { it.retryCount == 2 && !it.isRunning }
        assertEquals(2, worker.received.size)
        assertTrue(failedTwice.retryAfter!! > Clock.System.now() + 15.seconds)

        // cancelling only flags the waiting task; once due, it is marked cancelled without calling the worker
        runBlocking { controller.cancelTask("sync") }
        assertTrue(controller.tasks.value.getValue("sync").shouldCancel)
        assertFalse(controller.tasks.value.getValue("sync").isCancelled)
        runBlocking { controller.retryImmediatelyIfError("sync") }
        val cancelled = controller.awaitTask { it.isCancelled }
        assertEquals(2, worker.received.size)

        // a cancelled task is terminal: a retry leaves it untouched
        runBlocking {
            controller.retryImmediatelyIfError("sync")
            delay(300)
        }
        assertEquals(cancelled, controller.tasks.value.getValue("sync"))
        assertNull(cancelled.retryAfter)
        assertEquals(2, worker.received.size)
    }
}
