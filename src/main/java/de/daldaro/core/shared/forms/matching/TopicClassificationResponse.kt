/*
 * Serializable holder for the set of form names returned by topic classification.
 */
package de.daldaro.core.shared.forms.matching

import kotlinx.serialization.Serializable

@Serializable
data class TopicClassificationResponse(val forms: Set<String>)
