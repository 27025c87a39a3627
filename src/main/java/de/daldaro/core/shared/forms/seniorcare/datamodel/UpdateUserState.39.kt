package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Has no properties; it only groups the nested form types.
 */
@Serializable
public class UpdateUserState {

    /**
     * Every field defaults to null, so decoding accepts input missing any key.
     */
    @Serializable
    public data class UserOxygenSaturationForm(
        val saturation: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )

    @Serializable
    public data class UserPainForm(
        val value: Value? = null,
    ) {
        // Polymorphic over the care-system specific pain forms (Dan, MedifoxStationaer, PointClickCare, Vivendi)
        @Serializable
        public sealed class Value
    }

}
