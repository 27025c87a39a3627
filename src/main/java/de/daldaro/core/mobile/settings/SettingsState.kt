/*
 * The screen is loading, has content of type T, or has an error message. Because T is covariant,
 * Loading and Error fit every SettingsState<T>.
 */
package de.daldaro.core.mobile.settings

import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.viewmodel.ViewState

sealed interface SettingsState<out T> : ViewState {
    data object Loading : SettingsState<Nothing>

    data class Content<T>(val data: T) : SettingsState<T>

    data class Error(val message: UiText) : SettingsState<Nothing>
}
