/*
 * Holds one speaker's contract of a given type with an organization, including its acceptance
 * flag.
 */
package de.daldaro.core.permission

data class Contract(
    val localId: String,
    val organization: String,
    val speakerId: String,
    val type: String,
    val accepted: Boolean,
    val contractDate: String,
    val contractText: String,
)
