package de.daldaro.core.mobile.appconfig

import de.daldaro.core.shared.appconfig.AppConfig
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

const val MANAGED_APP_CONFIG_STATUS_KEY = "daldaro/managed-app-config/status"

// Registers ManagedAppConfig as an eagerly created singleton, also exposed as AppConfig.
fun managedAppConfigModule(): Module = module {
    singleOf(::ManagedAppConfig) {
        bind<AppConfig>()
        // Koin builds this when the application starts, so constructor failures surface at startup
        // rather than on first injection.
        createdAtStart()
    }
}
