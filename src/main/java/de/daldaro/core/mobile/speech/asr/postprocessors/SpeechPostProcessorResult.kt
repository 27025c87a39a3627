/*
 * Holds a post-processor's output, which is a list of final strings and a list of people. It also
 * has a shared empty value and a conversion from a raw session result.
 */
package de.daldaro.core.mobile.speech.asr.postprocessors

import de.daldaro.core.shared.speech.session.SpeechSession

data class SpeechPostProcessorResult(
    val final: List<String>,
    val topPerson: List<Person>,
) {
    data class Person(
        val id: Id,
        val salutation: String?,
        val firstName: String,
        val lastName: String,
    ) {

        @JvmInline
        value class Id(val value: String)
    }

    companion object {
        /**
         * Serves as the starting value for flatten.
         */
        val empty = SpeechPostProcessorResult(emptyList(), emptyList())

        /**
         * Copies the session's tokens unchanged as final and leaves topPerson empty.
         */
        fun fromSpeechSessionResult(
            result: SpeechSession.Result,
        ): SpeechPostProcessorResult {
            return SpeechPostProcessorResult(
                final = result.tokens,
                topPerson = emptyList(),
            )
        }
    }
}
