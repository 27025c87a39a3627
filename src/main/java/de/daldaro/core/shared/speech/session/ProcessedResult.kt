/*
 * Turns a flow of raw session results into serializable processed text. It folds over the
 * emissions, keeping the previous raw and processed pair so that an unchanged part reuses its
 * earlier output. Each pipeline run that does happen is timed and its duration is logged to
 * analytics in milliseconds.
 */
package de.daldaro.core.shared.speech.session

import kotlinx.serialization.Serializable
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.textprocessing.process
import kotlin.time.measureTimedValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold

@Serializable
data class ProcessedResult(
    val partial: List<String>,
    val final: List<String>,
    val isComplete: Boolean
) {
    companion object {
        /**
         * isComplete is true, matching HighLevelSpeechSession.Result.empty, so the default fold
         * seed pairs two consistent empty values.
         */
        val empty get() = ProcessedResult(partial = emptyList(), final = emptyList(), isComplete = true)
    }
}

/**
 * Runs the partial and final results through their pipelines, skipping a pipeline when its part of
 * the result did not change since the previous one
 */
fun Flow<HighLevelSpeechSession.Result>.toProcessedSpeechResult(
    analytics: Analytics,
    partialResultPipeline: List<suspend (String) -> String>,
    finalResultPipeline: List<suspend (String) -> String>,
    initial: Pair<HighLevelSpeechSession.Result, ProcessedResult> =
        HighLevelSpeechSession.Result.empty to ProcessedResult.empty
): Flow<ProcessedResult> = runningFold(initial) { previous, result ->
    val (prevResult, prevProcessedResult) = previous

    // Lists compare by content, so a new result whose partial is still ["hel"] reuses the stored
    // processed text.
    val partial =
        if (prevResult.partial == result.partial)
            prevProcessedResult.partial // no need to reprocess
        else
            measureTimedValue { process(partialResultPipeline, result.partial) }
                .let { (value, duration) ->
                    analytics.log(
                        "SPEECH_CONTROLLER_RN_MODULE_PARTIAL_RESULT_PIPELINE_DURATION",
                        mapOf("duration" to duration.inWholeMilliseconds),
                        emptyMap()
                    )
                    value
                }

    // Both sides flatten all session tokens, so this compares the complete token lists of the
    // previous and current result.
    val final =
        if (prevResult.final == result.final)
            prevProcessedResult.final // no need to reprocess
        else
            measureTimedValue { process(finalResultPipeline, result.final) }
                .let { (value, duration) ->
                    analytics.log(
                        "SPEECH_CONTROLLER_RN_MODULE_FINAL_RESULT_PIPELINE_DURATION",
                        mapOf("duration" to duration.inWholeMilliseconds),
                        emptyMap()
                    )
                    value
                }

    // The raw result stays in the accumulator for the next comparison, and map then drops it.
    // Because runningFold emits its seed first, collectors see initial's processed value before
    // any upstream result. By default that value is ProcessedResult.empty.
    result to ProcessedResult(partial, final, result.isComplete)
}.map { it.second }
