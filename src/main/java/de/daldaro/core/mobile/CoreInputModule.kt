/*
 * Builds a Koin module from objects the caller has already created. Each single lambda returns the
 * instance passed in, so Koin shares that exact object instead of constructing one. The device
 * registration view model is the only type Koin builds itself.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationViewModel
import de.daldaro.core.shared.appconfig.AppConfig
import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.device.CoreDeviceManager
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.modelmanager.ProductModelConfigProvider
import de.daldaro.core.shared.user.UserProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

fun coreInputModule(
    context: DaldaroInitContext,
    persistentConfig: PersistentConfig,
    deviceManager: CoreDeviceManager,
    authenticationManager: AuthenticationManager,
    appConfig: AppConfig,
    userProvider: UserProvider,
    productModelConfigProvider: ProductModelConfigProvider,
): Module = module {
    // When this view model is requested, viewModelOf looks up each of its constructor parameters
    // by type.
    viewModelOf(::DeviceRegistrationViewModel)
    single { context }

    single { persistentConfig }

    // The device manager is also exposed under its interfaces and created eagerly
    single { deviceManager } withOptions {
        bind<CoreDeviceManager>()
        bind<DeviceManager>()
        bind<AuthenticationManager>()
        // Eager creation only runs the lambda early, and the instance already exists, so nothing
        // new is built.
        createdAtStart()
    }

    single { authenticationManager }

    single { appConfig }
    single { userProvider }
    single { productModelConfigProvider }
}
