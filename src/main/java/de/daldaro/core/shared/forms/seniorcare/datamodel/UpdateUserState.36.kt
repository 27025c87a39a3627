package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateUserState {
    /**
     * Null defaults let decoding succeed when a field is absent.
     */
    @Serializable
    data class UserNoteForm(
        val text: String? = null,
        val isPublic: Boolean? = null,
    )

    @Serializable
    data class UserNutritionForm(
        val value: Value? = null,
    ) {
        @Serializable
        sealed class Value {
            /**
             * Encoded with the type discriminator "DAN" instead of the fully qualified class name.
             */
            @Serializable
            @SerialName("DAN")
            data class Dan(
                val amount: String? = null,
            ) : Value()
        }
    }
}
