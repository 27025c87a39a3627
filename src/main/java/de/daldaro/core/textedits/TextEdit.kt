/*
 * Immutable record pairing an original text with its edited text; every field is a String.
 */
package de.daldaro.core.textedits

data class TextEdit(
    val id: String,
    val createdAt: String,
    val originalText: String,
    val editedText: String,
    val organization: String,
    val language: String,
    val industry: String,
    val source: String,
    val labels: String,
)
