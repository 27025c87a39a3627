package de.daldaro.core.shared.speech.session

import kotlinx.serialization.Serializable

@Serializable
data class ProcessedResult(
    val partial: List<String>,
    val final: List<String>,
    val isComplete: Boolean
) {
    companion object {
        /**
         * Even with no text, the empty result is marked complete.
         */
        val empty get() = ProcessedResult(partial = emptyList(), final = emptyList(), isComplete = true)
    }
}
