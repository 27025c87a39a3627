package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * The pain form of a user and the value variants it can hold, with the
 * MEDIFOX_STATIONAER value.
 */
@Serializable
class UpdateUserState {
    @Serializable
    data class UserPainForm(
        val value: Value
    ) {
        @Serializable
        sealed class Value {
            /**
             * This serial name is the type discriminator in encoded data, so renaming it breaks
             * existing payloads. Every field has a default, so absent fields decode as null or
             * false.
             */
            @Serializable
            @SerialName("MEDIFOX_STATIONAER")
            data class MedifoxStationaer(
                val intensityLevel: Double? = null,
                val isPainFreeThroughMedication: Boolean? = null,
                val loadCatalogId: DictionarySlotValue.Single? = null,
                val qualityCatalogId: DictionarySlotValue.Single? = null,
                val quantityCatalogId: DictionarySlotValue.Single? = null,
                val comment: String? = null,
                val clearRetryableError: Boolean = false,
            ) : Value()
        }
    }
}
