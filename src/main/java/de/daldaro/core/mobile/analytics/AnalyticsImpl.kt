/*
 * Sends analytics to two sinks: Sentry and a collector that stores events in the core database and
 * uploads them over HTTP. Exceptions and warnings reach both sinks, while typed log events reach
 * only the collector. Collector calls go through a wrapper, then a key filter fed by flows passed
 * to addKeys, then the uploader. Throwable tag providers add tags to each logged exception.
 */
package de.daldaro.core.mobile.analytics

import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.mobile.analytics.sentry.SentryAnalytics
import de.daldaro.core.shared.CoreInfo
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.AnalyticsKeysReceiver
import de.daldaro.core.shared.analytics.DelicateAnalyticsLogApi
import de.daldaro.core.shared.analytics.base.BaseAnalyticsKeyFilter
import de.daldaro.core.shared.analytics.base.BaseAnalyticsWrapper
import de.daldaro.core.shared.analytics.upload.AnalyticsUploader
import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.systemcheck.CheckResult
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.allMessages
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.logger

import kotlin.time.Clock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

public class AnalyticsImpl internal constructor(
    private val sentryAnalytics: SentryAnalytics,
    deviceManager: DeviceManager,
    devicePropertiesManager: DevicePropertiesManager,
    authenticationManager: AuthenticationManager,
    tracer: Tracer,
    database: DaldaroCoreDatabase,
    httpClientProvider: HttpClientProvider,
    clock: Clock,
    coroutineScope: CoroutineScope,
) : Analytics,
    AnalyticsKeysReceiver {
    private val logger = logger("DaldaroAnalytics")

    /**
     * The uploader is built here from the injected dependencies, so this instance owns it. Its own
     * warnings go straight to Sentry and skip the collector chain.
     */
    private val analyticsUploader =
        AnalyticsUploader(
            deviceManager = deviceManager,
            devicePropertiesManager = devicePropertiesManager,
            authenticationManager = authenticationManager,
            tracer = tracer,
            database = de.daldaro.core.mobile.analytics.AnalyticsCollectorDatabase(database, tracer),
            logWarning = sentryAnalytics::logWarning,
            httpClient = httpClientProvider,
            clock = clock,
        )

    private val baseAnalyticsKeyFilter: BaseAnalyticsKeyFilter =
        BaseAnalyticsKeyFilter(analyticsUploader, coroutineScope)

    /**
     * Collector logging enters here. Calls pass from this wrapper to the key filter, and from the
     * filter to the uploader.
     */
    private val analyticsCollectorWrapped = BaseAnalyticsWrapper(baseAnalyticsKeyFilter)

    /**
     * A StateFlow lets providers be added from any thread while each log call reads one consistent
     * snapshot.
     */
    private val throwableTagsProviders =
        MutableStateFlow<List<(Throwable) -> Map<String, String>>>(emptyList())

    private fun computeThrowableTags(throwable: Throwable): Map<String, String> {
        var tags = emptyMap<String, String>()
        for (provider in throwableTagsProviders.value) {
            // A provider that throws adds nothing instead of failing the log call. On duplicate
            // keys the later provider wins: {a=1} followed by {a=2} gives a=2.
            tags += runCatching { provider.invoke(throwable) }.getOrDefault(emptyMap())
        }
        return tags
    }

    override fun addKeys(keysFlow: Flow<Map<String, String>>) {
        baseAnalyticsKeyFilter.addKeys(keysFlow)
    }

    public fun addThrowableTagsProvider(throwableTagsProvider: (Throwable) -> Map<String, String>) {
        throwableTagsProviders.update { it + throwableTagsProvider }
    }

    @DelicateAnalyticsLogApi
    override suspend fun log(
        throwable: Throwable,
        values: Map<String, Any>,
    ) {
        // The message is built lazily. Only on iOS does it put the throwable's messages into the
        // text; elsewhere the throwable is passed to the logger next to a fixed label.
        logger.d(throwable) {
            val exceptionDescription =
                if (CoreInfo.kotlinPlatform == "ios") {
                    "Log exception: ${throwable.allMessages()}"
                } else {
                    "Log Exception"
                }
            "$exceptionDescription with values: $values"
        }

        sentryAnalytics.log(throwable, values)
        // Tags are computed on each call, so a provider added later applies only to later logs.
        analyticsCollectorWrapped.log(throwable, values, computeThrowableTags(throwable))
    }

    override suspend fun logWarning(
        name: String,
        warning: String,
    ) {
        sentryAnalytics.logWarning(name, warning)
        analyticsCollectorWrapped.logWarning(name, warning)
    }

    public suspend fun sendAnalytics(): Unit = analyticsUploader.sendAnalytics()

    public suspend fun systemCheck(): CheckResult = analyticsUploader.systemCheck()

    @OptIn(DelicateAnalyticsLogApi::class)
    override suspend fun log(
        logType: String,
        values: Map<String, Any>,
        keys: Map<String, String>,
    ) {
        // Unlike the throwable overload, this event is not sent to Sentry.
        analyticsCollectorWrapped.log(logType, values, keys)
    }
}
