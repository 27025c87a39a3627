/*
 * Stores analytics events in a local log store and uploads them later in batches. log() trims and
 * JSON-encodes an event and stores it while analytics is enabled. sendAnalytics() reads stored
 * logs, adds device, organization and industry tags, posts them, and deletes only the logs that
 * were sent. A mutex keeps upload runs from overlapping, and the batch size shrinks after memory
 * or payload-size failures.
 */
package de.daldaro.core.shared.analytics.upload

import kotlinx.serialization.json.JsonPrimitive
import de.daldaro.core.shared.analytics.base.BaseAnalytics
import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.industry
import de.daldaro.core.shared.deviceproperties.isAnalyticsEnabled
import de.daldaro.core.shared.systemcheck.CheckResult
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.applyJsonFeature
import de.daldaro.core.shared.util.isOOMError
import de.daldaro.core.shared.util.uuid
import de.daldaro.core.shared.util.withAccessToken
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlin.coroutines.coroutineContext
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The URL of the analytics API.
 */
private const val ANALYTICS_API_URL = "https://analytics.example/v3/analytics/write"

/**
 * Default size of a batch of logs that are uploaded at once.
 */
private const val ANALYTICS_UPLOAD_BATCH_SIZE: Long = 1000

/**
 * Strings are cut to 10000 characters. Any value that is not a number, string or boolean throws,
 * so log() fails before anything is stored.
 */
internal fun Map<String, Any>.toPrimitiveValues(): Map<String, JsonPrimitive> = mapValues { (_, value) ->
    when (value) {
        is Number -> JsonPrimitive(value)
        is String -> JsonPrimitive(value.take(10000))
        is Boolean -> JsonPrimitive(value)
        else -> throw IllegalArgumentException("Value type not supported: $value")
    }
}

/**
 * Cuts each key value to at most 1000 characters; the map keys are unchanged.
 */
internal fun Map<String, String>.trimKeyValues(): Map<String, String> = mapValues { (_, value) ->
    value.take(1000)
}

class AnalyticsUploader(
    private val deviceManager: DeviceManager,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val authenticationManager: AuthenticationManager,
    private val tracer: Tracer,
    private val database: LocalLogStore,
    private val logWarning: suspend (fingerprint: String, warning: String) -> Unit,
    httpClient: HttpClientProvider,
    private val clock: Clock,
) : BaseAnalytics {
    private val httpClient = httpClient.config { applyJsonFeature() }
    private val mutex = Mutex()

    /**
     * An empty list sends no request. A 413 response is rethrown as
     * AnalyticsPayloadTooLargeException so that sendAnalytics can shrink the batch; any other
     * client error propagates.
     */
    private suspend fun send(analyticsEvents: List<AnalyticsEventDto>) {
        if (analyticsEvents.isEmpty()) return

        try {
            httpClient.getClient().post(
                "https://collector.example/v3/analytics/write",
            ) {
                withAccessToken(authenticationManager)

                contentType(ContentType.Application.Json)
                setBody(analyticsEvents)
            }.body<Unit>()
        } catch (e: ClientRequestException) {
            if (e.response.status == HttpStatusCode.PayloadTooLarge) {
                throw AnalyticsPayloadTooLargeException(e)
            }
            throw e
        }
    }

    override suspend fun log(logType: String, values: Map<String, Any>, keys: Map<String, String>) {
        // This check runs first, so an empty values map throws even when analytics is disabled.
        require(values.isNotEmpty()) { "Analytics Logs must contain at least one value: $logType" }

        if (!devicePropertiesManager.isAnalyticsEnabled) return

        // The timestamp is stored as ISO text, which sendAnalytics parses back with Instant.parse.
        // Keys and values are stored as JSON strings.
        val log = LocalLogStore.Log(
            id = uuid(),
            timestamp = clock.now().toString(),
            logType = logType,
            keys = Json.encodeToString(
                keys.trimKeyValues(),
            ),
            values = Json.encodeToString(
                values.toPrimitiveValues(),
            ),
        )
        database.insertLog(log)
    }

    /**
     * The mutex keeps concurrent calls from reading and uploading the same stored logs twice.
     */
    suspend fun sendAnalytics() {
        mutex.withLock {
            tracer.withSpan("sendAnalytics") {
                val deviceId = deviceManager.getDeviceId()
                // Halved on memory or payload size errors, doubled again after a successful full batch
                var batchSize = 1000L
                while (coroutineContext.isActive) {
                    try {
                        // The read is inside the outer try, so an out-of-memory error while
                        // loading a batch also halves the batch size.
                        val logs = database.getLogsBatch(batchSize)
                        if (logs.isEmpty()) {
                            break
                        }

                        val organization = deviceManager.getOrganization()
                        val industry = devicePropertiesManager.industry
                        // The device, organization and industry tags are added after the stored
                        // keys, so they replace stored keys with the same names.
                        val analyticsEvents = logs.map {
                            AnalyticsEventDto(
                                it.logType,
                                timestamp = Instant.parse(it.timestamp),
                                tags = Json.decodeFromString<Map<String, String>>(it.keys) +
                                    mapOf("device" to deviceId, "organization" to organization, "industry" to industry),
                                fields = Json.decodeFromString<Map<String, JsonPrimitive>>(it.values),
                            )
                        }

                        try {
                            send(analyticsEvents)
                            // Logs are deleted only after a successful send. If another error is
                            // thrown, it escapes and the logs stay for the next run.
                            database.deleteLogsByIds(logs.map { it.id })
                            // A batch shorter than requested means the store is drained, so the
                            // loop ends without an extra empty read.
                            if (logs.size < batchSize) {
                                break
                            }
                            // Example: if the size fell from 1000 to 250, full successful batches
                            // raise it to 500 and then 1000, and never above 1000.
                            batchSize = (batchSize * 2).coerceAtMost(1000L)
                        } catch (e: AnalyticsPayloadTooLargeException) {
                            // Halving retries the same logs in smaller batches: 1000, 500, 250 and
                            // so on down to 1. At size 1 the one failing log is deleted and
                            // reported, so it cannot block the queue forever.
                            if (batchSize > 1) {
                                batchSize /= 2
                            } else {
                                // A single log is too large to be uploaded, so it is dropped
                                database.deleteLogsByIds(logs.map { it.id })
                                logWarning(
                                    "ANALYTICS_LOG_TOO_LARGE",
                                    "Analytics Log is too large and will be dropped: " + logs.single().logType,
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        // Only out-of-memory errors are handled here. Every other error, including
                        // cancellation, is rethrown and ends the run.
                        if (isOOMError(e) || e is LocalLogStore.OOMException) {
                            if (batchSize <= 1) {
                                // At size 1 even a single log could not be loaded, so a log is
                                // dropped without knowing its id or type.
                                database.deleteOneLog()
                                logWarning(
                                    "ANALYTICS_LOG_TOO_LARGE",
                                    "Analytics Log is too large and will be dropped",
                                )
                            } else {
                                batchSize /= 2
                            }
                        } else {
                            throw e
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends one test event directly, skipping the store and the analytics-enabled check. A failed
     * request throws rather than returning a failing result.
     */
    suspend fun systemCheck(): CheckResult {
        val timestamp = clock.now()
        val deviceId = deviceManager.getDeviceId()
        val organization = deviceManager.getOrganization()

        val keys = mapOf(
            "device" to deviceId,
            "organization" to organization,
            "industry" to devicePropertiesManager.industry,
        )
        val values = mapOf("systemCheck" to JsonPrimitive(true))
        send(listOf(AnalyticsEventDto("SYSTEM_CHECK_TEST", timestamp, keys, values)))

        return CheckResult(true, "Can send analytics")
    }

    class AnalyticsPayloadTooLargeException(throwable: Throwable) :
        IllegalArgumentException("Analytics Log is too large with batch size of 1", throwable)
}
