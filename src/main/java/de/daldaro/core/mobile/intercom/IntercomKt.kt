package de.daldaro.core.mobile.intercom

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The Intercom client and its manager; the JWT provider comes from the device data module.
 */
val intercomModule: Module = module {
    singleOf(::Intercom)
    singleOf(::IntercomManagerImpl) {
        bind<IntercomManager>()
    }
}
