/*
 * Keeps named suspend checks in a state flow and runs a snapshot of them through
 * mapValuesCatchingConcurrently, each in its own tracing span and bounded by a timeout. Any check
 * whose run ends in failure, including a timeout, becomes a CheckResult with status false and its
 * exception messages.
 */
package de.daldaro.core.shared.systemcheck

import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.RetryableTimeoutException
import de.daldaro.core.shared.util.allMessages
import de.daldaro.core.shared.util.mapValuesCatchingConcurrently
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * A registry of system checks.
 */
class SystemChecker(internal val tracer: Tracer) {
    /**
     * The map is replaced on each change and never mutated, so the snapshot taken by checkAll is
     * unaffected by later registrations.
     */
    private val checks = MutableStateFlow<Map<String, suspend () -> CheckResult>>(emptyMap())

    /**
     * Runs all registered checks in parallel.
     */
    suspend fun checkAll(timeout: Duration = 15.seconds) =
        tracer.withSpan("SystemChecker.checkAll") {
            checks.first().mapValuesCatchingConcurrently { (name, check) ->
                tracer.withSpan("SystemChecker.check", { this.setAttribute("checkName", name) }) {
                    try {
                        withTimeout(timeout) { check() }
                    } catch (error: TimeoutCancellationException) {
                        // Rethrown as RetryableTimeoutException rather than a cancellation; with
                        // the default timeout the message reads "Timeout after 15s".
                        throw RetryableTimeoutException("Timeout after $timeout")
                    }
                }
            }.mapValues { (name, result) ->
                result.fold(
                    onSuccess = { it },
                    onFailure = { error ->
                        CheckResult(
                            status = false,
                            message = "Check $name failed with exception:\n${error.allMessages()}",
                        )
                    },
                )
            }
        }

    fun register(name: String, check: suspend () -> CheckResult) {
        // update applies the change atomically even with concurrent registrations, and reusing a
        // name replaces the earlier check.
        checks.update { it + (name to check) }
    }
}
