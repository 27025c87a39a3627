/*
 * Turns the app states held by AppConfig into a plain list for the config status screen. The list
 * is shared as a StateFlow in viewModelScope and starts empty until the first map arrives. It
 * stops collecting five seconds after the last subscriber leaves, so short gaps do not restart it.
 */
package de.daldaro.core.mobile.settings.subscreens.appconfigstatus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.daldaro.core.shared.appconfig.AppConfig
import de.daldaro.core.shared.appconfig.AppState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AppConfigStatusViewModel(
    appConfig: AppConfig,
) : ViewModel() {

    /**
     * Only the map's values are kept. Keys are dropped, and the order follows the map's iteration
     * order.
     */
    val appStates: StateFlow<List<AppState>> = appConfig.appStates.map {
        it.values.toList()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.seconds),
        initialValue = emptyList(),
    )

}
