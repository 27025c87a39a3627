package de.daldaro.core.shared.util

val SALUTATIONS = listOf("herr", "frau")
val SALUTATIONS_NORMALIZATION =
    mapOf(
        "herrn" to "herr",
        "fraeulein" to "frau",
        "hr" to "herr",
        "fr" to "frau",
    )

public fun String.isValidSalutation(): Boolean = toNormalizedSalutation() in SALUTATIONS

/**
 * Normalizes a salutation. This maps all valid salutations to the normalized form.
 */
public fun String.toNormalizedSalutation(): String =
    lowercase().let {
        // Input is lowercased first, so "Hr" gives "herr"; unknown input comes back lowercased.
        SALUTATIONS_NORMALIZATION.getOrElse(it) { it }
    }
