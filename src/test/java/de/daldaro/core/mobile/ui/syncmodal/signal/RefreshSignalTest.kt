package de.daldaro.core.mobile.ui.syncmodal.signal

import android.app.Application
import de.daldaro.core.shared.refresh.RefreshableResource
import de.daldaro.core.shared.tracing.NoopTracer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant

/** The sync modal's traffic light: each resource's data age is checked against its policy, the worst signal wins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefreshSignalTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() = scope.cancel()

    private object Residents : RefreshableResource

    /** The app layer's use case: one handler per policy, the most critical signal of the failed ones. */
    private class AppRefreshSignal(
        private val policies: List<Pair<Policy<Residents>, PolicyHandler<Residents>>>,
    ) : ComputeRefreshSignalUseCase<Residents> {
        override suspend fun computeRefreshSignal(now: Instant): RefreshPolicyManager.Result<Residents> {
            val results = policies.map { (policy, handler) ->
                RefreshPolicyManager.PolicyWithResult(policy, handler.getPolicyResult(policy, now))
            }
            val signal = results.map { if (it.result.failed) it.policy.failedSignal else RefreshSignal.GREEN }
                .getMostCriticalRefreshSignal()
            return RefreshPolicyManager.Result(results, signal)
        }
    }

    private fun age(signal: RefreshSignal, maxAge: kotlin.time.Duration, name: String) =
        Policy.Age(signal, Residents, maxAge, name)

    @Test
    fun managerReportsTheMostCriticalSignalOfItsPolicies() {
        val now = Clock.System.now()
        val useCase = AppRefreshSignal(
            listOf(
                age(RefreshSignal.RED, 1.hours, "fresh") to SingleTimestampPolicyHandler { now - 5.minutes },
                age(RefreshSignal.YELLOW, 1.hours, "stale") to SingleTimestampPolicyHandler { now - 2.hours },
                age(RefreshSignal.RED, 1.hours, "never loaded") to SingleTimestampPolicyHandler { null },
            ),
        )
        val manager = RefreshPolicyManager(useCase, scope, Clock.System, NoopTracer())

        val result = runBlocking { withTimeout(60.seconds) { manager.refreshSignal.first { it.results.isNotEmpty() } } }

        assertEquals(RefreshSignal.RED, result.signal)
        assertEquals(listOf(false, true, true), result.results.map { it.result.failed })
    }

    @Test
    fun agePolicyFailsOnlyWhenDataIsMissingOrOlderThanAllowed() = runBlocking {
        val now = Instant.parse("2026-12-14T12:00:00Z")
        val policy = age(RefreshSignal.YELLOW, 30.minutes, "residents")

        val missing = SingleTimestampPolicyHandler<Residents> { null }.getPolicyResult(policy, now)
        assertTrue(missing.failed)
        assertEquals("data not loaded", missing.reason)
        assertNull(missing.age)

        val atLimit = SingleTimestampPolicyHandler<Residents> { now - 30.minutes }.getPolicyResult(policy, now)
        assertFalse(atLimit.failed)
        assertEquals(30.minutes, atLimit.age)

        val tooOld = SingleTimestampPolicyHandler<Residents> { now - 31.minutes }.getPolicyResult(policy, now)
        assertTrue(tooOld.failed)
        assertEquals(31.minutes, tooOld.age)

        // only Age policies are handled
        val range = Policy.RangeAndAge(RefreshSignal.RED, Residents, 7.hours, 7.hours, 30.minutes, "plans")
        val unsupported = runCatching { SingleTimestampPolicyHandler<Residents> { now }.getPolicyResult(range, now) }
        assertTrue(unsupported.exceptionOrNull() is IllegalStateException)

        // RED outranks YELLOW, which outranks GREEN
        assertEquals(RefreshSignal.YELLOW, listOf(RefreshSignal.GREEN, RefreshSignal.YELLOW, RefreshSignal.GREEN).getMostCriticalRefreshSignal())
        assertEquals(RefreshSignal.RED, listOf(RefreshSignal.RED, RefreshSignal.YELLOW).getMostCriticalRefreshSignal())
    }
}
