/*
 * Declares a contract that supplies SeniorCareNamingConfig values to collectors as a Flow.
 */
package de.daldaro.core.mobile.seniorcare

import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.coroutines.flow.Flow

interface SeniorCareNamingConfigManager {
    val config: Flow<SeniorCareNamingConfig>
}
