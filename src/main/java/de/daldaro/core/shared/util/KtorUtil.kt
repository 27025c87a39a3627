/*
 * Supplies a Ktor engine factory backed by OkHttp with a preset ping interval. The caller's config
 * runs after the defaults, so it can replace the preconfigured OkHttpClient.
 */
package de.daldaro.core.shared.util

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import okhttp3.OkHttpClient

private fun OkHttpConfig.applyDefaults() {
    // Whole nanoseconds keep sub-second precision, e.g. 1.5s stays 1.5s.
    preconfigured = OkHttpClient
        .Builder()
        .pingInterval(java.time.Duration.ofNanos(HttpClientDefaults.PingInterval.inWholeNanoseconds))
        .build()
}

fun getHttpClientEngine(): HttpClientEngineFactory<*> = object : HttpClientEngineFactory<OkHttpConfig> {
    override fun create(block: OkHttpConfig.() -> Unit): HttpClientEngine {
        val config = OkHttpConfig()
        config.applyDefaults()
        // This runs after applyDefaults so that the caller's settings win over the defaults.
        config.block()

        return OkHttpEngine(config)
    }
}
