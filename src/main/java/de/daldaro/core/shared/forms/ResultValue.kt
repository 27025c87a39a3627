/*
 * Represents a result as one of several typed variants in a sealed hierarchy that
 * kotlinx.serialization encodes polymorphically. Each subclass is tagged by its SerialName, so
 * decoding chooses the variant from the stored name. Most variants allow a null value.
 */
package de.daldaro.core.shared.forms

import de.daldaro.core.shared.forms.filling.TextSlotMetadata
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealing restricts the polymorphic serializer to these subclasses, so any new variant needs its
 * own unique SerialName.
 */
@Serializable
sealed class ResultValue {
    @Serializable
    @SerialName("text")
    data class Text(val value: String, val metadata: TextSlotMetadata? = null) : ResultValue()

    @Serializable
    @SerialName("date")
    data class Date(val value: LocalDate?) : ResultValue()

    @Serializable
    @SerialName("time")
    data class Time(val value: LocalTime?) : ResultValue()

    @Serializable
    @SerialName("date-time")
    data class DateTime(val value: LocalDateTime?) : ResultValue()

    @Serializable
    @SerialName("number")
    data class Number(val value: Double?) : ResultValue()

    /**
     * kotlin.Boolean is spelled out because the nested class name Boolean would otherwise shadow
     * it, and this variant is not nullable.
     */
    @Serializable
    @SerialName("boolean")
    data class Boolean(val value: kotlin.Boolean) : ResultValue()

    @Serializable
    @SerialName("multi-dictionary")
    data class MultiDictionary(
        val value: List<String>,
        val scores: Map<String, Float>?,
        val rerankingScores: Map<String, Float>?,
    ) : ResultValue()

    @Serializable
    @SerialName("single-dictionary")
    data class SingleDictionary(val value: String?) : ResultValue()

    /**
     * Holds one nullable string plus an optional map from strings to Float values.
     */
    @Serializable
    @SerialName("huge-dictionary")
    data class HugeDictionary(val value: String?, val alternatives: Map<String, Float>?) : ResultValue()
}
