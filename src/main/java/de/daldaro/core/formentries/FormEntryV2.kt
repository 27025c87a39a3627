/*
 * Immutable record of one form entry, with every attribute kept as a plain string.
 */
package de.daldaro.core.formentries

data class FormEntryV2(
    val id: String,
    val context: String,
    val forms: String,
    val organization: String,
    val language: String,
    val industry: String,
    val source: String,
    val labels: String,
)
