/*
 * Cuts a continuous stream of audio chunks into speech segments, using voice activity detection
 * ranges that are padded before and after speech. run() reads chunks from inputChannel, and
 * processAudioData matches each chunk against the Aligner's range for its first frame. It skips
 * samples in silent ranges and copies samples in speech ranges into a buffer of maxChunkSize. A
 * buffer is sent on outputChannel when it fills, when a silent range follows speech, or when input
 * ends, so a long speech span arrives as several consecutive chunks. The frame position and buffer
 * fields are shared by these methods and reset at the start of run(). Input chunks must have
 * gap-free frame positions.
 */
package de.daldaro.audio.vad

import de.daldaro.util.audio.Aligner
import de.daldaro.util.audio.AlignmentRangeWithPayload
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope

class AudioRoutingVadSegmented(
  private val maxChunkSize: Int,
  private val voiceActivityDetectionResults: ReceiveChannel<AlignmentRangeWithPayload<Boolean>>,
  private val paddingBeforeSpeech: Int,
  private val paddingAfterSpeech: Int,
) {
  /**
   * Unlimited capacity lets producers send without suspending. The output holds up to 10 chunks,
   * so the send in stopRecording suspends while the consumer lags behind.
   */
  private val _inputChannel = Channel<AudioDataWithFramePosition>(Channel.UNLIMITED)
  private val _outputChannel = Channel<AudioDataWithFramePosition>(10)
  val inputChannel: SendChannel<AudioDataWithFramePosition> = _inputChannel
  val outputChannel: ReceiveChannel<AudioDataWithFramePosition> = _outputChannel

  // The next expected frame position. Valid only if >= 0.
  private var currentFramePosition = -1L

  // The current state of the recording.
  private var isBuffering = false
  /**
   * Null while not buffering. It is allocated at full maxChunkSize and trimmed to its filled
   * prefix when emitted.
   */
  private var currentBuffer: ShortArray? = null
  private var currentBufferStartFrame = -1L

  // Offset in currentBuffer at which the next samples are written.
  private fun currentBufferOffset() = (currentFramePosition - currentBufferStartFrame).toInt()

  /**
   * Callers must have set currentFramePosition first, otherwise the buffer would start at -1.
   */
  private fun startRecording() {
    currentBuffer = ShortArray(maxChunkSize)
    isBuffering = true
    currentBufferStartFrame = currentFramePosition
  }

  /**
   * The offset > 0 check skips emitting an empty buffer, which AudioDataWithFramePosition would
   * reject.
   */
  private suspend fun stopRecording() {
    val offset = currentBufferOffset()
    if (offset > 0) {
      val currentData = AudioDataWithFramePosition(
        currentBuffer!!.sliceArray(0 until offset),
        currentBufferStartFrame
      )
      _outputChannel.send(currentData)
    }
    currentBuffer = null
    currentBufferStartFrame = -1L
    isBuffering = false
  }

  /**
   * Each call consumes only the part of the chunk covered by the current alignment range, then
   * recurses on the rest. A long chunk is therefore split at every range boundary and at every
   * full buffer.
   */
  private suspend fun processAudioData(
    aligner: Aligner<Boolean>,
    audioData: AudioDataWithFramePosition
  ) {
    // The first chunk fixes the start position. Every later chunk, including the sub-chunks passed
    // in recursively, must begin exactly where the previous one ended.
    if (currentFramePosition < 0) {
      currentFramePosition = audioData.startFramePosition
    } else if (audioData.startFramePosition != currentFramePosition) {
      val gap = audioData.startFramePosition - currentFramePosition
      error(
        "Audio data must be continuous, but got a gap of $gap frames at frame ${audioData.startFramePosition}"
      )
    }

    val alignment = aligner.getNextRangeFor(audioData.startFramePosition)
    if (!isBuffering) {
      if (alignment.payload) {
        startRecording()
        // Re-entering with the same chunk sends it through the buffering branch, which does the
        // copying.
        processAudioData(aligner, audioData)
        return
      } else {
        val payloadRange = AudioDataWithFramePosition.toAlignmentRangeWithPayload(audioData)
        if (alignment.startFramePosition > payloadRange.startFramePosition) {
          error("Alignment $alignment is not aligned with range of payload $payloadRange")
        }
        val payloadLength = (payloadRange.endFramePosition - payloadRange.startFramePosition).toInt()
        // Counts the samples of the chunk that lie inside the range. For a chunk [100,106) and a
        // range ending at 103, offset is 3. A range ending at or before 100 gives 0, and one
        // ending at 106 or later gives 6.
        val offset = (alignment.endFramePosition - payloadRange.startFramePosition).coerceIn(
          0L,
          payloadLength.toLong()
        )
          .toInt()
        if (offset > 0) {
          // Skip the samples outside of speech
          currentFramePosition = AlignmentRangeWithPayload(
            payloadRange.startFramePosition,
            payloadRange.startFramePosition + offset,
            payloadRange.payload.sliceArray(0 until offset)
          ).endFramePosition
        }
        // Recursion happens only on a non-empty tail, because an empty AudioDataWithFramePosition
        // would fail its init check.
        if (offset < payloadLength) {
          processAudioData(
            aligner,
            AudioDataWithFramePosition.toAudioData(
              AlignmentRangeWithPayload(
                payloadRange.startFramePosition + offset,
                payloadRange.endFramePosition,
                payloadRange.payload.sliceArray(offset until payloadLength)
              )
            )
          )
        }
        return
      }
    } else {
      if (alignment.payload) {
        val payloadRange = AudioDataWithFramePosition.toAlignmentRangeWithPayload(audioData)
        if (alignment.startFramePosition > payloadRange.startFramePosition) {
          error("Alignment $alignment is not aligned with range of payload $payloadRange")
        }
        val payloadLength = (payloadRange.endFramePosition - payloadRange.startFramePosition).toInt()
        val offset = (alignment.endFramePosition - payloadRange.startFramePosition).coerceIn(
          0L,
          payloadLength.toLong()
        )
          .toInt()
        if (offset > 0) {
          val samplesWithin = AlignmentRangeWithPayload(
            payloadRange.startFramePosition,
            payloadRange.startFramePosition + offset,
            payloadRange.payload.sliceArray(0 until offset)
          )
          val bufferOffset = currentBufferOffset()
          // Copies only what still fits. With maxChunkSize 4 and an empty buffer, a 6-sample
          // speech slice at 100 copies 4 samples and advances the position to 104.
          val copied = samplesWithin.payload.size.coerceAtMost(currentBuffer!!.size - bufferOffset)
          samplesWithin.payload.copyInto(currentBuffer!!, bufferOffset, 0, copied)
          currentFramePosition = samplesWithin.startFramePosition + copied
          // A full buffer is emitted and a new one starts at the current position. In the example
          // above, the new buffer starts at 104 and receives the 2 remaining samples through the
          // recursion below.
          if (currentBuffer!!.size == currentBufferOffset()) {
            // Buffer is full: emit it and continue with a fresh one
            stopRecording()
            startRecording()
          }
          // Samples that did not fit into the buffer
          val remaining = samplesWithin.payload.copyOfRange(copied, samplesWithin.payload.size)
          if (remaining.isNotEmpty()) {
            processAudioData(
              aligner,
              AudioDataWithFramePosition(
                remaining,
                samplesWithin.startFramePosition + copied
              )
            )
          }
        }

        if (offset < payloadLength) {
          processAudioData(
            aligner,
            AudioDataWithFramePosition.toAudioData(
              AlignmentRangeWithPayload(
                payloadRange.startFramePosition + offset,
                payloadRange.endFramePosition,
                payloadRange.payload.sliceArray(offset until payloadLength)
              )
            )
          )
        }
      } else {
        // A silent range ends the segment and emits the partial buffer. The chunk is then
        // reprocessed in the non-buffering branch, which skips its silent samples.
        stopRecording()
        processAudioData(aligner, audioData)
      }
    }
  }

  data class AudioDataWithFramePosition(
    val audioData: ShortArray,
    val startFramePosition: Long
  ) {
    companion object {
      fun toAlignmentRangeWithPayload(it: AudioDataWithFramePosition) = AlignmentRangeWithPayload(
        it.startFramePosition,
        it.startFramePosition + it.audioData.size,
        it.audioData
      )

      fun toAudioData(it: AlignmentRangeWithPayload<ShortArray>) =
        AudioDataWithFramePosition(it.payload, it.startFramePosition)
    }

    /**
     * Because of this check, every chunk in the pipeline has at least one sample, and its end
     * frame is always greater than its start.
     */
    init {
      require(audioData.isNotEmpty()) { "Audio data must not be empty" }
    }
  }

  @OptIn(ExperimentalCoroutinesApi::class)
  suspend fun run() {
    // Resets the shared state so that the first chunk read sets the start position again.
    currentFramePosition = -1
    isBuffering = false
    currentBuffer = null
    currentBufferStartFrame = -1

    coroutineScope {
      val alignment = addPaddingToVoiceActivityDetection(
        voiceActivityDetectionResults,
        paddingBeforeSpeech,
        paddingAfterSpeech
      )

      val aligner = Aligner(alignment)
      _inputChannel.consumeEach { audioData ->
        processAudioData(aligner, audioData)
      }
      // Input has closed, so any speech still buffered is emitted as a final, shorter segment.
      if (isBuffering) {
        stopRecording()
      }
    }
    // Runs after coroutineScope has returned, when all of its child coroutines are done. This
    // tells consumers that no more segments will come.
    _outputChannel.close()
  }
}
