/*
 * Builds a Koin module that registers one shared RemoteASRModelStreamFactoryProvider and exposes
 * it as ASRModelStreamFactoryProvider.
 */
package de.daldaro.core.mobile.speech.asr

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal fun remoteASRModelStreamFactoryProviderModule(): Module = module {
    singleOf(::RemoteASRModelStreamFactoryProvider) { bind<ASRModelStreamFactoryProvider>() }
}
