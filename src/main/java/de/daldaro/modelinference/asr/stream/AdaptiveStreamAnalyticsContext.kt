package de.daldaro.modelinference.asr.stream

/**
 * Analytics metadata for an adaptive stream: purpose, language, entity count, the offline
 * and online models with their versions, and the timeout formula in use.
 */
data class AdaptiveStreamAnalyticsContext(
    val purpose: String?,
    val language: String?,
    val entitiesCount: Int,
    val offlineModel: String,
    val offlineModelVersion: String,
    val onlineModel: String,
    val onlineModelVersion: String,
    val timeoutFormula: String,
)
