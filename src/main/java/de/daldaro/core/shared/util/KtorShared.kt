/*
 * Shared Ktor client setup plus helpers for JSON carried in websocket frames. applyBaseHttpConfig
 * adds a proxy, failure on non-success status, user agent, Sentry, tracing and timeouts to a
 * client config. decodeFromFrame and encodeToTextFrame pass JSON through a kotlinx-io Buffer.
 * handleWebSocketCancellation tells a websocket's cancellation apart from the caller's own.
 */
package de.daldaro.core.shared.util

import de.daldaro.core.shared.appconfig.AppConfig
import de.daldaro.core.shared.appconfig.httpsProxy
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.tracing.otel.OtelManager
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.ProxyBuilder
import io.ktor.client.engine.http
import io.ktor.client.plugins.HttpTimeout
import io.ktor.websocket.Frame
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.io.Buffer
import kotlinx.io.unsafe.UnsafeBufferOperations
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.io.decodeFromSource
import kotlinx.serialization.json.io.encodeToSink
import kotlin.coroutines.coroutineContext

fun HttpClientConfig<*>.applyBaseHttpConfig(
    appConfig: AppConfig,
    devicePropertiesManager: DevicePropertiesManager,
    deviceManager: DeviceManager,
    otelManager: OtelManager,
) {
    // The proxy is set only when one is configured, and the engine then uses it as an HTTP proxy.
    appConfig.httpsProxy?.let { httpsProxy ->
        logger("ktor").i { "Using proxy: $httpsProxy" }
        engine {
            proxy = ProxyBuilder.http(httpsProxy)
        }
    }

    // Responses with a non-2xx status then throw instead of being returned.
    expectSuccess = true

    install(DaldaroUserAgentPlugin) {
        this.devicePropertiesManager = devicePropertiesManager
        this.deviceManager = deviceManager
    }

    install(SentryKtorPlugin())

    otelManager.installKtorClientTracing(this)

    install(HttpTimeout)
}

inline fun <reified T> Json.decodeFromFrame(frame: Frame): T =
    decodeFromSource(frame.toBuffer())

inline fun <reified T> Json.encodeToTextFrame(value: T): Frame {
    val buffer = Buffer()

    encodeToSink(value, buffer)

    return Frame.Text(fin = true, buffer)
}

/**
 * Catch [CancellationException] coming from ktor's websocket client and throws [WebSocketCancelledException].
 *
 * If the coroutine context is cancelled itself we re-throw the [CancellationException].
 */
suspend inline fun handleWebSocketCancellation(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: CancellationException) {
        // The context check comes first so that real cancellation of the caller still propagates
        // unchanged and stops the caller.
        coroutineContext.ensureActive()
        throw WebSocketCancelledException(e)
    }
}

/**
 * The frame's byte array becomes the buffer's tail segment without copying, so the frame's data
 * must not be changed afterwards.
 */
fun Frame.toBuffer() = Buffer().apply {
    UnsafeBufferOperations.moveToTail(this, data)
}
