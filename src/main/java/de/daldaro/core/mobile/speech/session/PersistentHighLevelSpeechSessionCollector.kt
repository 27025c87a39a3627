/*
 * Turns a stream of audio events into recording segments. A start event creates a fresh session id
 * and a file-backed buffer. It then launches a speech session that reads the buffer, registers
 * that session in the transient and persistent lists, and marks recording as started. Audio chunks
 * are fed into the current buffer. An end event completes the buffer, stores the segment's
 * duration, adds it to the running total and clears the state. The shared `state` reference links
 * the three events, so they must arrive in start, data, end order.
 */
package de.daldaro.core.mobile.speech.session

import de.daldaro.core.mobile.speech.session.PersistentHighLevelSpeechSession.InternalState
import de.daldaro.core.mobile.speech.session.PersistentHighLevelSpeechSession.SessionId
import de.daldaro.core.mobile.speech.session.PersistentHighLevelSpeechSession.TransientSession
import de.daldaro.core.shared.forms.session.getRecordingLabels
import de.daldaro.core.shared.speech.session.AudioStream
import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.core.shared.util.uuid
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Receives the audio events one at a time, with `state` holding the segment in progress between
 * calls.
 */
internal class PersistentHighLevelSpeechSessionCollector(
    private val session: PersistentHighLevelSpeechSession,
    private val state: Ref.ObjectRef<InternalState?>,
    private val speakerId: String,
    private val shouldSaveRecording: Boolean,
    private val flowScope: CoroutineScope,
) : FlowCollector<AudioStream> {
    override suspend fun emit(value: AudioStream) {
        when (value) {
                    // first message, starting a new session
                    is AudioStream.StartOfStream -> {
                        // Every start gets a new random id, so each segment has its own session
                        // file and its own speech session.
                        val sessionId = SessionId(uuid())

                        val buffer = FileBasedAudioBuffer(
                            session.fileSystem,
                            with(session) { sessionId.sessionFilePath() },
                        )

                        val internal = InternalState(
                            sessionId,
                            buffer,
                        )
                        // Set before anything else runs, because later chunks reach the buffer
                        // only through this shared reference.
                        this.state.element = internal

                        // launch the low level session that consumes our audio
                        val speechSession = session.speechSessionFactory.createSpeechSession(
                            session.coroutineScope,
                            buffer.audioFromFile.onCompletion {
                                // Closes the buffer when the speech session's read of the file
                                // ends, whether it finished, failed or was cancelled.
                                buffer.close()
                            },
                            speakerId,
                            shouldSaveRecording,
                            session.formSessionContext.getFormSession().getRecordingLabels(),
                        )

                        // add the running session to our set of active sessions
                        val transientSessions = session.transientSessions
                        // Holding the mutex keeps concurrent writers from interleaving their
                        // changes to the transient-session map.
                        transientSessions.mutex.withLock {
                            val holder = MutableStateFlowWithMutex.ContextHolderWithinLock(transientSessions)
                            holder.inner.stateFlow.update {
                                it + (sessionId to TransientSession(
                                    buffer,
                                    speechSession,
                                ))
                            }
                        }

                        session.persistentSessions.update {
                            // The new entry has no duration and no result yet; the end event fills
                            // in the duration for this id.
                            it.persistentSessionUpdate(sessionId, speakerId)
                        }

                        // A non-null lastStarted marks a segment in progress; EndOfStream clears it.
                        session._recordingState.update { it.copy(lastStarted = session.clock.now()) }

                        // Launched in `flowScope` so `emit` returns at once and waiting for the
                        // final result never stalls audio collection.
                        this.flowScope.launch {
                            with(session) { speechSession.persistFinalResult(sessionId) }
                        }
                    }

                    // a chunk of audio
                    is AudioStream.AudioData -> {
                        state.element.also {
                            if (it == null) {
                                // Throws IllegalStateException, which ends collection of the audio
                                // flow at this point.
                                error("Received audio data without a session being active, this happens when the context changes while audio is being recorded.")
                            } else {
                                it.audioBuffer.feed(value.audio)
                                // Counts array elements of each chunk, so a chunk of 1024 samples
                                // adds 1024.
                                it.numberOfSamplesWritten +=
                                    value.audio.size
                            }
                        }
                    }

                    // end of stream; without a preceding start of stream there is nothing to finish
                    is AudioStream.EndOfStream -> {
                        // With no segment in progress, the event is ignored and no totals change.
                        val presentState = state.element ?: return
                        // The returned segment duration is both saved per session and added to the
                        // total, so 10s already recorded plus a 4s segment gives 14s.
                        val durationOfRecordedSegment = presentState.audioBuffer.complete()

                        session.updatePersistentSession(presentState.sessionId) {
                            it.copy(recordingDuration = durationOfRecordedSegment)
                        }

                        session._recordingState.update {
                            it.copy(
                                lastStarted = null,
                                totalCompletedDuration = it.totalCompletedDuration + durationOfRecordedSegment,
                            )
                        }

                        // After this, data without a new start throws, and a repeated end is
                        // ignored.
                        state.element = null
                    }
                }
    }
}

/** Adds the metadata of a new session that has no recording duration and no result yet. */
private fun List<PersistentHighLevelSpeechSession.PersistentSessionData>.persistentSessionUpdate(
    sessionId: SessionId,
    speakerId: String,
) = this + PersistentHighLevelSpeechSession.PersistentSessionData(sessionId, SpeakerId(speakerId), null, null)
