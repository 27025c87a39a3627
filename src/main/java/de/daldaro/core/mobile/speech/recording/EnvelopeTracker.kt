/*
 * Smooths successive dBFS levels into a running envelope held in envDb, which each processSample
 * call updates and returns.
 */
package de.daldaro.core.mobile.speech.recording

class EnvelopeTracker(
    var envDb: Float,
    var attackFactor: Float = 35f,
    var releaseFactor: Float = 20f,
) {
    companion object {
        private val DeltaTime = calculateChunkDuration(16000, 512)
    }

    fun processSample(dbfs: Float): Float {
        envDb =
            exponentialDecay(
                current = envDb,
                target = dbfs,
                decayFactor = if (dbfs > envDb) attackFactor else releaseFactor,
                deltaTimeSeconds = DeltaTime,
            )
        return envDb
    }
}
