package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateUserState {

    @Serializable
    class UserAssessmentForm {

            /**
             * Serialized polymorphically, with each subclass's SerialName written as the type
             * discriminator, so renaming one breaks already-serialized data.
             */
            @Serializable
            sealed class Value {

                /**
                 * A null value still serializes with its DATE tag.
                 */
                @Serializable
                @SerialName("DATE")
                data class Date(val value: LocalDate?) : Value()

                @Serializable
                @SerialName("DATE_TIME")
                data class DateTime(val value: LocalDateTime?) : Value()

                @Serializable
                @SerialName("DICTIONARY")
                data class Dictionary(val value: String?) : Value()
            }
    }

}
