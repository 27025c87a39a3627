/*
 * Cuts a stream of audio into steps of windowStepSizeInFrames samples and emits windows of
 * windowSizeInSteps consecutive steps, each tagged with the position of its first frame. feedAudio
 * appends samples, slices off full steps and calls onWindow each time enough steps are pending,
 * while flush hands over the leftover steps and samples. The buffer, the pending steps and the
 * frame counter persist between calls, so chunks must be fed in order and flush must come last.
 */
package de.daldaro.util.audio

import de.daldaro.audio.toShortArray

class AudioWindowing(
    private val windowStepSizeInFrames: Int,
    private val windowSizeInSteps: Int,
    private val windowShiftInSteps: Int,
) {

    init {
        require(windowStepSizeInFrames > 0) { "windowStepSizeInFrames must be > 0, but was $windowStepSizeInFrames" }
        require(windowSizeInSteps > 0) { "windowSizeInSteps must be > 0, but was $windowSizeInSteps" }
        require(windowShiftInSteps > 0) { "windowShiftInSteps must be > 0, but was $windowShiftInSteps" }
        require(windowShiftInSteps <= windowSizeInSteps) { "windowShiftInSteps must be <= windowSizeInSteps, but was $windowShiftInSteps > $windowSizeInSteps" }
    }

    /**
     * -1 means nothing has been fed yet; after the first chunk it advances only by counted
     * samples, so the start positions of later chunks are not read.
     */
    private var currentFramePosition: Long = -1L
    private var audioBuffer: ShortArray = shortArrayOf()
    private var stepsList: List<AudioDataWithFramePosition> = emptyList()

    suspend fun feedAudio(
        newAudioDataWithFramePosition: AudioDataWithFramePosition,
        onWindow: suspend (AudioDataWithFramePosition) -> Boolean,
    ) {
        if (currentFramePosition < 0) {
            this.currentFramePosition = newAudioDataWithFramePosition.startFramePosition
        }
        audioBuffer += newAudioDataWithFramePosition.audioData
        while (audioBuffer.size >= windowStepSizeInFrames) {
            stepsList += AudioDataWithFramePosition(
                audioData = audioBuffer.copyOfRange(0, windowStepSizeInFrames),
                startFramePosition = currentFramePosition,
            )
            audioBuffer = audioBuffer.copyOfRange(windowStepSizeInFrames, audioBuffer.size)
            currentFramePosition += windowStepSizeInFrames
            if (stepsList.size == windowSizeInSteps) {
                val audioData = AudioDataWithFramePosition(
                    audioData = stepsList.map { it.audioData }.toShortArray(),
                    startFramePosition = stepsList.first().startFramePosition,
                )
                // True drops every pending step, so the next window starts fresh; false keeps the
                // last size minus shift steps, e.g. size 4 and shift 1 keep 3, so the next window
                // comes after one more step and starts one step later.
                stepsList = if (onWindow(audioData)) {
                    emptyList()
                } else {
                    stepsList.drop(windowShiftInSteps)
                }
            }
        }
    }

    suspend fun flush(
        onRest: suspend (AudioDataWithFramePosition) -> Unit
    ) {
        // currentFramePosition is not reset, so later feeds keep counting on from it.
        if (stepsList.isNotEmpty() || audioBuffer.isNotEmpty()) {
            val audioData = AudioDataWithFramePosition(
                audioData = (stepsList.map { it.audioData } + audioBuffer).toShortArray(),
                // the rest starts with the pending steps, if any, followed by the buffered frames
                startFramePosition = stepsList.firstOrNull()?.startFramePosition ?: currentFramePosition,
            )
            onRest(audioData)
            stepsList = emptyList()
            audioBuffer = shortArrayOf()
        }
    }

    data class AudioDataWithFramePosition(
        val audioData: ShortArray,
        val startFramePosition: Long,
    )
}
