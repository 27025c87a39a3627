package de.daldaro.core.shared.speech.handsfree

import de.daldaro.audio.vad.VoiceActivityDetectionAlignerImpl
import de.daldaro.core.shared.speech.handsfree.vad.VAD_MIN_WINDOW_SIZE
import de.daldaro.core.shared.speech.handsfree.wakeword.WakewordDetection
import de.daldaro.core.shared.speech.handsfree.wakeword.WakewordDetectionModel
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.asr.DataOrEndOfStream
import de.daldaro.modelinference.asr.toSamples
import de.daldaro.util.audio.AudioWindowing
import de.daldaro.vad.VoiceActivityDetectionModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/**
 * Manager class that encapsulates the initialization and management of wake word detection
 * and voice activity detection components.
 *
 * This class simplifies the setup and coordination of these components by:
 * - Handling the configuration of voice activity detection parameters
 * - Providing a single run() method to start all necessary coroutines
 * - Offering a sendAudioData() method to distribute audio to both components
 * - Managing the audio routing between components
 *
 * @property wakewordDetectionModel The model used for wake word detection.
 * @property vadModel The model used for voice activity detection.
 * @property tracer The tracer for monitoring system behavior.
 * @property createSpeechSession Callback for creating a speech recognition session.
 * @property onStartRecording Callback invoked when recording should begin.
 * @property onStopRecording Callback invoked when recording should stop.
 */
class AudioRoutingWithWakewordManager(
  wakewordDetectionModel: WakewordDetectionModel,
  vadModel: VoiceActivityDetectionModel,
  tracer: Tracer,
  createSpeechSession: suspend (
    audioReceiveChannel: ReceiveChannel<DataOrEndOfStream<ShortArray>>,
    wakeWordRecordings: List<WakewordDetection.Recording>,
    isCommand: Boolean
  ) -> Unit,
  onStartRecording: () -> Unit,
  onStopRecording: (Boolean) -> Unit,
) {
  val wakewordDetection = WakewordDetection(wakewordDetectionModel)
  /**
   * Depends on wakewordDetection, so it must stay declared after it. The aligner also gets the
   * wake word detector's input/output delay in frames.
   */
  internal val voiceActivityDetection = VoiceActivityDetectionAlignerImpl(vadModel, tracer,
    VAD_MIN_WINDOW_SIZE.toSamples().toInt(), wakewordDetection.inputOutputDelayInFrames)
  internal val audioRouting = AudioRoutingWithWakeword(
    wakewordDetection,
    voiceActivityDetection,
    createSpeechSession,
    onStartRecording,
    onStopRecording,
  )

  /**
   * Run method that encapsulates the launching and running of the coroutines
   * for audio routing, wake word detection and voice activity detection.
   */
  suspend fun run() {
    // Returns only after all three loops end; if one fails, the others are cancelled and the error
    // is rethrown.
    coroutineScope {
      launch {
        audioRouting.run()
      }
      launch {
        wakewordDetection.run()
      }
      launch {
        voiceActivityDetection.run()
      }
    }
  }

  /**
   * Sends audio data to the wake word detection, the voice activity detection
   * and the audio routing components.
   *
   * @param newAudioData The raw audio data as a ShortArray.
   * @param currentFramePosition The current position in the audio stream.
   */
  suspend fun sendAudioData(newAudioData: ShortArray, currentFramePosition: Long) {
    // The same buffer and frame position go to every consumer, so their results share one
    // timeline. Each send suspends until that channel accepts it, so a stalled consumer also holds
    // back the ones after it.
    wakewordDetection.inputChannel.send(
      AudioWindowing.AudioDataWithFramePosition(
        newAudioData, currentFramePosition))
    voiceActivityDetection.inputChannel.send(
      AudioWindowing.AudioDataWithFramePosition(
        newAudioData, currentFramePosition))
    audioRouting.inputChannel.send(
      AudioRoutingWithWakeword.AudioProcessingControl.AudioData(
        newAudioData, currentFramePosition
      )
    )
  }

  /**
   * Sends a recording command to the audio routing component.
   *
   * @param shouldRecord A boolean indicating whether recording should start (true) or stop (false).
   */
  suspend fun sendRecordingCommand(shouldRecord: Boolean) {
    // This shares the routing channel with audio data, so the command is handled after any audio
    // already sent to it.
    audioRouting.inputChannel.send(
      AudioRoutingWithWakeword.AudioProcessingControl.RecordingCommand(shouldRecord)
    )
  }
}
