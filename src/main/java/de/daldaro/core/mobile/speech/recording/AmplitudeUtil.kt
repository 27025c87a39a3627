package de.daldaro.core.mobile.speech.recording

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlin.math.exp
import kotlin.math.log10
import kotlin.math.sqrt

// --- Pipeline Extensions ---

fun AudioInputManager.amplitudeWhenRecording(isRecording: Flow<Boolean>) =
    isRecording
        .distinctUntilChanged()
        .transformLatest { recording ->
            emitAll(
                if (recording) audioChunks().toAmplitude()
                else flowOf(0)
            )
        }

private fun Flow<ShortArray>.toAmplitude(): Flow<Int> = flow {
    val history = HistoryBuffer(HistoryBufferSize)
    var envelope: EnvelopeTracker? = null

    toRawDbfs().collect { raw ->
        history.record(raw)

        // Level above the noise floor (10th percentile of recent history), with small values gated to zero
        val gated = (raw - history.getPercentile(0.10f).coerceAtLeast(-60f))
            .coerceIn(0f, MAX_DBFS_ABOVE_BASELINE)
            .let { if (it < 5f) 0f else it }

        // The tracker is created once, seeded with the first gated level.
        envelope = (envelope ?: EnvelopeTracker(gated))
        val smoothed = envelope!!.processSample(gated)

        // The square root lifts quiet levels. For example, 7.5 dB over baseline gives sqrt(0.25) =
        // 0.5, which is emitted as 50.
        val linear = sqrt(smoothed / MAX_DBFS_ABOVE_BASELINE)
        emit(linear.times(100).toInt())
    }
}

private fun Flow<ShortArray>.toFixedChunks(chunkSize: Int): Flow<ShortArray> = flow {
    var accumulator = ShortArray(chunkSize)
    var offset = 0

    collect { chunk ->
        var readPos = 0
        while (readPos < chunk.size) {
            val space = chunkSize - offset
            val available = chunk.size - readPos
            val copyCount = minOf(space, available)

            chunk.copyInto(accumulator, offset, readPos, readPos + copyCount)
            offset += copyCount
            readPos += copyCount

            if (offset >= chunkSize) {
                // A fresh array follows each emit because the emitted one goes downstream and
                // refilling it would overwrite data still in use. A partly filled final chunk is
                // never emitted.
                emit(accumulator)
                accumulator = ShortArray(chunkSize)
                offset = 0
            }
        }
    }
}

private fun Flow<ShortArray>.toRawDbfs(): Flow<Float> =
    toFixedChunks(CHUNK_SIZE).map { it.toDBFS() }

// --- Constants ---
private const val CHUNK_SIZE = 512
private val HistoryBufferSize = 30
private const val MAX_DBFS_ABOVE_BASELINE = 30f

internal fun ShortArray.toDBFS(): Float {
    // 1. Calculate Mean
    var sum = 0.0
    for (v in this) {
        sum += v.toDouble()
    }
    val mean = (sum / size).toFloat()

    // 2. Calculate Mean Square
    var mv = 0.0
    for (v in this) {
        // Subtracting the mean removes DC offset, and dividing by 32768 scales full range to about
        // ±1.
        val sample = (v.toFloat() - mean) / 32768f
        mv += sample * sample
    }

    // 3. Final Division & Conversion
    val meanSquare = mv / size
    // The floor of 1e-12 caps silence at -120 dBFS instead of taking log10(0).
    return (10.0 * log10(meanSquare.coerceAtLeast(1e-12))).toFloat()
}


// --- Utils ---

/**
 * Calculates the time duration of a single audio buffer in seconds.
 */
internal fun calculateChunkDuration(sampleRate: Int, chunkSize: Int): Float {
    // For example, 512 samples at 16000 Hz last 0.032 s.
    return chunkSize.toFloat() / sampleRate
}

/**
 * Calculates the next value for an exponential decay/growth simulation.
 *
 * @param current The value right now.
 * @param target The value we are trying to reach.
 * @param decayFactor How fast the change happens.
 * @param deltaTimeSeconds The time duration since the last update.
 */
internal fun exponentialDecay(
    current: Float,
    target: Float,
    decayFactor: Float,
    deltaTimeSeconds: Float
): Float {
    // Logic: current + (target - current) * (1 - e^(-decayFactor * time))
    // We use the target as the new base and multiply by the decay.
    val decay = exp(-decayFactor * deltaTimeSeconds)
    // When deltaTimeSeconds is 0 this returns current, and it approaches target as time grows.
    return target + (current - target) * decay
}
