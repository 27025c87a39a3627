/*
 * Declares Koin definitions for the core ViewModels and one use case, so screens can obtain them
 * with constructor arguments filled in by Koin. Because coreViewModules is a property with a
 * getter, each read builds a new Module instance.
 */
package de.daldaro.core.mobile.ui

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationViewModel
import de.daldaro.core.mobile.settings.subscreens.appconfigstatus.AppConfigStatusViewModel
import de.daldaro.core.mobile.settings.subscreens.deviceproperties.DevicePropertiesViewModel
import de.daldaro.core.mobile.settings.subscreens.models.ModelsViewModel
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsViewModel
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoViewModel
import de.daldaro.core.mobile.ui.modeldownload.ShowModelDownloadPopupUseCase
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionViewModel
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Koin Modules for core related ViewModels.
 */
val coreViewModules: Module
    get() = module {
        // viewModelOf resolves every constructor argument from loaded Koin definitions; a missing
        // one fails when the ViewModel is first requested, not at startup.
        viewModelOf(::ModelsViewModel)
        viewModelOf(::SystemCheckerScreenViewModel)
        viewModelOf(::AppConfigStatusViewModel)
        viewModelOf(::ModelDownloadInfoViewModel)
        // factoryOf, unlike viewModelOf, creates a new ShowModelDownloadPopupUseCase on each
        // injection and ties it to no lifecycle.
        factoryOf(::ShowModelDownloadPopupUseCase)
        viewModelOf(::DevicePropertiesViewModel)
        viewModelOf(::RecordingsViewModel)
        viewModelOf(::DeviceRegistrationViewModel)
        viewModelOf(::NameRecordingsCollectionViewModel)
    }

/**
 * Koin module of SeniorCare specific ViewModels.
 */
fun seniorCareCoreModules(): Module = module {
}
