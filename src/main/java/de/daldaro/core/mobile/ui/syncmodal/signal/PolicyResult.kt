package de.daldaro.core.mobile.ui.syncmodal.signal

import kotlin.time.Duration

/**
 * [age] has no default, so every caller must pass it, even as null.
 */
data class PolicyResult(

    /**
     * If true, indicates failure.
     */
    val failed: Boolean,

    /**
     * A short description of the reason message
     */
    val reason: String,

    val progress: Progress? = null,
    val age: Duration?,
) {
    data class Progress(
        val current: Int,
        val total: Int,
    )
}
