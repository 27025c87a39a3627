/*
 * Serializable settings that pair one of four care types with an optional Sis, which may be null.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.sis

import kotlinx.serialization.Serializable

@Serializable
data class SisConfig(
    val type: Type,
    val existingSis: Sis?,
) {
    @Serializable
    enum class Type {
        DAY_CARE,
        SHORT_TIME_CARE,
        INPATIENT_CARE,
        OUTPATIENT_CARE,
    }
}
