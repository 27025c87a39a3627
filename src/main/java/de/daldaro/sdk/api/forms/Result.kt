/*
 * Models a form-filling result as forms keyed by string, each holding string-keyed slots that are
 * either null or one of five typed values. Under kotlinx.serialization the sealed Slot hierarchy
 * is polymorphic, so each subclass's SerialName is the discriminator value that picks its class.
 */
package de.daldaro.sdk.api.forms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Deprecated("The Form AI API is deprecated. Please contact daldaro support to discuss your use case, so we can evaluate and iterate on the API")
data class Result(
    val forms: Map<String, Form>,
) {
    /**
     * A null slot value is allowed, so a key can appear without any filled value.
     */
    @Serializable
    data class Form(
        val slots: Map<String, Slot?>,
    )

    @Serializable
    sealed class Slot {
        @Serializable
        @SerialName("text")
        data class Text(
            val value: String,
        ) : Slot()

        @Serializable
        @SerialName("number")
        data class Number(
            val value: Double,
        ) : Slot()

        @Serializable
        @SerialName("datetime")
        data class DateTime(
            val value: kotlinx.datetime.LocalDateTime,
        ) : Slot()

        @Serializable
        @SerialName("boolean")
        data class Boolean(
            val value: kotlin.Boolean,
        ) : Slot()

        /**
         * Despite the name, this slot carries a single String, not a map.
         */
        @Serializable
        @SerialName("dictionary")
        data class Dictionary(
            val value: String,
        ) : Slot()
    }
}
