package de.daldaro.core.shared.util

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import okhttp3.OkHttpClient

private fun OkHttpConfig.applyDefaults() {
    // Seconds plus the nanosecond remainder keep sub-second precision, e.g. 1.5s becomes
    // ofSeconds(1, 500000000).
    preconfigured = OkHttpClient
        .Builder()
        .pingInterval(java.time.Duration.ofSeconds(HttpClientDefaults.PingInterval.inWholeSeconds, HttpClientDefaults.PingInterval.nanosecondsComponent.toLong()))
        .build()
}

fun getHttpClientEngine(): HttpClientEngineFactory<*> = object : HttpClientEngineFactory<OkHttpConfig> {
    override fun create(block: OkHttpConfig.() -> Unit): HttpClientEngine {
        val config = OkHttpConfig()
        // Defaults go first so the caller's block can override them, including replacing
        // `preconfigured`.
        config.applyDefaults()
        config.block()

        return OkHttpEngine(config)
    }
}
