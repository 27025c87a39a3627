/*
 * Serializable settings for the wakeword model, decoded from the model directory's config.json.
 */
package de.daldaro.core.mobile.speech.wakeword

import kotlinx.serialization.Serializable

@Serializable
internal data class WakewordConfig(
    val wakeword: String,
    val labels: List<String>,
    val sampleRate: Int,
    val inputSize: Int,
    val stepSize: Int,
    val threshold: Float,
    val successiveDetections: Int
)
