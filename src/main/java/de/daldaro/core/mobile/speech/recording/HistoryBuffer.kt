/*
 * Keeps the last bufferSize values in a ring prefilled with initialValue, and reports a percentile
 * over them.
 */
package de.daldaro.core.mobile.speech.recording

class HistoryBuffer(bufferSize: Int, initialValue: Float = -70f) {
    init {
        if (bufferSize <= 0) error("samples must be > 0")
    }

    private val history = FloatArray(bufferSize) { initialValue }

    private var currentIndex = 0

    fun record(value: Float) {
        history[currentIndex] = value
        currentIndex = (currentIndex + 1) % history.size
    }

    fun getPercentile(percentile: Float): Float {
        val sorted = history.sorted()
        // For example, size 10 and percentile 0.95 give index 9; 1.0 would give 10, clamped to 9.
        val index = (percentile * sorted.size).toInt()
            .coerceIn(sorted.indices)
        return sorted[index]
    }
}
