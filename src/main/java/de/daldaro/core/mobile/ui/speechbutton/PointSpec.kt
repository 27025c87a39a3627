package de.daldaro.core.mobile.ui.speechbutton

import androidx.compose.ui.geometry.Offset

/** Static data for one point: base position and per-point constants. */
internal data class PointSpec(
    /** Base position of the point. */
    val basePosition: Offset,
    /** Per-point wiggle phase offset. */
    val wigglePhase: Float,
    /** Strength of the point's radius scaling. */
    val radiusScaleStrength: Float,
)
