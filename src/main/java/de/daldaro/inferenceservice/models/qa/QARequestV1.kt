/*
 * Serializable request needing context and questions; an omitted focusPoint decodes as null.
 */
package de.daldaro.inferenceservice.models.qa

import kotlinx.serialization.Serializable

@Serializable
data class QARequestV1(
        val context: String,
        val focusPoint: String? = null,
        val questions: List<String>
)
