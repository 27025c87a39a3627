package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.mobile.speech.recording.AudioInput
import de.daldaro.modelinference.asr.DataOrEndOfStream
import kotlinx.coroutines.channels.Channel

internal suspend fun recordingJob(
    audioInput: AudioInput,
    speechSessionChannel: Channel<DataOrEndOfStream<ShortArray>>,
    vadChannel: Channel<ShortArray>
) {
    // Suspends for as long as audioInput.record() keeps emitting; every chunk goes to
    // RecordingJobCollector with both channels.
    audioInput.record().collect(
        RecordingJobCollector(
            speechSessionChannel = speechSessionChannel,
            vadChannel = vadChannel
        )
    )
}
