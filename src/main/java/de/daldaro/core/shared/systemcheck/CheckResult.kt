package de.daldaro.core.shared.systemcheck

import kotlinx.serialization.Serializable

/**
 * The output of a single system check.
 */
@Serializable
data class CheckResult(
    val status: Boolean,
    val message: String,
)
