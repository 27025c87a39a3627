package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.mobile.speech.asr.postprocessors.SpeechPostProcessorResult
import de.daldaro.core.mobile.speech.asr.postprocessors.flatten
import de.daldaro.textprocessing.TextProcessingPipeline
import de.daldaro.textprocessing.process

/**
 * Applies the handsfree-only text processing to the final texts of the first result
 * and flattens all results into a single one.
 */
internal suspend fun postProcessResults(
    pipeline: TextProcessingPipeline,
    results: List<SpeechPostProcessorResult>,
) = results.mapIndexed { index, result ->
    when (index) {
        // Only index 0 goes through the handsfree-only pipeline; later results keep their final
        // texts unchanged, and empty input processes nothing.
        0 -> result.copy(final = process(pipeline.onlyHandsfree, result.final))
        else -> result
    }
}
    .flatten()
