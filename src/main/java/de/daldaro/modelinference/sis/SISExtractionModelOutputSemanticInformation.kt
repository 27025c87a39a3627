/*
 * Models a structured output with eight named sections of semantic information, each an
 * ExtractedSISField holding a summary text and two low/medium/high ratings, coverage and
 * confidence. It is annotated for kotlinx.serialization, and the snake_case SerialName values tie
 * two properties to keys that differ from their Kotlin names. Blank defaults are provided through
 * the EMPTY companion values.
 */
package de.daldaro.modelinference.sis

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Deprecated("Create your own data model")
@Serializable
data class SISExtractionModelOutputSemanticInformation(
    val intro: ExtractedSISField,
    @SerialName("cognitive_communicative") val cognitiveCommunicative: ExtractedSISField,
    val mobility: ExtractedSISField,
    val challenges: ExtractedSISField,
    @SerialName("self_sufficiency") val selfSufficiency: ExtractedSISField,
    val social: ExtractedSISField,
    val living: ExtractedSISField,
    val additional: ExtractedSISField,
) {
    /**
     * The SerialName on each entry maps the ratings to the lowercase strings low, medium and high
     * in serialized form.
     */
    enum class LowMediumHigh {
        @SerialName("low") LOW,
        @SerialName("medium") MEDIUM,
        @SerialName("high") HIGH;
    }

    /**
     * Coverage and confidence are rated independently on the same three-level scale.
     */
    @Serializable
    data class ExtractedSISField(
        val summary: String,
        val coverage: LowMediumHigh,
        val confidence: LowMediumHigh,
    ) {
        companion object {
            /**
             * Blank placeholder field with an empty summary and the lowest rating on both scales.
             */
            val EMPTY = ExtractedSISField(
                summary = "",
                coverage = LowMediumHigh.LOW,
                confidence = LowMediumHigh.LOW
            )
        }
    }

    companion object {
        /**
         * Fills every section with the blank field and carries the same deprecation as the class.
         */
        @Deprecated("Create your own data model")
        val EMPTY = SISExtractionModelOutputSemanticInformation(
            intro = ExtractedSISField.EMPTY,
            cognitiveCommunicative = ExtractedSISField.EMPTY,
            mobility = ExtractedSISField.EMPTY,
            challenges = ExtractedSISField.EMPTY,
            selfSufficiency = ExtractedSISField.EMPTY,
            social = ExtractedSISField.EMPTY,
            living = ExtractedSISField.EMPTY,
            additional = ExtractedSISField.EMPTY
        )
    }
}
