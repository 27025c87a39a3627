/*
 * A closed set of typed form values that kotlinx.serialization encodes polymorphically, writing
 * each subclass's SerialName string as its type discriminator. Each variant wraps one payload, and
 * only number, time, date, date-time and single-dictionary payloads may be null.
 */
package de.daldaro.core.shared.forms

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class Value {
    @SerialName("boolean")
    @Serializable
    public data class Boolean(
        public val value: kotlin.Boolean,
    ) : Value()

    @SerialName("number")
    @Serializable
    public data class Number(
        public val value: Double?,
    ) : Value()

    @SerialName("text")
    @Serializable
    public data class Text(
        public val value: String,
    ) : Value()

    @SerialName("time")
    @Serializable
    public data class Time(
        public val value: LocalTime?,
    ) : Value()

    @SerialName("date")
    @Serializable
    public data class Date(
        public val value: LocalDate?,
    ) : Value()

    @SerialName("date-time")
    @Serializable
    public data class DateTime(
        public val value: LocalDateTime?,
    ) : Value()

    @SerialName("single-dictionary")
    @Serializable
    public data class SingleDictionary(
        public val value: String?,
    ) : Value()

    /**
     * Holds zero or more selections: no selection is an empty list, never null.
     */
    @SerialName("multi-dictionary")
    @Serializable
    public data class MultiDictionary(
        public val value: List<String>,
    ) : Value()

    /**
     * Unlike SingleDictionary, this payload cannot be null.
     */
    @SerialName("huge-dictionary")
    @Serializable
    public data class HugeDictionary(
        public val value: String,
    ) : Value()

}
