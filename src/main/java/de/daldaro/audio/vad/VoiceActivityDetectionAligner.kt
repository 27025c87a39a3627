/*
 * Declares a suspending worker that takes audio windows with frame positions through one channel
 * and emits Boolean-tagged alignment ranges through another.
 */
package de.daldaro.audio.vad

import de.daldaro.util.audio.AlignmentRangeWithPayload
import de.daldaro.util.audio.AudioWindowing
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

interface VoiceActivityDetectionAligner {
  suspend fun run()
  val inputChannel: SendChannel<AudioWindowing.AudioDataWithFramePosition>
  val outputChannel: ReceiveChannel<AlignmentRangeWithPayload<Boolean>>
}
