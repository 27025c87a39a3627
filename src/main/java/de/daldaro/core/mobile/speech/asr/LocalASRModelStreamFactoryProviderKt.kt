/*
 * Registers a Koin module that provides one shared LocalASRModelStreamFactoryProvider instance to
 * anyone asking for the ASRModelStreamFactoryProvider interface.
 */
@file:JvmName("LocalASRModelStreamFactoryProviderKt")

package de.daldaro.core.mobile.speech.asr

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

fun localASRModelStreamFactoryProviderModule(): Module =
    module {
        singleOf(::LocalASRModelStreamFactoryProvider) { bind<ASRModelStreamFactoryProvider>() }
    }
