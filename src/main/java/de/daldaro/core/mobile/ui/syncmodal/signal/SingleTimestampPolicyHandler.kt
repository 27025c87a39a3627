/*
 * Decides whether a resource's data is fresh enough under an age policy, using a single timestamp
 * read from the supplied suspend extractor. getPolicyResult calls getRefreshSignal and maps its
 * Failure, Success or Skipped outcome onto a PolicyResult. A Success result gets an empty reason
 * and a Skipped result gets no age. The extractor runs once per call, and only Policy.Age is
 * accepted.
 */
package de.daldaro.core.mobile.ui.syncmodal.signal

import de.daldaro.core.shared.refresh.RefreshableResource
import kotlin.time.Instant

class SingleTimestampPolicyHandler<Resource : RefreshableResource>(
    private val timestampExtractor: suspend () -> Instant?,
) : PolicyHandler<Resource> {
    override suspend fun getPolicyResult(
        policy: Policy<Resource>,
        now: Instant,
    ): PolicyResult = when (val result = getRefreshSignal(policy, now)) {
        is RefreshSignalResult.Failure -> PolicyResult(
            failed = true,
            reason = result.reason,
            age = result.age,
        )

        is RefreshSignalResult.Success -> PolicyResult(
            failed = false,
            reason = "",
            age = result.age,
        )

        is RefreshSignalResult.Skipped -> PolicyResult(
            failed = false,
            reason = result.reason,
            age = null,
        )
    }
    private suspend fun getRefreshSignal(
        policy: Policy<Resource>,
        now: Instant
    ): RefreshSignalResult {
        // Get timestamp using the configured timestamp extractor
        val timestamp = timestampExtractor()

        // A null timestamp fails as not loaded. Otherwise the age is now minus the timestamp, and
        // only an age strictly greater than the maximum fails, so an age equal to the limit
        // succeeds.
        return when (policy) {
            is Policy.Age -> {
                val maxAge = policy.age
                if (timestamp == null) {
                    RefreshSignalResult.Failure(
                        reason = "data not loaded",
                        age = null,
                    )
                } else {
                    // Example: with a timestamp of 10:00 and now 10:05, the age is 5 minutes. With
                    // a maxAge of 5 minutes that passes, but 6 minutes of age would fail.
                    val age = now - timestamp
                    if (age > maxAge) {
                        RefreshSignalResult.Failure(
                            reason = "data should not be older than $maxAge but is $age old",
                            age = age,
                        )
                    } else {
                        RefreshSignalResult.Success(age = age)
                    }
                }
            }
            else -> {
                // error throws IllegalStateException, so any non-Age policy reaches the caller as
                // an exception rather than as a failed PolicyResult.
                error(
                    "Unsupported policy type: ${policy::class.simpleName}. " +
                            "Policy needs to be Age.",
                )
            }
        }
    }
}
