package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings decoding fails if any key is missing.
 * Callers must send null explicitly.
 */
@Serializable
data class UpdateUserState(
    val dateOfBirth: LocalDate?,
    val gender: String?,
    val putStatus: DictionarySlotValue.Single?,
    val bloodPressureForm: UserBloodPressureForm?,
    val nutritionType: DictionarySlotValue?,
    val devices: List<DeviceType>?,
    val informationForCareServices: String?,
    val mobilityStatus: DictionarySlotValue.Single?,
    val mobilityLevel: DictionarySlotValue.Single?,
    val safety: DictionarySlotValue.Single?,
    val withoutGrantValue: Boolean?,
    val grantLevels: List<GrantLevel>?,
    val verified: Boolean?,
    val careSegments: DictionarySlotValue?,
    ) {
    /**
     * Every property defaults to null, so any subset of keys decodes.
     */
    @Serializable
    data class UserPositioningForm(
        val positioning: DictionarySlotValue.Single? = null,
        val tools: DictionarySlotValue? = null,
        val fingerTest: DictionarySlotValue.Single? = null,
        val bodyRegions: List<String>? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )
}
