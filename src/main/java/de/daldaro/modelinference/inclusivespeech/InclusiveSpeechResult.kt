/*
 * Holds each emitted value of a check: the corrected text together with an isFinal flag.
 */
package de.daldaro.modelinference.inclusivespeech

data class InclusiveSpeechResult(
    /**
     * The corrected text.
     **/
    val correctedText: String,

    val isFinal: Boolean
)
