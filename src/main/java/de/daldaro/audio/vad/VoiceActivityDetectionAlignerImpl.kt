/*
 * Runs a voice activity detection model over a stream of positioned audio chunks and emits one
 * boolean result per fixed-size window, tagged with that window's frame range. Producers send
 * chunks into the input channel, and run() drains it. AudioWindowing cuts the audio into windows
 * of windowStepSizeInFrames, and each window's model result is sent to the output channel. The
 * output channel closes only after the input is closed and the last partial window is flushed.
 */
package de.daldaro.audio.vad

import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.util.audio.AlignmentRangeWithPayload
import de.daldaro.util.audio.AudioWindowing
import de.daldaro.vad.VoiceActivityDetectionModel

import kotlin.math.max

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach

class VoiceActivityDetectionAlignerImpl(
  private val vadModel: VoiceActivityDetectionModel,
  private val tracer: Tracer,
  vadWindowSizeInFrames: Int,
  outputBufferSizeInFrames: Int,
) : VoiceActivityDetectionAligner {
  // Must be at least the minimum input length of the model.
  private val windowStepSizeInFrames = max(vadModel.inputMinLength, vadWindowSizeInFrames)

  private val _inputChannel =
    Channel<AudioWindowing.AudioDataWithFramePosition>(100)
  override val inputChannel: SendChannel<AudioWindowing.AudioDataWithFramePosition>
    get() = _inputChannel

  /**
   * Capacity counts windows, not frames: 16000 buffered frames over 512-frame windows holds 31
   * results, and a buffer smaller than one window yields a rendezvous channel.
   */
  private val _outputChannel =
    Channel<AlignmentRangeWithPayload<Boolean>>(
      outputBufferSizeInFrames / windowStepSizeInFrames
    )
  override val outputChannel: ReceiveChannel<AlignmentRangeWithPayload<Boolean>>
    get() = _outputChannel

  private val audioWindowing = AudioWindowing(windowStepSizeInFrames, 1, 1)

  private suspend fun feedAudio(audioDataWithFramePosition: AudioWindowing.AudioDataWithFramePosition) =
    tracer.withSpan("VoiceActivityDetectionAlignerImpl.feedAudio") {
      // send suspends while the output channel is full, which stalls input consumption until a
      // reader catches up.
      audioWindowing.feedAudio(audioDataWithFramePosition) { window ->
        val isWake = tracer.withSpan("VoiceActivityDetectionAlignerImpl.vadModel.predict") {
          vadModel.predict(window.audioData)
        }
        _outputChannel.send(AlignmentRangeWithPayload(window.startFramePosition, window.startFramePosition + window.audioData.size, isWake))
        false
      }
    }

  private suspend fun flush() =
    tracer.withSpan("VoiceActivityDetectionAlignerImpl.flush") {
      audioWindowing.flush {
        // Pad the last window with trailing silence up to the full window size.
        val combined = ShortArray(windowStepSizeInFrames)
        it.audioData.copyInto(combined, 0, 0, it.audioData.size)

        val isWake = tracer.withSpan("VoiceActivityDetectionAlignerImpl.vadModel.predict") {
          vadModel.predict(combined)
        }
        // The range spans the full window step even when fewer frames arrived, matching the padded
        // input given to the model.
        _outputChannel.send(
          AlignmentRangeWithPayload(
            it.startFramePosition,
            it.startFramePosition + windowStepSizeInFrames,
            isWake,
          )
        )
      }
    }

  override suspend fun run() {
    // consumeEach returns only once producers close the input channel, so flushing and closing the
    // output happen after all input is processed.
    _inputChannel.consumeEach {
      feedAudio(it)
    }
    flush()
    _outputChannel.close()
  }
}
