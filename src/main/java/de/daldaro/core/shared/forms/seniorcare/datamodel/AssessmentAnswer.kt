/*
 * Models one answer to an assessment question as a closed set of typed variants, so a `when` over
 * them can be exhaustive. kotlinx.serialization encodes each variant polymorphically, tagging it
 * with its SerialName so decoding rebuilds the matching subclass.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class AssessmentAnswer {
    
    @Serializable
    @SerialName("BOOLEAN")
    data class Boolean(val value: kotlin.Boolean) : AssessmentAnswer()
    
    @Serializable
    @SerialName("DICTIONARY")
    data class Dictionary(val value: String?) : AssessmentAnswer()
    
    @Serializable
    @SerialName("MULTI_DICTIONARY")
    data class MultiDictionary(val value: List<String>) : AssessmentAnswer()
    
    @Serializable
    @SerialName("NUMBER")
    data class Number(val value: Double?) : AssessmentAnswer()
    
    @Serializable
    @SerialName("DATE")
    data class Date(val value: LocalDate?) : AssessmentAnswer()
    
    @Serializable
    @SerialName("DATE_TIME")
    data class DateTime(val value: LocalDateTime?) : AssessmentAnswer()
    
    @Serializable
    @SerialName("TEXT")
    data class Text(val value: String) : AssessmentAnswer()
    
    @Serializable
    @SerialName("TIME")
    data class Time(val value: LocalTime?) : AssessmentAnswer()
}
