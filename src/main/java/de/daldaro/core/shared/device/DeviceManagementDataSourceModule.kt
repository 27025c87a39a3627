/*
 * Declares the Koin wiring for device-management data sources: one module binds app-wide
 * singletons, and a ScopeDSL extension registers scoped copies inside whichever scope calls it.
 */
package de.daldaro.core.shared.device

import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.device.odm.OdmDataSource
import de.daldaro.core.shared.device.odm.DaldaroDeviceManagementOdmDataSourceImpl
import de.daldaro.core.shared.util.HttpClientProvider
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.ScopeDSL
import org.koin.dsl.module

val deviceManagementDataSourceSingletonModule = module {
    single { DeviceManagementDeviceDataSourceImpl(get<AuthenticationManager>(), get<HttpClientProvider>()) }.onOptions { bind<DeviceManagementDataSource>() }
    // The JWT provider resolves DeviceManagementDataSource through the bind on the line above, so
    // it receives that singleton; the scoped factory registers no JWT provider.
    single { DeviceRegIntercomJwtProvider(get<DeviceManagementDataSource>()) }.onOptions { bind<IntercomJwtProvider>() }
    single { DaldaroDeviceManagementOdmDataSourceImpl(get(), get()) }.onOptions { bind<OdmDataSource>() }
}

fun ScopeDSL.deviceManagementDataSourceFactory() {
    scoped { DeviceManagementDeviceDataSourceImpl(get<AuthenticationManager>(), get<HttpClientProvider>()) }.onOptions { bind<DeviceManagementDataSource>() }
    scoped { DaldaroDeviceManagementOdmDataSourceImpl(get(), get()) }.onOptions { bind<OdmDataSource>() }
}
