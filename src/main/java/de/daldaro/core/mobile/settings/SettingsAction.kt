/*
 * Lists the actions the settings screen can send as one sealed ViewAction hierarchy, so a when
 * over them can be exhaustive. Actions without parameters are data objects and actions that carry
 * values are data classes, so both compare by value. CustomAction wraps any other ViewAction.
 */
package de.daldaro.core.mobile.settings

import de.daldaro.core.viewmodel.ViewAction

/**
 * [ViewAction]s of the settings screen.
 */
sealed interface SettingsAction : ViewAction {

    data object DeleteForms : SettingsAction
    data object UploadForms : SettingsAction
    data object DeleteAllData : SettingsAction
    data object UploadAllData : SettingsAction
    data object UploadAnalytics : SettingsAction

    /**
     * visible carries the requested state, so this one action both shows and hides the admin
     * settings.
     */
    data class DisplayAdminSettings(val visible: Boolean) : SettingsAction
    data object RunSystemCheck : SettingsAction
    data object ClearCache : SettingsAction
    data object SyncDeviceProperties : SettingsAction
    data class OpenAdminTool(val deviceId: String, val organization: String) : SettingsAction

    data object GoToDataStatistic : SettingsAction
    data object GoToDataHistory : SettingsAction
    data object GoToRecordings : SettingsAction
    data object GoToDeviceProperties : SettingsAction
    data object GoToModels : SettingsAction
    data object GoToUpdateProcesses : SettingsAction

    /* ************************************************** *
     * Custom settings action                             *
     * ************************************************** */

    data class CustomAction<T : ViewAction>(val action: T) : SettingsAction

    data object ExitApp : SettingsAction
    data object UrlOpened : SettingsAction
    data class EnableDeveloperMode(val enabled: Boolean) : SettingsAction

    /**
     * key names the feature, and enabled gives its new state, so each key can be switched on or
     * off independently.
     */
    data class SetExperimentalFeature(val key: String, val enabled: Boolean) : SettingsAction

    /**
     * It is marked deprecated in favour of CustomAction, so each use compiles with a deprecation
     * warning.
     */
    @Deprecated("Use CustomAction instead")
    data object ReloadCareRecipients : SettingsAction

    data object ReloadIntegrationsVersion : SettingsAction

    data object ReloadIntegrationsInfo : SettingsAction
}
