/*
 * Helpers that turn audio byte counts into durations and merge per-session speech output into one
 * result. Session-list flows are mapped with flatMapLatest, so each new session list drops the
 * flows built for the previous list. The results from each session are then combined in list
 * order, and flatten folds them into a single result.
 */
package de.daldaro.core.mobile.speech.session

import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.core.shared.speech.session.SpeechSession
import de.daldaro.core.shared.util.asNullableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Divides the byte count by two bytes per sample and then by the sample rate, so 64,000 bytes at
 * 16,000 Hz gives 2 seconds; a negative size clamps to zero.
 */
fun calcPCMFileDuration(fileSizeInBytes: Long, sampleRate: Int = 16_000): Duration =
    (fileSizeInBytes / 2.0 / sampleRate).toDuration(DurationUnit.SECONDS).coerceAtLeast(Duration.ZERO)

fun List<HighLevelSpeechSession.Result>.flatten(): HighLevelSpeechSession.Result {
    return fold(
        HighLevelSpeechSession.Result.empty
    ) { accumulator, result ->
        when (accumulator.isComplete) {
            // While every result so far is complete, this result's final session results are
            // appended, and its partial text and completeness are adopted.
            true -> HighLevelSpeechSession.Result(
                speechSessionResults = accumulator.speechSessionResults + result.speechSessionResults,
                partial = result.partial,
                isComplete = result.isComplete
            )
            // Once an incomplete result is reached, each later result's final and partial text is
            // appended to the partial text, and the whole stays incomplete.
            false -> HighLevelSpeechSession.Result(
                speechSessionResults = accumulator.speechSessionResults,
                partial = accumulator.partial + result.final + result.partial,
                isComplete = false,
            )
        }
    }
}

/**
 * Each session's final result becomes null on success or the caught error on failure, and the
 * first non-null error in list order wins.
 */
fun Flow<List<SpeechSession>>.toErrorOrNull(): Flow<Throwable?> = flatMapLatest { sessions ->
    val errorFlows = sessions.map { flow ->
        flow.finalResult.asNullableFlow().map { null as Throwable? }.catch { error -> emit(error) }
    }
    if (errorFlows.isNotEmpty()) {
        combine<Throwable?, Throwable?>(errorFlows) { errors ->
            // first one (or null)
            errors.firstNotNullOfOrNull { error -> error }
        }
    } else {
        // With no sessions, a single null is emitted so collectors still receive a value.
        flow { emit(null) }
    }
}

fun Flow<List<SpeechSession>>.toPartialResultFlow(): Flow<HighLevelSpeechSession.Result> = flatMapLatest { sessions ->
    val partialResultFlows = sessions.map { flow ->
        // This combines two flows, the final result and the partial result.
        // While the final result is null, the partial result is reported as an incomplete result.
        // If the final result flow fails, it counts as an empty, complete result.
        combine<SpeechSession.Result?, List<String>, HighLevelSpeechSession.Result>(
            flow.finalResult.asNullableFlow().catch { emit(SpeechSession.Result.empty) },
            flow.partialResult,
        ) { result, partial ->
            when (result) {
                // An unfinished session contributes only its current partial text.
                null -> HighLevelSpeechSession.Result(
                    speechSessionResults = listOf(),
                    partial = partial,
                    isComplete = false,
                )
                else -> HighLevelSpeechSession.Result(
                    speechSessionResults = when (result) {
                        // Results equal to the empty result, and results with no tokens, are
                        // counted as complete but add no session results.
                        SpeechSession.Result.empty -> listOf()
                        else -> when {
                            result.tokens.isEmpty() -> listOf()
                            else -> listOf(result)
                        }
                    },
                    partial = listOf(),
                    isComplete = true,
                )
            }
        }
    }
    if (partialResultFlows.isNotEmpty()) {
        // Combine emits only after each session flow has produced a value, then flattens them in
        // session order.
        combine(partialResultFlows) { partialResults -> partialResults.toList().flatten() }
    } else {
        // Flattening an empty list yields the fold's starting value, the empty result.
        flow { emit(listOf<HighLevelSpeechSession.Result>().flatten()) }
    }
}
