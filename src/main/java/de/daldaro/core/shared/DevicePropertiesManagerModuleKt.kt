/*
 * Builds a Koin module that creates the device properties manager eagerly at start, waits until
 * its properties are loaded, and exposes it under both its concrete type and the
 * DevicePropertiesManager interface.
 */
@file:JvmName("DevicePropertiesManagerModuleKt")

package de.daldaro.core.shared

import de.daldaro.core.shared.deviceproperties.CoreDevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import kotlinx.coroutines.runBlocking
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.withOptions
import org.koin.core.scope.Scope
import org.koin.dsl.module

fun devicePropertiesManagerModule(
    defaultDeviceProperties: Map<String, String>,
    fetchDeviceProperties: Scope.() -> (suspend () -> Map<String, String>)
) = module {
    single<CoreDevicePropertiesManager> {
        CoreDevicePropertiesManager(
            get(),
            defaultDeviceProperties,
            fetchDeviceProperties(this),
            coroutineScope = get()
        ).apply {
            // Blocks the creating thread so that no consumer gets the manager before its
            // properties are available.
            runBlocking {
                waitForPropertiesToBeLoaded()
            }
        }
    } withOptions {
        bind<CoreDevicePropertiesManager>()
        bind<DevicePropertiesManager>()
        createdAtStart()
    }
}
