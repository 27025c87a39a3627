/*
 * Wires AutoRegistrationImpl into Koin in two ways: as an application-wide singleton, together
 * with the data source singletons, or as a scoped instance alongside the data source factory. Both
 * build it from the CoreDeviceManager binding, the ODM data source, the app config and the
 * coroutine scope, and expose it as AutoRegistration.
 */
package de.daldaro.core.shared.device

import de.daldaro.core.shared.device.odm.AutoRegistration
import de.daldaro.core.shared.device.odm.AutoRegistrationImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.ScopeDSL
import org.koin.dsl.module

val deviceDataSingletonModule =
    module {
        includes(deviceManagementDataSourceSingletonModule)

        single<AutoRegistrationImpl> {
            AutoRegistrationImpl(
                deviceManager = get<CoreDeviceManager>(),
                odmDataSource = get(),
                appConfig = get(),
                coroutineScope = get(),
            )
        } withOptions {
            bind<AutoRegistration>()
            createdAtStart()
        }
    }

fun ScopeDSL.deviceDataFactory() {
    deviceManagementDataSourceFactory()
    // Without createdAtStart, this instance is built on first lookup within the scope.
    scoped<AutoRegistrationImpl> {
        AutoRegistrationImpl(
            deviceManager = get<CoreDeviceManager>(),
            odmDataSource = get(),
            appConfig = get(),
            coroutineScope = get(),
        )
    } withOptions {
        bind<AutoRegistration>()
    }
}
