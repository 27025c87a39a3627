/*
 * Wraps Sentry reporting for the app: it gathers analytics keys as tags, starts the Android SDK
 * and sends errors and warnings. Key flows go to an AnalyticsKeysCollectorImpl running in the
 * given coroutine scope, and its latest map is exposed as analyticsKeysFlow and sentryTags. The
 * constructor registers industry, device id and organization keys. initialize reads SDK settings
 * from device properties before passing them to configureSentry, while logError and logWarning
 * re-check the enabling properties on every call. Throwable tag providers can be added at any time
 * and are evaluated for each captured error.
 */
package de.daldaro.core.mobile.analytics

import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.shared.CoreInfo
import de.daldaro.core.shared.analytics.AnalyticsKeysCollector
import de.daldaro.core.shared.analytics.AnalyticsKeysCollectorImpl
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.deviceproperties.getStringDeviceProperty
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyOrNull
import de.daldaro.core.shared.deviceproperties.isAnalyticsEnabled
import io.sentry.SentryEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class Sentry(
    private val devicePropertiesManager: DevicePropertiesManager,
    private val deviceManager: DeviceManager,
    private val context: DaldaroInitContext,
    private val coroutineScope: CoroutineScope,
) : AnalyticsKeysCollector {
    private val analyticsKeysCollector = AnalyticsKeysCollectorImpl(coroutineScope)
    /**
     * Holds the registered tag providers as a set, so adding the same lambda instance twice keeps
     * only one copy.
     */
    private val throwableTagsProvider =
        MutableStateFlow<Set<(Throwable) -> Map<String, String>>>(emptySet())

    fun addThrowableTagsProvider(throwableTagsProvider: (Throwable) -> Map<String, String>) {
        // update retries its transform if another thread changed the set in the meantime, so
        // concurrent registrations are not lost.
        this.throwableTagsProvider.update { it + throwableTagsProvider }
    }

    /**
     * Property initializers run in declaration order, so analyticsKeysCollector already exists
     * when these helpers register their keys.
     */
    init {
        addIndustryKey(devicePropertiesManager)
        addDeviceIdKey(deviceManager)
        addOrganizationKey(deviceManager)
    }

    override fun addKeys(keysFlow: Flow<Map<String, String>>) {
        analyticsKeysCollector.addKeys(keysFlow)
    }

    override val analyticsKeysFlow: StateFlow<Map<String, String>>
        get() = analyticsKeysCollector.analyticsKeysFlow

    internal val sentryTags: Map<String, String> get() = analyticsKeysFlow.value

    /**
     * Initializes Sentry unless it is disabled via device properties.
     *
     * @param dsn a Sentry DSN string
     * @param beforeSend a static hook to edit events before they are sent to Sentry.
     */
    fun initialize(dsn: String, beforeSend: (SentryEvent) -> SentryEvent = { it }) {
        // With SENTRY_ENABLED false the method returns before SentryAndroid.init, so the SDK is
        // never started.
        val enabled = devicePropertiesManager.getBooleanDeviceProperty("SENTRY_ENABLED", true)
        if (!enabled) return

        val dsnOverwrite =
            devicePropertiesManager.getStringDeviceProperty("SENTRY_DSN_OVERWRITE", "")
        val sessionReplayEnabled =
            devicePropertiesManager.getBooleanDeviceProperty("SENTRY_SESSION_REPLAY_ENABLED", false)
        // Missing or unparsable values fall back to 1.0, and other values are clamped: "0.25"
        // stays 0.25, "1.5" becomes 1.0 and "-2" becomes 0.0.
        val eventSampleRate =
            devicePropertiesManager
                .getStringDevicePropertyOrNull("SENTRY_EVENT_SAMPLE_RATE")
                ?.toDoubleOrNull()
                ?.coerceIn(0.0, 1.0) ?: 1.0
        val traceSampleRate =
            devicePropertiesManager
                .getStringDevicePropertyOrNull("SENTRY_TRACE_SAMPLE_RATE")
                ?.toDoubleOrNull()
                ?.coerceIn(0.0, 1.0) ?: 1.0

        // An empty SENTRY_DSN_OVERWRITE keeps the passed dsn, and debug builds report to the
        // development environment.
        io.sentry.android.core.SentryAndroid.init(context.androidContext) {
            it.configureSentry(
                sentry = this,
                coroutineScope = coroutineScope,
                dsn = dsnOverwrite.ifEmpty { dsn },
                environment = if (CoreInfo.isDebugBuild) "development" else "production",
                eventSampleRate = eventSampleRate,
                tracesSampleRate = traceSampleRate,
                enableSessionReplay = sessionReplayEnabled,
                onBeforeSend = beforeSend,
            )
        }
    }

    fun logError(
        throwable: Throwable,
        values: Map<String, Any>,
    ) {
        val analyticsEnabled = devicePropertiesManager.isAnalyticsEnabled

        if (analyticsEnabled && devicePropertiesManager.getBooleanDeviceProperty("SENTRY_ENABLED", true)) {
            // Every value is turned into a string tag, and provider tags are set after them, so a
            // provider that returns the same key replaces the value tag.
            io.sentry.kotlin.multiplatform.Sentry.captureException(throwable) { scope ->
                val valueTags = values.mapValues { it.value.toString() }.entries
                // Tags from providers that fail are skipped
                val providerTags =
                    throwableTagsProvider.value.flatMap {
                        runCatching {
                            it(throwable)
                        }.getOrDefault(emptyMap()).entries
                    }
                (valueTags + providerTags).forEach { (key, value) ->
                    scope.setTag(key, value)
                }
            }
        }
    }

    fun logWarning(
        name: String,
        warning: String,
    ) {
        val analyticsEnabled = devicePropertiesManager.isAnalyticsEnabled

        // Warnings also need LOG_WARNINGS_TO_SENTRY, which defaults to false, so they stay off
        // unless that property is set.
        if (analyticsEnabled &&
            devicePropertiesManager.getBooleanDeviceProperty("SENTRY_ENABLED", true) &&
            devicePropertiesManager.getBooleanDeviceProperty("LOG_WARNINGS_TO_SENTRY", false)
        ) {
            // The name becomes the event message, while the warning text travels only in a scope
            // context.
            io.sentry.kotlin.multiplatform.Sentry.captureMessage(name) { scope ->
                scope.setContext("warning-name", name)
                scope.setContext("warning", warning)
            }
        }
    }
}
