/*
 * Ktor client plugin that records an HTTP breadcrumb for each request sent. It takes no
 * configuration, so prepare hands back this same instance.
 */
package de.daldaro.core.shared.util

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpSendPipeline
import io.ktor.util.AttributeKey

/**
 * Breadcrumb-only Ktor client plugin. Logs request URL + method on each send.
 */
class SentryKtorPlugin : HttpClientPlugin<Unit, SentryKtorPlugin> {
    override val key: AttributeKey<SentryKtorPlugin> = AttributeKey("SentryKtorPlugin")

    override fun prepare(block: Unit.() -> Unit): SentryKtorPlugin = this

    override fun install(plugin: SentryKtorPlugin, scope: HttpClient) {
        // Runs in the monitoring phase of the send pipeline, forwarding the request URL and method
        // name.
        scope.sendPipeline.intercept(HttpSendPipeline.Monitoring) {
            addSentryKtorBreadcrumb(context.url.toString(), context.method.value)
        }
    }
}
