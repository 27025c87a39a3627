/*
 * Detects the end of speech. Audio chunks from the channel feed the VAD model, a 20 ms tick
 * supplies timestamps, and each pairing is checked against the start time to decide whether to
 * stop recording.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.speech.handsfree.vad.voiceActivityDetectionModelImpl
import de.daldaro.core.shared.util.intervalFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Instant

internal suspend fun runVadJob(
    vadChannel: Channel<ShortArray>,
    modelManager: ModelManager,
    handsfreeManager: HandsfreeManagerImpl,
    startTimestamp: Instant
) {
    val vadAudioFlow = vadChannel.consumeAsFlow()
    val vadModel = modelManager.getModel(DaldaroModelType.VAD)
    val vadFlow = voiceActivityDetectionModelImpl(vadAudioFlow, vadModel)
    // Ticks every 20 ms, mapped to the current time
    val timestampFlow = VadInstantMap(intervalFlow(20.milliseconds), handsfreeManager)

    // combine runs the check whenever either flow emits, pairing it with the other's latest value,
    // so the last VAD result is rechecked on every tick.
    combine(vadFlow, timestampFlow) { voiceDetected, instant ->
        handsfreeManager.emitStopCommandIfLongEnough(voiceDetected, instant, startTimestamp)
    }.collect()
}
