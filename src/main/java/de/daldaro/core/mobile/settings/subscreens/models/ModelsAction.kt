/*
 * Defines the three argument-free actions of the models settings screen as a closed ViewAction
 * set.
 */
package de.daldaro.core.mobile.settings.subscreens.models

import de.daldaro.core.viewmodel.ViewAction

sealed interface ModelsAction : ViewAction {
    data object LoadUpdateInfo : ModelsAction

    data object UpdateModels : ModelsAction

    data object DeleteModels : ModelsAction
}
