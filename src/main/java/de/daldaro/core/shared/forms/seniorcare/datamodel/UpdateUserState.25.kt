package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeSerializer
import kotlinx.serialization.Serializable

@Serializable
public class UpdateUserState {
    /**
     * Without a deviation in the input, the form gets an empty Deviation rather than failing to
     * decode.
     */
    @Serializable
    public data class UserMeasureGroupForm(
        private val deviation: Deviation = Deviation()
    ) {
        /**
         * Every field defaults to null, so Deviation() records no deviation and input may omit any
         * field.
         */
        @Serializable
        public data class Deviation(

            val remark: UserMeasureRemark? = null,
            val excludedSubMeasureIds: List<String>? = null,
            val duration: Double? = null,
            @Serializable(with = LocalDateTimeSerializer::class)
            val documentedAt: LocalDateTime? = null,
            val secondCareGiverId: DictionarySlotValue.Single? = null,
        )
    }
}
