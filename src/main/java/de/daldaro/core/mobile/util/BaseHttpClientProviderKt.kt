@file:JvmName("BaseHttpClientProviderKt")

package de.daldaro.core.mobile.util

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.shared.appconfig.AppConfig
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.tracing.otel.OtelManager
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.getHttpClientEngine
import de.daldaro.core.shared.util.applyBaseHttpConfig
import de.daldaro.core.shared.util.getOrRethrowWithContext

import io.ktor.client.HttpClient

import org.koin.core.scope.Scope

/**
 * The engine factory runs the caller's config inside the client builder. The base config reads its
 * dependencies from DaldaroCore.
 */
@Deprecated(message = "Use baseHttpClientProvider() with koin instead")
public val baseHttpClientProvider: HttpClientProvider = HttpClientProvider(
    { config ->
        HttpClient(getHttpClientEngine()) {
            config(this)
        }
    },
    {
        // This runs inside the lambda, so DaldaroCore is looked up when the base config is applied,
        // not when this property is created. A missing instance fails with this message.
        val daldaroCore = runCatching { DaldaroCore.instance }
            .getOrRethrowWithContext("DaldaroCore must be initialized before using HttpClient")
        it.applyBaseHttpConfig(
            appConfig = daldaroCore.appConfig,
            devicePropertiesManager = daldaroCore.devicePropertiesManager,
            deviceManager = daldaroCore.deviceManager,
            otelManager = daldaroCore.otelManager,
        )
    },
)

public fun Scope.provideBaseHttpClientProvider(): HttpClientProvider {
    return HttpClientProvider(
        { config ->
            HttpClient(getHttpClientEngine()) {
                config(this)
            }
        },
        {
            // Each dependency is resolved from this Koin scope every time the base config lambda
            // runs.
            it.applyBaseHttpConfig(
                appConfig = this@provideBaseHttpClientProvider.get<AppConfig>(),
                devicePropertiesManager = this@provideBaseHttpClientProvider.get<DevicePropertiesManager>(),
                deviceManager = this@provideBaseHttpClientProvider.get<DeviceManager>(),
                otelManager = this@provideBaseHttpClientProvider.get<OtelManager>(),
            )
        },
    )
}
