/*
 * Koin module that registers the EmformerClap-aware provider as a singleton. Its factory provider,
 * device properties, analytics and tracer are resolved from other definitions.
 */
@file:JvmName("HighLevelHealthCareSpeechPostProcessorProviderWithEmformerClapKt")

package de.daldaro.core.mobile.speech.asr.postprocessors.healthcare

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

public fun highLevelHealthCareSpeechPostProcessorProviderWithEmformerClapModule(): Module {
    return module {
        // The bind exposes this singleton under the provider interface that consumers ask for.
        singleOf(::HighLevelHealthCareSpeechPostProcessorProviderWithEmformerClap) {
            bind<HighLevelHealthCareSpeechPostProcessorProvider>()
        }
    }
}
