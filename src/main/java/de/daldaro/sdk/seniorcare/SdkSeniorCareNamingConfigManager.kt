package de.daldaro.sdk.seniorcare

import de.daldaro.core.mobile.seniorcare.SeniorCareNamingConfigManager
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * SDK implementation of the SeniorCare naming configuration manager.
 *
 * Provides the naming configuration derived from the SDK configuration.
 */
internal class SdkSeniorCareNamingConfigManager(configurationManager: DaldaroConfigurationManagerImpl) :
    SeniorCareNamingConfigManager {
    /** Flow of the naming configuration. */
    override val config : Flow<SeniorCareNamingConfig> = configurationManager
        .configuration
        .map { it.namingConfig.toCoreNamingConfig() }.distinctUntilChanged()
}
