/*
 * Bundles clap text-encoder limits, start and end padding in milliseconds and normalization
 * settings into one value.
 */
package de.daldaro.core.mobile.speech.clap

import kotlinx.serialization.Serializable

/**
 * No field has a default, so kotlinx.serialization rejects input that leaves any of them out.
 */
@Serializable
internal data class EmformerClapConfig(
    val clapTextEncoderMaxBatchSize: Int,
    val clapTextEncoderMaxLength: Int,
    val clapStartPaddingMillis: Int,
    val clapEndPaddingMillis: Int,
    val clapNormalizationEnabled: Boolean,
    val clapNormalizationTopEntities: Int,
    val clapNormalizationScale: Float,
    val clapNormalizationThreshold: Float,
)
