/*
 * Turns an audio input source into flows of recorded samples. audioInputOrMock picks a mock input
 * while the E2E flag is true and the supplied input otherwise, freeing each input when the flag
 * changes or collection stops. audioChunks records from the latest input, and recordWhen frames
 * recording sessions with start and end markers gated by a Boolean flow.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.mobile.util.E2ETestManager
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.shared.speech.session.AudioStream
import de.daldaro.core.shared.util.stateInWithErrorPropagationAndBackoff
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Each newly emitted input cancels recording on the previous one, and the samples are produced on
 * Dispatchers.Default.
 */
fun AudioInputManager.audioChunks(): Flow<ShortArray> {
    return audioInput
        .flatMapLatest { it.record() }
        .flowOn(Dispatchers.Default)
}

fun audioInputOrMock(
    e2eTestManager: E2ETestManager,
    getAudioInput: () -> AudioInput,
): Flow<AudioInput> {
    return e2eTestManager.isE2ETest
        .transformLatest { isE2eTest ->
            val audioInput = if (isE2eTest) AudioInputImplMock() else getAudioInput()
            // awaitCancellation keeps this input current until transformLatest cancels the block
            // for a new flag value, so the finally frees exactly the input that was just emitted.
            try {
                emit(audioInput)
                awaitCancellation()
            } finally {
                audioInput.free()
            }
        }
        .stateInWithErrorPropagationAndBackoff(
            sharedCoroutineScope,
            SharingStarted.Lazily,
            Result.failure(AudioInputNotInitializedException()),
            1.seconds,
            10.milliseconds,
        )
}

/**
 * Each time shouldRecord turns true, this sends StartOfStream, then audio chunks, then EndOfStream
 * once it turns false; for example true, false, true yields two framed sessions.
 */
fun AudioInputManager.recordWhen(shouldRecord: Flow<Boolean>): Flow<AudioStream> =
    channelFlow<AudioStream> {
        audioInput.collectLatest { input ->
            // Loop to restart recording each time shouldRecord becomes true again
            while (currentCoroutineContext().isActive) {
                // Suspend until shouldRecord is true
                shouldRecord.first { it }
                // Start recording until shouldRecord is false
                try {
                    send(AudioStream.StartOfStream)
                    coroutineScope {
                        val recordJob = launch {
                            input.record().collect {
                                send(AudioStream.AudioData(it))
                            }
                        }
                        // Suspend until shouldRecord is false again
                        shouldRecord.first { !it }
                        // When record flow did not stop itself, cancel recordJob
                        recordJob.cancelAndJoin()
                    }
                } finally {
                    send(AudioStream.EndOfStream)
                }
            }
        }
    }.flowOn(Dispatchers.Default)
        .buffer(1000)
