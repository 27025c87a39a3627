package de.daldaro.modelinference.asr.stream

/**
 * Analytics metadata for an ASR result: purpose, language, entity count and the local
 * model with its version.
 */
data class AsrResultAnalyticsContext(
    val purpose: String?,
    val language: String?,
    val entitiesCount: Int,
    val localModel: String,
    val localModelVersion: String,
)
