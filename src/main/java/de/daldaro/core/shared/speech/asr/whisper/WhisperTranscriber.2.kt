package de.daldaro.core.shared.speech.asr.whisper

import kotlin.math.pow
import kotlinx.coroutines.sync.Mutex

private val whisperModelTranscribeMutex = Mutex()

private fun Double.round(decimals: Int): Double {
    // Scales by 10^decimals, e.g. 1.23456.round(2) = round(123.456) / 100 = 1.23.
    val multiplier = 10.0.pow(decimals)
    return kotlin.math.round(this * multiplier) / multiplier
}
