/*
 * Exposes the hospital naming configuration as a Flow for collectors.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.coroutines.flow.Flow

interface HospitalNamingConfigManager {
    val config: Flow<HospitalNamingConfig>
}
