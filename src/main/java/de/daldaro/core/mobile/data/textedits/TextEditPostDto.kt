/*
 * Serializable request body for one text edit in an upload, with both texts, device properties,
 * organization and string labels.
 */
package de.daldaro.core.mobile.data.textedits

import kotlinx.serialization.Serializable

@Serializable
data class TextEditPostDto(
    val originalText: String,
    val editedText: String,
    val language: String,
    val industry: String,
    val source: String,
    val organization: String,
    val labels: Map<String, String>,
)
