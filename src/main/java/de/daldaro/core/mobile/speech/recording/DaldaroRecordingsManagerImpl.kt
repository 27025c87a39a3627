package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.shared.util.logger
import kotlin.time.Duration
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

private val logger = logger("DaldaroRecordingsManager")
private const val RECORDINGS_PROCESSING_SUPPRESS_OVERRIDE_THRESHOLD = 500
private const val CHUNK_SIZE_FOR_READING_FILE = 4096

fun max(a: Duration, b: Duration): Duration = if (a > b) a else b

fun min(a: Duration, b: Duration): Duration = if (a < b) a else b

/**
 * Runs [block] only if this flow is currently true and cancels it as soon as the flow turns false.
 */
suspend fun <T> Flow<Boolean>.runWhileTrueOrCancel(block: suspend () -> T): T =
    coroutineScope {
        val processingScope = this
        // Reads the current state; first() throws if the flow completes without emitting.
        if (!this@runWhileTrueOrCancel.first()) {
            throw WhileTrueOrCancelCancellationException("state is false")
        }
        val checkSuppressJob = launch {
            // Cancelling processingScope also cancels block, so the caller receives this
            // exception.
            if (this@runWhileTrueOrCancel.firstOrNull { !it } != null) {
                processingScope.cancel(WhileTrueOrCancelCancellationException("state changed to false"))
            } else {
                // Throwing here fails the whole scope, including block.
                error("A state flow should never complete, make sure runWhileTrueOrCancel is called with a flow that never completes")
            }
        }
        try {
            block()
        } finally {
            // Otherwise coroutineScope would wait on the watcher forever and never return block's
            // result.
            checkSuppressJob.cancel()
        }
    }
