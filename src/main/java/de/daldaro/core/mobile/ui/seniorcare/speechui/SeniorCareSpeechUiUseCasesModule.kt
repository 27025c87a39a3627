/*
 * Registers Koin factories, so each injection builds a fresh use case with its single dependency
 * resolved by get().
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.mobile.ui.seniorcare.speechui.usecase.SpeechUiPartialResultsEnabledUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

fun seniorCareSpeechUiUseCasesModule(): Module = module {
    factory { TrackUnmatchedMeasuresAnalyticsUseCase(get()) }
    factory { SpeechUiPartialResultsEnabledUseCase(get()) }
}
