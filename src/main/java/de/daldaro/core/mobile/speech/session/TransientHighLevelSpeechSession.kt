/*
 * Splits one shared audio stream into separate low-level speech sessions, one for each
 * StartOfStream to EndOfStream segment, and exposes their combined result, errors and recording
 * time. The init block starts a session-management flow that restarts on every reset and again
 * whenever the speaker id changes. Each restart clears the session list and recording state before
 * collecting audio. A per-segment channel carries samples from that collector to the session it
 * created. The result and error flows read the shared sessions list, and every long-running flow
 * is wrapped in a retry-forever backoff.
 */
package de.daldaro.core.mobile.speech.session

import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.forms.session.getRecordingLabels
import de.daldaro.core.shared.speech.session.AudioStream
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.core.shared.speech.session.RecordingState
import de.daldaro.core.shared.speech.session.SpeechSession
import de.daldaro.core.shared.tracing.FormSessionIdElement
import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.debouncedState
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.asr.DataOrEndOfStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class TransientHighLevelSpeechSession(
    lowLevelSpeechSessionFactory: LowLevelSpeechSessionFactory,
    scope: CoroutineScope,
    userProvider: UserProvider,
    recordingConsentManager: RecordingConsentManager,
    formSessionContext: FormSessionContext,
    audioStream: Flow<AudioStream>,
    private val clock: Clock,
) : HighLevelSpeechSession {
    /**
     * Failed sessions are never kept for a later retry, so retryFailedSessions only logs.
     */
    override val supportsSessionRetry: Boolean = false
    override fun close() {
        // Cancelling the child scope stops session management and the eagerly shared result and
        // error flows. Each low-level session's scope is built on this scope's context, so the
        // sessions stop as well.
        coroutineScope.cancel(CancellationException("Speech session closed"))
    }

    override fun reset() {
        // Emitting a new instant restarts sessionFlow through transformLatest. A StateFlow ignores
        // a value equal to the current one, so a second reset at the same instant has no effect.
        resetAt.value = clock.now()
    }

    override suspend fun retryFailedSessions() {
        logger.e { "Attempted to retry a failed transient session" }
    }

    /**
     * This must stay above error, result and the init block, because their initializers use this
     * scope while the object is being constructed.
     */
    private val coroutineScope =
        scope.createChildScope(
            Dispatchers.Default + CoroutineName("TransientHighLevelSpeechSession"),
        )

    private val logger = logger("TransientHighLevelSpeechSession")

    /**
     * DISTANT_PAST is never emitted by a reset, so sessionFlow runs once at start-up before any
     * reset.
     */
    private val resetAt = MutableStateFlow(Instant.DISTANT_PAST)

    private val sessions = MutableStateFlow<List<SpeechSession>>(emptyList())

    private val _error = MutableStateFlow<Throwable?>(null)
    /**
     * A new error appears at once, and clearing it waits one second, so a quick retry cycle does
     * not flicker. The local routing error takes precedence over errors reported by the sessions.
     */
    override val error: StateFlow<Throwable?> =
        combine(
            _error.debouncedState { if (it == null) 1.seconds else Duration.ZERO },
            sessions.toErrorOrNull(),
        ) { a, b -> a ?: b }.stateIn(coroutineScope, SharingStarted.Eagerly, null)

    private val _recordingState = MutableStateFlow(RecordingState.Companion.empty)
    override val recordingState: StateFlow<RecordingState> = _recordingState.asStateFlow()

    /**
     * transformLatest cancels the previous run, including the speaker collector launched inside
     * it, when a reset arrives. Sessions already created keep running because their scopes do not
     * belong to this run.
     */
    private val sessionFlow: kotlinx.coroutines.flow.Flow<Unit> =
        resetAt.transformLatest {
            sessions.update { emptyList() }
            _recordingState.update { RecordingState.Companion.empty }
            // coroutineScope suspends until the launched collector ends, which only happens on
            // cancellation, so the run stays alive until the next reset.
            coroutineScope {
                val speakerFlow =
                    userProvider.speakerId.distinctUntilChanged().transformLatest<SpeakerId, Unit> { speakerId ->
                        val shouldSaveRecording = recordingConsentManager.isRecordingPermitted(speakerId.value).first()
                        // Holds the channel of the open segment. It is null before the first
                        // StartOfStream and after each EndOfStream.
                        var sessionAudioInput: SendChannel<DataOrEndOfStream<ShortArray>>? = null
                        var totalAudioFramesSend = 0L
                        // Also used on cancellation or failure, so that a session whose segment
                        // was cut off still receives an end marker.
                        suspend fun endAudio() {
                            sessionAudioInput?.send(DataOrEndOfStream.EndOfStream)
                            sessionAudioInput?.close()
                        }

                        try {
                            // Each fresh start, including one after a backoff retry, clears the
                            // routing error shown to observers.
                            _error.emit(null)
                            audioStream.collect { audioStream ->
                                when (audioStream) {
                                    is AudioStream.StartOfStream -> {
                                        // A buffered channel lets audio collection run ahead of
                                        // the session up to the buffer size, then send suspends.
                                        val audioInput = Channel<DataOrEndOfStream<ShortArray>>(Channel.BUFFERED)
                                        sessionAudioInput = audioInput
                                        totalAudioFramesSend = 0L
                                        val formSession = formSessionContext.getFormSession()
                                        val span = formSession.span?.asCoroutineContext() ?: EmptyCoroutineContext
                                        // The session scope adds the form session's tracing span
                                        // and id to this class's context, so its work is tagged
                                        // with the form session that was current when the segment
                                        // started.
                                        val coroutineScope =
                                            CoroutineScope(
                                                this@TransientHighLevelSpeechSession.coroutineScope.coroutineContext +
                                                    span +
                                                    FormSessionIdElement(formSession.id),
                                            )
                                        val session =
                                            lowLevelSpeechSessionFactory.createSpeechSession(
                                                coroutineScope,
                                                audioInput.consumeAsFlow(),
                                                speakerId.value,
                                                shouldSaveRecording,
                                                formSession.getRecordingLabels(),
                                            )

                                        // Sessions accumulate until the next reset, so results and
                                        // errors cover every segment since then.
                                        sessions.update { it + session }
                                        // Marks the segment as recording from now. EndOfStream
                                        // sets this field back to null.
                                        _recordingState.update { it.copy(clock.now()) }
                                    }

                                    is AudioStream.AudioData -> {
                                        // Data arriving without an open segment aborts this
                                        // collector. The retry wrapper then reports the exception
                                        // and restarts it.
                                        val sender =
                                            (
                                                sessionAudioInput
                                                    ?: throw IllegalStateException(
                                                        "Received audio data without a session being active, " +
                                                            "this happens when the context changes while audio is being recorded.",
                                                    )
                                            )
                                        sender.send(DataOrEndOfStream.Data(audioStream.audio))

                                        // Counts samples, not arrays. For example, three chunks of
                                        // 1600 samples add 4800.
                                        totalAudioFramesSend += audioStream.audio.size
                                    }

                                    is AudioStream.EndOfStream -> {
                                        // Clearing the channel afterwards stops a stray AudioData
                                        // from reaching a closed channel, and stops the finally
                                        // block from ending the segment twice.
                                        sessionAudioInput?.send(DataOrEndOfStream.EndOfStream)
                                        sessionAudioInput?.close()
                                        sessionAudioInput = null
                                        // Frames are counted at 16000 per second
                                        _recordingState.update {
                                            // For example, 48000 counted frames divided by 16000
                                            // adds 3.0 seconds to the completed duration.
                                            it.copy(
                                                null,
                                                totalCompletedDuration =
                                                    it.totalCompletedDuration +
                                                        (totalAudioFramesSend / 16000.0).toDuration(
                                                            DurationUnit.SECONDS,
                                                        ),
                                            )
                                        }
                                    }
                                }
                            }
                        } finally {
                            endAudio()
                        }
                    }

                flow {
                    // Routing errors are emitted before each delay, so observers see the failure
                    // while the collector waits to restart.
                    emitAll(
                        speakerFlow.retryWithBackoff(
                            1.milliseconds,
                            1.seconds,
                            "session audio routing error: ",
                            beforeDelay = { _error.emit(it) },
                        ),
                    )
                }.launchIn(this)
            }
        }

    // Retries forever; the backoff grows when failures follow each other quickly and shrinks otherwise.
    private fun <T> kotlinx.coroutines.flow.Flow<T>.retryWithBackoff(
        backoffStepSize: Duration,
        maxBackoff: Duration,
        prefix: String = "",
        beforeDelay: suspend (Throwable) -> Unit = {},
    ): kotlinx.coroutines.flow.Flow<T> {
        // These two variables are shared by every retry of the returned flow. A first failure,
        // with no earlier retry, therefore gets the minimum step.
        var lastRetry: TimeMark? = null
        var backoff = backoffStepSize
        return retryWhen { cause, _ ->
            val retryDelay = lastRetry?.elapsedNow() ?: Duration.INFINITE
            // The gap since the last retry is measured in units of maxBackoff, and the divisor
            // never drops below 0.5. With a 1 s maximum, a failure 0.2 s after the last retry
            // doubles the backoff, from 8 ms to 16 ms. A failure 4 s later divides it by four,
            // from 1 s to 250 ms.
            val divisor = maxOf(retryDelay / maxBackoff, 0.5)
            backoff = (backoff / divisor).coerceIn(backoffStepSize, maxBackoff)
            logger.d { "${prefix}$cause, will retry after $backoff backoff" }
            beforeDelay(cause)
            delay(backoff)
            // The mark is taken after the delay, so the time spent waiting does not count as time
            // between failures.
            lastRetry = TimeSource.Monotonic.markNow()
            true
        }
    }

    /**
     * Recomputed from the session list on Dispatchers.Default. It starts as an empty result and
     * restarts with backoff if post-processing throws.
     */
    override val result: StateFlow<HighLevelSpeechSession.Result> =
        flow {
            emitAll(
                sessions
                    .toPartialResultFlow()
                    .retryWithBackoff(1.milliseconds, 1.seconds, "post processing exception: "),
            )
        }.flowOn(Dispatchers.Default)
            .stateIn(coroutineScope, SharingStarted.Eagerly, HighLevelSpeechSession.Result.empty)

    /**
     * This block sits after sessionFlow so the flow is already initialized when it is launched,
     * and it keeps running until close.
     */
    init {
        flow {
            emitAll(
                sessionFlow.retryWithBackoff(1.milliseconds, 1.seconds, "session management error: "),
            )
        }.launchIn(coroutineScope)
    }
}
