package de.daldaro.modelinference.asr.stream

/**
 * Picks the latest partial text, falling back to [cumulative] when there is no partial.
 */
internal fun partialResult(cumulative: String?, partial: String?): String? =
    partial ?: cumulative
