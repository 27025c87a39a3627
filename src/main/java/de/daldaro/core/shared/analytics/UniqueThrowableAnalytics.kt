package de.daldaro.core.shared.analytics

import de.daldaro.core.shared.util.intervalFlow
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * An [Analytics] implementation that decorates another [Analytics] implementation by essentially
 * providing the unique functionality of [ifUnique].
 */
class UniqueThrowableAnalytics(
    private val wrappedAnalytics: Analytics,
    private val clock: Clock,
    coroutineScope: CoroutineScope,
    private val maxUniqueThrowables: Int = 1000,
    private val stackTraceToStringFn: (Throwable) -> String = Throwable::stackTraceToString,
    private val getRegexForStackTraceFn: () -> Regex = ::getRegexForStackTrace,
) : Analytics {

    /**
     * The cleanup runs only once per hour, so a fingerprint may outlive maxStoringTime by up to
     * one hour (about 25 hours in total).
     */
    private val clearInterval = 1.hours
    private val maxStoringTime = 24.hours
    /**
     * This is the insertion-ordered map from mutableMapOf, so the first key is always the oldest
     * fingerprint. Duplicates return early and never re-insert, which keeps that order.
     */
    private val collectedThrowables = mutableMapOf<String, Instant>()

    /**
     * The timestamp is never refreshed on repeats, so a recurring throwable is passed through
     * again about once per day.
     */
    init {
        // periodically drop fingerprints that are older than maxStoringTime
        intervalFlow(clearInterval)
            .onEach { collectedThrowables.entries.removeAll { it.value < clock.now() - maxStoringTime } }
            .launchIn(coroutineScope)
    }

    /**
     * Create a fingerprint of a throwable, including all its causes.
     */
    private fun fingerprint(throwable: Throwable): List<String> =
        (throwable.cause?.let { fingerprint(it) }.orEmpty() + listOf(getLocation(throwable)) + getTypeName(throwable).orEmpty())

    /**
     * Get the location of the throwable within the stack trace, i.e. the first match of [getRegexForStackTraceFn]
     * after constructor and internal frames are filtered out.
     *
     * Falls back to the full stack trace if nothing matches.
     */
    private fun getLocation(throwable: Throwable): String {
        val stackTraceFit =
              stackTraceToStringFn(throwable)
                  .lines()
                  .filterNot {
                      // These frames are dropped so that constructor and internal helper frames
                      // are never chosen as the location.
                      it.contains("<init>") ||
                              it.contains("kotlin.captureStackTrace__externalAdapter") ||
                              it.contains("withContext__at__kotlin.Throwable") ||
                              it.contains("ErrorUtilKt")
                  }
                  .joinToString(separator = "\n")
            // If nothing matches, the whole trace becomes the location, so any difference in the
            // trace yields a new fingerprint.
            return getRegexForStackTraceFn().find(stackTraceFit)?.value ?: stackTraceToStringFn(throwable)
      }

    /**
     * Get the type name of the throwable.
     */
    private fun getTypeName(throwable: Throwable): String? = throwable::class.simpleName

    /**
     * Any class or method that calls low level analytics (such as [logWarning]) can call this method
     * to create a unique warning from a throwable. The given [throwable] and all its underlying causes (if any) are
     * used to construct the fingerprint of the logs.
     *
     * @param throwable [Throwable] that was caught.
     * @param scope Prefix of the fingerprint.
     * @return [NoopAnalytics] if the fingerprint is already in [collectedThrowables], otherwise the fingerprint is
     * added and [wrappedAnalytics] is returned. If more than [maxUniqueThrowables] fingerprints are collected, the
     * oldest one is dropped.
     */
    @DelicateUniqueThrowableAnalyticsLogApi
    fun ifUnique(throwable: Throwable, scope: String = ""): Analytics {

        // 1. Fingerprint
        val id = scope + fingerprint(throwable).joinToString()
        // 2. check against current set
        if (collectedThrowables.containsKey(id)) {
            // A duplicate gets a no-op sink, so the caller's log call is silently dropped.
            return NoopAnalytics
        }
        // 3. add to set and return
        collectedThrowables[id] = clock.now()
        // Size can exceed the limit by one only briefly; evicting here keeps it at
        // maxUniqueThrowables.
        if (collectedThrowables.size > maxUniqueThrowables) {
            collectedThrowables.keys.firstOrNull()?.let { collectedThrowables.remove(it) }
        }
        return wrappedAnalytics
    }

    @DelicateAnalyticsLogApi
    @OptIn(DelicateUniqueThrowableAnalyticsLogApi::class)
    override suspend fun log(throwable: Throwable, values: Map<String, Any>) {
        // Only throwable logs are deduplicated, with an empty scope. Other calls always reach
        // wrappedAnalytics.
        ifUnique(throwable).log(throwable, values)
    }

    override suspend fun log(logType: String, values: Map<String, Any>, keys: Map<String, String>) {
        wrappedAnalytics.log(logType, values, keys)
    }

    override suspend fun logWarning(name: String, warning: String) {
        wrappedAnalytics.logWarning(name, warning)
    }
}
