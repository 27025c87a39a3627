package de.daldaro.core.shared.util

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import java.io.Closeable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Lazily holds a http client, that can be configured.
 */
public class HttpClientProvider(
    public val httpClientFactory: ((HttpClientConfig<*>) -> Unit) -> HttpClient,
    public val configBlock: (HttpClientConfig<*>) -> Unit
) : Closeable {

    private var httpClient: HttpClient? = null
    private val mutex = Mutex()

    override fun close() {
        // Does nothing when getClient was never called.
        httpClient?.close()
    }

    /**
     * Adds a configuration to the builder.
     *
     * Caution: A new provider instance is created here.
     */
    public fun config(block: HttpClientConfig<*>.() -> Unit): HttpClientProvider =
        HttpClientProvider(httpClientFactory) { config ->
            configBlock(config)
            // The earlier configuration runs first, so block can override its settings.
            block(config)
        }

    /**
     * The client is lazily created in a dispatcher aware way.
     */
    public suspend fun getClient(): HttpClient {
        // Concurrent first calls create only one client; other callers wait, then reuse it.
        mutex.lock()
        try {
            if (httpClient == null) {
                // Builds the client on Dispatchers.Default rather than the caller's dispatcher.
                httpClient = withContext(Dispatchers.Default) {
                    httpClientFactory(configBlock)
                }
            }

            return httpClient!!
        } finally {
            mutex.unlock()
        }
    }
}
