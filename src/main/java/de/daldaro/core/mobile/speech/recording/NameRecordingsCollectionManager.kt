/*
 * Records spoken names: callers switch listening on and off, and each listening period streams
 * audio chunks from the current AudioInput into a new name recording. That recording is finished
 * with the target text that was current when its Session was created. The public listening state
 * waits 500 ms before reporting a stop, so a quick off-then-on keeps one recording going. A
 * pipeline started in init restarts on every new audio input or target text. It creates sessions
 * in a loop and starts or stops them as the delayed state changes, and both flows restart after
 * errors with an adaptive backoff.
 */
package de.daldaro.core.mobile.speech.recording

import co.touchlab.kermit.Logger
import de.daldaro.core.shared.util.logger
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTime::class)
class NameRecordingsCollectionManager(
  private val audioInputManager: AudioInputManager,
  private val recordingsCreationManager: RecordingsCreationManager,
  private val lifecycleScope: CoroutineScope,
) {
  private val logger: Logger = logger("NameRecordingsCollectionRNModule")
  private val stopRecordingDelay = 500.milliseconds

  /**
   * Owns one name recording, and its job runs in the given scope rather than the caller's
   * coroutine, so it can still finish after the code that created it is cancelled.
   */
  class Session(
    audioInput: AudioInput,
    recordingsCreationManager: RecordingsCreationManager,
    transcription: String,
    coroutineScope: CoroutineScope,
  ) {
    private val isRecording = MutableStateFlow(false)
    /**
     * Completes as soon as isRecording turns false, which ends the collect in init so finish can
     * run; a later startListening on the same session records nothing because nobody collects any
     * more.
     */
    private val audioDataFlow =
      channelFlow {
        // Wait until recording is started
        isRecording.first { it }

        coroutineScope {
          val recordingJob =
            launch {
              audioInput.record().collect {
                send(it)
              }
            }

          // Wait until recording is stopped
          isRecording.first { !it }
          // Cancelling and joining the recorder before the block returns ensures no chunk is sent
          // after the flow has completed.
          recordingJob.cancelAndJoin()
        }
      }

    private val job: Job

    init {
      // Launched at construction, so createNameRecording runs before any audio is captured.
      job = coroutineScope.launch {
        // The writer is closed once the audio flow completes, then finished with the target text
        recordingsCreationManager.createNameRecording().also { recordingCreationSession ->
          recordingCreationSession.use {
            audioDataFlow.collect {
              recordingCreationSession.write(it)
            }
          }
        }.finish(
          transcription,
          labels = mapOf(
            "name-recordings/from-name-collection" to "true",
          ),
        )
      }
    }

    fun cancel() {
      // Closes the writer of a session that never started, without finishing it
      job.cancel()
    }

    /**
     * check throws IllegalStateException when the state is already as requested, e.g. two starts
     * in a row.
     */
    fun startListening() {
      check(
        isRecording.compareAndSet(
          expect = false,
          update = true,
        ),
      ) { "Speech session is already listening" }
    }

    fun stopListening() {
      check(
        isRecording.compareAndSet(
          expect = true,
          update = false,
        ),
      ) { "Speech session is not listening" }
    }
  }

  /**
   * Read only when a session is created, so a change reaches recordings through the restart in
   * init.
   */
  private val currentTargetText = MutableStateFlow("")

  fun setTargetText(text: String) {
    currentTargetText.value = text
  }

  private val isRecording = MutableStateFlow(false)

  /**
   * Same start/stop rules as Session; this raw state is only observed through
   * isRecordingWithDelay.
   */
  fun startListening() {
    check(
      isRecording.compareAndSet(
        expect = false,
        update = true,
      ),
    ) { "Speech session is already listening" }
  }

  fun stopListening() {
    check(
      isRecording.compareAndSet(
        expect = true,
        update = false,
      ),
    ) { "Speech session is not listening" }
  }

  // Recording stops only after a short delay
  private val isRecordingWithDelay =
    isRecording.mapLatest {
      // mapLatest drops a pending false when true arrives within the delay, so a stop followed by
      // a start 200 ms later never reaches sessions.
      when (it) {
        true -> true
        false -> {
          delay(stopRecordingDelay)
          false
        }
      }
    }.let { upstream ->
      val backoffStep = 1.milliseconds
      val maxBackoff = 1.seconds
      val timeSource = TimeSource.Monotonic
      // Retries with a backoff that shrinks the longer the previous retry lies back
      flow {
        var backoff = backoffStep
        var retriedAt: TimeMark? = null
        emitAll(
          upstream.retryWhen { e, _ ->
            val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE
            // The first retry has no mark, so elapsed is infinite and backoff falls to the 1 ms
            // floor. Retries 100 ms apart use factor 0.5 and double it (1, 2, 4 ms, capped at 1
            // s), while retries 2 s apart use factor 2 and halve it.
            val factor = max(elapsed / maxBackoff, 0.5)
            backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
            logger.e(e) { "Error while processing isRecording, retrying in $backoff" }
            delay(backoff)
            retriedAt = timeSource.markNow()
            true
          },
        )
      }
    }
      .flowOn(Dispatchers.Default)
      .stateIn(lifecycleScope, SharingStarted.Eagerly, false)

  fun isRecording(): Flow<Boolean> {
    return isRecordingWithDelay
  }

  init {
    // A new audio input or target text cancels the running loop and starts it again, which is the
    // only way the loop ends.
    audioInputManager.audioInput.flatMapLatest { audioInput ->
      currentTargetText.mapLatest { targetText ->
        while (coroutineContext.isActive) {
          val session = Session(
            audioInput = audioInput,
            recordingsCreationManager = recordingsCreationManager,
            transcription = targetText,
            coroutineScope = lifecycleScope,
          )

          // Wait until recording is started
          try {
            isRecordingWithDelay.first { it }
          } catch (e: Throwable) {
            // Reached when waiting is cancelled, e.g. by a new target text, so the unused
            // session's writer is closed without finishing.
            session.cancel()
            throw e
          }
          session.startListening()
          try {
            // Wait until recording is stopped
            isRecordingWithDelay.first { !it }
          } finally {
            // Runs even on cancellation, so a recording in progress ends its audio flow and
            // finishes with its old text.
            session.stopListening()
          }
        }
      }
    }
      .let { upstream ->
        val backoffStep = 1.milliseconds
        val maxBackoff = 1.seconds
        val timeSource = TimeSource.Monotonic
        // Retries with a backoff that shrinks the longer the previous retry lies back
        flow {
          var backoff = backoffStep
          var retriedAt: TimeMark? = null
          emitAll(
            upstream.retryWhen { e, _ ->
              val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE
              val factor = max(elapsed / maxBackoff, 0.5)
              backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
              // Same backoff as above; each retry resubscribes the whole pipeline and creates a
              // fresh session.
              logger.d { "session group management error: $e, will retry after $backoff backoff" }
              delay(backoff)
              retriedAt = timeSource.markNow()
              true
            },
          )
        }
      }
      .launchIn(lifecycleScope)
  }
}
