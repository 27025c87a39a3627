/*
 * Restarts the speech session and then routes live audio to per-speaker recording state. Any
 * instant other than Instant.DISTANT_PAST first clears persistent sessions, transient speakers,
 * the recording state and the session-recordings directory; DISTANT_PAST skips straight to setup.
 * Setup follows the current speaker id and, for each distinct id, collects the audio input through
 * an AudioCollector that builds its buffer and arbiter lazily on the first chunk. A speaker change
 * cancels the previous collection, whose finally block completes that speaker's buffer.
 */
package de.daldaro.core.mobile.speech.session

import de.daldaro.core.shared.speech.session.AudioStream
import de.daldaro.core.shared.speech.session.RecordingState
import de.daldaro.core.shared.user.SpeakerId
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlin.time.ComparableTimeMark
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.withLock

/**
 * Used as a suspend function taking the reset instant; invoke never writes to its collector
 * receiver.
 */
private class SessionReset(
    private val session: PersistentHighLevelSpeechSession,
    private val audioInput: Flow<AudioStream>,
) : suspend FlowCollector<Any?>.(Instant) -> Unit {
    /**
     * The ObjectRef starts null for each speaker id, so the first emitted chunk builds the buffer,
     * append log and stream arbiter, and later chunks reuse them.
     */
    private class AudioCollector(
        private val session: PersistentHighLevelSpeechSession,
        private val state: Ref.ObjectRef<PersistentHighLevelSpeechSession.InternalState?>,
        private val speakerId: SpeakerId,
        private val isPermitted: Boolean,
        private val coroutineScope: CoroutineScope,
    ) : FlowCollector<AudioStream> {
        override suspend fun emit(audio: AudioStream) {
            val s = state.element
            if (s == null) {
                // A buffer backed by the session-recordings directory exists only when recording
                // was permitted; otherwise it stays null and segments keep their default offsets.
                val buffer =
                    if (isPermitted) {
                        TemporaryAudioBuffer(
                            session.fileSystem,
                            session.basePath.resolve("session-recordings"),
                            Buffer(),
                            64.seconds,
                            100,
                            Buffer(),
                        )
                    } else {
                        null
                    }
                // The last-chunk mark starts at the clock's current time, so the first chunk
                // counts as just received.
                val persistent =
                    PersistentHighLevelSpeechSession.AppendLogArbiter(
                        session = session,
                        buffer = buffer,
                        lastChunkAt = AtomicReference<ComparableTimeMark?>(session.clock.markNow()),
                        transientSpeaker = session.transientSessions.getOrCreate(speakerId),
                        coroutineScope = coroutineScope,
                    )
                val internalState =
                    PersistentHighLevelSpeechSession.InternalState(
                        buffer,
                        persistent.appendLog,
                        persistent.streamArbiter,
                    )
                state.element = internalState
            }
            // This cannot fail, because the branch above fills state.element whenever it was null.
            val internalState2 = requireNotNull(state.element)
            var chunk = SpeechSegment(internalState2.audioBuffer, audio, 0, null, 0, null, 60, null)
            // With a buffer, both offsets are set to the buffer's size at arrival, e.g. a buffer
            // of size 4096 gives offsetStart = offsetEnd = 4096.
            if (chunk.internalBuffer != null) {
                val offset = chunk.internalBuffer.size
                chunk = chunk.copy(offsetStart = offset, offsetEnd = offset)
            }
            (speakerId to internalState2.streamArbiter).apply {
                // Adding the pair to the map replaces any arbiter already stored under the same
                // speaker id.
                session.activeSpeakerStreams.getAndUpdate { current ->
                    current + (first to second)
                }
            }
            val updateSpeaker: suspend PersistentHighLevelSpeechSession.TransientSpeaker.(PersistentHighLevelSpeechSession.TransientSpeaker) -> Unit =
                { speaker ->
                    audio(speaker, chunk)
                }
            // getValue throws NoSuchElementException if the speaker id has no entry in the current
            // transient map.
            val speaker = session.transientSessions.stateFlow.value
                .getValue(speakerId)
            speaker.updateSpeaker(speaker)
        }
    }

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Instant) {
        // DISTANT_PAST keeps existing sessions, state and files, so only the setup below runs.
        if (value != Instant.DISTANT_PAST) {
            session.persistentSessions.reset()
            val transientSessions = session.transientSessions
            // The swap to an empty map happens while the transient mutex is held, and the
            // compareAndSet loop retries until it replaces the value it read.
            transientSessions.mutex.withLock {
                val holder = MutableStateFlowWithMutex.ContextHolderWithinLock(transientSessions)
                transientSessions.stateFlow.value
                // drop all transient speaker sessions
                do {
                    val old = holder.inner.stateFlow.value
                } while (!holder.inner.stateFlow.compareAndSet(old, emptyMap()))
            }
            // The same read-and-compareAndSet loop retries if another writer changes the recording
            // state between the read and the set.
            do {
                val old = session._recordingState.value
                val next = RecordingState.empty
            } while (!session._recordingState.compareAndSet(old, next))
            session.fileSystem.deleteRecursively(session.basePath.resolve("session-recordings"), false)
        }
        // The directory is recreated on every call, after any deletion above, so buffers created
        // later have a place to write.
        session.fileSystem.createDirectories(session.basePath.resolve("session-recordings"))
        // coroutineScope suspends until the launched collection ends, so invoke stays suspended
        // while audio is routed.
        coroutineScope {
            val coroutineScope = this
            val audioCollectors =
                session.userProvider.speakerId
                    .distinctUntilChanged()
                    .transformLatest { speakerId ->
                        val isPermitted = session.recordingConsentManager.isRecordingPermitted(speakerId).first()
                        val state = Ref.ObjectRef<PersistentHighLevelSpeechSession.InternalState?>()
                        try {
                            session._error.emit(null)
                            audioInput.collect(
                                AudioCollector(
                                    session = session,
                                    state = state,
                                    speakerId = speakerId,
                                    isPermitted = isPermitted,
                                    coroutineScope = coroutineScope,
                                ),
                            )
                        } finally {
                            // This also runs when a newer speaker id cancels the collection;
                            // nothing happens if no chunk arrived or no buffer was created.
                            state.element?.audioBuffer?.complete()
                        }
                    }.flowWhenOpen(
                        pulseLatencyMax = 1.seconds,
                        pulseLatencyMin = 1.milliseconds,
                        timeSource = TimeSource.Monotonic,
                        isOpen = session.clock::isOpen,
                    )
            // The flow is collected as a child of this scope, tying its lifetime to this invoke
            // call.
            audioCollectors.launchIn(coroutineScope)
        }
    }
}
