/*
 * Registers one CoreDeviceManagerImpl in Koin, built from injected config, HTTP provider and
 * coroutine scope plus the given client id and scopes, and created eagerly at start.
 */
package de.daldaro.core.shared.device

import de.daldaro.core.shared.auth.AuthenticationManager
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

internal const val AUTH0_DEVICES_REALM = "Devices"

private const val PERSISTENT_CONFIG_DEVICE_REGISTRATION_INFO_KEY = "de.daldaro.core.device.registration-info"

fun coreDeviceManagerModule(
    clientId: String,
    scopes: List<String>,
) = module {
    single<CoreDeviceManagerImpl> {
        CoreDeviceManagerImpl(
            persistentConfig = get(),
            httpClientProvider = get(),
            oAuthClientId = clientId,
            scopes = scopes,
            coroutineScope = get(),
        )
    } withOptions {
        // All three bindings resolve to that same single instance, so device and authentication
        // state are shared.
        bind<CoreDeviceManager>()
        bind<DeviceManager>()
        bind<AuthenticationManager>()
        createdAtStart()
    }
}

internal fun getDeviceEmail(deviceId: String): String = "$deviceId@device.example"
