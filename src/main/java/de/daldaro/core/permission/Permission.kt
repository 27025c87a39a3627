/*
 * Records whether a speaker is permitted something of a given type.
 */
package de.daldaro.core.permission

data class Permission(
    val speakerId: String,
    val type: String,
    val permitted: Boolean
)
