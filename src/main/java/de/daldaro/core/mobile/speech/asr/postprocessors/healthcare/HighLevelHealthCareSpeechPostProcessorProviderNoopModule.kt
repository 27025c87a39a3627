/*
 * Koin module that registers the no-op provider as one shared instance. Koin fills in its
 * analytics and tracer from other definitions.
 */
@file:JvmName("HighLevelHealthCareSpeechPostProcessorProviderNoopKt")

package de.daldaro.core.mobile.speech.asr.postprocessors.healthcare

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

public fun highLevelHealthCareSpeechPostProcessorProviderNoopModule(): Module {
    return module {
        // Without the bind, callers asking Koin for the provider interface would not find this
        // concrete class.
        singleOf(::HighLevelHealthCareSpeechPostProcessorProviderNoop) {
            bind<HighLevelHealthCareSpeechPostProcessorProvider>()
        }
    }
}
