/*
 * Merges a list of post-processor results into one by folding from the empty result.
 */
@file:JvmName("SpeechPostProcessorKt")

package de.daldaro.core.mobile.speech.asr.postprocessors

/**
 * Flatten list of speech post processor results to single result
 */
fun List<SpeechPostProcessorResult>.flatten(): SpeechPostProcessorResult {
    // Final strings are joined in list order, and topPerson keeps the first non-empty list. For
    // example, (["a"], []), (["b"], [p]), (["c"], [q]) gives final ["a","b","c"] and topPerson
    // [p]. An empty list gives the empty result.
    return this.fold(SpeechPostProcessorResult.empty) { currentSpeechPostProcessorResult, result ->
        SpeechPostProcessorResult(
            final = currentSpeechPostProcessorResult.final + result.final,
            topPerson = currentSpeechPostProcessorResult.topPerson.ifEmpty { result.topPerson },
        )
    }
}
