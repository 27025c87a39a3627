/*
 * Sets the User-Agent header on each request sent by a Ktor HttpClient that installs this plugin.
 * `prepare` runs the caller's `Config` block and copies its values into a plugin instance.
 * `install` then adds an interceptor at the `State` phase of the request pipeline. For each
 * request, the interceptor uses the override value when overrides are allowed and one is present;
 * otherwise it builds the header from the device properties source, the device id and the build
 * constants.
 */
package de.daldaro.core.shared.util

import de.daldaro.core.BuildKonfig
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.source
import de.daldaro.core.shared.deviceproperties.userAgentOverride
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.userAgent
import io.ktor.util.AttributeKey
import kotlinx.coroutines.flow.first

class DaldaroUserAgentPlugin private constructor(
    private val devicePropertiesManager: DevicePropertiesManager,
    private val deviceManager: DeviceManager,
    private val allowOverride: Boolean,
) {
    companion object : HttpClientPlugin<Config, DaldaroUserAgentPlugin> {
        /**
         * Ktor uses this key to store and look up the installed plugin instance in the client's
         * attributes.
         */
        override val key: AttributeKey<DaldaroUserAgentPlugin> = AttributeKey("DaldaroUserAgentFeature")

        override fun prepare(block: Config.() -> Unit): DaldaroUserAgentPlugin {
            val config = Config()
            // The block must assign both lateinit managers, because reading an unassigned one
            // below throws UninitializedPropertyAccessException.
            config.block()
            return DaldaroUserAgentPlugin(
                devicePropertiesManager = config.devicePropertiesManager,
                deviceManager = config.deviceManager,
                allowOverride = config.allowOverride,
            )
        }

        override fun install(plugin: DaldaroUserAgentPlugin, scope: HttpClient) {
            // The interceptor runs for every request before it is sent, and it may suspend while
            // waiting for the device id.
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                plugin.apply {
                    if (allowOverride) {
                        devicePropertiesManager.userAgentOverride?.let {
                            context.userAgent(it)
                            // Leaving the interceptor here keeps the override as the header and
                            // skips building the default value.
                            return@intercept
                        }
                    }

                    val source = devicePropertiesManager.source
                    // `first()` suspends until the flow emits; if the flow completes without
                    // emitting, it throws NoSuchElementException and the request fails.
                    val deviceId = deviceManager.deviceId.first()
                    // Yields "daldaro/<coreVersion> (<source>; <deviceId>; <platform>)".
                    val userAgent =
                        "daldaro/${BuildKonfig.coreVersion} (${
                            listOf(
                                source,
                                deviceId,
                                BuildKonfig.kotlinPlatform
                            ).joinToString("; ")
                        })"

                    context.userAgent(userAgent)
                }
            }
        }
    }

    class Config {
        lateinit var devicePropertiesManager: DevicePropertiesManager
        lateinit var deviceManager: DeviceManager
        /**
         * Because this defaults to false, the override is ignored unless the config enables it.
         */
        var allowOverride: Boolean = false
    }
}
