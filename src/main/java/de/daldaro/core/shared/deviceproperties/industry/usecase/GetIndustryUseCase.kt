/*
 * Exposes the device properties manager's industry value as a string Flow through the
 * industryAsFlow extension, adding no state or transformation of its own.
 */
package de.daldaro.core.shared.deviceproperties.industry.usecase

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.industryAsFlow
import kotlinx.coroutines.flow.Flow

class GetIndustryUseCase(
    private val devicePropertiesManager: DevicePropertiesManager
) {
    operator fun invoke(): Flow<String> = devicePropertiesManager.industryAsFlow
}
