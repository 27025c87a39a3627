/*
 * Cuts buffered audio into overlapping windows: each emitted window holds
 * chunkSizeWithRightContext samples, but only chunkSizeWithoutRightContext are dropped afterwards,
 * so the right-context tail begins the next window. Leftover samples stay in the shared Ref
 * between emit calls.
 */
package de.daldaro.modelinference.asr.emformer

import de.daldaro.modelinference.asr.DataWithEndOfStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private class AudioChunkCollector(
  private val pendingAudioData: Ref.ObjectRef<ShortArray>,
  private val outer: EmformerStreamInferenceV1<*, *, *, *, *>,
  private val flowCollector: FlowCollector<DataWithEndOfStream<ShortArray>>,
) : FlowCollector<ShortArray> {
  override suspend fun emit(value: ShortArray) {
    pendingAudioData.element += value

    // Example: with sizes 5 and 4, twelve pending samples emit windows 0–4 and 4–8, leaving 8–11
    // pending.
    while (pendingAudioData.element.size >= outer.chunkSizeWithRightContext) {
      // chunk has length outer.chunkSizeWithRightContext
      val chunk = pendingAudioData.element.take(outer.chunkSizeWithRightContext)
        .toShortArray()
      flowCollector.emit(
        DataWithEndOfStream(
          chunk,
          false
        )
      )
      // remove outer.chunkSizeWithoutRightContext samples from pendingAudioData
      pendingAudioData.element =
        pendingAudioData.element.drop(outer.chunkSizeWithoutRightContext)
          .toShortArray()
    }
  }
}
