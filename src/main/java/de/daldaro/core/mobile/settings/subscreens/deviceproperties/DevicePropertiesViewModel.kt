/*
 * Turns the device-property stream from DevicePropertiesManager into settings screen state. Each
 * emitted value goes through the UI mapper, and each mapped property becomes a PropertyRow keyed
 * by its own key. The resulting list is published as Content. An upstream failure is given
 * context, passed to analytics and shown as an Error state.
 */
package de.daldaro.core.mobile.settings.subscreens.deviceproperties

import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.general_error_message
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.model.SettingsItem.PropertyRow
import de.daldaro.core.mobile.ui.components.settings.util.DevicePropertiesUiMapper
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.withContext
import de.daldaro.core.viewmodel.ViewAction
import de.daldaro.core.viewmodel.DaldaroViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class DevicePropertiesViewModel(
    devicePropertiesManager: DevicePropertiesManager,
    private val analytics: Analytics,
    userActionContext: UserActionContext,
    val devicePropertiesUiMapper: DevicePropertiesUiMapper,
) : DaldaroViewModel<SettingsState<List<PropertyRow>>, ViewAction>(userActionContext) {
    /**
     * The state starts as Loading. Upstream is collected only while there are subscribers, and it
     * keeps running for 5000 ms after the last one leaves, so brief unsubscribes don't restart it.
     */
    override val uiState: StateFlow<SettingsState<List<PropertyRow>>> =
        devicePropertiesManager.properties
            .map { devicePropertiesUiMapper.mapToPropertyRowData(it) }
            .map { properties ->
                properties.map { property -> PropertyRow(property.key, property) }
            }
            .map<List<PropertyRow>, SettingsState<List<PropertyRow>>> { SettingsState.Content(it) }
            .catch { e ->
                val daldaroError = e.withContext("handle error for ui")
                // catch handles only upstream failures. After Error is emitted the upstream has
                // ended, so the state stays Error until collection restarts.
                analytics.logIfFailure(daldaroError)
                // If the wrapped error has a null message, the generic general_error_message text
                // is shown.
                emit(
                    SettingsState.Error(daldaroError.message?.toUiText() ?: Res.string.general_error_message.toUiText())
                )
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SettingsState.Loading)

    override suspend fun handleAction(action: ViewAction) {
        // No actions required
    }
}
