/*
 * Defines a closed set of five argument-free `ViewAction` objects, so handlers can match them
 * exhaustively without an else branch.
 */
package de.daldaro.sdk.settings

import de.daldaro.core.viewmodel.ViewAction

sealed interface AdminSettingsAction : ViewAction {

    data object UpdateCatalogs : AdminSettingsAction

    data object ResetCatalogs : AdminSettingsAction

    data object ShowAppConfigStatus : AdminSettingsAction

    data object CloseModal : AdminSettingsAction

    data object Close : AdminSettingsAction
}
