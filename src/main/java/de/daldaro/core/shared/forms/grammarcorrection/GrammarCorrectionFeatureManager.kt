/*
 * Decides whether grammar correction is on by combining a device-wide property flow with a
 * per-user toggle flow, and writes only to the user toggle. A disabled device setting overrides
 * any user choice, a null user preference counts as enabled, and repeated equal results are
 * dropped. The one-shot check takes the first combined value, so it waits until both sources have
 * emitted.
 */
package de.daldaro.core.shared.forms.grammarcorrection

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.isGrammarCorrectionEnabledAsFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class GrammarCorrectionFeatureManager(
    private val devicePropertiesManager: DevicePropertiesManager,
    private val userGrammarCorrectionToggleManagerProvider: UserGrammarCorrectionToggleManagerProvider,
) {
    suspend fun isGrammarCorrectionEnabled(): Boolean {
        return isGrammarCorrectionEnabledAsFlow().first()
    }

    fun isGrammarCorrectionEnabledAsFlow(): Flow<Boolean> {
        return combine(
            devicePropertiesManager.isGrammarCorrectionEnabledAsFlow,
            userGrammarCorrectionToggleManagerProvider.userGrammarCorrectionToggleManager
                .isGrammarCorrectionEnabledAsFlow(),
        ) { globalToggle, userToggle ->
            // global toggle has a higher precedence than user toggle
            if (!globalToggle) return@combine false

            // without a user preference grammar correction stays enabled
            userToggle ?: true
        }
            .distinctUntilChanged()
    }

    /**
     * While the device-wide toggle is off, the combined flow stays false whatever is stored here.
     */
    suspend fun setIsGrammarCorrectionEnabled(enabled: Boolean) {
        userGrammarCorrectionToggleManagerProvider.userGrammarCorrectionToggleManager.setIsGrammarCorrectionEnabled(enabled)
    }
}
