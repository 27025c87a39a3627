package de.daldaro.sdk.api.seniorcare

import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult
import kotlinx.coroutines.flow.Flow

/**
 * State is exposed as flows to collect. Switching handsfree suspends, so call it from a coroutine.
 */
public interface SeniorCareSpeechManager {
    public val configurationManager: DaldaroConfigurationManager
    public val results: Flow<DaldaroResult>
    public val isHandsfreeActivated: Flow<Boolean>
    public val pendingHandsfreeResultsCount: Flow<Int>

    /**
     * Activates handsfree mode for the app
     */
    public suspend fun activateHandsfree()

    /**
     * Deactivates handsfree mode for the app
     */
    public suspend fun deactivateHandsfree()
}
